/*
 * Custom horizontal picker that draws a track with one dot and label per entry in values, plus a
 * bitmap indicator over the selected entry. onDraw rebuilds the item points on every frame. A tap,
 * or a drag started on the indicator, picks the entry under the lifted finger, and
 * startScrollAnimation then slides currentPosition there in small steps through ScrollRunnable and
 * ChoiceViewHandler on the main looper. When the slide ends, the handler reports the chosen value,
 * not its index, to onItemClickListener.
 */
package com.evvitix.android.ui.love.birthday.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.evvitix.android.R;
import com.evvitix.android.utils.BitmapUtils;

public class BirthChoiceView extends View {
    private Context context;
    private AttributeSet attrs;
    private Drawable indicatorDrawable;
    private Bitmap indicatorBitmap;
    /**
     * Values reported to the listener; index i pairs with unitTexts[i], so unitTexts must be at
     * least as long as this array.
     */
    int[] values = {0, 1, 3, 7, 15};
    private String[] unitTexts = {"当天", "1天", "3天", "7天", "15天"};
    private int normalColor = 0xC9CCDB;
    private int selectedColor = 0x5F6484;
    private Paint normalPaint;
    private Paint selectedPaint;
    private int selectDrawableRes = R.drawable.remind_delaychose;
    private int lineThickness = 4;
    private int horizontalPadding = 15;
    private int labelOffsetY = 25;
    private int circleRadius = 6;
    private int textSizeDp = 10;
    /**
     * Index into values; drawItems resets it to 0 when it is past the end, e.g. after setTexts
     * supplies a shorter array.
     */
    int selectedIndex = 0;
    private int tickMargin = 13;
    private int touchRadius = 30;
    /**
     * Centre of the indicator in pixels; null until the first draw, which points it at the
     * selected item's point, and ScrollRunnable moves its x during a slide.
     */
    PointF currentPosition;
    /**
     * Pixels moved per frame, recomputed by each slide as one eighth of the distance.
     */
    double scrollStep = 30;
    int frameDelay = 5;
    PointF[] itemPositions;
    private float itemSpacing;
    private int viewWidth;
    private int viewHeight;
    private boolean touchStarted;
    OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int value);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSelectDrawable(int res) {
        selectDrawableRes = res;
    }

    public BirthChoiceView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        context = ctx;
        this.attrs = attrs;
        // Colour attributes at indexes 1 and 2 of RadioView fall back to opaque greys; they must
        // be read before initPaints, which copies them into the paints.
        TypedArray ta = ctx.getTheme().obtainStyledAttributes(attrs, R.styleable.RadioView, 0, 0);
        normalColor = ta.getColor(1, 0xFFC9CCDB);
        selectedColor = ta.getColor(2, 0xFF5F6484);
        initPaints();
    }

    private void initPaints() {
        normalPaint = new Paint();
        normalPaint.setColor(normalColor);
        normalPaint.setAntiAlias(true);
        normalPaint.setTextSize(dpToPx(textSizeDp));

        selectedPaint = new Paint();
        selectedPaint.setColor(selectedColor);
        selectedPaint.setAntiAlias(true);
        selectedPaint.setTextSize(dpToPx(textSizeDp));

        // Converts the dp defaults to pixels in place, so initPaints must run only once; 15 dp at
        // density 3 gives 45 px.
        lineThickness = dpToPx(lineThickness);
        horizontalPadding = dpToPx(horizontalPadding);
        circleRadius = dpToPx(circleRadius);
        tickMargin = dpToPx(tickMargin);
        labelOffsetY = dpToPx(labelOffsetY);
        touchRadius = dpToPx(touchRadius);
        // A drawable attribute at index 0 takes precedence; without it the selectDrawableRes
        // resource is used.
        indicatorDrawable = context.obtainStyledAttributes(attrs, R.styleable.RadioView).getDrawable(0);

        if (null == indicatorDrawable) {
            indicatorDrawable = context.getResources().getDrawable(selectDrawableRes);
        }

        indicatorBitmap = BitmapUtils.toBitmap(indicatorDrawable);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Before the first draw there are no item points, so touches are swallowed; every event
        // returns true, so the view consumes the whole gesture.
        if (null == currentPosition) return true;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press within touchRadius horizontally of the indicator marks the gesture as a
                // drag.
                if (event.getX() >= currentPosition.x - touchRadius && event.getX() <= currentPosition.x + touchRadius) {
                    touchStarted = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                selectItemAt(event.getX(), event.getY());
                break;
        }
        return true;
    }

    private void selectItemAt(float x, float y) {
        // For a drag, the lift height is replaced with the indicator's y, so only the horizontal
        // position decides the target and the finger may wander vertically.
        if (touchStarted) {
            y = currentPosition.y;
            touchStarted = false;
        }
        for (int i = 0; i < itemPositions.length; i++) {
            // Each item owns a half-open band itemSpacing wide, centred on its dot, and
            // touchRadius tall around the track; the already selected item is skipped unless the
            // indicator is off its dot. With spacing 227 and a dot at 272, x from 158.5 up to but
            // not including 385.5 hits it.
            if (x >= itemPositions[i].x - itemSpacing / 2 && x < itemPositions[i].x + itemSpacing / 2
                    && y >= itemPositions[i].y - touchRadius && y <= itemPositions[i].y + touchRadius &&
                    (i != selectedIndex || currentPosition.x != itemPositions[i].x)) {
                selectedIndex = i;
                startScrollAnimation();
                return;
            }
        }
    }

    private void startScrollAnimation() {
        // A new handler is made for each slide; it and the runnable share this view's fields.
        Handler handler = new ChoiceViewHandler(this, getContext().getMainLooper());
        // One eighth of the gap gives about eight frames, frameDelay ms apart; a gap of 454 px
        // moves 56.75 px per frame.
        scrollStep = Math.abs(currentPosition.x - itemPositions[selectedIndex].x) / 8;
        handler.postDelayed(new ScrollRunnable(this, handler), frameDelay);
    }

    private void drawTrack(Canvas canvas) {
        canvas.drawRect(horizontalPadding, (viewHeight - lineThickness) / 2, viewWidth - horizontalPadding, ((viewHeight - lineThickness) / 2) + lineThickness, normalPaint);
    }

    private void drawItems(Canvas canvas) {
        itemPositions = new PointF[values.length];
        // The division happens in ints before the float multiply, so the spacing is truncated:
        // width 1000 and padding 45 give 910 / 4 = 227. At least two values are needed, since one
        // makes the divisor zero.
        itemSpacing = (viewWidth - horizontalPadding * 2) / (values.length - 1) * 1f;
        if (selectedIndex >= values.length) selectedIndex = 0;
        for (int i = 0; i < values.length; i++) {
            // Points are new objects on each frame, all on the vertical centre line.
            itemPositions[i] = new PointF(horizontalPadding + i * itemSpacing, viewHeight / 2);
            String unitText = unitTexts[i];
            if (i == selectedIndex) {
                // Labels are centred by the normal paint's width; both paints share the same text
                // size.
                canvas.drawText(unitText, itemPositions[i].x - normalPaint.measureText(unitText) / 2, itemPositions[i].y - labelOffsetY, selectedPaint);
            } else {
                canvas.drawText(unitText, itemPositions[i].x - normalPaint.measureText(unitText) / 2, itemPositions[i].y - labelOffsetY, normalPaint);
            }
            canvas.drawCircle(itemPositions[i].x, itemPositions[i].y, circleRadius, normalPaint);
        }
        // Only the first draw places the indicator; later draws reuse currentPosition, so a
        // running slide is not reset.
        if (null == currentPosition) {
            currentPosition = itemPositions[selectedIndex];
        }
        canvas.drawBitmap(indicatorBitmap, currentPosition.x - indicatorBitmap.getWidth() / 2, currentPosition.y - indicatorBitmap.getHeight() / 2, normalPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        viewWidth = this.getMeasuredWidth();
        viewHeight = this.getMeasuredHeight();

        // Treats the height as one and a half times the measured value, so the track sits at three
        // quarters of the measured height: measured 100 becomes 150, and the centre line is 75.
        viewHeight = viewHeight / 2 * 3;

        drawTrack(canvas);
        drawItems(canvas);
    }

    public void setTexts(int[] texts) {
        this.values = texts;
    }

    public void setTextsUnits(String[] texts) {
        this.unitTexts = texts;
    }

    /**
     * Selects the first index whose value equals tabId and redraws; an unknown value leaves the
     * selection unchanged.
     */
    public void setSelectId(int tabId) {
        for (int i = 0; i < values.length; i++) {
            if (values[i] == tabId) {
                selectedIndex = i;
                invalidate();
                break;
            }
        }
    }

    public int getSelectedText() {
        return values[selectedIndex];
    }

    public String[] getTextsUnits() {
        return unitTexts;
    }


    /**
     * Rounds to the nearest pixel: 6 dp at density 2.75 is 16.5, plus 0.5 gives 17 px.
     */
    private int dpToPx(float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
