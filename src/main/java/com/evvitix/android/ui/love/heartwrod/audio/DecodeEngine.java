/*
 * Decodes the first track of an audio file into a raw PCM file whose sample width, channel count
 * and sample rate follow AppConfig. decode hands off to decodeFile, which reads track 0's format,
 * checks that it is audio and builds a matching MediaCodec decoder. decodeTrackData then runs the
 * extractor-to-decoder loop, converting each output chunk with convertBitWidth and then
 * convertChannels before writing it. Finally it resamples the whole file through reencodeFile when
 * the decoder's rate differs from AppConfig's. Each decode call creates its own extractor, codec
 * and stream.
 */
package com.evvitix.android.ui.love.heartwrod.audio;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.utils.EvvitixFileUtils;
import com.evvitix.android.utils.colors.AppConfig;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

import vavi.sound.pcm.resampling.ssrc.SSRC;

public class DecodeEngine {
    private final static String tag = "DecodeEngineTAG";
    private static DecodeEngine instance;

    private DecodeEngine() {
    }

    public static DecodeEngine getInstance() {
        if (instance == null) {
            synchronized (DecodeEngine.class) {
                if (instance == null) {
                    instance = new DecodeEngine();
                }
            }
        }
        return instance;
    }

    /**
     * 将输出文件重新编码。
     *
     * @param path
     * @param inSampleRate
     */
    private static void reencodeFile(int inSampleRate, String path) {
        // Resamples the finished file from inSampleRate to AppConfig.sampleRate, using
        // AppConfig.sampleBytes per sample on both sides. It writes to path + "new" and then
        // renames that over path, so the original is replaced only after the whole pass completes.
        // An IOException is only logged.
        String newPath = path + "new";
        try {
            FileInputStream in = new FileInputStream(new File(path));
            FileOutputStream out = new FileOutputStream(new File(newPath));
            // 按配置的采样率重新采样
            new SSRC(in, out,
                    inSampleRate, AppConfig.sampleRate,
                    AppConfig.sampleBytes, AppConfig.sampleBytes,
                    1, Integer.MAX_VALUE, 0.0, 0, true);
            in.close();
            out.close();
            EvvitixFileUtils.renameFile(newPath, path);
        } catch (IOException ignored) {
            LogUtils.a(tag, "关闭bufferedOutputStream异常");
        }

    }


    /**
     * Drives the codec until it flags end of output or the trim end is passed, writing converted
     * chunks to outputFilePath. sampleRate and channels start from the extractor's format and are
     * overwritten on a format change, so conversion and the final resample use what the decoder
     * actually emits. Returns false at the first exception in either half of the loop or on a
     * failed close; otherwise returns true.
     */
    private boolean decodeTrackData(MediaExtractor extractor, MediaCodec codec,
                                    String outputFilePath, int sampleRate, int channels,
                                    int startMillisec, int endMillisec) {
        long timeoutUs = 100;
        ByteBuffer[] codecInputBuffers;
        ByteBuffer[] codecOutputBuffers;
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long st = startMillisec * 1000 * 1000;
        long et = endMillisec * 1000 * 1000;
        // output format
        MediaFormat outputFormat = codec.getOutputFormat();
        int bitWidth = 0;
        // Without a "bit-width" key, sampleBytes is 0. convertBitWidth then hands chunks back
        // unchanged, because 0 matches neither its 1-byte nor its 2-byte branch.
        if (outputFormat.containsKey("bit-width"))
            bitWidth = outputFormat.getInteger("bit-width");
        int sampleBytes = bitWidth / 8;

        // start decode loop
        codec.start();
        codecInputBuffers = codec.getInputBuffers();
        codecOutputBuffers = codec.getOutputBuffers();

        final long kTimeOutUs = timeoutUs;
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        boolean sawInputEOS = false;
        boolean sawOutputEOS = false;
        long presentationTimeUs = 0;

        // Track 0 is selected to match decodeFile, which configured this codec from track 0's
        // format.
        extractor.selectTrack(0);
        // If this stream is null, the loop still drains the decoder, but no chunk is written.
        BufferedOutputStream bufferedOutputStream = EvvitixFileUtils.createBufferedOutputStream(outputFilePath);
        while (!sawOutputEOS) {
            end = System.currentTimeMillis();
            if (end - start <= 0) {
                end = start;
            }
            try {
                // handle input
                // 输入读完后不再送入数据，继续取出剩余输出
                int inputBufIndex = sawInputEOS ? -1 : codec.dequeueInputBuffer(kTimeOutUs);

                if (inputBufIndex >= 0) {
                    ByteBuffer dstBuf = codecInputBuffers[inputBufIndex];
                    int sampleSize = extractor.readSampleData(dstBuf, 0);
                    // A negative size means the extractor has run out of samples. An empty buffer
                    // flagged END_OF_STREAM is still queued so the decoder flushes its remaining
                    // output and sets that flag on its last output buffer.
                    if (sampleSize < 0) {
                        sampleSize = 0;
                        sawInputEOS = true;
                    } else
                        presentationTimeUs = extractor.getSampleTime();

                    final int flags = sawInputEOS ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0;
                    codec.queueInputBuffer(inputBufIndex, 0, sampleSize, presentationTimeUs, flags);

                    if (!sawInputEOS)
                        extractor.advance();

                } else if (!sawInputEOS) {
                    LogUtils.a(tag, "inputBufferIndex, " + inputBufIndex);
                }
            } catch (Exception ignored) {
                LogUtils.a(tag, "getDecodeData异常");
                return false;
            }

            try {
                int outputBufIndex = codec.dequeueOutputBuffer(info, kTimeOutUs);

                // handle output
                if (outputBufIndex >= 0) {
                    final ByteBuffer buf = codecOutputBuffers[outputBufIndex];
                    // The info.size bytes are copied out before the buffer is released, because
                    // the codec may reuse a buffer once it is released.
                    final byte[] chunk = new byte[info.size];
                    buf.get(chunk); // Read the buffer all at once, 读完后，pos变为size
                    ((Buffer) buf).clear(); //为下一次的写入做准备。pos会变为0
                    codec.releaseOutputBuffer(outputBufIndex, false);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        sawOutputEOS = true;
                    }
                    // The time checks use presentationTimeUs, which is the time of the most
                    // recently queued input sample, not info's output time. Chunks are written
                    // only once that time reaches st. The break after a chunk past et leaves the
                    // loop early, but the close and resample steps below still run.
                    if (chunk.length > 0 && bufferedOutputStream != null) {
                        //截取指定时间内的音频
                        if (presentationTimeUs >= st) {
                            // Width is converted first so that convertChannels works on
                            // AppConfig.sampleBytes samples. For example, a 100-byte chunk of
                            // 1-byte mono becomes 200 bytes of 2-byte mono, then 400 bytes when
                            // AppConfig asks for 2-byte stereo.
                            byte[] data1 = convertBitWidth(sampleBytes, AppConfig.sampleBytes, chunk);
                            byte[] data2 = convertChannels(channels, AppConfig.channelCount, AppConfig.sampleBytes, data1);

                            try {
                                bufferedOutputStream.write(data2);
                            } catch (Exception e) {
                                LogUtils.a(tag, "输出解压音频数据异常");
                                return false;
                            }
                            if (presentationTimeUs > et)
                                break;
                        }
                    } else if (presentationTimeUs > et) {
                        break;
                    }
                } else if (outputBufIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                    // After this notice, the array fetched earlier no longer matches the codec's
                    // indices, so it is fetched again.
                    codecOutputBuffers = codec.getOutputBuffers();
                    LogUtils.a(tag, "MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED,[AudioDecoder]output buffers have changed.");
                } else if (outputBufIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    // Picks up the decoder's real output rate, channel count and width. For
                    // example, a decoder that reports 48000 when AppConfig.sampleRate differs
                    // sends the file through reencodeFile at the end.
                    outputFormat = codec.getOutputFormat();
                    if (outputFormat.containsKey("sample-rate")) {
                        sampleRate = outputFormat.getInteger("sample-rate");
                    }
                    if (outputFormat.containsKey("channel-count")) {
                        channels = outputFormat.getInteger("channel-count");
                    }
                    bitWidth = 0;
                    if (outputFormat.containsKey("bit-width"))
                        bitWidth = outputFormat.getInteger("bit-width");
                    sampleBytes = bitWidth / 8;
                    LogUtils.a(tag,
                            "MediaCodec.INFO_OUTPUT_FORMAT_CHANGED," +
                                    "[AudioDecoder]output format has changed to " + codec.getOutputFormat());
                } else {
                    LogUtils.a(tag, "[AudioDecoder] dequeueOutputBuffer returned " + outputBufIndex);
                }
                start = end;
            } catch (Exception ignored) {
                LogUtils.a(tag, "getDecodeData异常");
                return false;
            }
        }


        // release resource
        try {
            // The stream is closed before resampling so that every buffered byte is in the file
            // reencodeFile reads.
            if (bufferedOutputStream != null) {
                bufferedOutputStream.close();
            }
        } catch (IOException ignored) {
            LogUtils.a(tag, "关闭bufferedOutputStream异常");
            return false;
        }
        //将解码的文件重新进行封装
        if (sampleRate != AppConfig.sampleRate) {
            reencodeFile(sampleRate, outputFilePath);
        }
        if (codec != null) {
            codec.stop();
            codec.release();
        }
        if (extractor != null) {
            extractor.release();
        }
        return true;
    }

    /**
     * Converts between mono and stereo for 1- or 2-byte samples; any other width or channel pair
     * comes back unchanged. Mono to stereo copies each sample into both channels, so 2-byte [lo,
     * hi] becomes [lo, hi, lo, hi] and the array doubles in size.
     */
    private static byte[] convertChannels(int inChannels, int outChannels, int sampleSize, byte[] data) {
        if (inChannels == outChannels)
            return data;
        if (sampleSize != 1 && sampleSize != 2) {
            return data;
        }
        if (inChannels == 1) {
            if (outChannels == 2) {
                int dataLen = data.length;
                byte[] newData = new byte[dataLen * 2];
                if (sampleSize == 1) {
                    for (int i = 0; i < dataLen; i++) {
                        byte b = data[i];
                        newData[i * 2] = b;
                        newData[i * 2 + 1] = b;
                    }
                } else if (sampleSize == 2) {
                    for (int i = 0; i < dataLen; i += 2) {
                        byte b1 = data[i];
                        byte b2 = data[i + 1];
                        newData[i * 2] = b1;
                        newData[i * 2 + 1] = b2;
                        newData[i * 2 + 2] = b1;
                        newData[i * 2 + 3] = b2;
                    }
                }
                return newData;
            }
        } else if (inChannels == 2) {
            if (outChannels == 1) {
                int dataLen = data.length / 2;
                byte[] newData = new byte[dataLen];
                short a1, a2;
                byte[] bs;
                if (sampleSize == 1) {
                    for (int i = 0; i < dataLen; i += 2) {
                        a1 = data[i * 2];
                        a2 = data[i * 2 + 1];
                        newData[i] = (byte) ((short) (a1 + a2) >> 1);//平均值
                    }
                } else if (sampleSize == 2) {
                    // Each step reads one 4-byte stereo frame and writes one 2-byte mono sample
                    // mixed by mixSamplesToBytes. For 8 input bytes, dataLen is 4: i = 0 reads
                    // bytes 0 to 3 into 0 to 1, and i = 2 reads bytes 4 to 7 into 2 to 3.
                    for (int i = 0; i < dataLen; i += 2) {
                        bs = EvvitixFileUtils.mixSamplesToBytes(data[i * 2], data[i * 2 + 1],
                                data[i * 2 + 2], data[i * 2 + 3], AppConfig.enabled);
                        newData[i] = bs[0];
                        newData[i + 1] = bs[1];
                    }
                }
                return newData;
            }
        }
        return data;
    }

    /**
     * Converts between 1- and 2-byte samples; any other width pair is returned unchanged. Widening
     * multiplies each byte by 256 (64 becomes 16384) and splits it with shortToBytes. Narrowing
     * rebuilds each short with decodeSample and divides by 256, truncating toward zero, so 16384
     * becomes 64 and -300 becomes -1.
     */
    private static byte[] convertBitWidth(int inSampleSize, int outSampleSize, byte[] data) {
        if (inSampleSize == outSampleSize) {
            return data;
        }

        if (inSampleSize == 1) {
            if (outSampleSize == 2) {
                int len = data.length;
                byte[] newData = new byte[len * 2];
                byte[] bytes;
                for (int i = 0; i < len; i++) {
                    bytes = EvvitixFileUtils.shortToBytes((short) (data[i] * 256), AppConfig.enabled);
                    newData[i * 2] = bytes[0];
                    newData[i * 2 + 1] = bytes[1];
                }
                return newData;
            }
        } else if (inSampleSize == 2) {
            if (outSampleSize == 1) {
                int len = data.length / 2;
                short sh;
                byte[] newData = new byte[len];
                for (int i = 0; i < len; i++) {
                    sh = EvvitixFileUtils.decodeSample(data[i * 2], data[i * 2 + 1], AppConfig.enabled);
                    newData[i] = (byte) (sh / 256);
                }
                return newData;
            }
        }
        return data;
    }


    /**
     * Returns false if the source cannot be opened, if track 0 is not audio, or if the decoder
     * cannot be created or configured. Sample rate and channels default to 44100 and 1 when the
     * format lacks them. A missing mime stays empty and is rejected.
     */
    private boolean decodeFile(String path, String outputFilePath, int startMillisec, int endMillisec) {
        // init MediaExtractor
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(path);
        } catch (Exception ignored) {
            LogUtils.a(tag, "设置解码音频文件路径错误");
            return false;
        }

        // Check for audio channel
        MediaFormat format = extractor.getTrackFormat(0);
        int sampleRate = 44100;
        if (format.containsKey(MediaFormat.KEY_SAMPLE_RATE))
            sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);

        int channels = 1;
        if (format.containsKey(MediaFormat.KEY_CHANNEL_COUNT))
            channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        long duration = 0;
        if (format.containsKey(MediaFormat.KEY_DURATION))
            duration = format.getLong(MediaFormat.KEY_DURATION);
        String mime = "";
        if (format.containsKey(MediaFormat.KEY_MIME))
            mime = format.getString(MediaFormat.KEY_MIME);
        LogUtils.a("歌曲信息", "Track info: mime:" + mime + " 采样率sampleRate:" + sampleRate + " channels:" + channels + " duration:" + duration);

        if (TextUtils.isEmpty(mime) || !mime.startsWith("audio/")) {
            LogUtils.a(tag, "解码文件不是音频文件,mime:" + mime);
            return false;
        }

        //mp3需要修改此参数
        if (mime.equals("audio/ffmpeg")) {
            // Both the local mime and the format are rewritten, because the decoder is created
            // from the string but configured from the format.
            mime = "audio/mpeg";
            format.setString(MediaFormat.KEY_MIME, "audio/mpeg");
        }

        MediaCodec codec;
        try {
            codec = MediaCodec.createDecoderByType(mime);
            codec.configure(format, null, null, 0);
        } catch (Exception ignored) {
            LogUtils.a(tag, "解码器configure出错");
            return false;
        }

        return decodeTrackData(extractor, codec, outputFilePath, sampleRate, channels, startMillisec, endMillisec);
    }


    /**
     * Returns true only when the loop reached the end of output or passed the trim end and the
     * file was closed.
     */
    public boolean decode(String path, String outputFilePath, int startMillisec, int endMillisec) {
        LogUtils.a(tag, path + "=>" + outputFilePath);
        return decodeFile(path, outputFilePath, startMillisec, endMillisec);
    }


}
