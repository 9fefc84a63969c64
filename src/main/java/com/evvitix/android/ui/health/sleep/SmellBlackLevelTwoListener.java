/*
 * Click listener that switches its SmellBlackActivity to mode 2 through
 * SmellBlackActivity.selectMode, whatever view was clicked.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;

final class SmellBlackLevelTwoListener implements View.OnClickListener {

    final SmellBlackActivity activity;

    SmellBlackLevelTwoListener(SmellBlackActivity activity1) {
        this.activity = activity1;
    }

    @Override
    public final void onClick(View view) {
        SmellBlackActivity.selectMode(this.activity, 2);
    }


}
