/*
 * Opens SleepSettingActivity using the app context of the SleepFragment given at construction; the
 * clicked view is ignored.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;

public final class SleepSettingClickListener2 extends DebouncedClickListener {
    final SleepFragment fragment;

    SleepSettingClickListener2(SleepFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.evvitix.android.utils.DebouncedClickListener
    protected void onSafeClick(View view) {
        SleepSettingActivity.Companion.start(SleepFragment.getAppContext(this.fragment));
    }
}
