/*
 * Gson type token capturing List<MemorialModel>, so JSON arrays can be parsed into memorial model
 * lists despite generic type erasure.
 */
package com.evvitix.android.ui.love.birthday;

import com.google.gson.reflect.TypeToken;
import com.evvitix.android.model.MemorialModel;

import java.util.List;

class MemorialListTypeToken extends TypeToken<List<MemorialModel>> {
  final MemorialBirthdayActivity activity;

  MemorialListTypeToken(MemorialBirthdayActivity activity) {
    this.activity = activity;
  }
}
