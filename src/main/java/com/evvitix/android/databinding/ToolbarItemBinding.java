/*
 * Abstract binding for a layout with an icon, a label, an arrow indicator and a container. The
 * static inflate methods inflate R.layout.dialog_365_close through ViewDataBinding.inflateInternal
 * and cast the result, which works only when the binding created for that layout is a
 * ToolbarItemBinding.
 */
package com.evvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evvitix.android.R;

public abstract class ToolbarItemBinding extends ViewDataBinding {
  public final ImageView iconView;
  public final ImageView indicatorArrow;
  public final TextView labelText;
  public final RelativeLayout parentContainer;

  /**
   * The parameter order (iconView, labelText, indicatorArrow, parentContainer) differs from the
   * field order; subclasses must pass views in this order.
   */
  protected ToolbarItemBinding(Object bindingComponent, View view, int localFieldCount, ImageView iconView, TextView labelText, ImageView indicatorArrow, RelativeLayout parentContainer) {
    super(bindingComponent, view, localFieldCount);
    this.iconView = iconView;
    this.labelText = labelText;
    this.indicatorArrow = indicatorArrow;
    this.parentContainer = parentContainer;
  }

  /**
   * attachToRoot is passed through as the attach-to-parent flag of the inflation.
   */
  public static ToolbarItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // root may be null when attachToRoot is false; the inflated view is then left unattached.
    return (ToolbarItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_365_close, root, attachToRoot, bindingComponent);
  }
}
