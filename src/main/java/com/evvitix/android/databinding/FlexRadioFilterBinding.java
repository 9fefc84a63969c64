/*
 * Holds direct references to the seven views of a filter layout: two TextViews, four RadioButtons
 * and the app's FlexRadioGroup. A concrete subclass passes them in, and callers use these fields
 * instead of id lookups.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvitix.android.widget.FlexRadioGroup;

public abstract class FlexRadioFilterBinding extends ViewDataBinding {
  public final TextView labelOne;

  public final RadioButton optionOne;

  public final RadioButton optionTwo;

  public final RadioButton optionThree;

  public final RadioButton optionFour;

  public final FlexRadioGroup optionGroup;

  public final TextView footerText;

  /**
   * Each argument is stored as given. The four RadioButton parameters share one type, so a
   * subclass that passes them in the wrong order still compiles but fills optionOne to optionFour
   * with the wrong buttons.
   */
  protected FlexRadioFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelOne, RadioButton optionOne, RadioButton optionTwo, RadioButton optionThree,
      RadioButton optionFour, FlexRadioGroup optionGroup, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelOne = labelOne;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionThree = optionThree;
    this.optionFour = optionFour;
    this.optionGroup = optionGroup;
    this.footerText = footerText;
  }
}
