/*
 * Draws a list of strings as a vertical wheel around currentSelected, placing each entry at
 * moveLen plus its offset times a row step of MARGIN_ALPHA times the small text size. Dragging
 * adds to moveLen. Each time it passes half a step, the selection moves one entry and moveLen is
 * pulled back by a step, so nothing jumps on screen. On release, snapTask runs on the main looper,
 * walking moveLen back to zero a few pixels at a time, and only then reports the selection to the
 * listener.
 */
package com.evvitix.android.utils.quote.timeselector.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of texts: the selected text sits in the middle, larger and opaque, the
 * others shrink and fade towards the edges. Dragging scrolls the wheel (round and round when
 * cyclic; the list given is never changed); on release it snaps to the nearest text and reports
 * it to the listener.
 */
public class PickerView extends View {
    /** Distance between two texts, in units of the small text size. */
    private static final float MARGIN_ALPHA = 2.8f;
    /** Snap speed: pixels moved per animation step. */
    private static final float SPEED = 2f;

    private List<String> dataList = new ArrayList<>();
    private int currentSelected;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float maxTextSize = 80;
    private float minTextSize = 40;
    private final float maxTextAlpha = 255;
    private final float minTextAlpha = 120;
    private final int textColor = 0x333333;
    private int viewHeight;
    private int viewWidth;
    private float lastDownY;
    /** How far the texts are dragged off their resting place. */
    private float moveLen = 0;
    private boolean canScroll = true;
    /** Cyclic: the last entry is followed by the first one. */
    private boolean cyclic = true;
    private OnSelectListener selectListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable snapTask = new Runnable() {
        @Override
        public void run() {
            // Settles exactly once the offset is within one step of rest. For example, from
            // moveLen 60 the task moves about 30 times, roughly 10 ms apart, before it selects.
            if (Math.abs(moveLen) < SPEED) {
                moveLen = 0;
                invalidate();
                performSelect();
                return;
            }
            // moveLen divided by its absolute value is its sign, so the offset always moves SPEED
            // pixels towards zero.
            moveLen = moveLen - moveLen / Math.abs(moveLen) * SPEED;
            invalidate();
            handler.postDelayed(this, 10);
        }
    };

    public interface OnSelectListener {
        void onSelect(String text);
    }

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(textColor);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
    }

    private void performSelect() {
        if (selectListener != null && !dataList.isEmpty()) {
            // setData and setSelected never get here; only a finished snap reports.
            selectListener.onSelect(dataList.get(currentSelected));
        }
    }

    /** Shows the list (it is not changed), with its first entry selected. */
    public void setData(List<String> data) {
        this.dataList = data;
        this.currentSelected = 0;
        invalidate();
    }

    /** Selects the entry at the index of the list given to setData. */
    public void setSelected(int selected) {
        if (selected >= 0 && selected < dataList.size()) {
            currentSelected = selected;
            invalidate();
        }
    }

    /** Selects the first entry equal to the text; other texts change nothing. */
    public void setSelected(String text) {
        int index = dataList.indexOf(text);
        if (index >= 0) {
            setSelected(index);
        }
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /**
     * The entry `offset` places after the selected one, going round the end of the list when
     * cyclic; null past either end otherwise.
     */
    private String entryAt(int offset) {
        int size = dataList.size();
        int index = currentSelected + offset;
        if (!cyclic) {
            return index >= 0 && index < size ? dataList.get(index) : null;
        }
        // The double modulo maps negative indexes into range. With selection 0, offset -2 and size
        // 5: -2 % 5 = -2, +5 = 3, % 5 = 3. It needs a non-empty list, which onDraw checks.
        return dataList.get((index % size + size) % size);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        // A 700 px tall view gives text sizes of 100 and about 45.5, and a row step of 2.8 × 45.5
        // ≈ 127 px.
        maxTextSize = viewHeight / 7f;
        minTextSize = maxTextSize / 2.2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dataList.isEmpty()) {
            return;
        }
        // Half the list above the selected entry and half below, round and round.
        int half = dataList.size() / 2;
        // The loop covers exactly size entries: 5 entries draw offsets -2 to 2, and 4 entries draw
        // -2 to 1. When the wheel is not cyclic, offsets past either end give null and are
        // skipped.
        for (int i = -half; i <= dataList.size() - 1 - half; i++) {
            String text = entryAt(i);
            if (text != null) {
                drawText(canvas, text, moveLen + i * MARGIN_ALPHA * minTextSize);
            }
        }
    }

    /** Draws a text offset from the middle; size and alpha fall off with the offset. */
    private void drawText(Canvas canvas, String text, float offset) {
        // Scale falls to zero at a quarter of the view height. With 700 px, a text 127 px from the
        // middle gets 1 - (127/175)² ≈ 0.47, and any text 175 px or more away gets the small size
        // and alpha 120.
        float scale = parabola(viewHeight / 4f, offset);
        paint.setTextSize((maxTextSize - minTextSize) * scale + minTextSize);
        // The colour is set before the alpha because setColor also replaces the paint's alpha.
        paint.setColor(textColor);
        paint.setAlpha((int) ((maxTextAlpha - minTextAlpha) * scale + minTextAlpha));
        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        // Subtracting the middle of the font's top and bottom centres the glyphs on the row's
        // position instead of putting the baseline there.
        float baseline = (float) (viewHeight / 2.0 + offset - (fmi.bottom / 2.0 + fmi.top / 2.0));
        canvas.drawText(text, viewWidth / 2f, baseline, paint);
    }

    /** 1 at the middle, falling to 0 at zero distance from the middle. */
    private float parabola(float zero, float x) {
        float f = (float) (1 - Math.pow(x / zero, 2));
        return f < 0 ? 0 : f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canScroll || dataList.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a running snap so that the new drag starts from the wheel's current
                // offset.
                handler.removeCallbacks(snapTask);
                lastDownY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // lastDownY moves on with every event, so each move adds only the distance since
                // the previous event.
                moveLen += event.getY() - lastDownY;
                float step = MARGIN_ALPHA * minTextSize;
                // Dragging down by one row brings the previous entry to the middle.
                // A wheel that is not cyclic stops at its first and last entries.
                if (moveLen > step / 2 && (cyclic || currentSelected > 0)) {
                    // With a step of 127, moveLen 70 passes 63.5: the previous entry is selected
                    // and moveLen becomes -57, so the texts stay under the finger. At most one
                    // entry changes per move event.
                    currentSelected = (currentSelected - 1 + dataList.size()) % dataList.size();
                    moveLen -= step;
                } else if (moveLen < -step / 2 && (cyclic || currentSelected < dataList.size() - 1)) {
                    currentSelected = (currentSelected + 1) % dataList.size();
                    moveLen += step;
                }
                if (!cyclic) {
                    // Keeps the offset within half a step, so at the first or last entry the wheel
                    // cannot be pulled further.
                    moveLen = Math.max(-step / 2, Math.min(step / 2, moveLen));
                }
                lastDownY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.post(snapTask);
                break;
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }
}
