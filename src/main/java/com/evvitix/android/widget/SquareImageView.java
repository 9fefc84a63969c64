/*
 * An ImageView whose height is measured from its width, so it comes out square.
 */
package com.evvitix.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 正方形的ImageView
 */
public class SquareImageView extends ImageView {
    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Passing the width spec as the height spec measures both axes under the same constraint, so
     * the parent's height spec is never consulted.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //直接把高重新定义成宽
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
