// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit, not served): the chat views and helpers the app calls, on the IM stand-in.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMMessage;

public class MessageInfo {
    public static final int MSG_TYPE_TEXT = 0;
    public static final int MSG_TYPE_IMAGE = 32;
    public static final int MSG_TYPE_AUDIO = 48;
    public static final int MSG_TYPE_VIDEO = 64;
    public static final int MSG_TYPE_FILE = 80;
    public static final int MSG_TYPE_LOCATION = 96;
    public static final int MSG_TYPE_CUSTOM_FACE = 112;
    public static final int MSG_TYPE_CUSTOM = 128;

    private TIMMessage timMessage;
    private int msgType;
    private Object extra;
    private boolean self;
    private String fromUser;
    private long msgTime;

    public TIMMessage getTIMMessage() { return timMessage; }
    public void setTIMMessage(TIMMessage m) { timMessage = m; }
    public int getMsgType() { return msgType; }
    public void setMsgType(int t) { msgType = t; }
    /** The text of a text message; the type code of a custom message. */
    public Object getExtra() { return extra; }
    public void setExtra(Object e) { extra = e; }
    public boolean isSelf() { return self; }
    public void setSelf(boolean s) { self = s; }
    public String getFromUser() { return fromUser; }
    public void setFromUser(String u) { fromUser = u; }
    public long getMsgTime() { return msgTime; }
    public void setMsgTime(long t) { msgTime = t; }
}
