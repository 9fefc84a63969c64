/*
 * Holds a LinearLayout container and a label text view as final fields; a subclass passes both
 * views through the protected constructor after mapping its layout.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleLinearBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final TextView labelText;

  protected SimpleLinearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.labelText = labelText;
  }
}
