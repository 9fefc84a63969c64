/*
 * Drives a shake-to-send sweet word screen. The mode is chosen in onCreate: with no intent extras,
 * the accelerometer waits for a shake and sends a request. With a "cmdBean" extra, the screen
 * opens already in the sent state to answer a partner's word. A shake flows from onSensorChanged
 * through sendShake, then to onTaskStart (vibrate and progress dialog) and onTaskResult, which
 * switches views through onSendSuccess. A received-word bus event then runs checkReceive and
 * showResult. The flags, countdown and sweetStatus are shared with helper runnables on one
 * handler, reached through the companion accessors.
 */
package com.evvitix.android.ui.love.sweetword

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.os.Vibrator
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.tencent.imsdk.TIMConversation
import com.tencent.imsdk.TIMConversationType
import com.tencent.imsdk.TIMManager
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMValueCallBack
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import com.umeng.analytics.MobclickAgent
import com.evvitix.android.R
import com.evvitix.android.api.ApiRequests
import com.evvitix.android.base.BaseActivity
import com.evvitix.android.base.EventMessage
import com.evvitix.android.base.EventType
import com.evvitix.android.model.CMDBean
import com.evvitix.android.model.SweetResultBean
import com.evvitix.android.model.UserLovers
import com.evvitix.android.utils.AppDataCache
import com.evvitix.android.utils.AppUtils
import com.evvitix.android.utils.GsonUtils
import com.evvitix.android.utils.PictureManager
import com.evvitix.android.utils.colors.TaskType
import com.evvitix.android.widget.custom.CircleImageView
import com.evvitix.android.widget.custom.GifView
import com.evvitix.android.widget.custom.view.HeartShakeView
import com.evvitix.android.ui.love.heartwrod.audio.AudioFileInfo

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Listens to sensors itself, so registering in onResume and unregistering in onPause limit shake
 * detection to the foreground.
 */
class LoverTalkShakeActivity : BaseActivity(), SensorEventListener {
    private var sweetWord: String? = null
    /**
     * True whenever the activity was started with extras. It is set in onCreate before initViews,
     * so the word list is never loaded for a reply; it also mutes shakes and outgoing IM sends.
     */
    private var responseMode = false
    /**
     * Latched on the first accelerometer spike, so one physical shake, which yields many events,
     * sends one request. It is cleared only when a send fails.
     */
    private var shakeSent = false
    private var sending = false
    private lateinit var sensorManager: SensorManager
    private lateinit var lovers: UserLovers//恋人信息
    /**
     * In response mode this is recomputed from the last send time. checkReceive gives up once it
     * is negative.
     */
    private var countdown = 15//回复恋语倒计时
    /**
     * Cleared in onTaskStart. While it is still true on the sending side, checkReceive ignores
     * received words.
     */
    private var canShake = true//是否能够摇一摇

    private lateinit var loverHeadView: CircleImageView//恋人头像
    private lateinit var myHeadView: CircleImageView//宿主头像

    private lateinit var bgImage: ImageView
    private lateinit var heartShakeView: HeartShakeView//摇一摇心跳动画
    private lateinit var shakeGif: GifView //恋人的心跳动画
    private lateinit var pulseAnim: ScaleAnimation //心跳的放大动画
    private lateinit var shrinkAnim: ScaleAnimation

    private lateinit var countdownTv: TextView //回复倒计时
    private lateinit var hintTv: TextView
    private lateinit var tipTv: TextView

    private lateinit var heartWordHelper: AudioFileInfo

    /**
     * showResult only tells 0 from nonzero. onSendSuccess resets it to 0 and checkReceive sets it
     * to 2.
     */
    private var sweetStatus = 0 // 0 非密语 1 经典模式2，---------7
    /**
     * Any single axis reaching 15 m/s² in either direction counts as a shake, and gravity alone is
     * about 9.8. For example, values (3, -16, 9) trigger through y, while (10, 10, 10) do not.
     */
    override fun onSensorChanged(event: SensorEvent) {
        if (responseMode) return  //回复模式不触发摇一摇
        var sensor = event.sensor
        val type = sensor.type

        val values = event.values
        if (type == Sensor.TYPE_ACCELEROMETER) {
            if (Math.abs(values[0]) >= 15 || Math.abs(values[1]) >= 15 || Math.abs(values[2]) >= 15) {
                LogUtils.a("SweetwordTAG", "触发摇一摇");
                if (shakeSent) return

                // Set before the request goes out, so events arriving while it is in flight are
                // dropped.
                shakeSent = true
                sendShake()
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    /**
     * One handler carries every delayed step of the screen.
     */
    private val mHandler = CountdownHandler(this)
    /**
     * Each runnable is a single instance, so removeCallbacks cancels exactly the one that was
     * posted. They reach private state through the companion accessors.
     */
    private val resetTask = CountdownTask(this)
    private val finishRunnable: Runnable = CountdownScheduler(this)
    private val pulseRunnable: Runnable = ResetViewsPoster(this)
    private val nextCountRunnable: Runnable = LoverTalkShakeHeartTask(this)

    /**
     * Must run after the layout is set and before handleLostSweetTalk, which uses these views and
     * heartWordHelper. The heart starts at half opacity until resetView restores it.
     */
    private fun initViews() {
        lovers = AppDataCache.getUserLovers(this)
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        findViewById<View>(R.id.backBtn).setOnClickListener(this)
        countdownTv = findViewById(R.id.countdownTv)
        hintTv = findViewById(R.id.hintTv)
        tipTv = findViewById(R.id.tipTv)
        shakeGif = findViewById(R.id.shakeGif)
        shakeGif!!.setVisibility(View.VISIBLE)

        heartShakeView = findViewById(R.id.heartShakeView)

        shakeGif.setOnRepeatListener(ShakeGifListener(this))
        myHeadView = findViewById(R.id.myHeadView)
        loverHeadView = findViewById(R.id.loverHeadView)
        PictureManager.displayImage(lovers.loversUserInfo.headImage, loverHeadView)
        PictureManager.displayImage(userInfo.headImage, myHeadView)
        bgImage = findViewById(R.id.lovershake_iv_heart)
        bgImage.setAlpha(0.5f)

        // Scales from 1 to 1.5 around the centre over 700 ms and reverses forever, so one beat
        // lasts 1400 ms until clearAnimation.
        pulseAnim = ScaleAnimation(
                1f,
                1.5f,
                1f,
                1.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
        )
        pulseAnim.setDuration(700)
        pulseAnim.setInterpolator(LinearInterpolator())
        pulseAnim.setRepeatCount(Animation.INFINITE)
        pulseAnim.setRepeatMode(Animation.REVERSE)
        // Shrinks to a quarter size once over 300 ms. setFillAfter keeps the heart small after the
        // animation ends instead of snapping back.
        shrinkAnim = ScaleAnimation(
                1f,
                0.25f,
                1f,
                0.25f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
        )
        shrinkAnim.setDuration(300)
        shrinkAnim.setInterpolator(OvershootInterpolator())
        shrinkAnim.setRepeatCount(0)
        shrinkAnim.setFillAfter(true)

        heartWordHelper = AudioFileInfo(this)

        // 初始化恋语
        if (!responseMode) {
            // Only the shaking side needs the word list, because a reply carries its word in the
            // extras.
            loadCommands()
        }
        findViewById<TextView>(R.id.buyTv).setOnClickListener(BuyJewelClickListener(this))
        findViewById<TextView>(R.id.endBtn).setOnClickListener{
            onBackPressed()
        }

    }


    /**
     * 恋语摇一摇
     */
    private fun loadCommands() {
        //未选择情况加载 现实选择字符
        //如果是已设置 未选择情况回复字段
        val extras = getIntent().getExtras()
        // The list request is queued only when there are no extras, and its answer goes to
        // SweetWordCallback.
        if (extras == null) { //恋语摇一摇
            ApiRequests.instance.cmdList.enqueue(
                    SweetWordCallback(
                            this
                    )
            )
        }

    }


    //发送恋语成功显示
    private fun showResult() {
        // Returns before touching anything while paused, so a word arriving in the background
        // leaves sending and the views unchanged.
        if (!resumed) return
        sending = false
        // Stops the pulse, restores opacity and slides both avatars in before the result text is
        // set.
        resetView()
        countdownTv.setVisibility(View.INVISIBLE)
        // Status 0 keeps the end button and sends IM status 0. Any other value hides the button
        // and sends status 1.
        if (sweetStatus == 0) {
            LogUtils.a("sweetCmd","non SMS")
            tipTv.setText(R.string.lovetalk_nonsmsalarm)
            findViewById<TextView>(R.id.endBtn).setVisibility(View.VISIBLE)
            sendSweetMessage(0)
        } else {
            var fmt: String = getString(R.string.lovertalk_smsalarmwitch);
            tipTv.setText(fmt)
            LogUtils.a( "sweetCmd","sended SMS")
            findViewById<TextView>(R.id.endBtn).setVisibility(View.GONE)
            sendSweetMessage(1)
        }
        heartWordHelper!!.play(R.raw.sweetword_heartbeat)
    }

    /**
     * Shared by a successful shake and by opening in response mode. It sets RESULT_OK and arms
     * finishRunnable two seconds out. Switching to sendLy and zeroing sweetStatus prepare the
     * non-SMS branch of showResult.
     */
    private fun onSendSuccess() {
        setResult(Activity.RESULT_OK)
        mHandler.postDelayed(finishRunnable, 2000)

        heartWordHelper.play(R.raw.shake)
        findViewById<View>(R.id.lovershake_iv_shakebg).setVisibility(View.INVISIBLE)
        shakeGif!!.setPaused(false)
        shakeGif!!.setVisibility(View.VISIBLE)
        tipTv!!.setVisibility(View.VISIBLE)
        // 开始成功发送恋语
        shakeGif!!.setMovieResource(R.drawable.honey_success_anim)
        sending = true
        findViewById<LinearLayout>(R.id.sendLy).setVisibility(View.VISIBLE)
        findViewById<LinearLayout>(R.id.choseSweetWordLy).setVisibility(View.GONE)
        sweetStatus = 0
        hintTv!!.setText(R.string.string_lovertalk_noline)
        findViewById<TextView>(R.id.endBtn).setVisibility(View.VISIBLE)
        tipTv!!.setText(R.string.lovetalk_no_line_title)
    }


    private fun checkReceive() {
        // Because && binds tighter than ||, this returns when the window has run out or when no
        // send task has started on the sending side. For example, a sender with canShake false,
        // countdown 15 and no cached status passes and reaches showCountdown with sweetStatus 2.
        if (countdown < 0 || canShake && !responseMode) {
            LogUtils.a("EVENT_TYPE_RECEIVER_SWERTWORD222222222")
            return
        } else {
            //当前状态是1
            if (!TextUtils.equals(AppDataCache.getValue(this, "lovertalk_status", "1"), "1") && !responseMode) {
                return
            }
        }
        sweetStatus = 2
        LogUtils.a("EVENT_TYPE_RECEIVER_SWERTWORD333333333")
        if (sweetStatus > 7) { //修正sweetStatus
            sweetStatus--
            return
        }
        showCountdown()
    }

    /**
     * The current sweetStatus of 2 selects the SMS warning, while 0 or 1 selects the slots
     * warning. The sound plays only in the foreground. The next step is posted 350 ms later.
     */
    private fun showCountdown() {
        var fmt: String = getString(R.string.string_lovertalk_smswarning, (sweetStatus))
        if (sweetStatus > 1) {
        } else {
            fmt = getString(R.string.string_lovertalk_slotswarning, sweetStatus)
        }
        tipTv.setText(fmt);
        if (resumed) {
            heartWordHelper.play(R.raw.sweetword_countdown)
        }
        mHandler.postDelayed(nextCountRunnable!!, 350)
    }

    /**
     * Each avatar starts just off its side of the screen. For a 1080 px screen and a 160 px
     * avatar, 1080/2 + 160 = 700, so my head starts 700 px left and the lover's 700 px right, both
     * sliding home in 250 ms. Widths are read at call time, so the views must already be laid out.
     */
    private fun animateHeads() {
        findViewById<View>(R.id.lovershake_head_layout).setVisibility(View.VISIBLE)

        val myHeadStartX = (AppUtils.getScreenWidth(this) / 2 + myHeadView.getWidth()) * -1
        var myHeadSlide = TranslateAnimation(
                myHeadStartX.toFloat(),
                0f,
                0f,
                0f
        );
        val loverHeadStartX = AppUtils.getScreenWidth(this) / 2 + loverHeadView.getWidth()
        var loverHeadSlide = TranslateAnimation(
                loverHeadStartX.toFloat(),
                0f,
                0f,
                0f
        )
        myHeadSlide.setDuration(250);
        loverHeadSlide.setDuration(250);
        myHeadSlide.setInterpolator(OvershootInterpolator());
        loverHeadSlide.setInterpolator(OvershootInterpolator());

        myHeadView.startAnimation(myHeadSlide);
        loverHeadView.startAnimation(loverHeadSlide);
        // Replaces any pulse on the heart with the one-shot shrink.
        bgImage.startAnimation(shrinkAnim)
    }

    /**
     * The pulse keeps running until resetView clears it or animateHeads replaces it.
     */
    private fun showPulse() {
        bgImage.setVisibility(View.VISIBLE)
        bgImage.startAnimation(pulseAnim)
    }

    private fun resetView() {
        shakeGif!!.setVisibility(View.INVISIBLE)
        bgImage.clearAnimation()
        bgImage.setAlpha(1f)
        hintTv.setText(R.string.lovetalk_shake_hint)
        animateHeads()
    }

    /**
     * 发送恋语
     */
    private fun sendSweetMessage(sweetStatus: Int) {
        LogUtils.a("sweetCmd", "responeMode=" + responseMode)
        if (responseMode) return
        val content = findViewById<TextView>(R.id.sweetWordTv).getText().toString()
        val message: MessageInfo =
                MessageInfoUtil.buildSweetMessage(content, sweetStatus)
        LogUtils.a("sweetCmd","handleImMessage sweetStatus=" + sweetStatus)
        // The IM identifier is the partner's id with "P" appended, so id 1024 addresses the
        // one-to-one conversation "1024P".
        val identifier = lovers.loversUserInfo.evvitixId.toString() + "P"
        val conversation: TIMConversation =
                TIMManager.getInstance().getConversation(TIMConversationType.C2C, identifier)
        // Both callbacks are empty, so the outcome changes nothing on screen.
        conversation.sendMessage(
                message.timMessage,
                object : TIMValueCallBack<TIMMessage?> {
                    override fun onError(code: Int, desc: String?) {
                    }

                    override fun onSuccess(timMessage: TIMMessage?) {
                    }
                })
    }


    /**
     * Clearing canShake here is what later lets checkReceive accept a word on the sending side.
     * The pattern waits 100 ms, vibrates 400, pauses 100 and vibrates 400. The repeat index -1
     * plays it once.
     */
    override fun onTaskStart(taskType: TaskType) {
        canShake = false
        val vibrator =
                this.getSystemService(VIBRATOR_SERVICE) as Vibrator // get android Vibrator Service.
        vibrator.vibrate(longArrayOf(100, 400, 100, 400), -1) // vibrate
        showProgressDialog(R.string.string_lovertalk_sendhinting)
    }

    override fun onTaskResult(taskType: TaskType, response: Any, success: Boolean) {
        dismissProgress()
        // A Throwable means the call failed, so both shake flags are reset to allow another shake.
        // Otherwise only the send task is handled, with its "data" field parsed as JSON.
        if (response is Throwable) {
            canShake = true
            shakeSent = false // a refused or failed send may be shaken again
            showTextAndDismiss(response.message)
            return
        }
        when (taskType) {
            TaskType.TASK_TYPE_SendSweetWord -> {
                val dataJson = (response as JSONObject).optString("data")
                val bean: SweetResultBean = Gson().fromJson<SweetResultBean>(
                        dataJson,
                        SweetResultBean::class.java
                )
                // If the partner has no device, the word also goes out as an IM message and
                // ShakeRunnable runs five seconds later.
                if (bean.isActionSuccuess()) {
                    onSendSuccess()
                    if (!bean.isLoverHasDevice()) { //恋人没有安装文文 走IM
                        sendSweetMessage(0)
                        mHandler.postDelayed(ShakeRunnable(this), 5000)
                    }
                } else {
                    // Clearing shakeSent lets the next spike send again.
                    shakeSent = false
                    showToastRes(R.string.string_lovertalk_sendfailed)
                }
            }
            else -> {}
        }
    }

    /**
     * 退出界面
     */
    public override fun finish() {
        //统计摇一摇btn 3
        super.finish()
        // Queued after super.finish on every call to finish, with SweetResultCallback receiving
        // the answer.
        ApiRequests.instance.sendActCommand("3", 1, "")
                .enqueue(SweetResultCallback())
    }

    override fun onBackPressed() {
        // The back key, backBtn and endBtn all end here.
        super.exitWithTransition()
    }

    /**
     * The layout is set first so lookups work. responseMode is set before initViews, and
     * handleLostSweetTalk runs last because it fills views that initViews bound.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //透明状态栏
        setLayoutWithVisibility(R.layout.acty_lovertalk_shake, -1, false);
        // Light status-bar icons over the dark bar; runs once per create, before any view lookup.
        setStatusBarColor(Color.parseColor("#343642"))
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarDarkMode(this)
        val extras = getIntent().getExtras()
        if (extras != null) {
            responseMode = true
        }
        initViews()
        //处理恋语
        handleLostSweetTalk()
    }

    private fun sendShake() {
        var senderId = userInfo.evvitixId
        // Sends a null word, the user's own id, 1 and the partner's id, passing this activity
        // along.
        SweetWordRequests.sendSweetWord(null, senderId, 1, lovers.loversId, this)
    }

    private var defaultWord: String? = ""
    /**
     * Any extras are taken to carry a JSON CMDBean under "cmdBean", the key that start writes.
     * Without that key, the cast throws.
     */
    private fun handleLostSweetTalk() {
        //收到IM消息处理
        val intent = intent
        if (intent.getExtras() != null) {
            //恋语  感觉可以优化
            responseMode = true
            val cmdBean: CMDBean = GsonUtils.fromJson(
                    getIntent().getExtras()!!["cmdBean"] as String,
                    CMDBean::class.java
            )
            LogUtils.a("cmdBean=" + GsonUtils.toJson(cmdBean))
            findViewById<LinearLayout>(R.id.choseSweetWordLy).setVisibility(View.GONE)
            findViewById<LinearLayout>(R.id.sendLy).setVisibility(View.VISIBLE)
            findViewById<TextView>(R.id.sendedWordTv).setText(cmdBean.content.toString())
            findViewById<ImageView>(R.id.lovershake_iv_shakebg).setVisibility(View.INVISIBLE)

            // 上一次恋语发送时间 当前时间不判断，直接计算
            LogUtils.a("mlastSendTime =" + SweetWordRequests.lastSweetTime)
            LogUtils.a("mlastSendTime reslt =" + ((System.currentTimeMillis() - SweetWordRequests.lastSweetTime) / 1000).toInt())
            // Seconds since the last send come off the 15 s window. A send 4200 ms ago gives
            // 4200/1000 = 4 and a countdown of 11. A gap over 15 s makes it negative.
            countdown =
                    15 - ((System.currentTimeMillis() - SweetWordRequests.lastSweetTime) / 1000).toInt()
            //成功发送
            onSendSuccess()
            //收到恋语
            ApiRequests.instance.lastSweetInfoNow.enqueue(
                    LastSweetInfoCallback(
                            this
                    )
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(msg: EventMessage) {
        super.onEventMainThread(msg)
        when (msg.type) {
            EventType.EVENT_TYPE_RECEIVER_SWERTWORD -> {
                LogUtils.a("EVENT_TYPE_RECEIVER_SWERTWORD1111111")
                // Ignored on the sending side until a shake was sent. The pending resetTask is
                // cancelled so it cannot undo the result, and showResult runs even when
                // checkReceive returned early.
                if (shakeSent || responseMode) {
                    mHandler.removeCallbacks(resetTask)
                    LogUtils.a("EVENT_TYPE_RECEIVER_SWERTWORD1111111")
                    checkReceive()
                    showResult()
                }
            }
            else -> {}
        }
    }

    /**
     * Undoes onResume: the sound stops, resetTask is dropped and the accelerometer is
     * unregistered. Other posted runnables stay queued until onDestroy.
     */
    override fun onPause() {
        super.onPause()
        mHandler.removeCallbacks(resetTask)
        heartWordHelper.stop()
        sensorManager!!.unregisterListener(this)
        MobclickAgent.onPause(this)
        MobclickAgent.onPageEnd(LoverTalkShakeActivity::class.java.name) 
    }

    /**
     * Pairs with onPause, so exactly one registration exists while the screen is visible.
     */
    override fun onResume() {
        super.onResume()
        //摇一摇的传感器
        sensorManager!!.registerListener(
                this,
                sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL
        )
        MobclickAgent.onResume(this)
        MobclickAgent.onPageStart(LoverTalkShakeActivity::class.java.name)
        MobclickAgent.onEvent(this, "love_honey_instructions") 
    }

    override fun onDestroy() {
        // The null token removes every callback and message, so no delayed step reaches destroyed
        // views.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Only backBtn is routed here, because endBtn and buyTv have their own listeners.
     */
    override fun onSingleClick(v: View) {
        super.onSingleClick(v)
        when (v.id) {
            R.id.backBtn -> onBackPressed()
            else -> {
            }
        }
    }

    /**
     * Both methods search the view hierarchy on each call and store nothing.
     */
    fun findCachedView(id: Int): View? = findViewById(id)

    fun findCachedViewById(id: Int): View? = findViewById(id)

    companion object {
        // Reached by the screen's extracted runnables and handlers (same package, Java).
        @JvmStatic fun getCountdown(activity: LoverTalkShakeActivity) = activity.countdown
        @JvmStatic fun setCountdownFor(activity: LoverTalkShakeActivity, value: Int) { activity.countdown = value }
        @JvmStatic fun getCountdownTv(activity: LoverTalkShakeActivity): TextView = activity.countdownTv
        @JvmStatic fun getTipTv(activity: LoverTalkShakeActivity): TextView = activity.tipTv
        @JvmStatic fun getShakeGif(activity: LoverTalkShakeActivity): GifView = activity.shakeGif
        // getHandler and getShakeHandler return the same handler.
        @JvmStatic fun getHandler(activity: LoverTalkShakeActivity): CountdownHandler = activity.mHandler
        @JvmStatic fun getShakeHandler(activity: LoverTalkShakeActivity): CountdownHandler = activity.mHandler
        @JvmStatic fun getResetTask(activity: LoverTalkShakeActivity): Runnable = activity.resetTask
        // Returns pulseRunnable. resetTask, which onPause and the bus event cancel, comes from
        // getResetTask.
        @JvmStatic fun getResetRunnable(activity: LoverTalkShakeActivity): Runnable = activity.pulseRunnable
        @JvmStatic fun getShakeTask(activity: LoverTalkShakeActivity): Runnable = activity.nextCountRunnable
        @JvmStatic fun setSendingFor(activity: LoverTalkShakeActivity, value: Boolean) { activity.sending = value }
        @JvmStatic fun setSweetStatusFor(activity: LoverTalkShakeActivity, value: Int) { activity.sweetStatus = value }
        @JvmStatic fun callShowResult(activity: LoverTalkShakeActivity) = activity.showResult()
        @JvmStatic fun callShowPulse(activity: LoverTalkShakeActivity) = activity.showPulse()
        @JvmStatic fun callResetView(activity: LoverTalkShakeActivity) = activity.resetView()

        // The bean travels as JSON under "cmdBean". Any extras at all put the new screen in
        // response mode.
        fun start(context: Context, cmdBean: CMDBean) {
            val intent = Intent(context, LoverTalkShakeActivity::class.java)
            intent.putExtra("cmdBean", GsonUtils.toJson(cmdBean))
            context.startActivity(intent)
        }

        /** A partner's sweet word tapped in a notice: opened as a reply, like start. */
        @JvmStatic
        fun newInstanceToSend(context: Context, cmdBean: CMDBean) {
            start(context, cmdBean)
        }

        /**
         * The partner's last sweet word, fetched when the app comes to the foreground, is opened
         * as a reply on the running main screen (none when the main screen is not alive).
         */
        @JvmStatic
        fun setSweetWordFor(activity: Activity?, cmdBean: CMDBean?) {
            // A null activity or bean does nothing.
            if (activity != null && cmdBean != null) start(activity, cmdBean)
        }

        /** The sweet word this screen sends when the phone is shaken. */
        fun setSweetWordFor(activity: LoverTalkShakeActivity, word: String?) {
            // Only stores the word; no view or request changes here.
            activity.sweetWord = word
        }
    }
}
