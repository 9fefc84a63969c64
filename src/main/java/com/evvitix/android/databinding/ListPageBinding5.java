package com.evvitix.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import me.leefeng.lfrecyclerview.LFRecyclerView;

/**
 * Base binding for a list page; the concrete subclass resolves each view and passes it in, so
 * every field is set once in the constructor and is never null afterwards.
 */
public abstract class ListPageBinding5 extends ViewDataBinding {
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LFRecyclerView listView;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextView topText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView noteText;

  protected ListPageBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText, RelativeLayout headerLayout, TextView subtitleText,
      TextView footerText, TextView countText, TextView noteText, LFRecyclerView listView,
      NestedScrollView scrollContainer, TextView topText) {
    // The view fields are assigned after the base constructor returns, so they must not be read
    // from code that the base constructor runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.headerLayout = headerLayout;
    this.listView = listView;
    this.scrollContainer = scrollContainer;
    this.topText = topText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.countText = countText;
    this.noteText = noteText;
  }
}
