/*
 * Base binding with no view fields; it only forwards the component, the root and the
 * observed-field count to ViewDataBinding.
 */
package com.evvitix.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the love command list.
 */
public abstract class ListHeaderBaseBinding extends ViewDataBinding {

    protected ListHeaderBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
