/*
 * Stores five views of a stats card, an icon and text views for title, value, unit and hint, in
 * final fields. The protected constructor sets them once, in the order title, icon, value, unit,
 * hint.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class StatsCardBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final TextView hintView;

  public final TextView titleView;

  public final TextView unitView;

  public final TextView valueView;

  protected StatsCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ImageView iconView, TextView valueView, TextView unitView,
      TextView hintView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.iconView = iconView;
    this.valueView = valueView;
    this.unitView = unitView;
    this.hintView = hintView;
  }
}
