/*
 * Declares the view references of the device panel: a battery view, connection and status views,
 * and three parallel groups named One, Two and Three, each with its own spread view and layout.
 * The constructor receives all twenty-six views from a subclass and stores each in a public final
 * field. Callers then update those fields directly, while ViewDataBinding receives only the
 * component, the root and the observed field count.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvitix.android.widget.SpreadView;
import com.evvitix.android.widget.custom.BatteryGreenViewNew;

/**
 * Holds the aroma device panel: battery, connection state, three mode layouts with their spread views and start buttons.
 */
public abstract class BatteryPanelBinding extends ViewDataBinding {
    /**
     * The three SpreadView fields are declared out of numeric order, One, Three, Two. The
     * constructor parameters follow the same order, so a subclass must pass them that way round.
     */
    public final SpreadView spreadOne;
    public final SpreadView spreadThree;
    public final SpreadView spreadTwo;
    public final BatteryGreenViewNew batteryView;
    public final ImageView batteryIcon;
    public final LinearLayout connectLy;
    public final TextView getDeviceTv;
    public final TextView longThreeTv;
    public final LinearLayout layoutOne;
    public final LinearLayout layoutThree;
    public final LinearLayout layoutTwo;
    public final RelativeLayout longThreeLy;
    public final TextView longTv;
    public final TextView nameTv;
    public final RelativeLayout longTwoLy;
    public final TextView twoFlag;
    public final TextView powerTv;
    public final TextView startBtn;
    public final TextView startThreeBtn;
    public final ImageView iconStatus;
    public final TextView textMac;
    public final TextView value3;
    public final TextView value4;
    public final ImageView oneFlag;
    public final ImageView threeFlag;
    public final TextView value5;

    /**
     * With twenty-six parameters, many of them TextView, a swapped argument still compiles and
     * only shows as text landing in the wrong view. Keep the parameter order identical to the
     * field order and to any subclass's casts.
     */
    protected BatteryPanelBinding(Object bindingComponent, View root, int localFieldCount, SpreadView spreadOne, SpreadView spreadThree, SpreadView spreadTwo, BatteryGreenViewNew batteryView, ImageView batteryIcon, LinearLayout connectLy, TextView getDeviceTv, TextView longThreeTv, LinearLayout layoutOne, LinearLayout layoutThree, LinearLayout layoutTwo, RelativeLayout longThreeLy, TextView longTv, TextView nameTv, RelativeLayout longTwoLy, TextView twoFlag, TextView powerTv, TextView startBtn, TextView startThreeBtn, ImageView iconStatus, TextView textMac, TextView value3, TextView value4, ImageView oneFlag, ImageView threeFlag, TextView value5) {
        super(bindingComponent, root, localFieldCount);
        this.spreadOne = spreadOne;
        this.spreadThree = spreadThree;
        this.spreadTwo = spreadTwo;
        this.batteryView = batteryView;
        this.batteryIcon = batteryIcon;
        this.connectLy = connectLy;
        this.getDeviceTv = getDeviceTv;
        this.longThreeTv = longThreeTv;
        this.layoutOne = layoutOne;
        this.layoutThree = layoutThree;
        this.layoutTwo = layoutTwo;
        this.longThreeLy = longThreeLy;
        this.longTv = longTv;
        this.nameTv = nameTv;
        this.longTwoLy = longTwoLy;
        // twoFlag is a TextView while oneFlag and threeFlag are ImageViews, so code that handles
        // the three flags alike must allow for the differing type.
        this.twoFlag = twoFlag;
        this.powerTv = powerTv;
        this.startBtn = startBtn;
        this.startThreeBtn = startThreeBtn;
        this.iconStatus = iconStatus;
        this.textMac = textMac;
        this.value3 = value3;
        this.value4 = value4;
        this.oneFlag = oneFlag;
        this.threeFlag = threeFlag;
        this.value5 = value5;
    }

}
