/*
 * Wraps ViewPager's intercept and touch handling so that an IllegalArgumentException thrown inside
 * them ends that one call instead of the app.
 */
package com.evvitix.android.ui.love.timealbum.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager for zoomable photos. A zoomed photo view and the pager both track the same multi-touch
 * gesture, which can make ViewPager throw "pointerIndex out of range"; such events are dropped
 * instead of crashing the preview.
 */
public class PhotoViewPager extends ViewPager {

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returning false on the exception means the pager does not take the gesture, and the event
     * goes on to the child.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Reporting the event as not handled drops only this event; each later event still goes
        // through ViewPager first.
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
