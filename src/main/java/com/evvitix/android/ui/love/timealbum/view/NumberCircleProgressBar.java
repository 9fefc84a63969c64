/*
 * Draws a circular progress ring with its percentage. The constructor sets up three paints scaled
 * by screen density. setMax and setProgress store their values and invalidate the view. onDraw
 * recomputes the ring bounds from the current size on every pass, then draws the track, the
 * progress arc from the top and the centred percentage text.
 */
package com.evvitix.android.ui.love.timealbum.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round download progress: a grey track, a white arc for the progress (0..max) and the
 * percentage in the middle.
 */
public class NumberCircleProgressBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    /**
     * After setMax it is never 0 or less, so the divisions in onDraw never divide by zero.
     */
    private int max = 100;
    private int progress = 0;

    public NumberCircleProgressBar(Context context) {
        this(context, null);
    }

    public NumberCircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(3 * density);
        trackPaint.setColor(Color.parseColor("#66FFFFFF"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(3 * density);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * density);
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        // Zero or a negative value falls back to 100. Progress already set is not clamped again to
        // the new max.
        this.max = max > 0 ? max : 100;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    /** Values outside 0..max are clamped. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for a 48 dp square, and resolveSize honours an exact size, or a smaller at-most
        // size, from the parent.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = arcPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        // Centres a square in the view and insets it by one stroke width, so the stroked ring
        // stays inside the view. Example: a 100×60 view with a stroke of 6 gives a size of 60 and
        // bounds from (26, 6) to (74, 54).
        float left = (getWidth() - size) / 2 + stroke;
        float top = (getHeight() - size) / 2 + stroke;
        arcBounds.set(left, top, left + size - 2 * stroke, top + size - 2 * stroke);
        canvas.drawOval(arcBounds, trackPaint);
        // Starts at -90°, the 12 o'clock position, and sweeps clockwise; 25 of 100 gives a sweep
        // of 90°.
        canvas.drawArc(arcBounds, -90, 360f * progress / max, false, arcPaint);
        // Long arithmetic keeps 100 * progress from overflowing int when max is large; 25 of 100
        // shows "25%".
        int percent = (int) (100L * progress / max);
        // Shifts the baseline by half the sum of ascent and descent, so the text is centred
        // vertically on the middle of the view.
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(percent + "%", getWidth() / 2f, baseline, textPaint);
    }
}
