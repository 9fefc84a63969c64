/*
 * Click handler on SleepFragment that opens MissionActivity through its static launcher, passing
 * the fragment's host activity as the starting context.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.evvitix.android.ui.mountain.MissionActivity;

final class MissionClickListener implements View.OnClickListener {

    final SleepFragment fragment;

    MissionClickListener(SleepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MissionActivity.MissionLauncher launcher = MissionActivity.launcher;
        FragmentActivity activity = this.fragment.getActivity();
        launcher.launch(activity);
    }
}
