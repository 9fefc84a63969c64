/*
 * Holds two view references, a RelativeLayout container and an icon ImageView. They are set once
 * by a protected constructor that takes the icon first and the container second. It inflates
 * nothing and binds no data.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ImageLabelBinding extends ViewDataBinding {
  public final RelativeLayout containerLayout;

  public final ImageView iconView;

  protected ImageLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, RelativeLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.containerLayout = containerLayout;
  }
}
