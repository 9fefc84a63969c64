/*
 * Video view that plays local files directly and first downloads remote http(s) videos to a cache.
 * state is 0 idle, 1 playing, 2 downloading or 3 paused, and play, pause, release, the play button
 * and the download callbacks move it between these. While a video plays, a Timer task posts work
 * to the view's UI queue every 300 ms. A save button, shown only for remote items, asks the media
 * scanner to index the cached file.
 */
package com.evvitix.android.ui.love.timealbum.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.R;
import com.evvitix.android.utils.DateUtils;
import com.evvitix.android.utils.EvvitixFileUtils;
import com.evvitix.android.utils.quote.photoalbum.MediaItem;
import com.evvitix.android.utils.upload.listener.DownloadTask;
import com.evvitix.android.utils.upload.listener.TransferListener;
import com.evvitix.android.widget.custom.KissImageView;

import java.util.Timer;
import java.util.TimerTask;

public class ATVideoView
        extends RelativeLayout
        implements TransferListener, View.OnClickListener {

    private SeekBar seekBar;

    CenterVideoView videoView;
    public KissImageView thumbnail;

    TextView durationText;
    private ImageView playButton;

    /**
     * The timer is static, so it is shared by all instances and a new start replaces it; cancelTimers
     * uses the timer this instance started.
     */
    protected static Timer timer;
    private Timer ownTimer;
    private ProgressTask progressTask;
    private DownloadTask downloadTask;
    private NumberCircleProgressBar downloadProgress;

    int state = 0;
    private MediaItem mediaItem;

    public ATVideoView(Context ctx) {
        super(ctx);
        initViews();
    }

    public ATVideoView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        initViews();
    }

    /**
     * Returns to idle and shows the full length; getDuration is in milliseconds, so 95000 becomes
     * 95 seconds before formatting.
     */
    final void resetPlayback() {
        state = 0;
        durationText.setText(DateUtils.formatDuration((long) (this.videoView.getDuration() / 1000)));
        playButton.setImageResource(R.drawable.video_play_black_b);
        seekBar.setProgress(0);
    }

    @Override
    public void onStart() {
        LogUtils.a(new Object[]{"ATVideoView", "onPaused"});
    }

    @Override
    public void onFailure() {
        LogUtils.a(new Object[]{"ATVideoView", "onFailed"});
        state = 0;
        downloadProgress.setVisibility(View.GONE);
    }

    private boolean isRemoteUrl() {
        return mediaItem != null && (mediaItem.dataPath.startsWith("http://")
                                        || mediaItem.dataPath.startsWith("https://"));
    }

    public void play() {
        // A remote video is downloaded only while its cache file is missing; once cached, it plays
        // from the cache path.
        boolean downloading = isRemoteUrl() && !EvvitixFileUtils.videoCacheExists(mediaItem.dataPath);
        if (downloading) {
            state = 2;
            downloadProgress.setVisibility(View.VISIBLE);
            downloadProgress.setProgress(0);
            // The download reports back through this view's TransferListener callbacks; onSuccess
            // resets state to 0 and calls play again, which then finds the cache.
            downloadTask = new DownloadTask(this, 1);
            downloadTask.execute(mediaItem.dataPath);
        } else {
            this.videoView.setVisibility(View.VISIBLE);
            downloadProgress.setVisibility(View.GONE);
            // The path is set only from idle; resuming from paused (state 3) keeps the source
            // already set.
            if (state == 0) {
                String url = isRemoteUrl() ? EvvitixFileUtils.getVideoCachePath(mediaItem.dataPath)
                        : mediaItem.dataPath;
                videoView.setVideoPath(url);
                LogUtils.a(new Object[]{"ATVideoView", "startVideo url = " + url});
            }
            state = 1;
            // Each play starts a new timer, and pause and release cancel it.
            startTimer();
            videoView.start();
            playButton.setImageResource(R.drawable.video_stop_black_b);
        }
        // The cover shows only in state 1, so it stays hidden while downloading.
        updateCoverVisibility();
    }

    public void pause() {
        state = 3;
        videoView.pause();
        playButton.setImageResource(R.drawable.video_play_black_b);
        cancelTimers();
    }

    public void release() {
        LogUtils.a(new Object[]{"ATVideoView", "onRelease"});
        // Releasing cancels a running download, or frees the player while playing or paused.
        if (state == 2 && downloadTask != null) {
            downloadTask.cancelDownload();
        } else if (state == 1 || state == 3) {
            cancelTimers();
            // Going back to 0 makes the next play set the video path again.
            state = 0;
            videoView.releasePlayer();
            videoView.setVisibility(View.GONE);
            thumbnail.setVisibility(View.VISIBLE);
            playButton.setImageResource(R.drawable.video_play_black_b);
            updateCoverVisibility();
        }
    }

    @Override
    public void onProgress(int progress) {
        LogUtils.a(new Object[]{"ATVideoView", "onProgress progress = " + progress});
        downloadProgress.setProgress(progress);
    }

    @Override
    public void onCanceled() {
        LogUtils.a(new Object[]{"ATVideoView", "onCanceled"});
    }

    @Override
    public void onSuccess(String filePath) {
        LogUtils.a(new Object[]{"ATVideoView", "onProgress progress = onSuccess"});
        downloadProgress.setVisibility(View.GONE);
        state = 0;
        play();
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_video, this);

        thumbnail = findViewById(R.id.thumbnail);
        // The gallery gives this view the id video_view too: look the player up inside the inflated layout.
        videoView = ((View) thumbnail.getParent()).findViewById(R.id.video_view);
        videoView.setOnPreparedListener(new ATVideoViewPreparedListener(this));
        videoView.setOnCompletionListener(new ATVideoViewCompletionListener(this));

        playButton = findViewById(R.id.play_button);
        playButton.setOnClickListener(this);

        durationText = findViewById(R.id.text_duration);
        seekBar = findViewById(R.id.seek_bar);

        findViewById(R.id.save_button).setOnClickListener(this);

        seekBar.setOnSeekBarChangeListener(new ATVideoViewSeekListener(this));
        downloadProgress = findViewById(R.id.download_progress);

        updateCoverVisibility();
    }

    private void updateCoverVisibility() {
        View cover = findViewById(R.id.cover);
        cover.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Runs with no delay and then every 300 ms; the new timer also replaces the shared static one.
     */
    private void startTimer() {
        ownTimer = new Timer();
        timer = ownTimer;
        progressTask = new ProgressTask();
        ownTimer.schedule(progressTask, 0L, 300L);
    }

    private void cancelTimers() {
        // The null checks cover a pause or release that comes before any play has started a timer.
        if (ownTimer != null) {
            ownTimer.cancel();
        }
        if (progressTask != null) {
            progressTask.cancel();
        }
    }

    /**
     * Call this before play or a save tap, since both read mediaItem.
     */
    public void setMediaItem(MediaItem item) {
        this.mediaItem = item;
        findViewById(R.id.save_button).setVisibility(isRemoteUrl() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.play_button:
                // The button toggles: idle or paused plays, playing pauses, and a tap while
                // downloading (state 2) does nothing.
                if (state == 0 || state == 3) {
                    play();
                } else if (state == 1) {
                    pause();
                }
                break;
            case R.id.save_button:
                // Asks the media scanner to index the cached video file so media apps can list it,
                // then a toast shows that path.
                getContext().sendBroadcast(new Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.parse("file://" + EvvitixFileUtils.getVideoCachePath(mediaItem.dataPath))));
                String path = EvvitixFileUtils.getVideoCachePath(mediaItem.dataPath);
                Toast.makeText(getContext(), String.format(getContext().getString(R.string.manga_cache_video), path), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    final void updateProgress() {
        int total = this.videoView.getDuration();
        int duration = this.videoView.getCurrentPosition();
        // Example: 30000 of 120000 ms played gives progress 25, and the text shows the time left,
        // (120000 - 30000) / 1000 = 90 seconds.
        seekBar.setProgress((int) (duration * 1.0f / total * 100));
        durationText.setText(DateUtils.formatDuration((long) ((total - duration) / 1000)));
    }

    /**
     * Runs on the Timer's background thread, so it only posts work to the view's UI queue and does
     * not touch views itself.
     */
    class ProgressTask extends TimerTask {

        final ATVideoView videoView = ATVideoView.this;

        private ProgressTask() {
        }

        @Override
        public void run() {
            post(new ATVideoViewStartTask(this));
        }
    }

}
