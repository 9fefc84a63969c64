/*
 * Handles a tap on the player avatar row by opening the image picker straight away, with no
 * permission request first.
 */
package com.evvitix.android.ui.mine.userinfoset;

import android.view.View;

class AvatarPickClickListener implements View.OnClickListener {
    final UserInfoSetActivity activity;

    AvatarPickClickListener(UserInfoSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.imagePicker.configure(true, 1);
    }
}
