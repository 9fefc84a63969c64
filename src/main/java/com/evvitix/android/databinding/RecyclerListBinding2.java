/*
 * Abstract binding base holding an image view, two text views and a RecyclerView, each set once
 * from the protected constructor. Both static inflateLayout overloads inflate
 * R.layout.dialog_sleep_tips; the shorter one supplies the default DataBindingComponent and
 * delegates to the longer one. RecyclerItemBinding3 is the subclass in this package that fills the
 * fields.
 */
package com.evvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvitix.android.R;

public abstract class RecyclerListBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RecyclerView itemList;

  /**
   * Subclasses pass the four views in this exact order; the two TextViews are distinguished only
   * by position.
   */
  protected RecyclerListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView titleText, TextView subtitleText, RecyclerView itemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.itemList = itemList;
  }

  /**
   * Uses DataBindingUtil's default component. When attachToRoot is false the returned root is not
   * added to the parent, and the caller must attach it.
   */
  @NonNull
  public static RecyclerListBinding2 inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerListBinding2 inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_sleep_tips; the concrete class that is returned depends on which
    // binding that layout maps to.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_sleep_tips, root, attachToRoot, component);
  }
}
