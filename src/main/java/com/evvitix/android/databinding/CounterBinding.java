/*
 * Holds two text views of an inflated layout in public final fields for callers to read. A
 * subclass constructor supplies both views, title first and value second, and the fields cannot
 * change afterwards.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CounterBinding extends ViewDataBinding {

    public final TextView valueText;
    public final TextView titleText;

    protected CounterBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView title, android.widget.TextView value) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = title;
        this.valueText = value;
    }

}
