/*
 * Uses one MediaRecorder per recording. The recording flag gates start and stop, so repeated calls
 * do nothing. hasRecord and getDuration report a file only after recording has stopped. reset and
 * clear both stop first and differ only in whether the file is deleted.
 */
package com.evvitix.android.ui.love.heartwrod.media;

import android.media.MediaRecorder;

import com.evvitix.android.ui.love.heartwrod.audio.AudioFileInfo;
import com.evvitix.android.utils.EvvitixFileUtils;

import java.io.File;

/**
 * Records one voice message (3gp / AMR) into a file. Built with the path of an earlier recording
 * it keeps that file until clear(); built with null it records into a new "voice_<time>.3gp"
 * file of the voice folder.
 */
public class HeartwordRecorder {

    /**
     * Either the path passed in or the file from the latest startRecord.
     */
    private File recordFile;
    private MediaRecorder mediaRecorder;
    private boolean recording;

    public HeartwordRecorder(String path) {
        if (path != null) {
            recordFile = new File(path);
        }
    }

    public void startRecord() {
        if (recording) {
            return;
        }
        // Each start names a new file after the current time.
        recordFile = EvvitixFileUtils.getVoiceFile("voice_" + System.currentTimeMillis() + ".3gp");
        mediaRecorder = new MediaRecorder();
        try {
            // MediaRecorder requires this order: source, format, encoder, output file, prepare,
            // then start.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mediaRecorder.setOutputFile(recordFile.getPath());
            mediaRecorder.prepare();
            mediaRecorder.start();
            recording = true;
        } catch (Exception e) {
            // Any setup failure releases the recorder and leaves recording false, so a later
            // stopRecord does nothing.
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    public void stopRecord() {
        if (!recording) {
            return;
        }
        // Cleared first; stop's RuntimeException is caught, so the release below always runs.
        recording = false;
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // stopped too soon after start: nothing was recorded
            recordFile.delete();
        }
        mediaRecorder.release();
        mediaRecorder = null;
    }

    public boolean isRecording() {
        return recording;
    }

    /** Whether a finished, non-empty recording is there. */
    public boolean hasRecord() {
        return !recording && recordFile != null && AudioFileInfo.isValidFile(recordFile.getPath());
    }

    public File getRecordFile() {
        return recordFile;
    }

    /** Length of the recording in seconds. */
    public int getDuration() {
        // 0 while recording or when no valid file exists.
        return hasRecord() ? AudioFileInfo.getDuration(recordFile.getPath()) : 0;
    }

    /** Stops any recording and lets go of the file, which stays (a sent reply plays from it). */
    public void reset() {
        stopRecord();
        recordFile = null;
    }

    /** Stops any recording and deletes the file. */
    public void clear() {
        stopRecord();
        if (recordFile != null) {
            recordFile.delete();
            recordFile = null;
        }
    }
}
