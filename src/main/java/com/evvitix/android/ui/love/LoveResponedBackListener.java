/*
 * Closes LoveResponedActivity when its back view is clicked.
 */
package com.evvitix.android.ui.love;

import android.view.View;

final class LoveResponedBackListener implements View.OnClickListener {

    LoveResponedBackListener(LoveResponedActivity loveResponedActivity) {
        this.activity = loveResponedActivity;
    }

    public final void onClick(View view) {
        activity.finish();
    }

    final LoveResponedActivity activity;
}
