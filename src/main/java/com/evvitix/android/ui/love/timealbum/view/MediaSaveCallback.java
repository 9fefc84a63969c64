/*
 * Receives the result of saving the previewed media. Both outcomes close the loading dialog and
 * show a toast.
 */
package com.evvitix.android.ui.love.timealbum.view;

import com.evvitix.android.R;

import android.content.Intent;
import android.net.Uri;

import com.evvitix.android.base.NoOpProgressListener;

class MediaSaveCallback extends NoOpProgressListener {
    final PhotoPreviewDialog dialog;

    MediaSaveCallback(PhotoPreviewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFailure() {
        this.dialog.loadingDialog.dismiss();
        this.dialog.showToastRes(R.string.window_pic_save_failed);
    }

    @Override
    public void onSuccess(String path) {
        this.dialog.loadingDialog.dismiss();
        // On success, a media scanner broadcast is sent for the saved file's file URI so the
        // system indexes it, and the path is shown in the toast.
        dialog.context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
        this.dialog.showToast(String.format(this.dialog.getString(R.string.window_pic_saved), path));
    }
}
