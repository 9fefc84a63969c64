/*
 * Replaces the parent view's shader with a sweep gradient centred on the view, so the colours run
 * once round the circle. setProgressColors and onSizeChanged both rebuild it, because the centre
 * depends on the view's size and colours set before layout cannot be applied yet.
 */
package com.evvitix.android.widget;

import android.content.Context;
import android.graphics.SweepGradient;
import android.util.AttributeSet;

/**
 * Circle progress whose arc runs through a colour gradient.
 */
public class CircleProgressView extends NormalCircleProgressView {

    private int[] progressColors;

    public CircleProgressView(Context context) {
        super(context);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The arc's colours, from the start of the sweep round to its end. */
    public void setProgressColors(int... colors) {
        this.progressColors = colors;
        applyGradient();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyGradient();
    }

    private void applyGradient() {
        // Sets nothing before the first layout or with fewer than two colours, which SweepGradient
        // does not accept. A null positions array spreads the colours evenly round the sweep.
        if (progressColors == null || progressColors.length < 2 || getWidth() == 0) return;
        setShader(new SweepGradient(getWidth() / 2f, getHeight() / 2f, progressColors, null));
    }
}
