/*
 * Exposes the two text views of the dialog_365_activity layout and inflates that layout through
 * data binding.
 */
package com.evvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;

/**
 * Holds the views of the 365 activity dialog.
 */
public abstract class Dialog365ActivityBinding extends ViewDataBinding {
    public final TextView contentTv;
    public final TextView subtitleText;

    protected Dialog365ActivityBinding(Object bindingComponent, View root, int localFieldCount, TextView contentTv, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.contentTv = contentTv;
        this.subtitleText = subtitleText;
    }

    /**
     * attachToRoot works as in LayoutInflater: when it is true the new tree is added to root, and
     * when it is false root only supplies layout parameters. The default component supplies no
     * custom binding adapters.
     */
    public static Dialog365ActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_365_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
