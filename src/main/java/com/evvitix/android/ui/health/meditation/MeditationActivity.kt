/*
 * Plays one meditation track passed in as JSON, downloading its audio first when no local copy is
 * known. initViews decodes the track, decides from the download manager status or the file cache
 * whether the audio is already local, and sets up the shared player. The single button then either
 * toggles playback or starts a file download whose progress fills the circular bar. Leaving while
 * audio plays asks for confirmation instead of finishing; otherwise, and on destroy, playback is
 * paused and the player listeners are detached.
 */
package com.evvitix.android.ui.health.meditation

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.media.AudioManager
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.downloader.PRDownloader
import com.umeng.analytics.MobclickAgent
import com.evvitix.android.R
import com.evvitix.android.base.AndiosBaseActivity
import com.evvitix.android.databinding.CircleProgressBinding
import com.evvitix.android.model.MusicTrack
import com.evvitix.android.utils.EvvitixFileUtils
import com.evvitix.android.utils.GsonUtils
import com.evvitix.android.utils.colors.AppConfig
import com.ximalaya.ting.android.opensdk.model.track.Track
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager
import com.ximalaya.ting.android.opensdk.player.service.XmPlayListControl
import app.download.DownloadManager2
import app.download.api.DownloadStatus
import com.ximalaya.ting.android.sdkdownloader.downloadutil.IXmDownloadTrackCallBack
import com.ximalaya.ting.android.sdkdownloader.task.Callback
import com.evvitix.android.ui.health.sleep.AdsStatusListener
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class MeditationActivity : AndiosBaseActivity<CircleProgressBinding>(), IXmDownloadTrackCallBack {

    /**
     * Decides what the button does: true means toggle playback, false means start a download.
     */
    private var isDownloaded = false
    private var isPaused = false
    /**
     * Set by initPlayer; onSuccess uses it to choose between playing at once and setting the
     * player up first.
     */
    private var isPlayerReady = false
    /**
     * Zero means no download has been started, so onPause and onResume skip the pause and resume
     * calls.
     */
    private var downloadTaskId = 0
    /**
     * Assigned only in initPlayer, which runs only when the intent carries the track extra.
     */
    private lateinit var playerManager: XmPlayerManager
    private var handler: Handler? = null
    internal lateinit var musicTrack: MusicTrack
    internal val downloadDir = AppConfig.mp3Dir
    private var isBusy = false

    /**
     * Confirming is handled by ExitDialogListener; cancel only closes the dialog.
     */
    private fun createExitConfirmDialog() {
        AlertDialog.Builder(mContext).apply {
            setTitle(R.string.exit_confirm)
            setMessage(R.string.exit_confirm_meditation)
            setPositiveButton(R.string.confirm, ExitDialogListener(this@MeditationActivity))
            setNegativeButton(com.tencent.qcloud.tim.uikit.R.string.cancel, null)
            show()
        }
    }

    internal fun exitWithAnimation() {
        // A null token removes every pending callback and message on the handler.
        handler?.removeCallbacksAndMessages(null as Any?)
        if (playerManager.isPlaying()) {
            playerManager.pause()
        }
        // Detaches the listeners added in initPlayer so the shared player stops calling back into
        // this activity.
        playerManager.removePlayerStatusListener(playerStatusListener)
        playerManager.removeAdsStatusListener(adsStatusListener)
    }

    override fun getLayoutId(): Int = R.layout.activity_meditation

    override fun initViews() {
        setupImmersiveLayout()
        setupProgressView()
        dataBinding.btnImg.setImageResource(R.mipmap.activity_health_counseling_play_button)
        // The extra holds the JSON written by start() in the companion object.
        val bundle = intent.extras
        if (bundle.get("HEALTH_EXTRA") != null) {
            val json = bundle.get("HEALTH_EXTRA")
            musicTrack = GsonUtils.fromJson(json as String, MusicTrack::class.java)

            var title: String = musicTrack.trackTitle
            if (title.contains("", false)) {
                title = title.replace("", "", false)
            }
            dataBinding.nameTv.setText(title)

            dataBinding.rightIcon.setOnClickListener { onBackPressed() }
            // The track counts as local either when the download manager reports it finished, or
            // when its URL is already in the file cache; the second case also points the track at
            // its file under the mp3 directory.
            if (DownloadManager2.getInstance().getDownloadStatus(musicTrack.dataId) == DownloadStatus.FINISHED) {
                isDownloaded = true
                dataBinding.btnImg.setImageResource(R.mipmap.activity_health_counseling_paused_button)
            }
            if (!TextUtils.isEmpty(musicTrack.playUrl64) &&
                EvvitixFileUtils.existsInImageCache(musicTrack.playUrl64)
            ) {
                musicTrack.setDownloadedSaveFilePath(
                    AppConfig.mp3Dir + EvvitixFileUtils.getFileName(
                        musicTrack.playUrl64
                    )
                )
                isDownloaded = true
                dataBinding.btnImg.setImageResource(R.mipmap.activity_health_counseling_paused_button)
            }
            // Runs after isDownloaded is settled, because initPlayer queues the track only for
            // local audio.
            initPlayer()
            val activity = getActivity2()
            activity?.runOnUiThread {
                if (TextUtils.isEmpty(musicTrack.readTime)) {
                    dataBinding.playDurationTv.setText("00:00")
                } else {
                    dataBinding.playDurationTv.setText(musicTrack.readTime)
                }
            }
            dataBinding.btnImg.setOnClickListener {
                when {
                    isDownloaded -> {
                        val mediaPlayer = playerManager
                        val playing: Boolean
                        // Counts as playing if either the track or an ad is playing, so a tap
                        // during an ad pauses instead of resuming.
                        if (!mediaPlayer.isPlaying() && !mediaPlayer.isAdPlaying()) {
                            playing = false
                        } else {
                            playing = true
                        }
                        if (playing) {
                            pausePlayback()
                        } else {
                            resumePlayback()
                        }
                    }
                    else -> {
                        startDownload(musicTrack.playUrl64)
                    }
                }
            }
        }
    }

    override fun onWaiting(track: Track?) = Unit

    /**
     * Called by DownloadManager2 only while the activity is registered, between onResume and
     * onPause.
     */
    override fun onProgress(track: Track?, total: Long, current: Long) {
        this.updateProgress(total, current)
    }

    override fun onCancelled(track: Track?, state: Callback.CancelledException?) = Unit

    override fun onError(track: Track?, error: Throwable?) = Unit

    override fun onSuccess(track: Track?) {
        // If the player already exists, the finished track is queued and played at once.
        if (isPlayerReady) {
            startPlayback()
        } else {
            initPlayer()
        }
    }

    override fun onStarted(track: Track?) = Unit

    override fun finish() {
        // With audio or an ad playing, the activity stays open and a dialog asks first; otherwise
        // playback is stopped and the activity closes.
        if (playerManager.isPlaying() || playerManager.isAdPlaying()) {
            createExitConfirmDialog()
            overridePendingTransition(R.anim.slide_in_top2, R.anim.slide_out_bottom2)
        } else {
            exitWithAnimation()
            super.finish()
            overridePendingTransition(R.anim.slide_in_top2, R.anim.slide_out_bottom2)
        }
    }

    override fun onRemoved() = Unit

    private fun setupProgressView() {
        dataBinding.progressBar.apply {
            setShowTick(false)
            setNormalColor(Color.parseColor("#33FFFFFF"))
            setProgressColor(Color.parseColor("#FF6E9C"))
            setmCirclePadding(0f)
            // Converts 4 dp to pixels for the ring's stroke width.
            setmStrokeWidth(QMUIDisplayHelper.dp2px(getActivity2()!!, 4).toFloat())
        }
    }

    /**
     * Single-track mode with breakpoint resume off, so playback covers just this track.
     */
    private fun initPlayer() {
        playerManager = XmPlayerManager.getInstance(mContext)
        playerManager.addPlayerStatusListener(playerStatusListener)
        playerManager.addAdsStatusListener(adsStatusListener)
        isPlayerReady = true
        playerManager.setPlayMode(XmPlayListControl.PlayMode.PLAY_MODEL_SINGLE)
        playerManager.setBreakpointResume(false)
        if (isDownloaded) {
            // A one-item list started at index 0 plays just this track.
            playerManager.playList(arrayListOf<Track>(musicTrack), 0)
        }
        playerManager.setCommonBusinessHandle(DownloadManager2.getInstance())
    }

    private fun startPlayback() {
        isDownloaded = true
        isPaused = false
        dataBinding.btnImg.setVisibility(View.VISIBLE)
        dataBinding.btnImg.setImageResource(R.mipmap.activity_health_counseling_paused_button)
        dataBinding.statusTv.setVisibility(View.GONE)
        dataBinding.progressTv.setText("")
        playerManager.playList(arrayListOf<Track>(musicTrack), 0)
    }

    /**
     * Shows the paused-button image and pauses the player; resumePlayback shows the stop image and
     * resumes.
     */
    private fun pausePlayback() {
        dataBinding.btnImg.setImageResource(R.mipmap.activity_health_counseling_paused_button)
        playerManager.pause()
    }

    private fun resumePlayback() {
        dataBinding.btnImg.setImageResource(R.drawable.healthy_muse_music_stop)
        playerManager.play()
    }

    private val playerStatusListener = PlayerStatusListener(this)
    private val adsStatusListener = AdsStatusListener()

    override fun onDestroy() {
        exitWithAnimation()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(getActivity2()!!)
        MobclickAgent.onPageEnd(MeditationActivity::class.java.name)
        // Download callbacks are dropped while in the background and added again in onResume.
        DownloadManager2.getInstance().removeDownloadListener(this)
        if (downloadTaskId != 0) {
            // A started file download is paused here and resumed in onResume, so it does not go on
            // in the background.
            PRDownloader.pause(downloadTaskId)
        }
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(getActivity2()!!)
        MobclickAgent.onPageStart(MeditationActivity::class.java.name)
        MobclickAgent.onEvent(getActivity2()!!, "meditation_detail")
        DownloadManager2.getInstance().addDownloadListener(this)
        if (downloadTaskId != 0) {
            PRDownloader.resume(downloadTaskId)
        }
    }

    private fun checkVolume() {
        // Shows a tip only when the music stream volume is exactly zero.
        val audioManager = getSystemService("audio") as AudioManager
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
            showMessageRes(R.string.music_volume_tip)
        }
    }

    /**
     * The button hides and the status text shows while progress is drawn, until resetProgress or
     * startPlayback reverses it.
     */
    internal fun updateProgress(fileSize: Long, downloadedSize: Long) {
        dataBinding.btnImg.setVisibility(View.INVISIBLE)
        dataBinding.statusTv.setVisibility(View.VISIBLE)
        // Max and progress use the same byte counts, so 5 MB of 10 MB fills half the ring.
        dataBinding.progressBar.setMax(fileSize.toInt())
        dataBinding.progressBar.setProgress(downloadedSize.toInt())
        val downloadedMB = String.format(
            "",
            downloadedSize.toDouble() / 1024 / 1024
        )

        val totalMB = String.format(
            "",
            fileSize.toDouble() / 1024 / 1024
        )

        dataBinding.progressTv.setText(downloadedMB + "" + totalMB + "")
    }

    /**
     * Brings back the play button, clears the ring and duration, and clears the busy flag.
     */
    internal fun resetProgress() {
        dataBinding.statusTv.setVisibility(View.GONE)
        dataBinding.btnImg.setVisibility(View.VISIBLE)
        dataBinding.btnImg.setImageResource(R.mipmap.activity_health_counseling_paused_button)
        dataBinding.playDurationTv.setText("00:00")
        dataBinding.progressBar.setProgress(0)
        isBusy = false
    }

    private fun startDownload(audioUrl: String) {
        // The slash is kept in the name: "a/b.mp3" gives "/b.mp3", and the file is saved as
        // "/b.mp3_download" under the download directory.
        val idx = audioUrl.lastIndexOf("/")
        val substring = audioUrl.substring(idx)
        val filename = "${substring}_download"
        val downloadRequest = PRDownloader.download(audioUrl, downloadDir, filename)
            .build()
        downloadRequest.setOnProgressListener(DownloadListener(this))
        // The returned id is kept so onPause and onResume can pause and resume this download.
        downloadTaskId = downloadRequest.start(DownloadCallback(this, filename))
    }

    internal fun showMessage2(mp3Url: String) {
        // Deletes the file named by mp3Url under the download directory, then shows the
        // share_success message.
        com.blankj.utilcode.util.FileUtils.delete(downloadDir + mp3Url)
        showToastRes(R.string.share_success)
    }

    companion object {
        /**
         * Stores the track as JSON under HEALTH_EXTRA, which initViews reads back.
         */
        fun start(content: Activity, bean: MusicTrack) {
            val i = Intent(content, MeditationActivity::class.java)
            i.putExtra("HEALTH_EXTRA", GsonUtils.toJson(bean))
            content.startActivity(i)
            content.overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom)
        }
    }
}
