/*
 * On each debounced click, launches the mission screen from the fragment's host activity through
 * MissionActivity's launcher. Its behaviour matches MissionClickListener2.
 */
package com.evvitix.android.ui.mountain;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.evvitix.android.utils.DebouncedClickListener;

public final class MissionEntryClickListener extends DebouncedClickListener {
    final MountainFragment fragment;

    MissionEntryClickListener(MountainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onSafeClick(View view) {
        MissionActivity.MissionLauncher launcher = MissionActivity.launcher;
        FragmentActivity activity = fragment.getActivity();
        // A detached fragment makes the click throw NullPointerException.
        if (activity == null) {
            throw new NullPointerException();
        }
        launcher.launch(activity);
    }
}
