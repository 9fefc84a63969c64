/*
 * Debounced click that opens the statistics screen through SportStatisticsActivity's launcher,
 * using the fragment's host activity.
 */
package com.evvitix.android.ui.health.sport;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.evvitix.android.utils.DebouncedClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class SportStatisticsClick extends DebouncedClickListener {
    final SportFragment fragment;

    SportStatisticsClick(SportFragment sportFragment) {
        super();
        this.fragment = sportFragment;
    }

    @Override
    protected void onSafeClick(View view) {
        SportStatisticsActivity.Launcher launcher = SportStatisticsActivity.Companion;
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
            launcher.start(activity);
            return;
        }
        // When the fragment has no host activity, the click throws a NullPointerException and
        // nothing is opened.
        Intrinsics.throwNpe();
        throw null;
    }
}
