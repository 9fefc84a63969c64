/*
 * Opens TestChatActivity through its companion's start method, using the fragment's host activity
 * as the context.
 */
package com.evvitix.android.ui.love;

import android.view.View;

import com.evvitix.android.ui.notice.im.TestChatActivity;

final class ChatClickListener  implements View.OnClickListener{

    final LoveFragment fragment;

    ChatClickListener(LoveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        TestChatActivity.Companion
            .start(fragment.getActivity());
    }
}
