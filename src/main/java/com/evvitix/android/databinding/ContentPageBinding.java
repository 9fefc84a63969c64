/*
 * Holds typed references to the views of one screen so callers reach them as final fields rather
 * than looking them up by id. A subclass maps the inflated view tree and passes each view to the
 * protected constructor. That constructor forwards the binding component, root and observed-field
 * count to ViewDataBinding and stores the rest. The static inflate methods build the binding from
 * the activity_all_notice layout resource.
 */
package com.evvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;
import me.leefeng.lfrecyclerview.LFRecyclerView;

public abstract class ContentPageBinding extends ViewDataBinding {
  public final TextView titleText;

  public final ImageView backIcon;

  public final RelativeLayout titleBar;

  public final TextView subtitleText;

  public final ImageView moreIcon;

  public final RelativeLayout contentLayout;

  public final LinearLayout footerLayout;

  public final View divider;

  public final LFRecyclerView recyclerView;

  public final TextView emptyText;

  public final RelativeLayout bottomBar;

  /**
   * Views are stored by position, so the subclass alone decides which view lands in which field.
   */
  protected ContentPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView backIcon, RelativeLayout titleBar, TextView subtitleText,
      ImageView moreIcon, RelativeLayout contentLayout, LinearLayout footerLayout, View divider,
      LFRecyclerView recyclerView, TextView emptyText, RelativeLayout bottomBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.backIcon = backIcon;
    this.titleBar = titleBar;
    this.subtitleText = subtitleText;
    this.moreIcon = moreIcon;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.bottomBar = bottomBar;
  }

  public static ContentPageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the returned root is detached and the caller
   * must add it to a container itself.
   */
  @Deprecated
  public static ContentPageBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ContentPageBinding>inflateInternal(inflater, R.layout.activity_all_notice, null, false, component);
  }
}
