/*
 * Exposes one LFRecyclerView, listView, and a factory that inflates R.layout.fragment_music_list
 * into this binding type.
 */
package com.evvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;

import me.leefeng.lfrecyclerview.LFRecyclerView;

/**
 * Holds the views of the music track list.
 */
public abstract class RefreshRecyclerBinding extends ViewDataBinding {
    public final LFRecyclerView listView;

    /**
     * listView is final and assigned only here, from the view a subclass pulled out of the tree.
     */
    protected RefreshRecyclerBinding(Object bindingComponent, View root, int localFieldCount, LFRecyclerView listView) {
        super(bindingComponent, root, localFieldCount);
        this.listView = listView;
    }

    public static RefreshRecyclerBinding inflate(LayoutInflater inflater) {
        // Uses the default component from DataBindingUtil and no parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_music_list, null, false, DataBindingUtil.getDefaultComponent());
    }

}
