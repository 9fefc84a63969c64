package app.download;

class PostPrepareTask implements Runnable {
    final PrepareDownloadTask task;

    PostPrepareTask(PrepareDownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // A non-null caller's callback is told; otherwise the manager's default
        // callback, if any, is told.
        if (this.task.callback != null) {
            this.task.callback.onFinished();
            return;
        }
        if (this.task.manager.defaultCallback != null) {
            this.task.manager.defaultCallback.onFinished();
        }
    }
}
