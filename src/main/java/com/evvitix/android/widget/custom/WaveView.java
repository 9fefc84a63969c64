/*
 * A view that draws three concentric rings whose radius and fade follow a shared phase.
 * refreshWave advances the phase. Attaching sets isRunning and posts refreshTask, and detaching
 * clears both.
 */
package com.evvitix.android.widget.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Rings spreading from the centre and fading out, redrawn every refreshInterval ms while the view
 * is attached to a window.
 */
public class WaveView extends View {
    private static final int WAVE_COUNT = 3;
    final Runnable refreshTask = new WaveRefreshTask(this);
    final long refreshInterval = 30L;
    boolean isRunning;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float phase;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f);
        paint.setColor(Color.parseColor("#FF6E9C"));
    }

    /** Moves the rings one step outwards and redraws. */
    void refreshWave() {
        // Each call adds 0.01, so 100 calls bring the rings back to where they began.
        phase = (phase + 0.01f) % 1f;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        isRunning = true;
        post(refreshTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        isRunning = false;
        removeCallbacks(refreshTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        for (int i = 0; i < WAVE_COUNT; i++) {
            // Rings are spaced a third of a cycle apart: at phase 0.5 the fractions are 0.5, 0.83
            // and 0.17.
            float fraction = (phase + (float) i / WAVE_COUNT) % 1f;
            // Alpha falls as a ring grows, so in that example the alphas are 127, 42 and 212, and
            // the largest ring is the faintest.
            paint.setAlpha((int) (255 * (1f - fraction)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * fraction, paint);
        }
    }
}
