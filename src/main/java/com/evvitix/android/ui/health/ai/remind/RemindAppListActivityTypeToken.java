/*
 * Subclassing TypeToken keeps the generic type List<UserAppRmd> at runtime, so Gson can parse JSON
 * into that list type.
 */
package com.evvitix.android.ui.health.ai.remind;

import com.google.gson.reflect.TypeToken;
import com.evvitix.android.model.UserAppRmd;

import java.util.List;

class RemindAppListActivityTypeToken extends TypeToken<List<UserAppRmd>> {
   
   final RemindAppListActivity activity;
   
   RemindAppListActivityTypeToken(RemindAppListActivity activity) {
      this.activity = activity;
   }
}
