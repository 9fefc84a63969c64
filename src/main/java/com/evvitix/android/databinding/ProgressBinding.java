/*
 * Holds fourteen views of an inflated layout as public final fields, including a RopeProgressBar
 * and several text and image views. The constructor takes them positionally, with footer second
 * and info twelfth, and stores each parameter in the field of the same role. The assignment order
 * therefore differs from the parameter order without changing any result. A subclass must pass the
 * views in the exact parameter order for each to land in the right field.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvitix.android.widget.RopeProgressBar;

public abstract class ProgressBinding extends ViewDataBinding {

    public final ImageView iconImage;
    public final LinearLayout footerContainer;
    public final TextView titleText;
    public final TextView footerLeftText;
    public final ImageView playIcon;
    public final TextView leftText;
    public final RopeProgressBar progressBar;
    public final TextView subtitleText;
    public final TextView timeText;
    public final TextView rightText;
    public final TextView footerRightText;
    public final LinearLayout infoContainer;
    public final LinearLayout actionContainer;
    public final TextView percentText;

    protected ProgressBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView icon, android.widget.LinearLayout footer, android.widget.TextView title, android.widget.TextView subtitle, android.widget.TextView time, android.widget.ImageView play, com.evvitix.android.widget.RopeProgressBar progress, android.widget.TextView percent, android.widget.LinearLayout action, android.widget.TextView left, android.widget.TextView right, android.widget.LinearLayout info, android.widget.TextView footerLeft, android.widget.TextView footerRight) {
        super(bindingComponent, root, localFieldCount);
        // Each field is assigned exactly once here; being final, none can change after
        // construction.
        this.iconImage = icon;
        this.infoContainer = info;
        this.titleText = title;
        this.subtitleText = subtitle;
        this.timeText = time;
        this.playIcon = play;
        this.progressBar = progress;
        this.percentText = percent;
        this.actionContainer = action;
        this.leftText = left;
        this.rightText = right;
        this.footerContainer = footer;
        this.footerLeftText = footerLeft;
        this.footerRightText = footerRight;
    }

}
