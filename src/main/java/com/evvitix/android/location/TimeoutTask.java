/*
 * Runs 20 seconds after a request starts unless onLocation cancelled it first. It completes the
 * request with the last saved location, with its time refreshed, or with a new WenLocation built
 * from the current mode.
 */
package com.evvitix.android.location;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.model.WenLocation;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.EvvitixFileUtils;

class TimeoutTask implements Runnable {
    final LocationManager manager;

    TimeoutTask(LocationManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        EvvitixFileUtils.writeDailyLog("定位超时...");
        LogUtils.a(new Object[]{"WLocationTAG", "定位超时..."});
        WenLocation location = AppDataCache.getUserLocation(MyApp.instance);
        if (location != null) {
            location.setCreateTime(System.currentTimeMillis());
            this.manager.onLocation(location);
        } else {
            this.manager.onLocation(new WenLocation(this.manager.mode));
        }
        // The provider is stopped only after onLocation has cleared the locating flag and
        // dispatched the result.
        this.manager.provider.stop();
    }
}
