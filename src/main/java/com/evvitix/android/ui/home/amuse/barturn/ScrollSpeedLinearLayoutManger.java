/*
 * LinearLayoutManager whose smooth scrolls run through a PositionSmoothScroller built with this
 * manager, while keeping a scroll-speed factor that callers can set.
 */
package com.evvitix.android.ui.home.amuse.barturn;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {
    /**
     * 滚动速度系数，设置时会乘以屏幕密度
     */
    float scrollSpeed = 0.03f;
    private Context context;

    public ScrollSpeedLinearLayoutManger(Context context) {
        super(context);
        this.context = context;
    }

    public void setScrollSpeed(float scrollSpeed){
        // The new value replaces the old one rather than compounding it. At density 2.0,
        // setScrollSpeed(0.03f) stores 0.06 however often it is called. The 0.03 default is not
        // scaled.
        this.scrollSpeed = context.getResources().getDisplayMetrics().density*scrollSpeed;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {
        RecyclerView.SmoothScroller smoothScroller =
                new PositionSmoothScroller(this,recyclerView.getContext());
        // The target must be set before startSmoothScroll hands the scroller to the RecyclerView.
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
