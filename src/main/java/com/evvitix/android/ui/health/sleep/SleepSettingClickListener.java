/*
 * Debounced handler that starts SleepSettingActivity, using the context returned by
 * SleepFragment.getAppContext rather than the host activity.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;

public final class SleepSettingClickListener extends DebouncedClickListener {
    final SleepFragment fragment;

    SleepSettingClickListener(SleepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onSafeClick(View v) {
        SleepSettingActivity.Companion.start(SleepFragment.getAppContext(this.fragment));
    }
}
