/*
 * Exposes the single label of the window_love_cmd_layout layout and inflates that layout through
 * data binding.
 */
package com.evvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;

/**
 * Holds the views of the love command window.
 */
public abstract class FrameBaseBinding extends ViewDataBinding {
    public final TextView label;

    protected FrameBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
    }

    /**
     * Passes no parent and does not attach, so the root's layout_ attributes are not applied. The
     * caller must add the returned root view wherever it is shown.
     */
    public static FrameBaseBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.window_love_cmd_layout, null, false, DataBindingUtil.getDefaultComponent());
    }

}
