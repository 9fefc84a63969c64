/*
 * Filters clicks by the time since the last accepted one, measured on the boot-relative clock so
 * changes to the wall clock do not affect it, and hands every accepted click to the subclass.
 */
package com.evvitix.android.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that drops rapid repeat taps: a click within MIN_CLICK_INTERVAL ms of the last
 * accepted one is ignored, the others reach onSafeClick.
 */
public abstract class DebouncedClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_INTERVAL = 500L;
    /**
     * Held per listener instance, so views that share one instance share one debounce window.
     */
    private long lastClickTime;

    @Override
    public final void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (now - this.lastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        this.lastClickTime = now;
        onSafeClick(view);
    }

    protected abstract void onSafeClick(View view);
}
