/*
 * Holds an icon and three text views as public final fields for a subclass binding, which supplies
 * them once through the constructor.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBaseBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView detailView;
    /**
     * ViewDataBinding gets the first three arguments; the views are kept in parameter order, so
     * swapping two TextView arguments compiles yet fills the wrong field.
     */
    protected ImageTextBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView, TextView titleView, TextView subtitleView, TextView detailView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
    }

}
