/*
 * Gives typed access to the views of the fragment_temperature layout and provides factories that
 * inflate that layout. The views include text views, image views, RelativeLayout sections, a
 * ScrollView, a ViewPagerIndicator for tabs, a NoScrollViewPager and a WebView. The protected
 * constructor stores each view once in a final field. The inflate methods route through
 * ViewDataBinding.inflateInternal, which builds the concrete subclass that calls that constructor.
 */
package com.evvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;
import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;
import com.evvitix.android.widget.NoScrollViewPager;

public abstract class TabPagerBinding4 extends ViewDataBinding {
  public final ImageView badgeIcon;

  public final RelativeLayout bottomContainer;

  public final RelativeLayout chartContainer;

  public final TextView chartLabelView;

  public final TextView chartTitleView;

  public final ImageView closeIcon;

  public final NoScrollViewPager contentPager;

  public final RelativeLayout contentContainer;

  public final TextView countOneView;

  public final TextView countThreeView;

  public final TextView countTwoView;

  public final TextView goalView;

  public final RelativeLayout footerContainer;

  public final RelativeLayout headerContainer;

  public final ImageView iconView;

  public final TextView dateView;

  public final TextView nameView;

  public final ScrollView mainScrollView;

  public final RelativeLayout rankContainer;

  public final RelativeLayout scoreContainer;

  public final TextView stepView;

  public final RelativeLayout tabContainer;

  public final ViewPagerIndicator tabIndicator;

  public final LinearLayout tagsContainer;

  public final TextView titleView;

  public final TextView unitView;

  public final TextView valueView;

  public final TextView hintView;

  public final WebView webView;

  /**
   * Subclasses must pass views in exactly this parameter order, which differs from the field
   * order. With many same-typed TextViews and RelativeLayouts, a shift by one still compiles but
   * binds every later view to the wrong field.
   */
  protected TabPagerBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ImageView iconView, RelativeLayout headerContainer,
      RelativeLayout footerContainer, ImageView badgeIcon, RelativeLayout rankContainer,
      RelativeLayout scoreContainer, TextView nameView, TextView dateView,
      RelativeLayout tabContainer, ViewPagerIndicator tabIndicator,
      RelativeLayout contentContainer, TextView countOneView, TextView countTwoView,
      TextView countThreeView, ImageView closeIcon, TextView stepView, TextView goalView,
      ScrollView mainScrollView, TextView chartTitleView, RelativeLayout chartContainer,
      TextView chartLabelView, RelativeLayout bottomContainer, LinearLayout tagsContainer,
      TextView valueView, TextView unitView, NoScrollViewPager contentPager, TextView hintView,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.iconView = iconView;
    this.headerContainer = headerContainer;
    this.footerContainer = footerContainer;
    this.badgeIcon = badgeIcon;
    this.rankContainer = rankContainer;
    this.scoreContainer = scoreContainer;
    this.nameView = nameView;
    this.dateView = dateView;
    this.tabContainer = tabContainer;
    this.tabIndicator = tabIndicator;
    this.contentContainer = contentContainer;
    this.countOneView = countOneView;
    this.countTwoView = countTwoView;
    this.countThreeView = countThreeView;
    this.closeIcon = closeIcon;
    this.stepView = stepView;
    this.goalView = goalView;
    this.mainScrollView = mainScrollView;
    this.chartTitleView = chartTitleView;
    this.chartContainer = chartContainer;
    this.chartLabelView = chartLabelView;
    this.bottomContainer = bottomContainer;
    this.tagsContainer = tagsContainer;
    this.valueView = valueView;
    this.unitView = unitView;
    this.contentPager = contentPager;
    this.hintView = hintView;
    this.webView = webView;
  }

  /**
   * Uses the default binding component; the layout is inflated with no parent.
   */
  public static TabPagerBinding4 inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabPagerBinding4 inflate(LayoutInflater inflater, Object component) {
    // Inflates fragment_temperature with a null parent and attachToRoot false. The root is
    // therefore neither attached nor given layout parameters from a container, and the caller must
    // add it to a parent itself. The cast throws ClassCastException if that layout's binding does
    // not extend TabPagerBinding4.
    return (TabPagerBinding4) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_temperature, null, false,
        component);
  }
}
