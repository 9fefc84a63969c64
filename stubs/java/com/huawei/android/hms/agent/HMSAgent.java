// Stand-in for Huawei HMSAgent push (com.huawei.android.hms.agent, not served): a plain stand-in, no HMS here.
package com.huawei.android.hms.agent;

import android.app.Activity;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;

public final class HMSAgent {
    /** HMS is not installed. */
    public static final int AGENT_RESULT_HMS_NOT_INSTALLED = -1005;

    public static void connect(Activity activity, ConnectHandler handler) {
        if (handler != null) handler.onConnect(AGENT_RESULT_HMS_NOT_INSTALLED);
    }

    public static final class Push {
        public static void getToken(GetTokenHandler handler) {
            if (handler != null) handler.onResult(AGENT_RESULT_HMS_NOT_INSTALLED);
        }
    }
}
