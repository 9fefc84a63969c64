// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit, not served): the chat views and helpers the app calls, on the IM stand-in.
package com.tencent.qcloud.tim.uikit.bean;

/** JSON envelope of the app's custom messages: a type code and the JSON of its bean. */
public class CustomMessageData {
    private int type;
    private String msgInfo;

    public CustomMessageData() {
    }

    public CustomMessageData(int type, String msgInfo) {
        this.type = type;
        this.msgInfo = msgInfo;
    }

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getMsgInfo() { return msgInfo; }
    public void setMsgInfo(String msgInfo) { this.msgInfo = msgInfo; }
}
