/*
 * Marks the ranking as shown through SleepFragment, then opens RankingActivity from the fragment's
 * host activity.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.evvitix.android.utils.DebouncedClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class RankingRefreshListener extends DebouncedClickListener {
    final SleepFragment fragment;

    RankingRefreshListener(SleepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onSafeClick(View view) {
        // The mark is made first, so it is recorded even when the activity lookup below fails and
        // throws a NullPointerException.
        SleepFragment.callMarkRankShown(this.fragment);
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
            RankingActivity.Companion.start(activity);
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
