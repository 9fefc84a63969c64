/*
 * Fires totalStepTimeout after queryTotalSteps if no total-steps reply cancels it. It reports the
 * last value stored in totalSteps, which starts at 0.
 */
package app.step;

// 步数查询超时的任务（直接请求查询返回总步数的情况）
class StepQueryTimeoutTask implements Runnable {

    final StepCounterManager manager;

    StepQueryTimeoutTask(StepCounterManager stepCounterManager) {
        this.manager = stepCounterManager;
    }

    @Override
    public void run() {
        StepCounterManager stepCounterManager = this.manager;
        stepCounterManager.reportTotalSteps(stepCounterManager.totalSteps);
        this.manager.logStatus("开始查询是否支持计步 ----> 查询超时");
    }
}
