/*
 * Runs when an upgrade data write times out. It marks the SpotaUpgrader as no longer running and,
 * if a listener is set, reports failure with code -1 and a user-facing message, then logs the
 * failure through its logger.
 */
package com.evvitix.bluetoothsdk.upgrade;

class UpgradeTimeoutTask implements Runnable {
    final SpotaUpgrader manager;

    UpgradeTimeoutTask(SpotaUpgrader spotaUpgrader) {
        this.manager = spotaUpgrader;
    }

    @Override // java.lang.Runnable
    public void run() {
        // running is cleared even when no listener is set; the report and log happen only when one
        // is.
        this.manager.running = false;
        if (this.manager.listener != null) {
            this.manager.listener.onStateChanged(-1, "数据写入失败，请稍后重试");
            this.manager.logger.report(true, this.manager.device, "upgrade failed , data write timeout");
        }
    }
}
