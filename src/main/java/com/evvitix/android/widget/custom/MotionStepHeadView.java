/*
 * Inflates motionstep_head_view into this FrameLayout from either constructor and, on request,
 * loads an image from a URL into its circular head view through PictureManager.
 */
package com.evvitix.android.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.evvitix.android.R;
import com.evvitix.android.utils.PictureManager;

public class MotionStepHeadView extends FrameLayout {
    public MotionStepHeadView(Context context) {
        super(context);
        inflateView(context);
    }

    public MotionStepHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateView(context);
    }


    private void inflateView(Context context) {
        inflate(context, R.layout.motionstep_head_view, this);


    }

    public void setHeadImageUrl(String url) {
        // The head view is looked up on every call rather than kept in a field.
        CircleImageView headView = this.findViewById(R.id.motionstep_headview);
        PictureManager.displayImage(url, headView);
    }
}
