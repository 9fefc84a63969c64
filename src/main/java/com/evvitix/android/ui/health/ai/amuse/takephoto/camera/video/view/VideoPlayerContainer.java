/*
 * Wraps a VideoPlayerView with a control bar and a preview image, and drives both from player
 * events. onPrepared sizes the controls, starts playback and starts ProgressUpdater on the shared
 * handler. SeekBarListener pauses on touch and seeks on release, and onSeekComplete resumes
 * playback. The seek bar counts whole seconds while the player works in milliseconds. The helper
 * classes reach player, currentTime, seekBar, handler and timeFormat through package access.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto.camera.video.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.R;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class VideoPlayerContainer extends FrameLayout implements View.OnClickListener, VideoPlayerView.PlayerEventListener, PlayerCallback {
    VideoPlayerView player;

    TextView currentTime;
    private TextView totalTime;
    private ImageView playButton;
    private LinearLayout controlBar;
    SeekBar seekBar;
    SeekBar.OnSeekBarChangeListener seekListener = new SeekBarListener(this);
    /**
     * Last path given to setVideoPath; a click at position zero reloads it. It stays null until
     * the first call.
     */
    private String sourcePath = null;
    Runnable progressTask = new ProgressUpdater(this);

    Handler handler;
    private CompleteListener completeListener;
    SimpleDateFormat timeFormat;

    public VideoPlayerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        handler = new Handler();
        timeFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
        // With UTC set, formatting new Date(ms) shows elapsed time, so 90,000 ms gives "01:30".
        // Minutes wrap at an hour: 3,723,000 ms gives "02:03".
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }


    private void initView(Context mContext) {
        inflate(mContext, R.layout.amuse_video_player, this);
        player = (VideoPlayerView) findViewById(R.id.player);
        player.setPalyerListener(this);
        player.setOnClickListener(this);

        controlBar = (LinearLayout) findViewById(R.id.controllerbar);
        currentTime = (TextView) controlBar.findViewById(R.id.currentTime);
        totalTime = (TextView) controlBar.findViewById(R.id.totalTime);
        playButton = (ImageView) controlBar.findViewById(R.id.play);
        seekBar = (SeekBar) controlBar.findViewById(R.id.seekbar);

        playButton.setOnClickListener(this);
        findViewById(R.id.preview).setVisibility(GONE);
        findViewById(R.id.preview).setOnClickListener(this);

        seekBar.setOnSeekBarChangeListener(seekListener);
    }


    public void pause() {
        player.pause();
        playButton.setImageResource(R.drawable.amuse_btn_play);
    }

    public void seekTo(int msec) {
        player.seekTo(msec);
    }

    /**
     * The path is stored before delegating, so it is kept even if player.setVideoPath throws.
     */
    public void setVideoPath(String path) throws IllegalArgumentException, SecurityException, IllegalStateException, IOException {
        sourcePath = path;
        player.setVideoPath(path);
        findViewById(R.id.preview).setVisibility(GONE);
    }

    public void play() {
        player.play();
        // Removing any pending progress task first keeps only one progress loop running.
        handler.removeCallbacks(progressTask);
        handler.postDelayed(progressTask, 500);
        playButton.setImageResource(R.drawable.amuse_btn_pause);
    }

    public void stop() {
        player.stop();
        setVisibility(GONE);
    }

    public int getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public CompleteListener getOnComplteListener() {
        return completeListener;
    }


    /**
     * Shared by the player, the play button and the preview. At position zero with a known path,
     * the source is reloaded and the method returns without calling play, leaving onPrepared to
     * start playback. Otherwise a player that is not playing resumes and the preview hides.
     */
    @Override
    public void onClick(View v) {
        if (player.isPlaying()) {
            pause();
            findViewById(R.id.preview).setVisibility(VISIBLE);


        } else {

            if (getCurrentPosition() == 0) {
                if (sourcePath != null) {
                    try {
                        setVideoPath(sourcePath);
                        return;
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }
            play();
            findViewById(R.id.preview).setVisibility(GONE);
        }
    }

    /**
     * With a listener set, the listener is told first and the container stays visible showing the
     * preview. Without one, the container hides and the controls reset to zero. The MediaPlayer is
     * reset in both cases.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        LogUtils.a("rogue", "视频播放完成 ");
        if (completeListener != null) {
            completeListener.onComplete();
            findViewById(R.id.preview).setVisibility(VISIBLE);
            ((ImageView) findViewById(R.id.preview)).setImageResource(R.drawable.amuse_btn_play);
        } else {
            setVisibility(GONE);

            seekBar.setProgress(0);
            currentTime.setText("00:00");
        }
        mp.reset();
        LogUtils.a("rogue", "视频进度" + getCurrentPosition());
    }


    @Override
    public void onPrepared(MediaPlayer mp) {
        setVisibility(VISIBLE);
        //获得视频文件时长
        int duration = mp.getDuration();

        // A duration of 125,400 ms shows "02:05" as total time and gives a seek-bar maximum of
        // 125.
        totalTime.setText(timeFormat.format(new Date(duration)));
        // 设置控制条最大进度
        seekBar.setMax((int) Math.floor(duration / 1000));
        // 开始播放视频
        mp.start();
        // Cancelling first keeps a single progress loop running; posting with no delay shows the
        // position at once.
        handler.removeCallbacks(progressTask);
        handler.post(progressTask);


    }

    /**
     * Resumes after any seek, pairing with the pause made when a seek-bar drag starts.
     */
    @Override
    public void onSeekComplete(MediaPlayer mp) {
        play();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    public void setOnComplteListener(CompleteListener listener) {
        completeListener = listener;
    }

    public interface CompleteListener {
        public void onComplete();
    }


}
