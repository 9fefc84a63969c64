/*
 * Holds fifteen views of one panel as public final fields, set once by the protected constructor:
 * three TextViews, several image views including two SquareImageViews, a plain View, a
 * RelativeLayout, and three RadioButtons with their RadioGroup. A subclass supplies each view and
 * the count of observed fields, which goes straight to ViewDataBinding.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvitix.android.widget.SquareImageView;

/**
 * Holds the welcome panel: texts, icons, three radio buttons in a group.
 */
public abstract class TabPanelBinding extends ViewDataBinding {
    public final TextView titleText;
    public final ImageView avatarImage;
    public final TextView hintText;
    public final SquareImageView leftIcon;
    /**
     * Typed as a plain View, so callers get only View methods without a cast.
     */
    public final View thumbnail;
    public final ImageView actionBar;
    public final RelativeLayout rootLayout;
    public final ImageView badgeIcon;
    public final SquareImageView rightIcon;
    public final RadioButton radioOne;
    public final RadioButton radioTwo;
    public final RadioButton radioThree;
    public final RadioGroup radioGroup;
    public final TextView subtitleText;
    public final ImageView backgroundImage;

    /**
     * Parameters are positional and many share a type (four ImageViews, three TextViews, three
     * RadioButtons), so a caller that swaps two of them compiles yet binds the wrong view.
     */
    protected TabPanelBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, ImageView avatarImage, TextView hintText, SquareImageView leftIcon, View thumbnail, ImageView actionBar, RelativeLayout rootLayout, ImageView badgeIcon, SquareImageView rightIcon, RadioButton radioOne, RadioButton radioTwo, RadioButton radioThree, RadioGroup radioGroup, TextView subtitleText, ImageView backgroundImage) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.hintText = hintText;
        this.leftIcon = leftIcon;
        this.thumbnail = thumbnail;
        this.actionBar = actionBar;
        this.rootLayout = rootLayout;
        this.badgeIcon = badgeIcon;
        this.rightIcon = rightIcon;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.radioThree = radioThree;
        this.radioGroup = radioGroup;
        this.subtitleText = subtitleText;
        this.backgroundImage = backgroundImage;
    }

}
