/*
 * Turns byte counts from the OSS client into percentages for the manager's listener, with state 2.
 */
package com.evvitix.android.utils.colors;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.blankj.utilcode.util.LogUtils;

class UploadProgressCallback implements OSSProgressCallback<PutObjectRequest> {
    final OssUploadManager manager;

    UploadProgressCallback(OssUploadManager manager) {
        this.manager = manager;
    }

    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        LogUtils.a("OssTAG", "onProgress::" + currentSize + " ==> " + totalSize);
        if (manager.listener != null) {
            // For example, 512 of 2048 bytes gives 512 / 2048 × 100 = 25.0.
            manager.listener.onUpdate(2, (((double) currentSize) * 1.0d) / ((double) totalSize) * 100.0d, "uploading");
        }
    }
}
