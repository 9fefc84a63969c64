/*
 * Splits press handling in two: ACTION_DOWN posts startTask after touchDelay, and a release before
 * then cancels it and counts as a click. startRecord animates the ring to the full base radius and
 * the icon to a third of it, and runs a 0 to 360 degree arc animator for recordTime. stopRecord
 * reports the duration and animates both circles back to their resting sizes. The animators write
 * ringSize, iconSize and progress through separate listener classes, while stopped tells every
 * path whether a recording is running.
 */
package com.evvitix.android.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Press-and-hold button: holding it past the touch delay starts a recording, the ring grows and a
 * progress arc runs for the record time; letting go (or the arc completing) stops it. A stop after
 * at least the minimum record time reports its duration, a release before the touch delay is a
 * click.
 */
public class RecordButton extends View {

    public interface OnRecordListener {
        void onRecordStart();

        void onRecordEnd(int duration);

        void onClick();

        /** The progress arc ran out, so the recording ended at the full record time. */
        default void onFinish() {
        }
    }

    /** True while no recording runs; the animator listeners cancel themselves on a change. */
    boolean stopped = true;
    OnRecordListener listener;
    /**
     * Radii in pixels of the inner circle and the outer ring, as drawn by onDraw.
     */
    int iconSize;
    int ringSize;
    /**
     * Sweep of the progress arc in degrees, from 0 to 360.
     */
    float progress;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    /**
     * All three times are in milliseconds.
     */
    private int touchDelay = 200;
    private int recordTime = 10000;
    private int minRecordTime = 1000;
    private long startTime;
    /**
     * True while a finger is down. startRecord checks it, so a start posted before a quick release
     * does nothing.
     */
    private boolean pressed;
    /**
     * Kept as one instance so that removeCallbacks cancels exactly the task ACTION_DOWN posted.
     */
    private final Runnable startTask = this::startRecord;

    public RecordButton(Context context) {
        this(context, null);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setColor(Color.parseColor("#80FFFFFF"));
        iconPaint.setColor(Color.parseColor("#FF5469"));
        progressPaint.setColor(Color.parseColor("#7ED321"));
        progressPaint.setStyle(Paint.Style.STROKE);
    }

    public void setTouchDelay(int touchDelay) {
        this.touchDelay = touchDelay;
    }

    public void setRecordTime(int recordTime) {
        this.recordTime = recordTime;
    }

    public void setMinRecordTime(int minRecordTime) {
        this.minRecordTime = minRecordTime;
    }

    public void setRecordButtonListener(OnRecordListener listener) {
        this.listener = listener;
    }

    private int baseSize() {
        // Half the shorter side, the largest radius that fits: a 200 by 160 view gives 80.
        return Math.min(getWidth(), getHeight()) / 2;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Resizes only at rest; during a recording the running animators own the sizes.
        if (stopped) reset();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressed = true;
                postDelayed(startTask, touchDelay);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pressed = false;
                removeCallbacks(startTask);
                if (stopped) {
                    // Only UP counts as a click; CANCEL never does.
                    if (event.getActionMasked() == MotionEvent.ACTION_UP && listener != null) listener.onClick();
                } else {
                    stopRecord();
                }
                return true;
            default:
                return true;
        }
    }

    private void startRecord() {
        // Guards against both a release before the delay and a second start while already
        // recording.
        if (!pressed || !stopped) return;
        stopped = false;
        startTime = SystemClock.uptimeMillis();
        if (listener != null) listener.onRecordStart();
        int base = baseSize();
        // With base 80 the ring grows from its resting 60 to 80 and the icon shrinks from 40 to
        // 26, both over 200 ms.
        ValueAnimator ring = ValueAnimator.ofInt(ringSize, base);
        ring.addUpdateListener(new RecordRingUpdateListener(this));
        ring.setDuration(200).start();
        ValueAnimator icon = ValueAnimator.ofInt(iconSize, base / 3);
        icon.addUpdateListener(new RecordIconUpdateListener(this));
        icon.setDuration(200).start();
        ValueAnimator arc = ValueAnimator.ofFloat(0f, 360f);
        arc.setInterpolator(new LinearInterpolator());
        arc.addUpdateListener(new RecordProgressUpdateListener(this));
        arc.addListener(new RecordEndListener(this));
        arc.setDuration(recordTime).start();
    }

    /** Ends the running recording, reports it, and animates the button back to rest. */
    void stopRecord() {
        // Repeated calls do nothing until the next start.
        if (stopped) return;
        stopped = true;
        int duration = (int) (SystemClock.uptimeMillis() - startTime);
        // A recording shorter than minRecordTime is dropped without a callback: 600 ms against the
        // default 1000 reports nothing, but the button still animates back.
        if (duration >= minRecordTime && listener != null) listener.onRecordEnd(duration);
        int base = baseSize();
        // Targets the same resting sizes as reset: base 80 gives ring 60 and icon 40.
        ValueAnimator ring = ValueAnimator.ofInt(ringSize, base * 3 / 4);
        ring.addUpdateListener(new RecordRingRestoreListener(this));
        ring.addListener(new RecordResetListener(this));
        ring.setDuration(200).start();
        ValueAnimator icon = ValueAnimator.ofInt(iconSize, base / 2);
        icon.addUpdateListener(new RecordIconRestoreListener(this));
        icon.addListener(new RecordInvalidateListener(this));
        icon.setDuration(200).start();
    }

    /** Back to the resting sizes with no progress. */
    void reset() {
        int base = baseSize();
        ringSize = base * 3 / 4;
        iconSize = base / 2;
        progress = 0f;
        // postInvalidate lets reset run from any thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, ringSize, ringPaint);
        canvas.drawCircle(cx, cy, iconSize, iconPaint);
        if (progress > 0f) {
            // The stroke is at least 4 px, otherwise a tenth of the ring radius: ring 80 gives 8.
            float stroke = Math.max(4f, ringSize / 10f);
            progressPaint.setStrokeWidth(stroke);
            // Insets the rectangle by half the stroke so the arc's outer edge lies on the ring's
            // edge.
            arcRect.set(cx - ringSize + stroke / 2, cy - ringSize + stroke / 2, cx + ringSize - stroke / 2,
                    cy + ringSize - stroke / 2);
            // -90 degrees starts the arc at the top, and a positive sweep runs clockwise.
            canvas.drawArc(arcRect, -90f, progress, false, progressPaint);
        }
    }
}
