/*
 * Repeatedly asks a connected Bluetooth client for its battery level through a Handler. start runs
 * the first query at once and then one every delay ms, counting repeat down and stopping at 0; -1
 * means no limit. A run that finds polling stopped, no client, or a disconnected client stops the
 * poller instead.
 */
package com.evvitix.android.ui.mine.deviceinfo;

import android.os.Handler;

import com.blankj.utilcode.util.LogUtils;

import app.bluetooth.manager.BleDeviceClient;

public class ElectricityPoller implements Runnable {

    private long delay;
    private boolean run;
    private int repeat;
    private BleDeviceClient bleDeviceClient;
    private Handler handler;

    private String tag = "ElectricityHandlerTAG";

    public ElectricityPoller(BleDeviceClient bleDeviceClient, Handler handler) {
        this.bleDeviceClient = bleDeviceClient;
        this.handler = handler ;
    }

    public void stop() {
        LogUtils.a(tag, "run stop , run = " +run + " , delay = " + delay );
        run = false;
        handler.removeCallbacks(this);
    }

    /**
     * Reschedules the next run even when the poller is stopped; that run then finds run false and
     * only stops again.
     */
    public void setDelay(long delay) {
        LogUtils.a(tag, "set delay = " + delay);
        this.delay = delay ;
        handler.removeCallbacks(this);
        handler.postDelayed(this,this.delay);
    }

    public void start(long delay, int repeat) {
        // A second start while running is ignored, so its delay and repeat are not applied.
        if (run ) {
            LogUtils.a(tag,"is run stop");
            return;
        }
        LogUtils.a(tag,"start  dealy = "  + delay + " , repeat = " + repeat);
        this.delay = delay;
        run = true;
        this.repeat = repeat;
        handler.removeCallbacks(this);
        handler.post(this);
    }

    public void setDevice(BleDeviceClient device) {
        this.bleDeviceClient = device ;
    }

    @Override
    public void run() {
        if (run && bleDeviceClient!=null && bleDeviceClient.isConnected()) {
            LogUtils.a(tag,"run finish");
            bleDeviceClient.queryElectricity();
            // For example, repeat 3 gives three queries, repeat 0 still gives one, and -1 is never
            // counted down.
            if (this.repeat > 0 ) {
                this.repeat -- ;
            }
            if (this.repeat > 0 || this.repeat == -1) {
                LogUtils.a(tag, "next run time , " + delay);
                handler.postDelayed(this, delay);
            } else{
                stop();
            }
        }else{
            stop();
        }
    }
}
