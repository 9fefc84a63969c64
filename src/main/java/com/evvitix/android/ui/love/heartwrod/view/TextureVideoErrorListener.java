/*
 * Playback error handler: it logs both codes, marks the view as errored in current and target
 * state and hides the controller. The client's error listener may then consume the error;
 * otherwise an attached view gets a non-cancelable dialog whose button reports completion.
 */
package com.evvitix.android.ui.love.heartwrod.view;

import android.app.AlertDialog;
import android.media.MediaPlayer;

import com.blankj.utilcode.util.LogUtils;

/**
 * 播放出错
 */
class TextureVideoErrorListener implements MediaPlayer.OnErrorListener {
    final TextureVideoView videoView;
    TextureVideoErrorListener(TextureVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public boolean onError(MediaPlayer mp, int framework_err, int impl_err) {
        LogUtils.a("TextureVideoView", "Error: " + framework_err + "," + impl_err);
        // -1: 出错
        videoView.currentState = -1;
        videoView.targetState = -1;
        if (videoView.mediaController != null) {
            videoView.mediaController.hide();
        }

        if (videoView.onErrorListener != null) {
            // A true result from the client's listener means it handled the error, so no dialog is
            // shown.
            if (videoView.onErrorListener.onError(videoView.mediaPlayer, framework_err, impl_err)) {
                return true;
            }
        }
        // A null window token means the view is not attached to a window, and then no dialog is
        // built.
        if (videoView.getWindowToken() != null) {
            videoView.getContext().getResources();
            int messageId;
            if (framework_err == MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK) {
                messageId = android.R.string.VideoView_error_text_invalid_progressive_playback;
            } else {
                messageId = android.R.string.VideoView_error_text_unknown;
            }
            new AlertDialog.Builder(videoView.getContext())
                    .setMessage(messageId)
                    .setPositiveButton(android.R.string.VideoView_error_button,
                            new TextureVideoErrorDialogListener(this))
                    .setCancelable(false)
                    .show();
        }
        // Returning true tells MediaPlayer the error was handled, so it does not go on to call the
        // completion listener.
        return true;
    }
}
