/*
 * Debounced click that starts SportGameActivity through its companion's start method, with the
 * fragment's host activity as context.
 */
package com.evvitix.android.ui.health.sport;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.evvitix.android.utils.DebouncedClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class SportGameClick extends DebouncedClickListener {
    final SportFragment fragment;

    SportGameClick(SportFragment sportFragment) {
        super();
        this.fragment = sportFragment;
    }

    @Override
    protected void onSafeClick(View view) {
        SportGameActivity.Companion companion = SportGameActivity.Companion;
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
            companion.start(activity);
            return;
        }
        // A fragment without a host activity makes the click throw a NullPointerException instead
        // of opening the game screen.
        Intrinsics.throwNpe();
        throw null;
    }
}
