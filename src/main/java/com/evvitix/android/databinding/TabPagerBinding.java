/*
 * Holds a CoordinatorLayout, an AppBarLayout, a RecyclerView, a QMUITabSegment and a ViewPager
 * from an inflated layout as public final fields. The constructor takes them in the order app bar,
 * coordinator, pager, recycler, tab segment and stores each in the field of the same role. A
 * subclass has to pass the views in that order, and the fields never change once set.
 */
package com.evvitix.android.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.qmuiteam.qmui.widget.QMUITabSegment;

public abstract class TabPagerBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final ViewPager pager;
    public final CoordinatorLayout coordinator;
    public final AppBarLayout appBar;
    public final QMUITabSegment tabSegment;

    protected TabPagerBinding(Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar2, androidx.coordinatorlayout.widget.CoordinatorLayout coordinator2, androidx.viewpager.widget.ViewPager pager2, androidx.recyclerview.widget.RecyclerView recycler, com.qmuiteam.qmui.widget.QMUITabSegment tabSegment2) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar2;
        this.coordinator = coordinator2;
        this.pager = pager2;
        this.recyclerView = recycler;
        this.tabSegment = tabSegment2;
    }

}
