/*
 * Same two-state player wrapper as its state list describes: currentState follows the player and
 * targetState the caller's request, so calls made before preparation are kept. openVideo waits for
 * both a URI and a Surface and releases any old player first. Once the video size is known,
 * onMeasure shrinks one side so the view matches the video's width-to-height ratio.
 */
package com.evvitix.android.ui.love.timealbum.view;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.widget.MediaController;

/**
 * VideoView drawn on a TextureView that keeps the video's aspect ratio inside the space it gets
 * (the parent centres it). States: -1 error, 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused, 5 completed.
 */
public class CenterVideoView extends TextureView implements MediaController.MediaPlayerControl {

    Uri uri;
    int currentState = 0;
    int targetState = 0;
    Surface surface;
    MediaPlayer mediaPlayer;
    int videoWidth;
    int videoHeight;
    MediaController mediaController;
    MediaPlayer.OnCompletionListener completionListener;
    MediaPlayer.OnPreparedListener preparedListener;
    MediaPlayer.OnErrorListener errorListener;
    MediaPlayer.OnInfoListener infoListener;
    /**
     * Set to 0 on each open; getBufferPercentage reports 0 whenever there is no player.
     */
    int bufferPercent;
    /**
     * Seek target held until the player is prepared; a new URI resets it to 0.
     */
    int seekWhenPrepared;
    boolean canPause;
    boolean canSeekBack;
    boolean canSeekForward;

    public CenterVideoView(Context context) {
        this(context, null);
    }

    public CenterVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CenterVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setSurfaceTextureListener(new CenterVideoViewSurfaceListener(this));
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void setVideoPath(String path) {
        setVideoURI(Uri.parse(path));
    }

    public void setVideoURI(Uri uri) {
        this.uri = uri;
        seekWhenPrepared = 0;
        openVideo();
        requestLayout();
        invalidate();
    }

    void openVideo() {
        if (uri == null || surface == null) {
            // not ready yet: the surface listener calls again
            return;
        }
        // false keeps targetState, so an early start request carries over to the new player.
        releaseMediaPlayer(false);
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(new CenterVideoViewPreparedListener(this));
            mediaPlayer.setOnVideoSizeChangedListener(new CenterVideoViewSizeListener(this));
            mediaPlayer.setOnCompletionListener(new CenterVideoViewCompletionListener(this));
            mediaPlayer.setOnErrorListener(new CenterVideoViewErrorListener(this));
            mediaPlayer.setOnInfoListener(new CenterVideoViewInfoListener(this));
            mediaPlayer.setOnBufferingUpdateListener(new CenterVideoViewBufferingListener(this));
            bufferPercent = 0;
            mediaPlayer.setDataSource(getContext(), uri);
            mediaPlayer.setSurface(surface);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setScreenOnWhilePlaying(true);
            mediaPlayer.prepareAsync();
            // The state becomes preparing only if prepareAsync returns without throwing.
            currentState = 1;
        } catch (Exception e) {
            // Setup threw, so both states go to error and errorListener is called here, since the
            // exception does not pass through the player's own error callback.
            currentState = -1;
            targetState = -1;
            if (errorListener != null) {
                errorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    void releaseMediaPlayer(boolean clearTargetState) {
        if (mediaPlayer != null) {
            // reset comes before release; the state is idle afterwards, and targetState is kept
            // unless the caller asks otherwise.
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = 0;
            if (clearTargetState) {
                targetState = 0;
            }
        }
    }

    public void releasePlayer() {
        if (mediaPlayer != null) {
            // Stops the player and then drops the caller's request as well.
            mediaPlayer.stop();
            releaseMediaPlayer(true);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize returns the spec size for exact or at-most specs, and the video size only
        // when the spec is unspecified.
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        if (videoWidth > 0 && videoHeight > 0) {
            // Compares aspect ratios by cross-multiplying, with no division. For example, a 1080
            // by 1920 space and a 1280 by 720 video give 1280 × 1920 > 1080 × 720, so height
            // becomes 1080 × 720 / 1280 = 607 after integer division.
            if (videoWidth * height > width * videoHeight) {
                height = width * videoHeight / videoWidth;
            } else {
                // Otherwise the video is relatively taller, so width shrinks instead; with no
                // known video size, both sides stay as measured.
                width = height * videoWidth / videoHeight;
            }
        }
        setMeasuredDimension(width, height);
    }

    public void setMediaController(MediaController controller) {
        mediaController = controller;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        preparedListener = l;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
        completionListener = l;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener l) {
        errorListener = l;
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener l) {
        infoListener = l;
    }

    private boolean isInPlaybackState() {
        // Only prepared, playing, paused and completed count; outside them the getters return
        // their defaults.
        return mediaPlayer != null && currentState != -1 && currentState != 0 && currentState != 1;
    }

    @Override
    public void start() {
        if (isInPlaybackState()) {
            mediaPlayer.start();
            currentState = 3;
        }
        // Set regardless, so a start called before preparation is remembered.
        targetState = 3;
    }

    @Override
    public void pause() {
        // Only a playing player is paused; targetState records the request either way.
        if (isInPlaybackState() && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            currentState = 4;
        }
        targetState = 4;
    }

    @Override
    public int getDuration() {
        // -1 while the length is not yet known.
        return isInPlaybackState() ? mediaPlayer.getDuration() : -1;
    }

    @Override
    public int getCurrentPosition() {
        return isInPlaybackState() ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(int msec) {
        if (isInPlaybackState()) {
            mediaPlayer.seekTo(msec);
            seekWhenPrepared = 0;
        } else {
            // Deferred until the player is prepared.
            seekWhenPrepared = msec;
        }
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        // 0 when there is no player.
        return mediaPlayer != null ? bufferPercent : 0;
    }

    @Override
    public boolean canPause() {
        return canPause;
    }

    @Override
    public boolean canSeekBackward() {
        return canSeekBack;
    }

    @Override
    public boolean canSeekForward() {
        return canSeekForward;
    }

    @Override
    public int getAudioSessionId() {
        return mediaPlayer != null ? mediaPlayer.getAudioSessionId() : 0;
    }
}
