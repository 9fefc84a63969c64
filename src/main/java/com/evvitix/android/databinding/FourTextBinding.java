/*
 * Holds four text views of an inflated layout as public final fields. The constructor takes them
 * in the order name, value, subtitle, detail and stores each in the field of the same role. None
 * of them can be reassigned after construction.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FourTextBinding extends ViewDataBinding {

    public final TextView valueText;
    public final TextView nameText;
    public final TextView subtitleText;
    public final TextView detailText;

    protected FourTextBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView name, android.widget.TextView value, android.widget.TextView subtitle, android.widget.TextView detail) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = name;
        this.valueText = value;
        this.subtitleText = subtitle;
        this.detailText = detail;
    }

}
