/*
 * Exposes an LFRecyclerView field and a factory that inflates R.layout.fragment_exchange with the
 * default binding component.
 */
package com.evvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;

import me.leefeng.lfrecyclerview.LFRecyclerView;

/**
 * Holds the views of the exchange goods list.
 */
public abstract class RefreshListBinding2 extends ViewDataBinding {
    public final LFRecyclerView recyclerView;

    protected RefreshListBinding2(Object bindingComponent, View root, int localFieldCount, LFRecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public static RefreshListBinding2 inflate(LayoutInflater inflater) {
        // The tree is inflated without a parent and left detached, so the caller attaches the
        // root; the result is cast to this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_exchange, null, false, DataBindingUtil.getDefaultComponent());
    }

}
