/*
 * Measures as a FrameLayout whose height always comes from its width through the shared
 * HeartwordLayoutRatio, so the frame keeps one aspect whatever height the parent offers.
 */
package com.evvitix.android.ui.love.heartwrod.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.ui.love.heartwrod.HeartwordLayoutRatio;

public class HWFrameLayout extends FrameLayout {
    public HWFrameLayout(Context context) {
        super(context);
    }

    public HWFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        // e.g. width 1080 with ratio 1.5 gives 1620; the parent's height size is discarded but its
        // mode is kept.
        int heightSize = (int) (widthSize * HeartwordLayoutRatio.getRatio());
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        LogUtils.a(new Object[]{"widthSize == " + widthSize + " , heightSize == " + heightSize});
        // Under an UNSPECIFIED height mode the derived size is only a hint, so the children can
        // set a different height.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(widthSize, widthMode), View.MeasureSpec.makeMeasureSpec(heightSize, heightMode));
    }
}
