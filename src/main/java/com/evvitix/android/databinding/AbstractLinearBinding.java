/*
 * Collects final references to thirteen views of one layout: four LinearLayouts plus several texts
 * and icons. A concrete binding passes the views to the protected constructor once, so replacing
 * any view means building a new binding.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractLinearBinding
  extends ViewDataBinding
{
  public final ImageView arrowIcon;
  public final LinearLayout bottomLayout;
  public final TextView detailText;
  public final TextView footerText;
  public final LinearLayout footerLayout;
  public final TextView hintText;
  public final ImageView iconView;
  public final TextView labelText;
  public final LinearLayout middleLayout;
  public final ImageView statusIcon;
  public final TextView titleText;
  public final LinearLayout topLayout;
  public final TextView valueText;
  
  /**
   * Parameter order (title, icon, top layout, ...) differs from field order, so adding a view
   * means changing this signature and each subclass call in step.
   */
  protected AbstractLinearBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, ImageView iconView, LinearLayout topLayout, TextView labelText, TextView valueText, ImageView arrowIcon, LinearLayout middleLayout, TextView hintText, TextView detailText, ImageView statusIcon, LinearLayout bottomLayout, TextView footerText, LinearLayout footerLayout)
  {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
    this.iconView = iconView;
    this.topLayout = topLayout;
    this.labelText = labelText;
    this.valueText = valueText;
    this.arrowIcon = arrowIcon;
    this.middleLayout = middleLayout;
    this.hintText = hintText;
    this.detailText = detailText;
    this.statusIcon = statusIcon;
    this.bottomLayout = bottomLayout;
    this.footerText = footerText;
    this.footerLayout = footerLayout;
  }
}
