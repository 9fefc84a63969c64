/*
 * Reports one download error when run: the stored code and message become a DownloadError passed
 * to the given callback, otherwise to the manager's default callback. With neither callback set,
 * only the message is shown through the manager's toast helper.
 */
package app.download;

import app.download.error.DownloadError;

class ErrorNotifyTask implements Runnable {
    final DownloadManager2 manager;
    final app.download.api.DownloadCallback callback;
    final int errorCode;
    final String errorMessage;

    ErrorNotifyTask(DownloadManager2 manager, app.download.api.DownloadCallback callback, int errorCode, String errorMessage) {
        this.manager = manager;
        this.callback = callback;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onError(new DownloadError(errorCode, errorMessage));
        } else if (manager.defaultCallback != null) {
            manager.defaultCallback.onError(new DownloadError(errorCode, errorMessage));
        } else {
            // The error code is not shown on this path.
            DownloadManager2.showToast(manager, errorMessage);
        }
    }
}
