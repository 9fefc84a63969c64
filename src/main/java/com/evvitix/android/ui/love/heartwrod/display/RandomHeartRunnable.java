/*
 * Self-rescheduling task that spawns a heart every 500 ms on a path drawn from the frame's six
 * slots, after clearing hearts that have left the frame. It stops only when removeCallbacks
 * removes it.
 */
package com.evvitix.android.ui.love.heartwrod.display;

import java.util.ArrayList;

class RandomHeartRunnable implements Runnable {

    final GiftFrameLayout layout;

    RandomHeartRunnable(GiftFrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.removeFinishedHearts();
        //公式:p=rand()%num;在0到num间得到一个整数,floor(rand() / (RAND_MAX / num))；
        if (layout.availableIndexes == null) {
            layout.availableIndexes = new ArrayList<>();
        }
        // When the pool is empty it is refilled with 0 to frames.length - 1, so every path is used
        // once before any repeats. This needs frames from a prior layout.
        if (layout.availableIndexes.size() == 0) {
            layout.availableIndexes.clear();
            for (int i = 0; i < layout.frames.length; i++) {
                layout.availableIndexes.add(i);
            }
        }
        // Example: a random value of 0.73 gives 7.3 % 6 = 1.3, so slot 1 is chosen.
        int slot = (int) ((Math.random() * 10) % layout.availableIndexes.size());
        int index = layout.availableIndexes.get(slot);
        // The cast selects remove(Object), which deletes the index value rather than the element
        // at that position.
        layout.availableIndexes.remove((Object) index);
        layout.spawnHeart(layout.frames[index]);
        layout.postDelayed(this, 500);
    }
}
