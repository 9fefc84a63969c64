/*
 * Click handler for the positive button of the error dialog that CenterVideoViewErrorListener
 * shows. Pressing it reports the failed playback to the view's completion listener as if playback
 * had ended, when such a listener is set.
 */
package com.evvitix.android.ui.love.timealbum.view;

import android.content.DialogInterface;

class CenterVideoViewErrorDialogListener implements DialogInterface.OnClickListener {

    final CenterVideoViewErrorListener errorListener;

    CenterVideoViewErrorDialogListener(CenterVideoViewErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (errorListener.videoView.completionListener != null) {
            errorListener.videoView.completionListener.onCompletion(errorListener.videoView.mediaPlayer);
        }
    }
}
