/*
 * Bound service that owns three AudioFileInfo objects. They are built with the service as their
 * context in onCreate and released in onDestroy, so they live exactly as long as the service.
 */
package com.evvitix.android.ui.health.ai.amuse.throwkiss;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.evvitix.android.ui.health.ai.amuse.throwkiss.core.GameMarker;
import com.evvitix.android.ui.love.heartwrod.audio.AudioFileInfo;

/**
 * 扔飞吻游戏的服务
 */
public class ThrowKissControllerService extends Service implements GameMarker {

    private AudioFileInfo startAnimator;
    private AudioFileInfo middleAnimator;
    private AudioFileInfo endAnimator;

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind gets a new binder instance.
        return new LocalBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startAnimator = new AudioFileInfo(this);
        middleAnimator = new AudioFileInfo(this);
        endAnimator = new AudioFileInfo(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The start, middle and end players created in onCreate are released here.
        startAnimator.release();
        middleAnimator.release();
        endAnimator.release();
    }


    /**
     * Declares no members, so bound clients get a connection but no handle to the service or its
     * players.
     */
    public class LocalBinder extends Binder {

    }
}
