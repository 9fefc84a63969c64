/*
 * Holds final references to the views of a tabbed screen: an app bar, a coordinator layout, a
 * nested scroll view, a tab segment and a view pager, each assigned once by a subclass
 * constructor. No inflate helpers are declared here, so instances come from a subclass such as
 * TabPagerBindingImpl2.
 */
package com.evvitix.android.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.qmuiteam.qmui.widget.QMUITabSegment;

public abstract class TabPagerBinding3 extends ViewDataBinding {
public final AppBarLayout appBar;
public final CoordinatorLayout coordinator;
public final NestedScrollView scrollContent;
public final QMUITabSegment tabSegment;
public final ViewPager viewPager;
protected TabPagerBinding3(Object _bindingComponent, View _root, int _localFieldCount
, AppBarLayout appBar, CoordinatorLayout coordinator, NestedScrollView scrollContent
, QMUITabSegment tabSegment, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.scrollContent = scrollContent;
    this.tabSegment = tabSegment;
    this.viewPager = viewPager;
}
}
