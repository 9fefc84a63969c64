/*
 * Abstract holder for a title text and an LFRecyclerView, with static factories that inflate
 * R.layout.fragment_apply_list and cast the result to this type. It has the same two fields as
 * ListBinding but does not extend it, so the two types are not interchangeable.
 */
package com.evvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;

import me.leefeng.lfrecyclerview.LFRecyclerView;

public abstract class ListFragmentBinding extends ViewDataBinding {
  public final TextView titleText;

  public final LFRecyclerView recyclerView;

  protected ListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, LFRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.recyclerView = recyclerView;
  }

  /**
   * Supplies DataBindingUtil's default component and delegates to the overload below.
   */
  public static ListFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_apply_list with no parent and not attached; the caller must place
   * the root view.
   */
  @Deprecated
  public static ListFragmentBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return (ListFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_apply_list, null, false, bindingComponent);
  }
}
