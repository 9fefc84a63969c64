/*
 * Passes device rotation to BeautyCameraActivity. Each sensor reading is snapped, and only a
 * change from currentOrientation calls rotateControls with the new and old angles before the new
 * angle is saved.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * Snaps raw sensor degrees to 0, 90, 180 or 270; currentOrientation holds the last snapped value.
 */
class BeautyOrientationListener extends OrientationEventListener {

    final BeautyCameraActivity activity;

    BeautyOrientationListener(BeautyCameraActivity activity, Context context, int rate) {
        super(context, rate);
        this.activity = activity;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        int newOrientation = 0;
        // Readings from 316 to 359, from 0 to 45, and the -1 reported for a flat device all stay
        // 0; for example, 100 snaps to 90 and 300 to 270.
        boolean invalid = (orientation < 0) || (orientation > 45);
        if (invalid && orientation <= 315) {
            if (orientation > 45 && orientation <= 135) {
                newOrientation = 90;
            } else if (orientation > 135 && orientation <= 225) {
                newOrientation = 180;
            } else if (orientation > 225 && orientation <= 315) {
                newOrientation = 270;
            }
        }
        // Repeated readings that snap to the same angle return here without calling
        // rotateControls.
        if (newOrientation == activity.currentOrientation) return;
        activity.rotateControls(newOrientation, activity.currentOrientation);
        // Stored after rotateControls, so the call still receives the previous angle.
        activity.currentOrientation = newOrientation;
    }
}
