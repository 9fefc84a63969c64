/*
 * Exposes ten views of one settings layout as public final fields, filled once by the constructor
 * and never reassigned. A concrete subclass finds the views and passes them up through the
 * protected constructor; SettingsPanelFullBinding takes each argument from a fixed slot of the
 * array built by mapBindings.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the sleep settings: toggles, do-not-disturb time and light colour.
 */
public abstract class SettingsPanelBinding extends ViewDataBinding {
    public final RelativeLayout actionRow;
    public final TextView dndTimeTv;
    public final RelativeLayout headerLayout;
    public final ImageView iconImage;
    public final ToggleButton pushTb;
    public final ToggleButton secondToggle;
    public final CheckBox shakeCb;
    public final TextView subtitleText;
    public final RelativeLayout switchRow;
    public final ToggleButton switchToggle;

    /**
     * Arguments are matched by position only, so a caller must keep this order; swapping two views
     * of the same type, such as the three ToggleButtons, still compiles but puts the wrong view in
     * a field.
     */
    protected SettingsPanelBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout actionRow, TextView dndTimeTv, RelativeLayout headerLayout, ImageView iconImage, ToggleButton pushTb, ToggleButton secondToggle, CheckBox shakeCb, TextView subtitleText, RelativeLayout switchRow, ToggleButton switchToggle) {
        super(bindingComponent, root, localFieldCount);
        this.actionRow = actionRow;
        this.dndTimeTv = dndTimeTv;
        this.headerLayout = headerLayout;
        this.iconImage = iconImage;
        this.pushTb = pushTb;
        this.secondToggle = secondToggle;
        this.shakeCb = shakeCb;
        this.subtitleText = subtitleText;
        this.switchRow = switchRow;
        this.switchToggle = switchToggle;
    }

}
