/*
 * Shows a voice-playback animation in an ImageView. setDirection loads three frame bitmaps,
 * mirrors them for direction 1 and shows the last one. setMediaPlayer starts a poll every 250 ms
 * that sends message 0 to VoiceHandler while the player position advances, and message 1 once it
 * stops advancing or when no player is given.
 */
package com.evvitix.android.ui.home.heartwrod.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.evvitix.android.utils.ImageUtils;

/**
 * 语音播放动画视图
 */
public class VoiceView extends ImageView implements Runnable {
    private int updateInterval = 250;
    private MediaPlayer mediaPlayer;
    private Handler handler;
    /**
     * Set to -1 by setMediaPlayer, so a first poll at position 0 counts as progress.
     */
    private long lastPosition;
    //语音动画帧资源
    int[] frameResIds = new int[]{2131232653, 2131232654, 2131232655};
    Bitmap[] frames;
    int frameIndex = 0;
    private int duration, currentPosition;

    public VoiceView(Context context) {
        super(context);
        initView();
    }

    public VoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setDirection(2);
        handler = new VoiceHandler(this);
    }

    @Override
    public void run() {
        duration = mediaPlayer.getDuration();
        currentPosition = mediaPlayer.getCurrentPosition();
        // Progress means the position grew since the last poll; a paused or finished player fails
        // this test and the loop ends.
        if (lastPosition < currentPosition) {
            lastPosition = currentPosition;
            handler.sendEmptyMessage(0);
            handler.postDelayed(this, updateInterval);
        } else {
            handler.sendEmptyMessage(1);
            handler.removeCallbacks(this);
        }
    }

    /**
     * 设置运行方向 1:镜像翻转
     *
     * @param direction 方向
     */
    public void setDirection(int direction) {
        frames = new Bitmap[frameResIds.length];
        for (int i = 0; i < frameResIds.length; i++) {
            frames[i] = ImageUtils.loadBitmap(getContext(), frameResIds[i]);
        }
        if (direction == 1) {
            for (int i = 0; i < frames.length; i++) {
                frames[i] = ImageUtils.mirror(frames[i], true);
            }
        }
        setImageBitmap(frames[frames.length - 1]);
    }

    /**
     * 播放监听
     *
     * @param mediaPlayer 音频播放器
     */
    public void setMediaPlayer(MediaPlayer mediaPlayer) {
        lastPosition = -1;
        // Drops any pending poll, so a new player never runs two loops at once.
        handler.removeCallbacks(this);
        if (mediaPlayer == null) {
            handler.sendEmptyMessage(1);
            return;
        }
        this.mediaPlayer = mediaPlayer;
        duration = this.mediaPlayer.getDuration();
        currentPosition = this.mediaPlayer.getCurrentPosition();
        // A player already at its end starts no poll.
        if (currentPosition < duration) {
            handler.postDelayed(this, updateInterval);
        }
    }
}
