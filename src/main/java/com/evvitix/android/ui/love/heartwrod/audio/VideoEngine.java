/*
 * Turns a list of image files into an H.264 MP4 and can then add a cropped AAC soundtrack to it.
 * exportVideo decodes and scales each image, makes a blurred background copy, and builds two
 * 160-entry alpha ramps. renderVideo then draws frames onto the encoder's input surface, with two
 * playback slots (A and B) taking turns so that each image fades in while the previous one fades
 * out. Encoded output is drained into a MediaMuxer after every frame. mergeAudioIntoVideo is a
 * separate later call that uses mp4parser to add the soundtrack and then deletes the temporary
 * video. Listener callbacks are posted through a Handler created on the constructing thread.
 */
package com.evvitix.android.ui.love.heartwrod.audio;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Surface;

import com.blankj.utilcode.util.LogUtils;
import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.FileDataSourceImpl;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AACTrackImpl;
import com.googlecode.mp4parser.authoring.tracks.CroppedTrack;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.ui.love.heartwrod.HeartwordLayoutRatio;
import com.evvitix.android.ui.love.heartwrod.audio.AudioFileInfo;
import com.evvitix.android.utils.BitmapUtils;
import com.evvitix.android.utils.EvvitixFileUtils;
import com.evvitix.android.utils.colors.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 导出视频
 * 拼接图片、音频
 */
public class VideoEngine {
    /**
     * Fixed output width. It is static, so every instance shares it along with videoHeight.
     */
    private static int videoWidth = 640;// 视频宽度
    /**
     * Set by each constructor from the layout ratio. Because it is static, the most recently
     * constructed instance decides the height for all of them.
     */
    private static int videoHeight = 0;// 视频高度

    /**
     * 帧间渐变时间
     */
    private int fadeSteps = 80;
    /**
     * fadeSteps * fadeMultiplier gives 80 * 2 = 160 frames, the length of one image's full fade-in
     * and fade-out ramp.
     */
    private double fadeMultiplier = 2;
    /**
     * Divided by 16 to get the number of hold frames inserted at the peak of each ramp. With 0, no
     * hold frames are added.
     */
    private int paddingFrames = 0;// 静态图片停留的时间

    /**
     * Encoder, muxer, input surface, track index and buffer info are created by prepareEncoder,
     * used by drainEncoder, and released by releaseEncoder.
     */
    private MediaCodec encoder;
    private MediaMuxer muxer;
    private Surface inputSurface;
    private int trackIndex;
    /**
     * Stays false until the encoder reports its output format, because the muxer can only be
     * started after its track has been added.
     */
    private boolean muxerStarted;
    private MediaCodec.BufferInfo bufferInfo;
    
    /**
     * Off-screen frame that both slots composite into before it is copied onto the encoder
     * surface.
     */
    private Bitmap frameBitmap;
    private Canvas frameCanvas;
    
    private Paint paint;

    /**
     * Scaled foreground images. thumbnails holds the blurred background for the same index, so the
     * two lists must stay the same length.
     */
    List<Bitmap> bitmaps;
    private List<Bitmap> thumbnails;
    /**
     * Foreground alpha for each ramp step. offsets holds the background alpha at the same step,
     * and both are indexed by a slot's alpha index.
     */
    List<Integer> alphas;
    private List<Integer> offsets;
    private File tempVideoFile;
    
    /**
     * Volatile so that a cancel() from another thread is seen at the render loop's next iteration
     * check.
     */
    private volatile boolean running;
    ExportListener listener;

    /**
     * Slot state: an alpha index of -1 means the slot starts on the next frame (incremented to 0),
     * and -2 means the slot is idle. Slot A starts on image 0, and slot B starts idle.
     */
    int alphaIndexA = -1;
    int imageIndexA = 0;
    int alphaIndexB = -2;
    int imageIndexB = -1;
    /**
     * Created in the constructor, so listener notifications run on that thread's Looper. A Handler
     * built this way needs a thread that has a Looper.
     */
    private Handler handler;
    
    public interface ExportListener {
    	
    	public void onProgress(int type, int what, String log);
    	
    }

    public VideoEngine() {
        // For example, a ratio of 1.5 gives a height of 960 for the 640-pixel width.
        videoHeight = (int) (HeartwordLayoutRatio.getRatio() * videoWidth);
        handler = new Handler();
        initPaint();
    }

    private void drawCenteredBitmap(Canvas canvas, int alpha, Bitmap bitmap) {
        // Centers the bitmap. A 640x360 image in a 640x960 frame is drawn at left 0, top 300.
        float left = (videoWidth - bitmap.getWidth()) * 1f / 2;
        float top = (videoHeight - bitmap.getHeight()) * 1f / 2;
        paint.setAlpha(alpha);
        canvas.drawBitmap(bitmap, left, top, paint);
    }

    /**
     * 绘制背景图片
     * @param canvas 画布
     * @param dist 背景透明度
     * @param bitmap 背景图片
     */
    private void drawScaledBitmap(Canvas canvas, int dist, Bitmap bitmap) {
    	
    	if(canvas == null) {
    		return;
    	}
    	
        // Returns without drawing once recycle() has cleared the lists.
        if (thumbnails == null || thumbnails.size() == 0 || bitmaps == null || bitmaps.size() == 0) {
            return;
        }
        
        // 渐变
        paint.setAlpha(dist);

        // Stretches the whole source bitmap over the whole canvas. The thumbnails already have the
        // frame's aspect ratio, so they are not distorted.
        canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), paint);
        
    }

    /**
     * 生成视频
     * @param videoFile 输出文件
     * @return 视频地址
     */
	private String renderVideo(File videoFile) {
		if(listener != null) {
			// The start notice is posted before the encoder exists, so it arrives even if
			// preparation fails.
			handler.post(new StartNotifier(this));
		}
    	
        try {
            prepareEncoder(videoFile);// 初始化编码器

            LogUtils.a("VideoEngineTAG", "正在导出视频...");

            running = true;
            
            while (true) {

            	// After cancel(), the stream is still ended properly so the muxer can finish the
            	// file before the finally block releases everything.
            	if(!running) {
            		drainEncoder(true);
            		return tempVideoFile.getPath();
            	}
            	
                // The surface canvas is locked every iteration, and the finally block posts it
                // even on the final break.
                Canvas canvas = inputSurface.lockCanvas(null);
                
                try {

                	// A new transparent bitmap per frame means nothing from the previous frame
                	// carries over.
                	frameBitmap = Bitmap.createBitmap(videoWidth, videoHeight, Bitmap.Config.ARGB_8888);
                    frameCanvas = new Canvas(frameBitmap);
                    
		            // Ends once the slot holding the last image has gone idle while holding the
		            // newer index. With two images, A plays 0 over frames 0-159, B plays 1 over
		            // frames 80-239, and B turns idle on frame 240, which triggers the break on
		            // the following pass.
		            if((imageIndexB > imageIndexA && alphaIndexB == -2 && imageIndexB == bitmaps.size() - 1) 
		            		|| (imageIndexA > imageIndexB && alphaIndexA == -2 && imageIndexA == bitmaps.size() - 1)) {
		            	break;
		            }
		
		            // The slot holding the lower image index is processed and drawn first, so the
		            // newer image is always painted on top of the older one.
		            if (imageIndexA < imageIndexB) {
		
		                if (alphaIndexA != -2) {
		                    alphaIndexA++;
		                    if (alphaIndexA >= alphas.size()) {
		                        alphaIndexA = -2;
		                    } else {
		                        // At step 80 of 160 (the peak, where fading out begins), the other
		                        // slot is armed with the next image. Because B is handled after A
		                        // in this branch, B's first frame lands in this same frame.
		                        if (alphaIndexA == alphas.size() / 2 * 1) {// A 进行到一半时开始处理 B
		                            if (imageIndexA + 1 < bitmaps.size()) {
		                                imageIndexB = imageIndexA + 1;
		                                alphaIndexB = -1;
		                            } else {
		                                // There is no next image, so the other slot stays idle and
		                                // the end check at the top of the loop can fire.
		                                alphaIndexB = -2;
		                            }
		                        }
		                        if (imageIndexA < bitmaps.size()) {
		                            // The background is drawn before the foreground, so the sharp
		                            // image sits over its own blurred copy.
		                            drawScaledBitmap(frameCanvas, offsets.get(alphaIndexA), thumbnails.get(imageIndexA));
		                            drawCenteredBitmap(frameCanvas, alphas.get(alphaIndexA), bitmaps.get(imageIndexA));
		                        }
		                    }
		                }
		
		                if (alphaIndexB != -2) {
		                    alphaIndexB++;
		                    if (alphaIndexB >= alphas.size()) {
		                        alphaIndexB = -2;
		                    } else {
		                        if (alphaIndexB == alphas.size() / 2 * 1) {
		                            if (imageIndexB + 1 < bitmaps.size()) {
		                                imageIndexA = imageIndexB + 1;
		                                alphaIndexA = -1;
		                            } else {
		                                alphaIndexA = -2;
		                            }
		                        }
		                        if (imageIndexB < bitmaps.size()) {
		                            drawScaledBitmap(frameCanvas, offsets.get(alphaIndexB), thumbnails.get(imageIndexB));
		                            drawCenteredBitmap(frameCanvas, alphas.get(alphaIndexB), bitmaps.get(imageIndexB));
		                        }
		                    }
		                }
		            } else {
		                // Same logic as above with the slots swapped, so B is drawn under A. When
		                // A arms B here, B's first frame appears one frame later.
		                if (alphaIndexB != -2) {
		                    alphaIndexB++;
		                    if (alphaIndexB >= alphas.size()) {
		                        alphaIndexB = -2;
		                    } else {
		                        if (alphaIndexB == alphas.size() / 2 * 1) {
		                            if (imageIndexB + 1 < bitmaps.size()) {
		                                imageIndexA = imageIndexB + 1;
		                                alphaIndexA = -1;
		                            } else {
		                                alphaIndexA = -2;
		                            }
		                        }
		                        if (imageIndexB < bitmaps.size()) {
		                            drawScaledBitmap(frameCanvas, offsets.get(alphaIndexB), thumbnails.get(imageIndexB));
		                            drawCenteredBitmap(frameCanvas, alphas.get(alphaIndexB), bitmaps.get(imageIndexB));
		                        }
		                    }
		                }
		                if (alphaIndexA != -2) {
		                    alphaIndexA++;
		                    if (alphaIndexA >= alphas.size()) {
		                        alphaIndexA = -2;
		                    } else {
		                        if (alphaIndexA == alphas.size() / 2 * 1) {
		                            if (imageIndexA + 1 < bitmaps.size()) {
		                                imageIndexB = imageIndexA + 1;
		                                alphaIndexB = -1;
		                            } else {
		                                alphaIndexB = -2;
		                            }
		                        }
		                        if (imageIndexA < bitmaps.size()) {
		                            drawScaledBitmap(frameCanvas, offsets.get(alphaIndexA), thumbnails.get(imageIndexA));
		                            drawCenteredBitmap(frameCanvas, alphas.get(alphaIndexA), bitmaps.get(imageIndexA));
		                        }
		                    }
		                }
		            }
		            
		            // frameBitmap is exactly the video size, so it lands at offset 0 at full
		            // opacity.
		            drawCenteredBitmap(canvas, 255, frameBitmap);
                    
                } finally {
                    inputSurface.unlockCanvasAndPost(canvas);
                }
                
                // Draining without ending the stream returns as soon as the encoder has no output
                // ready, keeping the loop going one frame at a time.
                drainEncoder(false);
                
            }

            // 最后一张图片播放完毕
            drainEncoder(true);
            // Returns the temporary file's path. In exportVideo this is the same file that was
            // passed in as videoFile.
            return tempVideoFile.getPath();

        } catch (IOException e) {
        	EvvitixFileUtils.ignoreException(e);
            // IOException is wrapped in a RuntimeException. exportVideo catches it and reports it
            // through ErrorNotifier.
            throw new RuntimeException(e);
        }finally {
            // Runs on every exit, including cancel and errors, so the encoder is released and all
            // bitmaps are recycled after each render.
            releaseEncoder();
            recycle();
        }
    }
    
    private void prepareEncoder(File outputFile) throws IOException {
        bufferInfo = new MediaCodec.BufferInfo();
        MediaFormat format =
                MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, videoWidth, videoHeight);
        // The surface color format makes the encoder take its frames from createInputSurface
        // rather than from byte buffers.
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        int bitRate = 6400000;// 码率
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, 115);// 帧率
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 5);
        encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
        encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        // MediaCodec requires the input surface to be created after configure and before start.
        inputSurface = encoder.createInputSurface();
        encoder.start();
        muxer = new MediaMuxer(outputFile.toString(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        // The real track is added later, when drainEncoder sees INFO_OUTPUT_FORMAT_CHANGED.
        trackIndex = -1;
        muxerStarted = false;
    }

    /**
     * Moves the encoded output into the muxer. With endOfStream false, it returns once a dequeue
     * times out after 10 ms. With true, it signals end of input and keeps looping until a buffer
     * carries the end-of-stream flag.
     */
    private void drainEncoder(boolean endOfStream) {
        final int TIMEOUT_USEC = 10000;

        if (endOfStream) {
            encoder.signalEndOfInputStream();
        }

        ByteBuffer[] encoderOutputBuffers = encoder.getOutputBuffers();
        int encoderStatus;
        while (true) {
            encoderStatus = encoder.dequeueOutputBuffer(bufferInfo, TIMEOUT_USEC);
            if (encoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (!endOfStream) {
                    break;
                }
            } else if (encoderStatus == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                encoderOutputBuffers = encoder.getOutputBuffers();
            } else if (encoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                if (muxerStarted) {
                    throw new RuntimeException("format changed twice");
                }
                MediaFormat newFormat = encoder.getOutputFormat();
                trackIndex = muxer.addTrack(newFormat);
                muxer.start();
                muxerStarted = true;
            } else if (encoderStatus < 0) {
                // 忽略其它状态
            } else {
                ByteBuffer encodedData = encoderOutputBuffers[encoderStatus];
                if (encodedData == null) {
                    throw new RuntimeException("encoderOutputBuffer " + encoderStatus + " was null");
                }
                // Codec config data already reaches the muxer through the output format, so the
                // size is zeroed and the buffer is released without being written.
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    bufferInfo.size = 0;
                }
                if (bufferInfo.size != 0) {
                    if (!muxerStarted) {
                        throw new RuntimeException("muxer hasn't started");
                    }
                    encodedData.position(bufferInfo.offset);
                    encodedData.limit(bufferInfo.offset + bufferInfo.size);
                    muxer.writeSampleData(trackIndex, encodedData, bufferInfo);
                }
                encoder.releaseOutputBuffer(encoderStatus, false);
                // Only this flag ends an end-of-stream drain. Try-again results keep looping in
                // that mode.
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    break;
                }
            }
        }
        
        // Skipped after cancel(), because running is false by then.
        if(listener != null && running) {
        	handler.post(new ProgressNotifier(this, endOfStream));
        }
    }
    

    private void initPaint() {
        // Antialiasing and bitmap filtering smooth the edges and the scaling when images are drawn
        // with alpha.
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setFilterBitmap(true);
    }

    /**
     * 对现有视频叠加音频
     * @param videoPath 视频路径
     * @param voicePath 音频路径
     * @return 合成后的视频路径，失败返回 null
     */
    public String mergeAudioIntoVideo(String videoPath, String voicePath) {
    	
    	// Stays null until the output name is built, and the catch block uses that to decide
    	// whether to clean up and notify.
    	String mMergeVideoPath = null;
        try {

            File voiceFile = new File(voicePath);
            String name = voiceFile.getName();

            // The name is taken from "voice_" up to the last dot, so "rec_voice_12.aac" gives
            // "wvideo_voice_12.mp4". If the name has no "voice_", substring throws and the catch
            // block returns null.
            mMergeVideoPath = EvvitixFileUtils.getVideoFile("wvideo_" + name.substring(name.indexOf("voice_"), voiceFile.getName().lastIndexOf(".")) + ".mp4").getPath();

            Movie movie = MovieCreator.build(videoPath);// 源视频文件解析
            // The audio is read from the path returned by EvvitixFileUtils.getVoiceMusicPath, not
            // from voicePath itself.
            Track aacTrack = new AACTrackImpl(new FileDataSourceImpl((String)EvvitixFileUtils.getVoiceMusicPath(voicePath, false)));//定义背景音乐文件
            long durations[] = aacTrack.getSampleDurations();//将背景音乐的字节码读取出来
            int count = 0;
            long duration = 0;
            int length = AudioFileInfo.getDuration(videoPath);// 视频总时长

            // Adds up sample durations until the total reaches length * AppConfig.sampleRate. With
            // every duration 1024 and a threshold of 5000, the sums are 1024, 2048, 3072, 4096,
            // 5120, so the loop breaks at count 4. If the threshold is never reached, count ends
            // equal to the number of samples.
            for (count = 0; count < durations.length; count++) {
                LogUtils.a("VideoEngineTAG", "length = " + durations.length + " , sampleSize = " + aacTrack.getSamples().size() + " , position = " + count + " , sum = " + duration);
                duration += durations[count];

                if (duration >= length * AppConfig.sampleRate) {// 音频累计时长达到视频时长
                    break;
                }
            }
            
            LogUtils.a("mVideoEngineTAG", "开始裁剪背景音乐，视频总长度为：" + length + " , position = " + count);
            
            // CroppedTrack keeps samples from 0 up to, but not including, count. In the example
            // above, that keeps 4 samples, which together fall short of the video length.
            aacTrack = new CroppedTrack(aacTrack, 0, count);//对背景音乐字节码进行裁剪
            movie.addTrack(aacTrack);//添加背景音乐字节码


            // Builds a new MP4 container holding the source video tracks plus the cropped audio.
            Container out = new DefaultMp4Builder().build(movie); //根据以上配置，开始合成视频

            FileOutputStream fos = new FileOutputStream(mMergeVideoPath);//视频合成后存放的路径
            out.writeContainer(fos.getChannel());//开始写入视频
            fos.close();

            return mMergeVideoPath;

        } catch (Exception e) {
        	
        	EvvitixFileUtils.ignoreException(e);
        	
            LogUtils.a("VideoEngineTAG", "音频合成异常", e);

            // Deletes a partly written output, and only notifies the listener when an output path
            // had been built.
            if (!TextUtils.isEmpty(mMergeVideoPath)) {
                File file = new File(mMergeVideoPath);
                if (file.exists()) {
                    file.delete();
                }
                
                if(listener != null) {
                	handler.post(new ExceptionNotifier(this, e));
                }
            }
            e.printStackTrace();
        }finally {
        	// Requires that exportVideo has already set tempVideoFile on this instance. The
        	// temporary video is deleted whether the merge succeeds or fails.
        	tempVideoFile.delete();
        }
        
        return null;
    }

    private void releaseEncoder() {
        // Encoder, surface and muxer are each released at most once and then set to null, so a
        // later render starts from a fresh prepareEncoder.
        LogUtils.a("VideoEngineTAG", "releaseEncoder()");
        if (encoder != null) {
            encoder.stop();
            encoder.release();
            encoder = null;
        }
        if (inputSurface != null) {
        	inputSurface.release();
        	inputSurface = null;
        }
        if (muxer != null) {
            muxer.stop();
            muxer.release();
            muxer = null;
        }
    }

    /**
     * Names the temporary file from voicePath, scales and blurs every image, builds the ramps,
     * resets both slots and renders. Returns the temporary video path, or null for an empty list
     * or any exception. A voicePath without "voice_" throws before the try block.
     */
    public String exportVideo(List<String> groups, String voicePath) {
    	
        File voiceFile = new File(voicePath);
        String name = voiceFile.getName();
        tempVideoFile = EvvitixFileUtils.getVideoTempFile("wen_video_" + name.substring(name.indexOf("voice_"), voiceFile.getName().lastIndexOf(".")) + "_temp.mp4");
        
        LogUtils.a("VideoEngineTAG", "executeExport --> voicePath = "+voicePath+" , mTempVideoPath = " + tempVideoFile);
        
        if(listener != null) {
        	handler.post(new InitNotifier(this));
        }

        try {

            // An empty or null list is reported through NullPathNotifier and renders nothing.
            if (groups == null || groups.size() == 0) {
            	if(listener != null) {
            		handler.post(new NullPathNotifier(this));
            	}
                return null;
            }

            double imageRatio;
            Bitmap bitmap0;// 原始图片
            Bitmap bitmap1;// 合适比例后的图片
            
            bitmaps = new ArrayList<>();
            thumbnails = new ArrayList<>();
            for (String path : groups) {
                bitmap0 = BitmapUtils.decodeFile(path);

                // The smaller of the width and height ratios decides the scaling, so the whole
                // image fits inside the frame whatever its own shape.
                imageRatio = videoWidth * 1.d / bitmap0.getWidth();
                double ratio = videoHeight * 1.d / bitmap0.getHeight();

                // A 1280x720 image in a 640x960 frame gives 0.5 against 1.33, so it is scaled to
                // width 640.
                if (imageRatio < ratio) {
                    bitmap1 = BitmapUtils.scaleToWidth(bitmap0, videoWidth);
                } else {
                    bitmap1 = BitmapUtils.scaleToHeight(bitmap0, videoHeight);
                }

                // Reduces the image to an eighth of the frame size (80 pixels wide) before
                // blurring it.
                Bitmap thumblir = ThumbnailUtils.extractThumbnail(bitmap1, videoWidth / 8, videoHeight / 8);// 为了降低质量进行裁剪

                Bitmap thumb = BitmapUtils.blurBitmap(MyApp.instance, thumblir, -80);// 背景图使用模糊
                

                LogUtils.a("VideoEngineTAG", "PicPath = " + path + " , " + bitmap1.getByteCount() / 1024 + "KB=>" + thumb.getByteCount() / 1024 + "KB");
                thumbnails.add(thumb);
                bitmaps.add(bitmap1);
            }

            alphas = new ArrayList<>();
            // 160 frames per ramp. Each half has 80 steps at 255/80 = 3.1875 apart, rising from 0
            // to 251.
            int totalFrames = (int) (fadeSteps * fadeMultiplier);// 转场时长
            double per = 255.0 / (totalFrames / 2);
            List<Integer> small = new ArrayList<>();
            for (int p = 0; p < totalFrames / 2; p++) {// 转场
                small.add((int) (p * per));

            }
            alphas.addAll(small);
            // With paddingFrames at 0, this adds nothing, so the ramp goes straight from 251 back
            // down to 0.
            for (int p = 0; p < paddingFrames / 16; p++) {// 停留时长
                alphas.add(small.get(small.size() - 1));
            }
            Collections.reverse(small);
            alphas.addAll(small);

            // The background ramp peaks lower, at 79 * 1.875, which is 148 after truncation, so
            // the blur stays partly transparent. Both lists still have the same length as alphas.
            per = 150.0 / (totalFrames / 2);
            small = new ArrayList<>();
            for (int p = 0; p < totalFrames / 2; p++) {// 背景透明度
                small.add((int) (p * per));
            }
            offsets = new ArrayList<>();
            offsets.addAll(small);
            for (int p = 0; p < paddingFrames / 16; p++) {
                offsets.add(small.get(small.size() - 1));
            }
            Collections.reverse(small);
            offsets.addAll(small);

            // Resets both slots, since they keep their values from any earlier render on this
            // instance.
            alphaIndexA = -1;
            imageIndexA = 0;

            alphaIndexB = -2;
            imageIndexB = -1;

            return renderVideo(tempVideoFile);
            
        } catch (Exception e) {
        	// Also catches RuntimeExceptions from renderVideo and drainEncoder, so failures reach
        	// the listener through ErrorNotifier and the method returns null.
        	EvvitixFileUtils.ignoreException(e);
        	
        	if(listener != null) {
        		handler.post(new ErrorNotifier(this, e));
        	}
        	
        }
        return null;
    }

    /**
     * Only clears the flag. The render loop notices it at its next iteration, ends the stream and
     * releases everything, while this call deletes the temporary file straight away.
     */
    public void cancel() {
        LogUtils.a("VideoEngineTAG", "cancel()");
        running = false;
    	
        if(tempVideoFile != null && tempVideoFile.exists()) {
        	tempVideoFile.delete();
        }
    }

    public void setListener(ExportListener listener) {
        this.listener = listener;
    }

    /**
     * Reflects only the running flag, which renderVideo sets and cancel() clears.
     */
    public boolean isIdle() {
        return !running;
    }
    
    /**
     * Recycles every image and background bitmap and drops all four lists. The draw guards then
     * see null lists, and exportVideo must rebuild them before rendering again.
     */
    public void recycle() {
    	LogUtils.a("VideoEngineTAG", "recyle()");
        if (bitmaps != null) {
            for (Bitmap bitmap : bitmaps) {
                bitmap.recycle();
            }
            bitmaps.clear();
            bitmaps = null;
        }
        if (thumbnails != null) {
            for (Bitmap bitmap : thumbnails) {
                bitmap.recycle();
            }
            thumbnails.clear();
            thumbnails = null;
        }
        if (alphas != null) {
            alphas.clear();
            alphas = null;
        }
        if (offsets != null) {
        	offsets.clear();
        	offsets = null;
        }
        // Suggests collection after releasing large bitmaps. The render loop calls this from its
        // finally block once it has stopped using the lists.
        System.gc();
    }
}
