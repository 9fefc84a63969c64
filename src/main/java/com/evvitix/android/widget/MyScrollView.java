/*
 * ScrollView that refuses touch events above a threshold line while a press is active. The line is
 * measured from the view's top. It sits at 0.62 of the screen height when unscrolled and rises
 * toward 0.2 of it as the scroll reaches getMaxScrollAmount(). setLayouts must be called before
 * touches arrive, since every event reads relativeLayout.
 */
package com.evvitix.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;

public class MyScrollView extends ScrollView {
    double minOffset ;
    double maxOffset;
    double offset = 0;
    int topOffset = 0;
    RelativeLayout relativeLayout;
    LinearLayout linearLayout;
    /**
     * Set on ACTION_DOWN and cleared on ACTION_UP; events are only refused while it is true.
     */
    boolean touchDown = false;
    public MyScrollView(Context context) {
        this(context, null);
    }

    public MyScrollView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyScrollView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.offset = ScreenUtils.getScreenHeight();
        this.minOffset = ScreenUtils.getScreenHeight() * 0.2;
        this.maxOffset = ScreenUtils.getScreenHeight() * 0.62;
        // offset ends as 0.42 times ScreenUtils.getScreenHeight(). For example, a value of 1000 gives minOffset 200,
        // maxOffset 620 and offset 420.
        this.offset =  maxOffset - this.minOffset;
    }

    public void setLayouts(RelativeLayout relativeLayout, LinearLayout linearLayout){
        this.relativeLayout = relativeLayout;
        this.linearLayout = linearLayout;
    }

    public RelativeLayout getRelativeLayout() {
        return relativeLayout;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float rowy = ev.getY();
        int mMissionTop = getScrollY();
        int itemHeight = relativeLayout.getTop();
        // With a screen height of 1000, result is 620 when unscrolled. At half of
        // getMaxScrollAmount() it is 420 - 0.5 * 420 + 200 = 410.
        int result = (int)(offset - ((float)getScrollY()/getMaxScrollAmount()) * offset + minOffset) ;
        LogUtils.d(new Object[]{"rogue", "rawY=" + rowy + " offset = " + offset + " missionTop = " + mMissionTop + " result=" + result});
        switch (ev.getAction()) {
            // ACTION_DOWN falls through into the ACTION_MOVE break, which leaves touchDown set.
            case MotionEvent.ACTION_DOWN:
                touchDown = true;
            case MotionEvent.ACTION_MOVE:

                break;
            case MotionEvent.ACTION_UP:
                touchDown = false;
                break;
        }
        // Returning false leaves a touch above the line unconsumed. ACTION_UP always reaches
        // super, because touchDown is cleared first.
        if(result > rowy && touchDown){
            return false;
        }
        return super.onTouchEvent(ev);
    }
}
