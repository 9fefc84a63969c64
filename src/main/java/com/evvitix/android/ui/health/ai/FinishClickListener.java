/*
 * Click listener that closes the given SmellWhiteActivity by calling finish() on it.
 */
package com.evvitix.android.ui.health.ai;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    final SmellWhiteActivity activity;

    FinishClickListener(SmellWhiteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
