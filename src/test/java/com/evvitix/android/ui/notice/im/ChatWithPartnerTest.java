package com.evvitix.android.ui.notice.im;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.evvitix.android.R;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.model.UserLovers;
import com.evvitix.android.utils.AppDataCache;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J33: a message typed in the partner chat reaches the partner's conversation. */
@RunWith(RobolectricTestRunner.class)
public class ChatWithPartnerTest {
    @Test
    public void typedMessageReachesThePartnersConversation() {
        Application app = RuntimeEnvironment.getApplication();
        AppDataCache.saveLoginInfo(app, "{\"userToken\":\"t\"}");
        UserLovers lovers = new UserLovers();
        lovers.loversUserInfo = new UserInfo();
        lovers.loversUserInfo.evvitixId = 20002;
        lovers.loversUserInfo.nick = "Partner";
        AppDataCache.saveLoversInfo(app, lovers);
        TIMManager.getInstance().login("10001P", "sig", null);

        TestChatActivity chat = Robolectric.buildActivity(TestChatActivity.class).setup().get();
        ChatLayout layout = chat.findViewById(R.id.chat_layout);
        layout.getInputLayout().getInputText().setText("hello partner");
        layout.getInputLayout().getSendButton().performClick();

        TIMManager.getInstance().login("20002P", "sig", null);
        TIMMessage last = TIMManager.getInstance().getConversation(TIMConversationType.C2C, "10001P").getLastMsg();
        assertEquals("10001P", last.getSender());
        assertEquals("hello partner", ((TIMTextElem) last.getElement(0)).getText());
        assertEquals(1, TIMManager.getInstance().getConversation(TIMConversationType.C2C, "10001P").getUnreadMessageNum());
    }
}
