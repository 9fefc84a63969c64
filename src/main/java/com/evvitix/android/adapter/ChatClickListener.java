/*
 * Click handler for NoticeAdapter that ignores the clicked view and opens TestChatActivity with
 * the owning adapter's context.
 */
package com.evvitix.android.adapter;

import android.view.View;

import com.evvitix.android.ui.notice.im.TestChatActivity;

final class ChatClickListener implements View.OnClickListener {
    final NoticeAdapter owner;

    ChatClickListener(NoticeAdapter noticeAdapter) {
        this.owner = noticeAdapter;
    }

    @Override
    public final void onClick(View view) {
        TestChatActivity.Companion.start(this.owner.getContext());
    }
}
