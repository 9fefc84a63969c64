/*
 * Declares a binding with no view fields, so callers reach views only through the root. The
 * constructor only forwards its arguments to ViewDataBinding.
 */
package com.evvitix.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the screen that hosts one fragment.
 */
public abstract class FrameBinding extends ViewDataBinding {

    protected FrameBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
