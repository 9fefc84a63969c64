/*
 * Declares the day text, energy text and icon fields for the item_sign layout, which a subclass
 * constructor fills, plus an inflate shortcut that builds the binding through
 * ViewDataBinding.inflateInternal.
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

/**
 * Holds the views of a sign-in day.
 */
public abstract class ItemSignBinding extends ViewDataBinding {
    public final TextView dayTv;
    public final TextView energyTv;
    public final ImageView iconImage;

    protected ItemSignBinding(Object bindingComponent, View root, int localFieldCount, TextView dayTv, TextView energyTv, ImageView iconImage) {
        super(bindingComponent, root, localFieldCount);
        this.dayTv = dayTv;
        this.energyTv = energyTv;
        this.iconImage = iconImage;
    }

    /**
     * Uses DataBindingUtil's default component, so any component set there is the one the new
     * binding receives.
     */
    public static ItemSignBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_sign, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
