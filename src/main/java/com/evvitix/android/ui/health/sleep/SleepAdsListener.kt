/*
 * Mutes the music stream while the player plays ads and brings back the earlier volume when they
 * finish. onStartPlayAds saves the current volume once and sets the stream to zero.
 * onCompletePlayAds writes the saved value back and clears it. The other callbacks are empty.
 */
package com.evvitix.android.ui.health.sleep

import android.content.Context
import android.media.AudioManager
import com.ximalaya.ting.android.opensdk.model.advertis.Advertis
import com.ximalaya.ting.android.opensdk.model.advertis.AdvertisList
import com.ximalaya.ting.android.opensdk.player.service.IXmAdsStatusListener

class SleepAdsListener(private val activity: StartSleepActivity) : IXmAdsStatusListener {
    /**
     * -1 means no volume is saved. Saving only when it is -1 keeps a second ad's start from saving
     * the muted 0; for example, a volume of 7 stays saved across two ads in a row.
     */
    private var savedVolume: Int = -1

    override fun onStartGetAdsInfo() {}

    override fun onGetAdsInfo(adsInfo: AdvertisList?) {}

    override fun onAdsStartBuffering() {}

    override fun onStartPlayAds(ad: Advertis, position: Int) {
        val audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (savedVolume == -1) savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, AudioManager.FLAG_PLAY_SOUND)
    }

    override fun onAdsStopBuffering() {}

    override fun onCompletePlayAds() {
        if (savedVolume > -1) {
            val audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            audioManager.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                savedVolume,
                AudioManager.FLAG_PLAY_SOUND
            )
            savedVolume = -1
        }
    }

    override fun onError(what: Int, extra: Int) {}
}
