/*
 * Exposes four child views as public final fields, set once by a subclass constructor that finds
 * them in the inflated tree; localFieldCount is passed through to ViewDataBinding unchanged.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the send-location list (Google).
 */
public abstract class RecyclerHeaderBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final RecyclerView listView;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * subtitleText and titleText share a type, so swapping their arguments would still compile and
     * bind the wrong views.
     */
    protected RecyclerHeaderBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconImage, RecyclerView listView, TextView subtitleText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.listView = listView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

}
