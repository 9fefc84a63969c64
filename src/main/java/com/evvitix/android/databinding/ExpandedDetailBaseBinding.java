/*
 * Declares the typed views of one screen, filled once through the protected constructor and read
 * directly by screen code. cardLayout and flexTags keep their QMUI and Flexbox types, so those
 * libraries' container methods are available without casts. The two RecyclerViews are separate
 * fields, so each can be given its own adapter and layout manager.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.flexbox.FlexboxLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

/**
 * Holds the views of the mission screen: sign-in card, tags and mission lists.
 */
public abstract class ExpandedDetailBaseBinding extends ViewDataBinding {
    public final TextView captionText;
    public final QMUIRelativeLayout cardLayout;
    public final TextView dayTv;
    public final FlexboxLayout flexTags;
    public final TextView footerText;
    public final ImageView icon;
    public final RecyclerView itemList;
    public final RecyclerView recyclerView;
    public final TextView signTv;
    public final ImageView thumbImage;

    /**
     * Views arrive in declaration order. The two RecyclerView parameters and the four TextView
     * parameters share types, so a swapped pair compiles but fills the wrong field.
     */
    protected ExpandedDetailBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView captionText, QMUIRelativeLayout cardLayout, TextView dayTv, FlexboxLayout flexTags, TextView footerText, ImageView icon, RecyclerView itemList, RecyclerView recyclerView, TextView signTv, ImageView thumbImage) {
        super(bindingComponent, root, localFieldCount);
        this.captionText = captionText;
        this.cardLayout = cardLayout;
        this.dayTv = dayTv;
        this.flexTags = flexTags;
        this.footerText = footerText;
        this.icon = icon;
        this.itemList = itemList;
        this.recyclerView = recyclerView;
        this.signTv = signTv;
        this.thumbImage = thumbImage;
    }

}
