/*
 * Holds a title, a ToggleButton, two RelativeLayout rows and a value TextView as public final
 * fields, filled once by a subclass constructor.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.ViewDataBinding;

public abstract class ToggleSettingBaseBinding extends ViewDataBinding {
    public final TextView titleView;
    public final ToggleButton toggleButton;
    public final RelativeLayout firstRow;
    public final RelativeLayout secondRow;
    public final TextView valueView;
    /**
     * ViewDataBinding gets the first three arguments; the views are stored in parameter order, so
     * firstRow and secondRow, both RelativeLayout, must not be swapped.
     */
    protected ToggleSettingBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, ToggleButton toggleButton, RelativeLayout firstRow, RelativeLayout secondRow, TextView valueView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.toggleButton = toggleButton;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.valueView = valueView;
    }

}
