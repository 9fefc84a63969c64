/*
 * Declares final references to seventeen views of one layout, including a SleepCircleProgressView,
 * so screen code can write to them directly. SleepStatusBinding casts its mapped views into these
 * fields through the protected constructor. Since the fields are final, the set of views is fixed
 * for each binding.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvitix.android.widget.SleepCircleProgressView;

public abstract class AbstractSleepStatusBinding
  extends ViewDataBinding
{
  public final LinearLayout bottomLayout;
  public final SleepCircleProgressView circleProgressView;
  public final RelativeLayout containerLayout;
  public final TextView dateView;
  public final LinearLayout detailLayout;
  public final TextView footerView;
  public final RelativeLayout headerLayout;
  public final TextView hourView;
  public final ImageView iconView;
  public final TextView labelView;
  public final TextView minuteView;
  public final TextView noteView;
  public final TextView statusView;
  public final TextView subtitleView;
  public final TextView tipView;
  public final TextView titleView;
  public final TextView valueView;
  
  /**
   * SleepStatusBinding passes bindings[11] first as titleView and bindings[4] last as
   * bottomLayout. Reordering these parameters therefore means updating that call, and swapping two
   * TextView slots would still compile while sending text to the wrong view.
   */
  protected AbstractSleepStatusBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, TextView valueView, SleepCircleProgressView circleProgressView, ImageView iconView, TextView labelView, RelativeLayout containerLayout, TextView subtitleView, TextView footerView, RelativeLayout headerLayout, TextView hourView, TextView minuteView, LinearLayout detailLayout, TextView statusView, TextView noteView, TextView dateView, TextView tipView, LinearLayout bottomLayout)
  {
    super(bindingComponent, root, localFieldCount);
    this.titleView = titleView;
    this.valueView = valueView;
    this.circleProgressView = circleProgressView;
    this.iconView = iconView;
    this.labelView = labelView;
    this.containerLayout = containerLayout;
    this.subtitleView = subtitleView;
    this.footerView = footerView;
    this.headerLayout = headerLayout;
    this.hourView = hourView;
    this.minuteView = minuteView;
    this.detailLayout = detailLayout;
    this.statusView = statusView;
    this.noteView = noteView;
    this.dateView = dateView;
    this.tipView = tipView;
    this.bottomLayout = bottomLayout;
  }
}
