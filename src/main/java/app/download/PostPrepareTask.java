package app.download;

class PostPrepareTask implements Runnable {
    final PrepareDownloadTask task;

    PostPrepareTask(PrepareDownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // A non-null listener selects the caller's callback; otherwise the manager's default
        // callback, if any, is told.
        if (this.task.listener != null) {
            this.task.callback.onFinished();
            return;
        }
        if (this.task.manager.defaultCallback != null) {
            this.task.manager.defaultCallback.onFinished();
        }
    }
}
