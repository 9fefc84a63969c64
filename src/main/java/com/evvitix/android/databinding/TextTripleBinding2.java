/*
 * Holds final references to three text views, set once by a subclass, and offers static inflate
 * methods for the dialog_challenge_apply layout. The three-argument inflate passes
 * DataBindingUtil's default component to the four-argument one. That method inflates under the
 * given parent, attaching only when attachToRoot is true, and casts the result to this type.
 */
package com.evvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evvitix.android.R;

public abstract class TextTripleBinding2 extends ViewDataBinding {
public final TextView firstText;
public final TextView secondText;
public final TextView thirdText;
protected TextTripleBinding2(Object _bindingComponent, View _root, int _localFieldCount
, TextView firstText, TextView secondText, TextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
}
public static TextTripleBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}
@Deprecated
public static TextTripleBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (TextTripleBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_challenge_apply, root, attachToRoot, component);
}
}
