/*
 * Holds final references to the views of a form: a radio group with three buttons and five text
 * views. A subclass constructor assigns them once, after the base class records the root view and
 * the local field count. Subclasses must pass the views in the constructor's parameter order,
 * which differs from the order in which the fields are declared.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RadioFormBinding extends ViewDataBinding {
public final RadioButton firstRadio;
public final RadioGroup radioGroup;
public final RadioButton secondRadio;
public final RadioButton thirdRadio;
protected RadioFormBinding(Object _bindingComponent, View _root, int _localFieldCount
, TextView titleText, TextView subtitleText, TextView labelText, TextView valueText
, RadioButton firstRadio, RadioGroup radioGroup, RadioButton secondRadio
, RadioButton thirdRadio, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.firstRadio = firstRadio;
    this.radioGroup = radioGroup;
    this.secondRadio = secondRadio;
    this.thirdRadio = thirdRadio;
    this.footerText = footerText;
}
public final TextView footerText;
public final TextView labelText;
public final TextView subtitleText;
public final TextView titleText;
public final TextView valueText;
}
