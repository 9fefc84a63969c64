/*
 * Handles the accept, call and reject buttons on a lover-bind notice in the host fragment. Accept
 * and reject both call respondRequest with the user's evvitix id, the lover's id parsed as an int,
 * and 1 or 2. Each case picks its own callback, and one shared enqueue at the end sends the
 * request. Call only fills the alert dialog and sends nothing.
 */
package com.evvitix.android.ui.notice;

import android.view.View;

import com.tencent.qcloud.tim.uikit.R;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.widget.custom.ConfirmDialog;
import retrofit2.Call;

final class ItemClickListener implements View.OnClickListener {

    final AllNoticeFragment host;

    ItemClickListener(AllNoticeFragment allNoticeFragment) {
        this.host = allNoticeFragment;
    }

    @Override
    public final void onClick(View view) {
        Call respondRequest;
        BaseCallback<Object> confirmBindCallback;
        switch (view.getId()) {
            case com.evvitix.android.R.id.tvAccept:
                // The lover evvitix id must be a numeric string, because Integer.parseInt throws on
                // null or non-digits. The last argument 1 means accept.
                respondRequest = ApiRequests.instance.respondRequest(AllNoticeFragment.getUserInfo(this.host).evvitixId, Integer.parseInt(AllNoticeFragment.getLoverEvvitixId(this.host)), 1);
                confirmBindCallback = new ConfirmBindCallback(this);
                break;
            // Fills the alert dialog with the lover's phone id in its prompt plus the cancel and
            // sure labels. The dialog's own listener handles what happens next.
            case com.evvitix.android.R.id.tvCall: {
                ConfirmDialog alertWindow = AllNoticeFragment.getAlertWindow(this.host);
                AllNoticeFragment fragment = this.host;
                alertWindow.setAllTexts("", fragment.getString(com.evvitix.android.R.string.whether_call_wenwenid, new Object[]{AllNoticeFragment.getLoverPhoneId(fragment)}), this.host.getString(R.string.cancel), this.host.getString(com.evvitix.android.R.string.ttest_sure));
                return;
            }
            case com.evvitix.android.R.id.tvReject:
                // 2 means reject. OperationCallback then marks the notice and its row as read
                // instead of reloading lovers.
                respondRequest = ApiRequests.instance.respondRequest(AllNoticeFragment.getUserInfo(this.host).evvitixId, Integer.parseInt(AllNoticeFragment.getLoverEvvitixId(this.host)), 2);
                confirmBindCallback = new OperationCallback(this);
                break;
            default:
                return;
        }
        // Only the accept and reject cases reach here. The call case and unknown view ids have
        // already returned.
        respondRequest.enqueue(confirmBindCallback);
    }
}
