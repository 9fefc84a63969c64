/*
 * Holds a LinearLayout, a RecyclerView, a RelativeLayout and two text views of an inflated layout
 * as public final fields. The constructor takes them in the order container, recycler, empty,
 * title, subtitle and stores each in the field of matching role. A subclass must pass the views in
 * that order, and the fields cannot be reassigned afterwards.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListPageBinding2 extends ViewDataBinding {

    public final TextView subtitleText;
    public final TextView titleText;
    public final RecyclerView recyclerView;
    public final RelativeLayout emptyLayout;
    public final LinearLayout listContainer;

    protected ListPageBinding2(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout container, androidx.recyclerview.widget.RecyclerView recycler, android.widget.RelativeLayout empty, android.widget.TextView title, android.widget.TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.listContainer = container;
        this.recyclerView = recycler;
        this.emptyLayout = empty;
        this.titleText = title;
        this.subtitleText = subtitle;
    }

}
