/*
 * Opens RankingActivity from the activity hosting the given SleepFragment when the bound view is
 * clicked.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.evvitix.android.utils.DebouncedClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class RankingOpenListener extends DebouncedClickListener {
    final SleepFragment fragment;

    RankingOpenListener(SleepFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.evvitix.android.utils.DebouncedClickListener
    protected void onSafeClick(View view) {
        // If the fragment has no activity, for example after it is detached, the click throws a
        // NullPointerException instead of opening the screen.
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
