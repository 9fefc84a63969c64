/*
 * Holds direct references to five views of one layout: two TextViews, two RadioButtons and the
 * RadioGroup around them. A concrete subclass resolves the views and passes them in.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RadioGroupBinding extends ViewDataBinding {
  public final TextView titleText;

  public final RadioButton optionOne;

  public final RadioButton optionTwo;

  public final RadioGroup optionGroup;

  public final TextView hintText;

  /**
   * Stored as given. optionOne and optionTwo share a type, so swapping them in a subclass compiles
   * and goes unnoticed.
   */
  protected RadioGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, RadioButton optionOne, RadioButton optionTwo, RadioGroup optionGroup,
      TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionGroup = optionGroup;
    this.hintText = hintText;
  }
}
