/*
 * Parses the firmware query reply into the manager's versionInfo and picks the next step: stop,
 * download the guide first, reuse a firmware file already on disk, or download the firmware.
 */
package com.evvitix.android.ui.mine.deviceinfo;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.base.EmptyRequestListener;
import com.evvitix.android.model.NewVersionInfo;
import com.evvitix.android.utils.EvvitixFileUtils;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.utils.colors.TaskType;
import com.evvitix.android.utils.upload.listener.DownloadTask;

import java.io.File;

import org.json.JSONObject;

class VersionCheckListener extends EmptyRequestListener {
    final FirmwareVersionManager manager;

    VersionCheckListener(FirmwareVersionManager manager) {
        this.manager = manager;
    }

    @Override
    public void onTaskResult(TaskType task, Object result, boolean status) {
        // A result that is not a JSONObject fails the cast, leaves versionInfo null, and so ends
        // the check below.
        try {
            JSONObject json = (JSONObject) result;
            String versionJson = json.optString("newVersionInfo");
            manager.versionInfo = GsonUtils.fromJson(versionJson, NewVersionInfo.class);
            LogUtils.a(manager.logTag, "checkVersion TaskListener newVersionInfo = " + versionJson);
        } catch (Exception e) {manager.versionInfo = null;}

        // Only ifUpgrade equal to 1 with a non-empty download address goes on; 0, 2 or a missing
        // address ends the check and frees checking.
        if (manager.versionInfo == null || manager.versionInfo.ifUpgrade != 1 ||
                TextUtils.isEmpty(manager.versionInfo.downloadAddr)) {
            manager.checking = false;
            LogUtils.a(manager.logTag, "升级信息为空或者ifUpgrade == 1 或者固件包地址为空，停止升级升级");
            return;
        }

        LogUtils.a(manager.logTag, "升级信息不为空，需要升级");
        // The address from checkVersion is copied onto the version info, so listeners can tell
        // which device it is for.
        manager.versionInfo.macAddress = manager.macAddress;
        // The guide step runs only when both the guide URL and its MD5 are present; if either is
        // null, the firmware is handled directly.
        if (manager.versionInfo.guideUrl == null || manager.versionInfo.guideMd5 == null) {
            File file = EvvitixFileUtils.getFirmwareFile(manager.versionInfo.downloadAddr);
            if (file.exists()) {
                LogUtils.a(manager.logTag, "固件版本已经存在，不需要下载 = " + file.getPath());
                // A file already on disk is still checked against the server MD5 in
                // onFirmwareDownloaded, which deletes it on mismatch.
                manager.onFirmwareDownloaded(file.getPath());
            } else {
                LogUtils.a(manager.logTag, "固件版本不存在，需要下载");
                manager.downloadTask = new DownloadTask(manager.downloadListener, 4);
                manager.downloadTask.execute(manager.versionInfo.downloadAddr);
            }
        } else {
            manager.downloadTask = new DownloadTask(manager.guideListener, 4);
            manager.downloadTask.execute(manager.versionInfo.guideUrl);
        }
    }
}
