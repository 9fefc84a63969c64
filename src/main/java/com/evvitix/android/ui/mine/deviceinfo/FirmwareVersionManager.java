/*
 * Checks a device's firmware against the server, downloads an optional guide file and then the
 * firmware package, verifies their MD5 values and hands a verified package to registered
 * listeners. checkVersion sets checking and sends the query. VersionCheckListener parses the reply
 * into versionInfo and starts downloads, GuideDownloadListener and FirmwareDownloadListener carry
 * the chain on, and onFirmwareDownloaded ends it. Those listener classes read and write the
 * package-private fields macAddress, checking, versionInfo, downloadTask and logTag, so this
 * object holds the shared state of one check. While checking is true, further checkVersion calls
 * are dropped.
 */
package com.evvitix.android.ui.mine.deviceinfo;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.FileUtils;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.model.NewVersionInfo;
import com.evvitix.android.model.UserAdvice;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.utils.colors.HttpUtils;
import com.evvitix.android.utils.colors.TaskCallback;
import com.evvitix.android.utils.colors.TaskType;
import com.evvitix.android.utils.upload.listener.DownloadTask;
import com.evvitix.android.utils.upload.listener.TransferListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FirmwareVersionManager {
    private Context context;
    private String localVersion;
    private List<FirmwareVersionListener> listeners;

    String macAddress;
    /**
     * Set true by checkVersion; each end of the chain in VersionCheckListener,
     * GuideDownloadListener, FirmwareDownloadListener and onFirmwareDownloaded sets it back to
     * false.
     */
    boolean checking;
    DownloadTask downloadTask;
    NewVersionInfo versionInfo;
    String logTag = "FirmwareVersionManagerTAG";
    private TaskCallback versionCheckListener = new VersionCheckListener(this);
    TransferListener downloadListener = new FirmwareDownloadListener(this);
    TransferListener guideListener = new GuideDownloadListener(this);

    public FirmwareVersionManager(Context context) {
        this.context = context;
        listeners = new ArrayList<>();
    }

    /**
     * True only when the server value is non-empty and equals the file's MD5 ignoring case, so a
     * server "A1B2" against a computed "a1b2" passes, while an empty server value always fails.
     */
    final boolean checkMd5(String path, String md5) {
        File file = new File(path);
        String md5Value = FileUtils.getFileMD5ToString(file);
        LogUtils.a(logTag, "固件下载成功，开始校验固件包，filePath = " + path
                + "\n服务器MD5：" + md5 + " , 本地MD5：" + md5Value);
        if (!TextUtils.isEmpty(md5) && md5.equalsIgnoreCase(md5Value)) {
            return true;
        }
        return false;
    }

    void onFirmwareDownloaded(String path) {
        LogUtils.a(logTag, "回调外部进行升级");
        // Cleared before the MD5 check, so both the success and the failure branch leave a new
        // check free to start.
        checking = false;
        if (checkMd5(path, versionInfo.md5)) {
            LogUtils.a(logTag, "固件包校验成功，继续升级");
            // The verified path is stored on versionInfo before listeners are called, so they get
            // the local file with the version; macAddress is the one from the latest checkVersion.
            versionInfo.localPath = path;
            for (FirmwareVersionListener listener : listeners) {
                if (listener != null) {
                    listener.onVersionFound(macAddress, versionInfo);
                }
            }
        } else {
            LogUtils.a(logTag, "固件包校验失败，停止升级");
            // On mismatch the version details and local version are reported as user advice, and
            // the file is removed so the existence check in the listeners does not pick up the
            // same file again.
            submitAdvice("固件升级失败：" + GsonUtils.toJson(versionInfo) + " , 本地版本：" + localVersion);
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    public void addListener(FirmwareVersionListener listener) {
        // Duplicates are judged with equals, so the activity can add its listener both at creation
        // and on every resume and still be called once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(FirmwareVersionListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    /**
     * Wraps the text in a one-item advice list sent with operType 1; the null callback means no
     * reply is handled here.
     */
    public void submitAdvice(String content) {
        UserAdvice advice = new UserAdvice();
        advice.evvitixId = AppDataCache.getCurrentUserInfo(context).evvitixId;
        advice.adviceTime = AppUtils.getUniqueDeviceId();
        advice.adviceInfo = content;
        advice.clientType = Build.MODEL;
        List<UserAdvice> list = new ArrayList<>();
        list.add(advice);

        CommonParams param = new CommonParams();
        param.put("userAdviceList", list);
        param.put("operType", 1);
        HttpUtils.execute3(TaskType.TASK_TYPE_DealUserAdvice, param, null);
    }

    public void checkVersion(String serialNum, String macAddress, String firmwareVersion) {
        LogUtils.a(logTag, "检查固件版本 serialNum = " + serialNum + " , version = " + firmwareVersion);
        // A call while a check is running is ignored, including its serial, address and version.
        if (checking) {
            return;
        }

        checking = true;
        LogUtils.a(logTag, "已绑定首饰，准备检查固件版本");
        this.macAddress = macAddress;
        // macAddress and localVersion are kept for the listeners and for the failure report.
        this.localVersion = firmwareVersion;
        CommonParams param = new CommonParams();
        param.put("currVersion", firmwareVersion);
        param.put("appVersion", AppUtils.getVersionName(context));
        param.put("evvitixSn", serialNum);
        HttpUtils.execute3(TaskType.TASK_TYPE_QryFirmwareVersionInfo, param, versionCheckListener);
    }

    public interface FirmwareVersionListener {
        void onVersionFound(String macAddress, NewVersionInfo version);
    }
}
