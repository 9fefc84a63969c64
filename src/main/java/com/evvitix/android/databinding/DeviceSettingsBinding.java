/*
 * Declares one final, public field per view of a screen so callers can reach each view without
 * findViewById. A concrete subclass finds the views once and passes them to the protected
 * constructor, which stores them in declaration order. Nothing here evaluates binding expressions
 * or watches data. The references never change after construction, but the contents of the views
 * can.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvitix.android.widget.custom.BatteryGreenViewNew;
import com.evvitix.android.widget.custom.RadioView;

/**
 * Holds the views of the device detail screen: battery, rows of functions and the font size selector.
 */
public abstract class DeviceSettingsBinding extends ViewDataBinding {
    /**
     * Public and final so screen code reads the view straight from the binding. The field always
     * points at the same view object for the life of the binding.
     */
    public final TextView actionButton;
    public final ImageView arrowIcon;
    public final ImageView avatarIcon;
    public final ImageView badgeIcon;
    /**
     * Typed as the custom battery widget so its own methods can be called without a cast.
     */
    public final BatteryGreenViewNew batteryView;
    public final LinearLayout bottomPanel;
    public final ImageView checkIcon;
    public final TextView dateText;
    public final TextView detailText;
    public final TextView extraText;
    public final LinearLayout footerPanel;
    public final ImageView leftIcon;
    public final TextView nameText;
    /**
     * Kept as RadioView rather than a generic View, so callers get the widget's own API directly.
     */
    public final RadioView radioView;
    public final RelativeLayout rowFive;
    public final RelativeLayout rowFour;
    /**
     * The six row containers are separate fields rather than a collection, so each row is
     * addressed by its name and not by an index.
     */
    public final RelativeLayout rowOne;
    public final RelativeLayout rowSix;
    public final RelativeLayout rowThree;
    public final RelativeLayout rowTwo;
    public final TextView statusText;
    public final TextView summaryText;
    public final ImageView thumbIcon;
    public final TextView timeText;
    public final TextView titleText;
    public final LinearLayout topPanel;
    public final TextView valueText;

    /**
     * The argument order must match the subclass call exactly. Ten TextViews, six ImageViews and
     * six RelativeLayouts share types, so two swapped arguments still compile and attach the wrong
     * view to a field.
     */
    protected DeviceSettingsBinding(Object bindingComponent, View root, int localFieldCount, TextView actionButton, ImageView arrowIcon, ImageView avatarIcon, ImageView badgeIcon, BatteryGreenViewNew batteryView, LinearLayout bottomPanel, ImageView checkIcon, TextView dateText, TextView detailText, TextView extraText, LinearLayout footerPanel, ImageView leftIcon, TextView nameText, RadioView radioView, RelativeLayout rowFive, RelativeLayout rowFour, RelativeLayout rowOne, RelativeLayout rowSix, RelativeLayout rowThree, RelativeLayout rowTwo, TextView statusText, TextView summaryText, ImageView thumbIcon, TextView timeText, TextView titleText, LinearLayout topPanel, TextView valueText) {
        // Java requires the super call first. ViewDataBinding records the root and sets up
        // tracking for localFieldCount observed fields before any view field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.arrowIcon = arrowIcon;
        this.avatarIcon = avatarIcon;
        this.badgeIcon = badgeIcon;
        this.batteryView = batteryView;
        this.bottomPanel = bottomPanel;
        this.checkIcon = checkIcon;
        this.dateText = dateText;
        this.detailText = detailText;
        this.extraText = extraText;
        this.footerPanel = footerPanel;
        this.leftIcon = leftIcon;
        this.nameText = nameText;
        this.radioView = radioView;
        this.rowFive = rowFive;
        this.rowFour = rowFour;
        this.rowOne = rowOne;
        this.rowSix = rowSix;
        this.rowThree = rowThree;
        this.rowTwo = rowTwo;
        this.statusText = statusText;
        this.summaryText = summaryText;
        this.thumbIcon = thumbIcon;
        this.timeText = timeText;
        this.titleText = titleText;
        this.topPanel = topPanel;
        this.valueText = valueText;
    }

}
