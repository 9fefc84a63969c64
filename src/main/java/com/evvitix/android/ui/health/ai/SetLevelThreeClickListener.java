/*
 * Click listener that passes mode 3 to SmellWhiteActivity.selectMode for the held activity, the
 * highest value among the three level listeners.
 */
package com.evvitix.android.ui.health.ai;

import android.view.View;

final class SetLevelThreeClickListener implements View.OnClickListener {
    final SmellWhiteActivity activity;

    SetLevelThreeClickListener(SmellWhiteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SmellWhiteActivity.selectMode(activity, 3);
    }
}
