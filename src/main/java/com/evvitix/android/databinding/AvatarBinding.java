/*
 * Abstract holder for five views of one layout: a circular image, a container, a divider and two
 * text views. Each view sits in a public final field that the protected constructor sets once,
 * after a concrete subclass has found the views.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.android.library.YLCircleImageView;

public abstract class AvatarBinding extends ViewDataBinding {
  public final YLCircleImageView avatarImage;

  public final RelativeLayout avatarContainer;

  public final View divider;

  public final TextView nameText;

  public final TextView infoText;

  protected AvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YLCircleImageView avatarImage, RelativeLayout avatarContainer, View divider,
      TextView nameText, TextView infoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.avatarContainer = avatarContainer;
    this.divider = divider;
    this.nameText = nameText;
    this.infoText = infoText;
  }
}
