/*
 * ViewPager whose paging can be switched off through scrollDisabled or setNoScroll, and which
 * never handles touches in a strip along the top of the view.
 */
package com.evvitix.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {
    public boolean scrollDisabled = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }




    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(scrollDisabled){
            // Not intercepting lets children keep every touch while paging is off.
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A y below 100 pixels from the view's top is refused even when paging is on.
        if(ev.getY() < 100){
            return false;
        } else
        if(scrollDisabled){
            return false;
        }
        return super.onTouchEvent(ev);
    }

    public void setNoScroll(boolean noScroll) {
        this.scrollDisabled = noScroll;
    }

    /**
     * The scrollTo and setCurrentItem overrides only delegate, so programmatic page changes still
     * work while touch paging is off.
     */
    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }


}
