/*
 * Binding that exposes the help video list's RecyclerView as a final field set once in the
 * constructor; ViewDataBinding receives the root view, the binding component and the local field
 * count.
 */
package com.evvitix.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the help video list.
 */
public abstract class ActivityNewVideoListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected ActivityNewVideoListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

}
