/*
 * Exposes an empty-state icon and text next to a RecyclerView as public final fields, plus a
 * factory that inflates R.layout.dialog_tec_choice_device with the default binding component.
 */
package com.evvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the choose-device dialog of the counters.
 */
public abstract class RecyclerListBaseBinding extends ViewDataBinding {
    public final ImageView emptyIcon;
    public final TextView emptyText;
    public final RecyclerView itemList;

    /**
     * Each view argument is stored as is, after a subclass pulls it from the inflated tree;
     * localFieldCount goes to ViewDataBinding unchanged.
     */
    protected RecyclerListBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView emptyIcon, TextView emptyText, RecyclerView itemList) {
        super(bindingComponent, root, localFieldCount);
        this.emptyIcon = emptyIcon;
        this.emptyText = emptyText;
        this.itemList = itemList;
    }

    public static RecyclerListBaseBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_tec_choice_device, null, false, DataBindingUtil.getDefaultComponent());
    }

}
