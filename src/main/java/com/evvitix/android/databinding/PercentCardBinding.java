/*
 * Holds direct references to the views of a card layout: three icons, a caption text and the
 * percent-based container, all passed in once by a subclass constructor. The fields are final, so
 * the set of views is fixed for the life of the binding.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

public abstract class PercentCardBinding extends ViewDataBinding {
public final ImageView iconLeft;
protected PercentCardBinding(Object _bindingComponent, View _root, int _localFieldCount
, ImageView iconLeft, PercentRelativeLayout cardLayout, ImageView iconTop
, ImageView iconRight, TextView captionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconLeft = iconLeft;
    this.cardLayout = cardLayout;
    this.iconTop = iconTop;
    this.iconRight = iconRight;
    this.captionText = captionText;
}
public final PercentRelativeLayout cardLayout;
public final ImageView iconRight;
public final ImageView iconTop;
public final TextView captionText;
}
