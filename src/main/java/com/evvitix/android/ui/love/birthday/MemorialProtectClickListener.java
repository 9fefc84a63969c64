/*
 * Debounced click listener from the list screen's binding; it holds both objects and forwards each
 * click that passes debouncing, with its view, to the activity's onClick.
 */
package com.evvitix.android.ui.love.birthday;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MemorialProtectClickListener extends DebouncingOnClickListener {

  final MemorialBirthdayActivity_ViewBinding binding;
  final MemorialBirthdayActivity activity;

  MemorialProtectClickListener(MemorialBirthdayActivity_ViewBinding viewActions, MemorialBirthdayActivity actionsActivity) {
    this.binding = viewActions;
    this.activity = actionsActivity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }

}
