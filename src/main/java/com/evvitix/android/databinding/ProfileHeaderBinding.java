/*
 * Holds the six view references that AvatarCardBinding fills, and offers static inflate methods
 * that create the binding for dialog_bind_love through ViewDataBinding.inflateInternal. The short
 * inflate supplies DataBindingUtil's default component and delegates to the deprecated overload,
 * which does the cast.
 */
package com.evvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;

/**
 * Holds typed references to the six views of R.layout.dialog_bind_love.
 */
public abstract class ProfileHeaderBinding extends ViewDataBinding {
    /**
     * Set once by the constructor from positional arguments; AvatarCardBinding supplies them from
     * slots 5, 1, 3, 2, 4 and 6 in that order.
     */
    public final android.widget.TextView nameText;
    public final com.evvitix.android.widget.custom.CircleImageView avatarImage;
    public final com.evvitix.android.widget.custom.CircleImageView badgeImage;
    public final android.widget.TextView timeText;
    public final android.widget.TextView contentText;
    public final android.widget.TextView actionText;

    /**
     * Four TextView parameters share a type, so their order alone decides which field gets which
     * view.
     */
    protected ProfileHeaderBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.TextView nameText
            , com.evvitix.android.widget.custom.CircleImageView avatarImage
            , com.evvitix.android.widget.custom.CircleImageView badgeImage
            , android.widget.TextView timeText
            , android.widget.TextView contentText
            , android.widget.TextView actionText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.timeText = timeText;
        this.contentText = contentText;
        this.actionText = actionText;
    }

    /**
     * Uses whatever default DataBindingComponent has been set, which is null if none has been.
     */
    public static ProfileHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfileHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // The cast relies on R.layout.dialog_bind_love producing a ProfileHeaderBinding subclass.
        // attachToParent has the usual LayoutInflater meaning, and parent may be used only for
        // layout params.
        return (ProfileHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bind_love, parent, attachToParent, bindingComponent);
    }
}
