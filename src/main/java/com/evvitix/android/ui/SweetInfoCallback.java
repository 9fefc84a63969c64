/*
 * Handles the latest sweet-info response. It turns the command content into an IM message and
 * sends it in a one-to-one conversation. The received flag comes from isRespond. A null response
 * sends nothing.
 */
package com.evvitix.android.ui;

import com.blankj.utilcode.util.LogUtils;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.model.LastSweetInfoBean;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.AppUtils;

class SweetInfoCallback extends BaseCallback < LastSweetInfoBean > {
    SweetInfoCallback(SweetInfoTask sweetInfoTask) {
        owner = sweetInfoTask;
    }

    @Override
    public void onSuccess(LastSweetInfoBean lastSweetInfoBean) {
        super.onSuccess(lastSweetInfoBean);
        if (lastSweetInfoBean != null) {
            // isRespond true gives 1, false gives 0; this value is passed to buildSweetMessage.
            int isReceive = lastSweetInfoBean.isRespond() ? 1 : 0;
            // Expects getCommandInfo() to return a non-null object, since its content is read here
            // and again when the message is built.
            LogUtils.a("lastSweetInfoBean.getCommandInfo().getContent()=" + lastSweetInfoBean
                    .getCommandInfo().getContent());
            MessageInfo msg = MessageInfoUtil.buildSweetMessage(lastSweetInfoBean.getCommandInfo().getContent(), isReceive);
            // Target id is the lover's evvitixId passed through appendPSuffix. The activity is
            // reached through the owning task.
            String id = AppUtils.appendPSuffix(String.valueOf(AppDataCache.getUserLovers(((BaseActivity) owner
                    .activity).context).loversUserInfo.evvitixId));
            // Uses a C2C conversation, so the message goes to a single user and not to a group.
            TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, id);
            // The send result goes to SweetSendCallback.
            conversation.sendMessage(msg.getTIMMessage(), new SweetSendCallback(this));
        }
    }

    final SweetInfoTask owner;
}
