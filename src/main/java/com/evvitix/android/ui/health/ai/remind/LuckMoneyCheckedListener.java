/*
 * Saves the lucky money reminder switch to the app data cache each time it changes, storing "1"
 * when checked and "0" when unchecked.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.widget.CompoundButton;

import com.evvitix.android.utils.AppDataCache;

final class LuckMoneyCheckedListener implements CompoundButton.OnCheckedChangeListener
{
  final LuckMoneyActivity activity;
  
  LuckMoneyCheckedListener(LuckMoneyActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
  {
    String value;
    if (isChecked) {
      value = "1";
    } else {
      value = "0";
    }
    AppDataCache.saveLuckyMoneyRemind(activity, value);
  }
}
