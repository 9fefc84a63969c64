// Stand-in for the Tencent IM SDK (com.tencent.imsdk, native + remote service): keeps conversations in memory.
package com.tencent.imsdk;

import android.net.Uri;

public class TIMOfflinePushSettings {
    private boolean enabled = true;
    private Uri c2cMsgRemindSound;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setC2cMsgRemindSound(Uri sound) {
        this.c2cMsgRemindSound = sound;
    }

    public Uri getC2cMsgRemindSound() {
        return c2cMsgRemindSound;
    }
}
