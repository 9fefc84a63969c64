/*
 * Holds a title TextView and an LFRecyclerView as public final fields, given once by a subclass
 * constructor.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import me.leefeng.lfrecyclerview.LFRecyclerView;

public abstract class RecyclerBaseBinding extends ViewDataBinding {
    public final TextView titleView;
    public final LFRecyclerView recyclerView;
    /**
     * Views are stored in parameter order after ViewDataBinding receives the first three
     * arguments.
     */
    protected RecyclerBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, LFRecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.recyclerView = recyclerView;
    }

}
