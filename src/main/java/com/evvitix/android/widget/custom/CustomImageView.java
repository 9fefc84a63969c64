/*
 * An ImageView whose height follows its width: once a drawable is set, it takes the width offered
 * by the parent and makes the height that width times the app's default ratio, rounded up.
 */
package com.evvitix.android.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.evvitix.android.utils.AppUtils;

public class CustomImageView extends ImageView {
    public CustomImageView(Context context) {
        super(context);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a drawable, normal ImageView measuring applies. Example: width 301 with a ratio
        // of 0.5 gives height ceil(150.5) = 151.
        if(getDrawable()!=null){
            int width = MeasureSpec.getSize(widthMeasureSpec);
            double ratio = AppUtils.getDefaultRatio();
            int height = (int)Math.ceil(width * ratio);
            setMeasuredDimension(width, height);
        }
        else{
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
