/*
 * Abstract binding for R.layout.fragment_meditation that holds a ScrollView, an ImageView, an
 * LFRecyclerView, a NestedScrollView and a TextView. Its inflate methods create the layout without
 * a parent.
 */
package com.evvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.evvitix.android.R;

public abstract class RefreshListBinding4 extends ViewDataBinding {
    // views
    public final android.widget.ScrollView scrollView;
    public final android.widget.ImageView imageView;
    public final me.leefeng.lfrecyclerview.LFRecyclerView lfRecyclerView;
    public final androidx.core.widget.NestedScrollView nestedScrollView;
    public final android.widget.TextView textView;

    /**
     * Parameters are assigned in order to the fields of the same names. In RefreshScrollBinding
     * the root arrives as scrollView.
     */
    protected RefreshListBinding4(Object bindingComponent, View root, int localFieldCount
        , android.widget.ScrollView scrollView
        , android.widget.ImageView imageView
        , me.leefeng.lfrecyclerview.LFRecyclerView lfRecyclerView
        , androidx.core.widget.NestedScrollView nestedScrollView
        , android.widget.TextView textView
        ) {
        // localFieldCount sizes ViewDataBinding's observer table; 0 means nothing is watched.
        super(bindingComponent, root, localFieldCount);
        this.scrollView = scrollView;
        this.imageView = imageView;
        this.lfRecyclerView = lfRecyclerView;
        this.nestedScrollView = nestedScrollView;
        this.textView = textView;
    }
    public static RefreshListBinding4 inflate(LayoutInflater inflater) {
        // Uses the default component from DataBindingUtil, null unless the app set one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RefreshListBinding4 inflate(LayoutInflater inflater, Object bindingComponent) {
        // With a null parent and attachToRoot false, the root comes back detached, and its layout_
        // attributes wait for a parent to supply LayoutParams. The cast fails if the layout's
        // binding is not a RefreshListBinding4.
        return (RefreshListBinding4) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_meditation, null, false, bindingComponent);
    }

}
