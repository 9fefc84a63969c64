/*
 * Runs the delayed probe scheduled by checkStepSupport. It sends a TimeSyncCommand built with
 * query() and, if sending succeeded, arms the support timeout for totalStepTimeout ms. If there is
 * no connected device, it reports no support at once.
 */
package app.step;

import android.os.Handler;

import bluetooth.command.TimeSyncCommand;

// 查询是否支持计步
class SupportCheckTask implements Runnable {

    final StepCounterManager manager;

    SupportCheckTask(StepCounterManager stepCounterManager) {
        this.manager = stepCounterManager;
    }


    @Override
    public void run() {
        TimeSyncCommand.Builder builder = new TimeSyncCommand.Builder();
        builder.query();
        if (this.manager.sendRequest(builder.build())) {
            StepCounterManager stepCounterManager = this.manager;
            Handler handler = stepCounterManager.handler;
            // Removing the timeout first keeps only one pending when the probe runs again.
            handler.removeCallbacks(stepCounterManager.supportTimeoutTask);
            Handler handler2 = this.manager.handler;
            handler2.postDelayed(this.manager.supportTimeoutTask, this.manager.totalStepTimeout);
            return;
        }
        this.manager.logStatus("开始查询是否支持计步 ----> 设备为空或者未连接");
        this.manager.finishSupportCheck(false);
    }
}
