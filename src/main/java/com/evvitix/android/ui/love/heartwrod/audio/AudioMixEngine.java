/*
 * Runs audio conversion jobs on background threads and tracks them through one shared mixTask slot
 * on a lazily created singleton. mixAudio ignores a request whose path matches the running task,
 * case-insensitively. Otherwise it cancels the running task and starts a new MixThread. Each
 * thread converts its source through AudioConverter into the output file for that source, then
 * clears the slot if it still holds that thread.
 */
package com.evvitix.android.ui.love.heartwrod.audio;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.ui.love.heartwrod.converter.AudioConverter;
import com.evvitix.android.utils.EvvitixFileUtils;

import java.io.File;

public class AudioMixEngine {
    private static AudioMixEngine instance;
    private final String tag = "AudioEngineTAG";
    private final int idleState = -1;
    private final int runningState = 0;
    private final int doneState = 1;
    private MixThread mixTask;

    private AudioMixEngine() {
    }


    /**
     * Double-checked locking: the lock is taken only while instance is still null, so every call
     * after creation skips synchronization.
     */
    public static AudioMixEngine getInstance() {
        if (instance == null) {
            synchronized (AudioMixEngine.class) {
                if (instance == null) {
                    instance = new AudioMixEngine();
                }
            }
        }
        return instance;
    }


    public void mixAudio(String path) {
        LogUtils.a(tag, "mixAudio ==> " + path);
        /*如果还有合成线程，同时相同的任务，就不需要新开线程了*/
        if (mixTask != null && mixTask.state == runningState &&
                mixTask.getSourcePath().equalsIgnoreCase(path)) {
            LogUtils.a(tag, "相同的任务已经在运行");
            return;
        }
        //中断正在进行的任务
        cancelMix();
        // A new thread starts only when the slot is empty. That holds after cancelMix has cleared
        // a running task, or after the previous thread has cleared itself on finishing.
        if (mixTask == null) {
            mixTask = new MixThread(path);
            mixTask.start();
        }
    }

    /**
     * 中断合成任务，并删除合成文件
     */
    public void cancelMix() {
        // Only a task already in the running state is touched. Its output file is deleted right
        // after interrupt(), and the slot is emptied so mixAudio can start the replacement.
        if (mixTask != null && mixTask.state == runningState) {
            LogUtils.a(tag, "尝试中断正在进行的人任务");
            //中断线程并删除合成的音频文件
            mixTask.interrupt();
            mixTask.deleteOutput();
            mixTask = null;
        }
    }


    private class MixThread extends Thread {
        private String sourcePath;
        /**
         * Starts at -1 (idle), becomes runningState when run begins, and becomes doneState once
         * the conversion call returns.
         */
        public int state = -1;
        private File outputFile;

        public MixThread(String sourcePath) {
            this.sourcePath = sourcePath;
            outputFile = (File) EvvitixFileUtils.getVoiceMusicPath(sourcePath, true);
        }

        public void deleteOutput() {
            if (outputFile != null && outputFile.exists()) {
                outputFile.delete();
            }
        }

        public String getSourcePath() {
            return sourcePath;
        }

        @Override
        public void run() {
            LogUtils.a(tag, "开始合成::" + sourcePath);
            state = runningState;
            long start = System.currentTimeMillis();
            boolean isSuccess = AudioConverter.convert(sourcePath, EvvitixFileUtils.createPcmTempPath(),
                    outputFile.getPath(), false,
                    1.5f, 2.0f, 0);
            LogUtils.a(tag, "合成结果：" + isSuccess + " , 用时：" + (System.currentTimeMillis() - start));
            state = doneState;
            // Clears the shared slot, if it still holds this task, so the next mixAudio call
            // starts a fresh thread.
            if (mixTask == this) {
                mixTask = null;
            }
        }


    }

}
