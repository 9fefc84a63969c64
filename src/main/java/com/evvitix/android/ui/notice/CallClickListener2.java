/*
 * Click handler for the call-confirm dialog. When the confirm button (button_2) is tapped, it
 * starts an ACTION_CALL intent that dials the fragment's lover phone id, and it ignores other
 * buttons.
 */
package com.evvitix.android.ui.notice;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class CallClickListener2 implements View.OnClickListener {

    final AllNoticeFragment2 fragment;

    CallClickListener2(AllNoticeFragment2 allNoticeFragment2) {
        this.fragment = allNoticeFragment2;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == com.evvitix.android.R.id.button_2) {
            Intent intent = new Intent("android.intent.action.CALL");
            intent.setData(Uri.parse("tel:" + AllNoticeFragment2.getLoverPhoneId(this.fragment)));
            this.fragment.startActivity(intent);
        }
    }
}
