/*
 * Exposes one RecyclerView field and a factory that inflates R.layout.fragment_good_img into a
 * binding of this type.
 */
package com.evvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a single RecyclerView.
 */
public abstract class RecyclerItemBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected RecyclerItemBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public static RecyclerItemBinding inflate(LayoutInflater inflater) {
        // Passing a null parent with attachToRoot false leaves the new tree detached, and the
        // root's layout_ attributes are not applied.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_good_img, null, false, DataBindingUtil.getDefaultComponent());
    }
}
