// Stand-in for Vivo push (com.vivo.push, not served): a plain stand-in; turning push on fails, there is no reg id.
package com.vivo.push;

import android.content.Context;

public class PushClient {
    /** The push service is not on this device. */
    public static final int STATE_NOT_SUPPORTED = 101;
    private static PushClient instance;

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) instance = new PushClient();
        return instance;
    }

    public void turnOnPush(IPushActionListener listener) {
        // Always reports 101, where Vivo's client reports 0 once push is on.
        if (listener != null) listener.onStateChanged(STATE_NOT_SUPPORTED);
    }

    public String getRegId() {
        return null;
    }
}
