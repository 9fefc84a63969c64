/*
 * A ViewPager whose swipe paging can be switched off at runtime through setNoScroll. While it is
 * off, the pager neither intercepts nor consumes touches, so child views still receive them and
 * unconsumed events go back to the parents. setCurrentItem still changes pages from code, because
 * only the two touch methods check the flag.
 */
package com.evvitix.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/*
 *@describe 禁止滚动viewpager
 */
public class CustomViewPager extends ViewPager {
    /**
     * False by default, so the pager swipes normally until setNoScroll(true) is called.
     */
    private boolean noScroll = false;


    public CustomViewPager(Context context) {
        super(context);

    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }



    @Override

    public void scrollTo(int x, int y) {

        super.scrollTo(x, y);

    }



    @Override

    public boolean onTouchEvent(MotionEvent ev) {

        if (noScroll)

            return false;

        else

            return super.onTouchEvent(ev);

    }



    @Override

    public boolean onInterceptTouchEvent(MotionEvent ev) {

        if (noScroll)

            return false;

        else

            return super.onInterceptTouchEvent(ev);

    }



    @Override

    public void setCurrentItem(int item, boolean smoothScroll) {

        super.setCurrentItem(item, smoothScroll);

    }



    @Override

    public void setCurrentItem(int item) {

        super.setCurrentItem(item);

    }

}
