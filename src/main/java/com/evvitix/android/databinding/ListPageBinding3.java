/*
 * Declares an abstract binding base for a list page holding a title TextView, a RelativeLayout
 * container and an LFRecyclerView. The constructor stores these after passing the component, root
 * and local field count to ViewDataBinding.
 */
package com.evvitix.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListPageBinding3 extends ViewDataBinding {
    public final android.widget.TextView titleText;
    public final android.widget.RelativeLayout listContainer;
    public final me.leefeng.lfrecyclerview.LFRecyclerView recyclerView;

    protected ListPageBinding3(Object bindingComponent, View root, int localFieldCount
            , android.widget.TextView titleText
            , android.widget.RelativeLayout listContainer
            , me.leefeng.lfrecyclerview.LFRecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
    }

}
