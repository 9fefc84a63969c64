/*
 * Turns raw device-orientation angles into one of four quarter-turn values and stores that value
 * in the beauty view's orientation field. It only writes the field and triggers nothing else.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto.camera.view;

import android.content.Context;
import android.view.OrientationEventListener;

class BeautyOrientationListener extends OrientationEventListener {

    final BeautyView view;

    BeautyOrientationListener(BeautyView view, Context context) {
        super(context);
        this.view = view;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // Snap the sensor angle to the nearest quarter turn
        int rotation = 0;
        // Angles 0–45 and above 315 leave rotation at 0. The unknown reading -1 passes this test
        // but matches none of the inner ranges, so it also gives 0. For example, 100 gives 90 and
        // 330 gives 0.
        if (!(orientation >= 0 && orientation <= 45) && orientation <= 315) {
            if (orientation > 45 && orientation <= 135) {
                rotation = 90;
            } else if (orientation > 135 && orientation <= 225) {
                rotation = 180;
            } else if (orientation > 225 && orientation <= 315) {
                rotation = 270;
            }
        }
        // Skips the write when the quarter turn has not changed.
        if (rotation == view.orientation)
            return;
        view.orientation = rotation;
    }
}
