/*
 * Opens PrivacyActivity through its static launcher, passing the fragment's host activity as the
 * caller.
 */
package com.evvitix.android.ui.love;

import android.view.View;

final class PrivacyClickListener implements View.OnClickListener {

    final LoveFragment fragment;

    PrivacyClickListener(LoveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PrivacyActivity.launcher.launch(fragment.getActivity());
    }
}
