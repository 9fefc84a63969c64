/*
 * Performs one export for HeartwordCoverView on the thread that runs it. It reports status 1, then
 * exports the images with the voice track through the dialog's engine. After that it either merges
 * the audio and reports status 2 with the merged path, or reports status 3 when the engine is idle
 * after export. The export and merge calls hold this thread until they return.
 */
package com.evvitix.android.ui.love.heartwrod.view;

import com.blankj.utilcode.util.LogUtils;

import java.util.List;

class ExportRunnable implements Runnable {
    final HeartwordCoverView dialog;
    final List imagePaths;
    final String voicePath;

    ExportRunnable(HeartwordCoverView dialog, List imagePaths, String voicePath) {
        this.dialog = dialog;
        this.imagePaths = imagePaths;
        this.voicePath = voicePath;
    }

    @Override
    public void run() {
        // Each status call checks for a null listener before reporting.
        if (this.dialog.statusListener != null) {
            this.dialog.statusListener.onStatus(1, "startExport");
        }
        LogUtils.a(new Object[]{"VideoEngineTAG", "开始导出视频..."});
        String videoPath = this.dialog.engine.exportVideo(this.imagePaths, this.voicePath);
        LogUtils.a(new Object[]{"VideoEngineTAG", "视频导出成功 => " + videoPath});
        // An idle engine after exportVideo is treated as a cancel, so no merge happens and no
        // video path reaches the listener.
        if (!this.dialog.engine.isIdle()) {
            LogUtils.a(new Object[]{"VideoEngineTAG", "开始合成背景音乐..."});
            String merged = this.dialog.engine.mergeAudioIntoVideo(videoPath, this.voicePath);
            if (this.dialog.statusListener != null) {
                this.dialog.statusListener.onStatus(2, merged);
            }
            return;
        }
        if (this.dialog.statusListener != null) {
            this.dialog.statusListener.onStatus(3, "cancel success");
        }
    }
}
