/*
 * Holds direct references to the nine views of a button-panel layout: two RelativeLayouts, a
 * TextView, a LinearLayout, three ImageViews and two Buttons. A concrete subclass resolves the
 * views and passes them in, and callers then reach each widget through these fields instead of
 * looking it up by id.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonPanelBinding extends ViewDataBinding {
  public final RelativeLayout headerLayout;

  public final TextView titleText;

  public final LinearLayout contentLayout;

  public final RelativeLayout footerLayout;

  public final ImageView iconLeft;

  public final ImageView iconCenter;

  public final ImageView iconRight;

  public final Button positiveButton;

  public final Button negativeButton;

  /**
   * Each argument is stored unchanged after the superclass takes the component, root and
   * observed-field count. A subclass that passes arguments out of order compiles without error
   * whenever the types still match, so the three ImageViews or the two Buttons could silently
   * trade places.
   */
  protected ButtonPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout headerLayout, TextView titleText, LinearLayout contentLayout,
      RelativeLayout footerLayout, ImageView iconLeft, ImageView iconCenter, ImageView iconRight,
      Button positiveButton, Button negativeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.iconLeft = iconLeft;
    this.iconCenter = iconCenter;
    this.iconRight = iconRight;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
  }
}
