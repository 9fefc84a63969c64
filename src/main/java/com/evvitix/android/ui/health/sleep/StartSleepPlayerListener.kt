/*
 * Drives StartSleepActivity's player screen from player status events. On play start it hides the
 * loading bar, resumes the activity, and picks the current track, taking the player's sound and
 * persisting it, or else falling back to MyApp.currentTrack. It then shows that track's cover and
 * title and makes sure a local copy is being fetched. A track without playUrl64 goes to
 * DownloadManager2 by dataId unless its download already finished. A track whose URL is not in the
 * image cache goes to the activity's own download. Sound switches show the new cover, show the
 * loading bar and pause the rotate animation, and progress events fill the seek bar and the two
 * time labels.
 */
package com.evvitix.android.ui.health.sleep

import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.evvitix.android.base.MyApp
import com.evvitix.android.databinding.PlayerBinding
import com.evvitix.android.utils.AppDataCache
import com.evvitix.android.utils.DateUtils
import com.evvitix.android.utils.EvvitixFileUtils
import com.ximalaya.ting.android.opensdk.model.PlayableModel
import com.ximalaya.ting.android.opensdk.model.track.Track
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException
import com.ximalaya.ting.android.opensdk.util.NetworkType
import app.download.DownloadManager2
import app.download.api.DownloadStatus

internal class StartSleepPlayerListener(private val activity: StartSleepActivity) : IXmPlayerStatusListener {
    override fun onPlayStart() {
        (activity.binding as PlayerBinding).loadingBar.visibility = View.INVISIBLE
        // The activity resumes its playing state before the track is resolved.
        activity.resumePlay()
        // This placeholder is replaced in both branches below.
        var currentTrack = Track()
        if (activity.mPlayerManager.currSound != null) {
            currentTrack = activity.mPlayerManager.currSound as Track
            MyApp.currentTrack = currentTrack
            // Only a track taken from the player is saved. The fallback track is not written back.
            AppDataCache.saveSelectTrack(MyApp.instance, currentTrack)
        } else {
            currentTrack = MyApp.currentTrack
        }
        //更新封面
        Glide.with(activity).load(currentTrack.coverUrlMiddle).into((activity.binding as PlayerBinding).avatarImage)
        (activity.binding as PlayerBinding).positionText.text = currentTrack.trackTitle
        //下载
        if (TextUtils.isEmpty(currentTrack.playUrl64)) {
            // Any status other than FINISHED, including a download still running, leads to a new
            // downloadSingleTrack call for the same dataId.
            if (DownloadStatus.FINISHED != DownloadManager2.getInstance().getDownloadStatus(currentTrack.dataId)) {
                // The track is handed to DownloadListener inside a mutable Ref holder, which is
                // the form its constructor takes.
                val trackRef = kotlin.jvm.internal.Ref.ObjectRef<Track>()
                trackRef.element = currentTrack
                DownloadManager2.getInstance().downloadSingleTrack(currentTrack.dataId, DownloadListener(trackRef))
            }
        } else if (!EvvitixFileUtils.existsInImageCache(currentTrack.playUrl64)) {
            //下载
            activity.startDownload(currentTrack.playUrl64)
        }
    }

    override fun onPlayPause() {
        activity.pausePlay()
    }

    override fun onPlayStop() {}
    override fun onSoundPlayComplete() {}
    override fun onSoundSwitch(lastModel: PlayableModel?, currentModel: PlayableModel?) {
        // Assigned only in the Track branch, and used only there.
        val currentTrack: Track?
        if (currentModel is Track) {
            currentTrack = currentModel
            activity.showTrackCover(currentTrack)
        }
        // The bar is shown only when switching between two existing sounds. The next onPlayStart
        // hides it again.
        if (lastModel != null && currentModel != null) {
            (activity.binding as PlayerBinding).loadingBar.visibility = View.VISIBLE
        }
        // The rotation is paused on every switch.
        if (activity.rotateAnim != null) {
            activity.rotateAnim!!.pause()
        }
    }

    override fun onBufferingStart() {}
    override fun onBufferingStop() {}
    override fun onBufferProgress(percent: Int) {}
    /**
     * Seek bar max is set before progress so the new position is not clamped to the previous
     * track's length. The elapsed and total mm:ss strings go to nameText and albumText
     * respectively.
     */
    override fun onPlayProgress(currPos: Int, duration: Int) {
        (activity.binding as PlayerBinding).seekBar.max = duration
        (activity.binding as PlayerBinding).seekBar.progress = currPos
        (activity.binding as PlayerBinding).nameText.text = "${DateUtils.formatDateGmt(currPos.toLong(), "mm:ss")}"
        (activity.binding as PlayerBinding).albumText.text = "${DateUtils.formatDateGmt(duration.toLong(), "mm:ss")}"
    }

    override fun onSoundPrepared() {}
    /**
     * The connectivity check's result is not used, and the method always returns false.
     */
    override fun onError(exception: XmPlayerException): Boolean {
        NetworkType.isConnectTONetWork(activity.context)
        return false
    }
}
