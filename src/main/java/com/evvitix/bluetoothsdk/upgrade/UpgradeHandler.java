/*
 * Abstract callbacks for start, finish and failure, with no state or default behavior.
 */
package com.evvitix.bluetoothsdk.upgrade;

public abstract class UpgradeHandler {
    public abstract void onFail();

    public abstract void onFinish();

    public abstract void onStart();
}
