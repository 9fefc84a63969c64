/*
 * Abstract view holder for a two-pane detail layout: three relative layouts, two linear layouts,
 * five text views and an image view. Each is stored once from the protected constructor. The
 * static inflate method inflates R.layout.layout_sleep_analyze through ViewDataBinding and returns
 * whichever binding that layout maps to. OrderDetailItemBinding is the subclass in this package
 * that fills these fields.
 */
package com.evvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;

public abstract class OrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final RelativeLayout detailLayout;

  @NonNull
  public final LinearLayout detailRow;

  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final ImageView iconView;

  /**
   * Parameter order is the contract with subclasses. Views of the same type, such as the five
   * TextViews, are told apart only by position, so reordering these parameters silently rewires
   * the fields.
   */
  protected OrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout leftLayout, RelativeLayout rightLayout, TextView titleText,
      TextView subtitleText, TextView priceText, TextView statusText, TextView timeText,
      RelativeLayout detailLayout, LinearLayout detailRow, RelativeLayout actionLayout,
      LinearLayout actionRow, ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.timeText = timeText;
    this.detailLayout = detailLayout;
    this.detailRow = detailRow;
    this.actionLayout = actionLayout;
    this.actionRow = actionRow;
    this.iconView = iconView;
  }

  /**
   * Inflates through the default DataBindingComponent and either returns the binding unattached or
   * adds its root to the given parent when attachToRoot is true. The result is whatever binding
   * class R.layout.layout_sleep_analyze maps to, so a layout not backed by a subclass of this type
   * would fail at the implicit cast.
   */
  public static OrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_sleep_analyze, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
