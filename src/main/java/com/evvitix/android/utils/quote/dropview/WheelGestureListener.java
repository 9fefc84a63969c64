/*
 * Forwards only the vertical fling velocity to the wheel's startScroll and consumes the fling;
 * every other gesture keeps the SimpleOnGestureListener defaults.
 */
package com.evvitix.android.utils.quote.dropview;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Listener that starts scrolling the wheel on fling events
 *
 */
final class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {
    final WheelView wheelView;

    WheelGestureListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        this.wheelView.startScroll(velocityY);
        return true;
    }
}
