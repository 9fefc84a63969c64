/*
 * Returns true for every touch, so the view it is attached to consumes each touch event it
 * receives.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.MotionEvent;
import android.view.View;

public final class TouchConsumer implements View.OnTouchListener {
    TouchConsumer() {
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
