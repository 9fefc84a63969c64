/*
 * Opens SleepDetailActivity with the fragment's app context, passing along SleepFragment's
 * isFromDevice value unchanged.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;

public final class SleepDetailClickListener2 extends DebouncedClickListener {
    final SleepFragment fragment;

    SleepDetailClickListener2(SleepFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.evvitix.android.utils.DebouncedClickListener
    protected void onSafeClick(View view) {
        SleepDetailActivity.Companion.start(SleepFragment.getAppContext(this.fragment), SleepFragment.isFromDevice(this.fragment));
    }
}
