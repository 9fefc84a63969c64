/*
 * Holds two final TextViews, which TwoTextLayoutBinding fills from slots 1 and 2 of its mapped
 * layout.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractTextPairBinding
  extends ViewDataBinding
{
  public final TextView titleView;
  
  public final TextView valueView;
  
  protected AbstractTextPairBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, TextView valueView)
  {
    super(bindingComponent, root, localFieldCount);
    this.titleView = titleView;
    this.valueView = valueView;
  }
}
