/*
 * Debounced click handler on the sleep fragment that calls SleepFragment.callSaveSleepTime from
 * DebouncedClickListener's onSafeClick hook.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;

public final class SleepCalendarClickListener extends DebouncedClickListener {
    final SleepFragment fragment;

    SleepCalendarClickListener(SleepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onSafeClick(View v) {
        SleepFragment.callSaveSleepTime(this.fragment);
    }
}
