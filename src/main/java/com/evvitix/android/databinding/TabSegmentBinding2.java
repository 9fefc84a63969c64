/*
 * Holds seven view references for fragment_health, including a QMUITabSegment, a ViewPager and
 * three tab title TextViews, and inflates that layout through static methods. The one-argument
 * inflate fills in DataBindingUtil's default component and delegates to the deprecated overload.
 * That overload inflates with no parent and attachToParent false and casts the result.
 */
package com.evvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.evvitix.android.R;

/**
 * Holds the views of R.layout.fragment_health.
 */
public abstract class TabSegmentBinding2 extends ViewDataBinding {
    public final android.widget.TextView titleText;
    public final QMUITabSegment tabSegment;
    public final android.widget.TextView tabTitle1;
    public final android.widget.TextView tabTitle2;
    public final android.widget.TextView tabTitle3;
    public final ViewPager viewPager;
    public final android.widget.LinearLayout tabContainer;

    /**
     * tabTitle1 to tabTitle3 share a type with titleText, so argument order alone decides which
     * field each view lands in.
     */
    protected TabSegmentBinding2(Object bindingComponent, View root, int localFieldCount
            , android.widget.TextView titleText
            , QMUITabSegment tabSegment
            , android.widget.TextView tabTitle1
            , android.widget.TextView tabTitle2
            , android.widget.TextView tabTitle3
            , ViewPager viewPager
            , android.widget.LinearLayout tabContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.tabSegment = tabSegment;
        this.tabTitle1 = tabTitle1;
        this.tabTitle2 = tabTitle2;
        this.tabTitle3 = tabTitle3;
        this.viewPager = viewPager;
        this.tabContainer = tabContainer;
    }

    /**
     * With no parent, the inflated root is returned unattached, and its layout_ attributes have no
     * parent to build LayoutParams from.
     */
    public static TabSegmentBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TabSegmentBinding2 inflate(LayoutInflater inflater, Object bindingComponent) {
        return (TabSegmentBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_health, null, false, bindingComponent);

    }
}
