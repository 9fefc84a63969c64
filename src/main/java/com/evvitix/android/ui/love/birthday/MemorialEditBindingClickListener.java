/*
 * Debounced click handler that the edit activity's view binding attaches to a view; every click
 * passing ButterKnife's debounce is forwarded to MemorialBitrhdayEditActivity.onClick with the
 * clicked view.
 */
package com.evvitix.android.ui.love.birthday;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MemorialEditBindingClickListener extends DebouncingOnClickListener {
  final MemorialBitrhdayEditActivity_ViewBinding binding;

  final MemorialBitrhdayEditActivity activity;

  MemorialEditBindingClickListener(MemorialBitrhdayEditActivity_ViewBinding binding,
      MemorialBitrhdayEditActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
