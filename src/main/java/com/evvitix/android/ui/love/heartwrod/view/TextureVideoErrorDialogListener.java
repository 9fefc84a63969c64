/*
 * Positive-button handler of the playback error dialog: it reports the error to the video view's
 * completion listener, if one is set, so the client sees the failure as the end of playback.
 */
package com.evvitix.android.ui.love.heartwrod.view;

import android.content.DialogInterface;

class TextureVideoErrorDialogListener implements DialogInterface.OnClickListener{
    final TextureVideoErrorListener errorListener;

    TextureVideoErrorDialogListener(TextureVideoErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (errorListener.videoView.onCompletionListener != null) {
            errorListener.videoView.onCompletionListener.onCompletion(errorListener.videoView.mediaPlayer);
        }
    }
}
