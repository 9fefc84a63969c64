/*
 * Acts on a MissionStarView click only when the view has a listener. It plays the start sound
 * through a new MediaPlayer kept on the view and stopped on completion, runs the rogue animation,
 * then reports the view's record and text.
 */
package com.evvitix.android.widget.custom

import android.media.MediaPlayer
import android.view.View
import com.evvitix.android.R
import com.evvitix.android.base.MyApp

internal class MissionStarClickListener(@JvmField val missionView: MissionStarView) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (missionView.listener != null) {
            missionView.shootCountPlayer = MediaPlayer.create(MyApp.mContext, R.raw.start)
            missionView.shootCountPlayer!!.setVolume(10.0f, 10.0f)
            missionView.shootCountPlayer!!.start()
            missionView.shootCountPlayer!!.setOnCompletionListener { mediaPlayer1 ->
                mediaPlayer1.stop()
            }
            MissionStarView.runRogueAnimation(missionView)
            missionView.listener?.onResult(missionView.record, missionView.text as String)
        }
    }
}
