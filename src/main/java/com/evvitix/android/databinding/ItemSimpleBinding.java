/*
 * Holds an icon and three text views as final fields for one layout, filled by a subclass through
 * the protected constructor. The static inflate methods build it from the dialog_sign_intro layout
 * resource into a parent the caller supplies.
 */
package com.evvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evvitix.android.R;

public abstract class ItemSimpleBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView valueText;

  protected ItemSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView titleText, TextView subtitleText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  /**
   * Delegates with DataBindingUtil's default component.
   */
  public static ItemSimpleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated view is added to root; when false, a non-null root only
   * supplies layout params.
   */
  @Deprecated
  public static ItemSimpleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemSimpleBinding>inflateInternal(inflater, R.layout.dialog_sign_intro, root, attachToRoot, component);
  }
}
