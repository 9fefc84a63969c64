/*
 * Callback contract reporting progress as a double, state changes as a code and message, and
 * success.
 */
package com.evvitix.bluetoothsdk.upgrade;

public interface UpgradeListener {
    void onProgress(double progress);

    void onStateChanged(int code, String message);

    void onSuccess();
}
