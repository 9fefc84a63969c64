/*
 * Runs BeautyCameraActivity's UI steps, chosen by message.what. Code 0 updates the countdown
 * label. Code 1 re-enables the timer, flash, camera-switch and thumbnail views and hides the
 * countdown, and code 2 disables those same four. Code 3 hides the focus marker. Code 4 opens
 * BeautyPictureSaveActivity for a result with request code 11; other codes are ignored.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.evvitix.android.R;

class BeautyCameraHandler extends Handler {

    final BeautyCameraActivity activity;

    /**
     * Uses the no-argument Handler constructor, so messages run on the Looper of the thread that
     * creates this handler.
     */
    BeautyCameraHandler(BeautyCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message message) {
        switch (message.what) {
            case 0:
                activity.updateCountdownLabel();
                break;
            case 1:
                activity.timerButton.setClickable(true);
                activity.flashButton.setClickable(true);
                activity.cameraSwitchButton.setClickable(true);
                activity.thumbnailView.setClickable(true);
                activity.countdownText.setVisibility(View.GONE);
                break;
            case 2:
                activity.timerButton.setClickable(false);
                activity.flashButton.setClickable(false);
                activity.cameraSwitchButton.setClickable(false);
                activity.thumbnailView.setClickable(false);
                break;
            case 3:
                activity.findViewById(R.id.focus).setVisibility(View.GONE);
                break;
            case 4:
                Intent cameraNextIntent = new Intent(activity, BeautyPictureSaveActivity.class);
                // The cameraPosition extra is 1 for the front camera and 0 for the back camera.
                if (activity.cameraContainer.getFrontCamera()) {//前置
                    cameraNextIntent.putExtra("cameraPosition", 1);
                } else {//后置
                    cameraNextIntent.putExtra("cameraPosition", 0);
                }
                // A ratio of 1 maps to action ONEONE, 0 to THREEFOUR, and any other value to
                // NINESIXTEEN.
                cameraNextIntent.setAction(activity.cameraContainer.getRatio() == 1 ? "ONEONE" :
                        (activity.cameraContainer.getRatio() == 0 ? "THREEFOUR" : "NINESIXTEEN"));
                activity.startActivityForResultDirect(cameraNextIntent, 11);
                break;
            default:
                break;
        }
    }
}
