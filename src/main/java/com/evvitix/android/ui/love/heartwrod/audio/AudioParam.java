/*
 * Plain holder with public fields that default to zero. AudioPlayer reads all three when preparing
 * a track and when converting seconds to bytes.
 */
package com.evvitix.android.ui.love.heartwrod.audio;

/**
 * PCM format of the voice data handed to {@link AudioPlayer}: sample rate in Hz, an
 * AudioFormat.CHANNEL_OUT_* mask and an AudioFormat.ENCODING_PCM_* value.
 */
public class AudioParam {
    public int sampleRate;
    public int channelConfig;
    public int audioFormat;
}
