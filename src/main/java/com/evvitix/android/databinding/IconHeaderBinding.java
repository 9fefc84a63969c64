/*
 * Abstract holder for an icon image, a name text and a container layout. Its static factories
 * inflate R.layout.dialog_365_get and cast the result to this type. The three-argument overload
 * supplies DataBindingUtil's default component and delegates to the four-argument one, so both
 * paths inflate the same layout.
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

public abstract class IconHeaderBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final TextView nameText;

  public final RelativeLayout containerLayout;

  protected IconHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView nameText, RelativeLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.containerLayout = containerLayout;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root. With false, root only supplies
   * layout parameters.
   */
  public static IconHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.dialog_365_get under root; the cast fails if that layout maps to another
   * binding class.
   */
  @Deprecated
  public static IconHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (IconHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_365_get, root, attachToRoot, bindingComponent);
  }
}
