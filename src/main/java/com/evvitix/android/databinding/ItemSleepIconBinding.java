/*
 * Abstract binding holding five final, non-null views, two ImageViews and three TextViews. A
 * subclass supplies them in constructor order after the base ViewDataBinding constructor has run.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSleepIconBinding extends ViewDataBinding {

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    /**
     * Parameters are matched by position: leftIcon first, then rightIcon, then the three
     * TextViews.
     */
    protected ItemSleepIconBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView leftIcon
        , ImageView rightIcon
        , TextView titleText
        , TextView subtitleText
        , TextView valueText
    ) {
        // The observed-field count passed here tells ViewDataBinding how many observable fields
        // the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }
}
