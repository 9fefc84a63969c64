/*
 * Keeps the four views of a header row as public final fields, set once when a subclass
 * constructor passes them after the three ViewDataBinding arguments.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderRowBaseBinding extends ViewDataBinding {
    public final RelativeLayout headerLayout;
    public final TextView titleView;
    public final ImageView arrowView;
    public final LinearLayout contentLayout;
    /**
     * The first three arguments go to ViewDataBinding unchanged; the four views are stored as
     * passed, so a subclass must supply them in this exact order.
     */
    protected HeaderRowBaseBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout headerLayout, TextView titleView, ImageView arrowView, LinearLayout contentLayout) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.titleView = titleView;
        this.arrowView = arrowView;
        this.contentLayout = contentLayout;
    }

}
