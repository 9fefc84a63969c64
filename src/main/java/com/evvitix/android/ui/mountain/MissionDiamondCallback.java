/*
 * Shows the diamond count returned by the server in the mission screen's caption. It also saves
 * the count through AppDataCache for later reads.
 */
package com.evvitix.android.ui.mountain;

import android.widget.TextView;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.utils.AppDataCache;

public final class MissionDiamondCallback extends BaseCallback<Object> {
   final MissionActivity activity;

   MissionDiamondCallback(MissionActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onSuccess(Object data) {
      super.onSuccess(data);
      // Only a String reply is shown and cached; other types leave the caption and cache
      // unchanged.
      if (data instanceof String) {
         TextView view = this.activity.binding.captionText;
         view.setText(data.toString());
         AppDataCache.saveDiamondNumber(this.activity.context, (String) data);
      }
   }

   @Override
   public void onFailure(retrofit2.Call<BaseBean<Object>> call, Throwable t) {
      super.onFailure(call, t);
   }
}
