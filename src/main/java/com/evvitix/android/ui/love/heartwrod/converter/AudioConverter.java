/*
 * Decodes the voice into a temporary PCM file in the cache folder. It then streams that file and
 * the music PCM side by side in equal chunks, mixes each byte pair as one 16-bit sample, and feeds
 * each mixed chunk to the encoder. Before mixing, the music stream is moved forward to the
 * requested offset. The finally block releases the streams and the encoder and deletes the
 * temporary file on every exit: interruption, exceptions and normal completion. The decode-failure
 * branch deletes the file itself.
 */
package com.evvitix.android.ui.love.heartwrod.converter;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.ui.love.heartwrod.audio.AacEncoder;
import com.evvitix.android.ui.love.heartwrod.audio.DecodeEngine;
import com.evvitix.android.utils.EvvitixFileUtils;
import com.evvitix.android.utils.colors.AppConfig;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Mixes a recorded voice with the background music and encodes the result to AAC. The voice is
 * decoded to PCM in the AppConfig format (DecodeEngine), each 16-bit sample is mixed with the
 * background PCM (EvvitixFileUtils.mixSamples, with the given voice and music volumes), and the
 * mix is written through AacEncoder. Where the music is shorter than the voice, the voice goes on
 * alone.
 */
public class AudioConverter {
    private static final String TAG = "AudioEngineTAG";
    /** PCM bytes handed to the encoder at a time; small enough for one AAC input buffer. */
    private static final int CHUNK = 4096;

    private AudioConverter() {
    }

    /**
     * @param sourcePath the voice file (any format MediaExtractor reads)
     * @param musicPcmPath the background music, already decoded to PCM in the AppConfig format
     * @param outputPath the AAC (ADTS) file to write
     * @param isBigEnd byte order of the PCM samples
     * @param volumeSound gain of the voice
     * @param volumeMusic gain of the music
     * @param musicOffsetMillis where in the music the mix starts
     * @return true when the whole voice was mixed and encoded; the thread being interrupted
     *         stops the work and returns false
     */
    public static boolean convert(String sourcePath, String musicPcmPath, String outputPath, boolean isBigEnd,
                                  float volumeSound, float volumeMusic, int musicOffsetMillis) {
        // The name is fixed, so each call overwrites the previous temporary voice PCM.
        File voicePcm = new File(EvvitixFileUtils.getEvvitixDir("cache"), "hwvoice_temp.pcm");
        // The end bound is far beyond any recording, so the whole voice is decoded.
        if (!DecodeEngine.getInstance().decode(sourcePath, voicePcm.getPath(), 0, Integer.MAX_VALUE / 1000000)) {
            LogUtils.a(TAG, "AudioConverter: decode failed " + sourcePath);
            // Removes whatever partial output the failed decode left behind.
            voicePcm.delete();
            return false;
        }
        AacEncoder encoder = null;
        InputStream voiceIn = null;
        InputStream musicIn = null;
        try {
            encoder = new AacEncoder(outputPath);
            voiceIn = new BufferedInputStream(new FileInputStream(voicePcm));
            File musicFile = musicPcmPath == null ? null : new File(musicPcmPath);
            if (musicFile != null && musicFile.exists()) {
                musicIn = new BufferedInputStream(new FileInputStream(musicFile));
                // Converts milliseconds to bytes, with AppConfig.frameSize acting as bytes per
                // second. For example, 250 ms at a frameSize of 1000 gives 250 bytes; the next
                // line rounds that down to 248 so the music stays on 2-byte sample boundaries,
                // aligned with the voice.
                long skip = (long) musicOffsetMillis * AppConfig.frameSize / 1000;
                skip -= skip % 2;
                // InputStream.skip may skip fewer bytes than asked, so the call repeats; a result
                // of 0 or less means the music has ended, and skipping stops.
                while (skip > 0) {
                    long n = musicIn.skip(skip);
                    if (n <= 0) {
                        break;
                    }
                    skip -= n;
                }
            }
            byte[] voice = new byte[CHUNK];
            byte[] music = new byte[CHUNK];
            byte[] mixed = new byte[CHUNK];
            int n;
            // readFully returns less than CHUNK only at the end of the voice and 0 once the voice
            // is used up, which ends the loop.
            while ((n = readFully(voiceIn, voice)) > 0) {
                // Checked once per chunk; isInterrupted leaves the flag set for the caller to see.
                if (Thread.currentThread().isInterrupted()) {
                    return false;
                }
                // An odd trailing byte cannot form a sample, so it is dropped.
                n -= n % 2;
                int m = musicIn == null ? 0 : readFully(musicIn, music);
                // Zeroes the music bytes this read did not fill; otherwise bytes left from the
                // previous chunk would be mixed in again.
                for (int i = m; i < n; i++) {
                    music[i] = 0;
                }
                for (int i = 0; i + 1 < n; i += 2) {
                    short sample = EvvitixFileUtils.mixSamples(voice[i], voice[i + 1], music[i], music[i + 1],
                            volumeSound, volumeMusic, isBigEnd);
                    byte[] b = EvvitixFileUtils.shortToBytes(sample, isBigEnd);
                    mixed[i] = b[0];
                    mixed[i + 1] = b[1];
                }
                // Copied into an array of exactly n bytes, so a short last chunk does not carry
                // the stale tail of mixed.
                byte[] frame = new byte[n];
                System.arraycopy(mixed, 0, frame, 0, n);
                encoder.encodeFrame(frame);
            }
            return true;
        } catch (IOException | RuntimeException e) {
            LogUtils.a(TAG, "AudioConverter: mix failed " + e);
            return false;
        } finally {
            closeQuietly(voiceIn);
            closeQuietly(musicIn);
            if (encoder != null) {
                encoder.release();
            }
            voicePcm.delete();
        }
    }

    private static int readFully(InputStream in, byte[] buf) throws IOException {
        int off = 0;
        while (off < buf.length) {
            int n = in.read(buf, off, buf.length - off);
            if (n < 0) {
                break;
            }
            off += n;
        }
        return off;
    }

    private static void closeQuietly(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }
}
