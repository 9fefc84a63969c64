package com.evvitix.android.ui.health.ai.counter;

import android.view.View;

import com.evvitix.android.R;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.model.UploadCountBean;

/**
 * Sends the removal request for the current record when tec_detail_sub is tapped; taps on any
 * other view do nothing. The UploadCountBean carries only the record id, and the request goes out
 * under the user's evvitixId. DeleteCallback handles the reply.
 */
class SubmitClickListener implements View.OnClickListener {
    final TecDetailActivity activity;

    SubmitClickListener(TecDetailActivity tecDetailActivity) {
        this.activity = tecDetailActivity;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tec_detail_sub) {
            UploadCountBean uploadCountBean = new UploadCountBean();
            uploadCountBean.setId(activity.noFeelBean.getId());
            // operation 3 removes the record
            ApiRequests.service.operateCount(activity.userInfo.evvitixId, 3, uploadCountBean).enqueue(new DeleteCallback(this));
        }
    }
}
