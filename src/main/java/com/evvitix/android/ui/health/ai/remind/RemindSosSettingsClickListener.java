/*
 * Opens the system Settings screen when the auto-call button is tapped.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.evvitix.android.R;

class RemindSosSettingsClickListener implements View.OnClickListener {
   
   final RemindSOSActivity activity;
   
   RemindSosSettingsClickListener(RemindSOSActivity activity) {
      this.activity = activity;
   }
   
   @Override
   public void onClick(View view) {
      // Only btn_auto_call is handled; clicks from any other view do nothing.
      switch (view.getId()) {
         case R.id.btn_auto_call:
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
            break;
      }
   }
}
