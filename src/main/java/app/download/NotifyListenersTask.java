/*
 * When run, it tells each of the manager's track listeners, then each notifier, that something
 * changed. It reaches the manager through the RemoveTrackTask it holds, which posts it after
 * removing a track.
 */
package app.download;

import java.util.Iterator;

class NotifyListenersTask implements Runnable {
    final RemoveTrackTask task;

    NotifyListenersTask(RemoveTrackTask task) {
        this.task=task;
    }

    @Override
    public void run() {
        // Raw iterators force a cast per element.
        Iterator iterator = task.manager.getTrackListeners().iterator();
        while (iterator.hasNext()) {
            app.download.api.TrackObserver observer = (app.download.api.TrackObserver) iterator.next();
            observer.notifyChanged();
        }
        Iterator notifierIterator = task.manager.notifiers.iterator();
        while (notifierIterator.hasNext()) {
            app.download.api.Notifier notifier = (app.download.api.Notifier) notifierIterator.next();
            notifier.notifyChanged();
        }
    }
}
