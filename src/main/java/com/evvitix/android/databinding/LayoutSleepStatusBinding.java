/*
 * Abstract binding holding four final, non-null views, three TextViews and a LinearLayout. A
 * subclass passes them to the constructor in declared order after the base ViewDataBinding setup.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutSleepStatusBinding extends ViewDataBinding {

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final LinearLayout container;

    /**
     * Views are matched by position and each field is assigned once.
     */
    protected LayoutSleepStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView labelOne
        , TextView labelTwo
        , TextView valueText
        , LinearLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.valueText = valueText;
        this.container = container;
    }
}
