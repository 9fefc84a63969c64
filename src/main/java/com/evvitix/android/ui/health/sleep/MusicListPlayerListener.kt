/*
 * Relays player status events to a MusicListFragment so its track list redraws as playback
 * changes. Start, pause and stop redraw the adapter unless an ad is playing. A sound switch
 * redraws only when both the old and new models exist, and it always records the new model in the
 * fragment's shared current track. Remaining events are ignored, and errors run a network check
 * and return false.
 */
package com.evvitix.android.ui.health.sleep

import com.ximalaya.ting.android.opensdk.model.PlayableModel
import com.ximalaya.ting.android.opensdk.model.track.Track
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException
import com.ximalaya.ting.android.opensdk.util.NetworkType

internal class MusicListPlayerListener(private val fragment: MusicListFragment) : IXmPlayerStatusListener {

    override fun onPlayStart() {
        // While an ad plays, the list is left as is, so track rows are not redrawn for ad
        // playback.
        if (!fragment.playerManager.isAdPlaying) {
            fragment.adapter.notifyDataSetChanged()
        }
        // Cleared on every play start. Only a later onSoundSwitch sets it again.
        MusicListFragment.setCurrentTrack(null)
    }

    override fun onPlayPause() {
        if (!fragment.playerManager.isAdPlaying) {
            fragment.adapter.notifyDataSetChanged()
        }
    }

    override fun onPlayStop() {
        if (!fragment.playerManager.isAdPlaying) {
            fragment.adapter.notifyDataSetChanged()
        }
    }

    override fun onSoundPlayComplete() {}
    override fun onSoundSwitch(lastModel: PlayableModel?, currentModel: PlayableModel?) {
        // The first sound, which has no previous model, switches without a redraw.
        if (lastModel != null && currentModel != null) {
            fragment.adapter.notifyDataSetChanged()
        }
        // Stores the model when it is a Track, and null otherwise.
        MusicListFragment.setCurrentTrack(currentModel as? Track)
    }

    override fun onBufferingStart() {}
    override fun onBufferingStop() {}
    override fun onBufferProgress(percent: Int) {}
    override fun onPlayProgress(currPos: Int, duration: Int) {}
    override fun onSoundPrepared() {}
    override fun onError(exception: XmPlayerException): Boolean {
        // The connectivity check's result is not used.
        NetworkType.isConnectTONetWork(fragment.activity)
        return false
    }
}
