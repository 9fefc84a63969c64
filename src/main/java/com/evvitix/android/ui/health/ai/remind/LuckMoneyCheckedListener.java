package com.evvitix.android.ui.health.ai.remind;

import android.widget.CompoundButton;

import com.evvitix.android.utils.AppDataCache;

final class LuckMoneyCheckedListener implements CompoundButton.OnCheckedChangeListener
{
  final LuckMoneyActivity activity;
  
  LuckMoneyCheckedListener(LuckMoneyActivity paramLuckMoneyActivity)
  {
    activity = paramLuckMoneyActivity;
  }
  
  @Override
  public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    String str;
    // The setting is stored as the string "1" or "0", not as a boolean.
    if (paramBoolean) {
      str = "1";
    } else {
      str = "0";
    }
    AppDataCache.saveLuckyMoneyRemind(activity, str);
  }
}
