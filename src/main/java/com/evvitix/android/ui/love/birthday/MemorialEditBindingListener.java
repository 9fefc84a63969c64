/*
 * Another debounced handler from the edit activity's view binding, with the same behavior as
 * MemorialEditBindingClickListener: accepted clicks go to MemorialBitrhdayEditActivity.onClick
 * with the clicked view.
 */
package com.evvitix.android.ui.love.birthday;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MemorialEditBindingListener extends DebouncingOnClickListener {
  final MemorialBitrhdayEditActivity_ViewBinding binding;

  final MemorialBitrhdayEditActivity activity;

  MemorialEditBindingListener(MemorialBitrhdayEditActivity_ViewBinding binding,
      MemorialBitrhdayEditActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
