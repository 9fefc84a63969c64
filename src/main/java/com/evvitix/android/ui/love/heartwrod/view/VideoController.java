/*
 * Custom view that plays a slideshow of image pages with a voice track and optional background
 * music, and lets callers jump to, reorder and remove pages. loadFrames decodes each image into a
 * page bitmap fitted to the view plus a dimmed low-resolution backdrop, and builds per-redraw
 * alpha curves. play sets the playing state, starts audio and invalidates. onDraw then calls
 * drawFrame, which advances the cross-fade by one step and invalidates again while playing. In the
 * stopped state onDraw instead shows the current page statically. Progress and state changes reach
 * the DragStateListener, partly posted through the handler created in initView.
 */
package com.evvitix.android.ui.love.heartwrod.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.AudioFormat;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.ui.love.heartwrod.audio.AudioParam;
import com.evvitix.android.ui.love.heartwrod.audio.AudioPlayer;
import com.evvitix.android.ui.love.heartwrod.drag.DragStateListener;
import com.evvitix.android.ui.love.heartwrod.drag.FinishListener;
import com.evvitix.android.ui.love.heartwrod.audio.AudioFileInfo;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.BitmapUtils;
import com.evvitix.android.utils.EvvitixFileUtils;
import com.evvitix.android.utils.colors.AppConfig;
import com.evvitix.android.utils.colors.ThrowableUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VideoController extends View {

    private final String logTag = "VIDEO_CONTROLLER_TAG";
    /**
     * Page bitmaps scaled to fit the view; index-aligned with blurredFrames, which moveFrame and
     * removePage change in step.
     */
    List<Bitmap> frames;
    private List<Bitmap> blurredFrames;

    /**
     * Alpha for each drawn step of one page's cycle (fade in, hold, fade out), built in
     * loadFrames; blurAlphas has the backdrop's curve with the same length, so both share one
     * index.
     */
    List<Integer> frameAlphas;
    private List<Integer> blurAlphas;

    private int frameCount = 150;


    private double durationFactor = 3;

    private AudioFileInfo backgroundMusicPlayer;

    private boolean ready = false;

    /**
     * Slot state: an index of -2 marks the slot idle, -1 means it starts on the next drawFrame
     * (incremented to 0), and 0 or more is the position in the alpha curves. The page fields name
     * the page each slot shows.
     */
    int leftFrameIndex = -1;
    int leftPage = 0;
    int rightFrameIndex = -2;
    int rightPage = -1;

    private Handler handler;

    private Paint paint;

    private float radius = 0;

    private float cornerRadiusDp = 5;

    private int viewWidth;

    private int viewHeight;




    private FinishListener onPlayerReadyCompleteListener;


    private AudioPlayer audioPlayer;


    /**
     * Divided by 16 in loadFrames to give the number of hold entries in the curves: 1000 / 16 =
     * 62.
     */
    private int holdLength = 1000;


    /**
     * Only playing and paused animate in onDraw; stopped draws currentPage statically, and
     * released draws nothing.
     */
    private final int statePlaying = 1;
    private final int statePaused = 2;
    private final int stateStopped = 3;
    private final int stateReleased = 4;
    private int state = stateStopped;


    /**
     * Cleared once the ready listener has been called from onLayout, so the listener fires at most
     * once.
     */
    private boolean needsInit = true;

    int selectedPage = -1;
    private int currentPage = 0;

    private boolean canPlayBackgroundMusic = true;

    DragStateListener stateListener;

    private long leftFrameStartTime;

    private long rightFrameStartTime;

    private long countStartTime;

    public VideoController(Context context) {
        super(context);

        initView();
    }

    public VideoController(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    /**
     * Two slots (left/right) cross-fade consecutive pages: when one slot reaches 51% of its
     * alpha curve, the other slot starts on the next page.
     */
    private void drawFrame(Canvas canvas) {

        // Stops once the slot holding the last page has finished its curve and gone idle after the
        // other slot's lower page. For example, with 2 pages the right slot shows page 1, reaches
        // the end and turns -2, and the next call stops.
        if (rightPage > leftPage && rightFrameIndex == -2 && rightPage == frames.size() - 1) {

            stop();
        } else {

            if (leftPage > rightPage && leftFrameIndex == -2 && leftPage == frames.size() - 1) {

                stop();
            } else {

                // Each active slot advances one entry per call, so a page's full cycle takes
                // frameAlphas.size() redraws (512 with the defaults).
                if (leftFrameIndex != -2) {

                    leftFrameIndex++;

                    if (leftFrameIndex == 0) {

                        leftFrameStartTime = System.currentTimeMillis();
                    }

                    if (leftFrameIndex >= frameAlphas.size()) {

                        LogUtils.a("第" + (leftPage + 1) + "张绘制用时："
                                + (System.currentTimeMillis() - leftFrameStartTime) + "毫秒，共" + leftFrameIndex + "帧");
                        leftFrameIndex = -2;
                    } else {
                        // Hand-off point at 51% of the curve: (int)(512 / 100 × 51) = 261. This
                        // falls in the hold section (entries 225 to 286), so the next page begins
                        // fading in while this one is still at peak alpha.
                        int cutX = (int) (1.0 * frameAlphas.size() / 100 * 51);

                        if (leftFrameIndex == cutX) {

                            if (leftPage + 1 < frames.size()) {


                                // The right slot is processed later in this same call, so -1
                                // becomes 0 and it draws its first entry immediately. With no next
                                // page the right slot stays idle, which lets the stop check fire.
                                rightPage = leftPage + 1;
                                rightFrameIndex = -1;
                            } else {

                                rightFrameIndex = -2;
                            }
                        }

                        if (leftPage < frames.size()) {

                            // Backdrop first, then the centered page over it, each at its own
                            // curve's alpha for the same step.
                            drawStretchedFrame(canvas, blurAlphas.get(leftFrameIndex), blurredFrames.get(leftPage));
                            drawCenteredFrame(canvas, frameAlphas.get(leftFrameIndex), frames.get(leftPage));
                        }
                    }

                }


                if (rightFrameIndex != -2) {

                    rightFrameIndex++;
                    if (rightFrameIndex == 0) {

                        rightFrameStartTime = System.currentTimeMillis();
                    }
                    if (rightFrameIndex >= frameAlphas.size()) {

                        LogUtils.a("第" + (rightPage + 1) + "张绘制用时："
                                + (System.currentTimeMillis() - rightFrameStartTime) + "毫秒，共" + rightFrameIndex + "帧");

                        rightFrameIndex = -2;
                    } else {

                        int cutX = (int) (1.0 * frameAlphas.size() / 100 * 51);

                        if (rightFrameIndex == cutX) {

                            // The left slot was already processed in this call, so the new left
                            // page starts on the next redraw.
                            if (rightPage + 1 < frames.size()) {
                                leftPage = rightPage + 1;
                                leftFrameIndex = -1;
                            } else {

                                leftFrameIndex = -2;
                            }
                        }

                        if (rightPage < frames.size()) {

                            drawStretchedFrame(canvas, blurAlphas.get(rightFrameIndex), blurredFrames.get(rightPage));
                            drawCenteredFrame(canvas, frameAlphas.get(rightFrameIndex), frames.get(rightPage));
                        }
                    }

                }


                // The listener receives the sum of both slot indices on every step, posted through
                // the handler.
                if (stateListener != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            stateListener.onDragMove(leftFrameIndex + rightFrameIndex);
                        }
                    });
                }

                // Re-invalidating only while playing keeps the redraw loop alive; pause or stop
                // breaks it.
                if (isPlaying()) {
                    postInvalidate();
                }
            }
        }
    }

    /**
     * Draws the frame at its own size, centered; loadFrames scales pages to fit, so the offsets
     * are non-negative. For example, 1080×810 in a 1080×1920 view is drawn at top 555. Unless the
     * view is released, each call also posts onDragStart(leftPage + rightPage).
     */
    private void drawCenteredFrame(Canvas canvas, int frameAlpha, Bitmap frame) {

        if (null == canvas) {

            return;
        }
        if (null == blurredFrames || blurredFrames.size() == 0) {

            return;
        }

        if (frames == null || frames.size() == 0) {

            return;
        }


        if (state != stateReleased && stateListener != null) {

            handler.post(new Runnable() {
                @Override
                public void run() {

                    stateListener.onDragStart(leftPage + rightPage);

                }
            });

        }

        float drawLeft = 1.0f * (viewWidth - frame.getWidth()) / 2;
        float drawTop = 1.0f * (viewHeight - frame.getHeight()) / 2;

        paint.setAlpha(frameAlpha);

        canvas.drawBitmap(frame, drawLeft, drawTop, paint);


    }

    /**
     * Stopped-state drawing: the current page over its backdrop, the backdrop at alpha 150 and the
     * page fully opaque.
     */
    private void drawSelectedPage(Canvas canvas) {
        if (null == blurredFrames || blurredFrames.size() == 0) {

            return;
        }

        if (frames == null || frames.size() == 0) {

            return;
        }



            drawStretchedFrame(canvas, 150, blurredFrames.get(currentPage));
            drawCenteredFrame(canvas, 255, frames.get(currentPage));
    }

    /**
     * Stretches the whole bitmap over the full canvas, ignoring aspect ratio; used to blow the
     * low-resolution backdrop up to view size.
     */
    private void drawStretchedFrame(Canvas canvas, int frameAlpha, Bitmap frame) {
        if (null == canvas) {

            return;
        }
        if (null == blurredFrames || blurredFrames.size() == 0) {

            return;
        }

        if (frames == null || frames.size() == 0) {

            return;
        }


        paint.setAlpha(frameAlpha);
        canvas.drawBitmap(frame, new Rect(0, 0, frame.getWidth(), frame.getHeight()), new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), paint);

    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    /**
     * Rewinds without drawing: the left slot is armed on page 0, the right slot is idle, and the
     * voice track is stopped and prepared again. When no frames are loaded it returns early and
     * leaves the audio untouched as well.
     */
    private void resetPlayback() {

        if (null == frames || frames.size() == 0) {

            return;
        }
        state = stateStopped;
        leftFrameIndex = -1;
        leftPage = 0;

        rightFrameIndex = -2;
        rightPage = -1;

        selectedPage = -1;
        currentPage = 0;

        audioPlayer.stop();
        audioPlayer.prepare();
    }

    /**
     * On the first call it creates the handler (bound to the calling thread's Looper) and the
     * voice player. Later calls only stop the existing voice and background players. The corner
     * radius and paint are set again on every call.
     */
    public void initView() {

        LogUtils.a(logTag,"initView");
        if (audioPlayer == null) {

            handler = new Handler();

            audioPlayer = new AudioPlayer(handler);

            audioPlayer.setAudioParam(getAudioParam());
        } else {

            audioPlayer.stop();
        }

        if (backgroundMusicPlayer == null) {

            backgroundMusicPlayer = new AudioFileInfo(MyApp.instance);
        } else {

            backgroundMusicPlayer.stop();
        }

        radius = AppUtils.dpToPx(getContext(), cornerRadiusDp);

        initPaint();

    }

    public void seekToPage(int page) {
        // Pausing first breaks the redraw loop; setPage then switches to the stopped state.
        pause();

        setPage(page,true);

    }

    /**
     * Moves one page by adjacent swaps, keeping the others' order. For example, [A,B,C,D] with old
     * 1 and new 3 becomes [A,C,B,D] and then [A,C,D,B]. Both lists are swapped identically so they
     * stay aligned.
     */
    public void moveFrame(int oldPage, int newPage) {

        int i;

        if (oldPage < newPage) {

            for (i = oldPage; i < newPage; i++) {

                Collections.swap(frames, i, i + 1);
                Collections.swap(blurredFrames, i, i + 1);

            }
        } else {

            for (i = oldPage; i > newPage; i--) {

                Collections.swap(frames, i, i - 1);
                Collections.swap(blurredFrames, i, i - 1);
            }

        }

        setPage(newPage, false);


    }


    /**
     * 切换至某页
     *
     * @param page 页数
     */
    public void setPage(int page, boolean isSeek) {

        // Pages past the end are ignored.
        if (page >= frames.size()) {

            return;
        }
        // The stopped state makes onDraw show currentPage through drawSelectedPage. Because
        // leftFrameIndex is set to 0 rather than -1, a later play begins at entry 1 of the curve.
        state = stateStopped;
        currentPage = page;

        leftPage = page;
        leftFrameIndex = 0;

        rightPage = 0;
        rightFrameIndex = -2;

        selectedPage = page;

        if (stateListener != null ) {
            handler.post(new Runnable() {
                @Override
                public void run() {

                    stateListener.onDragStart(page);
                }
            });
        }

        // Audio positions are proportional to the page: page 2 gives 8 for the voice player and
        // 8000 for background music.
        audioPlayer.seekTo(page * 4);
        backgroundMusicPlayer.seekTo(page * 4 * 1000);
        postInvalidate();
    }

    public void loadFrames(List<String> framesPath, String voicePath, DragStateListener stateListener) {

        try {

            if (isPlaying()) {

                stop();
            }

            this.stateListener = stateListener;

            if (stateListener != null) {

                handler.post(new VideoControllerHideTask(this));
            }


            // A null or empty list returns here, keeping any previously loaded frames and state.
            if (framesPath == null || framesPath.size() == 0) {

                return;
            }

            frames = new ArrayList<>();
            blurredFrames = new ArrayList<>();

            Bitmap originFileBitmap = null;
            Bitmap scaledBitmap = null;

            // viewWidth and viewHeight come from onLayout, so the view must be laid out before
            // frames are loaded.
            for (String path : framesPath) {

                originFileBitmap = BitmapUtils.decodeFile(path);

                // The smaller of the two scale ratios decides the fit: each image is scaled to the
                // view width when the width ratio is smaller, and otherwise to the view height.
                if (viewWidth * 1.0 / originFileBitmap.getWidth() <
                        viewHeight * 1.0 / originFileBitmap.getHeight()) {

                    // For example, a 2000×1500 image in a 1080×1920 view has ratios 0.54 < 1.28,
                    // so it becomes 1080×810.
                    scaledBitmap = BitmapUtils.scaleToWidth(originFileBitmap, viewWidth);
                } else {

                    scaledBitmap = BitmapUtils.scaleToHeight(originFileBitmap, viewHeight);
                }

                // Backdrop source: the page center-cropped to an eighth of the view size and
                // darkened by -80 in adjustBrightness. drawStretchedFrame later scales it back up
                // to the full view.
                int actualW = viewWidth / 8;
                int actualH = viewHeight / 8;
                Bitmap thumb = ThumbnailUtils.extractThumbnail(scaledBitmap, actualW, actualH);

                long currentTimeMillis = System.currentTimeMillis();

                Bitmap bitmap = BitmapUtils.adjustBrightness(getContext(),thumb,-80);

                LogUtils.a("BrightnessTAG","用时："+(System.currentTimeMillis() - currentTimeMillis));

                blurredFrames.add(bitmap);
                frames.add(scaledBitmap);

                LogUtils.a(scaledBitmap.getByteCount()/1024+"KB"+"=>"+bitmap.getByteCount()/1024+"KB");

            }




            frameAlphas = new ArrayList<>();
            // With frameCount 150 and durationFactor 3 this gives 450 steps. 255.0 / 225 truncates
            // to a delta of 1, so the fade-in runs from 0 to 224.
            int frameCountTotal = (int) (frameCount * durationFactor);
            int frameDelta = (int) ((255.0/ (frameCountTotal/2)));

            List<Integer> alpha = new ArrayList<>();
            for (int i = 0; i < frameCountTotal / 2; i++) {
                alpha.add(i * frameDelta);
            }
            frameAlphas.addAll(alpha);
            // Hold section: 62 copies of the peak value 224. The fade-in reversed then serves as
            // the fade-out, giving 225 + 62 + 225 = 512 entries.
            for (int i = 0; i < holdLength / 16; i++) {
                frameAlphas.add(alpha.get(alpha.size() - 1));
            }
            Collections.reverse(alpha);
            frameAlphas.addAll(alpha);

            // The backdrop curve uses identical numbers, so both curves have the same length and
            // one index serves both.
            int blurFrameDelta = (int) ((255.0/ (frameCountTotal/2)));
            List<Integer> blurAlpha = new ArrayList<>();
            for (int i = 0; i < frameCountTotal / 2; i++) {
                blurAlpha.add(i * blurFrameDelta);
            }
            blurAlphas = new ArrayList<>();
            blurAlphas.addAll(blurAlpha);
            for (int i = 0; i < holdLength / 16; i++) {
                blurAlphas.add(blurAlpha.get(blurAlpha.size() - 1));
            }
            Collections.reverse(blurAlpha);
            blurAlphas.addAll(blurAlpha);

            // play, pause and stop do nothing until this is true. It is set before the audio is
            // read, so if only the audio step fails, ready and the new frames remain in place.
            ready = true;


            leftFrameIndex = 0;
            leftPage = 0;

            if (audioPlayer != null) {

                byte[] audioBytes = EvvitixFileUtils.readFileBytes(voicePath);

                audioPlayer.setData(audioBytes);
            }

            // Leaves the view stopped on page 0, which onDraw then shows through drawSelectedPage.
            resetPlayback();
            postInvalidate();

            // onDragEnd codes: 1 after loading, 2 on play, 3 on pause, 4 on stop. play and pause
            // call it directly, while loading and stop post it through the handler.
            if (stateListener != null) {

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        stateListener.onDragEnd(1);
                    }
                });
            }

        } catch (Exception e) {
            // Any failure while decoding images or reading audio is printed, logged and reported
            // as onDragStart(0).
            e.printStackTrace();
            LogUtils.a(logTag,"initVideo fail => " + ThrowableUtils.getStackTraceText(e));

            if (stateListener != null) {

                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        stateListener.onDragStart(0);
                    }
                });
            }


        }


    }

    public void loadFramesAndSeek(List<String> framePaths, String audioUrl, DragStateListener listener,int position){

        loadFrames(framePaths,audioUrl,listener);

        // A position of -1 or lower loads without seeking.
        if(position > -1){
            seekToPage(position);
        }
    }

    /**
     * Removes the page from both lists and shows the page now at the same index, or page 0 when
     * the last page was removed. With 3 pages, removing 2 shows page 0, and removing 1 shows the
     * former page 2.
     */
    public void removePage(int page) {

        if (page >= frames.size()) {
            return;
        }

        frames.remove(page);
        blurredFrames.remove(page);
        seekToPage(page == frames.size() ? 0 : page);
    }


    public boolean isPlaying() {
        return state == statePlaying;
    }

    /**
     * Pauses both audio players and sets the paused state; because drawFrame re-invalidates only
     * while playing, the redraw loop ends.
     */
    public void pause() {
        if (!ready) {

            LogUtils.a(logTag,"The player is not ready to");
            return;
        }
        if (state == statePaused) {

            LogUtils.a(logTag,"The player is not ready to");
            return;
        }
        state = statePaused;

        if (null != stateListener) {


            stateListener.onDragEnd(3);
        }
        audioPlayer.pause();
        backgroundMusicPlayer.pause();
    }

    /**
     * The voice track plays only if it has not already finished. Background music, when allowed,
     * is started from its path on every play at volume 0.8. postInvalidate starts the drawFrame
     * loop.
     */
    public void play() {
        if (!ready) {

            LogUtils.a(logTag,"The player is not ready to");
            return;
        }
        if (state == statePlaying) {

            LogUtils.a(logTag,"Players are playing");
            return;
        }
        state = statePlaying;
        if (null != stateListener) {

            stateListener.onDragEnd(2);
        }
        if (!audioPlayer.isPlayFinished()) {

            audioPlayer.play();
        } else {

            LogUtils.a(logTag,"The record was played finish");
        }

        if (canPlayBackgroundMusic) {

            backgroundMusicPlayer.play(EvvitixFileUtils.getBackgroundMusicPath());

            backgroundMusicPlayer.setVolume(0.8f);
        }

        leftFrameStartTime = System.currentTimeMillis();
        countStartTime = System.currentTimeMillis();
        postInvalidate();
    }

    /**
     * Resets both slots to start from page 0. If already playing, play returns early, so the
     * visuals restart while the audio continues.
     */
    public void replay() {

        leftFrameIndex = 0;
        leftPage = 0;
        selectedPage = -1;
        rightPage = 0;
        rightFrameIndex = -2;
        play();
    }

    /**
     * resetPlayback rewinds to page 0 with currentPage 0, so the final postInvalidate shows the
     * first page statically.
     */
    public void stop() {
        if (!ready) {

            LogUtils.a(logTag,"The player is not ready to");
            return;
        }
        if (state == stateStopped) {

            LogUtils.a(logTag,"The player is not ready to");
            return;
        }


        if (stateListener != null) {

            handler.post(new Runnable() {
                @Override
                public void run() {
                    stateListener.onDragEnd(4);
                }
            });
        }


        state = stateStopped;
        resetPlayback();
        audioPlayer.stop();

        backgroundMusicPlayer.stop();

        LogUtils.a(logTag,"CountTime:"+(System.currentTimeMillis() - countStartTime) * 1.0/1000 +"S");
        postInvalidate();
    }

    /**
     * Recycles every page and backdrop bitmap and drops the lists. After this, loadFrames must run
     * again before any page method, since setPage reads frames.size(). In the released state
     * onDraw draws nothing.
     */
    public void release() {

        stop();

        if (frames != null) {

            for (Bitmap frame : frames) {
                frame.recycle();
            }

            frames.clear();

            frames = null;
        }



        if(blurredFrames != null){

            for(Bitmap bitmap:blurredFrames){

                bitmap.recycle();

            }

            blurredFrames.clear();

            blurredFrames = null;
        }


        if (frameAlphas != null) {
            frameAlphas.clear();
            frameAlphas = null;
        }


        state = stateReleased;
        System.gc();
    }

    /**
     * channelConfig is stereo when AppConfig.sampleBytes is 2 and mono otherwise; audioFormat 2 is
     * the value of AudioFormat.ENCODING_PCM_16BIT.
     */
    public AudioParam getAudioParam() {
        AudioParam audioParam = new AudioParam();
        audioParam.sampleRate = AppConfig.sampleRate;
        audioParam.channelConfig = (AppConfig.sampleBytes == 2 ? AudioFormat.CHANNEL_OUT_STEREO : AudioFormat.CHANNEL_OUT_MONO);
        audioParam.audioFormat = 2;

        return audioParam;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // The released state has no case, so nothing is drawn. Exceptions from drawFrame are
        // caught and printed inside the draw pass.
        switch (state) {

            case statePlaying:
            case statePaused:

                try {

                    long currentTimeMillis = System.currentTimeMillis();

                    drawFrame(canvas);
                    LogUtils.a(logTag,"CurrentTime:"+(System.currentTimeMillis() - countStartTime) * 1.0/1000 +"S"+"::"+((System.currentTimeMillis() - currentTimeMillis)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case stateStopped:

                drawSelectedPage(canvas);
                break;
        }

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // The size is recorded on every layout for loadFrames' scaling. The ready listener fires
        // once, on the first layout after it has been set.
        viewWidth = getWidth();
        viewHeight = getHeight();

        if (needsInit) {
            if (onPlayerReadyCompleteListener != null) {
                needsInit = false;
                onPlayerReadyCompleteListener.onFinish();
            }
        }
    }

    public void setCanPlayBackgroundMusic(boolean canPlayBackgroundMusic) {
        this.canPlayBackgroundMusic = canPlayBackgroundMusic;
    }

    public void setOnPlayerReadyCompleteListener(FinishListener onPlayerReadyCompleteListener) {
        this.onPlayerReadyCompleteListener = onPlayerReadyCompleteListener;
    }

    /**
     * Rounds the corners by clipping the view to the outline from RoundOutlineProvider; outline
     * clipping needs API 21.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setRadius(float radius) {
        this.radius = radius;
        setOutlineProvider(new RoundOutlineProvider(this.radius));
        setClipToOutline(true);
    }

    /**
     * Replaces the voice data and clears the finished flag, so the next play no longer skips the
     * voice track.
     */
    public void setVoicePath(String path) {
        byte[] audioBytes = EvvitixFileUtils.readFileBytes(path);

        audioPlayer.setData(audioBytes);

        audioPlayer.setPlayFinished(false);

        audioPlayer.prepare();
    }


}
