/*
 * Handles the two actions of a displayed memorial card: close dismisses the activity's display
 * window, and edit dismisses it and then opens the edit screen for that memorial.
 */
package com.evvitix.android.ui.love.birthday;

import com.evvitix.android.model.MemorialModel;
import com.evvitix.android.ui.love.birthday.view.CardActionListener;
import com.evvitix.android.utils.ActivityNavigator;

/**
 * The card action listener.
 */
class MemorialCardActionListener implements CardActionListener {

  final MemorialBirthdayActivity activity;

  MemorialCardActionListener(MemorialBirthdayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClose() {
    activity.displayWindow.dismiss();
  }

  @Override
  public void onEdit(MemorialModel memorial) {
    activity.displayWindow.dismiss();
    // The memorial becomes the edit screen's serial parameter, which that screen requires when it
    // starts.
    ActivityNavigator.startActivityWithParams(activity, MemorialBitrhdayEditActivity.class, memorial, -1);
  }
}
