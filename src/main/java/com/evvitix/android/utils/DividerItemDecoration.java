/*
 * Draws solid horizontal dividers between RecyclerView rows. getItemOffsets reserves dividerHeight
 * pixels under every item, and onDraw paints a rectangle of the parsed color into that strip. The
 * rectangle is inset by the parent's own padding plus the extra left and right padding.
 */
package com.evvitix.android.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 *
 * horizontal
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private int dividerHeight;

    private int leftPadding = 0;

    private int rightPadding = 0;

    private Paint dividerPaint;

    public DividerItemDecoration(String dividerColor, int dividerHeight, int paddingLeft, int paddingRight) {

        dividerPaint = new Paint();
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a bad
        // color makes construction fail.
        dividerPaint.setColor(Color.parseColor(dividerColor));
        this.dividerHeight = dividerHeight;

        this.leftPadding = paddingLeft;

        this.rightPadding = paddingRight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Space is reserved under every item, including the last, so the spacing stays uniform
        // even where no divider is painted.
        outRect.bottom = dividerHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int childCount = parent.getChildCount();

        //左侧padding
        final int left = parent.getPaddingLeft() + leftPadding;

        // 右侧padding
        final int right = parent.getWidth() - parent.getPaddingRight() - rightPadding;

        // The loop stops one short of the last visible child, so nothing is painted below it; with
        // zero or one child the loop does not run.
        final int childLowCount = childCount - 1;

        //写入
        for (int i = 0; i < childLowCount; i++) {
            final View view = parent.getChildAt(i);
            final int top = view.getBottom();
            final int bottom = top + dividerHeight;
            c.drawRect(left, top, right, bottom, dividerPaint);
        }

    }

}
