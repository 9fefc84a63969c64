/*
 * Handles MediaPlayer errors for CenterVideoView. It sets both states to -1 and hides the
 * controller, then gives the view's own error listener the first chance to handle the error. A
 * non-cancelable dialog appears only if that listener is missing or returns false, and the view is
 * attached to a window.
 */
package com.evvitix.android.ui.love.timealbum.view;

import android.app.AlertDialog;
import android.media.MediaPlayer;

class CenterVideoViewErrorListener implements MediaPlayer.OnErrorListener {

    final CenterVideoView videoView;

    CenterVideoViewErrorListener(CenterVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public boolean onError(MediaPlayer mp, int framework_err, int impl_err) {
        com.blankj.utilcode.util.LogUtils.a(new Object[]{"TextureVideoView", "Error: " + framework_err + "," + impl_err});
        videoView.currentState = -1;
        videoView.targetState = -1;
        if (videoView.mediaController != null) {
            videoView.mediaController.hide();
        }

        if (videoView.errorListener != null) {
            // A true result from the view's listener means the error is handled, so no dialog is
            // shown.
            if (videoView.errorListener.onError(videoView.mediaPlayer, framework_err, impl_err)) {
                return true;
            }
        }

        // A null window token means the view is not attached to a window, so the dialog is
        // skipped.
        if (videoView.getWindowToken() != null) {
            videoView.getContext().getResources();
            int messageId;
            // The progressive-playback error gets its own message. Every other code gets the
            // generic one.
            if (framework_err == MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK) {
                messageId = android.R.string.VideoView_error_text_invalid_progressive_playback;
            } else {
                messageId = android.R.string.VideoView_error_text_unknown;
            }

            (new AlertDialog.Builder(videoView.getContext())).setMessage(messageId).setPositiveButton(android.R.string.VideoView_error_button, new CenterVideoViewErrorDialogListener(this)).setCancelable(false).show();
        }

        // Returning true on every path stops MediaPlayer from calling its completion listener
        // after the error.
        return true;
    }
}
