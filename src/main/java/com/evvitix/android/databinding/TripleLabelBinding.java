/*
 * Abstract binding base holding three TextViews, each set once from the protected constructor.
 * Both static inflateLayout overloads inflate R.layout.fragment_temperature_cuff; the one-argument
 * form passes the default DataBindingComponent to the two-argument form.
 */
package com.evvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;

public abstract class TripleLabelBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView unitText;

  /**
   * All three parameters are TextViews, so a subclass tells them apart only by position.
   */
  protected TripleLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView valueText, TextView unitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.valueText = valueText;
    this.unitText = unitText;
  }

  /**
   * Uses DataBindingUtil's default component. The result is whatever binding the layout maps to,
   * so it must be a subclass of this type.
   */
  @NonNull
  public static TripleLabelBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TripleLabelBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates R.layout.fragment_temperature_cuff with no parent and no attaching, so the caller adds the root
    // to a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_temperature_cuff, null, false, component);
  }
}
