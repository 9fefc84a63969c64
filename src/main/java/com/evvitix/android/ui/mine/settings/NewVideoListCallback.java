/*
 * Receives the tutorial video list from the server and hands it to the activity's adapter. The
 * base class handles the success first, and a null list leaves the shown list as it is.
 */
package com.evvitix.android.ui.mine.settings;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.NewVideoBean;

import java.util.List;

/**
 * Fills the tutorial list with the videos the server returned.
 */
final class NewVideoListCallback extends BaseCallback<List<NewVideoBean>> {
   final NewVideoListActivity activity;

   NewVideoListCallback(NewVideoListActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onSuccess(List<NewVideoBean> videos) {
      super.onSuccess(videos);
      if (videos != null) {
         NewVideoListActivity.getAdapter(activity).setData(videos);
      }
   }
}
