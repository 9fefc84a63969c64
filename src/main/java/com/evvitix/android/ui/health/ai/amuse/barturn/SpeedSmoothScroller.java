/*
 * Smooth scroller paced by its ScrollSpeedLinearLayoutManger: scrollSpeed divided by screen
 * density gives milliseconds per pixel, e.g. scrollSpeed 2 on a density-2 screen gives 1 ms per
 * pixel, so a larger value scrolls slower. Scroll direction also comes from the manager.
 */
package com.evvitix.android.ui.health.ai.amuse.barturn;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

class SpeedSmoothScroller extends LinearSmoothScroller {
    final ScrollSpeedLinearLayoutManger manager;

    SpeedSmoothScroller(ScrollSpeedLinearLayoutManger manger, Context context) {
        super(context);
        this.manager = manger;
    }

    @Override // androidx.recyclerview.widget.LinearSmoothScroller
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return this.manager.scrollSpeed / displayMetrics.density;
    }

    @Override // androidx.recyclerview.widget.LinearSmoothScroller
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return this.manager.computeScrollVectorForPosition(targetPosition);
    }
}
