/*
 * SurfaceView that owns one MediaPlayer for its whole life and registers a SurfaceCallback on its
 * holder. setVideoPath resets the player and loads a file, and preparation runs asynchronously.
 * play, pause, stop and seekTo forward to the player, and the two getters swallow
 * IllegalStateException.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto.camera.video.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Plays one local video file on its surface with a MediaPlayer; prepare, completion and seek
 * events go to the PlayerEventListener.
 */
public class VideoPlayerView extends SurfaceView {
    final MediaPlayer mediaPlayer = new MediaPlayer();

    public VideoPlayerView(Context context) {
        this(context, null);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(new SurfaceCallback(this));
    }

    public void setPalyerListener(PlayerEventListener listener) {
        mediaPlayer.setOnPreparedListener(listener);
        mediaPlayer.setOnCompletionListener(listener);
        mediaPlayer.setOnSeekCompleteListener(listener);
    }

    /** Loads the file and prepares it; playback starts from the listener's onPrepared. */
    public void setVideoPath(String path) throws IOException {
        // The reset comes first so that a player already prepared or playing can accept a new data
        // source; setDataSource throws in those states.
        mediaPlayer.reset();
        mediaPlayer.setDataSource(path);
        // The display is attached only to a valid surface. If the surface is not ready yet, the
        // player is prepared without one.
        if (getHolder().getSurface() != null && getHolder().getSurface().isValid()) {
            mediaPlayer.setDisplay(getHolder());
        }
        // prepareAsync returns at once, so play must wait for onPrepared; calling it earlier
        // throws IllegalStateException.
        mediaPlayer.prepareAsync();
    }

    public void play() {
        mediaPlayer.start();
    }

    public void pause() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void stop() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        // Reset returns the player to idle, so setVideoPath must run again before the next play.
        mediaPlayer.reset();
    }

    public void seekTo(int msec) {
        mediaPlayer.seekTo(msec);
    }

    public int getCurrentPosition() {
        try {
            // Outside a valid player state, the position is reported as 0 rather than thrown.
            return mediaPlayer.getCurrentPosition();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    public boolean isPlaying() {
        try {
            return mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public interface PlayerEventListener extends MediaPlayer.OnPreparedListener,
            MediaPlayer.OnCompletionListener, MediaPlayer.OnSeekCompleteListener {
    }
}
