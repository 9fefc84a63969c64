/*
 * Turns each heartbeat response into the next heartbeat delay, and drives a repeating light
 * broadcast while the tracked distance is closing. parseDelay keeps the last four loversDistance
 * values and derives a delay and an approach amount. It passes them to handleDistance, which
 * starts or stops a Timer running RateSampleTask. Both steps act only while user ext info 13 has
 * attrValue "1"; otherwise the delay is 240000 ms and the timer is stopped.
 */
package com.evvitix.android.server.manager;

import android.content.Context;
import android.text.TextUtils;

import bluetooth.command.ConfigCommand;

import com.evvitix.android.model.DistanceModel;
import com.evvitix.android.model.UserExtInfo;
import com.evvitix.android.server.LightColor;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.DeviceCommandSender;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class DistanceRateController {

    private Context context;
    private Timer timer;
    private RateSampleTask task;
    private int interval;
    private int rate;
    private List<Integer> distanceHistory;

    /**
     * Runs on the Timer's own thread and broadcasts a ConfigCommand whose color is the LightColor
     * indexed by switch 13's value.
     */
    private class RateSampleTask extends TimerTask {
        @Override
        public void run() {
            LightColor color = LightColor.ofIndex(AppDataCache.findSwitchInfo(13).switchValue);
            ConfigCommand.Builder builder = new ConfigCommand.Builder();
            builder.setLevel(10);
            builder.setThreshold(10);
            builder.setValues(color.getRed(), color.getGreen(), color.getBlue());
            DeviceCommandSender.broadcast(builder.build());
        }
    }

    /**
     * Sets rate 30 for a distance in [0, 500) with approach over 60, rate 60 for [0, 1000) with
     * approach over 60, and 0 otherwise; a positive rate restarts the timer. A missing distance
     * arrives as -1 and so stops the timer.
     */
    private int handleDistance(DistanceModel model) {

        UserExtInfo info = AppDataCache.findUserExtInfo(context, 13);
        if (info != null && "1".equalsIgnoreCase(info.attrValue)) {
            if (model.getDistance() >= 0 && model.getDistance() < 500 && model.getDistancePoor() > 60) {
                rate = 30;
            } else if (model.getDistance() >= 0 && model.getDistance() < 1000 && model.getDistancePoor() > 60) {
                rate = 60;
            } else {
                rate = 0;
            }
            if (rate > 0) {
                startTimer();
            } else {
                stopTimer();
            }
        } else {
            stopTimer();
        }

        return model.getDelay();
    }

    private void startTimer() {
        // Stops first because a cancelled Timer or TimerTask cannot be scheduled again; stopTimer
        // nulls both, so fresh ones are made here.
        stopTimer();
        if (timer == null) {
            timer = new Timer();
        }
        if (task == null) {
            task = new RateSampleTask();
        }
        // Period is (rate + interval) * 100 ms: rate 30 gives 5000 ms and rate 60 gives 8000 ms.
        timer.schedule(task, 0, (rate + interval) * 100);
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
    }

    public int parseDelay(Object results) {

        UserExtInfo statu = AppDataCache.findUserExtInfo(context, 13);
        // Defaults are a 240000 ms delay, a distance of -1 meaning none, and an approach of 100,
        // which counts as closing until four samples exist.
        int delay = 240000;
        int currentDistance = -1;
        int poor = 100;
        if (statu != null && "1".equalsIgnoreCase(statu.attrValue)) {
            JSONObject json = null;
            try {
                // A result that is not a JSONObject fails the cast and is replaced by an empty
                // object, which leaves the defaults.
                json = (JSONObject) results;
            } catch (Exception e) {
                json = new JSONObject();
            }
            if (json.has("loversDistance") && !TextUtils.isEmpty(json.optString("loversDistance"))) {
                currentDistance = json.optInt("loversDistance");
                distanceHistory.add(currentDistance);
                if (distanceHistory.size() > 4) {
                    distanceHistory.remove(0);
                }

                if (currentDistance < 1000) {
                    if (distanceHistory.size() == 4) {
                        // Approach is the oldest sample minus the newest, e.g. [900, 850, 800,
                        // 760] gives 140, so the delay drops to 30000 ms.
                        poor = (distanceHistory.get(0) - distanceHistory.get(distanceHistory.size() - 1));
                        if (distanceHistory.get(distanceHistory.size() - 1) < 100 || poor >= 60) {
                            delay = 30000;
                        }
                    } else {
                        delay = 30000;
                    }
                } else {
                    // A distance of 1000 or more drops the history, so the next approach is
                    // measured from scratch.
                    distanceHistory.clear();
                }
            }

        }

        return handleDistance(new DistanceModel(currentDistance, poor, delay));
    }

    /**
     * Replaces the distance history with an empty list; HeartBeatManager.resume calls this.
     */
    public void reset() {
        if (distanceHistory != null) {
            distanceHistory = new ArrayList<>();
        }

    }


    public DistanceRateController(Context context) {
        super();
        this.context = context;
        this.interval = 20;
        distanceHistory = new ArrayList<>();
    }
}
