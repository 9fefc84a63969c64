/*
 * Poster entry of the invite share sheet: on click it asks the host's InviteFriendsActivity to
 * share to platform 2, and this listener does not dismiss the sheet itself.
 */
package com.evvitix.android.ui.mountain;

import android.view.View;

final class SharePosterClickListener implements View.OnClickListener {
    final InviteShareDialogClickListener host;

    SharePosterClickListener(InviteShareDialogClickListener inviteShareDialogClickListener) {
        this.host = inviteShareDialogClickListener;
    }


    @Override
    public final void onClick(View view) {
        this.host.activity.shareToPlatform(2);
    }
}
