/*
 * Finishes a sleep audio download for StartSleepActivity. On completion, the file saved under a
 * name containing "_download" is renamed to the same name without it; on error, the path is passed
 * to logMessageFor.
 */
package com.evvitix.android.ui.health.sleep;

import com.blankj.utilcode.util.LogUtils;
import com.downloader.Error;
import com.downloader.OnDownloadListener;

import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import java.io.File;

public final class SleepDownloadListener implements OnDownloadListener {
    final StartSleepActivity activity;
    /**
     * A Ref.ObjectRef holder, so the path is read when a callback fires rather than fixed at
     * construction.
     */
    final Ref.ObjectRef<String> path;

    SleepDownloadListener(StartSleepActivity startSleepActivity, Ref.ObjectRef<String> path) {
        this.activity = startSleepActivity;
        this.path = path;
    }

    @Override
    public void onDownloadComplete() {
        // For example, a path sleep_download.mp3 under the download directory becomes sleep.mp3;
        // every "_download" in the name is removed, matching case exactly.
        LogUtils.d("rogue", "onDownloadComplete");
        // Drop the temporary "_download" marker from the finished file's name
        new File(StartSleepActivity.getDownloadDir(this.activity) + this.path.element).renameTo(new File(StartSleepActivity.getDownloadDir(this.activity) + StringsKt.replace(this.path.element, "_download", "", false)));
    }

    @Override
    public void onError(Error error) {
        StartSleepActivity.logMessageFor(this.activity, this.path.element);
    }
}
