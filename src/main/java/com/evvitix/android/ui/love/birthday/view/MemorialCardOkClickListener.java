/*
 * Debounced handler on the card's OK button; accepted clicks go to
 * MemorialBirthdayCardView.onClick, whose card_btn_ok case calls dismiss and so the listener's
 * onClose.
 */
package com.evvitix.android.ui.love.birthday.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MemorialCardOkClickListener extends DebouncingOnClickListener {
  final MemorialBirthdayCardView_ViewBinding binding;

  final MemorialBirthdayCardView view;

  MemorialCardOkClickListener(MemorialBirthdayCardView_ViewBinding binding,
      MemorialBirthdayCardView view) {
    this.binding = binding;
    this.view = view;
  }

  @Override
  public void doClick(View view) {
    this.view.onClick(view);
  }
}
