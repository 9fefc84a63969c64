/*
 * Runs the same check as the display screen's submit through HeartwordActivity's own helpers: a
 * left_img click with a non-empty cached OSS URL shows a wait dialog and sends the Ali credentials
 * request with the activity as third argument, while an empty or missing URL shows a failure
 * toast.
 */
package com.evvitix.android.ui.love.heartwrod;

import android.text.TextUtils;
import android.view.View;

import com.evvitix.android.R;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.colors.TaskType;

class HeartwordEditSubmitClickListener implements View.OnClickListener {

    final HeartwordActivity activity;

    HeartwordEditSubmitClickListener(HeartwordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_img) {
            String ossUrl = AppDataCache.getOssUrl(activity);
            if (!TextUtils.isEmpty(ossUrl)) {
                activity.showProgressDialog(R.string.wait_a_moment);
                activity.sendRequest(TaskType.TASK_TYPE_RequestAliCredentials, new CommonParams(), activity);
            } else {
                activity.showToastRes(R.string.common_failed);
            }
        }
    }
}
