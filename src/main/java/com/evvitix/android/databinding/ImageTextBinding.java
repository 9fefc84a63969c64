/*
 * Holds an ImageView and three TextViews from one layout, plus static inflate helpers that build
 * the binding from R.layout.dialog_challenge_intro. The three-argument inflate is the usual entry
 * point, and it forwards to the deprecated four-argument form with the default component.
 */
package com.evvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.evvitix.android.R;

public abstract class ImageTextBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView detailText;

  /**
   * The arguments are stored as given. Because titleText, subtitleText and detailText are all
   * TextViews, a subclass must pass them in this exact order or the fields silently swap.
   */
  protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView titleText, TextView subtitleText, TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }

  /**
   * Uses DataBindingUtil's default component, so most callers never handle a binding component
   * themselves.
   */
  public static ImageTextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageTextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    // The layout is inflated into parent, and attachToParent decides whether it is added there.
    // The result is cast to ImageTextBinding.
    return (ImageTextBinding)inflateInternal(inflater, R.layout.dialog_challenge_intro, parent, attachToParent, bindingComponent);
  }
}
