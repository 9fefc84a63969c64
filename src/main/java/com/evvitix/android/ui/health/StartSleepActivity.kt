/*
 * Runs a sleep session screen in one of two modes chosen by the launch extra: phone mode, where an
 * invisible hold button ends the session and requests a sleep report, and cuff mode, which sets
 * SleepState.sleepMonitoring and shows a stop button. Alongside either mode it plays sleep music
 * through XmPlayerManager, with play, pause, skip, play-mode and seek controls, a rotating artwork
 * image and an optional auto-pause timer. The timer state sits in the companion object, so it
 * outlives one instance, and a handler polls it every 10 seconds and pauses playback once the
 * limit has passed. Session start times are stored through LanguageUtils, and checkCanStop returns
 * true only after three hours.
 */
package com.evvitix.android.ui.health

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Handler
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import c.h.a.a.a.b.i_2
import c.h.a.a.a.e.b_2
import c.h.a.a.a.l_2
import com.bumptech.glide.Glide
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.evvitix.android.base.AndiosBaseActivity
import com.evvitix.android.base.EventMessage
import com.evvitix.android.base.EventType
import com.evvitix.android.binding.SleepBinding
import com.evvitix.android.model.MusicTrack
import com.evvitix.android.net.ApiHelper
import com.evvitix.android.ui.MainActivity
import com.evvitix.android.utils.LanguageUtils
import com.evvitix.android.utils.Logger
import com.evvitix.android.utils.SleepState
import com.evvitix.android.utils.constant.AppConstants
import com.evvitix.android.widget.RecordButton
import com.evvitix.android.widget.custom.view.DialogCuffSleepTips
import com.evvitix.android.widget.custom.view.DialogPhoneSleepTips
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest
import com.ximalaya.ting.android.opensdk.model.PlayableModel
import com.ximalaya.ting.android.opensdk.model.advertis.Advertis
import com.ximalaya.ting.android.opensdk.model.advertis.AdvertisList
import com.ximalaya.ting.android.opensdk.model.track.Track
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager
import com.ximalaya.ting.android.opensdk.player.appnotification.XmNotificationCreater
import com.ximalaya.ting.android.opensdk.player.service.IXmAdsStatusListener
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener
import com.ximalaya.ting.android.opensdk.player.service.XmPlayListControl
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException
import de.greenrobot.event.EventBus

class StartSleepActivity : AndiosBaseActivity<SleepBinding>(), i_2 {

    /**
     * Created in startRotation and paused or resumed alongside playback; stays null until initView
     * reaches startRotation.
     */
    private var rotateAnimator: ObjectAnimator? = null
    private lateinit var playerManager: XmPlayerManager
    /**
     * initView overwrites this from the "type" extra, where 0 means phone and any other value
     * means cuff; finish and onBackPressed branch on it.
     */
    private var isPhoneMode = true  //默认是手机睡眠
    /**
     * Set by checkVolume so the zero-volume warning appears at most once per instance.
     */
    private var volumeChecked = false
    private val downloadDir = AppConstants.DOWNLOAD_PATH
    /**
     * 0 means no download has started; otherwise it holds the PRDownloader id that onPause and
     * onResume pause and resume.
     */
    private var downloadTaskId = 0

    companion object {
        /**
         * Assigned by startPhoneSleep or startCuffSleep; finish and releasePlayer clear its queue,
         * which ends the polling loop, so both rely on initView having assigned it.
         */
        private lateinit var sleepHandler: Handler
        /**
         * Only mode % 3 matters; the start value 2 matches the list-loop mode that initPlayer sets
         * and the icon shown first.
         */
        var mode = 2
        /**
         * 0 turns the timer off and the toggle switches between 0 and 20; 20 minutes means a limit
         * of 1,200,000 ms in the polling check.
         */
        var limitMinutes = 20
        /**
         * The handler pauses playback only while this is true, and it measures elapsed time from
         * countStartTime.
         */
        var isCounting = false
        var countStartTime: Long = 0
        var musicList = arrayListOf<MusicTrack>()
        /**
         * Session start in milliseconds, used for the three-hour check and as the start of the
         * report range.
         */
        private var startTime: Long = 0


        /**
         * Opens with request code 1000; a type of 0 picks phone mode, and the caller gets
         * RESULT_OK if a sleep report event arrived before the screen closed.
         */
        fun start(activity: Activity, type: Int) {
            val intent = Intent(activity, StartSleepActivity::class.java)
            intent.putExtra("type", type)
            activity.startActivityForResult(intent, 1000)
            activity.overridePendingTransition(2130771995, 2130771996)
        }
    }

    override fun getLayoutId(): Int {
        return 2131493071
    }

    override fun initView() {
        // The cast and !! need an Int "type" extra; without it this line throws.
        isPhoneMode = intent.extras!!["type"] as Int == 0

        EventBus.getDefault().register(this)
        initTitleBar()

        // Phone mode loads or creates its stored start time before polling begins, so checkCanStop
        // sees the right start.
        if (isPhoneMode) {
            initRecordButton()
            loadPhoneStartTime()
            startPhoneSleep()
        } else {
            startCuffSleep()
        }

        loadBannerData()
        startRotation()
        initClickListeners()
        dataBinding.closeImg.setOnClickListener {
            finish()
        }
        // The click listeners set up earlier read playerManager only when tapped, so assigning it
        // last still works.
        initPlayer()
    }

    override fun p() {

    }

    /**
     * In cuff mode every way out (close image, dialog button, stop button) clears the monitoring
     * flag and the stored cuff start time; phone mode keeps its stored start, so
     * loadPhoneStartTime resumes the same session on reopening.
     */
    override fun finish() {
        super.finish()
        EventBus.getDefault().unregister(this)
        if (!isPhoneMode) {
            //设置手环睡眠状态为空闲状态
            SleepState.sleepMonitoring = false
            LanguageUtils.setCuffSleepStartTime(this, 0L)
        }
        sleepHandler.removeCallbacksAndMessages(null)
        overridePendingTransition(2130771987, 2130771986)
    }

    /**
     * Back does nothing in phone mode; that session ends only through the hold button or the close
     * image.
     */
    override fun onBackPressed() {
        if (!isPhoneMode)
            super.onBackPressed()
    }

    /**
     * The guarded unregister covers the case where finish already unregistered.
     */
    override fun onDestroy() {
        releasePlayer()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Delivered on the main thread; a sleep report event only sets RESULT_OK, and the close itself
     * happens in the loadSleepRecord callback.
     */
    @i.b.a.o(threadMode = i.b.a.t.MAIN)
    fun onEventMainThread(event: EventMessage) {
        when (event.type) {
            EventType.EVENT_TYPE_RECEIVER_SLEEP_REPORT -> setResult(Activity.RESULT_OK)
            else -> {

            }
        }
    }

    override fun onPause() {
        super.onPause()
        l_2.e().b(this)
        // Holds an active download while the screen is in the background; onResume resumes it.
        if (downloadTaskId != 0) {
            PRDownloader.pause(downloadTaskId)
        }
    }

    override fun onResume() {
        // Restores the icons from the shared state; while a limit is set, it resets
        // countStartTime, so the countdown starts over from the full limit on each resume.
        refreshLimitView()
        super.onResume()
        l_2.e().a(this)
        if (downloadTaskId != 0) {
            PRDownloader.resume(downloadTaskId)
        }
    }

    /**
     * Needs playerManager to be initialized; it removes the listener before releasing the player
     * singleton and CommonRequest.
     */
    private fun releasePlayer() {
        sleepHandler.removeCallbacksAndMessages(null)
        playerManager.removePlayerStatusListener(playerStatusListener)
        XmPlayerManager.release()
        CommonRequest.release()
    }

    /**
     * Under 10,800,000 ms (3 hours) since startTime it shows a dialog and returns false, and one
     * dialog button calls finish, so phone mode closes without a report. For example, one hour in
     * gives false. After three hours it returns true only when the utility check in the else
     * branch passes; otherwise it shows another dialog and returns false.
     */
    private fun checkCanStop(): Boolean {
        val builder = if (System.currentTimeMillis() - startTime < 3 * 60 * 60 * 1000) {
            AlertDialog.Builder(this).apply {
                b(2131756618)
                a(2131756619)
                b(2131755471) { _, _ -> }
                a(2131755637) { _, _ ->
                    finish()
                }
            }
        } else {
            if (com.blankj.utilcode.util.l_2.a()) {
                return true
            }
            AlertDialog.Builder(this).apply {
                b(2131757070)
                a(2131756401)
                b(2131755906) { _, _ -> }
            }
        }
        builder.c()
        return false
    }

    private fun initClickListeners() {
        dataBinding.playModeImg.setImageResource(2131231403)
        dataBinding.apply {
            limitTv.text = limitMinutes.toString()

            // Turning the limit on starts the countdown at once only if music is already playing;
            // otherwise resumeSleep starts it when play is tapped.
            limitImg.setOnClickListener {
                if (limitMinutes > 0) {
                    limitMinutes = 0
                    isCounting = false
                    limitTv.visibility = View.GONE
                    limitImg.setImageResource(2131231416)
                } else {
                    limitMinutes = 20
                    countStartTime = System.currentTimeMillis()
                    isCounting = playerManager.isPlaying
                    limitTv.text = limitMinutes.toString()
                    limitTv.visibility = View.VISIBLE
                    limitImg.setImageResource(2131231415)
                }
            }

            // A manual pause leaves isCounting unchanged, so the countdown keeps running through
            // the pause.
            playAndPause.setOnClickListener {
                playerManager.let {
                    if (it.isPlaying) {
                        it.pause()
                        pauseRotation()
                    } else {
                        it.play()
                        resumeSleep()
                    }
                }
            }
            previous.setOnClickListener {
                playerManager.playPre()
            }
            next.setOnClickListener {
                playerManager.playNext()
            }
            playModeImg.setOnClickListener {
                // Cycles through three modes by mode % 3 (random, single loop, list loop), setting
                // the player and its icon. Starting from 2, the first tap gives 3, which maps to 0.
                mode++
                when (mode % 3) {
                    0 -> {
                        playModeImg.setImageResource(2131231404)
                        playerManager.setPlayMode(XmPlayListControl.PlayMode.PLAY_MODEL_RANDOM)
                    }
                    1 -> {
                        playModeImg.setImageResource(2131231411)
                        playerManager.setPlayMode(XmPlayListControl.PlayMode.PLAY_MODEL_SINGLE_LOOP)
                    }
                    2 -> {
                        playModeImg.setImageResource(2131231403)
                        playerManager.setPlayMode(XmPlayListControl.PlayMode.PLAY_MODEL_LIST_LOOP)
                    }
                }
            }
        }
        dataBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            // Converts the bar's percentage into a position in milliseconds, only while playing:
            // progress 40 on a 300,000 ms track seeks to 120,000.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                playerManager.let {
                    if (it.isPlaying) {
                        it.seekTo(((seekBar?.progress ?: 0) * it.duration.toFloat() / 100).toInt())
                    }
                }
            }

        })
    }

    private fun initPlayer() {
        // The notification opens MainActivity. The business handle is set both immediately and
        // again on connection, and the connection callback also triggers loadRecords.
        playerManager = XmPlayerManager.getInstance(mContext)
        //初始化播放器
        playerManager.setPlayMode(XmPlayListControl.PlayMode.PLAY_MODEL_LIST_LOOP)//设置播放模式列表循环
        val notification = XmNotificationCreater.getInstanse(this).initNotification(
            applicationContext,
            MainActivity::class.java
        )
        // 必须初始化init 接口
        playerManager.init(System.currentTimeMillis().toInt(), notification)
        playerManager.addPlayerStatusListener(playerStatusListener)
        playerManager.addAdsStatusListener(adsStatusListener)
        playerManager.addOnConnectedListerner(object : XmPlayerManager.IConnectListener {
            override fun onConnected() {
                playerManager.setCommonBusinessHandle(l_2.e())
                loadRecords()
            }
        })
        XmPlayerManager.getInstance(this).setCommonBusinessHandle(l_2.e())
    }

    /**
     * 加载睡眠记录
     */
    private fun loadRecords() {
        // Fetches the sleep music list with arguments 0 and 1 and replaces the shared musicList
        // only when data is non-null, so a null result keeps the previous list.
        ApiHelper.getSleepMusicList(0, 1).a { result ->
            val tracks = result.data
            if (tracks != null) {
                musicList = ArrayList(tracks)
            }
        }
    }

    /**
     * Reads the STREAM_MUSIC volume and shows a message if it is 0; the flag is set either way, so
     * the check runs once, on the first play.
     */
    private fun checkVolume() {
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        if (currentVolume == 0) {
            showMessage(2131757187)
        }
        volumeChecked = true
    }

    /**
     * Unlike phone mode, cuff mode takes a fresh start time on every opening and stores it for the
     * cuff session.
     */
    private fun startCuffSleep() {
        dataBinding.cuffLy.visibility = View.VISIBLE
        dataBinding.stopSleep.setOnClickListener {
            if (checkCanStop()) {
                //关闭手环为空闲状态
                SleepState.sleepMonitoring = false
                LanguageUtils.setCuffSleepStartTime(mContext, 0L)
                finish()
            }
        }
        SleepState.sleepMonitoring = true
        if (LanguageUtils.shouldShowCuffSleepTips(this)) {
            DialogCuffSleepTips.show(this)
        }
        startTime = System.currentTimeMillis()
        LanguageUtils.setCuffSleepStartTime(this, startTime)
        // 定时任务：每次触发都交给 handler 检查定时关闭，再由 handler 重新投递
        val runnable = Runnable { sleepHandler.sendEmptyMessage(0) }
        sleepHandler = @SuppressLint("HandlerLeak")
        object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // With a limit of 20 started at t0, a poll after t0 + 1,200,000 ms pauses
                // playback; since polls come every 10 s, the pause can land up to about 10 s late.
                if (isCounting && System.currentTimeMillis() - countStartTime > limitMinutes * 60 * 1000L) {
                    isCounting = false
                    playerManager.pause()
                    pauseRotation()
                }
                // Reposting from inside the handler keeps the loop alive until
                // removeCallbacksAndMessages clears it.
                postDelayed(runnable, 10000)
            }
        }
        sleepHandler.post(runnable)
    }

    /**
     * Same polling loop as in cuff mode, without the cuff layout or state.
     */
    private fun startPhoneSleep() {
        // 定时任务：每次触发都交给 handler 检查定时关闭，再由 handler 重新投递
        val runnable = Runnable { sleepHandler.sendEmptyMessage(0) }
        sleepHandler = @SuppressLint("HandlerLeak")
        object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (isCounting && System.currentTimeMillis() - countStartTime > limitMinutes * 60 * 1000L) {
                    isCounting = false
                    playerManager.pause()
                    pauseRotation()
                }
                postDelayed(runnable, 10000)
            }
        }
        sleepHandler.post(runnable)
    }

    /**
     * 手机睡眠
     */
    private fun loadPhoneStartTime() {
        // A stored value of 0 means no session is running, so a new start is taken, stored and the
        // tips may show; otherwise the stored start is reused, so the three hours count across
        // reopenings.
        var startTime = LanguageUtils.getPhoneSleepStartTime(this)
        Logger.d("rogue", "lastTime=$startTime")
        if (startTime == 0L) {
            StartSleepActivity.startTime = System.currentTimeMillis()
            startTime = StartSleepActivity.startTime
            LanguageUtils.setPhoneSleepStartTime(this, startTime)
            if (LanguageUtils.shouldShowPhoneSleepTips(this)) {
                DialogPhoneSleepTips.show(this@StartSleepActivity)
            }
        } else {
            StartSleepActivity.startTime = startTime
        }
    }

    /**
     * Loads the same GIF into two views. Of the banner URLs, it takes the first that contains the
     * language string, else the first URL: with language "en" and ["x_zh.png", "x_en.png"] it
     * loads the second. An empty or null list loads nothing.
     */
    private fun loadBannerData() {
        Glide.with(this@StartSleepActivity)
            .asGif()
            .load(2131231220)
            .b(2131623952)
            .into(dataBinding.playGifImg)
        Glide.with(this@StartSleepActivity)
            .asGif()
            .load(2131231220)
            .b(2131623952)
            .into(dataBinding.playBgImage)

        val language = LanguageUtils.getLanguage(this)
        ApiHelper.getSleepBanners().a { result ->
            val urls = result.data
            if (!urls.isNullOrEmpty()) {
                Glide.with(this@StartSleepActivity)
                    .load(urls.firstOrNull { it.contains(language) } ?: urls[0])
                    .into(dataBinding.romImg)
            }
        }
    }

    /**
     * Shows the phone layout and sets both the record time and the minimum record time to 2000;
     * alpha 0 keeps the button invisible while it still takes touches.
     */
    private fun initRecordButton() {
        dataBinding.phoneSleepLy.visibility = View.VISIBLE

        dataBinding.btnRecord.let {
            it.setTouchDelay(0)
            it.setRecordTime(2000)
            it.alpha = 0f
            it.setMinRecordTime(2000)
            it.setRecordButtonListener(object : RecordButton.OnRecordButtonListener {
                override fun onRecordStart(recordProgress: Float) {
                }

                override fun onRecordScrollViewTouch(
                    scrollView: RecyclerView,
                    e: MotionEvent
                ): Boolean {

                    return false
                }

                override fun onRecordScrollViewListener(
                    scrollView: RecyclerView,
                    scrollState: Int,
                    state: RecyclerView.OnScrollListener?
                ) {
                }

                override fun onRecordRollbackStart() {
                }

                // After a completed hold, a report is requested for startTime to now only when
                // checkCanStop returns true.
                override fun onRecordEnd(time: Long, recordText: String) {
                    if (checkCanStop()) {
                        loadSleepRecord(startTime, System.currentTimeMillis())
                    }
                }

                override fun onRecordCancle() {
                }

                override fun onRecordChange() {
                }

                override fun onRecordTooShort() {
                }

                override fun onRecordScrollViewScroll(recyclerView: RecyclerView, dx: Int, dy: Int) {

                }

            })
        }
    }

    /**
     * One full turn takes 80,000 ms at constant speed and repeats without end.
     */
    private fun startRotation() {
        rotateAnimator = ObjectAnimator.ofFloat(dataBinding.romImg, "rotation", 0f, 360f)
        rotateAnimator?.duration = 80000
        rotateAnimator?.interpolator = LinearInterpolator()
        rotateAnimator?.repeatCount = ValueAnimator.INFINITE
        rotateAnimator?.repeatMode = ValueAnimator.RESTART
        rotateAnimator?.start()
    }

    /**
     * Also switches the play/pause icon, so every pause path, including the timer, keeps the
     * button in sync.
     */
    private fun pauseRotation() {
        dataBinding.playAndPause.setImageResource(2131231408)
        rotateAnimator?.pause()
    }

    /**
     * Starts the countdown only if the timer is on and not already counting, so resuming does not
     * reset a running countdown.
     */
    private fun resumeSleep() {
        dataBinding.playAndPause.setImageResource(2131231413)
        if (!isCounting && limitMinutes > 0) {
            isCounting = true
            countStartTime = System.currentTimeMillis()
        }

        if (!volumeChecked) {
            checkVolume()
        }

        if (rotateAnimator?.isPaused!!) {
            rotateAnimator?.resume()
        }
    }

    /**
     * Re-applies the icon for mode % 3 and the limit display from the shared companion state.
     */
    private fun refreshLimitView() {
        when (mode % 3) {
            0 -> dataBinding.playModeImg.setImageResource(2131231404)
            1 -> dataBinding.playModeImg.setImageResource(2131231411)
            2 -> dataBinding.playModeImg.setImageResource(2131231403)
        }
        dataBinding.limitTv.text = limitMinutes.toString()
        if (limitMinutes > 0) {
            dataBinding.limitTv.visibility = View.VISIBLE
            dataBinding.limitImg.setImageResource(2131231415)
            countStartTime = System.currentTimeMillis()
        } else {
            dataBinding.limitTv.visibility = View.GONE
            dataBinding.limitImg.setImageResource(2131231416)
        }
    }

    /**
     * Both arguments are millisecond timestamps; the loading indicator stays up until the request
     * callback closes the screen.
     */
    private fun loadSleepRecord(startTimeStr: Long, endTimeStr: Long) {
        showLoading(2131756627)
        ApiHelper.getSleepReport(startTimeStr, endTimeStr).a {
            finish()
        }
    }

    /**
     * Called from the download error callback with the file name, which is appended to the
     * download directory.
     */
    private fun showToast(message: String) {
        com.blankj.utilcode.util.e_2.a(downloadDir + message)
        showTip(2131756241)
    }

    /**
     * 下载音频文件
     * */
    private fun startDownload(urlStr: String) {
        // The file name keeps everything from the first "/" onward plus "_download":
        // "track/song.mp3" gives "/song.mp3_download".
        val substring = urlStr.run { substring(indexOf("/")) }
        val name = "${substring}_download"
        val downloadTask =
            PRDownloader.download(urlStr, downloadDir, name)
                .build()
        downloadTask.setOnStartOrResumeListener { }
        downloadTask.setOnPauseListener { }
        downloadTask.setOnCancelListener { }
        downloadTask.setOnProgressListener { }
        // start returns the id that onPause and onResume use.
        downloadTaskId = downloadTask.start(object : OnDownloadListener {
            override fun onDownloadComplete() {
            }

            override fun onError(error: Error?) {
                showToast(name)
            }

        })

    }


    /**
     * Only onPlayProgress acts; onError returns false.
     */
    private val playerStatusListener = object : IXmPlayerStatusListener {
        override fun onPlayStart() {

        }

        override fun onPlayPause() {

        }

        override fun onPlayStop() {

        }

        override fun onSoundPlayComplete() {

        }

        override fun onSoundPrepared() {

        }

        override fun onSoundSwitch(oldModel: PlayableModel?, newModel: PlayableModel?) {

        }

        override fun onBufferingStart() {

        }

        override fun onBufferingStop() {

        }

        override fun onBufferProgress(percent: Int) {

        }

        override fun onPlayProgress(current: Int, duration: Int) {
            // Converts the playback position into a percentage for the seek bar: 45,000 of 180,000
            // gives 25. A duration of 0 gives 0 rather than dividing by zero.
            dataBinding.seekBar.progress = if (duration > 0) current * 100 / duration else 0
        }

        override fun onError(xmPlayerException: XmPlayerException?): Boolean {
            return false
        }

    }

    /**
     * Registered in initPlayer; every callback here is empty.
     */
    private val adsStatusListener = object : IXmAdsStatusListener {
        override fun onStartGetAdsInfo() {

        }

        override fun onGetAdsInfo(adsInfo: AdvertisList?) {

        }

        override fun onAdsStartBuffering() {

        }

        override fun onAdsStopBuffering() {

        }

        override fun onStartPlayAds(ad: Advertis?, position: Int) {

        }

        override fun onCompletePlayAds() {

        }

        override fun onError(what: Int, extra: Int) {

        }

    }

    /**
     * The i_2 overrides from here to the end all have empty bodies.
     */
    override fun a(track: Track?, downloaded: Long, total: Long) {

    }

    override fun b(track: Track?) {
    }

    override fun a(track: Track?) {
    }

    override fun c(track: Track?) {
    }

    override fun a(track: Track?, error: b_2.b_3?) {
    }

    override fun a(track: Track?, e: Throwable?) {
    }
}
