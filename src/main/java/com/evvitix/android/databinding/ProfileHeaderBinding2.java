/*
 * Exposes 17 views of a card-style layout as public final fields, including a CircleImageView
 * avatar and a QMUIRelativeLayout card. Static inflate methods build the binding for the layout
 * resource named in the deprecated overload. The short inflate forwards DataBindingUtil's default
 * component; the long one calls inflateInternal and casts the result. Subclasses fill the fields
 * once through the protected constructor, which must receive the views in its declared order.
 */
package com.evvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.evvitix.android.widget.custom.CircleImageView;

public abstract class ProfileHeaderBinding2 extends ViewDataBinding {

    public final TextView nameText;
    public final TextView titleText;
    public final LinearLayout headerLayout;
    public final TextView infoText;
    public final TextView detailText;
    public final RelativeLayout contentLayout;
    public final CircleImageView avatar;
    public final LinearLayout footerLayout;
    public final QMUIRelativeLayout cardLayout;
    public final TextView statusText;
    public final TextView countText;
    public final TextView tagText;
    public final ImageView icon;
    public final TextView extraText;
    public final LinearLayout bottomLayout;
    public final TextView leftText;
    public final TextView rightText;

    /**
     * Ten parameters are TextViews, so a swapped pair still compiles and silently exchanges
     * fields; keep this order in step with the subclass's call.
     */
    protected ProfileHeaderBinding2(Object bindingComponent, View root, int localFieldCount
            , TextView nameText, TextView titleText, LinearLayout headerLayout
            , TextView infoText, TextView detailText, RelativeLayout contentLayout
            , CircleImageView avatar, LinearLayout footerLayout, QMUIRelativeLayout cardLayout
            , TextView statusText, TextView countText, TextView tagText
            , ImageView icon, TextView extraText, LinearLayout bottomLayout
            , TextView leftText, TextView rightText) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.infoText = infoText;
        this.detailText = detailText;
        this.contentLayout = contentLayout;
        this.avatar = avatar;
        this.footerLayout = footerLayout;
        this.cardLayout = cardLayout;
        this.statusText = statusText;
        this.countText = countText;
        this.tagText = tagText;
        this.icon = icon;
        this.extraText = extraText;
        this.bottomLayout = bottomLayout;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    public static ProfileHeaderBinding2 inflate(LayoutInflater inflater
            , ViewGroup parent, boolean attachToParent) {
        // Delegates with DataBindingUtil's default component, so callers need not supply one.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfileHeaderBinding2 inflate(LayoutInflater inflater
            , ViewGroup parent, boolean attachToParent
            , Object bindingComponent) {
        // When attachToParent is true, the inflated root is added to parent. The cast requires the
        // binding built for this layout to extend ProfileHeaderBinding2.
        return (ProfileHeaderBinding2) ViewDataBinding.inflateInternal(inflater
                , R.layout.dialog_bounty_share, parent
                , attachToParent, bindingComponent);
    }
}
