/*
 * Exposes the views of a card layout as final fields: a header, an icon, a flexbox tag area and a
 * footer. It also offers factories that inflate the layout and return its binding. Both inflate
 * overloads end in ViewDataBinding.inflateInternal, which builds the concrete subclass whose
 * constructor fills these fields.
 */
package com.evvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;
import com.google.android.flexbox.FlexboxLayout;

public abstract class FlexTagsBinding extends ViewDataBinding {
  public final TextView actionView;

  public final ImageView arrowView;

  public final TextView captionView;

  public final TextView detailView;

  public final LinearLayout footerLayout;

  public final RelativeLayout headerLayout;

  public final ImageView iconView;

  public final TextView subtitleView;

  public final FlexboxLayout tagsLayout;

  public final TextView titleView;

  public final TextView valueView;

  /**
   * Arguments are stored by name, so subclasses must follow this parameter order. It starts with
   * iconView and differs from the order of the field declarations.
   */
  protected FlexTagsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView detailView, TextView actionView, TextView titleView,
      FlexboxLayout tagsLayout, ImageView arrowView, TextView captionView,
      LinearLayout footerLayout, RelativeLayout headerLayout, TextView subtitleView,
      TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.detailView = detailView;
    this.actionView = actionView;
    this.titleView = titleView;
    this.tagsLayout = tagsLayout;
    this.arrowView = arrowView;
    this.captionView = captionView;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
  }

  /**
   * Passes the app-wide default binding component on to the four-argument overload, so both entry
   * points return the same binding.
   */
  public static FlexTagsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlexTagsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates dialog_sign_success. The cast holds only if that layout's binding class extends
    // FlexTagsBinding; otherwise it throws ClassCastException. With attachToRoot true the new view
    // is added to root; with false, root only supplies layout parameters.
    return (FlexTagsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_sign_success, root,
        attachToRoot, component);
  }
}
