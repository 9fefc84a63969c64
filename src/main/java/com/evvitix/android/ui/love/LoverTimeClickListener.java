/*
 * Opens LoverTimeActivity from the fragment's host activity with a plain startActivity, so no
 * result comes back.
 */
package com.evvitix.android.ui.love;

import android.content.Intent;
import android.view.View;

import com.evvitix.android.ui.love.timealbum.LoverTimeActivity;

final class LoverTimeClickListener implements View.OnClickListener {

    final LoveFragment fragment;

    LoverTimeClickListener(LoveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.startActivity(new Intent(fragment.getActivity(),
            LoverTimeActivity.class));
    }
}
