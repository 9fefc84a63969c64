/*
 * Abstract binding that holds the container and two text views of one row layout. The static
 * inflate methods inflate R.layout.item_energy_number through ViewDataBinding.inflateInternal and
 * cast the result, which works only when the binding created for that layout is a
 * ButtonRowBinding.
 */
package com.evvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evvitix.android.R;

public abstract class ButtonRowBinding extends ViewDataBinding {
  public final RelativeLayout container;
  public final TextView primaryText;
  public final TextView secondaryText;

  /**
   * The parameter order (primaryText, secondaryText, container) differs from the field order, so
   * subclasses must pass views in this order.
   */
  protected ButtonRowBinding(Object bindingComponent, View view, int localFieldCount, TextView primaryText, TextView secondaryText, RelativeLayout container) {
    super(bindingComponent, view, localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.container = container;
  }

  /**
   * Inflation uses the default component; attachToRoot decides whether the inflated view is attached to root.
   */
  public static ButtonRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ButtonRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // root may be null when attachToRoot is false; the returned binding's root view is attached
    // only if attachToRoot is true.
    return (ButtonRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_energy_number, root, attachToRoot, bindingComponent);
  }
}
