/*
 * A dialog offering to save the image at a given path. open stores the path and shows the dialog.
 * The save button starts a background DownloadTask unless the photo already exists, and
 * MediaScanCallback reports the result through this window's loading dialog and toasts. open must
 * run before save is pressed, since the path comes only from it.
 */
package com.evvitix.android.widget.custom;

import android.content.Context;
import android.view.View;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseDialog;
import com.evvitix.android.utils.EvvitixFileUtils;
import com.evvitix.android.utils.upload.listener.DownloadTask;
import com.evvitix.android.utils.upload.listener.TransferListener;

public class DownloadWindow extends BaseDialog {
    private DownloadTask downloadTask;
    /**
     * The callback holds this window so it can dismiss loadingDialog and show toasts when the task
     * finishes.
     */
    private TransferListener callback = new MediaScanCallback(this);
    LoadingDialog loadingDialog;
    private String path;

    public DownloadWindow(Context context) {
        super(context);

        loadingDialog = new LoadingDialog(context);
        this.findViewById2(R.id.picwindow_btn_save).setOnClickListener(this);
        this.findViewById2(R.id.picwindow_btn_cancel).setOnClickListener(this);

    }

    @Override
    protected void onViewClick(View view) {
        if (view.getId() == R.id.picwindow_btn_save) {
            if (EvvitixFileUtils.photoExists(path)) {
                showToastRes(R.string.window_pic_exists);
            } else {
                loadingDialog.showMessageById(R.string.window_pic_saving);
                downloadTask = new DownloadTask(callback, 2);
                downloadTask.execute(new String[] { path });
            }
        }
        // The dialog closes on every click, save included; the loading dialog stays visible until
        // the callback dismisses it.
        this.dismiss();

    }

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.window_download_pic, null);
    }

    public void open(String path) {
        this.path = path;
        super.show2();
    }
}
