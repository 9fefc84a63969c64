/*
 * Holds fifteen views of a screen with a row of icons and texts, a NormalCircleProgressView, a
 * QMUITabSegment and a ViewPager, as public final fields set once by the protected constructor.
 * TabPagerBinding5 fills them from slots 1 to 15 of its mapBindings array, in the same order as
 * the parameters here.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.viewpager.widget.ViewPager;
import com.evvitix.android.widget.NormalCircleProgressView;
import com.qmuiteam.qmui.widget.QMUITabSegment;

/**
 * Holds the views of the sleep music screen: player row, tabs and pages.
 */
public abstract class TabViewPagerBinding extends ViewDataBinding {
    public final ImageView avatarImage;
    public final ImageView backImage;
    public final ImageView commentIcon;
    public final TextView countText;
    public final ImageView likeIcon;
    public final TextView limitTv;
    public final ImageView menuIcon;
    public final ImageView moreIcon;
    public final ImageView playModeIcon;
    public final TextView progressTv;
    public final NormalCircleProgressView progressView;
    public final ImageView searchIcon;
    /**
     * The tab strip and the ViewPager are separate fields; nothing here links them, so any pairing
     * of tabs to pages is left to the caller.
     */
    public final QMUITabSegment tabSegment;
    public final TextView titleText;
    public final ViewPager viewPager;

    /**
     * Eight ImageViews and four TextViews share types, so argument order alone decides which view
     * lands in which field.
     */
    protected TabViewPagerBinding(Object bindingComponent, View root, int localFieldCount, ImageView avatarImage, ImageView backImage, ImageView commentIcon, TextView countText, ImageView likeIcon, TextView limitTv, ImageView menuIcon, ImageView moreIcon, ImageView playModeIcon, TextView progressTv, NormalCircleProgressView progressView, ImageView searchIcon, QMUITabSegment tabSegment, TextView titleText, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.backImage = backImage;
        this.commentIcon = commentIcon;
        this.countText = countText;
        this.likeIcon = likeIcon;
        this.limitTv = limitTv;
        this.menuIcon = menuIcon;
        this.moreIcon = moreIcon;
        this.playModeIcon = playModeIcon;
        this.progressTv = progressTv;
        this.progressView = progressView;
        this.searchIcon = searchIcon;
        this.tabSegment = tabSegment;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

}
