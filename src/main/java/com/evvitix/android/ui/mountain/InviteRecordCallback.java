package com.evvitix.android.ui.mountain;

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
    public void onSuccess(Object obj) {
        super.onSuccess(obj);
        this.activity.showToastRes(2131755635);
        this.activity.isPending = false;
        this.activity.refreshInviteRecords();
    }

    @Override
    public void onFailure(k.b_2<BaseBean<Object>> call, Throwable th) {
        f.c.b.d_2.b(call, "call");
        f.c.b.d_2.b(th, "t");
        super.onFailure(call, th);
        this.activity.showToastRes(2131755632);
    }
}
