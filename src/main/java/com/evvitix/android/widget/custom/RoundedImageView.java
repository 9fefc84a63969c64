/*
 * An image view that clips its normal drawing to a rounded-rectangle path. The path is rebuilt at
 * every draw from the view's full bounds and the current radius.
 */
package com.evvitix.android.widget.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView whose picture is clipped to a rectangle with rounded corners (6dp unless set). */
public class RoundedImageView extends ImageView {
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private float radius;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default is 6dp in pixels, for example 18 at density 3.
        radius = 6 * context.getResources().getDisplayMetrics().density;
    }

    /** Corner radius in pixels; 0 draws square corners. */
    public void setCornerRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // save and restore confine the clip to the image drawing; the clip spans the whole view,
        // padding included.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
