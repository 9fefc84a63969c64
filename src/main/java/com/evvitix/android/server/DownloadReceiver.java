/*
 * Starts the package installer when a finished download's ID equals the one saved in AppDataCache;
 * broadcasts for any other download are ignored.
 */
package com.evvitix.android.server;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.evvitix.android.utils.AppDataCache;

import java.io.File;

public class DownloadReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        com.blankj.utilcode.util.LogUtils.a("DownloadReceiver::"+intent.getAction());

        long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);// DownloadID

        long apkDownloadId = AppDataCache.getDownloadId(context);

        // 下载的是安装包时，打开安装界面
        if (downloadId == apkDownloadId) {

            Intent install = new Intent(Intent.ACTION_VIEW);
            // Starting an activity from a receiver's Context needs FLAG_ACTIVITY_NEW_TASK;
            // setFlags replaces all flags, so it must run before addFlags below or the read grant
            // would be wiped.
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String fileName = Environment.getExternalStorageDirectory() + "/download/" + AppDataCache.getDownloadName(context);

            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            Uri apkUri = downloadManager.getUriForDownloadedFile(downloadId);
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The content Uri from DownloadManager is preferred; only when it is null does the
            // code fall back to a file Uri built from the external storage download folder and the
            // saved file name.
            install.setDataAndType(apkUri != null ? apkUri : Uri.fromFile(new File(fileName)),
                    "application/vnd.android.package-archive");
            context.startActivity(install);

        }
    }
}
