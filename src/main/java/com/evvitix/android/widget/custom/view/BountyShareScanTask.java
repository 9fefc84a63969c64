/*
 * Broadcasts a media-scanner request for the given file so media apps can pick it up, then frees
 * the card layout's drawing cache and dismisses the share dialog when it has one.
 */
package com.evvitix.android.widget.custom.view;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

final class BountyShareScanTask implements Runnable {
    final DialogBountyShare share;
    final File file;

    BountyShareScanTask(DialogBountyShare dialogBountyShare, File file) {
        this.share = dialogBountyShare;
        this.file = file;
    }

    @Override
    public final void run() {
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        intent.setData(Uri.fromFile(this.file));
        this.share.getContext().sendBroadcast(intent);
        DialogBountyShare.getBinding(this.share).cardLayout.destroyDrawingCache();
        Dialog dialog = DialogBountyShare.getDialog(this.share);
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
