/*
 * Abstract binding for a layout with title, subtitle and detail text views, plus static factories
 * that inflate it. The three-argument inflate passes the default binding component to the
 * four-argument one. That method inflates the layout resource through inflateInternal and casts
 * the result to this type.
 */
package com.evvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;

public abstract class HeaderBinding extends ViewDataBinding {
    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;

    protected HeaderBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView title, android.widget.TextView subtitle, android.widget.TextView detail) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = title;
        this.subtitleText = subtitle;
        this.detailText = detail;
    }
    @NonNull
    @Deprecated
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true the inflated view is added to root; the cast succeeds only if
        // the data binding registry maps this layout to a HeaderBinding subclass, otherwise
        // ClassCastException is thrown.
        return (HeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_activity_reward, root, attachToRoot, bindingComponent);
    }

}
