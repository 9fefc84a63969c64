// Stand-in for Xiaomi push (com.xiaomi.mipush.sdk, not served): a plain stand-in, results arrive as broadcasts.
package com.xiaomi.mipush.sdk;

public class MiPushClient {
    public static final String COMMAND_REGISTER = "register";
}
