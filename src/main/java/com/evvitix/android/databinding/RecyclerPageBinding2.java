/*
 * Holds an icon, a container layout, a label and a RecyclerView as final fields for one layout. A
 * subclass maps the views and passes them to the protected constructor, which stores them by
 * position after initialising ViewDataBinding.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerPageBinding2 extends ViewDataBinding {
  public final ImageView iconImage;

  public final RelativeLayout containerLayout;

  public final TextView labelText;

  public final RecyclerView listView;

  protected RecyclerPageBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, RelativeLayout containerLayout, TextView labelText,
      RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.containerLayout = containerLayout;
    this.labelText = labelText;
    this.listView = listView;
  }
}
