// Stand-in for Meizu push (com.meizu.cloud.pushsdk; the served 3.3 SDK lacks handler.MzPushMessage): a plain stand-in, results arrive as broadcasts.
package com.meizu.cloud.pushsdk.platform.message;

public class SubAliasStatus {
    private String code = "200";

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
}
