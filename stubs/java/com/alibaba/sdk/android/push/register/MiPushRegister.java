// Stand-in for Aliyun mobile push (com.alibaba.sdk.android.push, not served): a plain stand-in; a local device id, messages arrive as broadcasts.
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class MiPushRegister {
    /**
     * Does nothing; the SDK registers that vendor's push channel here.
     */
    public static void register(Context context, String appId, String appKey) {
    }
}
