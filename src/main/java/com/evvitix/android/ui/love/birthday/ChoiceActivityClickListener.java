/*
 * Debounced click handler whose doClick passes each click that the base class lets through, with
 * its view, to the friend birthday choice activity's onClick.
 */
package com.evvitix.android.ui.love.birthday;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChoiceActivityClickListener extends DebouncingOnClickListener {
  final FriendBirthdayChoiceActivity_ViewBinding binding;
  final FriendBirthdayChoiceActivity activity;

  ChoiceActivityClickListener(FriendBirthdayChoiceActivity_ViewBinding viewActions, FriendBirthdayChoiceActivity actionsActivity) {
    this.binding = viewActions;
    this.activity = actionsActivity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
