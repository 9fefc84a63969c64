/*
 * Receives the end of an upload started by OssUploadManager. On either outcome it clears the
 * manager's uploading flag, then reports to the manager's listener.
 */
package com.evvitix.android.utils.colors;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.LogUtils;

class UploadCompletedCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    final OssUploadManager manager;

    UploadCompletedCallback(OssUploadManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult result) {
        LogUtils.a("OssTAG", "onSuccess::" + "onSuccess");
        // Cleared before notifying, so a listener that calls isUploading gets false.
        manager.uploading = false;
        if (manager.listener != null) {
            // Success is reported even when cancelUpload was called, because only failures check
            // the cancelled flag.
            manager.listener.onUpdate(1, 100.0d, manager.objectKey);
        }
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        manager.uploading = false;
        LogUtils.a("OssTAG", "onFailure::" + ThrowableUtils.getStackTraceText(clientException) + " ==> " + ThrowableUtils.getStackTraceText(serviceException));
        // A failure caused by cancelUpload is logged but not passed to the listener.
        if (manager.listener != null && !manager.cancelled) {
            // Only one of the two exceptions is set by the SDK
            String message = clientException != null ? clientException.getMessage()
                    : (serviceException != null ? serviceException.getMessage() : null);
            // The message is null when neither exception is present.
            manager.listener.onUpdate(-1, 0.0d, message);
        }
    }
}
