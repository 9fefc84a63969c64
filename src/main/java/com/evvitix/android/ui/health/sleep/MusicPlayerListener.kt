/*
 * Drives MusicActivity's player screen from player status events, reaching the activity's state
 * through MusicActivity's static accessors. On play start it notifies the activity and takes the
 * current track from the player, or from MyApp.currentTrack when the player has none. With a
 * player track, it also saves the selected tab index and that tab album's typeId when an album
 * list exists. It then updates the like icon and cover. Sound switches pass Track models to
 * MusicActivity.playTrack and pause the rotate animator. Progress events update the bar and a
 * "elapsed / total" mm:ss label.
 */
package com.evvitix.android.ui.health.sleep

import com.bumptech.glide.Glide
import com.evvitix.android.base.MyApp
import com.evvitix.android.databinding.TabViewPagerBinding
import com.evvitix.android.utils.AppDataCache
import com.evvitix.android.utils.DateUtils
import com.ximalaya.ting.android.opensdk.model.PlayableModel
import com.ximalaya.ting.android.opensdk.model.track.Track
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException
import com.ximalaya.ting.android.opensdk.util.NetworkType

class MusicPlayerListener(private val activity: MusicActivity) : IXmPlayerStatusListener {
    override fun onPlayStart() {
        MusicActivity.notifyPlayerStarted(activity)
        // This placeholder is overwritten in both branches below.
        var currentTrack = Track()
        if (MusicActivity.getPlayerManager(activity).currSound != null) {
            // The cast throws ClassCastException if the current sound is a playable that is not a
            // Track.
            currentTrack = MusicActivity.getPlayerManager(activity).currSound as Track
            MyApp.currentTrack = currentTrack
            if (MusicActivity.getAlbumList(activity) != null) {
                // The selected tab index is used directly as a position in the album list, so it
                // must lie within that list's bounds.
                val index = (activity.binding as TabViewPagerBinding).tabSegment.selectedIndex
                AppDataCache.saveSelectTabIndex(MyApp.instance, index)
                AppDataCache.saveSelectTabAlbumId(MyApp.instance, (MusicActivity.getAlbumList(activity)!![index] as com.evvitix.android.model.MusicAlbumBean).typeId)
            }
        } else {
            // Falls back to the track last stored in MyApp. That track was set by this or another
            // listener.
            currentTrack = MyApp.currentTrack
        }
        // The like state and the cover both come from whichever track was chosen above.
        MusicActivity.setShakeIcon(activity, currentTrack.isLike)
        Glide.with(activity.context)
            .load(currentTrack.coverUrlMiddle)
            .into((activity.binding as TabViewPagerBinding).avatarImage)
    }

    override fun onPlayPause() {
        MusicActivity.notifyPlayerPaused(activity)
    }

    override fun onPlayStop() {}
    override fun onSoundPlayComplete() {}
    override fun onSoundSwitch(lastModel: PlayableModel?, currentModel: PlayableModel?) {
        // Models that are not Track instances do not trigger playTrack.
        if (currentModel is Track) {
            var currentTrack = currentModel
            MusicActivity.playTrack(activity, currentTrack)
        }
        // The animator is paused on every switch, whatever the model type.
        if (MusicActivity.getRotateAnimator(activity) != null) {
            MusicActivity.getRotateAnimator(activity)!!.pause()
        }
    }

    override fun onBufferingStart() {}
    override fun onBufferingStop() {}
    override fun onBufferProgress(percent: Int) {}
    /**
     * Max is set before progress because a ProgressBar clamps progress to its current max. With a
     * previous max of 100 and a new position of 5000, setting progress first would store 100.
     */
    override fun onPlayProgress(currPos: Int, duration: Int) {
        (activity.binding as TabViewPagerBinding).progressView.max = duration
        (activity.binding as TabViewPagerBinding).progressView.progress = currPos
        (activity.binding as TabViewPagerBinding).countText.text = DateUtils.formatDateGmt(currPos.toLong(), "mm:ss") + " / " + DateUtils.formatDateGmt(duration.toLong(), "mm:ss")
    }

    override fun onSoundPrepared() {}
    /**
     * The connectivity check's result is unused, and the event is always answered with false.
     */
    override fun onError(exception: XmPlayerException): Boolean {
        NetworkType.isConnectTONetWork(activity.context)
        return false
    }
}
