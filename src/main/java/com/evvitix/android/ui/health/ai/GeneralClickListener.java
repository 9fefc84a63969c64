/*
 * Opens GeneralFragmentActivity with argument 5 from the host fragment's context, the same call
 * the host makes for its body layout.
 */
package com.evvitix.android.ui.health.ai;

import android.view.View;

import com.evvitix.android.ui.health.GeneralFragmentActivity;

final class GeneralClickListener implements View.OnClickListener {

    final AiFragment fragment;

    GeneralClickListener(AiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        GeneralFragmentActivity.Companion.start(fragment.getHostContext(), 5);
    }
}
