/*
 * Declares the view references of the alarm editor for a subclass to fill once in its constructor.
 * Callers then read the public final fields to set pickers, text and check state directly. The
 * class keeps no other state and leaves rebind behaviour to ViewDataBinding and its subclass.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.evvitix.android.utils.quote.timeselector.view.PickerView;

/**
 * Holds the views of the alarm editor: hour and minute pickers, repeat, shake and delete.
 */
public abstract class AlarmEditBinding extends ViewDataBinding {
    public final ConstraintLayout constraintRoot;
    public final TextView deleteAlarmTv;
    public final LinearLayout footerLayout;
    public final LinearLayout hourContainer;
    public final PickerView hourPicker;
    public final ImageView iconImage;
    public final PickerView minutePicker;
    public final TextView repeatTv;
    public final CheckBox shakeCb;

    /**
     * Protected, so instances only come from a subclass that has already found each view. Every
     * argument is stored as given, so a null view stays null in its field. localFieldCount goes to
     * ViewDataBinding as the number of observed fields.
     */
    protected AlarmEditBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout constraintRoot, TextView deleteAlarmTv, LinearLayout footerLayout, LinearLayout hourContainer, PickerView hourPicker, ImageView iconImage, PickerView minutePicker, TextView repeatTv, CheckBox shakeCb) {
        super(bindingComponent, root, localFieldCount);
        this.constraintRoot = constraintRoot;
        this.deleteAlarmTv = deleteAlarmTv;
        this.footerLayout = footerLayout;
        this.hourContainer = hourContainer;
        this.hourPicker = hourPicker;
        this.iconImage = iconImage;
        this.minutePicker = minutePicker;
        this.repeatTv = repeatTv;
        this.shakeCb = shakeCb;
    }

}
