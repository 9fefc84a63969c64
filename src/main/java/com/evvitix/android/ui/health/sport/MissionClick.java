/*
 * Plain, undebounced click that opens MissionActivity through its launcher, with the fragment's
 * host activity as the starting context.
 */
package com.evvitix.android.ui.health.sport;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.evvitix.android.ui.mountain.MissionActivity;

import kotlin.jvm.internal.Intrinsics;

final class MissionClick implements View.OnClickListener {
    final SportFragment fragment;

    MissionClick(SportFragment sportFragment) {
        this.fragment = sportFragment;
    }

    @Override
    public final void onClick(View view) {
        MissionActivity.MissionLauncher missionLauncher = MissionActivity.launcher;
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
            missionLauncher.launch(activity);
            return;
        }
        // With no host activity the fragment is detached, and the click ends in a
        // NullPointerException instead of a launch.
        Intrinsics.throwNpe();
        throw null;
    }
}
