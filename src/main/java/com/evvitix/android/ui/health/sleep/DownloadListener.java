package com.evvitix.android.ui.health.sleep;

import c.i.a.a.a.c.a_2;

import com.blankj.utilcode.util.LogUtils;
import com.ximalaya.ting.android.opensdk.model.track.Track;

/**
 * Download progress callbacks that only log the track title.
 */
public final class DownloadListener implements c.i.a.a.a.b.g_2<a_2> {

    /**
     * trackRef.a holds the Track whose title is logged.
     */
    final f.c.b.g_2 trackRef;

    DownloadListener(f.c.b.g_2 trackRef) {
        this.trackRef = trackRef;
    }

    @Override
    public void a(a_2 ex) {
        String message = "开始失败" + ((Track) this.trackRef.a).getTrackTitle();
        LogUtils.a("rogue", message);
    }

    @Override
    public void a() {
        String message = "开始下载" + ((Track) this.trackRef.a).getTrackTitle();
        LogUtils.a("rogue", message);
    }

    @Override
    public void b() {
        String message = "开始成功" + ((Track) this.trackRef.a).getTrackTitle();
        LogUtils.a("rogue", message);
    }
}
