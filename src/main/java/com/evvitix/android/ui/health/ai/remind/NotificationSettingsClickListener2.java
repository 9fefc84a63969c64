/*
 * Sends the user from the lucky money screen to the system notification listener settings when
 * button_2 of a dialog is pressed; clicks on other buttons do nothing.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.content.Intent;
import android.view.View;

final class NotificationSettingsClickListener2
  implements View.OnClickListener
{
  final LuckMoneyActivity activity;
  
  NotificationSettingsClickListener2(LuckMoneyActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    if (view.getId() == com.evvitix.android.R.id.button_2)
    {
      Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
      activity.startActivity(intent);
    }
  }
}
