/*
 * Shared no-op callback for the Huawei HMS connect call made at startup; the connect result is
 * ignored.
 */
package com.evvitix.android.ui.startup;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;

final class HuaweiConnectHandler implements ConnectHandler {
    public static final HuaweiConnectHandler INSTANCE;

    static {
        INSTANCE = new HuaweiConnectHandler();
    }

    @Override
    public final void onConnect(int result) {
    }
}
