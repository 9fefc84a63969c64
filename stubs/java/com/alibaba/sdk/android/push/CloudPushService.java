// Stand-in for Aliyun mobile push (com.alibaba.sdk.android.push, not served): a plain stand-in; a local device id, messages arrive as broadcasts.
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {
    void register(Context context, CommonCallback callback);

    String getDeviceId();

    void bindAccount(String account, CommonCallback callback);

    void unbindAccount(CommonCallback callback);

    String getAccount();
}
