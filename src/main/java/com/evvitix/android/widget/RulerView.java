/*
 * Keeps the ruler in content coordinates, with tick i at i times lineSpacing, and moves it with
 * the view's own scroll position. scrollOffset, half the view's length, links the two: the value
 * under the middle line is round((scroll + scrollOffset) / lineSpacing). Drags change the scroll
 * directly and update the selection on each move, while release and setSelectedValue post a
 * RulerScrollTask. Any non-zero orientation takes the vertical path, with Y used in place of X
 * throughout.
 */
package com.evvitix.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Scrolling ruler from 0 to MAX_VALUE, one tick per unit and a number every ten. The value under
 * the middle of the view is the selected one; dragging changes it and tells the listener.
 * android:orientation picks horizontal (0, the default) or vertical (1).
 */
public class RulerView extends View {

    private static final int MAX_VALUE = 300;
    /**
     * Lets the constructor read android:orientation as a raw int without declaring a styleable.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public interface ValueChangeListener {
        void onValueChanged(RulerView view, float value);
    }

    /** The selected value, in ruler units. */
    float currentValue;
    /** Pixels between two ticks. */
    float lineSpacing;
    /** Distance from the ruler's start edge to the middle line, where the selected value sits. */
    float scrollOffset;
    int orientation;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueChangeListener listener;
    private float lastTouch;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // 8 dp between ticks.
        lineSpacing = 8 * density;
        orientation = attrs == null ? 0 : attrs.getAttributeIntValue(ANDROID_NS, "orientation", 0);
        linePaint.setColor(Color.parseColor("#999999"));
        linePaint.setStrokeWidth(density);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnValueChangeListener(ValueChangeListener listener) {
        this.listener = listener;
    }

    public float getScaleSpacing() {
        return lineSpacing;
    }

    public float getCurrentValue() {
        return currentValue;
    }

    /** Moves the ruler so that value sits on the middle line, once the view has its size. */
    public void setSelectedValue(float value) {
        currentValue = Math.max(0, Math.min(MAX_VALUE, value));
        post(new RulerScrollTask(this));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Half the length along the ruler: a horizontal ruler 400 px wide gives 200.
        scrollOffset = (orientation == 0 ? w : h) / 2f;
    }

    /** Reads the value under the middle line from the scroll position and reports it. */
    void updateSelection() {
        float scroll = orientation == 0 ? getScrollX() : getScrollY();
        // Scroll 120, offset 200 and spacing 16 give 320 / 16 = 20. The result is rounded to a
        // whole unit and clamped to 0 to 300.
        currentValue = Math.max(0, Math.min(MAX_VALUE, Math.round((scroll + scrollOffset) / lineSpacing)));
        if (listener != null) {
            listener.onValueChanged(this, currentValue);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float pos = orientation == 0 ? event.getX() : event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouch = pos;
                return true;
            case MotionEvent.ACTION_MOVE: {
                // The scroll moves opposite to the finger: dragging left by 10 px raises the
                // scroll by 10 and so the value.
                float delta = lastTouch - pos;
                lastTouch = pos;
                float scroll = (orientation == 0 ? getScrollX() : getScrollY()) + delta;
                // -scrollOffset puts value 0 on the middle line and the upper bound puts 300
                // there; with offset 200 and spacing 16 the scroll stays within -200 to 4600.
                scroll = Math.max(-scrollOffset, Math.min(MAX_VALUE * lineSpacing - scrollOffset, scroll));
                // Truncates to whole pixels, so the selection is read from the truncated scroll.
                if (orientation == 0) scrollTo((int) scroll, 0);
                else scrollTo(0, (int) scroll);
                updateSelection();
                return true;
            }
            case MotionEvent.ACTION_UP:
                // Snaps to the nearest whole value.
                post(new RulerScrollTask(this));
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float across = orientation == 0 ? getHeight() : getWidth();
        // Draws all 301 ticks every frame. The canvas is already shifted by the scroll, so only
        // their positions along the ruler are needed.
        for (int value = 0; value <= MAX_VALUE; value++) {
            float along = value * lineSpacing;
            // Tens take half the cross size, fives a third, the rest a fifth.
            float length = value % 10 == 0 ? across / 2 : (value % 5 == 0 ? across / 3 : across / 5);
            if (orientation == 0) {
                canvas.drawLine(along, 0, along, length, linePaint);
                // Labels every ten units, centred on the tick at 80% of the height. Vertical
                // labels sit at 75% of the width.
                if (value % 10 == 0) canvas.drawText(String.valueOf(value), along, across * 0.8f, textPaint);
            } else {
                canvas.drawLine(0, along, length, along, linePaint);
                if (value % 10 == 0) canvas.drawText(String.valueOf(value), across * 0.75f, along, textPaint);
            }
        }
    }
}
