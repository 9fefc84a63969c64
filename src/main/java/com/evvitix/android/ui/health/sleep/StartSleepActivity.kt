/*
 * Runs one sleep session screen in phone mode (intent type 0) or cuff mode (any other type), plays
 * sleep music from the selected album and sends or uploads the resulting sleep range. initViews
 * sets things up in a fixed order: it resumes or starts the persisted sleep start time and derives
 * the wake-up time, then creates the player, the timer handler and the rotating cover animation,
 * then wires the click helpers. The companion object holds playback, timer and session state
 * shared with those helpers, which reach private members through its @JvmStatic accessors.
 * Teardown is split between finish and onDestroy, which must both stop the handler and player.
 */
package com.evvitix.android.ui.health.sleep

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Handler
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.download.DownloadManager2
import com.ximalaya.ting.android.sdkdownloader.downloadutil.IXmDownloadTrackCallBack
import bluetooth.command.SettingsCommand
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.bumptech.glide.Glide
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.evvitix.android.R
import com.evvitix.android.base.AndiosBaseActivity
import com.evvitix.android.base.EventMessage
import com.evvitix.android.base.EventType
import com.evvitix.android.base.MyApp
import com.evvitix.android.databinding.PlayerBinding
import com.evvitix.android.model.BaseBean
import com.evvitix.android.model.MusicTrack
import com.evvitix.android.model.SleepTimeIntervalSettingInfo
import com.evvitix.android.api.ApiRequests
import com.evvitix.android.utils.DeviceCommandSender
import com.evvitix.android.utils.AppDataCache
import com.evvitix.android.utils.colors.AppConfig
import com.evvitix.android.widget.custom.view.DialogCuffSleepTips
import com.evvitix.android.widget.custom.view.DialogPhoneSleepTips
import com.ximalaya.ting.android.opensdk.model.track.Track
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager
import com.ximalaya.ting.android.opensdk.player.service.XmPlayListControl
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList
import java.util.Calendar

class StartSleepActivity : AndiosBaseActivity<PlayerBinding>() , IXmDownloadTrackCallBack {

    /**
     * Makes the muted-volume warning appear at most once per screen instance, on the first
     * resumePlay.
     */
    private var volumeChecked = false

    /**
     * Created by initAnimator; resumePlay dereferences isPaused with !!, so it must not be null by
     * the time playback resumes.
     */
    internal var rotateAnim    : ObjectAnimator?     = null

    /**
     * Assigned only in initHandler; finish and closeMusicPlayer clear its queue, so both assume
     * initHandler has already run.
     */
    private lateinit var handler       : Handler

    /**
     * Read from the "type" extra in initViews; it selects the title, the tips dialog, the back-key
     * behaviour and whether device command filtering is switched on.
     */
    private var isPhoneMode: Boolean = true


    private val mp3Dir = AppConfig.mp3Dir
    /**
     * Zero means no PRDownloader request has started yet, so onPause and onResume skip pause and
     * resume.
     */
    private var downloadId : Int = 0

    /**
     * Replaced in initSleep with the wake-up time derived from the session start.
     */
    private var sleepEndTime: Long = System.currentTimeMillis()
    /**
     * Set before setPlayMode in initPlayer, so the chosen mode reaches the player and not only the
     * icon.
     */
    private var playerReady = false

    internal lateinit var mPlayerManager: XmPlayerManager

    //播放器监听
    private val mPlayerStatusListener = StartSleepPlayerListener(this)

    //广告监听
    private val adsStatusListener = SleepAdsListener(this)

    //恢复播放
    internal fun resumePlay(){
        // Shows the pause icon while audio plays.
        dataBinding.playImage.setImageResource( R.drawable.healthy_sleep_musicplayer_button_stop_small )

        //如果计时没有开始，则开始计时
        if( !timerStart && limitMax > 0 ){
            // The limit timer only runs when a positive minute limit is set, and it keeps its
            // original start time across repeated resumes.
            timerStart     = true
            timerStartTime = System.currentTimeMillis()
        }

        if( !volumeChecked ) checkVolume()

        // A paused animator resumes from its current angle; otherwise it starts again from 0
        // degrees.
        if( rotateAnim?.isPaused!! ){
            rotateAnim?.resume()
        }else{
            rotateAnim?.start()
        }
    }

    @SuppressLint("HandlerLeak")
    private fun initHandler() {
        // All three runnables and the handler hold this activity; only the status runnable is
        // posted here.
        val statusRunnable = DelayedTickRunnable(this)
        val timerRunnable  = SleepTickMessageRunnable(this)
        val trackProgress  = SleepTimerMessageRunnable(this)

        handler = StartSleepTimerHandler(
            this,
            trackProgress,
            timerRunnable,
            statusRunnable)

        handler.post(statusRunnable)
    }


    private fun initPlayer() {
        // Both listeners are removed again in closeMusicPlayer; without that, the shared player
        // instance would keep calling into a destroyed screen.
        mPlayerManager = XmPlayerManager.getInstance(mContext)
        mPlayerManager.addPlayerStatusListener(mPlayerStatusListener)
        mPlayerManager.addAdsStatusListener(adsStatusListener)
        playerReady = true
        setPlayMode()
        // Breakpoint resume is turned off before the music list is requested.
        mPlayerManager.setBreakpointResume(false)
        requestSleepMusic()
        mPlayerManager.setCommonBusinessHandle(DownloadManager2.getInstance())
    }


    //关闭播放器
    private fun closeMusicPlayer() {
        // Drops every pending tick so no runnable touches the activity after it is destroyed.
        handler.removeCallbacksAndMessages(null)

        if (mPlayerManager.isPlaying) {
            mPlayerManager.pause()
        }
        mPlayerManager.removePlayerStatusListener(mPlayerStatusListener)
        mPlayerManager.removeAdsStatusListener(adsStatusListener)
    }

    /*
    * 确认退出睡眠
    **/
    private fun confirmExit(): Boolean{
        // Example: a session started at 01:00 and ended at 03:30 has 150 minutes elapsed, under
        // the 180-minute (10,800,000 ms) threshold, so the early-exit dialog is shown.
        val elapsedTime = System.currentTimeMillis() - sleepStartTime
        val thresholdTime = 180 * 60 * 1000

        if (elapsedTime < thresholdTime) {
            AlertDialog.Builder(this).apply {
                setTitle(R.string.sleep_end_early_title)
                setMessage(R.string.sleep_end_early_message)
                setNegativeButton(R.string.sleep_keep_sleeping, NoOpDialogClickListener.instance)
                // Leaving early goes through StartSleepDialogListener; this method still returns
                // false because the choice is made asynchronously.
                setPositiveButton(R.string.sleep_end_anyway, StartSleepDialogListener(this@StartSleepActivity))
                show()
            }
            return false
        }

        // True is returned only when at least 180 minutes have passed and a network connection is
        // present; without a network a notice is shown and false is returned.
        if(NetworkUtils.isConnected()) return true

        AlertDialog.Builder(this).apply {
            setTitle(R.string.app_tip_p08)
            setMessage(R.string.sleep_need_network_to_end)
            setNegativeButton(R.string.sleep_ok_p08, NoOpDialogClick.INSTANCE)
            show()
        }
        return false
    }

    /**
     * One turn takes 80 seconds and repeats without end; resumePlay starts or resumes it, and
     * pausePlay pauses it.
     */
    private fun initAnimator() {
        val imgAvatar = dataBinding.avatarImage

        // 创建一个 ObjectAnimator 来旋转图片
        rotateAnim = ObjectAnimator.ofFloat(imgAvatar, "rotation",
            0f, 360f)
        rotateAnim?.duration = 80000 // 动画持续80秒

        // 设置动画的插值器，以使动画均匀地运动
        rotateAnim?.interpolator = LinearInterpolator()


        // 设置动画重复播放
        rotateAnim?.repeatCount = ValueAnimator.INFINITE
        rotateAnim?.repeatMode = ValueAnimator.RESTART
    }

    /**
     * 获取睡眠主题状态
     */
    private fun getSleepTheme() {
        // The cover always shows the bundled animated image first, no matter what the request
        // below returns.
        Glide.with(this)
            .asDrawable()
            .load(R.drawable.default_gif) // 直接从资源文件加载
            .into(dataBinding.coverImage)

        // Starts from the cached tips, which may be null.
        var sleepTips: List<String>? = AppDataCache.getSleepPicCache(this)

        // The fetched tips only replace the local variable when the response has result code 0 and a
        // non-empty list; failures keep the cached value.
        ApiRequests.instance.getStringList().enqueue( object :Callback<BaseBean<List<String>>> {
            override fun onResponse(
                call: Call<BaseBean<List<String>>>,
                response: Response<BaseBean<List<String>>>
            ) {
                // A response with no body is ignored.
                val info = response.body() ?: return
                if( info.rspInfo?.resultCode == 0 ){
                    val tips = info.data
                    if( tips?.isNotEmpty() == true ){
                        sleepTips = tips
                    }
                }
            }

            override fun onFailure(call: Call<BaseBean<List<String>>>, t: Throwable) {}
        })



    }

    private fun initSleep() {
        // A stored value of 0 means no session is in progress; saveSleepRange writes 0 back, so
        // the next opening starts a new session.
        val startTime =  AppDataCache.getStartSleepTime( this )
        LogUtils.d("rogue", "lastTime=$startTime")
        if( startTime == 0L ){
            // Only a fresh session records a new start time and may show the one-time tips dialog
            // for its mode; a resumed session keeps the stored start.
            sleepStartTime = System.currentTimeMillis()
            AppDataCache.saveStartSleepTime( this , sleepStartTime)
            if( isPhoneMode ){
                if( AppDataCache.shouldShowSleepPhoneTips( this )){
                    DialogPhoneSleepTips.show(this)
                }
            }else if( AppDataCache.shouldShowSleepCuffTips( this ) ){
                DialogCuffSleepTips.show(this)
            }
        }else{
            sleepStartTime = startTime
        }

        // Cuff mode turns device command filtering on, and finish turns it off again.
        if( !isPhoneMode ) DeviceCommandSender.filterRogueCommands = true

        dataBinding.infoContainer.findViewById<TextView>(R.id.titleTV).text =  if(isPhoneMode) getString(R.string.sleep_phone_mode_title)
            else getString(R.string.sleep_cuff_mode_title)

        // Must follow the assignment of sleepStartTime above, since the end time is derived from
        // it.
        sleepEndTime = computeSleepEndTime( sleepStartTime )
    }

    //检查声音是否开启
    private fun checkVolume(){
        // A music stream volume of zero triggers the warning; any other level passes without a
        // message.
        if( 0 == (getSystemService(Context.AUDIO_SERVICE) as AudioManager).getStreamVolume(
                AudioManager.STREAM_MUSIC)){
            showMessageRes(R.string.music_volume_muted)
        }

        volumeChecked = true
    }

    private fun deleteDownloadFile( fileName:String ){
        // The name given here must match the file name passed to PRDownloader in startDownload.
        FileUtils.delete( mp3Dir + fileName)
    }

    internal fun startDownload(  path:String ) {
        // The suffix is the part after the last '/', so it is the bare file name. If there is no
        // '/', lastIndexOf returns -1 and the whole path is used.
        val index = path.lastIndexOf( "/")
        val suffix = path.substring(index + 1)
        // The "_download" suffix is appended to the bare file name; example: ".../rain.mp3" is
        // saved as "rain.mp3_download" in mp3Dir.
        var name = "${suffix}_download"

        // The request id is kept in downloadId so onPause and onResume can pause and resume it.
        val request = PRDownloader.download( path , mp3Dir, name ).build()
        request.setOnStartOrResumeListener { }
        request.setOnPauseListener { }
        request.setOnCancelListener { }
        request.setOnProgressListener { }
        downloadId = request.start(object : OnDownloadListener {
            override fun onDownloadComplete() {
            }

            override fun onError(error: com.downloader.Error?) {
                // A failed download deletes its partial file; completion needs no action here.
                deleteDownloadFile(name)
            }
        })
    }

    /**
     * The download callbacks below are registered with DownloadManager2 in onResume and removed in
     * onPause; each has an empty body.
     */
    override fun onRemoved() {

    }

    override fun onStarted( track: Track) {

    }

    override fun onProgress(track: Track, current: Long, total: Long) {

    }

    override fun onCancelled(track: Track, exception: com.ximalaya.ting.android.sdkdownloader.task.Callback.CancelledException) {

    }

    override fun onError(track: Track, error: Throwable) {

    }

    override fun onSuccess( track: Track) {

    }

    override fun onWaiting(track: Track) {

    }

    override fun onBackPressed() {
        // In phone mode the back key is swallowed, so this screen can only be left through its own
        // controls; cuff mode keeps the default behaviour.
        if( !isPhoneMode ) super.onBackPressed()
    }

    override fun initViews() {

        // Throws if the extras or the "type" key are missing, so this screen must be launched
        // through start().
        isPhoneMode = (intent.extras!!.get("type") as Int) == 0

        // Stored as 0 for phone mode and 1 for cuff mode.
        AppDataCache.saveStartSleepType( this , if(isPhoneMode) 0L else 1L )
        EventBus.getDefault().register(this)

        setupImmersiveLayout()

        // A track saved earlier shows its cover and info at once, before the music list request
        // returns.
        val track = AppDataCache.getMusicSelectTrack( MyApp.mContext )
        track?.apply {
            showTrackCover( this )
        }

        initBtnAudio()
        // initSleep runs before the player and handler so the session start and end times are
        // already set when they start.
        initSleep()
        getActivity()?.runOnUiThread { initPlayer() }
        getActivity()?.runOnUiThread { initHandler() }
        getSleepTheme()
        initAnimator()
        listener()
        dataBinding.pauseImage.setOnClickListener(StopSleepClickListener(this))
        dataBinding.avatarImage.setOnClickListener(MusicClickListener(this))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_sleep_music
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EventMessage) {
        when( event.type ) {
            EventType.EVENT_TYPE_UPLOAD_SLEEP_DATA_SUCCEED -> {
                // A successful upload marks the result as OK for the caller; this handler does not
                // finish the screen.
                setResult(RESULT_OK)
            }
            else -> {}
        }
    }

    private fun listener(){
        // This default loop icon is replaced by the icon for the stored mode when setPlayMode
        // runs.
        dataBinding.repeatImage.setImageResource(R.drawable.healthy_sleep_musicplayer_button_listing_loop)
        dataBinding.apply {
            // Shows the current limit in minutes; 0 means no limit.
            lengthText.text = limitMax.toString()
            moreImage.setOnClickListener(LimitClick(this, this@StartSleepActivity))
            playImage.setOnClickListener(PlayPauseClick(this@StartSleepActivity))
            nextImage.setOnClickListener(PlayNextClick(this@StartSleepActivity))
            prevImage.setOnClickListener(PlayPreClick(this@StartSleepActivity))
            repeatImage.setOnClickListener(PlayModeClickListener(this, this@StartSleepActivity))
        }

        dataBinding.seekBar.setOnSeekBarChangeListener(SleepSeekBarListener(this))


    }

    private fun initBtnAudio(){
        dataBinding.infoContainer.visibility = View.VISIBLE
        // The record button is made fully transparent but still takes touches; a recording needs
        // at least 2000 ms.
        dataBinding.recordButton.setTouchDelay(0)
        dataBinding.recordButton.setRecordTime(2000)
        dataBinding.recordButton.alpha = 0f
        dataBinding.recordButton.setMinRecordTime(2000)
        dataBinding.recordButton.setRecordButtonListener(RecordListener(this))
    }


    override fun onDestroy() {
        // Clears the handler and detaches the player listeners before the base class is destroyed.
        closeMusicPlayer()
        // finish has usually unregistered already, so the check avoids a second unregister.
        if( EventBus.getDefault().isRegistered(this) ) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun finish() {
        super.finish()
        // The player is only paused here; its listeners stay attached until onDestroy.
        if( mPlayerManager.isPlaying ) mPlayerManager.pause()
        EventBus.getDefault().unregister(this)

        if( !isPhoneMode ) DeviceCommandSender.filterRogueCommands = false

        handler.removeCallbacksAndMessages(null)
        // The exit animation must be set right after super.finish to take effect.
        overridePendingTransition(R.anim.back_reenter, R.anim.back_exit)
    }



    override fun onPause() {
        super.onPause()
        // Download callbacks and the PRDownloader request are active only while the screen is in
        // the foreground.
        DownloadManager2.getInstance().removeDownloadListener(this)
        if( downloadId != 0 ) PRDownloader.pause( downloadId )
    }

    override fun onResume() {
        // Refreshes the mode icon and limit display before the base class resumes, since either
        // may have changed while the screen was hidden.
        changLimitText()
        super.onResume()
        DownloadManager2.getInstance().addDownloadListener( this )
        if( downloadId != 0 ) PRDownloader.resume( downloadId )
    }

    //切换为暂停状态
    internal fun pausePlay() {
        dataBinding.playImage.setImageResource(R.drawable.healthy_sleep_musicplayer_button_play_small)
        rotateAnim?.pause()
        // Pausing resets the limit timer, so the next resumePlay starts counting from zero again.
        timerStart = false
        timerStartTime = 0
        dataBinding.lengthText.text = limitMax.toString()
    }

    //播放模式设置
    private fun setPlayMode() {
        val icon: Int
        // The stored index cycles through three modes; example: index 4 gives 4 % 3 = 1,
        // single-track loop. A negative remainder leaves both the mode and the icon unchanged.
        when (mCurrPlayModeIndex % 3) {
            0 -> {
                //1.随机播放
                if (playerReady) mPlayerManager.setPlayMode(XmPlayListControl.PlayMode.PLAY_MODEL_RANDOM)
                icon = R.drawable.healthy_sleep_musicplayer_button_listing_shuf
            }
            1 -> {
                //2.单曲循环
                if (playerReady) mPlayerManager.setPlayMode(XmPlayListControl.PlayMode.PLAY_MODEL_SINGLE_LOOP)
                icon = R.drawable.healthy_sleep_musicplayer_button_song_cycle
            }
            2 -> {
                //3.列表循环
                if (playerReady) mPlayerManager.setPlayMode(XmPlayListControl.PlayMode.PLAY_MODEL_LIST_LOOP)
                icon = R.drawable.healthy_sleep_musicplayer_button_listing_loop
            }
            else -> return
        }

        dataBinding.repeatImage.setImageResource(icon)
    }


    private fun saveSleepRange(startTime:Long , endTime :Long){
        if( mPlayerManager.isPlaying ){
            mPlayerManager.pause()
        }

        // Saves the cuff sleep range, then resets the session start to 0 so the next session
        // starts fresh.
        AppDataCache.saveStartCuffSleepTime( this , startTime )
        AppDataCache.saveEndCuffSleepTime( this , endTime )
        AppDataCache.saveStartSleepTime(this, 0L)

        val startTimer = Calendar.getInstance().apply {
            timeInMillis = startTime
        }

        val endTimer   = Calendar.getInstance().apply {
            timeInMillis = endTime
        }

        val startHour   = startTimer.get(Calendar.HOUR_OF_DAY)
        val startMinute = startTimer.get(Calendar.MINUTE)
        val endHour     = endTimer.get(Calendar.HOUR_OF_DAY)
        val endMinute   = endTimer.get(Calendar.MINUTE)

        // Only hours and minutes are sent, in these builder fields; example: a range from 23:10 to
        // 06:45 gives version 23, flags 10, size 6, reserved 45, with type 1.
        val settingsCommand = SettingsCommand.Builder()
            .setType( 1 )
            .setVersion( startHour )
            .setFlags( startMinute )
            .setSize( endHour )
            .setReserved( endMinute )
            .build()
        DeviceCommandSender.broadcast( settingsCommand )

        // The result is set before finish so the caller receives RESULT_OK.
        setResult(RESULT_OK)
        finish()
    }

    private fun uploadSleepRange( startTime:Long ,endTime:Long ){
        if( mPlayerManager.isPlaying ){
            mPlayerManager.pause()
        }

        // The wait dialog stays up while StartSleepCallback handles the reply to the date-range
        // query.
        showWaitDialog( R.string.sleep_uploading )

        ApiRequests.instance.queryByDateRange( startTime , endTime ).enqueue( StartSleepCallback(this) )

    }

    private fun requestSleepMusic() {
        // The album (typeId) whose track the music page last played, as MusicPlayerListener stores it.
        val albumId = AppDataCache.getMusicSelectTabAlbumId( MyApp.mContext )
        val track = AppDataCache.getMusicSelectTrack( MyApp.mContext )
        // Requests page 1 of the album; the callback gets the saved track, which may be null,
        // together with the album id.
        ApiRequests.instance.getMusicListReverse( albumId , 1 ).enqueue( MusicLoadCallback(this, albumId, track) )
    }

    internal fun showTrackCover( track: Track ) {
        // The cover goes into the rotating avatar view, and the text fields are filled by the
        // runnable on the UI thread.
        Glide.with(this).load(track.coverUrlMiddle).into(dataBinding.avatarImage)
        getActivity()!!.runOnUiThread(TrackInfoUpdateRunnable(this, track))
    }

    //刷新播放限制显示
    private fun changLimitText() {
        setPlayMode()
        dataBinding.lengthText.text = limitMax.toString()

        // A positive limit shows the minute count with the "set" timer icon; 0 or less hides it
        // and shows the "unset" icon.
        if( limitMax > 0 ){
            dataBinding.lengthText.visibility = View.VISIBLE
            dataBinding.moreImage.setImageResource( R.drawable.healthy_sleep_musicplayer_timing_button_set )
        }else{
            dataBinding.lengthText.visibility = View.GONE
            dataBinding.moreImage.setImageResource( R.drawable.healthy_sleep_musicplayer_timing_button_unset )
        }

    }

    companion object {
        /**
         * Held in the companion so the helper classes can read it through getSleepStartTime;
         * written only by initSleep.
         */
        private var sleepStartTime: Long = 0
        var timerStart = false
        var timerStartTime: Long = 0
        var startedPlay = false
        /**
         * These persisted values are read once when the class is loaded, and the helpers change
         * them at runtime after that.
         */
        var mCurrPlayModeIndex = AppDataCache.getMusicPlayMode( MyApp.mContext )
        var limitMax = AppDataCache.getMusicLimitMinute( MyApp.mContext )
        var mPlayListInSleepRange = ArrayList<MusicTrack>()
        var trackPosition = AppDataCache.getTrackPosition( MyApp.mContext )
        // Set when the music screen is left; the sleep timer then counts as ended.
        var timerFinished = false

        // Accessors for the click, callback and timer helper classes of this screen.
        @JvmStatic fun getSleepStartTime(): Long = sleepStartTime
        @JvmStatic fun getWakeUpTime(startTime: Long): Long = computeSleepEndTime(startTime)
        @JvmStatic fun getHandler(a: StartSleepActivity): Handler = a.handler
        @JvmStatic fun getPlayerManager(a: StartSleepActivity): XmPlayerManager = a.mPlayerManager
        @JvmStatic fun isPhoneMode(a: StartSleepActivity): Boolean = a.isPhoneMode
        @JvmStatic fun isPlayerReady(a: StartSleepActivity): Boolean = a.playerReady
        @JvmStatic fun getSleepEndTime(a: StartSleepActivity): Long = a.sleepEndTime
        @JvmStatic fun getDownloadDir(a: StartSleepActivity): String = a.mp3Dir
        @JvmStatic fun confirmExitFor(a: StartSleepActivity): Boolean = a.confirmExit()
        @JvmStatic fun initHandlerFor(a: StartSleepActivity) = a.initHandler()
        @JvmStatic fun initPlayerFor(a: StartSleepActivity) = a.initPlayer()
        @JvmStatic fun logMessageFor(a: StartSleepActivity, message: String) = LogUtils.d("rogue", message)
        @JvmStatic fun saveSleepRangeFor(a: StartSleepActivity, startTime: Long, endTime: Long) = a.saveSleepRange(startTime, endTime)
        @JvmStatic fun uploadSleepRangeFor(a: StartSleepActivity, startTime: Long, endTime: Long) = a.uploadSleepRange(startTime, endTime)
        @JvmStatic fun showTrackCoverFor(a: StartSleepActivity, track: Track) = a.showTrackCover(track)

        //根据开始时间计算睡眠结束时间
        fun computeSleepEndTime( startTime: Long ): Long {
            // The setting gives the wake-up hour; the end time is that hour, minute 0, on the
            // start day, or on the next day if the start hour is later. Example: wake-up hour 7
            // and a start at 23:30 give 07:00 the next day, while a start at 03:00 gives 07:00 the
            // same day.
            val info: SleepTimeIntervalSettingInfo = AppDataCache.getSleepTimeIntervalSetting( MyApp.mContext )
            val endTime = info.endTime
            val startCal = Calendar.getInstance()
            startCal.timeInMillis = startTime
            val year  = startCal.get(Calendar.YEAR)
            val month = startCal.get(Calendar.MONTH)
            val day   = startCal.get(Calendar.DAY_OF_MONTH)
            val hour  = startCal.get(Calendar.HOUR_OF_DAY)
            val endCal = Calendar.getInstance()
            endCal.set( year , month , day , endTime , 0 )
            if( hour > endTime ){
                endCal.add(Calendar.DAY_OF_MONTH, 1)
            }
            return endCal.timeInMillis
        }

        fun updateTrackPosition( position: Int ) {
            // Updates the shared position and persists it so it survives a restart.
            trackPosition = position
            AppDataCache.saveTrackPosition( MyApp.mContext , trackPosition )
        }

        /**
         * Type 0 (phone mode) uses request code 1000 and type 1 (cuff mode) uses 1001; any other
         * type starts nothing but still applies the transition.
         */
        fun start( context: Activity , type: Int ) {
            val intent = Intent(context, StartSleepActivity::class.java)
            intent.putExtra("type", type)
            if( type == 0 ){
                context.startActivityForResult(intent, 1000)
            }else if( type == 1 ){
                context.startActivityForResult(intent, 1001)
            }
            context.overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom)
        }
    }

}
