/*
 * Click handler for a delete prompt in HeartwordEditActivity. Only a button_2 press acts, and any
 * other click does nothing.
 */
package com.evvitix.android.ui.love.heartwrod;

import android.view.View;

import com.evvitix.android.R;
import com.evvitix.android.base.MyApp;

class DeleteItemClickListener implements View.OnClickListener {
    final HeartwordEditActivity activity;

    DeleteItemClickListener(HeartwordEditActivity heartwordEditActivity) {
        this.activity = heartwordEditActivity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_2) {
            // The same selectedPosition indexes both the shared queue and the video pages. The
            // item is dropped from both before the editor state is reset.
            MyApp.instance.queuedIds.remove(this.activity.selectedPosition);
            this.activity.photoAdapter.notifyDataSetChanged();
            this.activity.videoController.removePage(this.activity.selectedPosition);
            this.activity.initAppState();
        }
    }
}
