/*
 * Holds a CircleImageView and three TextViews as public final fields, set once by the protected
 * constructor, which forwards bindingComponent, root and the observed-field count to
 * ViewDataBinding.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvitix.android.widget.custom.CircleImageView;

/**
 * Holds the views of an applicant row.
 */
public abstract class UserBadgeBaseBinding extends ViewDataBinding {
    public final CircleImageView avatar;
    public final TextView nameText;
    public final TextView roleText;
    public final TextView statusText;

    /**
     * nameText, roleText and statusText are all TextViews, so only argument order tells them
     * apart.
     */
    protected UserBadgeBaseBinding(Object bindingComponent, View root, int localFieldCount, CircleImageView avatar, TextView nameText, TextView roleText, TextView statusText) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.nameText = nameText;
        this.roleText = roleText;
        this.statusText = statusText;
    }

}
