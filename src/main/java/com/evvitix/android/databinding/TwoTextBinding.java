/*
 * Keeps two TextViews from the item_sleep_quarter layout as public final fields, and offers static
 * inflate methods for that layout. The three-argument form supplies DataBindingUtil's default
 * component and delegates to the four-argument form. That form has ViewDataBinding.inflateInternal
 * build the binding, then casts it.
 */
package com.evvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evvitix.android.R;

public abstract class TwoTextBinding extends ViewDataBinding   {
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    protected TwoTextBinding(@Nullable Object viewBinding, @NonNull View view, int localFieldCount, TextView firstText, TextView secondText) {
        super(viewBinding, view, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }
    @NonNull
    public static TwoTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                         boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TwoTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the inflated view is added to root; otherwise root only
        // supplies layout parameters. The cast throws ClassCastException if the binding is not a
        // TwoTextBinding.
        return ((TwoTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_sleep_quarter, root, attachToRoot, component));
    }
}
