/*
 * Collects timed button presses from the device into bursts and hands each burst's click types to
 * a single listener. A burst ends either when 30 presses have piled up or when an IdleFlushTask
 * finds the newest press at least 1500 ms old. One instance is shared through getInstance.
 */
package com.evvitix.android.ui.health.ai.amuse.morse;

import android.os.Handler;
import android.util.Pair;

import app.bluetooth.action.DeviceActions;

import java.util.ArrayList;

public class MorseInputTracker {

    public interface FlushListener {
        void onFlush(int[] codes);
    }

    private FlushListener flushListener;

    /**
     * Package-visible so IdleFlushTask can inspect the newest press. Each pair holds the press
     * time and the click type value.
     */
    ArrayList<Pair<Long, Integer>> pendingPresses = new ArrayList<>();
    private ArrayList<Pair<Long, Integer>> flushedPresses = new ArrayList<>();

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that first
     * calls getInstance.
     */
    private Handler handler = new Handler();

    private MorseInputTracker() {
    }


    private static MorseInputTracker instance;

    public static MorseInputTracker getInstance() {

        if (instance == null) {
            synchronized (MorseInputTracker.class) {
                if (instance == null) {
                    instance = new MorseInputTracker();
                }
            }
        }
        return instance;
    }

    final void flush() {

        // Pending presses move to flushedPresses and pending is cleared even when no listener is
        // set, so a burst with no listener is dropped.
        this.flushedPresses.clear();
        this.flushedPresses.addAll(this.pendingPresses);
        this.pendingPresses.clear();
        if (this.flushListener != null) {
            int[] integers = new int[this.flushedPresses.size()];
            for (int i = 0; i < integers.length; i++) {
                integers[i] = this.flushedPresses.get(i).second;
            }
            this.flushListener.onFlush(integers);
        }
    }


    public void recordPress(long time, DeviceActions.ClickType type) {

        this.pendingPresses.add(new Pair<>(time, type.getValue()));

        if (this.pendingPresses.size() >= 30) {
            this.flush();
        }

        // Every press schedules its own check 1600 ms later. Example: with presses at 0 and 1000
        // ms, the check at 1600 sees a 600 ms gap and skips, and the check at 2600 flushes.
        this.handler.postDelayed(new IdleFlushTask(this), 1600L);
    }

    public void setFlushListener(FlushListener listener) {
        this.flushListener = listener;
    }


}
