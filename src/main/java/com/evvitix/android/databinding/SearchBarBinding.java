/*
 * Holds typed references to a search bar layout: containers for search, filter and actions, an
 * EditText for input, and icons for clear, filter, sort and action. It also holds a progress
 * FrameLayout and text views for title, hint and count. The protected constructor assigns each
 * once to a final field; a subclass supplies the views already found.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SearchBarBinding extends ViewDataBinding {
  public final RelativeLayout actionContainer;

  public final ImageView actionIcon;

  public final TextView countView;

  public final ImageView clearIcon;

  public final FrameLayout progressHolder;

  public final RelativeLayout filterContainer;

  public final EditText searchInput;

  public final ImageView filterIcon;

  public final TextView hintView;

  public final RelativeLayout searchContainer;

  public final ImageView sortIcon;

  public final TextView titleView;

  /**
   * The parameter order starts with searchContainer and differs from the field order, so
   * subclasses must match it. The three RelativeLayouts and several ImageViews can be swapped
   * without a compile error.
   */
  protected SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout searchContainer, TextView titleView, TextView hintView, TextView countView,
      ImageView clearIcon, FrameLayout progressHolder, EditText searchInput,
      RelativeLayout filterContainer, ImageView filterIcon, ImageView sortIcon,
      RelativeLayout actionContainer, ImageView actionIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchContainer = searchContainer;
    this.titleView = titleView;
    this.hintView = hintView;
    this.countView = countView;
    this.clearIcon = clearIcon;
    this.progressHolder = progressHolder;
    this.searchInput = searchInput;
    this.filterContainer = filterContainer;
    this.filterIcon = filterIcon;
    this.sortIcon = sortIcon;
    this.actionContainer = actionContainer;
    this.actionIcon = actionIcon;
  }
}
