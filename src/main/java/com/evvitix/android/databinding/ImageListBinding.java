/*
 * Exposes the close button and list of the dialog_chose_light layout and inflates that layout
 * through data binding. The RecyclerView comes with no adapter from here, so the caller must set
 * one before anything is listed.
 */
package com.evvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the choose-light dialog.
 */
public abstract class ImageListBinding extends ViewDataBinding {
    public final ImageView closeButton;
    public final RecyclerView recyclerView;

    protected ImageListBinding(Object bindingComponent, View root, int localFieldCount, ImageView closeButton, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
    }

    /**
     * With attachToRoot true the tree is added to root; with false, root only supplies layout
     * parameters. The binding object the library builds for this layout is returned.
     */
    public static ImageListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_chose_light, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
