/*
 * Click handler that asks SleepFragment to request storage permission, passing whether the
 * fragment has a sleep device; both steps go through SleepFragment's static helpers.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;

public final class RefreshClickListener extends DebouncedClickListener {

    final SleepFragment fragment;

    RefreshClickListener(SleepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onSafeClick(View v) {
        SleepFragment fragment = this.fragment;
        SleepFragment.callRequestStoragePermission(fragment, SleepFragment.hasSleepDevice(fragment));
    }
}
