/*
 * Stores two TextViews, a RelativeLayout named pictures and three ImageViews as public final
 * fields, set once from the arguments of the protected constructor.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a title, a subtitle and three icons over a picture panel.
 */
public abstract class ThreeImageBinding extends ViewDataBinding {
    public final TextView subtitleText;
    public final TextView titleText;
    public final RelativeLayout pictures;
    public final ImageView centerIcon;
    public final ImageView leftIcon;
    public final ImageView rightIcon;

    /**
     * The three ImageViews and the two TextViews are matched to fields by position only, so a
     * caller must keep this order.
     */
    protected ThreeImageBinding(Object bindingComponent, View root, int localFieldCount, TextView subtitleText, TextView titleText, RelativeLayout pictures, ImageView centerIcon, ImageView leftIcon, ImageView rightIcon) {
        super(bindingComponent, root, localFieldCount);
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.pictures = pictures;
        this.centerIcon = centerIcon;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

}
