/*
 * Abstract binding base that stores five views: two layouts, an edit text, an image view and a
 * text view. Each is assigned once from the protected constructor after the component, root and
 * field count go to ViewDataBinding. SearchBarItemBinding fills them in this package.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SearchBarBinding2 extends ViewDataBinding {
  @NonNull
  public final RelativeLayout sectionLayout;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final LinearLayout containerLayout;

  /**
   * Subclasses must pass views in this order; the parameters differ in type, so a wrong order
   * usually fails to compile, except for a swap between views of the same type.
   */
  protected SearchBarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout sectionLayout, EditText inputField, ImageView iconView, TextView labelText,
      LinearLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sectionLayout = sectionLayout;
    this.inputField = inputField;
    this.iconView = iconView;
    this.labelText = labelText;
    this.containerLayout = containerLayout;
  }
}
