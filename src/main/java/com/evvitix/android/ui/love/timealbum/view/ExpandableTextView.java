/*
 * Collapses long text to four lines with an end ellipsis, and a tap switches between collapsed and
 * full text. setCollapsedText measures the text once with a StaticLayout to decide whether it is
 * long enough to collapse, and stores the requested state. applyState turns that state into
 * max-lines and ellipsize settings, and onClick flips the state and reapplies it. The view is its
 * own click listener, so another listener set on it replaces the toggle.
 */
package com.evvitix.android.ui.love.timealbum.view;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text of a time-album post: long text is shown collapsed to a few lines, and a tap expands it
 * fully or collapses it again.
 */
public class ExpandableTextView extends AppCompatTextView implements View.OnClickListener {

    /** Lines shown while collapsed. */
    private static final int COLLAPSED_LINES = 4;
    public static final int STATE_COLLAPSED = 0;
    public static final int STATE_EXPANDED = 1;

    private CharSequence fullText = "";
    /**
     * Kept even for short text, so getState returns what the caller asked for, although only
     * expandable text shows it.
     */
    private int state = STATE_COLLAPSED;
    private boolean expandable;

    public ExpandableTextView(Context context) {
        super(context);
        setOnClickListener(this);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    /**
     * Sets the text and its state (STATE_COLLAPSED or STATE_EXPANDED). The width the text will
     * be laid out in decides whether it is long enough to collapse; 0 or less means unknown, and
     * then the view's own width (once laid out) is used.
     */
    public void setCollapsedText(CharSequence text, int width, int state) {
        this.fullText = text == null ? "" : text;
        this.state = state;
        // Example: a width of 720 with 16 px padding on each side leaves 688 px for the text.
        int available = width - getPaddingLeft() - getPaddingRight();
        if (available <= 0) {
            available = getWidth() - getPaddingLeft() - getPaddingRight();
        }
        // An unknown width counts as expandable, so the four-line limit applies and the ellipsis
        // appears only if the text really overflows.
        expandable = available <= 0 || lineCount(fullText, available) > COLLAPSED_LINES;
        setText(fullText);
        applyState();
    }

    public int getState() {
        return state;
    }

    @Override
    public void onClick(View v) {
        if (!expandable) {
            return;
        }
        // Only expandable text gets here, so short text never changes its max-lines setting on a
        // tap.
        state = state == STATE_COLLAPSED ? STATE_EXPANDED : STATE_COLLAPSED;
        applyState();
    }

    private void applyState() {
        if (expandable && state == STATE_COLLAPSED) {
            setMaxLines(COLLAPSED_LINES);
            setEllipsize(android.text.TextUtils.TruncateAt.END);
        } else {
            setMaxLines(Integer.MAX_VALUE);
            setEllipsize(null);
        }
    }

    /**
     * Lays the text out with the view's own paint and line spacing, so the count matches the lines
     * the view itself would draw at that width.
     */
    private int lineCount(CharSequence text, int width) {
        TextPaint paint = getPaint();
        StaticLayout layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), false);
        return layout.getLineCount();
    }
}
