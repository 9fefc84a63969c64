/*
 * Handles the server reply to an SOS link request from RemindSOSPositionActivity. On success the
 * reply's string form is logged as the link and sent as an SOS message through TimMessageSender
 * with the activity's context. A long toast confirms it, and EVENT_TYPE_SEND_SUCCEED_TRIGGER is
 * posted on the EventBus. On failure the error message appears in a long toast.
 */
package com.evvitix.android.ui.health.ai.remind;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.EventType;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.utils.TimMessageSender;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Call;

import timberlykid.app.R;

class RemindSosPositionLinkCallback extends BaseCallback<Object> {
    final RemindSOSPositionActivity activity;

    RemindSosPositionLinkCallback(RemindSOSPositionActivity remindSOSPositionActivity) {
        this.activity = remindSOSPositionActivity;
    }

    @Override
    public void onSuccess(Object object) {
        super.onSuccess(object);
        // The reply body must be non-null on success, since toString() is called on it directly.
        String linkUrl = object.toString();
        LogUtils.d("Sos-linkUrl==" + linkUrl);
        TimMessageSender.sendSos(((BaseActivity) activity).context, linkUrl);
        activity.showLongToastRes(R.string.sending_success);
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_SEND_SUCCEED_TRIGGER, null));
    }

    @Override
    public void onFailure(Call<BaseBean<Object>> call, Throwable t) {
        super.onFailure(call, t);
        activity.showLongToast(t.getMessage());
    }
}
