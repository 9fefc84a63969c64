/*
 * Debounced click handler that opens HeartRecordActivity, the paged heart-rate history list, using
 * the context obtained from HeartRateFragment2.
 */
package com.evvitix.android.ui.health.heartRate;

import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;

public final class HistoryClickListener extends DebouncedClickListener {
    final HeartRateFragment2 fragment;

    HistoryClickListener(HeartRateFragment2 heartRateFragment2) {
        this.fragment = heartRateFragment2;
    }

    @Override
    protected void onSafeClick(View view) {
        HeartRecordActivity.Companion.start(HeartRateFragment2.getFragmentContext(this.fragment));
    }
}
