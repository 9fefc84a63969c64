/*
 * Abstract holder of ten final view fields for a card layout, filled once by the protected
 * constructor from views a subclass has already looked up. It declares no inflate method, so an
 * instance only comes from such a subclass.
 */
package com.evvitix.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CardInfoBinding extends ViewDataBinding {
    // views
    public final com.qmuiteam.qmui.layout.QMUIRelativeLayout cardLayout;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.ImageView iconImage;
    public final android.widget.TextView labelText;
    public final android.view.View dividerView;

    public final android.widget.TextView valueText;

    public final android.widget.TextView unitText;

    public final android.widget.TextView actionText;

    public final android.widget.TextView footerText;

    /**
     * Parameters map one to one, in this order, onto the fields of the same names. Neighbouring
     * TextView parameters can be swapped without a compile error, so a subclass must keep the
     * exact order or the wrong view ends up in a field.
     */
    protected CardInfoBinding(Object bindingComponent, View root, int localFieldCount
        , com.qmuiteam.qmui.layout.QMUIRelativeLayout cardLayout
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.ImageView iconImage
        , android.widget.TextView labelText
        , android.view.View dividerView

        , android.widget.TextView valueText

        , android.widget.TextView unitText

        , android.widget.TextView actionText

        , android.widget.TextView footerText
        ) {
        // localFieldCount sizes ViewDataBinding's table of observed fields; passing 0 means
        // nothing is watched.
        super(bindingComponent, root, localFieldCount);
        this.cardLayout = cardLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.dividerView = dividerView;

        this.valueText = valueText;

        this.unitText = unitText;

        this.actionText = actionText;

        this.footerText = footerText;
    }

}
