package com.evvitix.android.ui.startup;

import com.huawei.android.hms.agent.push.handler.GetTokenHandler;

/**
 * Shared no-op receiver; the token result is ignored.
 */
final class PushTokenHandler implements GetTokenHandler {
    public static final PushTokenHandler INSTANCE;

    static {
        INSTANCE = new PushTokenHandler();
    }

    @Override
    public final void onResult(int result) {
    }
}
