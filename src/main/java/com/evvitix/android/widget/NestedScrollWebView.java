/*
 * WebView that takes part in nested scrolling as a child, with each overridden nested-scroll
 * method delegating to a NestedScrollingChildHelper. onTouchEvent offers each vertical move to the
 * parent before scrolling itself, then reports the part it could not scroll. While the parent
 * takes movement, the WebView receives one ACTION_CANCEL. Once the parent stops taking movement,
 * it receives a fresh ACTION_DOWN so its own scrolling resumes. totalOffset and lastY track how
 * far the parent shifted the view, so the event copy passed to super keeps consistent coordinates.
 */
package com.evvitix.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;

public class NestedScrollWebView extends WebView implements NestedScrollingChild {

    /**
     * Output arrays reused on every move and filled by the helper: scrollOffset receives the
     * view's shift in the window, and consumed receives the distance the parent took.
     */
    private final int[] scrollOffset = new int[2];
    private final int[] consumed = new int[2];
    private NestedScrollingChildHelper nestedScrollHelper;
    private int lastY;
    /**
     * Sum of window shifts since the last ACTION_DOWN, applied to each event copy.
     */
    private int totalOffset;
    private float downX;
    private float downY;
    /**
     * True from the cancel sent to super until the re-sent ACTION_DOWN, so each switch happens
     * only once.
     */
    private boolean cancelSent;
    private MotionEvent downEvent;

    public NestedScrollWebView(Context context) {
        super(context);
        initScrolling();
    }

    public NestedScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScrolling();
    }

    public NestedScrollWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initScrolling();
    }

    private void initScrolling() {
        // The helper must exist before setNestedScrollingEnabled is called, because that override
        // delegates to it.
        nestedScrollHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return nestedScrollHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return this.nestedScrollHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return nestedScrollHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed,
                                        int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return nestedScrollHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return nestedScrollHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return nestedScrollHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean onTouch = false;
        final MotionEvent vtev = MotionEvent.obtain(ev);

        final int actionMasked = MotionEventCompat.getActionMasked(ev);

        if (actionMasked == MotionEvent.ACTION_DOWN) {
            // Offsets from a previous gesture must not carry into a new one.
            totalOffset = 0;
        }

        final int y = (int) ev.getY();
        vtev.offsetLocation(0, totalOffset);

        switch (actionMasked) {
            case MotionEvent.ACTION_DOWN:
                lastY = y;
                // Starts a vertical nested scroll so the parent can claim moves in
                // dispatchNestedPreScroll.
                startNestedScroll(View.SCROLL_AXIS_VERTICAL);
                onTouch = super.onTouchEvent(ev);
                cancelSent = false;
                this.downX = ev.getX();
                this.downY = ev.getY();
                this.downEvent = MotionEvent.obtain(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                // dy is positive when the finger moves up: lastY 500 and y 480 give dy 20. If the
                // parent takes 15 of it, 5 is left for the WebView.
                int dy = lastY - y;
                if (dispatchNestedPreScroll(0, dy, consumed, scrollOffset)) {
                    dy -= consumed[1];
                    vtev.offsetLocation(0, scrollOffset[1]);
                    totalOffset += scrollOffset[1];
                }
                final int oldY = getScrollY();
                // The window shift is subtracted because the finger's y relative to this view
                // changes when the parent moves the view.
                lastY = y - scrollOffset[1];
                // Scrolling stops at 0 and the rest goes to the parent. With oldY 3 and dy -10,
                // newScrollY is 0 and dyUnconsumed is -10 - (0 - 3) = -7.
                final int newScrollY = Math.max(0, oldY + dy);
                final int dyUnconsumed = dy - (newScrollY - oldY);
                if (dispatchNestedScroll(0, newScrollY - dyUnconsumed, 0, dyUnconsumed, scrollOffset)) {
                    lastY -= scrollOffset[1];
                    vtev.offsetLocation(0, scrollOffset[1]);
                    totalOffset += scrollOffset[1];
                }

                if (consumed[1] != 0 || scrollOffset[1] != 0) {
                    //取消事件来阻止scrollview滑动
                    if (!cancelSent) {
                        cancelSent = true;
                        // Built with zero times and coordinates, and sent only once per switch to
                        // the parent.
                        MotionEvent ev2 = MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0);
                        super.onTouchEvent(ev2);
                    }
                } else {
                    if (cancelSent) { // that is, if we ever sent one
                        //我们接受事件在这里！
                        cancelSent = false;
                        // Turning the shifted copy into ACTION_DOWN starts a new WebView gesture
                        // from the current point after the earlier cancel.
                        vtev.setAction(MotionEvent.ACTION_DOWN);
                        super.onTouchEvent(vtev);
                    } else {
                        onTouch = super.onTouchEvent(vtev);
                    }
                    vtev.recycle();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_DOWN:
                // Up, cancel and a second pointer end the nested scroll and pass the original
                // event to super.
                stopNestedScroll();
                onTouch = super.onTouchEvent(ev);
                break;
        }

        // Stays false for moves the parent took and for the re-sent ACTION_DOWN.
        return onTouch;
    }

    // Nested Scroll implements

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        nestedScrollHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return nestedScrollHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        nestedScrollHelper.stopNestedScroll();
    }
}
