/*
 * Receives a Bitmap on the looper it was built with (the main looper in ShareDialog), wraps it in
 * a UMImage and fires the dialog's primed ShareAction; messages without a Bitmap are ignored.
 */
package com.evvitix.android.ui.health.ai.amuse.barturn;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.umeng.socialize.media.UMImage;

class ShareImageHandler extends Handler {
    final ShareDialog shareDialog;

    ShareImageHandler(ShareDialog shareDialog, Looper looper) {
        super(looper);
        this.shareDialog = shareDialog;
    }

    @Override // android.os.Handler
    public void handleMessage(Message message) {
        if (message.obj != null && (message.obj instanceof Bitmap)) {
            this.shareDialog.shareAction.withMedia(new UMImage(this.shareDialog.context, (Bitmap) message.obj));
            this.shareDialog.shareAction.share();
        }
    }
}
