/*
 * Click handler that calls shareToPlatform(1) on the activity behind an
 * InviteShareDialogClickListener.
 */
package com.evvitix.android.ui.mountain;

import android.view.View;

final class TabSelectClickListener implements View.OnClickListener {
    final InviteShareDialogClickListener listener;

    TabSelectClickListener(InviteShareDialogClickListener inviteShareDialogClickListener) {
        this.listener = inviteShareDialogClickListener;
    }

    @Override
    public final void onClick(View view) {
        this.listener.activity.shareToPlatform(1);
    }
}
