/*
 * Holds final references to twenty-six views of a screen, each assigned once by a subclass
 * constructor. They include a scroll view, a web view, a non-scrolling view pager with its
 * indicator, image views, and many text views and relative layouts. The two static inflate methods
 * inflate the fragment_heartrate layout with no parent and unattached. They use DataBindingUtil's
 * default component unless one is given, and cast the result to this type.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;
import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;
import com.evvitix.android.widget.NoScrollViewPager;

public abstract class WebPageBinding extends ViewDataBinding {
public final ImageView backIcon;
public final RelativeLayout bodyLayout;
public final RelativeLayout bottomLayout;
public final ImageView mainIcon;
public final RelativeLayout headerLayout;
public final RelativeLayout titleBarLayout;
public final TextView titleText;
public final TextView subtitleText;
public final ViewPagerIndicator pageIndicator;
public final RelativeLayout footerLayout;
public final TextView footerText;
public final TextView infoText;
public final TextView detailText;
public final ImageView coverImage;
public final TextView nameText;
public final TextView descText;
/**
 * In WebPageBindingImpl this field is the root view itself, taken from slot 0.
 */
public final ScrollView scrollView;
public final RelativeLayout contentLayout;
public final TextView contentText;
public final RelativeLayout imageLayout;
public final LinearLayout tabLayout;
public final TextView labelText;
public final TextView summaryText;
public final NoScrollViewPager viewPager;
public final TextView pageText;
public final WebView webView;
/**
 * Parameters run in the same order as the field declarations above, so a subclass must pass its
 * views in that order. Swapping two views of the same type still compiles but binds the wrong
 * view.
 */
protected WebPageBinding(Object _bindingComponent, View _root, int _localFieldCount
, ImageView backIcon, RelativeLayout bodyLayout, RelativeLayout bottomLayout
, ImageView mainIcon, RelativeLayout headerLayout, RelativeLayout titleBarLayout
, TextView titleText, TextView subtitleText, ViewPagerIndicator pageIndicator
, RelativeLayout footerLayout, TextView footerText, TextView infoText, TextView detailText
, ImageView coverImage, TextView nameText, TextView descText, ScrollView scrollView
, RelativeLayout contentLayout, TextView contentText, RelativeLayout imageLayout
, LinearLayout tabLayout, TextView labelText, TextView summaryText
, NoScrollViewPager viewPager, TextView pageText, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.bodyLayout = bodyLayout;
    this.bottomLayout = bottomLayout;
    this.mainIcon = mainIcon;
    this.headerLayout = headerLayout;
    this.titleBarLayout = titleBarLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.pageIndicator = pageIndicator;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.infoText = infoText;
    this.detailText = detailText;
    this.coverImage = coverImage;
    this.nameText = nameText;
    this.descText = descText;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.contentText = contentText;
    this.imageLayout = imageLayout;
    this.tabLayout = tabLayout;
    this.labelText = labelText;
    this.summaryText = summaryText;
    this.viewPager = viewPager;
    this.pageText = pageText;
    this.webView = webView;
}
public static WebPageBinding inflate(LayoutInflater inflater) {
    // Delegates using the default binding component, leaving the choice of component to
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
}
@Deprecated
public static WebPageBinding inflate(LayoutInflater inflater, Object component) {
    // Inflated with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself. The cast fails with a ClassCastException if the binding
    // registered for this layout is not a WebPageBinding.
    return (WebPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_heartrate, null, false, component);
}
}
