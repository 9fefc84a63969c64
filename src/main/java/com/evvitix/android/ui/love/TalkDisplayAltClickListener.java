/*
 * Opens LoverTalkDisplayActivity with the extra "display_type" set to 2, using a plain
 * startActivity, so nothing comes back.
 */
package com.evvitix.android.ui.love;

import android.content.Intent;
import android.view.View;

import com.evvitix.android.ui.love.sweetword.LoverTalkDisplayActivity;

final class TalkDisplayAltClickListener implements View.OnClickListener {

    final LoveFragment fragment;

    TalkDisplayAltClickListener(LoveFragment fragment) {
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
