/*
 * Keeps two values. progress is the clamped target that the getters and the bubble text report at
 * once. animatedProgress is moved towards it by a 600 ms decelerating animator and is what onDraw
 * uses for the fill. Drawing reserves a strip at the top for the bubble text and draws the rope
 * below as a rounded back bar and a rounded fill bar. setMax clamps the current progress and posts
 * a relayout task.
 */
package com.evvitix.android.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * Rounded progress rope with a bubble above the filled end telling "progress/max". A new progress
 * value animates the fill from the old value.
 */
public class RopeProgressBar extends View {

    /** The progress being drawn, moving towards progress while the fill animates. */
    float animatedProgress;
    /**
     * Never below 1 after setMax, so onDraw cannot divide by zero.
     */
    private int max = 100;
    private int progress;
    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private ValueAnimator animator;

    public RopeProgressBar(Context context) {
        this(context, null);
    }

    public RopeProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        backPaint.setColor(Color.parseColor("#EEEEEE"));
        fillPaint.setColor(Color.parseColor("#FF5469"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(12 * context.getResources().getDisplayMetrics().density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = Math.max(1, max);
        if (progress > this.max) progress = this.max;
        post(new RopeRelayoutTask(this));
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int value) {
        // Clamps to 0 to max: 150 with max 100 animates to 100.
        int target = Math.max(0, Math.min(max, value));
        if (animator != null) animator.cancel();
        // Starts from the drawn value, not the old target, so the fill does not jump when a new
        // value arrives mid-animation.
        animator = ValueAnimator.ofFloat(animatedProgress, target);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new RopeAnimationUpdater(this));
        animator.setDuration(600).start();
        progress = target;
    }

    /** The text of the bubble, e.g. "3/7". */
    public String getBubbleText() {
        return progress + "/" + max;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Keeps a strip 1.5 times the text size for the bubble. If the view is no taller than
        // that, the rope takes the full height.
        float textHeight = textPaint.getTextSize() * 1.5f;
        float top = textHeight, bottom = getHeight();
        if (bottom - top <= 0) top = 0;
        float radius = (bottom - top) / 2;
        rect.set(0, top, getWidth(), bottom);
        canvas.drawRoundRect(rect, radius, radius, backPaint);
        // Width 300, animatedProgress 25 and max 100 put the end at 75 px.
        float end = getWidth() * animatedProgress / max;
        // Keeps the fill at least two radii wide, so even a tiny fill is drawn as a full rounded
        // cap.
        rect.set(0, top, Math.max(end, 2 * radius), bottom);
        if (animatedProgress > 0) canvas.drawRoundRect(rect, radius, radius, fillPaint);
        // Centres the text on the fill's end but keeps it half its width from each edge, so "3/7"
        // near the start is pushed right.
        float x = Math.max(textPaint.measureText(getBubbleText()) / 2, Math.min(end, getWidth()
                - textPaint.measureText(getBubbleText()) / 2));
        // Puts the baseline at the text size, inside the reserved strip.
        canvas.drawText(getBubbleText(), x, textPaint.getTextSize(), textPaint);
    }
}
