// Stand-in for the Tencent IM SDK (com.tencent.imsdk, native + remote service): keeps conversations in memory.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/** One C2C conversation of the logged-in user: its messages live in TIMManager's store, shared by both sides. */
public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    List<TIMMessage> messages() {
        return TIMManager.getInstance().store(peer);
    }

    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callback) {
        TIMManager manager = TIMManager.getInstance();
        String self = manager.getLoginUser();
        if (self == null || self.isEmpty()) {
            if (callback != null) callback.onError(6014, "not logged in");
            return;
        }
        msg.sender = self;
        msg.peer = peer;
        msg.timestamp = System.currentTimeMillis() / 1000;
        manager.deliver(msg);
        if (callback != null) callback.onSuccess(msg);
    }

    /** The newest messages, newest first, as the SDK returns them. */
    public void getMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callback) {
        List<TIMMessage> all = messages();
        List<TIMMessage> out = new ArrayList<>();
        int end = lastMsg == null ? all.size() : all.indexOf(lastMsg);
        for (int i = end - 1; i >= 0 && out.size() < count; i--) out.add(all.get(i));
        callback.onSuccess(out);
    }

    public TIMMessage getLastMsg() {
        List<TIMMessage> all = messages();
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    public long getUnreadMessageNum() {
        long n = 0;
        for (TIMMessage m : messages()) if (!m.isRead()) n++;
        return n;
    }

    public void setReadMessage(TIMMessage msg, TIMCallBack callback) {
        // The msg argument is ignored, and every received message in the conversation is marked
        // read. In the IM SDK, null means all, while a given message marks only the messages up to
        // it.
        for (TIMMessage m : messages()) if (!m.isSelf()) m.read = true;
        if (callback != null) callback.onSuccess();
    }
}
