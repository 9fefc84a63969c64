/*
 * Uploads one local file at a time to a fixed OSS bucket through the Alibaba OSS client, signing
 * in with a federation token. uploadFile builds a put request and starts it in the background.
 * UploadProgressCallback and UploadCompletedCallback then read and write this manager's
 * package-visible fields (listener, objectKey, uploading, cancelled) and report through
 * UploadStateCallback. Set the listener before uploadFile to receive every update.
 */
package com.evvitix.android.utils.colors;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.GsonUtils;

public class OssUploadManager {
    private String bucket = "release-file-server";
    private OSS client;
    boolean cancelled = false;
    String objectKey;
    public UploadStateCallback listener;
    private PutObjectRequest request;
    private OSSAsyncTask<PutObjectResult> task;
    boolean uploading;

    /**
     * The state is 2 with a percentage while data is sent, 1 with 100 and the object key on
     * success, and -1 with 0 and an error message on failure.
     */
    public interface UploadStateCallback {
        void onUpdate(int state, double progress, String message);
    }

    public OssUploadManager(Context cxt, OSSFederationToken federationToken) {
        LogUtils.a("OssTAG", "OssUploadManager::init");
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15000);
        conf.setSocketTimeout(15000);
        // Allows one request at a time with at most two retries after an error.
        conf.setMaxConcurrentRequest(1);
        conf.setMaxErrorRetry(2);
        this.client = new OSSClient(cxt, AppDataCache.getOssUrl(cxt), new TokenCredentialProvider(federationToken), conf);
    }

    public void cancelUpload() {
        if (this.task != null && this.uploading) {
            // Set before cancel() so the failure callback this causes sees the flag and tells the
            // listener nothing.
            this.cancelled = true;
            this.task.cancel();
        }
    }

    public void setListener(UploadStateCallback listener) {
        this.listener = listener;
    }

    public void uploadFile(String key, String filePath) {
        LogUtils.a("OssTAG", "doUploadFile::" + key + " ==> " + filePath);
        this.objectKey = key;
        // The key goes under a "file/" prefix, so key "a.jpg" is stored as "file/a.jpg". The
        // success report still carries the unprefixed key.
        this.request = new PutObjectRequest(this.bucket, "file/" + this.objectKey, filePath);
        this.request.setProgressCallback(new UploadProgressCallback(this));
        this.uploading = true;
        // Reset so an earlier cancel does not silence failures of this new upload.
        this.cancelled = false;
        // The task is kept so cancelUpload can stop it. A later uploadFile call replaces it.
        this.task = this.client.asyncPutObject(this.request, new UploadCompletedCallback(this));
    }

    public boolean isUploading() {
        return this.uploading;
    }
}
