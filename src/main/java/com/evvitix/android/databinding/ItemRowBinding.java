/*
 * Abstract binding for a row with two text views, an icon and a container. The static inflate
 * methods inflate R.layout.fragment_add_device with no parent and cast the result to this type.
 */
package com.evvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evvitix.android.R;

public abstract class ItemRowBinding extends ViewDataBinding {
  public final TextView primaryText;
  public final TextView secondaryText;
  public final ImageView icon;
  public final RelativeLayout container;

  /**
   * Subclasses pass the views in the order primaryText, secondaryText, icon, container.
   */
  protected ItemRowBinding(Object bindingComponent, View view, int localFieldCount, TextView primaryText, TextView secondaryText, ImageView icon, RelativeLayout container) {
    super(bindingComponent, view, localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.icon = icon;
    this.container = container;
  }

  public static ItemRowBinding inflate(LayoutInflater inflater) {
    // Uses the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRowBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // With a null parent and attachToRoot false, the inflated root is not attached, so the caller
    // must add it to a hierarchy.
    return (ItemRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_device, null, false, bindingComponent);
  }
}
