/*
 * Shows a shareable sleep summary and sends a link to it through the Umeng share SDK. initViews
 * reads the sleep times, date and dtype from the launch intent and fills the bound views with
 * them, along with the cached user's avatar and nickname. It then builds a stats link and hands it
 * to one click listener per platform icon. Sharing goes through share, which loads a single
 * ShareAction with media and text, and this activity acts as the share listener. onTaskResult
 * offers a second path that shares a shortened link, and the companion builds launch intents and
 * exposes sharing to outside callers.
 */
package com.evvitix.android.ui.health.sleep

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.LogUtils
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
import com.evvitix.android.databinding.DetailPanelBaseBinding
import com.evvitix.android.utils.AppDataCache
import com.evvitix.android.utils.DateUtils
import com.evvitix.android.utils.PictureManager
import com.evvitix.android.utils.ToastHelper
import com.evvitix.android.utils.colors.TaskCallback
import com.evvitix.android.utils.colors.TaskType
import com.evvitix.android.widget.custom.CircleImageView
import app.widget.titlebar.TitleBarHelper
import org.json.JSONObject

class ShareSleepMsgActivity : AndiosBaseActivity<DetailPanelBaseBinding>(), UMShareListener, TaskCallback {
    private lateinit var shareAction: ShareAction
    override fun getLayoutId(): Int = R.layout.activity_share_sleep

    override fun initViews() {
        TitleBarHelper(this).setTitle(getString(R.string.sportengtran_zhuomadfx20))
        (findViewById<View>(R.id.normal_imageView) as ImageView).setImageResource(R.drawable.icon_social_share)
        shareAction = ShareAction(this)
        val startIntent = intent
        // Missing extras come back as defaults. When the screen is opened through start(), which
        // puts only dtype, totalTime reads 0 and both time strings are null, so the screen shows 0
        // h 0 min and 00:00 to 00:00.
        val totalTime = startIntent.extras.getInt("totalTime")
        val beginTime = startIntent.extras.getString("beginTime")
        val endTime = startIntent.extras.getString("endTime")
        // totalTime is split by 60, so 450 gives hour 7 and minute 30.
        val hour = startIntent.extras.getInt("totalTime") / 60
        val minute = startIntent.extras.getInt("totalTime") % 60
        dataBinding.hourTv.text = "" +hour
        dataBinding.minuteTv.text = "" + minute
        dataBinding.beginTv.text = beginTime
        dataBinding.endTv.text = endTime
        if (TextUtils.isEmpty(beginTime)) {
            dataBinding.beginTv.text = "00:00"
        }
        if (TextUtils.isEmpty(endTime)) {
            dataBinding.endTv.text = "00:00"
        }

        val ddate = startIntent.extras.getLong("ddate")
        val type = startIntent.extras.getInt("dtype")
        // dtype chooses the date text: 0 or 1 give one day as MM/dd, 2 gives a seven-day range,
        // and 3 gives a month. Any other value leaves dateTv as the layout has it.
        if (type == 0 || type == 1) {
            // A ddate of 0, which is also what getLong returns when the extra is absent, falls
            // back to today.
            val dateString = if (ddate == 0L)  DateUtils.formatDate(System.currentTimeMillis(), "MM/dd") else  DateUtils.formatDate(ddate, "MM/dd")
            dataBinding.dateTv.text = dateString
        }else if (type == 2){
            dataBinding.decTv.text = getString(R.string.sportengtran_zhuomadfx21)
            val sTime = DateUtils.formatDate(ddate,"MM/dd")
            // Seven days in milliseconds, 604800000, still fits in an Int before it is added to
            // the Long ddate.
            val eTime = DateUtils.formatDate(ddate+24*60*60*1000*7,"MM/dd")
            val dateString = String.format("%s~%s",sTime,eTime)
            dataBinding.dateTv.text = dateString
        }else if (type == 3){
            dataBinding.decTv.text = getString(R.string.sportengtran_zhuomadfx21)
            val dateString = DateUtils.formatDate(ddate,"MM ") + getString(R.string.gdbase_yue)
            dataBinding.dateTv.text = dateString
        }
        val userInfo = AppDataCache.getCurrentUserInfo(this)

        val headImage = userInfo.headImage
        PictureManager.displayImage(headImage, dataBinding.avatarView as CircleImageView)
        val nick = userInfo.dealNick
        dataBinding.nameTv.text = nick

        val kind = HashMap<String, Int>()
        kind["zh"] = 0
        kind["en"] = 1
        kind["ru"] = 2

        // The stored language tag must start with a key followed by an underscore. For example,
        // "ru_RU" picks "ru" and index 2, while a tag with no match such as "de_DE" keeps "en" and
        // index 1.
        var realKind = "en" //默认语言
        val keys: MutableIterator<String> = kind.keys.iterator()
        val lan = AppDataCache.getLanguage(this)
        while (keys.hasNext()) {
            val key = keys.next()
            if (lan.startsWith(key + "_")) {
                realKind = key
                break
            }
        }
        val pType = kind[realKind]

        val aTpye = 0
        // The share link carries the user's id, today's date as yyyyMMdd, type 0 and the stored
        // language.
        val aRecord = DateUtils.formatDate(System.currentTimeMillis(), "yyyyMMdd")
        val toSleepUrl = "http://share.sleepstats.example/release/share/sleepStatis?evvitixId=" + userInfo.evvitixId + "&record=" + aRecord + "&type=" + aTpye + "&lan=" + AppDataCache.getLanguage(activity2)
        LogUtils.a("rogue", "shareUrl=$toSleepUrl")

        // Each platform listener receives this activity and the same link.
        binding_listeners@ run {
            dataBinding.actionIcon.setOnClickListener (ShareWeixinCircleClick(this,toSleepUrl))

            dataBinding.shareIcon.setOnClickListener(ShareWeixinClick(this,toSleepUrl))

            dataBinding.chevronImage.setOnClickListener(ShareQqClick(this,toSleepUrl))

            dataBinding.moreIcon.setOnClickListener(ShareSinaClick(this,toSleepUrl))

            dataBinding.iconImage.setOnClickListener(FacebookShareClickListener(this, toSleepUrl))

            dataBinding.helpIcon.setOnClickListener(TwitterShareClickListener(this, toSleepUrl))
        }

    }

    /**
     * Reached through shareSleepUrlFor, this wraps the link in a web object with the splash image
     * as its thumbnail and shares it with this activity as the listener.
     */
    private fun shareSleepUrl(toSleepUrl: String) {
        var title = getString(R.string.sportengtran_zhuomadfx22)
        val description = getString(R.string.sleep_quality_analyze)
        val thumb = UMImage(this, BitmapFactory.decodeResource(MyApp.instance.resources, R.drawable.splash))
        val webMedia = UMWeb(toSleepUrl)
        webMedia.setThumb(thumb)
        share(description, title, toSleepUrl, webMedia, this)
    }

    override fun onTaskStart(type: TaskType?) {

    }

    /**
     * Only the short-link task is handled. A Throwable result, any other task type, or a missing
     * or empty shortUrl ends without sharing. Otherwise the short link is shared with the same
     * strings and thumbnail that shareSleepUrl uses.
     */
    override fun onTaskResult(type: TaskType, result: Any, success: Boolean) {
        if (result is Throwable) {
            return
        }
        when (type) {
            TaskType.TASK_TYPE_ShortURLCreate -> {
                result as JSONObject
                if (!result.has("shortUrl") || TextUtils.isEmpty(result.optString("shortUrl"))) {
                    return
                }
                val shareUrl = result.optString("shortUrl")
                val descriptionTemp = getString(R.string.sleep_quality_analyze)
                val thumb = UMImage(this, BitmapFactory.decodeResource(MyApp.instance.resources, R.drawable.splash))
                val webMedia = UMWeb(shareUrl)
                var title = getString(R.string.sportengtran_zhuomadfx22)
                webMedia.setThumb(thumb)
                share(descriptionTemp, title, shareUrl, webMedia, this)
            }
            else -> {
            }
        }
    }

    /**
     * This reuses the one shareAction built in initViews, so it must not run before initViews. An
     * image becomes its own thumbnail, and video or web media get a title and description. Any
     * other media type attaches nothing, although the text and callback are still set before
     * share() fires.
     */
    fun share(title: String, desc: String, shareUrl: String, mediaObject: UMediaObject, shareListener: UMShareListener) {
        if (mediaObject is UMImage) {
            val image: UMImage = mediaObject
            image.setThumb(image)
            shareAction.withMedia(image)
        } else if (mediaObject is UMVideo) {
            val video: UMVideo = mediaObject
            video.title = title
            video.description = desc
            shareAction.withMedia(video)
        } else if (mediaObject is UMWeb) { //分享网页
            val web: UMWeb = mediaObject
            web.title = title
            web.description = desc
            shareAction.withMedia(web)
        }

        shareAction.withText(desc)
        shareAction.setCallback(shareListener)
        shareAction.share()
    }

    /**
     * The transition is set after super.finish so that it replaces the default exit animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_anim, R.anim.fade_out)
    }

    override fun onCancel(media: SHARE_MEDIA?) {
        LogUtils.a("rogue", "onCancel")
        ToastHelper.showToast(this, getString(R.string.sportweek_fenxutjcx22))
    }

    override fun onError(media: SHARE_MEDIA?, throwable: Throwable?) {
        LogUtils.a("rogue", "onError")

    }

    /**
     * Only a successful share closes the screen. A cancel shows a toast and stays, and an error
     * only logs.
     */
    override fun onResult(media: SHARE_MEDIA?) {
        LogUtils.a("rogue", "onResult")

        ToastHelper.showToast(this, getString(R.string.sportweek_fenxutjcx23))
        finish()
    }

    override fun onStart(media: SHARE_MEDIA?) {
        LogUtils.a("rogue", "onStart")

    }

    companion object {
        fun start(context: Context, dtype: Int) {
            val starter = Intent(context, ShareSleepMsgActivity::class.java)
            starter.putExtra("dtype", dtype)
            context.startActivity(starter)
        }

        fun startWithTimes(context: Context, dtype: Int, ddate: Long, beginTime: String, endTime: String, totalTime: Int) {
            val starter = Intent(context, ShareSleepMsgActivity::class.java)
            starter.putExtra("dtype", dtype)
            starter.putExtra("ddate", ddate)
            starter.putExtra("beginTime", beginTime)
            starter.putExtra("endTime", endTime)
            starter.putExtra("totalTime", totalTime)
            context.startActivity(starter)
        }

        @JvmStatic
        fun getShareAction(activity: ShareSleepMsgActivity): ShareAction {
            return activity.shareAction
        }

        @JvmStatic
        fun shareSleepUrlFor(activity: ShareSleepMsgActivity, toSleepUrl: String) {
            activity.shareSleepUrl(toSleepUrl)
        }
    }
}
