/*
 * ImageView whose height is 0.88 times its width whenever it has a drawable.
 */
package com.evvitix.android.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ZoomImageView extends ImageView {
    public ZoomImageView(Context context) {
        super(context);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.getDrawable() != null) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Rounded up, so a 333 px width gives 293.04 and a 294 px height; the height spec is
            // ignored.
            int height = (int) Math.ceil(width * 0.88d);
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
