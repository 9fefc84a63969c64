/*
 * Plays one audio track chosen elsewhere and handed over as JSON, using the shared XmPlayerManager
 * player. start() serializes a MusicTrack into the launching intent. initView() then styles the
 * circular progress view and parses that extra in handleIntentExtras(), which sets the title,
 * wires the back and play buttons and calls initPlayer(). The play button switches between
 * pausePlayback() and resumePlayback(), and finish() and onDestroy() both release the player.
 * onPause() and onResume() report page analytics and pause or resume a download whenever
 * downloadId is nonzero.
 */
package com.evvitix.android.ui.health

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import com.tencent.qcloud.tim.uikit.R
import com.umeng.analytics.MobclickAgent
import com.evvitix.android.base.AndiosBaseActivity
import com.evvitix.android.binding.ActivityMeditationBinding
import com.evvitix.android.model.MusicTrack
import com.evvitix.android.ui.MainActivity
import com.evvitix.android.utils.GsonUtils
import com.evvitix.android.utils.constant.AppConstants
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest
import com.ximalaya.ting.android.opensdk.model.track.Track
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager
import com.ximalaya.ting.android.opensdk.player.appnotification.XmNotificationCreater

class MeditationActivity : AndiosBaseActivity<ActivityMeditationBinding>(), c.h.a.a.a.b.i_2 {
    private var handler: Handler? = null
    private lateinit var bean: MusicTrack
    /**
     * Assigned only in initPlayer(), which runs only when the intent extra is present; finish(),
     * releasePlayer() and the play button all read it.
     */
    private lateinit var mPlayerManager: XmPlayerManager

    override fun getLayoutId() = 2131492992

    override fun initView() {
        initStatusBar()
        setupProgressView()
        handleIntentExtras()
    }
    /**
     * Stays 0 until startDownload() stores the request id; onPause() and onResume() treat 0 as no
     * active download.
     */
    private var downloadId = 0
    private val downloadDir = AppConstants.DOWNLOAD_DIR

    private fun setupProgressView() {
        dataBinding.progressView.apply {
            setShowTick(false)
            setNormalColor(Color.parseColor(""))
            setProgressColor(Color.parseColor(""))
            setmCirclePadding(0f)
            setmStrokeWidth(com.qmuiteam.qmui.a.c_2.a(getActivity()!!, 4))
        }
    }

    private fun handleIntentExtras() {
        // Without the extra, none of the title, buttons or player are set up; the !! throws if the
        // intent carries no extras bundle at all.
        if (intent.extras!!.get(MEDITATION_EXTRA) != null) {
            bean = GsonUtils.fromJson(intent.extras!!.get(MEDITATION_EXTRA) as String, MusicTrack::class.java) as MusicTrack
            val mTrackTitle = bean.trackTitle.let {
                return@let if (it.contains("")) it.replace("", "") else it
            }
            dataBinding.nameTv.text = mTrackTitle
            dataBinding.backIv.setOnClickListener {
                finish()
            }
            initPlayer()
            dataBinding.playIv.setOnClickListener {
                // An ad that is playing counts as playback, so a tap during an ad pauses it rather
                // than starting the track.
                if (mPlayerManager.isPlaying || mPlayerManager.isAdPlaying) {
                    pausePlayback()
                } else {
                    resumePlayback()
                }
            }
        }
    }

    /**
     * Both listeners are kept in fields so that releasePlayer() can remove the same
     * playerStatusListener instance it registered.
     */
    private val playerStatusListener = PlayerStatusListener(this)
    private val adsStatusListener = AdsStatusListener()

    private fun initPlayer() {
        mPlayerManager = XmPlayerManager.getInstance(mContext)
        val notification = XmNotificationCreater.getInstanse(this).initNotification(applicationContext, MainActivity::class.java)
        // toInt() keeps only the low 32 bits of the millisecond clock, so the id passed to init
        // wraps and can be negative.
        mPlayerManager.init(System.currentTimeMillis().toInt(), notification)
        mPlayerManager.addPlayerStatusListener(playerStatusListener)
        mPlayerManager.addAdsStatusListener(adsStatusListener)

        mPlayerManager.addOnConnectedListerner(Ra(this))

        XmPlayerManager.getInstance(this).setCommonBusinessHandle(c.h.a.a.a.l_2.e())

    }

    override fun p() {

    }

    override fun a(track: Track?, progress: Long, total: Long) {
    }

    override fun a(track: Track?) {
    }

    override fun a(track: Track?, state: c.h.a.a.a.e.b_2.b_3?) {
    }

    override fun a(track: Track?, error: Throwable?) {
    }

    override fun b(track: Track?) {
    }

    override fun c(track: Track?) {
    }

    /**
     * The icon is switched before the player is told to pause, so the button changes even if the
     * player call has no effect.
     */
    private fun pausePlayback() {
        dataBinding.playIv.setImageResource(2131231354)
        mPlayerManager.pause()
    }

    private fun resumePlayback() {
        dataBinding.playIv.setImageResource(2131231355)
        mPlayerManager.play()
    }

    private fun releasePlayer() {
        // Listeners are detached before the player singletons are released, so no status callbacks
        // reach the activity during teardown.
        handler?.removeCallbacksAndMessages(null)
        mPlayerManager.removePlayerStatusListener(playerStatusListener)
        XmPlayerManager.release()
        CommonRequest.release()
    }

    private fun showToast(s: String) {
        com.blankj.utilcode.util.e_2.a(downloadDir + s)
        toast(2131756241)
    }

    private fun startDownload(url: String) {
        // The name starts at the first slash and keeps it, e.g. "a/b.mp3" gives "/b.mp3_download";
        // a URL with no slash makes indexOf return -1 and substring throw.
        val fileName = url.substring(url.indexOf("/")) + "_download"
        val request = com.downloader.g_2.a(url, downloadDir, fileName).a()
        request.a(Sa.a)
        request.a(Ta.a)
        request.a(Ua.a)
        request.a(Va.a)
        // The returned id is what onPause() and onResume() use to pause and resume this download.
        downloadId = request.a(Wa(this, fileName))
    }

    companion object {
        private const val MEDITATION_EXTRA = "HEALTH_EXTRA"
        fun start(content: Activity, bean: MusicTrack) {
            val intent = Intent(content, MeditationActivity::class.java)
            // The track travels as a JSON string under MEDITATION_EXTRA, and handleIntentExtras()
            // parses it back with the same GsonUtils.
            intent.putExtra(MEDITATION_EXTRA, GsonUtils.toJson(bean))
            content.startActivity(intent)
            content.overridePendingTransition(2130771995, 2130771996)
        }
    }

    /*-------activity生命周期-------------*/
    override fun onDestroy() {
        releasePlayer()
        super.onDestroy()
    }

    override fun finish() {
        // While audio or an ad is playing, release and finish are deferred to the dialog's confirm
        // button; cancel leaves playback running and the activity open.
        if (mPlayerManager.isPlaying || mPlayerManager.isAdPlaying) {
            val builder = androidx.appcompat.app.l_2.a_2(mContext)
            builder.b(2131757070)
            builder.a(2131755668)
            builder.b(2131756739, { _, _ ->
                releasePlayer()
                super.finish()
            })
            builder.a(com.tencent.qcloud.tim.uikit.R.string.cancel, null)
            builder.c()
            overridePendingTransition(2130771987, 2130771986)
            return
        } else {
            // When nothing is playing, the player is released right away and the activity closes
            // with the exit transition.
            releasePlayer()
            super.finish()
            overridePendingTransition(2130771987, 2130771986)
        }
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(getActivity()!!)
        MobclickAgent.onPageEnd(MeditationActivity::class.java.name)
        c.h.a.a.a.l_2.e().b(this)
        if (downloadId != 0) {
            com.downloader.g_2.b(downloadId)
        }
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(getActivity()!!)
        MobclickAgent.onPageStart(MeditationActivity::class.java.name)
        MobclickAgent.onEvent(getActivity()!!, "meditation_detail")
        c.h.a.a.a.l_2.e().a(this)
        if (downloadId != 0) {
            com.downloader.g_2.c(downloadId)
        }
    }
}
