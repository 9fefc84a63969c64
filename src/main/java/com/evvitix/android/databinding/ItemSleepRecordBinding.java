/*
 * Abstract binding holding ten final views (layouts, text, an image and a divider) and static
 * inflate helpers. The three-argument inflate uses the default binding component and delegates to
 * the four-argument version. That version inflates a layout resource through ViewDataBinding and
 * casts the result, and the registered concrete subclass performs the view lookup.
 */
package com.evvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evvitix.android.R;

public abstract class ItemSleepRecordBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final RelativeLayout footerLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final RelativeLayout actionLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final TextView hintText;

    /**
     * The ten views are matched by position and stored once each.
     */
    protected ItemSleepRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , RelativeLayout headerLayout
        , LinearLayout contentLayout
        , TextView subtitleText
        , ImageView iconImage
        , RelativeLayout footerLayout
        , View dividerView
        , RelativeLayout actionLayout
        , LinearLayout bottomLayout
        , TextView hintText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.footerLayout = footerLayout;
        this.dividerView = dividerView;
        this.actionLayout = actionLayout;
        this.bottomLayout = bottomLayout;
        this.hintText = hintText;
    }
    @NonNull
    public static ItemSleepRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null if none was set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSleepRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // The cast holds only if the binding class registered for this layout resource extends
        // ItemSleepRecordBinding. root may be null when attachToRoot is false.
        return (ItemSleepRecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_sport_game, root, attachToRoot, _bindingComponent);
    }
}
