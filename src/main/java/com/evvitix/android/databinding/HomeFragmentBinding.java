/*
 * Defines an abstract binding base for a home screen that exposes 24 public final view references.
 * They mix platform widgets with library views such as a Banner, two CountdownView instances, a
 * TagFlowLayout, a PhotoView, a ViewPagerIndicator, a QMUITabSegment and a ViewPager. The
 * constructor passes the component, root and local field count to ViewDataBinding and then copies
 * each argument into its field. MainHomeBinding in the same package is one subclass: it finds the
 * views through an id map and calls this constructor in parameter order.
 */
package com.evvitix.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.widget.QMUITabSegment;

public abstract class HomeFragmentBinding extends ViewDataBinding {
    /**
     * Each field is set once from the constructor and is final, so a reference stays the same for
     * the life of the binding; a null argument stays null.
     */
    public final com.youth.banner.Banner banner;
    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final android.widget.ImageView headerImage;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    public final android.widget.TextView titleText;
    public final android.widget.LinearLayout infoLayout;
    /**
     * countdownView and secondCountdown share a type, so only their position in the constructor
     * tells them apart.
     */
    public final cn.iwgang.countdownview.CountdownView countdownView;
    public final android.widget.LinearLayout countdownLayout;
    public final cn.iwgang.countdownview.CountdownView secondCountdown;
    public final android.widget.TextView subtitleText;
    public final com.zhy.view.flowlayout.TagFlowLayout tagLayout;
    public final android.widget.TextView priceText;
    public final com.bm.library.PhotoView photoView;
    public final com.lwj.widget.viewpagerindicator.ViewPagerIndicator pagerIndicator;
    public final android.widget.RelativeLayout footerLayout;
    public final android.widget.TextView footerText;
    public final android.widget.TextView moreText;
    /**
     * dividerView and bottomDivider are plain View, so the cast in a subclass accepts any view for
     * them.
     */
    public final android.view.View dividerView;
    public final android.widget.TextView statusText;
    public final android.widget.FrameLayout contentFrame;
    public final android.view.View bottomDivider;
    public final android.widget.TextView bottomText;
    public final QMUITabSegment tabSegment;
    public final ViewPager viewPager;

    /**
     * Twenty-four positional view parameters follow localFieldCount; several share TextView,
     * LinearLayout or View, so a misordered call compiles and fills the wrong fields.
     */
    protected HomeFragmentBinding(Object bindingComponent, View root, int localFieldCount
            , com.youth.banner.Banner banner
            , com.google.android.material.appbar.AppBarLayout appBar
            , android.widget.ImageView headerImage
            , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
            , android.widget.TextView titleText
            , android.widget.LinearLayout infoLayout
            , cn.iwgang.countdownview.CountdownView countdownView
            , android.widget.LinearLayout countdownLayout
            , cn.iwgang.countdownview.CountdownView secondCountdown
            , android.widget.TextView subtitleText
            , com.zhy.view.flowlayout.TagFlowLayout tagLayout
            , android.widget.TextView priceText
            , com.bm.library.PhotoView photoView
            , com.lwj.widget.viewpagerindicator.ViewPagerIndicator pagerIndicator
            , android.widget.RelativeLayout footerLayout
            , android.widget.TextView footerText
            , android.widget.TextView moreText
            , android.view.View dividerView
            , android.widget.TextView statusText
            , android.widget.FrameLayout contentFrame
            , android.view.View bottomDivider
            , android.widget.TextView bottomText
            , QMUITabSegment tabSegment
            , ViewPager viewPager

    ) {
        // Must run first; ViewDataBinding uses localFieldCount to size its observer slots.
        super(bindingComponent, root, localFieldCount);
        this.banner = banner;
        this.appBar = appBar;
        this.headerImage = headerImage;
        this.coordinatorLayout = coordinatorLayout;
        this.titleText = titleText;
        this.infoLayout = infoLayout;
        this.countdownView = countdownView;
        this.countdownLayout = countdownLayout;
        this.secondCountdown = secondCountdown;
        this.subtitleText = subtitleText;
        this.tagLayout = tagLayout;
        this.priceText = priceText;
        this.photoView = photoView;
        this.pagerIndicator = pagerIndicator;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.moreText = moreText;
        this.dividerView = dividerView;
        this.statusText = statusText;
        this.contentFrame = contentFrame;
        this.bottomDivider = bottomDivider;
        this.bottomText = bottomText;
        this.tabSegment = tabSegment;
        this.viewPager = viewPager;


    }

}
