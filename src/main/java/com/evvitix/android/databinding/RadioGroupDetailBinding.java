/*
 * Holds direct references to nine views of one layout: five TextViews, three RadioButtons and a
 * RadioGroup. A concrete subclass resolves them and passes them in, and callers use the fields
 * instead of id lookups.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RadioGroupDetailBinding extends ViewDataBinding {
  public final TextView labelOne;

  public final TextView labelTwo;

  public final TextView valueOne;

  public final TextView valueTwo;

  public final RadioButton optionOne;

  public final RadioGroup optionGroup;

  public final RadioButton optionTwo;

  public final RadioButton optionThree;

  public final TextView footerText;

  /**
   * The parameter order interleaves the group between the buttons: optionOne, then optionGroup,
   * then optionTwo and optionThree. A subclass must follow this exact order, because same-typed
   * arguments swap without a compile error.
   */
  protected RadioGroupDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelOne, TextView labelTwo, TextView valueOne, TextView valueTwo,
      RadioButton optionOne, RadioGroup optionGroup, RadioButton optionTwo,
      RadioButton optionThree, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.optionOne = optionOne;
    this.optionGroup = optionGroup;
    this.optionTwo = optionTwo;
    this.optionThree = optionThree;
    this.footerText = footerText;
  }
}
