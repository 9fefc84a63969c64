/*
 * Handles the guide-file download in the firmware chain: cancel and failure reset checking, and a
 * guide that passes its MD5 check has its path stored on versionInfo before the firmware package
 * is either reused from disk or downloaded.
 */
package com.evvitix.android.ui.mine.deviceinfo;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.base.NoOpProgressListener;
import com.evvitix.android.utils.EvvitixFileUtils;
import com.evvitix.android.utils.upload.listener.DownloadTask;

import java.io.File;

class GuideDownloadListener extends NoOpProgressListener {
    final FirmwareVersionManager manager;

    GuideDownloadListener(FirmwareVersionManager manager) {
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
        // On a guide MD5 mismatch the flow stops here and resets checking, so later
        // checkVersion calls can run again.
        if (!manager.checkMd5(path, manager.versionInfo.guideMd5)) {
            manager.checking = false;
            return;
        }

        manager.versionInfo.localGuidePath = path;
        // Same lookup as in VersionCheckListener: an existing file for this address skips the
        // download and goes straight to MD5 verification in onFirmwareDownloaded.
        File file = EvvitixFileUtils.getFirmwareFile(manager.versionInfo.downloadAddr);
        if (file.exists()) {
            LogUtils.a(manager.logTag, "固件版本已经存在，不需要下载 = " + file.getPath());
            manager.onFirmwareDownloaded(file.getPath());
        } else {
            LogUtils.a(manager.logTag, "固件版本不存在，需要下载");
            // The firmware download reports to downloadListener, so its success reaches
            // onFirmwareDownloaded.
            manager.downloadTask = new DownloadTask(manager.downloadListener, 4);
            manager.downloadTask.execute(manager.versionInfo.downloadAddr);
        }
    }
}
