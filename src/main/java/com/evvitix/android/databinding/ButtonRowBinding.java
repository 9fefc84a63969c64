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

  protected ButtonRowBinding(Object bindingComponent, View view, int i, TextView textView, TextView textView2, RelativeLayout relativeLayout) {
    super(bindingComponent, view, i);
    this.primaryText = textView;
    this.secondaryText = textView2;
    this.container = relativeLayout;
  }

  /**
   * Inflation uses the default component; z decides whether the root is attached to viewGroup.
   */
  public static ButtonRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
    return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ButtonRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
    return (ButtonRowBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_energy_number, viewGroup, z, obj);
  }
}
