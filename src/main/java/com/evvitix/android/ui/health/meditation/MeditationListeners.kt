/*
 * Small callback objects that MeditationActivity hands to its exit dialog, the download library
 * and the audio player SDK, each forwarding to the activity. None keeps state beyond the activity,
 * plus the temporary file name for DownloadCallback. The download callbacks expect the file at
 * activity.downloadDir + fileName, a name that contains "_download".
 */
package com.evvitix.android.ui.health.meditation

import android.content.DialogInterface
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.OnProgressListener
import com.downloader.Progress
import com.evvitix.android.utils.DateUtils
import com.ximalaya.ting.android.opensdk.model.PlayableModel
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException
import java.io.File

/**
 * Positive button of the exit dialog: stops the session, then leaves the screen.
 */
internal class ExitDialogListener(private val activity: MeditationActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.exitWithAnimation()
        activity.finish()
    }
}

/**
 * Shows the bytes of the meditation audio downloaded so far on the progress ring.
 */
internal class DownloadListener(private val activity: MeditationActivity) : OnProgressListener {
    override fun onProgress(progress: Progress) {
        // Passes the total first and the current count second, in the order updateProgress takes
        // them.
        activity.updateProgress(progress.totalBytes, progress.currentBytes)
    }
}

/**
 * End of the audio download: the finished file loses its "_download" suffix and playback starts; a
 * failed download removes the partial file and resets the ring.
 */
internal class DownloadCallback(private val activity: MeditationActivity, private val fileName: String) : OnDownloadListener {
    override fun onDownloadComplete() {
        // Every occurrence of "_download" is removed, not only a trailing one: "calm_download.mp3"
        // becomes "calm.mp3".
        val finalName = fileName.replace("_download", "")
        // The directory and the name are joined by plain concatenation, so downloadDir must end
        // with a path separator.
        File(activity.downloadDir + fileName).renameTo(File(activity.downloadDir + finalName))
        // The track records the final path before onSuccess receives it.
        activity.musicTrack.setDownloadedSaveFilePath(activity.downloadDir + finalName)
        activity.onSuccess(activity.musicTrack)
    }

    override fun onError(error: Error?) {
        // The message gets the temporary name, still including "_download".
        activity.showMessage2(fileName)
        activity.resetProgress()
    }
}

/**
 * Mirrors playback on the ring and the elapsed-time text; a finished track resets both.
 */
internal class PlayerStatusListener(private val activity: MeditationActivity) : IXmPlayerStatusListener {
    override fun onPlayStart() {}
    override fun onPlayPause() {}
    override fun onPlayStop() {}
    override fun onSoundPlayComplete() {
        // Puts the ring back to its start once a track has played to the end.
        activity.resetProgress()
    }

    override fun onSoundPrepared() {}
    override fun onSoundSwitch(lastModel: PlayableModel?, currentModel: PlayableModel?) {}
    override fun onBufferingStart() {}
    override fun onBufferingStop() {}
    override fun onBufferProgress(percent: Int) {}
    override fun onPlayProgress(currPos: Int, duration: Int) {
        // The maximum is set again on every tick, so the ring follows the duration the player
        // reports.
        activity.dataBinding.progressBar.setMax(duration)
        activity.dataBinding.progressBar.setProgress(currPos)
        // Positions are milliseconds, formatted in GMT so no time-zone offset is added: 83000
        // shows 01:23. Because the pattern has no hours, 3,661,000 shows 01:01.
        activity.dataBinding.playDurationTv.setText(DateUtils.formatDateGmt(currPos.toLong(), "mm:ss"))
    }

    /**
     * No error is handled here; every error returns false.
     */
    override fun onError(exception: XmPlayerException?): Boolean = false
}
