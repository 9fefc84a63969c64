/*
 * Holds an icon and two text views of a dialog layout and offers static inflate methods that
 * create the matching binding. The three-argument inflate passes DataBindingUtil's default
 * component to the deprecated overload. That overload calls inflateInternal with the layout
 * resource and casts the result to this type.
 */
package com.evvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evvitix.android.R;

public abstract class IconTextItemBinding extends ViewDataBinding {

    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;

    protected IconTextItemBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView icon, TextView title, TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    public static IconTextItemBinding inflate(LayoutInflater inflater
            , ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IconTextItemBinding inflate(LayoutInflater inflater
            , ViewGroup parent, boolean attachToParent
            , Object bindingComponent) {
        // The cast succeeds only if the binding built for this layout extends IconTextItemBinding.
        // When attachToParent is false, the caller must add the returned root to parent.
        return (IconTextItemBinding) ViewDataBinding.inflateInternal(inflater
                , R.layout.dialog_bind_wechat, parent
                , attachToParent, bindingComponent);
    }
}
