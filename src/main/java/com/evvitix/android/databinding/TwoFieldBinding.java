/*
 * Holds a LinearLayout named container and a TextView named dateTv as public final fields, both
 * set once by the protected constructor, which passes the observed-field count on to
 * ViewDataBinding.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of a heart rate day with its records.
 */
public abstract class TwoFieldBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView dateTv;

    protected TwoFieldBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container, TextView dateTv) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.dateTv = dateTv;
    }

}
