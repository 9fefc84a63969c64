/*
 * Holds one image view and five text views, stored once by the protected constructor for callers
 * to fill in directly.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds an icon, a content text and four tag texts.
 */
public abstract class InfoPanelBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final TextView contentText;
    public final TextView tag11;
    public final TextView tag12;
    public final TextView tag21;
    public final TextView tag22;

    /**
     * The four tag views are all TextViews in the order tag11, tag12, tag21, tag22; swapping them
     * compiles but moves text between positions.
     */
    protected InfoPanelBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconImage, TextView contentText, TextView tag11, TextView tag12, TextView tag21, TextView tag22) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.contentText = contentText;
        this.tag11 = tag11;
        this.tag12 = tag12;
        this.tag21 = tag21;
        this.tag22 = tag22;
    }

}
