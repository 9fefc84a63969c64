/*
 * Zips the main log on a pool thread, then deletes the log, restores the backup log in its place
 * and queues the zip for submission. An absent or empty log, or a zip failure, ends the cycle by
 * clearing the manager's uploading flag.
 */
package com.evvitix.android.server.manager;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.utils.EvvitixFileUtils;
import com.evvitix.android.utils.ZipUtil;
import com.evvitix.android.utils.colors.ThrowableUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class LogZipTask implements Runnable {

    final LogManager manager;

    LogZipTask(LogManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        // Only the main log is zipped; messages that arrived during the upload cycle are in the
        // backup file.
        File logFile = new File(EvvitixFileUtils.getEvvitixDir("log"), manager.logName + ".log");
        if (logFile.exists() && logFile.length() != 0) {
            String zipName = manager.logName + ".zip";
            File zipDstFile = new File(EvvitixFileUtils.getEvvitixDir("log"), zipName);
            LogUtils.a(manager.tag, "开始生成压缩文件..." + zipDstFile.getPath());
            List<File> srcFiles = new ArrayList<>();
            srcFiles.add(logFile);
            try {
                ZipUtil.zipFiles(srcFiles, zipDstFile);
            } catch (Exception e) {
                LogUtils.a(manager.tag, "日志压缩文件创建失败..." + ThrowableUtils.getStackTraceText(e));
                manager.uploading = false;
                return;
            }
            LogUtils.a(manager.tag, "日志压缩文件创建成功，准备提交..." + zipDstFile.getPath());
            // The main log is deleted before the restore so the backup can be renamed onto its
            // path.
            logFile.delete();
            manager.restoreBackupLog(logFile.getPath());
            // The uploading flag stays set until LogUploadCallback or a submit failure clears it.
            manager.uploadZipFileAsync(zipDstFile);
        } else {
            LogUtils.a(manager.tag, "日志文件不存在或者文件为空..." + logFile);
            manager.uploading = false;
        }
    }

}
