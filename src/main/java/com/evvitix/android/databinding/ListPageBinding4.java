/*
 * Holds a title text view and an LFRecyclerView list as final fields. A subclass supplies both
 * through the protected constructor, which passes the binding component, root and field count on
 * to ViewDataBinding.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import me.leefeng.lfrecyclerview.LFRecyclerView;

public abstract class ListPageBinding4 extends ViewDataBinding {
  public final TextView titleText;

  public final LFRecyclerView listView;

  protected ListPageBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, LFRecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.listView = listView;
  }
}
