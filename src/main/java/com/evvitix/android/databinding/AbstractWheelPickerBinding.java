/*
 * Base binding for a picker layout that exposes a title, two action texts (tvSure and tvCancel), a
 * LinearLayout and three WheelView instances as public final fields. The protected constructor
 * stores each view in the field of the same name. The three WheelView parameters share a type, so
 * their order alone decides which wheel each field gets.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvitix.android.utils.quote.dropview.WheelView;

public abstract class AbstractWheelPickerBinding extends ViewDataBinding {
    // views
    public final TextView tvTitle;
    public final TextView tvSure;
    public final TextView tvCancel;
    public final LinearLayout llWheelLayout;
    public final WheelView wheel1;
    public final WheelView wheel2;
    public final WheelView wheel3;

    protected AbstractWheelPickerBinding(Object bindingComponent, View root, int localFieldCount, TextView tvTitle, TextView tvSure, TextView tvCancel, LinearLayout llWheelLayout, WheelView wheel1, WheelView wheel2, WheelView wheel3) {
        super(bindingComponent, root, localFieldCount);

        this.tvTitle = tvTitle;
        this.tvSure = tvSure;
        this.tvCancel = tvCancel;
        this.llWheelLayout = llWheelLayout;
        this.wheel1 = wheel1;
        this.wheel2 = wheel2;
        this.wheel3 = wheel3;
    }
}
