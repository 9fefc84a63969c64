/*
 * Takes the invite record list from a successful response, loads it into the activity's adapter
 * and sets the activity's pending flag from the records' states. Failures get only the base
 * handling.
 */
package com.evvitix.android.ui.mountain;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.InviteRecordBean;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;

import java.util.List;

public final class InviteRecordCallback2 extends BaseCallback {
    final InviteRecordActivity inviteRecordActivity;

    InviteRecordCallback2(InviteRecordActivity activity) {
        this.inviteRecordActivity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        // The payload is cast to a raw list here, before any null or empty check.
        handleRecords((List) data);
    }

    public void handleRecords(List<? extends InviteRecordBean> data) {
        super.onSuccess(data);
        // A null or empty list leaves the adapter contents and the pending flag as they were.
        if (data != null && !data.isEmpty()) {
            InviteRecordActivity.getAdapter(this.inviteRecordActivity).setItems(data);
            // The flag ends true if any record has state 0 and false otherwise. For example,
            // states [1, 0, 2] set false, then true, and return before the third record.
            for(InviteRecordBean it : data) {
                if (it.getState() == 0) {
                    InviteRecordActivity.setPending(this.inviteRecordActivity, true);
                    return;
                }
                InviteRecordActivity.setPending(this.inviteRecordActivity, false);
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(t, "t");
        super.onFailure(call, t);
    }
}
