package com.evvitix.android.ui.love.birthday;

import android.view.View;

/**
 * Plain listener with no debounce, so rapid taps can call saveMemorialDay more than once.
 */
class MemorialEditClickListener implements View.OnClickListener {
  final MemorialBitrhdayEditActivity activity;

  MemorialEditClickListener(MemorialBitrhdayEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    this.activity.saveMemorialDay();
  }
}
