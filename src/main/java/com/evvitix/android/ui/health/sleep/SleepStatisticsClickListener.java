/*
 * Debounced handler that starts SleepStatisticsActivity from the fragment's host activity through
 * its companion's start method.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.evvitix.android.utils.DebouncedClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class SleepStatisticsClickListener extends DebouncedClickListener {
    final SleepFragment fragment;

    SleepStatisticsClickListener(SleepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onSafeClick(View it) {
        SleepStatisticsActivity.Companion companion = SleepStatisticsActivity.companion;
        FragmentActivity fragmentActivity = this.fragment.getActivity();
        // A detached fragment has no activity. The explicit throw makes that case fail with a
        // NullPointerException instead of passing null to start.
        if (fragmentActivity == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(fragmentActivity, "activity!!");
        companion.start(fragmentActivity);
    }
}
