/*
 * Wraps a single MediaPlayer field. Every play variant calls stop first, which releases any
 * current player, so there is never more than one. Raw resources go through MediaPlayer.create,
 * while paths are prepared synchronously with the stored volume. Completion of either kind calls
 * stop, which releases the player and reports 1. The static helpers getDuration and isValidFile
 * work on files without touching the player.
 */
package com.evvitix.android.ui.love.heartwrod.audio;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;

import com.evvitix.android.ui.love.heartwrod.drag.DragStateListener;

import java.io.File;

/**
 * Plays one short raw sound or one recorded file at a time (heartbeat, shake, countdown, game
 * sounds, heart-word voices and background music). Starting a sound stops the one that is playing.
 * The listener hears onDragEnd(2) when playback starts, -1 when it pauses and 1 when it stops or
 * completes.
 */
public class AudioFileInfo {

    private final Context context;
    private MediaPlayer player;
    private DragStateListener listener;
    private float volume = 1f;

    public AudioFileInfo(Context context) {
        // Keeps the application context, so a long-lived instance holds on to no activity.
        this.context = context.getApplicationContext();
    }

    public void play(int rawResId) {
        stop();
        // create returns null when the resource cannot be played; then nothing starts and player
        // stays null.
        player = MediaPlayer.create(context, rawResId);
        if (player != null) {
            // Completion releases the player through stop, so isPlaying and getMediaPlayer then
            // see null.
            player.setOnCompletionListener(mp -> stop());
            player.start();
        }
    }

    /** Plays a local file or url from the start. */
    public void play(String path) {
        stop();
        player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.setVolume(volume, volume);
            player.setOnCompletionListener(mp -> stop());
            // prepare blocks until the source is ready, which for a URL means network I/O on the
            // calling thread.
            player.prepare();
            player.start();
            notifyState(2);
        } catch (Exception e) {
            // Any failure releases the half-built player and reports no new state. The listener
            // has then heard only the 1 from the earlier stop, if a player existed.
            player.release();
            player = null;
        }
    }

    /** Resumes a paused playback. */
    public void play() {
        // After completion player is null, so this resumes only a paused player, never a finished
        // one.
        if (player != null && !player.isPlaying()) {
            player.start();
            notifyState(2);
        }
    }

    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
            notifyState(-1);
        }
    }

    /**
     * Milliseconds, unlike AudioPlayer.seekTo, which takes seconds.
     */
    public void seekTo(int millis) {
        if (player != null) {
            player.seekTo(millis);
        }
    }

    public void setVolume(float volume) {
        // Kept for the next play(String) even when nothing is playing.
        this.volume = volume;
        if (player != null) {
            player.setVolume(volume, volume);
        }
    }

    public boolean isPlaying() {
        try {
            return player != null && player.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /**
     * May return null. The returned player is released by the next play or stop, so callers must
     * not keep it.
     */
    public MediaPlayer getMediaPlayer() {
        return player;
    }

    public void setListener(DragStateListener listener) {
        this.listener = listener;
    }

    private void notifyState(int state) {
        if (listener != null) {
            listener.onDragEnd(state);
        }
    }

    /** Length of a media file in whole seconds, 0 when it can't be read. */
    public static int getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String millis = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration metadata is in milliseconds, and integer division drops the rest: 2999
            // gives 2, and anything under a second gives 0.
            return millis == null ? 0 : (int) (Long.parseLong(millis) / 1000);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                // Wrapped so that a failing release cannot replace the value already being
                // returned.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** Whether the path names an existing, non-empty file. */
    public static boolean isValidFile(String path) {
        // A directory or a missing file fails isFile, and an existing empty file fails the length
        // check.
        return path != null && new File(path).isFile() && new File(path).length() > 0;
    }

    public void stop() {
        // Noted before release, so the listener hears 1 only when a player existed (playing or
        // paused), not when stop had nothing to do.
        boolean wasPlaying = player != null;
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException ignored) {
                // already completed and released
            }
            // Released even when stop threw, so the native player is always freed here.
            player.release();
            player = null;
        }
        if (wasPlaying) {
            notifyState(1);
        }
    }

    public void release() {
        stop();
    }
}
