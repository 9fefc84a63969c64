/*
 * Ends an upload by clearing the manager's uploading flag on any result, and on a non-Throwable
 * result deletes the zip that submitLogAdvice remembered; after a failure the zip stays so
 * checkAndUpload can resend it.
 */
package com.evvitix.android.server.manager;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.base.EmptyRequestListener;
import com.evvitix.android.utils.colors.TaskType;

class LogUploadCallback extends EmptyRequestListener {

    final LogManager manager;

    LogUploadCallback(LogManager manager) {
        this.manager = manager;
    }

    @Override
    public void onTaskResult(TaskType type, Object result, boolean reuse) {
        manager.uploading = false;
        if (result instanceof Throwable) {
            LogUtils.a(manager.tag, "日志压缩文件上传失败，" + ((Throwable) result).getMessage() + "...");
            manager.uploading = false;
        } else {
            boolean deleted = manager.zipFile != null && manager.zipFile.exists() && manager.zipFile.delete();
            LogUtils.a(manager.tag, "日志压缩文件上传成功，压缩文件" + "删除" + (deleted ? "成功" : "失败"));
        }
    }

}
