/*
 * Starts SnapActivity from the sleep fragment's host activity. A detached fragment with no
 * activity throws a NullPointerException before anything starts.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

final class SnapClickListener implements View.OnClickListener {
    final SleepFragment fragment;

    SnapClickListener(SleepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        SnapActivity.Companion companion = SnapActivity.companion;
        FragmentActivity act = this.fragment.getActivity();
        // The explicit throw stops a null activity from reaching companion.start, so launching
        // needs the fragment to be attached.
        if (act == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(act, "activity!!");
        companion.start(act);
    }
}
