/*
 * A custom view that draws a battery glyph. setPower stores the reported value and invalidates,
 * and onDraw maps that value through level() to the width of the inner fill. Stroke, cap and fill
 * all scale with the view's width and height.
 */
package com.evvitix.android.widget.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Battery icon of a device: an outline with a cap on the right, filled green in proportion to the
 * power level. The device reports 253 while charging (drawn full) and 254 or below zero when the
 * level is unknown (drawn empty).
 */
public class BatteryGreenViewNew extends View {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int power;

    public BatteryGreenViewNew(Context context) {
        this(context, null);
    }

    public BatteryGreenViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.parseColor("#FF9E9E9E"));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor("#FF4CD964"));
    }

    public void setPower(int power) {
        this.power = power;
        invalidate();
    }

    /** Level 0-100 that the fill shows for the reported power value. */
    private int level() {
        if (power == 253) {
            return 100;
        }
        if (power < 0 || power == 254) {
            return 0;
        }
        // Values from 0 to 100 pass through unchanged, and other values above 100 draw full; for
        // example, 180 gives 100.
        return Math.min(power, 100);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        if (w <= 0 || h <= 0) {
            return;
        }
        // Example for a 50 x 24 view: stroke 2 and cap 5, so the body runs from 1 to 44 across and
        // the cap bar covers 45..50 by 8..16.
        float stroke = Math.max(1f, h / 12f);
        float cap = w / 10f;
        borderPaint.setStrokeWidth(stroke);
        rect.set(stroke / 2, stroke / 2, w - cap - stroke / 2, h - stroke / 2);
        canvas.drawRoundRect(rect, stroke, stroke, borderPaint);
        canvas.drawRect(w - cap, h / 3f, w, h * 2 / 3f, fillPaint);
        // rect still holds the body outline here, so its width must be read before rect is reset.
        // In the example that is 43 - 4 = 39, and level 50 fills from 3 to 22.5.
        float inner = rect.width() - 2 * stroke;
        rect.set(stroke * 1.5f, stroke * 1.5f, stroke * 1.5f + inner * level() / 100f, h - stroke * 1.5f);
        canvas.drawRect(rect, fillPaint);
    }
}
