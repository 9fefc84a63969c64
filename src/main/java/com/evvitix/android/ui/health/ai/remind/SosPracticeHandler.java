/*
 * Passes Morse answer codes to the practice layout on the looper given at construction. Each
 * message's what value goes to morseLayout.onAnswer, so events posted from other threads reach the
 * view on that looper.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class SosPracticeHandler extends Handler {
    final RemindSOSPracticeActivity activity;

    SosPracticeHandler(RemindSOSPracticeActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        activity.morseLayout.onAnswer(message.what);
    }
}
