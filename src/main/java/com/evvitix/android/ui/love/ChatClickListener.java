package com.evvitix.android.ui.love;

import android.view.View;

import com.evvitix.android.ui.notice.im.TestChatActivity;

final class ChatClickListener  implements View.OnClickListener{

    final LoveFragment fragment;

    ChatClickListener(LoveFragment f) {
        fragment = f;
    }

    @Override
    public final void onClick(View view) {
        TestChatActivity.Companion
            .start(fragment.getActivity());
    }
}
