/*
 * Makes the edit screen's video preview visible and then binds its listeners, in that order.
 */
package com.evvitix.android.ui.love.heartwrod;

import android.view.View;

class ShowEditorRunnable implements Runnable {
    final HeartwordEditActivity activity;

    ShowEditorRunnable(HeartwordEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.videoController.setVisibility(View.VISIBLE);
        this.activity.bindVideoListeners();
    }
}
