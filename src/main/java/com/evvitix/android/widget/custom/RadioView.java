/*
 * Draws a horizontal track with evenly spaced stops, each labelled from an int array, plus a
 * bitmap thumb, and lets the user pick a stop by tapping or by dragging the thumb and releasing.
 * Each onDraw runs drawTrack and then drawItems, which rebuild the stop points. The thumb position
 * is set only on the first draw. On release, selectNearest picks a stop and starts an animation on
 * a main-looper Handler. RadioSlideTask moves the thumb step by step, then sends a message whose
 * handler reports the chosen value to the listener.
 */
package com.evvitix.android.widget.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.evvitix.android.R;
import com.evvitix.android.utils.BitmapUtils;

public class RadioView extends View {
    /**
     * Default stop values; a value above 60 is labelled as value/60 with highUnit, otherwise as
     * value with unit.
     */
    int[] values = { 0, 3, 6, 9, 15 };
    private int selectedColor;
    private int textColor;
    private String unit = "S";
    private String highUnit = "Min";
    private Paint paint;
    private Paint selectedPaint;
    /**
     * These sizes are in dp and init overwrites them with pixel values, so init must run exactly
     * once.
     */
    private int trackHeight = 4;
    private int horizontalMargin = 15;
    private int textOffset = 25;
    private int circleRadius = 6;
    private int textSize = 12;
    private Context context;
    PointF[] points;
    int selectedIndex = 0;
    private int viewHeight;
    private int viewWidth;
    ItemClickListener clickListener;
    private AttributeSet attributes;
    private int paddingTop = 13;
    private int touchTolerance = 30;
    private float spacing;
    PointF thumbPosition;
    private boolean touching;
    /**
     * Pixels moved per animation tick; animateToSelected resets it to one eighth of the remaining
     * distance.
     */
    double animStep = 30.0;
    int animDelay = 5;
    private Bitmap iconBitmap;
    private Drawable icon;
    private int selectDrawableId = R.drawable.remind_delaychose;

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    private class RadioSlideTask implements Runnable {
        private Handler handler;

        public RadioSlideTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            // Steps toward the target until the thumb is within touchTolerance, then snaps to it;
            // e.g. from 100 to 300 with step 25 and tolerance 30 it goes 125 … 275, then 275+30 is
            // not below 300, so it snaps to 300.
            if (thumbPosition.x - touchTolerance > points[selectedIndex].x) {
                thumbPosition.x -= animStep;
            } else if (thumbPosition.x + touchTolerance < points[selectedIndex].x) {
                thumbPosition.x += animStep;
            } else {
                thumbPosition.x = points[selectedIndex].x;
            }
            RadioView.this.postInvalidate();
            // Reposts itself every animDelay ms until the thumb sits exactly on the stop, then
            // sends message 0 so the handler notifies the listener.
            if (thumbPosition.x != points[selectedIndex].x) {
                handler.postDelayed(this, animDelay);
            } else {
                handler.sendEmptyMessage(0);
            }
        }

    }

    private class RadioViewHandler extends Handler {
        public RadioViewHandler(Looper mainLooper) {
            super(mainLooper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (clickListener != null) {
                // Reports the value at the selected stop, not its index.
                clickListener.onItemClick(values[selectedIndex]);
            }
        }

    }

    public RadioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.attributes = attrs;
        // Index 1 of the styled attributes is the label colour and index 2 the selected-label
        // colour.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RadioView, 0, 0);

        textColor = a.getColor(1, 0xFFC9CCDB);
        selectedColor = a.getColor(2, 0xFF5F6484);

        init();
    }

    private int toPx(float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating to round; e.g. 15 dp at density 2.0 gives 30.5, so 30 px.
        return (int) (dp * scale + 0.5f);
    }

    private void animateToSelected() {
        // A new Handler is made per animation, so each run reposts and finishes on its own
        // handler.
        Handler handler = new RadioViewHandler(getContext().getMainLooper());
        animStep = Math.abs(thumbPosition.x - points[selectedIndex].x) / 8.0;
        handler.postDelayed(new RadioSlideTask(handler), animDelay);

    }

    private void selectNearest(float x, float y) {
        // a drag that started on the thumb is treated as a release on the track line
        if (touching) {
            y = thumbPosition.y;
            touching = false;
        }
        for (int i = 0; i < points.length; i++) {
            // Each stop owns a column of width spacing centred on it; the loop stops at the first
            // matching column even if y is out of range.
            if (x >= points[i].x - spacing / 2 && x < points[i].x + spacing / 2) {
                if (y >= points[i].y - touchTolerance && y <= points[i].y + touchTolerance) {
                    // Re-animates the same index when the thumb has not yet reached that stop.
                    if (i != selectedIndex || thumbPosition.x != points[i].x) {
                        selectedIndex = i;
                        animateToSelected();
                    }
                }
                break;
            }
        }

    }

    private void drawItems(Canvas c) {
        points = new PointF[values.length];
        // Usable width divided by the number of gaps; e.g. width 300, margin 30 and 5 values give
        // 240/4 = 60.
        spacing = (viewWidth - horizontalMargin * 2) / (values.length - 1) * 1.0f;
        // Resets the selection when setTexts has supplied a shorter array.
        if (selectedIndex >= values.length) {
            selectedIndex = 0;
        }

        for (int i = 0; i < values.length; i++) {
            points[i] = new PointF(spacing * i + horizontalMargin, viewHeight / 2);
            String text = values[i] > 60 ? (values[i] / 60 + highUnit) : (values[i] + unit);
            if (i == selectedIndex) {
                c.drawText(text, points[i].x - paint.measureText(values[i] + unit) / 2, points[i].y - textOffset,
                    selectedPaint);
            } else {
                c.drawText(text, points[i].x - paint.measureText(values[i] + unit) / 2, points[i].y - textOffset, paint);
            }

            c.drawCircle(points[i].x, points[i].y, circleRadius, paint);
        }

        // Set only on the first draw, so later redraws keep the animated position.
        if (thumbPosition == null) {
            thumbPosition = points[selectedIndex];
        }
        // Centres the bitmap on the thumb point.
        c.drawBitmap(iconBitmap, thumbPosition.x - iconBitmap.getWidth() / 2,
            thumbPosition.y - iconBitmap.getHeight() / 2, paint);
    }

    private void init() {
        paint = new Paint();
        paint.setColor(textColor);
        paint.setAntiAlias(true);
        paint.setTextSize(toPx(textSize));
        selectedPaint = new Paint();
        selectedPaint.setColor(selectedColor);
        selectedPaint.setAntiAlias(true);
        selectedPaint.setTextSize(toPx(textSize));
        trackHeight = toPx(trackHeight);
        horizontalMargin = toPx(horizontalMargin);
        circleRadius = toPx(circleRadius);
        paddingTop = toPx(paddingTop);
        textOffset = toPx(textOffset);
        touchTolerance = toPx(touchTolerance);
        TypedArray a = context.obtainStyledAttributes(attributes, R.styleable.RadioView);
        // Attribute index 0 supplies the thumb drawable, with selectDrawableId as the fallback.
        icon = a.getDrawable(0);
        if (icon == null) {
            icon = context.getResources().getDrawable(selectDrawableId);
        }
        iconBitmap = BitmapUtils.drawableToBitmap(icon);

    }

    private void drawTrack(Canvas c) {

        // A bar trackHeight tall, centred on viewHeight/2 and inset by horizontalMargin at each
        // end.
        c.drawRect(horizontalMargin, ((viewHeight - trackHeight) / 2),
            (viewWidth - horizontalMargin), ((viewHeight - trackHeight) / 2) + trackHeight, paint);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Until the first draw there are no points, so touches are consumed and ignored.
        if (thumbPosition == null) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only x is compared, so a press anywhere vertically near the thumb column counts
                // as grabbing it.
                if (event.getX() >= thumbPosition.x - touchTolerance
                    && event.getX() <= thumbPosition.x + touchTolerance) {
                    touching = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                selectNearest(event.getX(), event.getY());
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // Scales the height by 3/2, so the centre line falls at three quarters of the measured
        // height; e.g. 80 becomes 120, centre 60.
        viewHeight = viewHeight / 2 * 3;
        drawTrack(canvas);
        drawItems(canvas);
    }

    public void setHighUnit(String value) {
        this.highUnit = value;
    }

    public void setOnItemClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setSelectDrawable(int resourceId) {
        this.selectDrawableId = resourceId;
    }

    /**
     * Matches by value, not index; an unknown value leaves the selection unchanged.
     */
    public void setSelectId(int selectId) {
        for (int i = 0; i < values.length; i++) {
            if (values[i] == selectId) {
                selectedIndex = i;
                invalidate();
                break;
            }
        }

    }

    /**
     * Takes effect at the next draw, when the points and the spacing are rebuilt.
     */
    public void setTexts(int[] values) {
        this.values = values;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
