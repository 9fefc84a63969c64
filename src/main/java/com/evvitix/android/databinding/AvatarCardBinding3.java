/*
 * Declares the public final view references of the couple card, with paired my and other fields
 * for each person's avatar, name and info, and a background and day count shared by both. A
 * subclass supplies every view once through the protected constructor. Callers then fill the views
 * directly, since this class holds no data of its own.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvitix.android.widget.custom.CircleImageView;

/**
 * Holds the couple card: both avatars and names, days together, background.
 */
public abstract class AvatarCardBinding3 extends ViewDataBinding {
    public final ImageView backgroundImage;
    public final TextView daysText;
    public final LinearLayout infoLayout;
    public final ImageView genderIcon;
    public final CircleImageView otherAvatar;
    public final CircleImageView myAvatar;
    public final TextView myNameText;
    public final TextView otherNameText;
    public final TextView myInfoText;
    public final TextView otherInfoText;
    public final FrameLayout containerLayout;

    /**
     * Stores each argument as given, in the order received. Same-typed arguments, such as the two
     * avatars or the four name and info texts, can be swapped without a compile error, so a
     * subclass's casts must follow this exact order.
     */
    protected AvatarCardBinding3(Object bindingComponent, View root, int localFieldCount, ImageView backgroundImage, TextView daysText, LinearLayout infoLayout, ImageView genderIcon, CircleImageView otherAvatar, CircleImageView myAvatar, TextView myNameText, TextView otherNameText, TextView myInfoText, TextView otherInfoText, FrameLayout containerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundImage = backgroundImage;
        this.daysText = daysText;
        this.infoLayout = infoLayout;
        this.genderIcon = genderIcon;
        this.otherAvatar = otherAvatar;
        this.myAvatar = myAvatar;
        this.myNameText = myNameText;
        this.otherNameText = otherNameText;
        this.myInfoText = myInfoText;
        this.otherInfoText = otherInfoText;
        this.containerLayout = containerLayout;
    }

}
