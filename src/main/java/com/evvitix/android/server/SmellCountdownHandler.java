/*
 * Counts a SmellTimer down by one second per message, posting a start event with the time left,
 * the type and the intensity. It then schedules the next tick one second later, and stops the
 * timer once the time reaches zero.
 */
package com.evvitix.android.server;

import android.os.Handler;
import android.os.Message;

import com.evvitix.android.base.EventType;
import com.evvitix.android.model.SmellBean;
import com.evvitix.android.utils.BluetoothEventDispatcher;

class SmellCountdownHandler extends Handler {
    final SmellTimer owner;

    SmellCountdownHandler(SmellTimer smellTimer){
        owner = smellTimer;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        owner.remainingMillis -= 1000;

        // Example: with 1500 ms left, one tick leaves 500 and posts an event; the next leaves -500
        // and calls stop.
        if (owner.remainingMillis > 0) {
            SmellBean smellBean = new SmellBean(owner.remainingMillis, owner.smellType, owner.intensity);
            BluetoothEventDispatcher.postEvent(EventType.EVENT_TYPE_SMELL_START, smellBean);

            owner.handler.postDelayed(owner.tickTask, 1000);
        } else {
            owner.stop();
        }
    }
};
