/*
 * Acts on a PlanetStarView click only when the view has a listener. It plays the start sound
 * through a new MediaPlayer stored on the view and stopped on completion, starts the shoot
 * animation, then passes the record and text on.
 */
package com.evvitix.android.widget.custom

import android.media.MediaPlayer
import android.view.View
import com.evvitix.android.R
import com.evvitix.android.base.MyApp

internal class PlanetStarClickListener(@JvmField val starView: PlanetStarView):View.OnClickListener  {
    override fun onClick(v: View?) {
        if (starView.listener != null) {
            starView.mediaPlayer = MediaPlayer.create(MyApp.mContext, R.raw.start)
            starView.mediaPlayer!!.setVolume(10.0f, 10.0f)
            starView.mediaPlayer!!.start()
            starView.mediaPlayer!!.setOnCompletionListener { mediaPlayer1 ->
                mediaPlayer1.stop()
            }
            starView.playShootAnimation()
            starView.listener?.onRecordUpdated(starView.record, starView.text as String)
        }
    }
}
