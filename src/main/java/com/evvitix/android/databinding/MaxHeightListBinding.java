/*
 * Abstract binding for R.layout.dialog_chose_device. It exposes a MaxHeightRecyclerView and a
 * title TextView and offers inflate methods that can attach the layout to a parent.
 */
package com.evvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evvitix.android.R;

public abstract class MaxHeightListBinding extends ViewDataBinding {
    // views
    public final com.evvitix.android.widget.MaxHeightRecyclerView maxHeightRecyclerView;
    public final android.widget.TextView titleText;

    /**
     * The two views are assigned in parameter order to the fields of the same names.
     */
    protected MaxHeightListBinding(Object bindingComponent, View root, int localFieldCount
        , com.evvitix.android.widget.MaxHeightRecyclerView maxHeightRecyclerView
        , android.widget.TextView titleText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.maxHeightRecyclerView = maxHeightRecyclerView;
        this.titleText = titleText;
    }
    /**
     * Delegates with DataBindingUtil's default component, which is null unless the app set one.
     */
    public static MaxHeightListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MaxHeightListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (MaxHeightListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_chose_device, root, attachToRoot, bindingComponent);
    }

}
