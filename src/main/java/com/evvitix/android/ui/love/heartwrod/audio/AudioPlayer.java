/*
 * play starts the AudioTrack and a new thread that runs writeLoop. writeLoop writes the byte array
 * in chunks of bufferSize from offset and advances offset after each write. pause and stop clear
 * the playing flag and wait up to 500 ms for that thread before touching the track, and stop also
 * flushes the track and sets offset back to 0. seekTo only moves offset under seekLock, and
 * writeLoop advances offset only if no seek happened during its write, so a seek is never
 * overwritten. offset, playing and playFinished are volatile because the writer thread and the
 * callers share them.
 */
package com.evvitix.android.ui.love.heartwrod.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;

/**
 * Plays raw PCM voice data (see {@link AudioParam}) through an AudioTrack on a worker thread.
 * The play position survives pause/play; stop() rewinds to the start, and seekTo moves it by
 * seconds. When the data has been written to the end, the player marks itself finished.
 */
public class AudioPlayer {

    private final Handler handler;
    private AudioParam audioParam;
    private byte[] data;
    private AudioTrack audioTrack;
    private int bufferSize;
    /**
     * Byte index into data where the next chunk starts.
     */
    private volatile int offset;
    private volatile boolean playing;
    /**
     * Set by writeLoop once all data has been written, and cleared by prepare and stop; callers
     * poll it through isPlayFinished.
     */
    private volatile boolean playFinished;
    private Thread playThread;
    private final Object seekLock = new Object();

    public AudioPlayer(Handler handler) {
        this.handler = handler;
    }

    public void setAudioParam(AudioParam audioParam) {
        this.audioParam = audioParam;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public boolean isPlayFinished() {
        return playFinished;
    }

    public void setPlayFinished(boolean playFinished) {
        this.playFinished = playFinished;
    }

    /** Makes a fresh AudioTrack for the current format; the play position goes back to 0. */
    public boolean prepare() {
        if (audioParam == null) {
            return false;
        }
        // The old track is released first, so prepare also works after a format change.
        releaseTrack();
        // getMinBufferSize returns a negative error code for an unsupported format. The fallback
        // is 100 ms of audio: 16000 Hz mono 16-bit gives 16000 * 2 / 10 = 3200 bytes.
        bufferSize = AudioTrack.getMinBufferSize(audioParam.sampleRate, audioParam.channelConfig, audioParam.audioFormat);
        if (bufferSize <= 0) {
            bufferSize = audioParam.sampleRate * bytesPerFrame() / 10;
        }
        try {
            // The track's buffer holds two of writeLoop's chunks.
            audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, audioParam.sampleRate, audioParam.channelConfig,
                    audioParam.audioFormat, bufferSize * 2, AudioTrack.MODE_STREAM);
        } catch (IllegalArgumentException e) {
            audioTrack = null;
            return false;
        }
        // A new track always starts from the beginning of data.
        offset = 0;
        playFinished = false;
        return true;
    }

    public synchronized void play() {
        // Without data, or while already playing, nothing happens, so a second play never starts a
        // second writer thread.
        if (data == null || playing) {
            return;
        }
        // A track is made only when none exists. After pause, the old track and offset are reused,
        // so playback resumes where it stopped.
        if (audioTrack == null && !prepare()) {
            return;
        }
        // Set before the thread starts, so the loop condition holds on its first check.
        playing = true;
        audioTrack.play();
        playThread = new Thread(this::writeLoop, "AudioPlayer");
        playThread.start();
    }

    private void writeLoop() {
        // Local copy, so the loop keeps one track reference even if the field is cleared
        // meanwhile.
        AudioTrack track = audioTrack;
        while (playing && track != null && data != null && offset < data.length) {
            int pos = offset;
            // The last chunk is shorter: 10000 bytes with a 3200-byte buffer are written as 3200,
            // 3200, 3200 and 400.
            int size = Math.min(bufferSize, data.length - pos);
            int written = track.write(data, pos, size);
            // A zero or negative result (an error code) ends the loop without marking the data
            // finished.
            if (written <= 0) {
                break;
            }
            synchronized (seekLock) {
                // If seekTo changed offset during the write, the seek wins and this write's count
                // is dropped.
                if (offset == pos) {
                    offset = pos + written;
                }
            }
        }
        // Only reaching the end sets the finished state; a pause, stop or failed write leaves
        // playFinished false.
        if (data != null && offset >= data.length) {
            playing = false;
            playFinished = true;
        }
    }

    public synchronized void pause() {
        playing = false;
        // Waits for the writer, so no write follows the pause; the wait is capped at 500 ms.
        joinThread();
        // An uninitialized track is left alone, since pause on it throws IllegalStateException.
        if (audioTrack != null && audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
            audioTrack.pause();
        }
    }

    public synchronized void stop() {
        playing = false;
        joinThread();
        if (audioTrack != null && audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
            // Pausing and then flushing discards the queued data, so stop does not play out the
            // rest of the buffer.
            audioTrack.pause();
            audioTrack.flush();
            audioTrack.stop();
        }
        // The track is kept, so the next play reuses it from byte 0.
        offset = 0;
        playFinished = false;
    }

    /** Moves the play position to the given second, aligned to whole frames. */
    public void seekTo(int seconds) {
        if (audioParam == null || data == null) {
            return;
        }
        int frame = bytesPerFrame();
        // Computed in long, so large second counts do not overflow int before the clamp. For
        // example, 44100 Hz stereo 16-bit has 4-byte frames, so 3 s gives 529200.
        long target = (long) seconds * audioParam.sampleRate * frame;
        synchronized (seekLock) {
            // target - target % frame rounds down to a frame start, and the result is clamped to
            // 0..data.length. A target past the end stops at data.length and marks playback
            // finished.
            offset = (int) Math.max(0, Math.min(target - target % frame, data.length));
            playFinished = offset >= data.length;
        }
    }

    public void release() {
        // stop runs first, so the writer thread has ended before the track is released.
        stop();
        releaseTrack();
    }

    private int bytesPerFrame() {
        // Any mask other than mono counts as 2 channels, and any encoding other than 8-bit as 2
        // bytes. So mono 8-bit is 1 byte per frame and stereo 16-bit is 4.
        int channels = audioParam.channelConfig == AudioFormat.CHANNEL_OUT_MONO ? 1 : 2;
        int sampleBytes = audioParam.audioFormat == AudioFormat.ENCODING_PCM_8BIT ? 1 : 2;
        return channels * sampleBytes;
    }

    private void joinThread() {
        Thread thread = playThread;
        playThread = null;
        // Skipped when called from the writer thread itself, which could only wait out the
        // timeout.
        if (thread != null && thread != Thread.currentThread()) {
            try {
                // After 500 ms this returns even if the writer is still inside a write.
                thread.join(500);
            } catch (InterruptedException e) {
                // Restores the interrupt flag for the caller.
                Thread.currentThread().interrupt();
            }
        }
    }

    private void releaseTrack() {
        if (audioTrack != null) {
            audioTrack.release();
            audioTrack = null;
        }
    }
}
