/*
 * Holds text, image and layout views of one layout as final fields. A subclass maps the inflated
 * tree and passes each view to the protected constructor.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class StatsSummaryBinding extends ViewDataBinding {
  public final TextView nameText;

  public final ImageView avatarImage;

  /**
   * The only RelativeLayout among these fields.
   */
  public final RelativeLayout headerLayout;

  public final ImageView badgeImage;

  public final LinearLayout rowLayout;

  public final TextView valueText;

  public final LinearLayout footerRow;

  public final TextView subText;

  public final TextView captionText;

  /**
   * Views are stored by position, and several parameters share the TextView or LinearLayout type,
   * so the compiler cannot catch a swapped pair.
   */
  protected StatsSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, ImageView avatarImage, RelativeLayout headerLayout, ImageView badgeImage,
      LinearLayout rowLayout, TextView valueText, LinearLayout footerRow, TextView subText,
      TextView captionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.avatarImage = avatarImage;
    this.headerLayout = headerLayout;
    this.badgeImage = badgeImage;
    this.rowLayout = rowLayout;
    this.valueText = valueText;
    this.footerRow = footerRow;
    this.subText = subText;
    this.captionText = captionText;
  }
}
