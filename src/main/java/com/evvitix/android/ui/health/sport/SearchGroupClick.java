/*
 * Debounced click that opens SearchGroupActivity through its launcher, with the fragment's host
 * activity as context.
 */
package com.evvitix.android.ui.health.sport;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.evvitix.android.ui.health.sport.moneygame.SearchGroupActivity;
import com.evvitix.android.utils.DebouncedClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class SearchGroupClick extends DebouncedClickListener {
    final SportFragment fragment;

    SearchGroupClick(SportFragment sportFragment) {
        super();
        this.fragment = sportFragment;
    }

    @Override
    protected void onSafeClick(View view) {
        SearchGroupActivity.Launcher launcher = SearchGroupActivity.launcher;
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
            launcher.launch(activity);
            return;
        }
        // This is reached only when the fragment has no host activity. The click then fails with a
        // NullPointerException instead of opening the search screen.
        Intrinsics.throwNpe();
        throw null;
    }
}
