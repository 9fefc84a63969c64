package com.evvitix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvitix.android.widget.custom.CircleImageView;

/**
 * Binding base for a user card: name, avatar, news, detail and extra labels in nested containers.
 */
public abstract class UserCardBinding extends ViewDataBinding {
  public final TextView nameText;
  public final CircleImageView avatar;
  public final TextView newsText;
  public final LinearLayout contentContainer;
  public final LinearLayout parentContainer;
  public final TextView detailText;
  public final TextView extraText;
  public final RelativeLayout rootContainer;

  /**
   * The containers come after the texts and avatar in this order, and subclasses must pass them in
   * that order.
   */
  protected UserCardBinding(Object bindingComponent, View view, int i, TextView textView, CircleImageView circleImageView, TextView textView2, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView3, TextView textView4, RelativeLayout relativeLayout) {
    super(bindingComponent, view, i);
    this.nameText = textView;
    this.avatar = circleImageView;
    this.newsText = textView2;
    this.contentContainer = linearLayout;
    this.parentContainer = linearLayout2;
    this.detailText = textView3;
    this.extraText = textView4;
    this.rootContainer = relativeLayout;
  }
}
