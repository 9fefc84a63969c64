/*
 * Keeps a single ToggleButton as a public final field, set once by the protected constructor,
 * which passes the observed-field count on to ViewDataBinding unchanged.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.ToggleButton;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the lucky money reminder switch.
 */
public abstract class ToggleTextBinding extends ViewDataBinding {
    public final ToggleButton pushTb;

    protected ToggleTextBinding(Object bindingComponent, View root, int localFieldCount, ToggleButton pushTb) {
        super(bindingComponent, root, localFieldCount);
        this.pushTb = pushTb;
    }

}
