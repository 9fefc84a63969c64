/*
 * Click listener for InviteFriendsActivity that opens the invite-record screen through
 * InviteRecordActivity's launcher, using the held activity as the starting context.
 */
package com.evvitix.android.ui.mountain;

import android.view.View;

/**
 * 打开邀请记录页面
 */
final class InviteRecordClickListener implements View.OnClickListener {
    final InviteFriendsActivity activity;

    InviteRecordClickListener(InviteFriendsActivity inviteFriendsActivity) {
        this.activity = inviteFriendsActivity;
    }


    @Override
    public final void onClick(View view) {
        InviteRecordActivity.launcher.launch(this.activity);
    }
}
