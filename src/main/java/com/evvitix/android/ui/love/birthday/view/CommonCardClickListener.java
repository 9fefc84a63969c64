/*
 * Debounced click handler that the CommonCardView binding puts on the card root; each accepted
 * click goes to CommonCardView.onClick, which dismisses the card.
 */
package com.evvitix.android.ui.love.birthday.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommonCardClickListener extends DebouncingOnClickListener {
  final CommonCardView_ViewBinding binding;

  final CommonCardView view;

  CommonCardClickListener(CommonCardView_ViewBinding binding, CommonCardView view) {
    this.binding = binding;
    this.view = view;
  }

  @Override
  public void doClick(View view) {
    this.view.onClick(view);
  }
}
