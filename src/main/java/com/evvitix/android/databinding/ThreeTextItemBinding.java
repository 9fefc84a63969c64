/*
 * Holds three text views as public final fields and offers static inflate methods for a fragment
 * layout. The one-argument inflate forwards DataBindingUtil's default component. The deprecated
 * one calls inflateInternal with a null parent and attachToParent false, so the caller must add
 * the returned root to a view hierarchy itself.
 */
package com.evvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evvitix.android.R;

public abstract class ThreeTextItemBinding extends ViewDataBinding {

    public final TextView labelText;
    public final TextView valueText;
    public final TextView hintText;

    protected ThreeTextItemBinding(Object bindingComponent, View root, int localFieldCount
            , TextView labelText, TextView valueText, TextView hintText) {
        super(bindingComponent, root, localFieldCount);
        this.labelText = labelText;
        this.valueText = valueText;
        this.hintText = hintText;
    }

    public static ThreeTextItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ThreeTextItemBinding inflate(LayoutInflater inflater
            , Object bindingComponent) {
        return (ThreeTextItemBinding) ViewDataBinding.inflateInternal(inflater
                , R.layout.fragment_heart_cuff, null, false, bindingComponent);
    }
}
