/*
 * Fills the mission list on the mission screen from the server reply, through the activity's
 * adapter.
 */
package com.evvitix.android.ui.mountain;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.MissionBean;

import java.util.List;

public final class MissionListCallback extends BaseCallback {
   final MissionActivity activity;

   MissionListCallback(MissionActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onSuccess(Object data) {
      // Unchecked cast: a reply that is not a List throws ClassCastException.
      this.showMissions((List) data);
   }

   public void showMissions(List<? extends MissionBean> missions) {
      super.onSuccess(missions);
      // A null or empty list leaves the adapter's current items in place.
      if (missions != null && !missions.isEmpty()) {
         MissionActivity.getAdapter(this.activity).setItems(missions);
      }
   }

   @Override
   public void onFailure(retrofit2.Call call, Throwable t) {
      super.onFailure(call, t);
   }
}
