/*
 * Handles a reward-claim request from InviteRecordActivity. On success it shows the claimed toast,
 * clears the activity's pending flag and reloads the invite records so the list shows the claim.
 * On a transport failure it shows a failure toast.
 */
package com.evvitix.android.ui.mountain;

import com.evvitix.android.R;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.BaseBean;

/**
 * 邀请记录页面请求回调
 */
public final class InviteRecordCallback extends BaseCallback<Object> {
    final InviteRecordActivity activity;

    InviteRecordCallback(InviteRecordActivity inviteRecordActivity) {
        this.activity = inviteRecordActivity;
    }

    @Override
    public void onSuccess(Object data) {
        super.onSuccess(data);
        this.activity.showToastRes(R.string.draw_reward_claimed);
        InviteRecordActivity.setPending(this.activity, false);
        InviteRecordActivity.callLoadInviteRecords(this.activity);
    }

    @Override
    public void onFailure(retrofit2.Call<BaseBean<Object>> call, Throwable th) {
        // Both arguments must be non-null; the Kotlin checks throw before the base handling or the
        // toast run.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(call, "call");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(th, "t");
        super.onFailure(call, th);
        this.activity.showToastRes(R.string.draw_failed);
    }
}
