/*
 * Image view that animates voice-line frames while a MediaPlayer plays. setMediaPlayer schedules
 * run every 250 ms. Each run compares the player's position with the last one seen: while the
 * position advances it sends message 0 to the VoiceHandler and reschedules itself; otherwise it
 * sends message 1 and stops polling. The frame bitmaps come from setDirection, which shows the
 * last frame as the idle image.
 */
package com.evvitix.android.ui.love.heartwrod.view;

import com.evvitix.android.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.evvitix.android.utils.BitmapUtils;

/**
 * 语音播放动画帧
 */
public class VoiceView extends ImageView implements Runnable {
    private int updateIntervalMs = 250;
    private Handler handler;

    private MediaPlayer player;

    private long lastPosition;

    Bitmap[] frames;
    // animation frame drawable resources
    int[] frameResourceIds = {R.drawable.soulword_voiceline1, R.drawable.soulword_voiceline2, R.drawable.soulword_voiceline3};
    int direction = 0;

    private int position;
    private int duration;

    public VoiceView(Context context) {
        super(context);
        init();
    }

    public VoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init()
    {
        setDirection(2);
        handler = new VoiceHandler(this);
    }

    @Override
    public void run()
    {
        duration = this.player.getDuration();
        position = this.player.getCurrentPosition();
        // The position must strictly increase between polls, so a position that does not advance
        // ends polling. setMediaPlayer resets lastPosition to -1, so a first poll at position 0
        // still counts as progress.
        if (lastPosition < position) {
            lastPosition = position;
            this.handler.sendEmptyMessage(0);
            this.handler.postDelayed(this, updateIntervalMs);
        } else {
            this.handler.sendEmptyMessage(1);
            this.handler.removeCallbacks(this);
        }
    }
    public void setDirection(int direction){


        // The resources are decoded again on every call, replacing the earlier bitmaps; with
        // direction 1 each frame is mirrored.
        frames = new Bitmap[frameResourceIds.length];

        for(int i = 0; i < frameResourceIds.length; i++){

            frames[i] = BitmapUtils.decodeResource(getContext(),frameResourceIds[i]);

        }

        if(direction == 1){

            for(int i = 0; i < frames.length; i++) {

                frames[i] = BitmapUtils.flip(frames[i], true);
            }

        }

        setImageBitmap(frames[frames.length -1]);

    }

    public void setMediaPlayer(MediaPlayer player)
    {
        // Cancels any pending poll first, so only one polling loop runs per view. A null player
        // sends message 1 at once and keeps the old player field. A player whose position has
        // reached its duration is not polled.
        lastPosition = -1L;
        handler.removeCallbacks(this);
        if (player == null) {
            this.handler.sendEmptyMessage(1);
        } else {
            this.player = player;
            this.duration = player.getDuration();
            this.position = player.getCurrentPosition();
            if (this.position < this.duration) {
                this.handler.postDelayed(this, updateIntervalMs);
            }
        }
    }
}
