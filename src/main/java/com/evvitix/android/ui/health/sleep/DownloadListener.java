/*
 * Progress listener for a track download in the ximalaya SDK downloader. Each callback (begin,
 * success, fail) logs a fixed prefix followed by the track title under the "rogue" tag and does
 * nothing else.
 */
package com.evvitix.android.ui.health.sleep;

import com.ximalaya.ting.android.sdkdownloader.exception.AddDownloadException;
import com.ximalaya.ting.android.sdkdownloader.task.IDoSomethingProgress;

import com.blankj.utilcode.util.LogUtils;
import com.ximalaya.ting.android.opensdk.model.track.Track;

public final class DownloadListener implements IDoSomethingProgress<AddDownloadException> {

    /**
     * trackRef.element holds the Track whose title is logged.
     */
    final kotlin.jvm.internal.Ref.ObjectRef<Track> trackRef;

    DownloadListener(kotlin.jvm.internal.Ref.ObjectRef<Track> trackRef) {
        this.trackRef = trackRef;
    }

    @Override
    public void fail(AddDownloadException ex) {
        String message = "开始失败" + this.trackRef.element.getTrackTitle();
        LogUtils.d("rogue", message);
    }

    @Override
    public void begin() {
        String message = "开始下载" + this.trackRef.element.getTrackTitle();
        LogUtils.d("rogue", message);
    }

    @Override
    public void success() {
        String message = "开始成功" + this.trackRef.element.getTrackTitle();
        LogUtils.d("rogue", message);
    }
}
