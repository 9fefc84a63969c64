/*
 * Plays either one video URL through a TextureVideoView or a list of media files through a
 * VideoController, and draws a cover image, a loading spinner and a retry panel over them. play()
 * chooses the source. A list must exist on disk. A single URL plays from the video cache, or is
 * downloaded first, and onSuccess then calls play() again. After a fresh start, run() polls every
 * delayMillis until playback has really begun, then sends message 0 to the handler. The paused,
 * playing and mediaSet flags are shared by play(), pause() and stop(), so a play() after pause()
 * resumes the current player instead of loading the source again, and stop() resets that. Playback
 * state codes 2, 3 and 4 are passed to playerStatusListener through onDragEnd.
 */
package com.evvitix.android.ui.love.heartwrod.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.R;
import com.evvitix.android.model.HeartWordBean;
import com.evvitix.android.ui.love.heartwrod.drag.DragStateListener;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.DateUtils;
import com.evvitix.android.utils.PictureManager;
import com.evvitix.android.utils.EvvitixFileUtils;
import com.evvitix.android.utils.colors.DeviceConstants;
import com.evvitix.android.utils.colors.ThreadPoolManager;
import com.evvitix.android.utils.upload.listener.DownloadTask;
import com.evvitix.android.utils.upload.listener.TransferListener;
import com.evvitix.android.widget.custom.RoundedImageView;

import java.util.List;

public class HwVideoView extends FrameLayout implements View.OnClickListener, Runnable, DragStateListener, TransferListener, MediaPlayer.OnCompletionListener {

    /**
     * VideoMessageHandler built in initView. It receives message 0 once playback has begun and
     * message -1 on completion, and it also runs this view's poll and progressRunnable.
     */
    Handler handler;
    /**
     * True after setMediaList and false after setMedia. It chooses which engine run() polls, and
     * whether a resumed play() posts progressRunnable.
     */
    boolean mediaSet;
    List<String> mediaList;
    VideoController controller;
    TextureVideoView videoView;
    /**
     * ProgressUpdater posted directly when single-URL playback resumes after a pause, because no
     * loading poll is needed then.
     */
    Runnable progressRunnable;
    String mediaTitle;
    private RoundedImageView cover;
    /**
     * Set only by showLoading and cleared by hideOverlay. While it is true, taps on the view body
     * do not pause.
     */
    private boolean overlayShown = false;
    private String mediaUrl;
    private boolean canPlay = true;
    private boolean canPause = true;
    /**
     * Set by pause() and cleared by stop() and by starting a download. While it is true, play()
     * resumes the existing player instead of setting a URI or calling controller.initView().
     */
    private boolean paused;
    private DownloadTask downloadTask;
    private boolean playing;
    /**
     * -1 hides the play icon and the duration text. Any other value shows them.
     */
    private int type = -1;
    private AnimationDrawable loadingAnimation;
    /**
     * Interval in milliseconds for both the start-of-playback poll and progressRunnable.
     */
    int delayMillis = 50;
    private HeartWordBean heartWordBean;
    DragStateListener playerStatusListener;
    Message message;

    public HwVideoView(Context context) {
        super(context);
        progressRunnable = new ProgressUpdater(this);
        initView();
    }

    public HwVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressRunnable = new ProgressUpdater(this);
        initView();
    }

    /**
     * Removing this view's own Runnable ends the poll begun by play(). progressRunnable is left
     * posted.
     */
    final void hideOverlay() {
        cover.setVisibility(View.INVISIBLE);
        overlayShown = false;
        if (null != loadingAnimation && loadingAnimation.isRunning()) {
            loadingAnimation.stop();
        }
        findViewById(R.id.loading_view).setVisibility(View.GONE);
        handler.removeCallbacks(this);

    }

    /**
     * Connected on mobile data with DeviceConstants.enabled false shows a data-usage prompt with a
     * confirm button. With no connection it shows a retry button. Connected on Wi-Fi, or on mobile
     * with the flag set, leaves the previous texts and listeners in place.
     */
    private void showRetryView() {
        // Clears the spinner and any pending poll before the cover and retry panel are shown.
        hideOverlay();
        cover.setVisibility(View.VISIBLE);
        findViewById(R.id.ll_retry_view).setVisibility(View.VISIBLE);
        if (AppUtils.isNetworkConnected()) {
            boolean isMoble = !AppUtils.isWifiConnected();
            if (isMoble && !DeviceConstants.enabled) {
                ((TextView) findViewById(R.id.desc_tv)).setText(R.string.msg_geprs);
                ((TextView) findViewById(R.id.continue_play_tv)).setText(R.string.confirm);
                findViewById(R.id.continue_play_tv).setOnClickListener(new HwVideoHideOnClickListener(this));
            }
        } else {
            ((TextView) findViewById(R.id.desc_tv)).setText(R.string.msg_prompt);
            ((TextView) findViewById(R.id.continue_play_tv)).setText(R.string.hw_retry);
            findViewById(R.id.continue_play_tv).setOnClickListener(new HwVideoControlClickListener(this));
        }
    }

    /**
     * hideOverlay resets overlayShown to false, so the flag must be set to true after that call,
     * not before.
     */
    private void showLoading() {
        hideOverlay();
        cover.setVisibility(View.VISIBLE);
        overlayShown = true;
        findViewById(R.id.loading_view).setVisibility(View.VISIBLE);
        // The background is set again on each call and read back as an AnimationDrawable. The cast
        // holds only while anim_video_loading is a frame animation.
        findViewById(R.id.loading_progress).setBackgroundResource(R.drawable.anim_video_loading);
        loadingAnimation = (AnimationDrawable) findViewById(R.id.loading_progress).getBackground();
        loadingAnimation.start();
    }

    /**
     * Inflates the layout and wires the listeners. setRadius runs last because it needs controller
     * and videoView already looked up.
     */
    public void initView() {
        inflate(getContext(), R.layout.v_video_view, this);
        videoView = (TextureVideoView) findViewById(R.id.video_view);
        videoView.setOnErrorListener(new VideoErrorListener(this));
        videoView.setOnCompletionListener(this);
        controller = (VideoController) findViewById(R.id.video_controller);
        cover = (RoundedImageView) findViewById(R.id.heartweb_iv);
        setOnClickListener(this);
        // type is still -1 during construction, so the play icon starts hidden until setType or
        // setConver shows it.
        findViewById(R.id.play_iv).setVisibility(type == -1 ? GONE : VISIBLE);
        findViewById(R.id.delete_iv).setVisibility(type == 0 ? GONE : GONE);
        findViewById(R.id.play_layout).setOnClickListener(this);
        findViewById(R.id.replay_iv).setOnClickListener(this);
        handler = new VideoMessageHandler(this);
        setRadius(AppUtils.dpToPx(getContext(), 5));
    }

    public void setCanPause(boolean canPlay) {
        this.canPause = canPlay;
    }

    public void setCanPlay(boolean canPlay) {
        this.canPlay = canPlay;
    }

    /**
     * The cover and the play icon are made visible even for an empty URL. The early return only
     * skips loading the image.
     */
    public void setConver(String url) {
        cover.setVisibility(View.VISIBLE);
        findViewById(R.id.play_iv).setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        url.contains("storage");
        PictureManager.displayImageWithDefault(url, cover);

    }

    public void setCountTime(int time) {
        ((TextView) findViewById(R.id.time_tv)).setText(DateUtils.formatDuration(time));
    }

    @Override
    public void onClick(View v) {
        // play_layout has no break, so when canPlay is true it falls through into the replay case
        // and calls play(). Any other source, including a tap on this view itself, pauses only
        // when no loading overlay is up and canPause is true.
        switch (v.getId()) {
            case R.id.play_layout:
                if (!canPlay) {
                    return;
                }
            case R.id.replay_iv:
                play();
                break;
            default:
                if (overlayShown) {
                    return;
                } else if (canPause) {
                    pause();
                }
                break;
        }


    }

    @Override
    public void onStart() {

    }

    /**
     * Either engine reporting playback counts. The null checks cover the state after release() has
     * dropped both references.
     */
    public boolean isPlaying() {
        return (controller != null && controller.isPlaying()) || (videoView != null && videoView.isPlaying());
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The progress updates stop, -1 is stored in AppDataCache under the media URL as key, and
        // the handler gets message -1.
        handler.removeCallbacks(progressRunnable);
        AppDataCache.saveIntValue(getContext(), mediaUrl, -1);
        handler.sendEmptyMessage(-1);

    }

    public void setHeartwordBean(HeartWordBean heartWordBean) {
        this.heartWordBean = heartWordBean;
        // The length string is parsed with Integer.parseInt, so a non-empty value that is not a
        // plain integer throws NumberFormatException.
        if (!TextUtils.isEmpty(heartWordBean.getMediaLength())) {
            setCountTime(Integer.parseInt(heartWordBean.getMediaLength()));
        }
    }

    /**
     * stop() runs first, while both players are still referenced. Afterwards both references are
     * null, so methods that use videoView or controller without a null check can no longer run on
     * this view.
     */
    public void release() {
        stop();
        if (videoView != null) {
            videoView.destroyDrawingCache();
            videoView = null;
        }
        if (controller != null) {
            controller.release();
            controller = null;
        }
    }

    /**
     * The download has finished, so this play() finds the cached file and starts the video.
     */
    @Override
    public void onSuccess(String fileName) {
        play();
    }

    /**
     * Marks the view as paused so the next play() resumes in place. Failures from stopDownload are
     * only printed.
     */
    public void pause() {
        paused = true;
        handler.removeCallbacks(this);
        if (downloadTask != null) {
            try {
                downloadTask.stopDownload();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        handler.removeCallbacks(progressRunnable);
        findViewById(R.id.play_iv).setVisibility(type == -1 ? GONE : VISIBLE);
        if (videoView != null) {

            if (videoView.isPlaying()) {
                videoView.pause();
            }
        }
        if (controller != null && controller.isPlaying()) {
            controller.pause();
        }
        if (playerStatusListener != null) {
            // 3 tells the listener that playback was paused.
            playerStatusListener.onDragEnd(3);
        }

    }

    /**
     * The second argument is stored as mediaTitle. Clearing mediaUrl leaves the list as the only
     * source.
     */
    public void setMediaList(List<String> mediaList, String cover) {
        mediaSet = true;
        this.mediaList = mediaList;
        this.mediaTitle = cover;
        if (!TextUtils.isEmpty(mediaUrl)) {
            mediaUrl = null;
        }
    }

    /**
     * clear() empties the list object that was handed to setMediaList, not just this reference to
     * it.
     */
    public void setMedia(String mediaUrl) {
        LogUtils.a(mediaUrl);
        mediaSet = false;
        this.mediaUrl = mediaUrl;
        if (mediaList != null) {
            mediaList.clear();
            mediaList = null;
        }

    }

    /**
     * Each call hides the play and replay icons first. A branch that cannot start restores what it
     * needs before returning.
     */
    public void play() {
        findViewById(R.id.play_iv).setVisibility(View.GONE);
        findViewById(R.id.replay_iv).setVisibility(View.GONE);
        if (mediaList != null) {
            // If any file is missing, only the play icon and a toast are shown, and playing and
            // paused keep their values.
            if (!EvvitixFileUtils.allFilesExist(mediaList)) {
                findViewById(R.id.play_iv).setVisibility(View.VISIBLE);
                Toast.makeText(getContext(), getContext().getString(R.string.hw_file_not_exist), Toast.LENGTH_LONG).show();
                return;
            }
            playing = true;
            // A fresh start initializes the controller and starts it through HwVideoStartTask on
            // the thread pool. A resume only calls controller.play().
            if (!paused) {
                controller.setVisibility(View.VISIBLE);
                controller.initView();
                ThreadPoolManager.getInstance().execute(new HwVideoStartTask(this));
            } else {
                controller.play();
            }

        } else if (!TextUtils.isEmpty(mediaUrl)) {
            if (EvvitixFileUtils.videoCacheExists(mediaUrl)) {
                playing = true;
                if (!paused) {
                    videoView.setVisibility(View.VISIBLE);
                    // http URLs are played from their local cache path. Any other URL, such as a
                    // file path, is parsed as given.
                    Uri uri = Uri.parse(mediaUrl.startsWith("http") ? EvvitixFileUtils.getVideoCachePath(mediaUrl) : mediaUrl);
                    videoView.setVideoURI(uri);
                    videoView.requestFocus();
                }
                // start() runs both for a fresh URI and for a resume after pause.
                videoView.start();
                if (playerStatusListener != null) {
                    playerStatusListener.onDragEnd(2);
                }
            } else {
                if (AppUtils.isNetworkConnected()) {
                    boolean isWifi = AppUtils.isWifiConnected();
                    boolean isMoble = !AppUtils.isWifiConnected();
                    // Downloads only on Wi-Fi, or on mobile data when DeviceConstants.enabled is
                    // set. Resetting paused makes the later play() from onSuccess a fresh start.
                    if (isWifi || (isMoble && DeviceConstants.enabled)) {
                        playing = true;
                        paused = false;
                        downloadTask = new DownloadTask(this, 1);
                        downloadTask.execute(new String[]{mediaUrl});
                    } else {
                        playing = false;
                        showRetryView();
                        return;
                    }
                } else {
                    playing = false;
                    showRetryView();
                    return;
                }
            }


        }
        // A fresh start shows the loading overlay and begins polling. While a download runs, the
        // video position stays at 0, so the poll keeps going until onSuccess starts the video. A
        // resume needs no overlay: with a single URL it posts progressRunnable, and with a list it
        // posts nothing here.
        if (playing) {
            if (!paused) {
                showLoading();
                handler.postDelayed(this, delayMillis);
            } else if (!mediaSet) {
                handler.postDelayed(progressRunnable, delayMillis);
            }
        }

    }

    public String getMediaURL() {
        return mediaUrl;
    }

    /**
     * Clearing paused makes the next play() reload the source. Players are paused and hidden only
     * if they were playing.
     */
    public void stop() {
        hideOverlay();
        paused = false;
        handler.removeCallbacks(this);
        handler.removeCallbacks(progressRunnable);
        cover.setVisibility(View.VISIBLE);
        if (downloadTask != null) {
            try {
                downloadTask.stopDownload();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        findViewById(R.id.ll_retry_view).setVisibility(View.GONE);
        findViewById(R.id.play_iv).setVisibility(type == -1 ? GONE : VISIBLE);
        if (videoView != null) {

            if (videoView.isPlaying()) {
                videoView.pause();
                videoView.setVisibility(View.INVISIBLE);
            }
        }
        if (controller != null && controller.isPlaying()) {
            controller.stop();
            controller.setVisibility(View.INVISIBLE);
        }
        if (playerStatusListener != null) {
            // 4 tells the listener that playback stopped.
            playerStatusListener.onDragEnd(4);
        }
    }

    @Override
    public void onCanceled() {

    }

    /**
     * A failed download leaves the cover up with the replay icon, and tapping it calls play()
     * again.
     */
    @Override
    public void onFailure() {
        hideOverlay();
        cover.setVisibility(View.VISIBLE);
        findViewById(R.id.replay_iv).setVisibility(View.VISIBLE);
    }

    /**
     * The percentage is appended to the heart_ob text, so progress 42 shows that text followed by
     * "42%".
     */
    @Override
    public void onProgress(int progress) {
        String strOvservation = getContext().getString(R.string.heart_ob);
        ((TextView) findViewById(R.id.load_tv)).setText(strOvservation + progress + "%");
    }

    @Override
    public void run() {
        // 播放尚未真正开始时继续等待
        if ((mediaSet && !controller.isPlaying()) || (!mediaSet && videoView.getCurrentPosition() == 0)) {
            handler.postDelayed(this, delayMillis);
        } else {
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    public void onDragStart(int duration) {

    }

    /**
     * State 1 resumes the controller, 4 stops the whole view, and 2 changes nothing here. Every
     * state is then passed on to playerStatusListener.
     */
    @Override
    public void onDragEnd(int state) {
        if (state == 1) {
            controller.play();
        } else if (state == 2) {//正在播放

        } else if (state == 4) {//播放停止
            stop();
        }
        if (playerStatusListener != null) {
            playerStatusListener.onDragEnd(state);
        }
    }

    @Override
    public void onDragMove(int progress) {
        if (playerStatusListener != null) {
            playerStatusListener.onDragMove(progress);
        }
    }

    /**
     * Like initView, this hides the play icon and the duration text for -1 and shows them for any
     * other value.
     */
    public void setType(int type) {
        this.type = type;
        findViewById(R.id.play_iv).setVisibility(type == -1 ? GONE : VISIBLE);
        findViewById(R.id.delete_iv).setVisibility(type == 0 ?  GONE:GONE);
        findViewById(R.id.time_tv).setVisibility(type == -1 ? GONE : VISIBLE);
    }

    public void setOnPlayerStatusChangeListener(DragStateListener onPlayerStatusListener) {
        this.playerStatusListener = onPlayerStatusListener;
    }

    /**
     * Outline providers and clipping to an outline need API 21. initView calls this with 5dp
     * converted to pixels.
     */
    @TargetApi(21)
    public void setRadius(float radius) {
        controller.setRadius(radius);
        videoView.setOutlineProvider(new RoundOutlineProvider(radius));
        videoView.setClipToOutline(true);
    }

    /**
     * Callback that receives the clicked view together with its HeartWordBean.
     */
    public interface HeartWordClickListener {

        void onHeartWordClick(View view, HeartWordBean heartWordBean);

    }
}
