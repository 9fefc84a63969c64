package com.evvitix.android.ui.health.sleep;

import com.blankj.utilcode.util.LogUtils;
import com.downloader.a_2;
import com.downloader.c_2;

import f.c.b.g_2;
import f.g.f_2;

import java.io.File;

/**
 * Renames a completed download to its final name and logs failures.
 */
public final class SleepDownloadListener implements c_2 {
    final StartSleepActivity activity;
    final g_2 path;

    SleepDownloadListener(StartSleepActivity startSleepActivity, g_2 path) {
        this.activity = startSleepActivity;
        this.path = path;
    }

    @Override
    public void a() {
        LogUtils.a("rogue", "onDownloadComplete");
        // Drop the temporary "_download" marker from the finished file's name
        new File(StartSleepActivity.getDownloadDir(this.activity) + ((String) this.path.a)).renameTo(new File(StartSleepActivity.getDownloadDir(this.activity) + f_2.a((String) this.path.a, "_download", "", false, 4, null)));
    }

    @Override
    public void a(a_2 error) {
        // On error only the file name is logged; the partial file is left where it is.
        StartSleepActivity.logMessageFor(this.activity, (String) this.path.a);
    }
}
