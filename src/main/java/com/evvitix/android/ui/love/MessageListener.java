/*
 * Refreshes the fragment's unread badge whenever the IM SDK delivers new messages; the message
 * contents are not read.
 */
package com.evvitix.android.ui.love;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;

import java.util.List;

final class MessageListener implements TIMMessageListener {
    final LoveFragment fragment;

    MessageListener(LoveFragment loveFragment) {
        this.fragment = loveFragment;
    }

    @Override
    public final boolean onNewMessages(List<TIMMessage> list) {
        LoveFragment.updateUnreadBadge(this.fragment);
        // Returning false does not consume the messages, which leaves them for other registered
        // listeners.
        return false;
    }
}
