/*
 * Keeps drag state across one gesture: downX and dragging are reset on each ACTION_DOWN and read
 * by the moves and the release, and every touch not consumed goes on to the window's normal
 * dispatch.
 */
package com.evvitix.android.base;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Swipe-to-close for a screen: the attached view follows a rightward drag, and the screen finishes
 * when the drag passes a third of its width; a shorter drag springs back.
 */
public class StubTouchDelegate {
    private final Activity activity;
    private View moveView;
    private float downX;
    private boolean dragging;

    public StubTouchDelegate(Activity activity) {
        this.activity = activity;
    }

    public void attachView(View view) {
        moveView = view;
    }

    /** Handles the touch; the screen passes every touch here instead of its normal dispatch. */
    public boolean onTouchEvent(MotionEvent ev) {
        // Until attachView is called, every touch passes straight through.
        if (moveView == null) {
            return activity.getWindow().superDispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - downX;
                // Only rightward moves count; the first must pass the system touch slop, for
                // example 24 px where the slop is 24, and after that any rightward distance moves
                // the view, while a move at or left of the start goes to normal dispatch.
                if (dx > 0 && (dragging || dx > ViewConfiguration.get(activity).getScaledTouchSlop())) {
                    dragging = true;
                    moveView.setTranslationX(dx);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // A view 900 px wide finishes the screen once released past 300 px; released
                    // at 250 px it snaps back to 0.
                    if (moveView.getTranslationX() > moveView.getWidth() / 3f) {
                        activity.finish();
                    } else {
                        moveView.setTranslationX(0);
                    }
                    dragging = false;
                    // After a drag the release is consumed, so it is not passed on to the window.
                    return true;
                }
                break;
        }
        return activity.getWindow().superDispatchTouchEvent(ev);
    }
}
