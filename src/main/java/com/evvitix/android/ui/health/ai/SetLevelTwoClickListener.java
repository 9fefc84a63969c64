/*
 * Click listener that passes mode 2 to SmellWhiteActivity.selectMode for the activity given to its
 * constructor, between the level-one and level-three listeners.
 */
package com.evvitix.android.ui.health.ai;

import android.view.View;

final class SetLevelTwoClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        SmellWhiteActivity.selectMode(this.activity, 2);
    }

    SetLevelTwoClickListener(SmellWhiteActivity activity) {
        this.activity = activity;
    }

    final SmellWhiteActivity activity;
}
