package com.evvitix.android.ui.health.ai.remind;

import android.content.Intent;
import android.view.View;

final class NotificationSettingsClickListener2
  implements View.OnClickListener
{
  final LuckMoneyActivity activity;
  
  NotificationSettingsClickListener2(LuckMoneyActivity paramLuckMoneyActivity)
  {
    activity = paramLuckMoneyActivity;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    // Only the view with this id opens the system notification-listener settings. Other clicks are
    // ignored.
    if (paramView.getId() == com.evvitix.android.R.id.button_2)
    {
      Intent localIntent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
      activity.startActivity(localIntent);
    }
  }
}
