/*
 * Progress listener for DownloadWindow's save task. On failure it dismisses the owner's loading
 * dialog and shows a failure toast. On success it asks the media scanner to index the saved file,
 * dismisses the dialog and shows a toast naming the saved path.
 */
package com.evvitix.android.widget.custom;

import android.content.Intent;
import android.net.Uri;

import com.evvitix.android.R;
import com.evvitix.android.base.NoOpProgressListener;

class MediaScanCallback extends NoOpProgressListener {
    final DownloadWindow owner;

    MediaScanCallback(DownloadWindow owner) {
        super();
        this.owner = owner;
    }

    // let the media scanner index the saved file
    private void scanFile(String path) {
        owner.context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + path)));
    }

    @Override
    public void onFailure() {
        owner.loadingDialog.dismiss();
        owner.showToastRes(R.string.window_pic_save_failed);
    }

    @Override
    public void onSuccess(java.lang.String path) {
        scanFile(path);
        owner.loadingDialog.dismiss();
        owner.showToast(String.format(owner.getString(R.string.window_pic_saved), new Object[]{path}));
    }
}
