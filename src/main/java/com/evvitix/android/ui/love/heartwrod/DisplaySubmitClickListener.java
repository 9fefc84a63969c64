/*
 * Starts a submit from the display screen when the view with id left_img is clicked: with a cached
 * OSS URL present it shows a wait message and requests Ali credentials through HttpUtils.execute3,
 * passing the activity as the third argument; otherwise it shows a failure toast.
 */
package com.evvitix.android.ui.love.heartwrod;

import android.text.TextUtils;
import android.view.View;

import com.evvitix.android.R;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.colors.HttpUtils;
import com.evvitix.android.utils.colors.TaskType;

class DisplaySubmitClickListener implements View.OnClickListener {
    final HeartwordDisplayActivity activity;

    DisplaySubmitClickListener(HeartwordDisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_img) {
            String ossUrl = AppDataCache.getOssUrl(activity);
            // TextUtils.isEmpty treats null and an empty string alike, so both count as a missing
            // URL.
            if (!TextUtils.isEmpty(ossUrl)) {
                activity.progressDialog.showMessageById(R.string.wait_a_moment);
                HttpUtils.execute3(TaskType.TASK_TYPE_RequestAliCredentials, new CommonParams(), activity);
            } else {
                activity.showToastRes(R.string.common_failed);
            }
        }
    }
}
