/*
 * Click listener that calls SmellWhiteActivity.selectMode with 1 for the held activity; the
 * level-two and level-three listeners pass 2 and 3.
 */
package com.evvitix.android.ui.health.ai;

import android.view.View;

final class SetLevelOneClickListener implements View.OnClickListener {
    final SmellWhiteActivity activity;

    SetLevelOneClickListener(SmellWhiteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SmellWhiteActivity.selectMode(activity, 1);
    }
}
