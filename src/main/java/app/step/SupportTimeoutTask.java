/*
 * Fires when no support reply arrives in time, so the device is reported as not supporting step
 * counting.
 */
package app.step;

// 支持查询超时的任务
class SupportTimeoutTask implements Runnable {
    final StepCounterManager manager;

    SupportTimeoutTask(StepCounterManager stepCounterManager) {
        this.manager = stepCounterManager;
    }

    @Override
    public void run() {
        this.manager.logStatus("开始查询是否支持计步 ----> 计步查询超时，默认不支持计步");
        this.manager.finishSupportCheck(false);
    }
}
