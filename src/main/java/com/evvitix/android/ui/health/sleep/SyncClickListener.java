/*
 * Each click that gets through DebouncedClickListener's filter reaches onSafeClick, which calls
 * the fragment's static resync helper with the stored fragment.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;

/**
 * Debounced sync button of the record and empty layouts: asks the fragment to read today's sleep
 * from the device again.
 */
final class SyncClickListener extends DebouncedClickListener {
    final SleepFragment fragment;

    SyncClickListener(SleepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onSafeClick(View view) {
        SleepFragment.callResyncSleepData(this.fragment);
    }
}
