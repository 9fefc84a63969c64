/*
 * Declares final references to nineteen views of one layout: a CustomRecyclerView, several
 * LinearLayouts, icons, texts, a FrameLayout, a RelativeLayout and three divider views. A concrete
 * subclass finds these views and hands them to the protected constructor, and they cannot be
 * reassigned afterwards. Screen code reads the fields directly instead of looking views up.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvitix.android.widget.custom.CustomRecyclerView;

public abstract class AbstractCustomRecyclerBinding
  extends ViewDataBinding
{
  public final LinearLayout bottomLayout;
  public final LinearLayout buttonLayout;
  public final FrameLayout contentFrame;
  public final View divider1;
  public final View divider2;
  public final View divider3;
  public final TextView emptyText;
  public final ImageView leftIcon;
  public final LinearLayout leftLayout;
  public final LinearLayout listLayout;
  public final CustomRecyclerView recyclerView;
  public final ImageView rightIcon;
  public final LinearLayout rightLayout;
  public final TextView subtitleText;
  public final TextView titleText;
  public final ImageView turnIcon;
  public final LinearLayout turnLayout;
  public final RelativeLayout turnView;
  public final TextView valueText;
  
  /**
   * localFieldCount goes to ViewDataBinding and sets how many observable fields the binding can
   * track. The view arguments are stored as given, in an order that differs from the field list,
   * so a caller must match each view to its parameter position.
   */
  protected AbstractCustomRecyclerBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout bottomLayout, LinearLayout buttonLayout, LinearLayout leftLayout, LinearLayout rightLayout, ImageView leftIcon, ImageView rightIcon, LinearLayout turnLayout, FrameLayout contentFrame, TextView titleText, TextView subtitleText, TextView valueText, RelativeLayout turnView, ImageView turnIcon, LinearLayout listLayout, CustomRecyclerView recyclerView, TextView emptyText, View divider1, View divider2, View divider3)
  {
    super(bindingComponent, root, localFieldCount);
    this.bottomLayout = bottomLayout;
    this.buttonLayout = buttonLayout;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.turnLayout = turnLayout;
    this.contentFrame = contentFrame;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.turnView = turnView;
    this.turnIcon = turnIcon;
    this.listLayout = listLayout;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
  }
}
