/*
 * Captures the generic type List<HeartWordBean> for Gson, which HeartwordLoadRunnable uses to
 * parse cached heart-word JSON into a typed list.
 */
package com.evvitix.android.ui.love.heartwrod;

import com.google.gson.reflect.TypeToken;
import com.evvitix.android.model.HeartWordBean;

import java.util.List;

class HeartwordDraftListTypeToken extends TypeToken<List<HeartWordBean>> {
   final HeartwordLoadRunnable loader;

   HeartwordDraftListTypeToken(HeartwordLoadRunnable loader) {
      this.loader = loader;
   }
}
