/*
 * Task that ends a practice run. It resets the current item's model, reports step -1 if a listener
 * is set, and then finishes practice.
 */
package com.evvitix.android.widget.custom.view;

class MorseResetRunnable implements Runnable {

    final MorseLayout layout;

    MorseResetRunnable(MorseLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.currentItem.setModel(1);
        if (layout.practiceListener != null) {
            layout.practiceListener.onPracticeStep(-1);
        }
        layout.finishPractice();
    }

}
