/*
 * Holds direct references to seven views of a progress row: four TextViews, two ImageViews and a
 * ProgressBar. A concrete subclass resolves them and passes them in.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressItemBinding2 extends ViewDataBinding {
  public final TextView titleText;

  public final ImageView iconImage;

  public final ProgressBar progressBar;

  public final TextView subtitleText;

  public final ImageView badgeImage;

  public final TextView statusText;

  public final TextView timeText;

  /**
   * Values are stored unchanged. Same-typed parameters such as the four TextViews swap silently if
   * a subclass passes them out of order.
   */
  protected ProgressItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView iconImage, ProgressBar progressBar, TextView subtitleText,
      ImageView badgeImage, TextView statusText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.progressBar = progressBar;
    this.subtitleText = subtitleText;
    this.badgeImage = badgeImage;
    this.statusText = statusText;
    this.timeText = timeText;
  }
}
