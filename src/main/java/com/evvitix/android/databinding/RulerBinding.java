/*
 * Abstract holder of six views built around a RulerView: a divider View, three TextViews and an
 * ImageView. They are assigned once by a subclass constructor, and the class has no inflate
 * method.
 */
package com.evvitix.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RulerBinding extends ViewDataBinding {
    // views
    public final com.evvitix.android.widget.RulerView rulerView;
    public final android.view.View divider;
    public final android.widget.TextView titleText;
    public final android.widget.ImageView iconImage;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView valueText;

    /**
     * Fields take the parameters in this order. RulerPanelBinding, for instance, passes the view
     * with id nextTv as titleText and the one with id tallTv as subtitleText.
     */
    protected RulerBinding(Object bindingComponent, View root, int localFieldCount
        , com.evvitix.android.widget.RulerView rulerView
        , android.view.View divider
        , android.widget.TextView titleText
        , android.widget.ImageView iconImage
        , android.widget.TextView subtitleText
        , android.widget.TextView valueText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.rulerView = rulerView;
        this.divider = divider;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

}
