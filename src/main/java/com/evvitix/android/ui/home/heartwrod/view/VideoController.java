/*
 * Plays a slideshow-style video on a custom View. initVideo decodes image paths into sharp bitmaps
 * fitted to the view, makes small blurred copies, builds per-frame alpha tables and loads voice
 * bytes into an AudioPlayer, while a HeartEffect plays background music. Each onDraw in the
 * playing or paused state advances two frame slots, current and next, by one step; when a slot
 * passes 51% of its sequence it arms the other slot with the following picture, so neighbouring
 * pictures cross-fade. While playing, each draw requests the next one through postInvalidate, and
 * listener tasks are posted to the Handler made in initView. onLayout must run before initVideo,
 * since fitting and blurring use the cached view size.
 */
package com.evvitix.android.ui.home.heartwrod.view;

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

import com.evvitix.android.base.MyApp;
import com.evvitix.android.ui.home.heartwrod.listener.PlaybackStateListener;
import com.evvitix.android.ui.home.heartwrod.listener.PlayerReadyListener;
import com.evvitix.android.ui.home.heartwrod.music.HeartEffect;
import com.evvitix.android.ui.home.heartwrod.audio.AudioParam;
import com.evvitix.android.ui.home.heartwrod.audio.AudioPlayer;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.DensityUtils;
import com.evvitix.android.utils.ImageUtils;
import com.evvitix.android.utils.Logger;
import com.evvitix.android.utils.common.AppConstants;
import com.evvitix.android.utils.common.ExceptionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 自定义视频播放系统
 */
public class VideoController extends View {
    //音频播放
    private AudioPlayer audioPlayer;
    //日志Tag
    private final String tag = "VIDEO_CONTROLLER_TAG";
    //资源
    List<Bitmap> bitmaps;
    /**
     * Parallel to bitmaps: index i holds the blurred full-screen backdrop for picture i, so every
     * add, remove or swap must touch both lists.
     */
    private List<Bitmap> blurredBitmaps;
    /**
     * Per-frame alpha for the sharp picture, indexed by currentFrame or nextFrame; its size is the
     * length of one picture's sequence.
     */
    List<Integer> bitmapAlphas;
    /**
     * Same layout and values as bitmapAlphas, applied to the blurred backdrop.
     */
    private List<Integer> blurAlphas;
    //渐变过渡帧数
    private int fadeLength = 150;
    //动画持续时间
    private double durationScale = 3.0;
    //视图宽度
    private int viewWidth;
    //视图高度
    private int viewHeight;
    //画笔
    private Paint paint;
    //基础数据是否准备完成
    private boolean prepared = false;
    //当前帧序列
    int currentFrame = -1;
    //当前图片序列
    int currentPicture = 0;
    //下一帧序列
    int nextFrame = -2;
    //下一张图片序列
    int nextPicture = -1;
    /**
     * Created in initView together with the first AudioPlayer, which also receives it; every
     * listener task is posted through it.
     */
    private Handler handler;
    private HeartEffect musicPlayer;
    /**
     * Set in play and read only for elapsed-time log output.
     */
    private long playStartTime;
    /**
     * This and backFrameStartTime time the current and next slot sequences for log output only.
     */
    private long frameStartTime;
    private long backFrameStartTime;
    /**
     * Fired from the first onLayout that runs while it is set.
     */
    private PlayerReadyListener playerReadyListener;
    //圆角半径
    private float radius = 0f;
    //圆角半径(Dp)
    private float radiusDp = 5F;
    //最后1项保持时间
    private int holdDuration = 1000;
    //当前状态标识
    private final int statePlaying = 1;
    private final int statePaused = 2;
    private final int stateStopped = 3;
    private final int stateReleased = 4;
    /**
     * Starts stopped; onDraw draws the still picture when stopped, the sequence when playing or
     * paused, and nothing once released.
     */
    private int state = stateStopped;
    //是否需要通知准备完成事件
    private boolean readyNotified = true;
    /**
     * Receives progress, seek, init and stop tasks through handler, plus direct onStateChanged
     * calls from play and pause.
     */
    PlaybackStateListener playStateListener;
    /**
     * Last index passed to showPicture; resetState and replay set it back to -1.
     */
    int selectedIndex = -1;
    /**
     * Picture drawn while stopped; it stays put while currentPicture moves on during a sequence.
     */
    private int pictureIndex = 0;
    //是否允许播放背景音乐
    private boolean canPlayBackgroundMusic = true;

    /**
     * Both constructors run initView, which creates the audio player, music player and paint.
     */
    public VideoController(Context context) {
        super(context);
        initView();
    }

    public VideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * 双缓存技术，准备播放序列
     *
     * @param canvas 画布
     */
    private void drawSequence(Canvas canvas) {
        //停止状态检查
        if (nextPicture > currentPicture && nextFrame == -2 && nextPicture == bitmaps.size() - 1) {
            // Reached when the next slot holds the last picture and has gone idle (-2) while the
            // current slot holds an earlier one; stop resets everything and redraws the first
            // still picture.
            stop();
            return;
        }
        // Mirror check for the current slot holding the last picture; with one picture,
        // currentPicture 0 > nextPicture -1, so this fires once that slot's sequence ends.
        if (currentPicture > nextPicture && currentFrame == -2 && currentPicture == bitmaps.size() - 1) {
            stop();
            return;
        }
        //绘制动画序列(双缓存核心技术)
        if (currentFrame != -2) {
            // Slot frame values: -2 is idle, -1 is armed and becomes 0 here on the next draw, and
            // 0 and up index the alpha tables; each onDraw advances one step, so speed follows the
            // redraw rate.
            currentFrame++;
            //计算时间
            if (currentFrame == 0) {
                frameStartTime = System.currentTimeMillis();
            }
            // Past the end of the table the slot goes idle; with the default tables that happens
            // after 512 frames.
            if (currentFrame >= bitmapAlphas.size()) {
                Logger.log("第" + (currentPicture + 1) + "张绘制用时：" + (System.currentTimeMillis() - frameStartTime) + "毫秒，共" + currentFrame + "帧");
                currentFrame = -2;
            } else {
                //准备下一帧Bitmap序列
                if (currentFrame == (int) ((bitmapAlphas.size() * 1D / 100D) * 51D)) {
                    if (currentPicture + 1 < bitmaps.size()) {
                        nextPicture = currentPicture + 1;
                        nextFrame = -1;
                    } else {
                        // No picture follows, so the next slot stays idle and a stop check fires
                        // once this slot ends.
                        nextFrame = -2;
                    }
                }
                //绘制动画帧
                if (currentPicture < bitmaps.size()) {
                    // Backdrop first, then the sharp picture on top, both at this frame's alpha.
                    drawScaledBitmap(canvas, blurAlphas.get(currentFrame), blurredBitmaps.get(currentPicture));
                    drawCenteredBitmap(canvas, bitmapAlphas.get(currentFrame), bitmaps.get(currentPicture));
                }
            }
        }
        if (nextFrame != -2) {
            // Steps the same way as the current slot; when both are active this slot is drawn
            // second, so its picture lies over the other one.
            nextFrame++;
            if (nextFrame == 0) {
                backFrameStartTime = System.currentTimeMillis();
            }
            //计算时间
            if (nextFrame >= bitmapAlphas.size()) {
                Logger.log("第" + (nextPicture + 1) + "张绘制用时：" + (System.currentTimeMillis() - backFrameStartTime) + "毫秒，共" + nextFrame + "帧");
                nextFrame = -2;
            } else {
                //准备下一帧Bitmap序列
                if (nextFrame == (int) ((bitmapAlphas.size() * 1D / 100D) * 51D)) {
                    if (nextPicture + 1 < bitmaps.size()) {
                        // The current slot takes the picture after nextPicture, so the two slots
                        // leapfrog: picture 0 in current, 1 in next, 2 in current, and so on.
                        currentPicture = nextPicture + 1;
                        currentFrame = -1;
                    } else {
                        currentFrame = -2;
                    }
                }
                //绘制动画帧
                if (nextPicture < bitmaps.size()) {
                    drawScaledBitmap(canvas, blurAlphas.get(nextFrame), blurredBitmaps.get(nextPicture));
                    drawCenteredBitmap(canvas, bitmapAlphas.get(nextFrame), bitmaps.get(nextPicture));
                }
            }
        }
        //发送播放状态
        if (playStateListener != null) {
            //将方法在主线程中执行
            handler.post(new FrameProgressTask(this));
        }
        // Only the playing state keeps the loop going; a draw while paused advances one frame and
        // then requests no more.
        if (isPlaying()) {
            postInvalidate();
        }
    }

    /**
     * Centers the bitmap unscaled at the given alpha; each call also posts a PictureShownTask
     * while not released, so listeners get one per active slot per frame.
     */
    private void drawCenteredBitmap(Canvas canvas, int alpha, Bitmap bitmap) {
        if (canvas == null || blurredBitmaps == null || blurredBitmaps.size() == 0 || bitmaps == null || bitmaps.size() == 0) {
            return;
        }
        if (state != stateReleased && playStateListener != null) {
            handler.post(new PictureShownTask(this));
        }
        // Example: a 1080x540 bitmap in a 1080x1920 view is drawn at left 0, top 690.
        float left = (viewWidth - bitmap.getWidth()) * 1.0f / 2.0f;
        float top = (viewHeight - bitmap.getHeight()) * 1.0f / 2.0f;
        paint.setAlpha(alpha);
        canvas.drawBitmap(bitmap, left, top, paint);
    }

    /**
     * 绘制当前完整静止图片
     *
     * @param canvas 画布
     */
    private void drawCurrentPicture(Canvas canvas) {
        // Nothing is drawn when the lists are empty or already released.
        if (blurredBitmaps == null || blurredBitmaps.size() == 0 || bitmaps == null || bitmaps.size() == 0) {
            return;
        }
        // Still frame: backdrop at a fixed alpha of 150 under the fully opaque picture.
        drawScaledBitmap(canvas, 150, blurredBitmaps.get(pictureIndex));
        drawCenteredBitmap(canvas, 255, bitmaps.get(pictureIndex));
    }

    /**
     * 绘制拉伸至全屏的模糊背景图
     *
     * @param canvas 画布
     * @param alpha  透明度
     * @param bitmap 图片
     */
    private void drawScaledBitmap(Canvas canvas, int alpha, Bitmap bitmap) {
        if (canvas == null || blurredBitmaps == null || blurredBitmaps.size() == 0 || bitmaps == null || bitmaps.size() == 0) {
            return;
        }
        paint.setAlpha(alpha);
        // Stretches the small blurred bitmap over the whole canvas, ignoring its aspect ratio.
        canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), paint);
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        // A new Paint is made on every initView call, with anti-aliasing for the drawn bitmaps.
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    /**
     * 重置状态
     */
    private void resetState() {
        // Without pictures it returns before reaching the audio calls, so the audio player is not
        // stopped in that case.
        if (bitmaps == null || bitmaps.size() == 0) {
            return;
        }
        state = stateStopped;
        // -1 arms the current slot so the first played draw moves it to frame 0 and records its
        // start time; -2 leaves the next slot idle.
        currentFrame = -1;
        currentPicture = 0;
        nextFrame = -2;
        nextPicture = -1;
        selectedIndex = -1;
        pictureIndex = 0;
        audioPlayer.stop();
        audioPlayer.reset();
    }

    /**
     * 初始化视频编辑器
     */
    public void initView() {
        // Can run more than once: existing players are stopped and reused rather than replaced.
        Logger.log(tag, (Object) "initView");
        if (audioPlayer == null) {
            handler = new Handler();
            audioPlayer = new AudioPlayer(handler);
            audioPlayer.init(getAudioParam());
        } else {
            audioPlayer.stop();
        }
        if (musicPlayer == null) {
            musicPlayer = new HeartEffect(MyApp.context);
        } else {
            musicPlayer.stop();
        }
        // radius is computed here, but only setRadius applies any clipping.
        radius = DensityUtils.dpToPx(getContext(), radiusDp);
        initPaint();
    }

    /**
     * 选择图片
     *
     * @param index 图片索引
     */
    public void selectPicture(int index) {
        // pause notifies listeners of state 3 and pauses both players; showPicture then forces the
        // stopped state so onDraw shows the still picture.
        pause();
        showPicture(index, true);
    }

    /**
     * 移动图片
     *
     * @param fromIndex  开始位置
     * @param toPosition 目的位置
     */
    public void movePicture(int fromIndex, int toPosition) {
        // Moves by adjacent swaps, so the items in between shift one place, with both lists kept
        // in step; moving 0 to 2 turns [A, B, C] into [B, C, A].
        if (fromIndex < toPosition) {
            for (int i = fromIndex; i < toPosition; i++) {
                Collections.swap(bitmaps, i, i + 1);
                Collections.swap(blurredBitmaps, i, i + 1);
            }
        } else {
            for (int i = fromIndex; i > toPosition; i--) {
                Collections.swap(bitmaps, i, i - 1);
                Collections.swap(blurredBitmaps, i, i - 1);
            }
        }
        // Shows the moved picture at its new place without pausing, passing false so
        // SeekCompleteTask does not treat it as a selection.
        showPicture(toPosition, false);
    }

    /**
     * 显示图片
     *
     * @param index 图片索引
     */
    public void showPicture(int index, boolean isSelectPicture) {
        // Indexes at or past the end are ignored.
        if (index >= bitmaps.size()) {
            return;
        }
        state = stateStopped;
        pictureIndex = index;
        currentPicture = index;
        // currentFrame 0 marks the current slot as active on this picture, so a later play
        // continues the sequence from here.
        currentFrame = 0;
        // nextPicture is set to -1, not index + 1; the real follower is chosen later by the 51%
        // hand-off.
        nextPicture = -1;
        nextFrame = -2;
        selectedIndex = index;
        if (playStateListener != null) {
            handler.post(new SeekCompleteTask(this, isSelectPicture));
        }
        // Both players seek in proportion to the index, the music one with a factor 1000 larger:
        // index 2 seeks the voice to 8 and the music to 8000.
        audioPlayer.seek(index * 4);
        musicPlayer.seek((index * 1000) * 4);
        postInvalidate();
    }

    /**
     * 初始化视频
     *
     * @param bitmapPaths           图片列表
     * @param voicePath             声音路径
     * @param playbackStateListener 播放进度监听
     */
    public void initVideo(final List<String> bitmapPaths, String voicePath, PlaybackStateListener playbackStateListener) {
        try {
            // A playing view is stopped before its lists are replaced.
            if (isPlaying()) {
                stop();
            }
            playStateListener = playbackStateListener;
            if (playStateListener != null) {
                handler.post(new InitStartTask(this));
            }
            // Empty input returns after InitStartTask is posted, so no finish or fail task follows
            // and earlier bitmaps stay in place.
            if (bitmapPaths == null || bitmapPaths.size() == 0) {
                return;
            }
            /*********************************
             * 加载本地图片资源
             *********************************/
            bitmaps = new ArrayList<>();
            blurredBitmaps = new ArrayList<>();
            for (String path : bitmapPaths) {
                Bitmap bitmap = ImageUtils.decodeFile(path);
                // The smaller of the width and height ratios decides the fit: fit to width when
                // the width ratio is smaller, else fit to height. viewWidth and
                // viewHeight are 0 until onLayout runs.
                if (viewWidth * 1.0 / bitmap.getWidth() < viewHeight * 1.0 / bitmap.getHeight()) {
                    bitmap = ImageUtils.resizeWidth(bitmap, viewWidth);
                } else {
                    bitmap = ImageUtils.resizeHeight(bitmap, viewHeight);
                }
                // The backdrop starts as a thumbnail at an eighth of the view size, for example
                // 135x240 for a 1080x1920 view, and is then blurred; drawScaledBitmap stretches it
                // back to full size.
                Bitmap blurredBitmap = ThumbnailUtils.extractThumbnail(bitmap, viewWidth / 8, viewHeight / 8);
                long startTime = System.currentTimeMillis();
                blurredBitmap = ImageUtils.blur(getContext(), blurredBitmap, -80);
                Logger.log("BrightnessTAG", (Object) ("用时：" + (System.currentTimeMillis() - startTime)));
                blurredBitmaps.add(blurredBitmap);
                bitmaps.add(bitmap);
                Logger.log((bitmap.getByteCount() / 1024) + "KB=>" + (blurredBitmap.getByteCount() / 1024) + "KB");
            }
            /************************************************
             * 创建动画序列Alpha列表
             ***********************************************/
            bitmapAlphas = new ArrayList<>();
            // With fadeLength 150 and durationScale 3.0, totalSteps is 450 and half of it is 225;
            // increment is (int)(255 / 225) = 1, so the fade-in runs 0 to 224.
            int totalSteps = (int) (fadeLength * durationScale);
            int increment = (int) (255.0 / (totalSteps / 2));
            List<Integer> list = new ArrayList<>();
            for (int i = 0; i < totalSteps / 2; i++) {
                list.add(i * increment);
            }
            bitmapAlphas.addAll(list);
            // holdDuration / 16 adds 62 entries at 224, counting 16 ms per frame for the 1000 ms
            // hold; the reversed fade-out follows, giving 225 + 62 + 225 = 512 entries.
            for (int i = 0; i < holdDuration / 16; i++) {
                bitmapAlphas.add(list.get(list.size() - 1));
            }
            Collections.reverse(list);
            bitmapAlphas.addAll(list);
            // The blur table is built the same way and ends up with the same 512 values, so one
            // frame counter indexes both tables.
            int blurStepTotal = (int) (fadeLength * durationScale);
            int blurStepIncrement = (int) (255.0 / (blurStepTotal / 2));
            List<Integer> blurStepList = new ArrayList<>();
            for (int i = 0; i < blurStepTotal / 2; i++) {
                blurStepList.add(i * blurStepIncrement);
            }
            blurAlphas = new ArrayList<>();
            blurAlphas.addAll(blurStepList);
            for (int i = 0; i < holdDuration / 16; i++) {
                blurAlphas.add(blurStepList.get(blurStepList.size() - 1));
            }
            Collections.reverse(blurStepList);
            blurAlphas.addAll(blurStepList);
            prepared = true;
            // resetState below overwrites these and sets currentFrame to -1.
            currentFrame = 0;
            currentPicture = 0;
            if (audioPlayer != null) {
                // The whole voice file is read into memory and handed to the audio player.
                byte[] bytes = AppUtils.loadFileBytes(voicePath);
                audioPlayer.setData(bytes);
            }
            // Leaves the view stopped at picture 0, so the following postInvalidate draws the
            // first still picture.
            resetState();
            postInvalidate();
            if (playStateListener != null) {
                handler.post(new InitFinishTask(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log(tag, (Object) ("initVideo fail => " + ExceptionUtils.toText(e)));
            if (playStateListener != null) {
                handler.post(new InitFailTask(this));
            }
        }
    }

    public void initVideo(final List<String> bitmapPaths, String voicePath, PlaybackStateListener playbackStateListener, int defaultPosition) {
        initVideo(bitmapPaths, voicePath, playbackStateListener);
        // Selecting pauses and seeks, so the view opens stopped on defaultPosition instead of on
        // the first picture.
        if (defaultPosition > -1 && bitmaps != null) {
            selectPicture(defaultPosition);
        }
    }

    public void removePicture(int position) {
        if (position >= bitmaps.size()) {
            return;
        }
        bitmaps.remove(position);
        blurredBitmaps.remove(position);
        // The same index now holds the following picture; removing the last one wraps to 0, for
        // example removing index 2 of 3 leaves size 2 and selects 0.
        selectPicture(position == bitmaps.size() ? 0 : position);
    }

    /**
     * 是否播放中
     *
     * @return 是否正在播放中
     */
    public boolean isPlaying() {
        return state == statePlaying;
    }

    /**
     * 暂停
     */
    public void pause() {
        // Calls made before a successful initVideo only write to the log.
        if (!prepared) {
            Logger.log(tag, (Object) "The player is not ready to");
            return;
        }
        if (state == statePaused) {
            Logger.log(tag, (Object) "The player is not ready to");
            return;
        }
        state = statePaused;
        if (playStateListener != null) {
            // 3 is the paused code passed to listeners; play passes 2.
            playStateListener.onStateChanged(3);
        }
        audioPlayer.pause();
        musicPlayer.pause();
    }

    /**
     * 播放
     */
    public void play() {
        if (!prepared) {
            Logger.log(tag, (Object) "The player is not ready to");
            return;
        }
        if (state == statePlaying) {
            Logger.log(tag, (Object) "Players are playing");
            return;
        }
        state = statePlaying;
        if (playStateListener != null) {
            playStateListener.onStateChanged(2);
        }
        // A finished voice track is not restarted, but the pictures still animate.
        if (!audioPlayer.isFinished()) {
            audioPlayer.play();
        } else {
            Logger.log(tag, (Object) "The record was played finish");
        }
        if(canPlayBackgroundMusic) {
            // Background music is set up only when setCanPlayBackgroundMusic allows it.
            musicPlayer.setMusicPath(AppUtils.getMusicPath());
            musicPlayer.setVolume(0.8f);
        }
        frameStartTime = System.currentTimeMillis();
        playStartTime = System.currentTimeMillis();
        // Starts the draw loop; drawSequence keeps it going while the state stays playing.
        postInvalidate();
    }

    public void replay() {
        // Rewinds only the frame slots; unlike resetState, it leaves the audio player untouched.
        currentFrame = 0;
        currentPicture = 0;
        selectedIndex = -1;
        nextPicture = -1;
        nextFrame = -2;
        play();
    }

    /**
     * 停止
     */
    public void stop() {
        if (!prepared) {
            Logger.log(tag, (Object) "The player is not ready to");
            return;
        }
        if (state == stateStopped) {
            Logger.log(tag, (Object) "The player is not ready to");
            return;
        }
        // StopTask is posted before the state changes, but it runs later on the handler's thread.
        if (playStateListener != null) {
            handler.post(new StopTask(this));
        }
        state = stateStopped;
        // resetState also stops and resets the voice player and returns the view to picture 0.
        resetState();
        audioPlayer.stop();
        musicPlayer.stop();
        Logger.log(tag, (Object) ("CountTime:" + (((System.currentTimeMillis() - playStartTime) * 1D / 1000D) + "") + "S"));
        // Redraws in the stopped state, which shows picture 0.
        postInvalidate();
    }

    /**
     * 释放播放资源
     */
    public void release() {
        // After the bitmaps are recycled no draw may use them; the released state makes onDraw
        // draw nothing.
        stop();
        if (bitmaps != null) {
            for (Bitmap bitmap : bitmaps) {
                bitmap.recycle();
            }
            bitmaps.clear();
            bitmaps = null;
        }
        if (blurredBitmaps != null) {
            for (Bitmap bitmap : blurredBitmaps) {
                bitmap.recycle();
            }
            blurredBitmaps.clear();
            blurredBitmaps = null;
        }
        if (bitmapAlphas != null) {
            bitmapAlphas.clear();
            bitmapAlphas = null;
        }
        state = stateReleased;
        System.gc();
    }

    /**
     * 获取音频参数
     *
     * @return 音频参数
     */
    public AudioParam getAudioParam() {
        AudioParam param = new AudioParam();
        // 16-bit PCM at the configured sample rate; stereo only when channelCount is exactly 2,
        // otherwise mono.
        param.sampleRate = AppConstants.sampleRate;
        param.channelConfig = AppConstants.channelCount == 2 ? AudioFormat.CHANNEL_OUT_STEREO : AudioFormat.CHANNEL_OUT_MONO;
        param.audioFormat = AudioFormat.ENCODING_PCM_16BIT;
        return param;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Paused shares the sequence branch, so a redraw while paused still advances one frame.
        switch (state) {
            case statePaused:
            case statePlaying:
                try {
                    long beginTime = System.currentTimeMillis();
                    drawSequence(canvas);
                    Logger.log(tag, (Object) ("CurrentTime:" + (((System.currentTimeMillis() - playStartTime) * 1D / 1000D) + "") + "S" + "::" + (System.currentTimeMillis() - beginTime)));
                } catch (Exception e) {
                    // Exceptions inside a frame are printed and dropped, so a failed draw does not
                    // propagate out of onDraw.
                    e.printStackTrace();
                }
                break;
            case stateStopped:
                drawCurrentPicture(canvas);
                break;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Cached on every layout because initVideo sizes the bitmaps from these values.
        viewWidth = getWidth();
        viewHeight = getHeight();
        // Clearing readyNotified makes the ready callback fire only once, on the first layout that
        // finds a listener set.
        if (readyNotified && playerReadyListener != null) {
            readyNotified = false;
            playerReadyListener.onPlayerReady();
        }
    }

    public void setCanPlayBackgroundMusic(boolean canPlayBackgroundMusic) {
        this.canPlayBackgroundMusic = canPlayBackgroundMusic;
    }

    public void setOnPlayerReadyCompleteListener(PlayerReadyListener playerReadyListener) {
        this.playerReadyListener = playerReadyListener;
    }

    /**
     * Outline clipping needs API 21; the view is clipped to the outline that RadiusOutlineProvider
     * builds for the given radius.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setRadius(float radius) {
        this.radius = radius;
        setOutlineProvider(new RadiusOutlineProvider(this.radius));
        setClipToOutline(true);
    }

    public void setVoicePath(String voicePath) {
        // Replaces the voice data without stopping playback or touching the pictures; looping is
        // turned off and the player is reset.
        audioPlayer.setData(AppUtils.loadFileBytes(voicePath));
        audioPlayer.setLooping(false);
        audioPlayer.reset();
    }
}
