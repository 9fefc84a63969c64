/*
 * Gives typed access to a layout of three card containers, two icons, seven badge images and six
 * text labels. Each is held in a final field set once by the protected constructor. The class only
 * stores references; a subclass locates the views and passes them in.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

public abstract class IconGridBinding extends ViewDataBinding {
  public final QMUIRelativeLayout cardBottom;

  public final QMUIRelativeLayout cardMiddle;

  public final QMUIRelativeLayout cardTop;

  public final ImageView iconBottom;

  public final ImageView iconTop;

  public final TextView labelFive;

  public final TextView labelFour;

  public final TextView labelOne;

  public final TextView labelSix;

  public final TextView labelThree;

  public final TextView labelTwo;

  public final ImageView badgeFive;

  public final ImageView badgeFour;

  public final ImageView badgeOne;

  public final ImageView badgeSeven;

  public final ImageView badgeSix;

  public final ImageView badgeThree;

  public final ImageView badgeTwo;

  /**
   * Subclasses must pass views in this parameter order, which interleaves badges, cards and icons
   * and differs from the field order. The third argument is cardTop and the fourth is badgeThree.
   * Mixing up same-typed ImageViews would compile but bind the wrong view.
   */
  protected IconGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView badgeOne, ImageView badgeTwo, QMUIRelativeLayout cardTop, ImageView badgeThree,
      ImageView badgeFour, ImageView badgeFive, ImageView badgeSix, ImageView badgeSeven,
      QMUIRelativeLayout cardMiddle, ImageView iconBottom, ImageView iconTop,
      QMUIRelativeLayout cardBottom, TextView labelFive, TextView labelFour,
      TextView labelOne, TextView labelSix, TextView labelThree, TextView labelTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBottom = cardBottom;
    this.cardMiddle = cardMiddle;
    this.cardTop = cardTop;
    this.iconBottom = iconBottom;
    this.iconTop = iconTop;
    this.labelFive = labelFive;
    this.labelFour = labelFour;
    this.labelOne = labelOne;
    this.labelSix = labelSix;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
    this.badgeFive = badgeFive;
    this.badgeFour = badgeFour;
    this.badgeOne = badgeOne;
    this.badgeSeven = badgeSeven;
    this.badgeSix = badgeSix;
    this.badgeThree = badgeThree;
    this.badgeTwo = badgeTwo;
  }
}
