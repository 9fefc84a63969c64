/*
 * Abstract binding holding four final, non-null views: a title TextView, a header RelativeLayout,
 * an empty-state TextView and a RecyclerView. A subclass passes them to the constructor in that
 * order.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Parameters are matched by position. LayoutListBinding passes slots 4, 2, 1 and 3 in that
     * order.
     */
    protected LayoutRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , RelativeLayout headerLayout
        , TextView emptyText
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
    }
}
