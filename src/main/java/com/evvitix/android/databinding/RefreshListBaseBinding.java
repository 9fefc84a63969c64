/*
 * Exposes a TextView and an LFRecyclerView as public final fields, stored once by a subclass
 * constructor; localFieldCount is passed straight to ViewDataBinding.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import me.leefeng.lfrecyclerview.LFRecyclerView;

/**
 * Holds a refreshable list with the text shown when it is empty.
 */
public abstract class RefreshListBaseBinding extends ViewDataBinding {
    public final TextView emptyView;
    public final LFRecyclerView recyclerView;

    /**
     * No inflate factory is declared here, so instances of this type come from subclass
     * constructors.
     */
    protected RefreshListBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView emptyView, LFRecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }

}
