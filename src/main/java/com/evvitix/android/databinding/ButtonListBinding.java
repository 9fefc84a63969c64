/*
 * Abstract holder for a root layout, a list view and a confirm button of one layout, each kept in
 * a public final field that the protected constructor assigns once.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonListBinding extends ViewDataBinding {
  public final RelativeLayout rootLayout;

  public final ListView listView;

  public final Button confirmButton;

  protected ButtonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, ListView listView, Button confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.listView = listView;
    this.confirmButton = confirmButton;
  }
}
