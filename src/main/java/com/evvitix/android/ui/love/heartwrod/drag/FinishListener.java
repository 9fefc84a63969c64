/*
 * Callback interface with a single onFinish method that takes no arguments.
 */
package com.evvitix.android.ui.love.heartwrod.drag;

public interface FinishListener {
    void onFinish();
}
