/*
 * Click handler on the mission screen that starts ExchangeActivity, using the mission activity as
 * the context.
 */
package com.evvitix.android.ui.mountain;

import android.view.View;

final class MissionClickListener implements View.OnClickListener {
  final MissionActivity activity;

  MissionClickListener(MissionActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View it) {
    ExchangeActivity.Companion.start(this.activity);
  }
}
