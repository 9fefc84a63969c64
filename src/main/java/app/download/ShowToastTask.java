package app.download;

import android.widget.Toast;

class ShowToastTask implements Runnable {
    final DownloadManager2 manager;
    final String message;

    ShowToastTask(DownloadManager2 manager, String message) {
        this.manager = manager;
        this.message = message;
    }

    @Override
    public void run() {
        // The toast uses the manager's context, not an activity.
        Toast.makeText(manager.context, message, Toast.LENGTH_SHORT).show();
    }
}
