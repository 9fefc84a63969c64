/*
 * Click listener that switches its SmellBlackActivity to mode 3 through the static selectMode
 * helper.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;

final class SmellBlackLevelThreeListener implements View.OnClickListener {

    final SmellBlackActivity activity;

    SmellBlackLevelThreeListener(SmellBlackActivity a) {
        this.activity = a;
    }

    @Override
    public final void onClick(View view) {
        SmellBlackActivity.selectMode(activity, 3);
    }


}
