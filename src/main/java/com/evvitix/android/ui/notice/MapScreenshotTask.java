/*
 * Runnable that requests a screenshot of the activity's map and delivers it to a
 * ScreenShotListener holding this task.
 */
package com.evvitix.android.ui.notice;

class MapScreenshotTask implements Runnable {
    final AmapAddMarkerClickListener owner;

    MapScreenshotTask(AmapAddMarkerClickListener amapAddMarkerClickListener) {
        this.owner = amapAddMarkerClickListener;
    }

    @Override
    public void run() {
        owner.activity.aMap.getMapScreenShot(new ScreenShotListener(this));
    }
}
