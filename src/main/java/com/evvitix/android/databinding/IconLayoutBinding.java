/*
 * Holds an ImageView and a LinearLayout from one layout and offers static inflate helpers that
 * create the binding from R.layout.dialog_chose_bounty. Callers normally use the three-argument
 * inflate, which supplies the default binding component.
 */
package com.evvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evvitix.android.R;

public abstract class IconLayoutBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final LinearLayout contentLayout;

  protected IconLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
  }

  /**
   * Delegates to the four-argument overload, passing DataBindingUtil's default component so that
   * callers need not supply one.
   */
  public static IconLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IconLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    // inflateInternal inflates the layout into parent, attaching it only when attachToParent is
    // true. The cast assumes that the binding created for this layout is an IconLayoutBinding.
    return (IconLayoutBinding)inflateInternal(inflater, R.layout.dialog_chose_bounty, parent, attachToParent, bindingComponent);
  }
}
