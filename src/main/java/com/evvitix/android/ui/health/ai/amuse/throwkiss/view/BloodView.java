/*
 * Draws a horizontal health bar with maxBlood equal slots, filling the first blood slots with
 * bitmap pieces. Slot 0 uses the left cap, slot maxBlood - 1 the right cap, and every other slot a
 * middle piece. The three bitmaps are loaded and scaled to 60 x 12 dp once at construction.
 * onMeasure reserves the full bar for maxBlood slots, so the view keeps its size as blood drops.
 * setBlood and setMaxBlood redraw it.
 */
package com.evvitix.android.ui.health.ai.amuse.throwkiss.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.evvitix.android.R;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.BitmapUtils;

public class BloodView extends View {
    private int blood = 10;
    private Bitmap currentBitmap;
    private int itemHeight;
    private int itemWidth;
    private Bitmap leftBitmap;
    private Bitmap middleBitmap;
    private int maxBlood = 10;
    private Paint paint;
    private int spacing;
    private Bitmap rightBitmap;

    public BloodView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews();
    }

    public BloodView(Context context) {
        super(context);

        initViews();
    }

    private void initViews() {
        paint = new Paint();
        itemWidth = AppUtils.dpToPx(getContext(), 60);
        spacing = AppUtils.dpToPx(getContext(), 0.5f);
        itemHeight = AppUtils.dpToPx(getContext(), 12);
        leftBitmap = BitmapUtils.loadBitmap(getContext(), R.mipmap.blood_left);
        leftBitmap = BitmapUtils.scaleBitmap(leftBitmap, itemWidth, itemHeight);
        middleBitmap = BitmapUtils.loadBitmap(getContext(), R.mipmap.blood_middle);
        middleBitmap = BitmapUtils.scaleBitmap(middleBitmap, itemWidth, itemHeight);
        rightBitmap = BitmapUtils.loadBitmap(getContext(), R.mipmap.blood_right);
        rightBitmap = BitmapUtils.scaleBitmap(rightBitmap, itemWidth, itemHeight);
    }

    /**
     * Resolves one dimension: EXACTLY takes the parent's size, AT_MOST caps the default at it, and
     * UNSPECIFIED keeps the default.
     */
    public int measureSize(int defaultSize, int measureSpec) {
        int result = defaultSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(defaultSize, specSize);
        }
        return result;
    }

    public int getBlood() {
        return blood;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < blood; ++i) {
            // Slot 0 is tested first, so with maxBlood 1 the only slot is a left cap. The right
            // cap shows only when the bar is full: with maxBlood 10 and blood 7, slots 1 to 6 are
            // middle pieces.
            if (i == 0) {
                currentBitmap = leftBitmap;
            } else if (i == maxBlood - 1) {
                currentBitmap = rightBitmap;
            } else {
                currentBitmap = middleBitmap;
            }

            // Each slot is shifted by one item width plus one gap, so slot 3 starts at 3 *
            // (itemWidth + spacing) px.
            canvas.drawBitmap(currentBitmap, (itemWidth + spacing) * i, 0, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With maxBlood 10 the width is 10 items plus 9 gaps.
        int width = itemWidth * maxBlood + spacing * (maxBlood - 1);
        int height = itemHeight;
        setMeasuredDimension(measureSize(width, widthMeasureSpec), measureSize(height, heightMeasureSpec));
    }

    public void setBlood(int blood) {
        // Values above maxBlood are ignored; a value of zero or less draws no slots.
        if (blood > maxBlood) return;

        this.blood = blood;

        invalidate();
    }

    public void setMaxBlood(int maxBlood) {
        this.maxBlood = maxBlood;
        // Changing the maximum also refills the bar.
        blood = maxBlood;

        invalidate();
    }
}
