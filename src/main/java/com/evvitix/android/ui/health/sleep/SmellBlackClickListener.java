/*
 * Switches the smell screen to mode 1 on click, by calling SmellBlackActivity.selectMode with the
 * activity passed in at construction.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;

final class SmellBlackClickListener implements View.OnClickListener {
    final SmellBlackActivity activity;

    SmellBlackClickListener(SmellBlackActivity smellBlackActivity) {
        this.activity = smellBlackActivity;
    }

    @Override
    public final void onClick(View view) {
        SmellBlackActivity.selectMode(this.activity, 1);
    }
}
