/*
 * Abstract holder for eight views of a tabbed screen: a view pager, a QMUITabSegment, a content
 * LinearLayout, three image views and two RelativeLayouts. Each is a public final field that the
 * protected constructor sets once. Nothing in this class links the tab segment to the pager.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.widget.QMUITabSegment;

public abstract class MainTabBinding extends ViewDataBinding {
  public final ImageView leftIcon;

  public final RelativeLayout tabContainer;

  public final ViewPager viewPager;

  public final RelativeLayout bottomBar;

  public final LinearLayout contentLayout;

  public final ImageView tabIconOne;

  public final ImageView tabIconTwo;

  public final QMUITabSegment tabSegment;

  /**
   * Arguments follow field order. Several share a type, so a swapped pair still compiles.
   */
  protected MainTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, RelativeLayout tabContainer, ViewPager viewPager,
      RelativeLayout bottomBar, LinearLayout contentLayout, ImageView tabIconOne,
      ImageView tabIconTwo, QMUITabSegment tabSegment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.tabContainer = tabContainer;
    this.viewPager = viewPager;
    this.bottomBar = bottomBar;
    this.contentLayout = contentLayout;
    this.tabIconOne = tabIconOne;
    this.tabIconTwo = tabIconTwo;
    this.tabSegment = tabSegment;
  }
}
