/*
 * Exposes one final RelativeLayout, set once through the protected constructor;
 * SingleLayoutBinding fills it with its layout's root view.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractSingleLayoutBinding
  extends ViewDataBinding
{
  public final RelativeLayout rootLayout;
  
  protected AbstractSingleLayoutBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout rootLayout)
  {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
  }
}
