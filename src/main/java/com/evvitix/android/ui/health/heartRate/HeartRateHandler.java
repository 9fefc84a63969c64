/*
 * Handler bound to the looper of the thread that constructs it. Every message, whatever its
 * contents, runs HeartRateFragment2.processMessage before the base handling.
 */
package com.evvitix.android.ui.health.heartRate;

import android.os.Handler;
import android.os.Message;

import kotlin.jvm.internal.Intrinsics;

public final class HeartRateHandler extends Handler {
    final HeartRateFragment2 fragment;

    HeartRateHandler(HeartRateFragment2 heartRateFragment2) {
        this.fragment = heartRateFragment2;
    }

    @Override
    public void handleMessage(Message message) {
        Intrinsics.checkParameterIsNotNull(message, "msg");
        HeartRateFragment2.processMessage(this.fragment);
        super.handleMessage(message);
    }
}
