package com.evvitix.android.ui.mountain;

import android.view.View;

import com.evvitix.android.model.InviteInfoBean;

final class InviteShareLinkClickListener implements View.OnClickListener {
    final InviteShareDialogClickListener host;

    InviteShareLinkClickListener(InviteShareDialogClickListener inviteShareDialogClickListener) {
        this.host = inviteShareDialogClickListener;
    }


    @Override
    public final void onClick(View view) {
        if (host.activity.shareBean != null) {
            InviteFriendsActivity inviteFriendsActivity = this.host.activity;
            InviteInfoBean inviteInfoBean = inviteFriendsActivity.shareBean;
            if (inviteInfoBean != null) {
                String invUrl = inviteInfoBean.getInvUrl();
                f.c.b.d_2.a(invUrl, "shareBean!!.invUrl");
                inviteFriendsActivity.copyTextToClipboard(inviteFriendsActivity, invUrl);
                this.host.activity.showToastRes(2131755162);
            } else {
                f.c.b.d_2.a();
                throw null;
            }
        }
        this.host.activity.dialog.dismiss();
    }
}
