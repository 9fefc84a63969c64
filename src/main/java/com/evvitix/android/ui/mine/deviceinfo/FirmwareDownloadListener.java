package com.evvitix.android.ui.mine.deviceinfo;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.base.NoOpProgressListener;

/**
 * Only success moves the upgrade forward; cancel and failure are logged and reset checking, so a
 * later check can run.
 */
class FirmwareDownloadListener extends NoOpProgressListener {
    final FirmwareVersionManager manager;

    FirmwareDownloadListener(FirmwareVersionManager manager) {
        this.manager = manager;
    }

    @Override
    public void onCanceled() {
        LogUtils.a(manager.logTag, "固件下载取消，人为取消");
        manager.checking = false;
    }

    @Override
    public void onFailure() {
        LogUtils.a(manager.logTag, "固件下载失败，原因不详");
        manager.checking = false;
    }

    @Override
    public void onSuccess(String path) {
        // The MD5 check and listener callbacks happen in the manager.
        manager.onFirmwareDownloaded(path);
    }
}
