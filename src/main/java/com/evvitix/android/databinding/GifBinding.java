/*
 * Abstract holder for a single GifView, kept in a public final field that the protected
 * constructor sets once.
 */
package com.evvitix.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvitix.android.widget.custom.GifView;

public abstract class GifBinding extends ViewDataBinding {
  public final GifView gifView;

  protected GifBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GifView gifView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gifView = gifView;
  }
}
