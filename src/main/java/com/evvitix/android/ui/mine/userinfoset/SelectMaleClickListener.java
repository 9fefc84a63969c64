/*
 * Handles a tap on the male option by asking for sex code 1; updateSex only closes the screen if
 * that is already stored.
 */
package com.evvitix.android.ui.mine.userinfoset;

import android.view.View;

class SelectMaleClickListener implements View.OnClickListener {
    final UserInfoSetActivity activity;

    SelectMaleClickListener(UserInfoSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.updateSex(1);
    }
}
