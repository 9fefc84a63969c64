/*
 * Holds two final TextViews and provides factories that inflate the dialog_smell_fun layout into a
 * binding of this type.
 */
package com.evvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evvitix.android.R;

public abstract class AbstractTextPairItemBinding
  extends ViewDataBinding
{
  public final TextView subtitleText;
  public final TextView titleText;
  
  protected AbstractTextPairItemBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, TextView subtitleText)
  {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
  
  /**
   * Uses DataBindingUtil's default component; parent and attachToParent follow LayoutInflater
   * rules, so a parent passed with false only supplies layout params.
   */
  public static AbstractTextPairItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static AbstractTextPairItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent)
  {
    // The cast requires the binding class registered for dialog_smell_fun to extend this one; with
    // attachToParent true, the inflated root is added to parent at once.
    return (AbstractTextPairItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_smell_fun, parent, attachToParent, bindingComponent);
  }
}
