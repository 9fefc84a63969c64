/*
 * A main-looper handler that invalidates its WavesView on every message, whatever its what code,
 * so the redraw always runs on the UI thread.
 */
package com.evvitix.android.widget.custom.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Redraws the ripple of a WavesView on every frame message it posts. */
final class WavesHandler extends Handler {
    private final WavesView view;

    WavesHandler(WavesView view) {
        super(Looper.getMainLooper());
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        view.invalidate();
    }
}
