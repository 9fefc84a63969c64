// Stand-in for Huawei HMSAgent push (com.huawei.android.hms.agent, not served): a plain stand-in, no HMS here.
package com.huawei.android.hms.agent.common.handler;

public interface ConnectHandler {
    void onConnect(int rst);
}
