/*
 * On each debounced click, launches the mission screen from the fragment's host activity through
 * MissionActivity's launcher. Its behaviour matches MissionEntryClickListener.
 */
package com.evvitix.android.ui.mountain;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.evvitix.android.utils.DebouncedClickListener;

public final class MissionClickListener2 extends DebouncedClickListener {
    final MountainFragment fragment;

    MissionClickListener2(MountainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onSafeClick(View view) {
        MissionActivity.MissionLauncher launcher = MissionActivity.launcher;
        FragmentActivity activity = fragment.getActivity();
        // With no host activity, the click throws NullPointerException instead of launching.
        if (activity == null) {
            throw new NullPointerException();
        }
        launcher.launch(activity);
    }
}
