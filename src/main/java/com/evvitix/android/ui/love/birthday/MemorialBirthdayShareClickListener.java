/*
 * Debounced click handler created by the share activity's view binding; each click that passes
 * ButterKnife's debouncing is forwarded unchanged to MemorialBirthdayShareActivity.onClick.
 */
package com.evvitix.android.ui.love.birthday;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MemorialBirthdayShareClickListener extends DebouncingOnClickListener {
  final MemorialBirthdayShareActivity_ViewBinding binding;

  final MemorialBirthdayShareActivity activity;

  MemorialBirthdayShareClickListener(MemorialBirthdayShareActivity_ViewBinding binding,
      MemorialBirthdayShareActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
