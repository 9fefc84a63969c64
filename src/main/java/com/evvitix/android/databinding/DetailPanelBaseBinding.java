/*
 * Declares fourteen public final view references for the sleep share screen, mostly texts and icon
 * images plus one CircleImageView avatar. A subclass sets each reference once through the
 * protected constructor. Callers then write to the views directly, since this class binds no data.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvitix.android.widget.custom.CircleImageView;

/**
 * Holds the views of the sleep report share screen.
 */
public abstract class DetailPanelBaseBinding extends ViewDataBinding {
    public final ImageView actionIcon;
    public final CircleImageView avatarView;
    public final TextView beginTv;
    public final ImageView chevronImage;
    public final TextView dateTv;
    public final TextView decTv;
    public final TextView endTv;
    public final ImageView helpIcon;
    public final TextView hourTv;
    public final ImageView iconImage;
    public final TextView minuteTv;
    public final ImageView moreIcon;
    public final TextView nameTv;
    public final ImageView shareIcon;

    /**
     * Values are stored in parameter order. The seven TextView and six ImageView parameters can be
     * swapped without a compile error, so a subclass must match this order exactly.
     */
    protected DetailPanelBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView actionIcon, CircleImageView avatarView, TextView beginTv, ImageView chevronImage, TextView dateTv, TextView decTv, TextView endTv, ImageView helpIcon, TextView hourTv, ImageView iconImage, TextView minuteTv, ImageView moreIcon, TextView nameTv, ImageView shareIcon) {
        super(bindingComponent, root, localFieldCount);
        this.actionIcon = actionIcon;
        this.avatarView = avatarView;
        this.beginTv = beginTv;
        this.chevronImage = chevronImage;
        this.dateTv = dateTv;
        this.decTv = decTv;
        this.endTv = endTv;
        this.helpIcon = helpIcon;
        this.hourTv = hourTv;
        this.iconImage = iconImage;
        this.minuteTv = minuteTv;
        this.moreIcon = moreIcon;
        this.nameTv = nameTv;
        this.shareIcon = shareIcon;
    }

}
