// Stand-in for Meizu push (com.meizu.cloud.pushsdk; the served 3.3 SDK lacks handler.MzPushMessage): a plain stand-in, results arrive as broadcasts.
package com.meizu.cloud.pushsdk.platform.message;

public class RegisterStatus {
    private String pushId;

    public String getPushId() { return pushId; }
    public void setPushId(String pushId) { this.pushId = pushId; }
}
