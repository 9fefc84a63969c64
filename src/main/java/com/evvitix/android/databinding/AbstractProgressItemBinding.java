/*
 * Base binding for a list item that exposes a selection CheckBox, a NormalCircleProgressView, five
 * text views and a cover ImageView as public final fields. The protected constructor stores each
 * argument in its field, in the order of its parameters.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvitix.android.widget.NormalCircleProgressView;

public abstract class AbstractProgressItemBinding extends ViewDataBinding {
    // views
    public final CheckBox cbSelect;
    public final NormalCircleProgressView circleView;

    protected AbstractProgressItemBinding(Object bindingComponent, View root, int localFieldCount,
                                          CheckBox cbSelect, NormalCircleProgressView circleView, TextView tvNameLeft, TextView tvSubtitleLeft, TextView tvPriceRight, ImageView ivCoverLeft, TextView tvStatusLeft, TextView tvCountRight) {
        super(bindingComponent, root, localFieldCount);

        this.cbSelect = cbSelect;
        this.circleView = circleView;
        this.tvNameLeft = tvNameLeft;
        this.tvSubtitleLeft = tvSubtitleLeft;
        this.tvPriceRight = tvPriceRight;
        this.ivCoverLeft = ivCoverLeft;
        this.tvStatusLeft = tvStatusLeft;
        this.tvCountRight = tvCountRight;
    }

    /**
     * These six fields are declared after the constructor but are still assigned in it. Java
     * checks final-field assignment per constructor, not by declaration order.
     */
    public final TextView tvNameLeft;
    public final TextView tvSubtitleLeft;
    public final TextView tvPriceRight;
    public final ImageView ivCoverLeft;
    public final TextView tvStatusLeft;
    public final TextView tvCountRight;
}
