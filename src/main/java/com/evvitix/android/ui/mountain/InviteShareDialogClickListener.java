/*
 * On each click, builds a new QMUI bottom sheet for InviteFriendsActivity, fills it with the
 * invite-share layout and wires its three text entries to listeners that receive this object as
 * host. The sheet is stored on the activity before it is shown, because those listeners reach it
 * through getDialog, for example to dismiss it after copying the link. Every click replaces the
 * previously stored sheet.
 */
package com.evvitix.android.ui.mountain;

import android.view.View;
import android.widget.TextView;

import com.evvitix.android.R;

/**
 * 打开邀请好友分享弹窗
 */
final class InviteShareDialogClickListener implements View.OnClickListener {
    final InviteFriendsActivity activity;

    InviteShareDialogClickListener(InviteFriendsActivity inviteFriendsActivity) {
        this.activity = inviteFriendsActivity;
    }


    @Override
    public final void onClick(View view) {
        InviteFriendsActivity inviteFriendsActivity = this.activity;
        InviteFriendsActivity.setDialog(inviteFriendsActivity, new com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet(inviteFriendsActivity));
        View contentView = View.inflate(inviteFriendsActivity, R.layout.dialog_invite_share, null);
        InviteFriendsActivity.getDialog(this.activity).addContentView(contentView);
        TextView textView = (TextView) contentView.findViewById(R.id.textView1);
        TextView textView2 = (TextView) contentView.findViewById(R.id.textView2);
        TextView textView3 = (TextView) contentView.findViewById(R.id.textView3);
        textView.setOnClickListener(new TabSelectClickListener(this));
        textView2.setOnClickListener(new SharePosterClickListener(this));
        textView3.setOnClickListener(new InviteShareLinkClickListener(this));
        InviteFriendsActivity.getDialog(this.activity).show();
    }
}
