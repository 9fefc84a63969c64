/*
 * Holds the List of UserVip type for Gson, so JSON can be parsed into a typed list despite type
 * erasure.
 */
package com.evvitix.android.ui.health.ai.remind;

import com.google.gson.reflect.TypeToken;
import com.evvitix.android.model.UserVip;

import java.util.List;

class UserVipListTypeToken extends TypeToken<List<UserVip>>
{
  final RemindOnCallActivity activity;
  
  UserVipListTypeToken(RemindOnCallActivity activity)
  {
    super();
    this.activity = activity;
  }
}
