/*
 * A GridView that measures itself at the full height of its content rather than the parent's
 * height limit, so the grid grows to fit every row instead of scrolling inside its own bounds.
 */
package com.evvitix.android.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class CustomGridView extends GridView {
    public CustomGridView(Context context) {
        super(context);
    }

    public CustomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // measure with the largest AT_MOST height so every row is laid out
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Only the height spec is replaced; the parent's width constraint is passed through
        // unchanged.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
