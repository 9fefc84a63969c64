/*
 * Holds thirteen views of a settings screen as public final fields: four ImageViews, two
 * RelativeLayout rows, five TextViews, an EditText and a ToggleButton. A subclass supplies all of
 * them in one constructor call, and the fields never change afterwards.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.ViewDataBinding;

public abstract class SettingsBaseBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final ImageView saveButton;
    public final ImageView clearButton;
    public final ImageView helpButton;
    public final RelativeLayout accountRow;
    public final RelativeLayout passwordRow;
    public final TextView accountLabel;
    public final EditText inputField;
    public final TextView labelView;
    public final TextView hintView;
    public final ToggleButton switchButton;
    public final TextView infoView;
    public final TextView footerView;
    /**
     * After the three ViewDataBinding arguments, the thirteen views are stored in parameter order;
     * several share a type (four ImageView, five TextView), so an argument swap compiles but fills
     * the wrong field.
     */
    protected SettingsBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView backButton, ImageView saveButton, ImageView clearButton, ImageView helpButton, RelativeLayout accountRow, RelativeLayout passwordRow, TextView accountLabel, EditText inputField, TextView labelView, TextView hintView, ToggleButton switchButton, TextView infoView, TextView footerView) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.saveButton = saveButton;
        this.clearButton = clearButton;
        this.helpButton = helpButton;
        this.accountRow = accountRow;
        this.passwordRow = passwordRow;
        this.accountLabel = accountLabel;
        this.inputField = inputField;
        this.labelView = labelView;
        this.hintView = hintView;
        this.switchButton = switchButton;
        this.infoView = infoView;
        this.footerView = footerView;
    }

}
