/*
 * Shows a sleep summary card with the total time, the begin and end times, a date label that
 * depends on the period type, and the user's avatar and nickname. It also lets the user share a
 * link to a sleep statistics page through the Umeng share SDK. initViews reads the extras and
 * builds the share URL once, and every share button passes that URL to shareSleepPage.
 * shareSleepPage wraps the URL in a UMWeb with the app logo as thumbnail and hands it to
 * shareMedia. Share callbacks return to this activity, and a successful share shows a toast and
 * closes the screen.
 */
package com.evvitix.android.ui.home.sleep

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMVideo
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.media.UMediaObject
import com.evvitix.android.R
import com.evvitix.android.base.AndiosBaseActivity
import com.evvitix.android.base.MyApp
import com.evvitix.android.binding.ShareSleepMsgBinding
import com.evvitix.android.utils.ImageLoader
import com.evvitix.android.utils.LanguageUtils
import com.evvitix.android.utils.TimeUtils
import com.evvitix.android.utils.Logger
import com.evvitix.android.utils.ToastUtils
import com.evvitix.android.utils.task.TaskListener
import com.evvitix.android.utils.task.TaskType
import com.evvitix.android.widget.custom.CircleImageView

import org.json.JSONObject

import view.titlebar.helper.TitleBarHelper

class ShareSleepMsgActivity : AndiosBaseActivity<ShareSleepMsgBinding>(),UMShareListener,TaskListener{

    /**
     * Created in initViews and reused by every shareMedia call, so sharing must not start before
     * initViews has run.
     */
    private lateinit var shareAction : ShareAction

    override fun getLayoutId(): Int {
        return R.layout.activity_share_sleep_msg
    }

    override fun initViews() {

        TitleBarHelper(this).setTitle(getString(R.string.sport_sleep_title))

        (findViewById<View>(R.id.iv_left) as ImageView).setImageResource(R.drawable.icon_top_menu_share)

        shareAction = ShareAction(this)

        val totalTime = this.intent.extras!!.getInt("totalTime")
        val beginTime = this.intent.extras!!.getString("beginTime")
        val endTime = this.intent.extras!!.getString("endTime")

        // The total is treated as minutes and split into hours and remainder, so 455 shows "7" and
        // "35"; when the extra is missing, getInt gives 0 and both fields show "0".
        val total = intent.extras!!.getInt("totalTime")
        dataBinding.hourTv.text = "${total / 60}"
        dataBinding.minuteTv.text = "${total % 60}"
        dataBinding.beginTv.text = beginTime
        dataBinding.endTv.text = endTime
        // When the screen is opened through startForType, no times are passed, so these extras are
        // null and both labels fall back to "00:00".
        if (TextUtils.isEmpty(beginTime)) {
            dataBinding.beginTv.text = "00:00"
        }
        if (TextUtils.isEmpty(endTime)) {
            dataBinding.endTv.text = "00:00"
        }

        // getLong returns 0 when the extra is absent, and that 0 is replaced by the current time,
        // so every later use of ddate is a real timestamp.
        val ddate = intent.extras!!.getLong("ddate").let { if (it == 0L) System.currentTimeMillis() else it }
        val dtype = intent.extras!!.getInt("dtype")
        // Types 0 and 1 show a single MM/dd date, type 2 a week range, and type 3 a month label;
        // any other type leaves the date text unchanged.
        when (dtype) {
            0, 1 -> {
                val wDay: String = if (ddate == 0L) {
                    TimeUtils.dateFormat(System.currentTimeMillis(), "MM/dd")
                } else {
                    TimeUtils.dateFormat(ddate, "MM/dd")
                }

                dataBinding.dateTv.text = wDay
            }
            2 -> {
                dataBinding.decTv.text = getString(R.string.all_sleep)
                val startDay = TimeUtils.dateFormat(ddate, "MM/dd")
                // 604800000 ms is 7 × 24 × 3600 × 1000, so a ddate on 03/01 shows "03/01~03/08".
                val endDay = TimeUtils.dateFormat(ddate + 604800000, "MM/dd")
                dataBinding.dateTv.text = String.format("%s~%s", startDay, endDay)
            }
            3 -> {
                dataBinding.decTv.text = getString(R.string.all_sleep)
                // Gives the two-digit month followed by the localized month word, for example "03
                // " plus that word.
                val tmpDate = TimeUtils.dateFormat(ddate, "MM ") + (getString(R.string.month))
                dataBinding.dateTv.text = tmpDate
            }
        }

        val user = LanguageUtils.getUserInfo(this)
        ImageLoader.load(user.headImage, dataBinding.ivHead as CircleImageView)
        dataBinding.nameTv.text = user.dealNick

        val lastSettingLocaleLanguage = LanguageUtils.getLanguage(this)
        var language = when {
            lastSettingLocaleLanguage.startsWith("zh_") -> {
                "zh"
            }
            lastSettingLocaleLanguage.startsWith("ru_") -> {
                "ru"
            }
            else -> {
                "en"
            }
        }

        val map = hashMapOf(Pair("zh", 0), Pair("en", 1), Pair("ru", 2))

        val lan = map.get(language)

        // The record is the card's date (today when no ddate was passed) and the type the dtype the
        // screen was opened with.
        val shareUrl = "http://app.example/release/share/sleepStatis" + "?evvitixId=" + currentUser.evvitixId + "&record=" + TimeUtils.dateFormat(ddate, "yyyyMMdd") + "&type=" + dtype + "&lan=${LanguageUtils.getLanguage(getActivityContext())}"

        Logger.d("devlog", "shareUrl=$shareUrl")

        // All six buttons send the same URL through the same path, and no button selects a
        // platform of its own here.
        dataBinding.shareMomentsBtn.setOnClickListener {

            shareSleepPage(shareUrl)
        }

        dataBinding.shareWechatBtn.setOnClickListener { shareSleepPage(shareUrl) }
        dataBinding.shareQqBtn.setOnClickListener { shareSleepPage(shareUrl) }
        dataBinding.shareWeiboBtn.setOnClickListener { shareSleepPage(shareUrl) }
        dataBinding.shareFacebookBtn.setOnClickListener { shareSleepPage(shareUrl) }
        dataBinding.shareTwitterBtn.setOnClickListener { shareSleepPage(shareUrl) }

    }

    override fun onTaskBegin(type: TaskType?) {
    }

    /**
     * Failed tasks arrive as a Throwable and are dropped. A short URL result is shared only when
     * it has a non-empty "shortUrl"; the cast assumes the result is a JSONObject.
     */
    override fun onTaskResult(type: TaskType, result: Any, isCache: Boolean) {
        if (result is Throwable) {
            return
        }

        when (type) {
            TaskType.TASK_TYPE_ShortURLCreate -> {

                val json = result as JSONObject
                if (json.has("shortUrl") && !TextUtils.isEmpty(json.optString("shortUrl"))) {
                    val shortUrl = json.optString("shortUrl")

                    shareSleepPage(shortUrl)
                }
            }
            else -> {
            }
        }
    }

    /**
     * The sleep_quality_analyze string becomes the card title, and chart_target_sleep becomes both
     * the description and the share text.
     */
    private fun shareSleepPage(shortUrl: String) {
        val title = getString(R.string.chart_target_sleep)
        val mediaObject = UMWeb(shortUrl)
        mediaObject.setThumb(UMImage(this, BitmapFactory.decodeResource(MyApp.instance.resources, R.drawable.logo)))

        val shareTitle = getString(R.string.sleep_quality_analyze)

        shareMedia(shareTitle, title, shortUrl, mediaObject, this)
    }


    /**
     * UMVideo and UMWeb get the title and description, and a UMImage is used as its own thumbnail.
     * Any other media type is not attached, but text, callback and share still run.
     */
    fun shareMedia(title: String, desc: String, shareUrl: String, mediaObject: UMediaObject, shareListener: UMShareListener) {

        if (mediaObject is UMImage) {
            mediaObject.setThumb(mediaObject)
            shareAction!!.withMedia(mediaObject)
        } else if (mediaObject is UMVideo) {
            mediaObject.title = title
            mediaObject.description = desc
            shareAction!!.withMedia(mediaObject)
        } else if (mediaObject is UMWeb) {
            mediaObject.title = title
            mediaObject.description = desc
            shareAction!!.withMedia(mediaObject)
        }

        shareAction!!.withText(desc).setCallback(shareListener).share()
    }


    /*
    关闭当前Activity
     */
    override fun finish() {
        // The fade-out transition is applied after every finish, including the one triggered by a
        // successful share in onResult.
        super.finish()

        overridePendingTransition(R.anim.none, R.anim.alpha_de_anim)
    }

    /**
     * A cancel only shows a toast and keeps the screen open, while an error is only logged.
     */
    override fun onCancel(media: SHARE_MEDIA?) {
        Logger.d("devlog", "onCancel")
        ToastUtils.show(this, getString(R.string.share_cancel))
    }

    override fun onError(media: SHARE_MEDIA?, e: Throwable?) {
        Logger.d("devlog", "onError")
    }

    override fun onResult(media: SHARE_MEDIA?) {
        Logger.d("devlog", "onResult")
        ToastUtils.show(this, getString(R.string.share_success))
        finish()
    }

    override fun onStart(media: SHARE_MEDIA?) {
        Logger.d("devlog", "onStart")
    }

    companion object {

        /**
         * Carries every extra the card reads; dtype picks the date label and ddate is the record
         * day.
         */
        fun startWithDetails(context: Context, dtype: Int, ddate: Long, beginTime: String, endTime: String, totalTime: Int) {
            val intent = Intent(context, ShareSleepMsgActivity::class.java)
            intent.putExtra("dtype", dtype)
            intent.putExtra("ddate", ddate)
            intent.putExtra("beginTime", beginTime)
            intent.putExtra("endTime", endTime)
            intent.putExtra("totalTime", totalTime)
            context.startActivity(intent)
        }

        /**
         * Only dtype is passed, so the card shows 0 hours, 0 minutes, "00:00" times and today's
         * date.
         */
        fun startForType(context: Context, type: Int) {
            val intent = Intent(context, ShareSleepMsgActivity::class.java)
            intent.putExtra("dtype", type)
            context.startActivity(intent)
        }

    }
}
