/*
 * Gson type token capturing List<HeartWordBean>, so a JSON array can be parsed into typed beans
 * despite generic erasure.
 */
package com.evvitix.android.ui.love.heartwrod;

import com.google.gson.reflect.TypeToken;
import com.evvitix.android.model.HeartWordBean;

import java.util.List;

class HeartwordListTypeToken extends TypeToken<List<HeartWordBean>> {
   final HeartwordActivity activity;

   HeartwordListTypeToken(HeartwordActivity activity) {
      this.activity = activity;
   }
}
