/*
 * Draws one orange S-shaped stroke across the view: a cubic curve rises from the bottom-left
 * corner to the top centre, then a second cubic falls to the bottom-right corner. Every point is
 * recomputed in onDraw from the current width and height, so the curve rescales with the view.
 */
package com.evvitix.android.widget.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.evvitix.android.R;

public class CurveView extends View {
    private int strokeWidth = 2;
    public CurveView(Context context) {

        super(context);
    }

    public CurveView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public CurveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setColor(getResources().getColor(R.color.orange));
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);

        // Both control points of the first segment sit at (width/4, 0), so the curve flattens out
        // along the top; with width 400 they are (100, 0) and the segment ends at (200, 0).
        float startX = 0 + getWidth() / 4;
        float startY = 0;
        float stopX = 0 + getWidth() / 4;
        float stopY = 0 ;

        float centerX = 0 + getWidth() / 2;
        float centerY = 0;

        Path path = new Path();
        path.moveTo(0,getHeight());
        path.cubicTo(startX, startY, stopX, stopY, centerX, centerY);

        // The second segment mirrors the first, with its control points at (3*width/4, height),
        // bending the curve back down to the bottom-right corner.
        float startX_ = 0 + getWidth() * 3 / 4;
        float startY_ = 0 + getHeight();
        float stopX_ = 0 + getWidth() * 3 / 4;
        float stopY_ = 0 + getHeight();

        float centerX_ = 0 + getWidth();
        float centerY_ = 0 + getHeight();

        path.cubicTo(startX_, startY_, stopX_, stopY_, centerX_, centerY_);
        canvas.drawPath(path, paint);
    }
}
