/*
 * Holds two ImageViews, leftAvatar and rightAvatar, and three TextViews as public final fields,
 * set once by the protected constructor; UserAvatarRowBinding passes them from slots 1 to 5 of its
 * mapBindings array.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the break-up screen with both partners.
 */
public abstract class UserAvatarRowBaseBinding extends ViewDataBinding {
    public final ImageView leftAvatar;
    public final TextView myNameTv;
    public final TextView otherNameTv;
    public final ImageView rightAvatar;
    public final TextView titleText;

    /**
     * Order matters: leftAvatar and rightAvatar share a type, as do the three TextViews.
     */
    protected UserAvatarRowBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView leftAvatar, TextView myNameTv, TextView otherNameTv, ImageView rightAvatar, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.leftAvatar = leftAvatar;
        this.myNameTv = myNameTv;
        this.otherNameTv = otherNameTv;
        this.rightAvatar = rightAvatar;
        this.titleText = titleText;
    }

}
