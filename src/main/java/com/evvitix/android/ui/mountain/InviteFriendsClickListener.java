/*
 * Opens the invite-friends screen from the fragment's host activity on each click; this listener
 * has no debouncing.
 */
package com.evvitix.android.ui.mountain;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

final class InviteFriendsClickListener implements View.OnClickListener {
    final MountainFragment fragment;

    InviteFriendsClickListener(MountainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        InviteFriendsActivity.Companion companion = InviteFriendsActivity.Companion;
        FragmentActivity activity = fragment.getActivity();
        // Throws NullPointerException when the fragment has no host activity.
        if (activity == null) {
            throw new NullPointerException();
        }
        companion.start(activity);
    }
}
