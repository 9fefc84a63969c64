/*
 * Gson type token capturing List<HolidayModel>, so JSON arrays can be parsed into holiday model
 * lists despite generic type erasure.
 */
package com.evvitix.android.ui.love.birthday;

import com.google.gson.reflect.TypeToken;
import com.evvitix.android.model.HolidayModel;

import java.util.List;

class HolidayListTypeToken extends TypeToken<List<HolidayModel>> {
  final MemorialBirthdayActivity activity;

  HolidayListTypeToken(MemorialBirthdayActivity activity) {
    this.activity = activity;
  }
}
