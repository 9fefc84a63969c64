/*
 * Opens LoveCmdActivity through its static launcher, using the fragment's host activity as the
 * context.
 */
package com.evvitix.android.ui.love;

import android.view.View;

final class LoveCmdClickListener implements View.OnClickListener {

    final LoveFragment fragment;

    LoveCmdClickListener(LoveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        LoveCmdActivity.launcher.launch(fragment.getActivity());
    }
}
