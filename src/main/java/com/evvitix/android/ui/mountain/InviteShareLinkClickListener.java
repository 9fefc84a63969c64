/*
 * Copy-link action of the invite share sheet. When invite info has been loaded, it copies the
 * invitation URL to the clipboard and shows a success toast. In every case it then dismisses the
 * sheet that the host stored on the activity.
 */
package com.evvitix.android.ui.mountain;

import android.view.View;

import com.evvitix.android.R;
import com.evvitix.android.model.InviteInfoBean;

final class InviteShareLinkClickListener implements View.OnClickListener {
    final InviteShareDialogClickListener host;

    InviteShareLinkClickListener(InviteShareDialogClickListener inviteShareDialogClickListener) {
        this.host = inviteShareDialogClickListener;
    }


    @Override
    public final void onClick(View view) {
        // Before the invite-info request succeeds this is null, so the click only closes the sheet
        // and copies nothing.
        if (InviteFriendsActivity.getInviteInfo(host.activity) != null) {
            InviteFriendsActivity inviteFriendsActivity = this.host.activity;
            InviteInfoBean inviteInfoBean = InviteFriendsActivity.getInviteInfo(inviteFriendsActivity);
            if (inviteInfoBean != null) {
                String invUrl = inviteInfoBean.getInvUrl();
                InviteFriendsActivity.copyTextToClipboard(inviteFriendsActivity, inviteFriendsActivity, invUrl);
                this.host.activity.showToastRes(R.string.copy_success);
            } else {
                throw new NullPointerException();
            }
        }
        InviteFriendsActivity.getDialog(this.host.activity).dismiss();
    }
}
