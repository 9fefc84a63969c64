/*
 * Abstract binding for an icon with three text views, plus static inflate helpers that build it
 * from a layout resource. The three-argument inflate adds the default binding component and calls
 * the four-argument one. That one has ViewDataBinding.inflateInternal inflate the layout and build
 * its binding, then casts the result to this type.
 */
package com.evvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evvitix.android.R;

public abstract class ItemViewBinding extends ViewDataBinding {
    /**
     * Uses the default component from DataBindingUtil.getDefaultComponent(); pass one to the four-argument form to use another.
     */
    public static ItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Both overloads end in the same inflateInternal call, so they produce the same kind of
        // binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView detailView;
    /**
     * Passes the first three arguments to ViewDataBinding and keeps the views in parameter order.
     */
    protected ItemViewBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView, TextView titleView, TextView subtitleView, TextView detailView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
    }

    @Deprecated
    public static ItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates R.layout.dialog_energy_intro into root, attaching it only when
        // attachToRoot is true, and returns the binding made for that layout; the cast throws
        // ClassCastException if that binding is not an ItemViewBinding.
        return (ItemViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_energy_intro, root, attachToRoot, bindingComponent);
    }

}
