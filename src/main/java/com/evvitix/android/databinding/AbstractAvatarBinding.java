/*
 * Holds typed references to a title text, a circular avatar image and a subtitle text from one
 * inflated layout, so a concrete ViewDataBinding subclass can pass them in once and expose them as
 * public final fields.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvitix.android.widget.custom.CircleImageView;

public abstract class AbstractAvatarBinding extends ViewDataBinding {
    // views
    public final TextView title;
    public final CircleImageView avatar;
    public final TextView subtitle;

    protected AbstractAvatarBinding(Object bindingComponent, View root, int localFieldCount, TextView title, CircleImageView avatar, TextView subtitle) {
        super(bindingComponent, root, localFieldCount);

        this.title = title;
        this.avatar = avatar;
        this.subtitle = subtitle;
    }
}
