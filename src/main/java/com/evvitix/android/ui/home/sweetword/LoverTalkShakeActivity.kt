/*
 * Shows a screen where shaking the phone sends a sweet word to the user's paired lover, and
 * replays the same sending screen in response mode when launched with a "cmdBean" extra. In send
 * mode a strong accelerometer reading starts the send through SweetWordTimer. The task callbacks
 * then vibrate, parse the server result and switch the layout into its sending state. A later
 * EVENT_TYPE_RECEIVER_SWERTWORD event on the main thread runs the countdown and the result screen,
 * which also sends an IM status message to the lover. Every timed step is posted on mHandler, and
 * onDestroy clears all of them at once.
 */
package com.evvitix.android.ui.home.sweetword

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

import callback.TaskCallback
import com.google.gson.Gson
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.tencent.imsdk.TIMConversationType
import com.tencent.imsdk.TIMManager
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMValueCallBack
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import com.umeng.analytics.MobclickAgent
import com.evvitix.android.R
import com.evvitix.android.base.BaseActivity
import com.evvitix.android.base.EventMessage
import com.evvitix.android.base.EventType
import com.evvitix.android.http.ApiManager
import com.evvitix.android.model.BaseBean
import com.evvitix.android.model.CMDBean
import com.evvitix.android.model.SweetResultBean
import com.evvitix.android.model.UserLovers
import com.evvitix.android.ui.home.heartwrod.effect.HeartEffect
import com.evvitix.android.utils.DensityUtils
import com.evvitix.android.utils.ImageLoader
import com.evvitix.android.utils.JsonUtils
import com.evvitix.android.utils.LanguageUtils
import com.evvitix.android.utils.Logger
import com.evvitix.android.utils.task.TaskType
import com.evvitix.android.widget.custom.CircleImageView
import com.evvitix.android.widget.custom.GifView
import com.evvitix.android.widget.custom.view.HeartShakeView

import org.json.JSONObject

class LoverTalkShakeActivity : BaseActivity(), SensorEventListener {


    /**
     * Loaded in initViews and dereferenced with !! there, so a missing lover record fails at
     * startup. It supplies the lover's head image, the loversId used for sending and the evvitixId
     * used as the IM peer.
     */
    private var lovers: UserLovers? = null

    //摇一摇控制
    private var shakeEnabled = true
    private var pendingWord: String? = null

    private var sensorManager: SensorManager? = null

    /**
     * Carries every delayed runnable of this screen, so that one removeCallbacksAndMessages(null)
     * in onDestroy cancels them all.
     */
    private val mHandler = ShakeHandler(this)

    /**
     * Only logs; it is removed from mHandler in onPause and when the receive event arrives.
     */
    private val timeoutTask = Runnable {
        Logger.log("EVENT_TYPE_RECEIVER_SWERTWORD444444")
    }

    /**
     * Posted 2 s after showSendingState so the heart pulse starts once the sending sound and gif
     * are under way.
     */
    private val pulseStartTask = Runnable {
        showPulse()
    }
    private val resetTask = Runnable {
        resetViews()
    }
    /**
     * Re-enters showCountdownStep, which reposts it while the countdown is above 1.
     */
    private val countdownTask = Runnable {
        showCountdownStep()
    }

    private var statusView: TextView? = null
    private var titleView: TextView? = null

    private var effectPlayer: HeartEffect? = null

    private var gifView: GifView? = null
    private var shakeView: HeartShakeView? = null
    private var loverHeadView: CircleImageView? = null
    private var myHeadView: CircleImageView? = null
    private var shakeBgView: ImageView? = null

    private var pulseAnimation: ScaleAnimation? = null
    private var shrinkAnimation: ScaleAnimation? = null




    private var hintView: TextView? = null
    /**
     * Seconds left in the 15 s send window. Response mode recomputes it from
     * SweetWordTimer.lastSendTime, and beginCountdown does nothing once it is negative.
     */
    private var remainingSeconds = 15
    /**
     * Reset to 0 by showSendingState, set to 2 by beginCountdown and decremented by
     * showCountdownStep. showSendResult treats 0 as "no countdown ran" and any other value as
     * sent.
     */
    private var countdown = 0
    /**
     * True only between showSendingState and showSendResult.
     */
    private var sending = false
    /**
     * Set when the activity was launched with extras. It turns off shake detection and IM status
     * messages and lets beginCountdown ignore shakeEnabled and lovertalk_status.
     */
    private var responseMode = false
    /**
     * Guards against repeated sends while the phone keeps shaking. Only a non-success server
     * result clears it.
     */
    private var shakeSent = false

    private var lastWord: String = ""


    /**
     * Start of the sweet word send: further shaking is disabled, the phone vibrates and a loading
     * dialog covers the screen. The repeat index -1 plays the pattern once.
     */
    override fun onTaskStart(taskType: TaskType) {
        shakeEnabled = false
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        val pattern = longArrayOf(100, 400, 100, 400)   // OFF/ON/OFF/ON...
        vibrator.vibrate(pattern, -1)
        showLoading(R.string.lanuage_loading)
    }


    /**
     * A Throwable re-enables shaking and shows its message. A successful SweetResultBean moves to
     * the sending state, and a failed one lets the next shake try again.
     */
    override fun onTaskResult(taskType: TaskType, content: Any, b: Boolean) {
        dismissLoading()
        if (content is Throwable) {
            shakeEnabled = true
            showMessage(content.message)
            return
        }
        when (taskType) {
            TaskType.TASK_TYPE_SendSweetWord -> {
                // The payload sits in the "data" field as a JSON string; the cast assumes a
                // JSONObject for this task type.
                val jsdata = (content as JSONObject).optString("data")
                val lovertalkBean = Gson().fromJson(jsdata, SweetResultBean::class.java)
                if (lovertalkBean.isActionSuccuess()) {
                    showSendingState()
                    // When the lover has no device, no receive event will come, so the screen
                    // reports status 0 at once and status 1 after 5 s.
                    if (!lovertalkBean.isLoverHasDevice()) {
                        sendStatusMessage(0)
                        mHandler.postDelayed(DelayedReplyRunnable(), 5000L)
                    }
                } else {
                    shakeSent = false
                    showToast(R.string.cannotfindthedevice2)
                }
            }
        }
    }

    /**
     * Inner class so it can reach sendStatusMessage. It is posted on mHandler, so onDestroy
     * cancels it if the screen closes first.
     */
    private inner class DelayedReplyRunnable : Runnable {

        override fun run() {
            sendStatusMessage(1)
        }
    }

    /**
     * Swaps the word chooser for the sending layout, sets RESULT_OK for the caller, plays the
     * shake sound and starts the fan gif. It schedules the pulse 2 s later. Resetting countdown to
     * 0 makes showSendResult report the backup result unless beginCountdown runs afterwards.
     */
    private fun showSendingState() {

        setResult(RESULT_OK)
        mHandler.postDelayed(pulseStartTask, 2000L)
        effectPlayer!!.play(R.raw.b38_sendsweetword_shake)
        findViewById<View>(R.id.lovershake_iv_shakebg).setVisibility(View.INVISIBLE)
        gifView!!.setPaused(false)
        gifView!!.setVisibility(View.VISIBLE)
        statusView!!.setVisibility(View.VISIBLE)
        gifView!!.setMovieResource(R.drawable.b38_sendsweetword_freshgif_fan)
        sending = true
        findViewById<LinearLayout>(R.id.sendLy).setVisibility(View.VISIBLE)
        findViewById<LinearLayout>(R.id.choseSweetWordLy).setVisibility(View.GONE)
        countdown = 0
        titleView!!.setText(R.string.lanuage_lovertalk_sendto_lover)
        findViewById<TextView>(R.id.endBtn).setVisibility(View.VISIBLE)
        statusView!!.setText(R.string.lanuage_lovertalk_sendingtolover)
    }

    /**
     * In send mode the countdown needs shaking already disabled and a lovertalk_status of "1" (the
     * default when unset). Response mode only needs remainingSeconds to be 0 or more.
     */
    private fun beginCountdown() {
        if (remainingSeconds < 0) {
            Logger.log("EVENT_TYPE_RECEIVER_SWERTWORD222222222")
            return
        }
        if (shakeEnabled && !responseMode) {
            Logger.log("EVENT_TYPE_RECEIVER_SWERTWORD222222222")
            return
        }
        val lovertalk_status = LanguageUtils.getString(this, "lovertalk_status", 1.toString())
        if (!TextUtils.equals(lovertalk_status, 1.toString()) && !responseMode) {
            return
        }

        countdown = 2
        Logger.log("EVENT_TYPE_RECEIVER_SWERTWORD333333333")
        if (countdown > 7) {
            countdown--
            return
        }
        // Shows "2" immediately; the step that shows "1" follows 350 ms later.
        showCountdownStep()
    }

    /**
     * The countdown above 1 picks the plural string and 1 picks the singular one. The tick sound
     * plays only while the activity is active.
     */
    private fun showCountdownStep() {

        statusView!!.setText(if (countdown > 1) getString(R.string.lanuage_Lovertalk_sending_sweetword_n,countdown) else getString(R.string.lanuage_Lovertalk_sending_sweetword_n_one,countdown))
        if (isActive) {
            effectPlayer!!.play(R.raw.b33_times321321_view_lottery)
        }
        // Posting countdownTask calls this method again, so the step repeats every 350 ms until
        // the countdown reaches 1.
        if (countdown > 1) {
            countdown--
            mHandler.postDelayed(countdownTask, 350L)
        }
    }

    /**
     * Called in the same pass right after beginCountdown. Example: if the countdown ran, countdown
     * is already 1, so the sent text shows, endBtn hides and status 1 goes out. If it was skipped,
     * countdown is still 0, so the backup text shows with endBtn visible and status 0 goes out.
     */
    private fun showSendResult() {
        if (!isActive) {
            return
        }
        sending = false
        resetViews()
        hintView!!.setVisibility(View.INVISIBLE)
        var sendSweetSuc = 0
        if (countdown == 0) {
            statusView!!.setText(R.string.lanuage_lovertalk_send_result_backup)
            findViewById<TextView>(R.id.endBtn).setVisibility(View.VISIBLE)
            sendSweetSuc = 0
            Logger.logWithTag("sweetCmd", "non SMS")
        } else {
            statusView!!.setText(getString(R.string.lanuage_lovertalk_send_result))
            Logger.logWithTag("sweetCmd", "sended SMS")
            findViewById<TextView>(R.id.endBtn).setVisibility(View.GONE)
            sendSweetSuc = 1
        }
        sendStatusMessage(sendSweetSuc)
        effectPlayer!!.play(R.raw.b33_times321322_mute_success)
    }

    /**
     * Routes the system back key through BaseActivity.goBack, the same path the back button uses.
     */
    override fun onBackPressed() {

        super.goBack()
    }

    /**
     * Sends only in send mode, reading the word currently shown in sweetWordTv. Send errors are
     * only logged and not retried.
     */
    private fun sendStatusMessage(sweetStatus: Int) {
        Logger.logWithTag("sweetCmd", "responeMode=$responseMode")
        if (!responseMode) {
            val content = findViewById<TextView>(R.id.sweetWordTv)
            val cmdbean = MessageInfoUtil.buildSweetMessage(content.text.toString(), sweetStatus)

            Logger.logWithTag("sweetCmd", "handleImMessage sweetStatus=$sweetStatus")


            // The peer id is the lover's evvitixId with "P" appended, sent as a one-to-one (C2C)
            // conversation.
            val loverId = "${lovers!!.loversUserInfo.evvitixId}P"

            // Uses a C2C conversation with the peer id built above.
            val conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, loverId)
            val message = cmdbean.timMessage
            conversation.sendMessage(message, object : TIMValueCallBack<TIMMessage> {
                override fun onError(code: Int, desc: String) {
                    Logger.log("EVENT_TYPE_RECEIVER_SWERTWORD code=" + code + "des=" + desc)
                }

                override fun onSuccess(timMessage: TIMMessage) {}
            })
        }
    }

    /**
     * Slides both avatars in from just beyond the screen edges to their laid-out places while the
     * heart background shrinks. Example: with a 1080 px screen and a 200 px head, mine starts at
     * x=-740 and the lover's at x=740.
     */
    private fun animateHeads() {

        findViewById<View>(R.id.lovershake_head_layout).setVisibility(View.VISIBLE)
        val myEnterDuration = 250
        val loverEnterDuration = 250
        val targetLeft = DensityUtils.getScreenWidth(this) / 2
        // Multiplying by -1 starts my head to the left of the screen; the Int times Float product
        // is a Float.
        val myStartX = (targetLeft + myHeadView!!.getWidth()) * (-1).toFloat()
        val myEnter = TranslateAnimation(myStartX, 0f, 0f, 0f)

        val loverStartX = (DensityUtils.getScreenWidth(this) / 2 + loverHeadView!!.getWidth()).toFloat()
        val loverEnter = TranslateAnimation(loverStartX, 0f, 0f, 0f)
        myEnter.setDuration(myEnterDuration.toLong())
        loverEnter.setDuration(loverEnterDuration.toLong())
        myEnter.setInterpolator(OvershootInterpolator())
        loverEnter.setInterpolator(OvershootInterpolator())
        myHeadView!!.startAnimation(myEnter)
        loverHeadView!!.startAnimation(loverEnter)
        // The shrink keeps its end state (fillAfter), so the heart stays at 25% after it finishes.
        val shrink = shrinkAnimation
        shakeBgView!!.startAnimation(shrink)
    }

    /**
     * The pulse repeats forever, growing to 1.5x and back every 700 ms, until resetViews clears
     * it.
     */
    private fun showPulse() {

        shakeBgView!!.setVisibility(View.VISIBLE)
        shakeBgView!!.startAnimation(pulseAnimation)
    }

    /**
     * Stops the pulse, restores full opacity (initViews starts it at 0.5) and replays the head
     * entry.
     */
    private fun resetViews() {

        gifView!!.setVisibility(View.INVISIBLE)
        shakeBgView!!.clearAnimation()
        shakeBgView!!.setAlpha(1f)
        titleView!!.setText(R.string.lanuage_lovertalk_STATIC_PREHEAT)
        animateHeads()
    }


    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {

    }

    /**
     * Runs only when no extras were passed. On a server failure it toasts and closes the screen; a
     * successful list is not kept here.
     */
    private fun requestCmdList() {

        if (intent.extras == null) {
            ApiManager.getCmdList().enqueue(object : TaskCallback<BaseBean<MutableList<CMDBean>>> {
                override fun onTaskStart(taskType: TaskType) {
                }

                override fun onTaskResult(taskType: TaskType, content: BaseBean<MutableList<CMDBean>>, b: Boolean) {
                    dismissLoading()
                    if (!content.isActionSuccuess) {
                        showToast(R.string.lanuage_Lovertalk_cmdList_failtip)
                        finish()
                    }
                }
            })
        }
    }


    /**
     * responseMode has to be set before initViews, which reads it to decide whether to request the
     * command list.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_lovertalk_shake, -1, false)
        setStatusBarColor(Color.parseColor("#343642"))
        com.qmuiteam.qmui.a.i_2.a(this)
        if (intent.extras != null) {
            responseMode = true
        }
        initViews()

        if (intent.extras != null) {
            responseMode = true
            // Reads the JSON that Launcher.start stored under "cmdBean".
            val cmdbeans = intent.extras.get("cmdBean") as String
            val cmdBean = JsonUtils.fromJson(cmdbeans, CMDBean::class.java)

            Logger.log("cmdBean=" + JsonUtils.toJson(cmdBean))
            findViewById<LinearLayout>(R.id.choseSweetWordLy).setVisibility(View.GONE)
            findViewById<LinearLayout>(R.id.sendLy).setVisibility(View.VISIBLE)
            findViewById<TextView>(R.id.sendedWordTv).setText(cmdBean.content.toString())
            findViewById<ImageView>(R.id.lovershake_iv_shakebg).setVisibility(View.INVISIBLE)
            Logger.log("mlastSendTime =" + SweetWordTimer.lastSendTime)
            Logger.log("mlastSendTime reslt =" + ((System.currentTimeMillis() - SweetWordTimer.lastSendTime) / 1000).toInt())
            // Example: a send 4 s ago leaves 11; after 20 s the result is -5 and beginCountdown
            // will skip.
            remainingSeconds = 15 - ((System.currentTimeMillis() - SweetWordTimer.lastSendTime) / 1000).toInt()
            showSendingState()
            // When the server returns a JSONObject, its "data" is parsed into a CMDBean and
            // logged, with its content replaced by the word on screen. A Throwable is ignored.
            ApiManager.getSweetCmd().enqueue(object : TaskCallback<Any> {
                override fun onTaskStart(taskType: TaskType) {
                }

                override fun onTaskResult(taskType: TaskType, content: Any, b: Boolean) {
                    dismissLoading()
                    if (content is Throwable){
                        return
                    }
                    if (content is JSONObject){
                        val data = content.optString("data")
                        val cmd = JsonUtils.fromJson(data, CMDBean::class.java)
                        Logger.log("TMP-cmd=" + JsonUtils.toJson(cmd))
                        cmd.content =findViewById<TextView>(R.id.sendedWordTv).text.toString()
                    }

                }
            })
        }
    }

    /**
     * Wires the views and builds both scale animations. It must run before any method that
     * dereferences these fields with !!.
     */
    private fun initViews() {
        lovers = LanguageUtils.getUserLovers(this)
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager

        findViewById<View>(R.id.backBtn).setOnClickListener(this)

        hintView = findViewById<View>(R.id.lovershake_tv_lovertalkhint) as TextView
        titleView = findViewById<View>(R.id.lovershake_tv_swipe_note) as TextView

        statusView = findViewById<View>(R.id.lovershake_tv_idlehint) as TextView

        gifView = findViewById<View>(R.id.lovershake_gv_rocket) as GifView
        gifView!!.setVisibility(View.VISIBLE)
        shakeView = findViewById<View>(R.id.lovershake_iv_shakecircle) as HeartShakeView
        gifView!!.setOnRepeatListener(GifRepeatListener(this))

        myHeadView = findViewById<View>(R.id.lovershake_civ_head_left) as CircleImageView
        loverHeadView = findViewById<View>(R.id.lovershake_civ_head_right) as CircleImageView

        ImageLoader.load(lovers!!.loversUserInfo.headImage, loverHeadView)
        ImageLoader.load(UserInfo2.headImage, myHeadView)

        shakeBgView = findViewById<View>(R.id.lovershake_iv_heartbg) as ImageView
        shakeBgView!!.setAlpha(0.5f)

        val interpolator = LinearInterpolator()
        // Grows the heart about its own centre, from 1.0 to 1.5 times its size.
        pulseAnimation = ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f)
        pulseAnimation!!.setDuration(700L)
        pulseAnimation!!.setInterpolator(interpolator)
        pulseAnimation!!.setRepeatCount(Animation.INFINITE)
        pulseAnimation!!.setRepeatMode(Animation.REVERSE)

        // Shrinks the heart about its centre to a quarter of its size over 300 ms.
        shrinkAnimation = ScaleAnimation(1.0f, 0.25f, 1.0f, 0.25f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f)
        shrinkAnimation!!.setDuration(300L)
        shrinkAnimation!!.setInterpolator(OvershootInterpolator())
        shrinkAnimation!!.setRepeatCount(0)
        shrinkAnimation!!.setFillAfter(true)

        effectPlayer = HeartEffect(this)

        if (!responseMode) {
            requestCmdList()
        }


        // Both dialog actions only dismiss the dialog.
        findViewById<TextView>(R.id.buyTv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val builder = QMUIDialog.MessageDialogBuilder(this@LoverTalkShakeActivity)
                builder.setMessage(getString(R.string.lanuage_burn_the_device_tag))
                        .addAction(0, getString(R.string.ios_cancel), QMUIDialogAction.ActionListener { dialog, index ->
                            dialog.dismiss()
                        })
                        .addAction(0, getString(R.string.ios_sure), QMUIDialogAction.ActionListener { dialog, index -> dialog.dismiss() })
                        .create().show()
            }
        })

        findViewById<TextView>(R.id.endBtn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                finish()
            }
        })
    }


    /**
     * Every way of closing, including endBtn and the command list failure, reports status "3" to
     * the server after the activity finishes. The reply is ignored.
     */
    override fun finish() {
        super.finish()
        ApiManager.updateStatus("3",1,"").enqueue(object: TaskCallback<BaseBean<*>> {
            override fun onTaskStart(taskType: TaskType) {
            }

            override fun onTaskResult(taskType: TaskType, content: BaseBean<*>, b: Boolean) {
            }
        })
    }

    /**
     * The accelerometer is registered only while the screen is in the foreground. It is paired
     * with the unregister in onPause.
     */
    override fun onResume() {
        super.onResume()
        sensorManager!!.registerListener(this,
                sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL)
        MobclickAgent.onResume(this)
        MobclickAgent.onPageStart(LoverTalkShakeActivity::class.java.name)
        MobclickAgent.onEvent(this, "love_honey_instructions")
    }

    /**
     * Only timeoutTask is removed here; the other posted runnables keep running until onDestroy.
     */
    override fun onPause() {
        super.onPause()
        mHandler.removeCallbacks(timeoutTask)
        effectPlayer!!.stop()
        sensorManager!!.unregisterListener(this)
        MobclickAgent.onPause(this)
        MobclickAgent.onPageEnd(LoverTalkShakeActivity::class.java.name)
    }

    override fun onDestroy() {
        // A null token removes every pending callback and message, so delayed replies and
        // countdown steps cannot touch views after destruction.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * A reading of 15 m/s² or more on any axis counts as a shake; gravity alone (about 9.8) does
     * not. Example: values (3, 16.2, 9) trigger through the y axis.
     */
    override fun onSensorChanged(sensorEvent: SensorEvent) {
        if (responseMode) {
            return
        }
        val sensor = sensorEvent.sensor
        val sensorType = sensor.type

        // 获取三个方向值
        val values = sensorEvent.values

        if (sensorType == Sensor.TYPE_ACCELEROMETER) {

            if ((Math.abs(values[0]) >= 15 || Math.abs(values[1]) >= 15 || Math
                            .abs(values[2]) >= 15)) {
                Logger.logWithTag("SweetwordTAG", "触发摇一摇")
                if (!shakeSent) {
                    shakeSent = true
                    val evvitixId = UserInfo2.evvitixId
                    // Starts the send with this activity passed along with the lover's id, so the
                    // task callbacks above handle the outcome.
                    SweetWordTimer.sendSweetWord(null, evvitixId, 1, lovers!!.loversId, this)

                }
            }
        }
    }

    /**
     * backBtn has this activity as its click listener (set in initViews), so its clicks arrive
     * here.
     */
    override fun onSingleClick(v: View) {
        super.onSingleClick(v)
        if (v.id == R.id.backBtn) {
            onBackPressed()

        }

    }

    /**
     * The receive event is acted on only after this screen has sent a shake or in response mode.
     * Countdown and result then run back to back.
     */
    override fun onEventMainThread(eventMessage: EventMessage) {
        super.onEventMainThread(eventMessage)
        val eventType = eventMessage.type
        if (eventType != null) {
            when (eventType) {
                EventType.EVENT_TYPE_RECEIVER_SWERTWORD -> {
                    Logger.log("EVENT_TYPE_RECEIVER_SWERTWORD1111111")
                    if (shakeSent || responseMode) {
                        mHandler.removeCallbacks(timeoutTask)
                        Logger.log("EVENT_TYPE_RECEIVER_SWERTWORD1111111")
                        beginCountdown()
                        showSendResult()
                    }
                }
            }
        }
    }


    /**
     * Serializes the command to JSON under "cmdBean"; its presence is what switches the new screen
     * into response mode.
     */
    companion object Launcher{
        fun start(context: Context, cmdBean: CMDBean) {
            val i = Intent(context, LoverTalkShakeActivity::class.java)
            i.putExtra("cmdBean", JsonUtils.toJson(cmdBean))
            context.startActivity(i)
        }
    }

}
