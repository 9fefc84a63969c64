/*
 * Opens LoverTalkDisplayActivity with "display_type" set to 2 in the intent, with a plain
 * startActivity and no result.
 */
package com.evvitix.android.ui.love;

import android.content.Intent;
import android.view.View;

import com.evvitix.android.ui.love.sweetword.LoverTalkDisplayActivity;

final class TalkDisplayClickListener implements View.OnClickListener {

    final LoveFragment fragment;

    TalkDisplayClickListener(LoveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        Intent intent = new Intent(fragment.getActivity(),
            LoverTalkDisplayActivity.class);
        intent.putExtra("display_type", 2);
        fragment.startActivity(intent);
    }
}
