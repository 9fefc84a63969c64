// Stand-in for the Tencent IM SDK (com.tencent.imsdk, native + remote service): keeps conversations in memory.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private final List<TIMElem> elements = new ArrayList<>();
    String sender = "";
    String peer = "";
    long timestamp;
    boolean read;

    public int addElement(TIMElem elem) {
        elements.add(elem);
        return 0;
    }

    /** The element at i, or null past the end (the SDK answers null there too). */
    public TIMElem getElement(int i) {
        return i >= 0 && i < elements.size() ? elements.get(i) : null;
    }

    public long getElementCount() {
        return elements.size();
    }

    public String getSender() {
        return sender;
    }

    public boolean isSelf() {
        return sender.equals(TIMManager.getInstance().getLoginUser());
    }

    public long timestamp() {
        return timestamp;
    }

    public boolean isRead() {
        return read || isSelf();
    }

    public TIMConversation getConversation() {
        return TIMManager.getInstance().getConversation(TIMConversationType.C2C, isSelf() ? peer : sender);
    }
}
