/*
 * Writes device-report messages to log files on a thread pool and periodically zips and uploads
 * the main log. checkAndUpload applies a stored timestamp and a one-hour interval, then
 * startUpload runs LogZipTask, which zips the log, restores a backup log in its place and hands
 * the zip to ZipUploadTask, which calls submitLogAdvice; LogUploadCallback ends the cycle. The
 * uploading flag is shared with those helpers: while it is set, report sends ordinary messages to
 * a backup log so the main log can be zipped. The restoring flag drops ordinary writes while that
 * backup is renamed back.
 */
package com.evvitix.android.server.manager;

import android.content.Context;
import android.os.Build;

import app.bluetooth.device.DeviceInfo;
import app.bluetooth.listener.QueryListener;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.model.UserAdvice;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.DateUtils;
import com.evvitix.android.utils.EvvitixFileUtils;
import com.evvitix.android.utils.colors.HttpUtils;
import com.evvitix.android.utils.colors.TaskRequest;
import com.evvitix.android.utils.colors.TaskCallback;
import com.evvitix.android.utils.colors.TaskType;
import com.evvitix.android.utils.colors.ThreadPoolManager;
import com.evvitix.android.utils.colors.ThrowableUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LogManager implements QueryListener {

    private static LogManager instance;
    String tag = "LogManagerTAG";
    /**
     * Base name from which the main, backup, upgrade and zip file names are derived.
     */
    String logName;
    private Context context;
    /**
     * Set by startUpload and cleared by the failure paths in LogZipTask and submitLogAdvice and by
     * LogUploadCallback; it is package-private so those helpers can clear it.
     */
    boolean uploading = false;
    /**
     * Remembered so LogUploadCallback can delete the zip after a successful upload.
     */
    File zipFile;
    /**
     * 1000 * 60 * 60 = 3,600,000 ms, one hour between automatic uploads.
     */
    private long uploadIntervalMs = (long) 1000 * 60 * 60;
    private boolean restoring = false;
    private boolean manualUpload = false;
    /**
     * Both helpers are created once and reused for every upload cycle.
     */
    private Runnable uploadTask = new LogZipTask(this);
    private TaskCallback uploadCallback = new LogUploadCallback(this);

    LogManager(Context context) {
        this.context = context;
        initLogFileName();
    }

    /**
     * The context given on the first call is kept for the life of the instance; contexts passed
     * later are ignored.
     */
    public static LogManager getInstance(Context context) {
        if (instance == null) {
            synchronized (LogManager.class) {
                if (instance == null) {
                    instance = new LogManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Without a current user the method returns early and clears the uploading flag.
     */
    void submitLogAdvice(File file) {
        zipFile = file;
        UserAdvice advice = new UserAdvice();
        UserInfo info = AppDataCache.getCurrentUserInfo(context);
        if (info == null) {
            LogUtils.a(tag, "用户信息不存在，停止上传...");
            uploading = false;
            return;
        }
        advice.evvitixId = info.evvitixId;
        advice.adviceTime = AppUtils.getUniqueDeviceId();
        advice.adviceInfo = "auto";
        advice.clientType = Build.MODEL + "/" + AppUtils.getVersionName(context);
        try {
            LogUtils.a(tag, "开始编码日志压缩文件..." + file.getPath());
            // The whole zip is read into memory and Base64-encoded into the request; on failure
            // the flag is cleared so a later check can start again.
            advice.logfile = EvvitixFileUtils.readFileAsBase64(file);
        } catch (Exception e) {
            LogUtils.a(tag, "日志压缩文件编码失败..." + ThrowableUtils.getStackTraceText(e));
            uploading = false;
            return;
        }
        LogUtils.a(tag, "日志压缩文件编码成功，开始上传...");
        advice.advicePicList = new ArrayList<>();
        List<UserAdvice> userAdviceList = new ArrayList<>();
        userAdviceList.add(advice);
        // One advice in a single-element list with operType 1 is sent asynchronously, and the
        // result goes to uploadCallback.
        HashMap<String, Object> params = new CommonParams();
        params.put("userAdviceList", userAdviceList);
        params.put("operType", 1);
        HttpUtils.execute4(new TaskRequest(TaskType.TASK_TYPE_DealUserAdvice, params, uploadCallback));
    }

    void restoreBackupLog(String dstPath) {
        // While this is set, report drops ordinary messages, so nothing is written to the backup
        // or main log during the rename.
        restoring = true;
        File backupLogFile = new File(EvvitixFileUtils.getEvvitixDir("log"), logName + "_backup.log");
        LogUtils.a(tag, "将备份文件还原成日志文件..." + backupLogFile.getPath() + " => " + dstPath);
        // Only a non-empty backup is moved over the deleted main log.
        if (backupLogFile.exists() && backupLogFile.length() > 0) {
            boolean restored = EvvitixFileUtils.renameFile(backupLogFile.getPath(), dstPath);
            LogUtils.a(tag, "备份日志文件还原" + (restored ? "成功" : "失败"));
        } else {
            LogUtils.a(tag, "备份日志文件不存在或者文件为空...");
        }
        restoring = false;
    }

    final void uploadZipFileAsync(final File file) {
        // Runs submission on the pool, since it reads and encodes the file.
        ThreadPoolManager.getInstance().execute(new ZipUploadTask(this, file));
    }

    private void startUpload() {
        // Blocks overlapping cycles; manualUpload is reset so the next check needs the full
        // interval again.
        if (uploading) {
            LogUtils.a(tag, "正在上传日志，请勿重复提交");
            return;
        }
        LogUtils.a(tag, "开始上传日志...");
        uploading = true;
        manualUpload = false;
        ThreadPoolManager.getInstance().execute(uploadTask);
    }

    public void checkAndUpload() {
        LogUtils.a(tag, "正在检查日志，是否满足提交条件...是否主动提交：" + manualUpload);
        // Defaults to "0", so the first check always passes the interval; a stored value that is
        // not a number makes parseLong throw.
        long lastUploadTime = Long.parseLong(AppDataCache.getValue(context, "log_upload_time",
                String.valueOf(0L)));
        // Example: a last upload 30 minutes ago gives 1,800,000 < 3,600,000, so only a leftover
        // zip is resent, unless manualUpload was set.
        if (System.currentTimeMillis() - lastUploadTime < uploadIntervalMs) {
            LogUtils.a(tag, "日志上传时间间隔小于设定时间，上次提交时间：" +
                    DateUtils.formatDate(lastUploadTime, "yyyy-MM-dd HH:mm:ss") +
                    " , 当前时间：" +
                    DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
            File waitingFile = new File(EvvitixFileUtils.getEvvitixDir("log"), logName + ".zip");
            if (waitingFile.exists() && waitingFile.length() > 0) {
                LogUtils.a(tag, "存在未提交的日志..." + waitingFile.getPath());
                // A zip left by a failed upload is resent without zipping again and without
                // updating the timestamp.
                uploadZipFileAsync(waitingFile);
                return;
            }
            LogUtils.a(tag, "不存在未提交的日志...");
            if (!manualUpload) {
                return;
            }
        }
        // The time is stored before the upload runs, so a failed upload still delays the next
        // automatic attempt by the interval.
        AppDataCache.putValue(context, "log_upload_time", String.valueOf(System.currentTimeMillis()));
        startUpload();
    }

    public void setManualUpload(boolean manualUpload) {
        this.manualUpload = manualUpload;
    }

    @Override
    public void report(boolean reportAll, DeviceInfo device, String message) {
        String tmpLogStr = "------" + (device != null ? device.getName() : "not device") + "------ " + message;
        LogUtils.a("LogTempTAG", tmpLogStr);
        // reportAll messages are still written while restoring, because they go to the upgrade
        // log.
        if (restoring && !reportAll) {
            LogUtils.a(tag, "正在处理备份文件，暂停日志写入...");
            return;
        }
        // Example: while idle, an ordinary message goes to evvitix_main_device.log; while
        // uploading, to evvitix_main_device_backup.log; with reportAll, to
        // evvitix_main_device_upgrade.log.
        String fileName = !reportAll ?
                (logName + (uploading ? "_backup" : "") + ".log") :
                (logName + "_upgrade" + ".log");
        // The prefixed text is what gets written, and the raw message only serves the delete check
        // in LogWriteTask.
        ThreadPoolManager.getInstance().execute(new LogWriteTask(this, message, fileName, tmpLogStr));
    }

    public void initLogFileName() {
        logName = "evvitix_main_device";
    }

}
