/*
 * Holds one PhotoView from an inflated layout in a public final field, set once by the constructor
 * a subclass calls.
 */
package com.evvitix.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bm.library.PhotoView;

public abstract class PhotoViewBinding extends ViewDataBinding {

    public final PhotoView photoView;

    protected PhotoViewBinding(Object bindingComponent, View root, int localFieldCount
        , com.bm.library.PhotoView photo) {
        super(bindingComponent, root, localFieldCount);
        this.photoView = photo;
    }

}
