/*
 * Shows a new-version prompt and, when the update button is pressed, queues the APK download with
 * the system DownloadManager. setVersionInfo must run first: it stores the version record, fills
 * in the description and shows the dialog, and dlApk later reads the download address from that
 * record. Both buttons end in onClick, and so does the back key through BackKeyListener. onClick
 * starts the download for the update button only and then always dismisses the dialog.
 */
package com.evvitix.android.widget.custom;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseDialog;
import com.evvitix.android.model.APPVersionInfo;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.DateUtils;

public class AppUpdateDialog extends BaseDialog {

    private APPVersionInfo versionInfo;
    private View.OnClickListener clickListener3;

    public AppUpdateDialog(Context context) {
        super(context, false, false);
        // Fixed width of 270, with the height following the content.
        setSize(270, WindowManager.LayoutParams.WRAP_CONTENT);
        getContentView().findViewById(R.id.bt_updata).setOnClickListener(this);
        getContentView().findViewById(R.id.bt_cacel).setOnClickListener(this);
        // Key presses become a cancel-button click, so the back key closes the dialog through the
        // same onClick path.
        dialog.setOnKeyListener(new BackKeyListener(this));
    }


    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.layout_app_update_found, null);
    }

    public void setVersionInfo(APPVersionInfo info) {
        this.versionInfo = info;
        ((TextView) getContentView().findViewById(R.id.tv_content)).setText(info.getDescription());
        super.show2();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_updata) {
            dlApk();
        }
        if (clickListener3 != null) clickListener3.onClick(v);
        // Every click dismisses the dialog, whether or not a download was started.
        dismiss();
    }

    private void dlApk() {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(versionInfo.getDownloadAddr());
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE |DownloadManager.Request.NETWORK_WIFI);
        request.setMimeType("application/vnd.android.package-archive");
        // The file name is the fixed prefix, an underscore and a 14-digit timestamp down to the
        // second, so two downloads started in the same second get the same name.
        String downloadApkName = "acmesoft" + "_" + DateUtils.formatDate(System.currentTimeMillis(), "yyyyMMddHHmmss") + ".apk";
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, downloadApkName);
        // The name is recorded before enqueue and the returned download id right after it, so both
        // are saved for this one download.
        AppDataCache.saveDownloadName(context, downloadApkName);
        long refernece = downloadManager.enqueue(request);
        AppDataCache.saveDownloadId(context, refernece);
        Toast.makeText(context, R.string.dl_app_tips, Toast.LENGTH_SHORT).show();
    }
}
