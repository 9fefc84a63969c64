/*
 * Holds a single LFRecyclerView and offers static inflate helpers that build the binding from
 * R.layout.fragment_hot_sale with no parent. The one-argument inflate supplies DataBindingUtil's
 * default component and forwards to the deprecated two-argument form.
 */
package com.evvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;
import me.leefeng.lfrecyclerview.LFRecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {
  public final LFRecyclerView listView;

  protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LFRecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
  }

  public static RecyclerListBinding inflate(LayoutInflater inflater) {
    // Fills in the default binding component so callers only need an inflater.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerListBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Passing a null parent with attachToParent false inflates a detached view tree, which the
    // caller must add to a container itself.
    return (RecyclerListBinding)inflateInternal(inflater, R.layout.fragment_hot_sale, null, false, bindingComponent);
  }
}
