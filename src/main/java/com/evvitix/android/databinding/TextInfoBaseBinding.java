/*
 * Holds five text views of an info row as public final fields, set once by the constructor.
 * FiveTextRowBinding fills them from mapBindings slots 3, 5, 1, 2 and 4, in parameter order.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextInfoBaseBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView valueText;
    public final TextView nameText;
    public final TextView dateText;
    public final TextView statusText;

    protected TextInfoBaseBinding(Object bindingComponent, View root, int localFieldCount
            , TextView titleText, TextView valueText, TextView nameText
            , TextView dateText, TextView statusText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.valueText = valueText;
        this.nameText = nameText;
        this.dateText = dateText;
        this.statusText = statusText;
    }
}
