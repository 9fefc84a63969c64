package com.evvitix.android.ui.love.birthday;

import android.view.View;

/**
 * Plain listener with no debounce, so rapid taps can save more than once (the
 * activity's onClick for the dialog's submit button).
 */
class MemorialEditClickListener implements View.OnClickListener {
  final MemorialBitrhdayEditActivity activity;

  MemorialEditClickListener(MemorialBitrhdayEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    this.activity.onClick(v);
  }
}
