package com.evvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evvitix.android.R;

/**
 * Binding base for a row with two labels inside a RelativeLayout container.
 */
public abstract class ButtonRowBinding extends ViewDataBinding {
  public final RelativeLayout container;
  public final TextView primaryText;
  public final TextView secondaryText;

  protected ButtonRowBinding(Object bindingComponent, View view, int localFieldCount, TextView primaryText, TextView secondaryText, RelativeLayout container) {
    super(bindingComponent, view, localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.container = container;
  }

  /**
   * Inflation uses the default component; attachToRoot decides whether the root is attached to viewGroup.
   */
  public static ButtonRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
    return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ButtonRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object bindingComponent) {
    return (ButtonRowBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_energy_number, viewGroup, attachToRoot, bindingComponent);
  }
}
