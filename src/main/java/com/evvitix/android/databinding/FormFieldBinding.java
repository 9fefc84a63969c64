/*
 * Abstract view holder for a form-field layout. It keeps five final view references: a frame, two
 * text views, an edit text and a check box. A concrete binding supplies them once through the
 * protected constructor, after passing the binding component, root and observable-field count up
 * to ViewDataBinding; in this package that subclass is ScrollFormFieldBinding.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FormFieldBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final CheckBox checkBox;

  /**
   * The views arrive by position, so a subclass must pass them in exactly this parameter order;
   * passing two same-typed views in swapped order compiles but points each field at the other
   * view.
   */
  protected FormFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerLayout, TextView labelText, EditText inputField, TextView hintText,
      CheckBox checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.labelText = labelText;
    this.inputField = inputField;
    this.hintText = hintText;
    this.checkBox = checkBox;
  }
}
