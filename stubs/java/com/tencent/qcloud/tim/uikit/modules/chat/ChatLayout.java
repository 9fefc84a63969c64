// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit, not served): the chat views and helpers the app calls, on the IM stand-in.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatLayoutUI;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A one-to-one chat: shows the conversation's messages and sends what is typed. */
public class ChatLayout extends ChatLayoutUI implements TIMMessageListener {
    private ChatInfo chatInfo;
    private TIMConversation conversation;

    public ChatLayout(Context context) {
        super(context);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initDefault() {
        inputLayout.setOnSendListener(new com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayoutUI.OnSendListener() {
            @Override
            public void onSend(String text) {
                sendMessage(MessageInfoUtil.buildTextMessage(text));
            }
        });
        TIMManager.getInstance().addMessageListener(this);
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public void setChatInfo(ChatInfo info) {
        chatInfo = info;
        titleBar.setText(info.getChatName());
        conversation = TIMManager.getInstance().getConversation(info.getType(), info.getId());
        loadMessages();
    }

    public void sendMessage(MessageInfo info) {
        if (conversation == null) return;
        conversation.sendMessage(info.getTIMMessage(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage("sendMessage fail:" + code + "=" + desc);
            }

            @Override
            public void onSuccess(TIMMessage message) {
                loadMessages();
            }
        });
    }

    public void loadMessages() {
        if (conversation == null) return;
        conversation.getMessage(Integer.MAX_VALUE, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMMessage> messages) {
                List<MessageInfo> infos = new ArrayList<>();
                for (TIMMessage m : messages) {
                    MessageInfo info = MessageInfoUtil.TIMMessage2MessageInfo(m, false);
                    if (info != null) infos.add(info);
                }
                Collections.reverse(infos);
                messageLayout.setMessages(infos);
            }
        });
        conversation.setReadMessage(null, null);
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        loadMessages();
        return false;
    }

    public void exitChat() {
        TIMManager.getInstance().removeMessageListener(this);
        conversation = null;
    }
}
