/*
 * Debounced listener that the share binding attaches to the button with id
 * membirthshare_btn_twitter; each click the base class lets through is handed, with its view, to
 * the share activity's onClick.
 */
package com.evvitix.android.ui.love.birthday;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MemorialBirthdayShareClickFourth extends DebouncingOnClickListener {

  final MemorialBirthdayShareActivity_ViewBinding binding;
  final MemorialBirthdayShareActivity activity;

  MemorialBirthdayShareClickFourth(MemorialBirthdayShareActivity_ViewBinding viewActions, MemorialBirthdayShareActivity actionsActivity) {
    this.binding = viewActions;
    this.activity = actionsActivity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
