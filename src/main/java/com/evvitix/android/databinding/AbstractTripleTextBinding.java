/*
 * Base binding that exposes three text views as public final fields, with static helpers that
 * inflate R.layout.fragment_heart_phone. The one-argument inflate adds the default binding
 * component. The two-argument form always inflates with a null parent and attachToRoot false, so
 * the caller must add the returned root view to a parent itself.
 */
package com.evvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evvitix.android.R;

public abstract class AbstractTripleTextBinding extends ViewDataBinding {
    // views
    public final TextView tvDate;
    public final TextView tvLeft;
    public final TextView tvRight;

    protected AbstractTripleTextBinding(Object bindingComponent, View root, int localFieldCount, TextView tvDate, TextView tvLeft, TextView tvRight) {
        super(bindingComponent, root, localFieldCount);

        this.tvDate = tvDate;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
    }

    public static AbstractTripleTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractTripleTextBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (AbstractTripleTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_heart_phone, null, false, bindingComponent);
    }
}
