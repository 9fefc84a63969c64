/*
 * Holds typed references to the views of a layout made of a coordinator, an app bar with a cover
 * image, top and bottom containers, a nested scroll view, a tab segment and a view pager, so code
 * can reach each view without searching the tree. A subclass finds the views and hands them to the
 * protected constructor, which stores each one once in a final field. This class inflates nothing
 * and binds no data.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.qmuiteam.qmui.widget.QMUITabSegment;

public abstract class AppBarPagerBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final ImageView coverImage;

  public final CoordinatorLayout coordinator;

  public final LinearLayout bottomContainer;

  public final NestedScrollView scrollContainer;

  public final QMUITabSegment tabSegment;

  public final TextView subtitleView;

  public final ViewPager viewPager;

  public final LinearLayout topContainer;

  public final TextView titleView;

  /**
   * The parameter order differs from the field order above, and each value is assigned by name, so
   * a subclass must supply views in this parameter order. The two TextViews (titleView first,
   * subtitleView ninth) can be swapped without any compile error.
   */
  protected AppBarPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, AppBarLayout appBarLayout, ImageView coverImage,
      LinearLayout topContainer, CoordinatorLayout coordinator, LinearLayout bottomContainer,
      NestedScrollView scrollContainer, QMUITabSegment tabSegment, TextView subtitleView,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.appBarLayout = appBarLayout;
    this.coverImage = coverImage;
    this.topContainer = topContainer;
    this.coordinator = coordinator;
    this.bottomContainer = bottomContainer;
    this.scrollContainer = scrollContainer;
    this.tabSegment = tabSegment;
    this.subtitleView = subtitleView;
    this.viewPager = viewPager;
  }
}
