/*
 * Handles a tap on the female option by asking for sex code 2; updateSex only closes the screen if
 * that is already stored.
 */
package com.evvitix.android.ui.mine.userinfoset;

import android.view.View;

class SelectFemaleClickListener implements View.OnClickListener {
    final UserInfoSetActivity activity;

    SelectFemaleClickListener(UserInfoSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.updateSex(2);
    }
}
