/*
 * Posted by queryFrame for each frame. If that frame's reply does not cancel it within
 * frameQueryDelay, it ends the walk by reporting the steps accumulated so far.
 */
package app.step;

// 帧步数超时的任务
class FrameStepTimeoutTask implements Runnable {
    final StepCounterManager manager;

    FrameStepTimeoutTask(StepCounterManager stepCounterController) {
        this.manager = stepCounterController;
    }

    @Override
    public void run() {
        this.manager.logStatus("开始查询总步数 ----> 帧步数查询超时");
        StepCounterManager stepCounterManager = this.manager;
        stepCounterManager.reportTotalSteps(stepCounterManager.accumulatedSteps);
    }
}
