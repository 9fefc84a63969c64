/*
 * Base binding that publishes twenty-nine views of one layout as public final fields. They include
 * text views, platform and QMUI relative layouts, one ImageView, one LinearLayout and six plain
 * View fields, line1 to line6. A subclass resolves the views and hands them to the protected
 * constructor, which stores each argument in the field of the same name. The fields are final, so
 * they never change afterwards. The root view and the local field count go to ViewDataBinding
 * unchanged.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

public abstract class AbstractOrderDetailBinding extends ViewDataBinding {
    // views
    public final TextView actualAttend;
    public final RelativeLayout rlBottom;
    public final TextView tName;
    public final TextView tTotal;
    /**
     * rlLayout and rlStatus use the QMUI library's QMUIRelativeLayout, while rlBottom, rlMenu,
     * ivTime and rlMainLayout are the platform RelativeLayout.
     */
    public final QMUIRelativeLayout rlLayout;
    public final TextView sCurrency;
    public final RelativeLayout rlMenu;
    public final ImageView ivDate;
    public final TextView sDate;
    public final TextView sTime;
    public final View line1;
    public final View line2;
    public final View line3;
    public final View line4;
    public final View line5;
    public final View line6;
    public final LinearLayout llActualAttend;
    public final TextView ssLeft;
    public final TextView tTitle;
    public final TextView discountData;
    public final QMUIRelativeLayout rlStatus;
    /**
     * ivTime is typed RelativeLayout, so reading it yields a container view, not an ImageView.
     */
    public final RelativeLayout ivTime;
    public final TextView qrCode;
    public final TextView actualTotal;
    public final TextView canceledOrder;
    public final TextView courseDate;
    public final RelativeLayout rlMainLayout;
    public final TextView remainTimes;
    public final TextView rightArrow;

    /**
     * Takes twenty-nine views by position. Many arguments are TextView or View, so the compiler
     * cannot catch a subclass that passes them in the wrong order.
     */
    protected AbstractOrderDetailBinding(Object bindingComponent, View root, int localFieldCount,
                                         TextView actualAttend, RelativeLayout rlBottom, TextView tName, TextView tTotal, QMUIRelativeLayout rlLayout, TextView sCurrency, RelativeLayout rlMenu, ImageView ivDate, TextView sDate, TextView sTime, View line1, View line2, View line3, View line4, View line5, View line6, LinearLayout llActualAttend, TextView ssLeft, TextView tTitle, TextView discountData, QMUIRelativeLayout rlStatus, RelativeLayout ivTime, TextView qrCode, TextView actualTotal, TextView canceledOrder, TextView courseDate, RelativeLayout rlMainLayout, TextView remainTimes, TextView rightArrow) {
        super(bindingComponent, root, localFieldCount);

        this.actualAttend = actualAttend;
        this.rlBottom = rlBottom;
        this.tName = tName;
        this.tTotal = tTotal;
        this.rlLayout = rlLayout;
        this.sCurrency = sCurrency;
        this.rlMenu = rlMenu;
        this.ivDate = ivDate;
        this.sDate = sDate;
        this.sTime = sTime;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.line5 = line5;
        this.line6 = line6;
        this.llActualAttend = llActualAttend;
        this.ssLeft = ssLeft;
        this.tTitle = tTitle;
        this.discountData = discountData;
        this.rlStatus = rlStatus;
        this.ivTime = ivTime;
        this.qrCode = qrCode;
        this.actualTotal = actualTotal;
        this.canceledOrder = canceledOrder;
        this.courseDate = courseDate;
        this.rlMainLayout = rlMainLayout;
        this.remainTimes = remainTimes;
        this.rightArrow = rightArrow;
    }
}
