/*
 * Plays a 10- or 24-minute audio track and fills a progress ring alongside it. Progress is
 * measured from a start time saved in AppDataCache, so reopening the screen resumes the ring at
 * the elapsed time. initViews picks the track and ring length from the "type" extra, then a
 * Handler loop advances the ring one second per tick until it is full. The checkbox pauses and
 * resumes playback; finish releases the player, stops the loop and clears the saved start time.
 */
package com.evvitix.android.ui.health.sleep

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Handler
import android.os.Message
import com.evvitix.android.R
import com.evvitix.android.base.AndiosBaseActivity
import com.evvitix.android.base.MyApp
import com.evvitix.android.databinding.AbstractProgressItemBinding
import com.evvitix.android.utils.AppDataCache
import app.widget.titlebar.TitleBarHelper

class SnapMusicActivity : AndiosBaseActivity<AbstractProgressItemBinding>() {
    private lateinit var handler: Handler
    private lateinit var shootCountBack: MediaPlayer
    private var isTenMinute: Boolean = true

    override fun getLayoutId(): Int = R.layout.activity_snap_music

    override fun initViews() {
        val type = intent.extras!!.get("type") as Int
        var progress = 0
        // A saved start of 0 means no session is in progress, so the current time is saved and
        // progress begins at 0. Otherwise progress starts at the milliseconds elapsed since that
        // save; for example, 590000 after 9 minutes 50 seconds.
        if (AppDataCache.getStartSnapTime(context) == 0L) {
            AppDataCache.saveStartSnapTime(context, System.currentTimeMillis())
        } else {
            val firstTime = AppDataCache.getStartSnapTime(context)
            val system = System.currentTimeMillis()
            progress = (system - firstTime).toInt()
        }

        var titlePrimary: TitleBarHelper
        // Type 10 gives a ring of 600 * 1000 = 600000 ms (10 minutes). Any other value is treated
        // as the 24-minute track, with 24 * 60000 = 1440000 ms.
        if (type == 10) {
            dataBinding.tvStatusLeft.text = "10"
            dataBinding.tvNameLeft.text = getString(R.string.play_snap_title)
            dataBinding.tvSubtitleLeft.text = getString(R.string.plan_complete)
            titlePrimary = TitleBarHelper(this)
            titlePrimary.setTitleRes(R.string.abstract_music_title)
            titlePrimary.hideBackButton()
            dataBinding.circleView.max = 600 * 1000
            shootCountBack = MediaPlayer.create(MyApp.mContext, R.raw.snap10min)
        } else {
            dataBinding.tvStatusLeft.text = "24"
            dataBinding.tvNameLeft.text = getString(R.string.play_title)
            dataBinding.tvSubtitleLeft.text = getString(R.string.plan_align)
            titlePrimary = TitleBarHelper(this)
            titlePrimary.setTitleRes(R.string.abstract_music)
            titlePrimary.hideBackButton()
            dataBinding.circleView.max = 24 * 60000
            shootCountBack = MediaPlayer.create(MyApp.mContext, R.raw.snap24min)
            isTenMinute = false
        }

        // The runnable reads handler only when it runs, so it can be created before handler is
        // assigned; handler.post further down starts the loop after that assignment.
        val run = Runnable {
            handler.sendEmptyMessage(0)
        }
        shootCountBack.setVolume(10f, 10f)
        shootCountBack.start()
        shootCountBack.setOnCompletionListener {
            // When the track completes, only the ten-minute mode stops the player.
            if (isTenMinute) {
                shootCountBack.stop()
            }

        }
        dataBinding.cbSelect.setOnCheckedChangeListener { btnView, ischeck ->
            if (ischeck) {
                shootCountBack.start()
            } else {
                shootCountBack.pause()
            }
        }

        // Advances the progress ring once per second until it is full
        handler = object : Handler() {
            override fun handleMessage(msg: Message) {
                dataBinding.circleView.progress = progress
                // Progress and max are both in milliseconds, and each tick adds 1000. For example,
                // resumed at 590000 in ten-minute mode, ten more ticks reach 600000. Removing
                // callbacks at that point ends the loop.
                if (progress >= dataBinding.circleView.max) {
                    if (isTenMinute) {
                        shootCountBack.stop()
                    }
                    removeCallbacksAndMessages(null)
                } else {
                    progress += 1000
                    postDelayed(run, 1000)
                }
            }
        }
        handler.post(run)
        
        dataBinding.ivCoverLeft.setOnClickListener { finish() }
    }

    companion object {
        // Accessors for the listener and handler classes of this screen.
        @JvmStatic fun getHandler(a: SnapMusicActivity): Handler = a.handler
        @JvmStatic fun getMediaPlayer(a: SnapMusicActivity): MediaPlayer = a.shootCountBack
        @JvmStatic fun setMediaPlayer(a: SnapMusicActivity, player: MediaPlayer) { a.shootCountBack = player }
        @JvmStatic fun isTenMinuteOf(a: SnapMusicActivity): Boolean = a.isTenMinute

        /**
         * Both launchers save the mode number in AppDataCache and pass the same number as the
         * "type" extra that initViews reads.
         */
        fun startTenMinute(context: Context){
            AppDataCache.saveSnapMode(context, 10)
            val intent = Intent(context, SnapMusicActivity::class.java)
            intent.putExtra("type", 10)
            context.startActivity(intent)
        }
        fun start24Minute(context: Context){
            AppDataCache.saveSnapMode(context, 24)
            val intent = Intent(context, SnapMusicActivity::class.java)
            intent.putExtra("type", 24)
            context.startActivity(intent)
        }

    }

    override fun finish() {
        super.finish()
        shootCountBack.release()
        handler.removeCallbacksAndMessages(null)
        // Only finish clears the saved start time. A destroy without finish keeps it, so the next
        // launch resumes the ring from the elapsed time.
        AppDataCache.saveStartSnapTime(context, 0L)

    }

    override fun onDestroy() {
        shootCountBack.release()
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
