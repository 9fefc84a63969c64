/*
 * Abstract binding that holds eight views of a user card: text fields, a CircleImageView avatar,
 * two LinearLayout containers and a RelativeLayout root container. Each field is final and
 * assigned once in the constructor, and the class has no inflate method.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvitix.android.widget.custom.CircleImageView;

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
   * Subclasses pass the views in exactly this parameter order, which matches the field order.
   */
  protected UserCardBinding(Object bindingComponent, View view, int localFieldCount, TextView nameText, CircleImageView avatar, TextView newsText, LinearLayout contentContainer, LinearLayout parentContainer, TextView detailText, TextView extraText, RelativeLayout rootContainer) {
    super(bindingComponent, view, localFieldCount);
    this.nameText = nameText;
    this.avatar = avatar;
    this.newsText = newsText;
    this.contentContainer = contentContainer;
    this.parentContainer = parentContainer;
    this.detailText = detailText;
    this.extraText = extraText;
    this.rootContainer = rootContainer;
  }
}
