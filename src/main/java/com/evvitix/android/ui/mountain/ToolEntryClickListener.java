/*
 * On each debounced click, opens the tool screen from the fragment's host activity through
 * ToolActivity's companion starter.
 */
package com.evvitix.android.ui.mountain;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.evvitix.android.utils.DebouncedClickListener;

public final class ToolEntryClickListener extends DebouncedClickListener {
    final MountainFragment fragment;

    ToolEntryClickListener(MountainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onSafeClick(View view) {
        ToolActivity.Companion companion = ToolActivity.Companion;
        FragmentActivity activity = fragment.getActivity();
        // A detached fragment has no activity, so the click throws NullPointerException.
        if (activity == null) {
            throw new NullPointerException();
        }
        companion.start(activity);
    }
}
