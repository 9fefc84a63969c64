/*
 * Encodes raw PCM frames into AAC with a MediaCodec encoder and appends each encoded frame to a
 * file, each one prefixed by a 7-byte ADTS header. The constructor prepares the file and opens a
 * buffered stream, then configures and starts the encoder at AppConfig's sample rate and channel
 * count. After that, encodeFrame is called once per PCM chunk, and release stops the codec and
 * closes the stream. The codec's input and output buffer arrays are fetched once after start and
 * are shared by every encodeFrame call.
 */
package com.evvitix.android.ui.love.heartwrod.audio;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.utils.colors.AppConfig;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class AacEncoder {
    private final String tag = "AudioEngineTAG";
    private MediaCodec codec;
    private BufferedOutputStream outputStream;
    ByteBuffer[] inputBuffers = null;
    ByteBuffer[] outputBuffers = null;

    public AacEncoder(String filePath) {
        File outputFile = new File(filePath);
        ensureFileExists(outputFile);
        try {
            outputStream = new BufferedOutputStream(new FileOutputStream(outputFile));
            LogUtils.a(tag, "outputStream initialized");
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.a(tag, "initialized failed :" + e.getMessage());
        }
        try {
            codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
        } catch (IOException e) {
            e.printStackTrace();
        }
        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC,
                AppConfig.sampleRate, AppConfig.channelCount);
        format.setInteger(MediaFormat.KEY_BIT_RATE, 64000);//比特率
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);//AAC标准
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        codec.start();
        // The buffer arrays can only be fetched once the codec has started, so they are read here,
        // after start().
        inputBuffers = codec.getInputBuffers();
        outputBuffers = codec.getOutputBuffers();
    }


    public void release() {
        try {
            codec.stop();
            codec.release();
            outputStream.flush();
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates any missing parent directories and an empty file, but only when the path does not
     * exist yet. An IOException is printed, not thrown, so the constructor still goes on to open
     * the stream.
     */
    public void ensureFileExists(File file) {
        try {
            if (!file.exists()) {
                File parent = file.getParentFile();
                parent.mkdirs();
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized so that two callers cannot interleave queueing and draining on the one codec.
     * dequeueInputBuffer(-1) blocks until an input buffer is free. data must fit that buffer's
     * capacity, or put throws. Every frame is queued with presentation time 0 and no flags.
     */
    public synchronized void encodeFrame(byte[] data) {
        int inputBufferIndex;
        LogUtils.a(tag, data.length + " is coming");
        inputBufferIndex = codec.dequeueInputBuffer(-1);
        if (inputBufferIndex >= 0) {
            ByteBuffer inputBuffer = inputBuffers[inputBufferIndex];
            ((Buffer) inputBuffer).clear();
            inputBuffer.put(data);
            codec.queueInputBuffer(inputBufferIndex, 0, data.length, 0, 0);
        }
        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
        // Output is drained with a zero timeout, so the loop takes only packets that are already
        // ready. It stops at the first negative code, such as no output yet or a buffer or format
        // notice, and later calls pick up whatever remains.
        int outputBufferIndex = codec.dequeueOutputBuffer(bufferInfo, 0);
        while (outputBufferIndex >= 0) {
            int outBitSize = bufferInfo.size;
            // The header adds 7 bytes: a 200-byte AAC frame becomes a 207-byte packet, with the
            // header in bytes 0 to 6 and the payload starting at index 7.
            int outPacketSize = outBitSize + 7;
            ByteBuffer outputBuffer = outputBuffers[outputBufferIndex];
            ((Buffer) outputBuffer).position(bufferInfo.offset);
            ((Buffer) outputBuffer).limit(bufferInfo.offset + outBitSize);
            byte[] outData = new byte[outPacketSize];
            writeAdtsHeader(outData, outPacketSize);
            outputBuffer.get(outData, 7, outBitSize);
            ((Buffer) outputBuffer).position(bufferInfo.offset);
            try {
                outputStream.write(outData, 0, outData.length);
            } catch (IOException e) {
                e.printStackTrace();
            }
            LogUtils.a(tag, outData.length + " bytes written");
            codec.releaseOutputBuffer(outputBufferIndex, false);
            outputBufferIndex = codec.dequeueOutputBuffer(bufferInfo, 0);

        }
    }

    /**
     * Fills bytes 0 to 6 with a fixed ADTS header whose 13-bit frame-length field carries
     * packetLen, so packetLen must include the 7 header bytes and stay under 8192. The top 2 bits
     * of the length go into byte 3, the next 8 bits into byte 4, and the low 3 bits into the top
     * of byte 5. For packetLen 207: byte 3 = 0x80, byte 4 = 207 >> 3 = 25, byte 5 = (7 << 5) +
     * 0x1F = 0xFF.
     */
    public void writeAdtsHeader(byte[] targetBuf, int packetLen) {
        targetBuf[0] = (byte) 0xFF;
        targetBuf[1] = (byte) 0xF9;
        targetBuf[2] = (byte) 0x50;
        targetBuf[3] = (byte) (0x80 + (packetLen >> 11));
        targetBuf[4] = (byte) ((packetLen & 0x7FF) >> 3);
        targetBuf[5] = (byte) (((packetLen & 007) << 5) + 0x1F);
        targetBuf[6] = (byte) 0xFC;
    }

}
