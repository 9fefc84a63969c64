/*
 * ImageView subclass that adds no behaviour, keeping the code and XML-inflation constructors so it
 * can be used in layouts.
 */
package com.evvitix.android.ui.love.timealbum.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ATImageView extends ImageView {

    public ATImageView(Context context) {
        super(context);
    }

    public ATImageView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
    }

}
