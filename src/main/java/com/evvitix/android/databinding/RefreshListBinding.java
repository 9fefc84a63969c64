/*
 * Abstract holder for seven views: an icon, a header layout, a QMUIRelativeLayout, three text
 * views and an LFRecyclerView. Each is a public final field that the protected constructor assigns
 * once.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

import me.leefeng.lfrecyclerview.LFRecyclerView;

public abstract class RefreshListBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final RelativeLayout headerLayout;

  public final QMUIRelativeLayout statusLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView actionText;

  public final LFRecyclerView recyclerView;

  /**
   * The three TextView arguments are positional and share a type. Passing them in another order
   * compiles but puts text into the wrong views.
   */
  protected RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, RelativeLayout headerLayout, QMUIRelativeLayout statusLayout,
      TextView titleText, TextView subtitleText, TextView actionText, LFRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.headerLayout = headerLayout;
    this.statusLayout = statusLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
    this.recyclerView = recyclerView;
  }
}
