/*
 * Wires the dialog's dismiss wrapper view to OperationWindow.onClick and undoes that on unbind.
 * findRequiredView throws if the layout lacks that id.
 */
package com.evvitix.android.widget.custom;

import android.view.View;

import butterknife.Unbinder;

import com.evvitix.android.R;

public class OperationWindow_ViewBinding implements Unbinder {
  private OperationWindow target;

  private View dismissWrapper;

  public OperationWindow_ViewBinding(OperationWindow target, View source) {
    this.target = target;

    View view;
    view = butterknife.internal.Utils.findRequiredView(source, R.id.memorial_dismiss_wrapper, "method 'onClick'");
    dismissWrapper = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Calling unbind a second time throws. Clearing the listener drops the reference that the
   * anonymous listener holds to the target.
   */
  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    dismissWrapper.setOnClickListener(null);
    dismissWrapper = null;
  }
}
