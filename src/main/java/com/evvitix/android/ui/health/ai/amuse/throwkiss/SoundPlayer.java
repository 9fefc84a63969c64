/*
 * Plays the game's short sound effects from one SoundPool. The constructor loads five raw clips
 * into soundIds. Each play method plays one clip once, at full volume on both channels and at
 * normal rate. SoundPool.load works asynchronously, so a clip played before its load finishes may
 * not be heard.
 */
package com.evvitix.android.ui.health.ai.amuse.throwkiss;

import android.content.Context;
import android.graphics.Point;
import android.media.SoundPool;

import com.evvitix.android.R;
import com.evvitix.android.ui.health.ai.amuse.throwkiss.core.GameMarker;
import com.evvitix.android.ui.love.heartwrod.audio.AudioFileInfo;

public class SoundPlayer implements GameMarker {

    private SoundPool soundPool;
    private AudioFileInfo helper;
    private int[] soundIds;

    public SoundPlayer(Context context) {
        helper = new AudioFileInfo(context);
        // At most five clips can sound at once; when a sixth starts, the pool stops one of the
        // playing streams to make room.
        soundPool = new SoundPool.Builder().setMaxStreams(5).build();
        //加载资源
        soundIds = new int[5];
        soundIds[0]= soundPool.load(context, R.raw.game_launch,1);
        soundIds[1]= soundPool.load(context,R.raw.game_hit,1);
        soundIds[2]= soundPool.load(context,R.raw.game_result_4s,1);
        soundIds[3]= soundPool.load(context, R.raw.boom,1);
        soundIds[4]= soundPool.load(context, R.raw.game_result_unsuccessfu_4s,1);
    }

    public void onResume() {

    }

    public void playHitSound(Point point) {
        soundPool.play(soundIds[1], 1, 1, 0, 0, 1);
    }

    public void playMissSound(boolean launched) {
        soundPool.play(soundIds[4], 1, 1, 0, 0, 1);
    }

    public void playStartSound() {
        soundPool.play(soundIds[2], 1, 1, 0, 0, 1);
    }

    public void playBoomSound(Point point) {
        soundPool.play(soundIds[3], 1, 1, 0, 0, 1);
    }

    public void onPause() {

    }

    public void onReset() {

    }

    /**
     * The pool is set to null after release, so no play method may be called afterwards.
     */
    public void release() {
        soundPool.release();
        soundPool = null;
    }
}
