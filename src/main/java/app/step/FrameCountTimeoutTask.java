/*
 * Reports a late frame-count reply: outside a direct query it gives a frame count of -1, and
 * during one it gives a total of -1.
 */
package app.step;

// 帧数查询超时的任务
class FrameCountTimeoutTask implements Runnable {
    final StepCounterManager manager;

    FrameCountTimeoutTask(StepCounterManager stepCounterController) {
        this.manager = stepCounterController;
    }

    @Override
    public void run() {
        this.manager.logStatus("开始查询总帧数 ---> 总帧数查询超时");
        if (!this.manager.directQuery) {
            this.manager.reportFrameCount(-1);
        } else {
            this.manager.reportTotalSteps(-1);
        }
    }
}
