package com.evvitix.android.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.utils.AppUtils;

public class KissImageView extends ImageView {
    private Context context;

    public KissImageView(Context context) {
        super(context);
        this.context = context;
    }

    public KissImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Always sizes to the full screen width and scales the height by the same factor to keep the
     * drawable's aspect ratio. Until an image with a size is set it measures as a plain ImageView.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getDrawable() == null || getDrawable().getIntrinsicWidth() <= 0) { // image not loaded yet
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int dw = getDrawable().getIntrinsicWidth();
        // For example, a 720px image on a 1080px screen gives a factor of 1.5, so a 400px height
        // becomes 600px.
        final float factor = AppUtils.getScreenWidth(getContext()) * 1.0f / dw;
        int dh = (int) (getDrawable().getIntrinsicHeight() * factor);
        LogUtils.a(new Object[]{"KissImageViewTAG", "dw = " + dw + " , dh = " + dh + " , IntrinsicWidth = " + getDrawable().getIntrinsicWidth() + " , IntrinsicHeight = " + getDrawable().getIntrinsicHeight()});
        super.onMeasure(MeasureSpec.makeMeasureSpec(AppUtils.getScreenWidth(getContext()), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(dh, MeasureSpec.EXACTLY));
    }
}
