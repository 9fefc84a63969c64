/*
 * Holds the List of UserAppRmd type for Gson, so JSON can be parsed into a typed list despite type
 * erasure.
 */
package com.evvitix.android.ui.health.ai.remind;

import com.google.gson.reflect.TypeToken;
import com.evvitix.android.model.UserAppRmd;

import java.util.List;

class UserAppRmdListTypeToken extends TypeToken<List<UserAppRmd>>
{
  final RemindAddAppActivity activity;
  
  UserAppRmdListTypeToken(RemindAddAppActivity activity)
  {
    super();
    this.activity = activity;
  }
}
