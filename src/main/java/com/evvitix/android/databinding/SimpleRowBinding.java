/*
 * Holds final references to a row's root LinearLayout and its title text view, set once by a
 * subclass constructor after the base class receives the root and the local field count.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleRowBinding extends ViewDataBinding {
public final LinearLayout rootLayout;
public final TextView titleText;
protected SimpleRowBinding(Object _bindingComponent, View _root, int _localFieldCount
, LinearLayout rootLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
}
}
