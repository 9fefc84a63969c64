package com.evvitix.android.ui.health.ai.amuse.colorfulLights;

import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.DeviceCommandSender;

import java.util.TimerTask;

class LightToggleTask extends TimerTask {
    final AmuseColorfulLightsActivity activity;

    LightToggleTask(AmuseColorfulLightsActivity activity) {
        this.activity = activity;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public void run() {
        // Acts only while both the saved light mode and the saved colour still match this
        // activity's cycle mode and colour-off value.
        if (AppDataCache.getColorfulLightModeType(this.activity) == this.activity.mModeCycle && AppDataCache.getColorfulLightType(this.activity) == this.activity.mColorOffIndex) {
            // isBusy flips on every run, so a colour is sent on every second tick.
            if (this.activity.isBusy) {
                this.activity.isBusy = false;
            } else {
                this.activity.isBusy = true;
                this.activity.count++;
                // Wraps the index to 0..6, e.g. from 6 back to 0, so cycleColorStates needs at
                // least 7 entries.
                this.activity.count %= 7;
                DeviceCommandSender.broadcast(this.activity.cycleColorStates[this.activity.count]);
            }
        }
    }
}
