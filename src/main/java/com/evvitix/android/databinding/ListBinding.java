/*
 * Abstract holder for a title text and an LFRecyclerView from one layout, both public final fields
 * that the protected constructor assigns once.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import me.leefeng.lfrecyclerview.LFRecyclerView;

public abstract class ListBinding extends ViewDataBinding {
  public final TextView titleText;

  public final LFRecyclerView recyclerView;

  protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, LFRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.recyclerView = recyclerView;
  }
}
