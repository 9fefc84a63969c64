/*
 * Exposes 29 views of a form layout as public final fields, among them text views, one EditText,
 * QMUI relative layouts and plain View dividers, so callers can reach them directly. A subclass
 * fills every field once through the protected constructor. It passes the binding component, root
 * view and local field count first, then each view in the declared order. Nothing here inflates a
 * layout or updates a view; the fields only hold references.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

public abstract class EditFormBinding extends ViewDataBinding {

    public final TextView title;
    public final LinearLayout headerLayout;
    public final TextView subtitle;
    public final ImageView avatar;
    public final LinearLayout footerLayout;
    public final TextView label1;
    public final TextView label2;
    public final ImageView badge;
    public final QMUIRelativeLayout badgeLayout;
    public final ImageView arrow;
    public final TextView caption;
    /**
     * Typed as plain View, so these dividers offer only base View operations to callers.
     */
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final LinearLayout bottomLayout;
    public final TextView amountText;
    public final QMUIRelativeLayout amountLayout;
    public final TextView priceText;
    public final TextView unitText;
    public final TextView suffixText;
    public final LinearLayout extraLayout;
    public final TextView extraText;
    public final EditText inputField;
    public final QMUIRelativeLayout inputLayout;
    public final TextView hintText;
    public final LinearLayout buttonLayout;
    public final TextView statusText;
    public final TextView timeText;
    public final TextView footerText;

    /**
     * Fourteen parameters are TextViews, so passing two of them in swapped order still compiles
     * and silently exchanges the fields. The slot-to-parameter mapping lives only in the
     * subclass's call and must be kept in step with this order.
     */
    protected EditFormBinding(Object bindingComponent, View root, int localFieldCount
            , TextView title, LinearLayout headerLayout, TextView subtitle
            , ImageView avatar, LinearLayout footerLayout, TextView label1
            , TextView label2, ImageView badge, QMUIRelativeLayout badgeLayout
            , ImageView arrow, TextView caption, View divider1
            , View divider2, View divider3, LinearLayout bottomLayout
            , TextView amountText, QMUIRelativeLayout amountLayout, TextView priceText
            , TextView unitText, TextView suffixText, LinearLayout extraLayout
            , TextView extraText, EditText inputField, QMUIRelativeLayout inputLayout
            , TextView hintText, LinearLayout buttonLayout, TextView statusText
            , TextView timeText, TextView footerText) {
        // localFieldCount tells the superclass how many observable fields it can track; the view
        // fields are assigned only after it returns.
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.headerLayout = headerLayout;
        this.subtitle = subtitle;
        this.avatar = avatar;
        this.footerLayout = footerLayout;
        this.label1 = label1;
        this.label2 = label2;
        this.badge = badge;
        this.badgeLayout = badgeLayout;
        this.arrow = arrow;
        this.caption = caption;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.bottomLayout = bottomLayout;
        this.amountText = amountText;
        this.amountLayout = amountLayout;
        this.priceText = priceText;
        this.unitText = unitText;
        this.suffixText = suffixText;
        this.extraLayout = extraLayout;
        this.extraText = extraText;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.hintText = hintText;
        this.buttonLayout = buttonLayout;
        this.statusText = statusText;
        this.timeText = timeText;
        this.footerText = footerText;
    }
}
