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
    public final ImageView commentIcon;
    public final TextView countText;
    public final ImageView likeIcon;
    public final ImageView moreIcon;
    public final ImageView playModeIcon;
    public final TextView progressTv;
    public final NormalCircleProgressView progressView;
    public final QMUITabSegment tabSegment;
    public final TextView titleText;
    public final ViewPager viewPager;

    protected TabViewPagerBinding(Object bindingComponent, View root, int localFieldCount, ImageView avatarImage, ImageView commentIcon, TextView countText, ImageView likeIcon, ImageView moreIcon, ImageView playModeIcon, TextView progressTv, NormalCircleProgressView progressView, QMUITabSegment tabSegment, TextView titleText, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.commentIcon = commentIcon;
        this.countText = countText;
        this.likeIcon = likeIcon;
        this.moreIcon = moreIcon;
        this.playModeIcon = playModeIcon;
        this.progressTv = progressTv;
        this.progressView = progressView;
        this.tabSegment = tabSegment;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

}
