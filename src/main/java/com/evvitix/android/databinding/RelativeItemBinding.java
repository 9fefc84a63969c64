/*
 * Holds seven views of a list item as public final fields: a container, an icon, an action row and
 * four text views. Static inflate methods create the binding for the item layout. The
 * three-argument inflate forwards DataBindingUtil's default component to the deprecated overload,
 * which calls inflateInternal and casts the result.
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

public abstract class RelativeItemBinding extends ViewDataBinding {

    /**
     * SixViewItemBinding passes its root view here, so this field can be the layout's root itself.
     */
    public final RelativeLayout container;
    public final TextView title;
    public final ImageView icon;
    public final LinearLayout actions;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView tertiaryText;

    protected RelativeItemBinding(Object bindingComponent, View root, int localFieldCount
            , RelativeLayout container, TextView title, ImageView icon
            , LinearLayout actions, TextView primaryText, TextView secondaryText
            , TextView tertiaryText) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.title = title;
        this.icon = icon;
        this.actions = actions;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }

    public static RelativeItemBinding inflate(LayoutInflater inflater
            , ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RelativeItemBinding inflate(LayoutInflater inflater
            , ViewGroup parent, boolean attachToParent
            , Object bindingComponent) {
        // The cast requires the binding built for this layout to extend RelativeItemBinding.
        return (RelativeItemBinding) ViewDataBinding.inflateInternal(inflater
                , R.layout.item_main_bounty_game, parent
                , attachToParent, bindingComponent);
    }
}
