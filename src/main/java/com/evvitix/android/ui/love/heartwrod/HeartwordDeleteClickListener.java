/*
 * On a click of the view with id left_img, deletes the saved draft whose hwId matches the heart
 * word on the home view, then refreshes the activity's list with -1; other views are ignored.
 */
package com.evvitix.android.ui.love.heartwrod;

import android.view.View;

import com.evvitix.android.R;
import com.evvitix.android.utils.AppDataCache;

class HeartwordDeleteClickListener implements View.OnClickListener {
    final HeartwordActivity activity;

    HeartwordDeleteClickListener(HeartwordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_img) {
            long hwId = activity.homeView.getHeartwrodItem().getHwId();
            AppDataCache.removeHeartWordDraft(activity, hwId);
            activity.refreshList(-1);
        }
    }
}
