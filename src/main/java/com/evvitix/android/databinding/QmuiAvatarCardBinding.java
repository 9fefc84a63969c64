/*
 * Holds references to seven views of a card layout: four TextViews, an ImageView, and two QMUI
 * widgets, a QMUIRadiusImageView and a QMUIRelativeLayout. A concrete subclass resolves the views
 * and passes them in, and callers use the fields instead of id lookups.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class QmuiAvatarCardBinding extends ViewDataBinding {
  public final TextView nameText;

  public final TextView titleText;

  public final QMUIRadiusImageView avatarImage;

  public final TextView subtitleText;

  public final QMUIRelativeLayout cardLayout;

  public final TextView badgeText;

  public final ImageView statusIcon;

  /**
   * Each argument is stored unchanged. The four TextView parameters match by type, so a subclass
   * that misorders them compiles but fills the wrong fields.
   */
  protected QmuiAvatarCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, TextView titleText, QMUIRadiusImageView avatarImage, TextView subtitleText,
      QMUIRelativeLayout cardLayout, TextView badgeText, ImageView statusIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.titleText = titleText;
    this.avatarImage = avatarImage;
    this.subtitleText = subtitleText;
    this.cardLayout = cardLayout;
    this.badgeText = badgeText;
    this.statusIcon = statusIcon;
  }
}
