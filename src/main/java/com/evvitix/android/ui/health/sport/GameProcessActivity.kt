/*
 * Shows one step challenge, picked by the record id in the start intent, and lets the user share
 * it to WeChat. initViews fetches the challenge with ChallengeDetailCallback; the companion
 * accessors let that callback and the other package classes set bean, shareBean and dialog and
 * call the row and status builders. The share icon asks the server for share info through
 * ShareDialogCallback, and shareToPlatform then sends a web link through the Umeng ShareAction.
 * Every Umeng result callback cancels dialog, so dialog must be set before a share starts.
 */
package com.evvitix.android.ui.health.sport

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.evvitix.android.R
import com.evvitix.android.api.ApiRequests
import com.evvitix.android.base.AndiosBaseActivity
import com.evvitix.android.base.MyApp
import com.evvitix.android.databinding.ProgressBinding
import com.evvitix.android.model.MyChallenteBean
import com.evvitix.android.model.StepChallengeShareBean
import app.widget.titlebar.TitleBarHelper

class GameProcessActivity : AndiosBaseActivity<ProgressBinding>(), UMShareListener {

    /**
     * Stays 0 when the intent has no "record" extra, and then no challenge is requested.
     */
    private var recordId: Int = 0
    /**
     * One ShareAction is reused for every share, so its platform, media and callback carry over
     * between calls.
     */
    private lateinit var shareAction: ShareAction
    internal lateinit var dialog: QMUIBottomSheet
    internal var shareBean: StepChallengeShareBean? = null
    /**
     * Set by callbacks through setBean; reading it before then, as status 0 with substatus 0 does,
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var bean: MyChallenteBean

    companion object {
        // Accessors for the listener and callback classes of this package
        @JvmStatic fun getBean(activity: GameProcessActivity) = activity.bean
        @JvmStatic fun setBean(activity: GameProcessActivity, bean: MyChallenteBean) { activity.bean = bean }
        @JvmStatic fun getDialog(activity: GameProcessActivity) = activity.dialog
        @JvmStatic fun setDialog(activity: GameProcessActivity, dialog: QMUIBottomSheet) { activity.dialog = dialog }
        @JvmStatic fun getShareBean(activity: GameProcessActivity) = activity.shareBean
        @JvmStatic fun setShareBean(activity: GameProcessActivity, bean: StepChallengeShareBean?) { activity.shareBean = bean }
        /**
         * Starts the share-info request, the same as tapping the share icon.
         */
        @JvmStatic fun loadChallenge(activity: GameProcessActivity) = activity.exitWithAnimation()
        @JvmStatic fun setStatusViews(activity: GameProcessActivity, status: Int, substatus: Int) = activity.setStatusViews(status, substatus)
        @JvmStatic fun setStatusImage(activity: GameProcessActivity, status: Int, substatus: Int) = activity.setStatusImage(status, substatus)
        @JvmStatic fun addHighlightRow(activity: GameProcessActivity, number: Int, content: String, layout: LinearLayout) = activity.addHighlightRow(number, content, layout)
        @JvmStatic fun addStepRow(activity: GameProcessActivity, number: Int, content: String, layout: LinearLayout) = activity.addStepRow(number, content, layout)
        @JvmStatic fun copyToClipboard(activity: GameProcessActivity, context: Context, text: String) = activity.copyToClipboard(context, text)

        /**
         * SportGameActivity.onActivityResult handles request code 10087 when the result is
         * RESULT_OK.
         */
        fun start(content: Activity, recordId: Int) {
            val intent = Intent(content, GameProcessActivity::class.java)
            intent.putExtra("record", recordId)
            content.startActivityForResult(intent, 10087)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_game_process
    }

    override fun initViews() {
        val titleBarHelper = TitleBarHelper(this)
        titleBarHelper.setTitleRes(R.string.challenge_title)
        // The share icon starts the share-info request rather than leaving the page.
        titleBarHelper.setSecondRightIcon(R.drawable.my_icon_share) { exitWithAnimation() }
        titleBarHelper.setRightIcon(R.drawable.healthy_sports_challenge_icon_state, ChallengeIntroClickListener(this))
        // The two icons' art carries its word (Share, Rules), so they are wider than the bar's 40dp
        // icons, in the room of the bar's right text, which this page leaves empty
        findViewById<View>(R.id.right_text).visibility = View.GONE
        for ((icon, word) in arrayOf(R.id.right_second_icon to R.string.i41_challenge_share, R.id.right_first_icon to R.string.i41_challenge_rules)) {
            val view = findViewById<View>(icon)
            view.layoutParams.width = QMUIDisplayHelper.dp2px(this, 60)
            view.setPadding(QMUIDisplayHelper.dp2px(this, 4), QMUIDisplayHelper.dp2px(this, 12), QMUIDisplayHelper.dp2px(this, 4), QMUIDisplayHelper.dp2px(this, 12))
            view.contentDescription = getString(word)
        }
        shareAction = ShareAction(this@GameProcessActivity)
        val i = intent
        // extras must not be null, or the !! throws; "record" must hold an Int for the cast to
        // succeed.
        if (i.extras!!.get("record") != null) {
            recordId = i.extras!!.get("record") as Int
            ApiRequests.instance.getMyChallenge(recordId).enqueue(ChallengeDetailCallback(this))
        }
    }

    /**
     * Reads the current recordId, so a share request made before the extra is read uses 0;
     * ShareDialogCallback gets this activity to handle the reply.
     */
    internal fun exitWithAnimation() {
        val recordId = this@GameProcessActivity.recordId
        ApiRequests.instance.getStepChallengeShare(recordId).enqueue(ShareDialogCallback(this))
    }

    /**
     * which is 1 for WeChat chat and 2 for WeChat Moments; any other value keeps the platform an
     * earlier call set on the shared ShareAction.
     */
    fun shareToPlatform(which: Int) {
        // A null shareBean or an empty URL shows a toast and returns without sharing.
        if (shareBean?.shareUrl.isNullOrEmpty()) {
            showToastRes(R.string.challenge_share_unavailable)
            return
        }
        if (which == 1) {
            shareAction.setPlatform(SHARE_MEDIA.WEIXIN)
        } else if (which == 2) {
            shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
        }
        val title = shareBean?.shareTitle
        val url = shareBean?.shareUrl
        val web = UMWeb(url)
        // The thumbnail is always the bundled challenge image, decoded from the application
        // context's resources.
        val bitmap = BitmapFactory.decodeResource(MyApp.mContext.resources, R.drawable.challenge_share_pic)
        web.setThumb(UMImage(this@GameProcessActivity, bitmap))
        web.title = title
        web.description = shareBean?.shareBody
        shareAction.withMedia(web)
        shareAction.setCallback(this@GameProcessActivity)
        shareAction.share()
    }

    override fun onStart(share_media: SHARE_MEDIA) {
        LogUtils.a("rogue", "invite_onStart")
        // The sheet closes as soon as sharing begins, so the remaining callbacks cancel an already
        // closed sheet.
        dialog.cancel()
    }

    override fun onResult(share_media: SHARE_MEDIA) {
        showToastRes(R.string.share_success)
        dialog.cancel()
    }

    override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
        showToastRes(R.string.share_failed)
        dialog.cancel()
    }

    override fun onCancel(share_media: SHARE_MEDIA) {
        LogUtils.a("rogue", "invite_onCancel")
        dialog.cancel()
    }

    override fun onRestart() {
        super.onRestart()
        // Hides the soft keyboard if it is still open when the user comes back to this page.
        if (KeyboardUtils.isSoftInputVisible(this@GameProcessActivity)) {
            KeyboardUtils.toggleSoftInput()
        }
    }

    /**
     * Sets the headline and subtitle from status (1 and 2 done, 0 running, -1 failed) and, for 0,
     * from substatus (1 done today, 0 steps left, -1 joined but not started). Any value outside
     * these cases leaves the views as they were.
     */
    internal fun setStatusViews(status: Int, substatus: Int) {
        when (status) {
            1 -> {
                highlightText(dataBinding.titleText, getString(R.string.nice_you_finish_challenge), R.color.challenge_green, getString(R.string.already_finish))
                dataBinding.subtitleText.text = getString(R.string.challenge_finished_subtitle)
                // Only status 1 enables leftText; status 2 shows the same text without doing so.
                dataBinding.leftText.isEnabled = true
            }
            2 -> {
                highlightText(dataBinding.titleText, getString(R.string.nice_you_finish_challenge), R.color.challenge_green, getString(R.string.already_finish))
                dataBinding.subtitleText.text = getString(R.string.challenge_finished_subtitle)
            }
            0 -> when (substatus) {
                1 -> {
                    highlightText(dataBinding.titleText, getString(R.string.today_finish_challenge), R.color.challenge_green, getString(R.string.already_finish))
                    dataBinding.subtitleText.text = getString(R.string.challenge_today_done_subtitle)
                }
                0 -> {
                    val content = getString(R.string.challenge_steps_left, bean.lackStepNum)
                    // For lackStepNum 2500 this is "2500 " plus the steps word, and it must appear
                    // word for word in the formatted string above, or highlightText cannot find
                    // it.
                    val target = bean.lackStepNum.toString() + " " + getString(R.string.motion_steps)
                    highlightText(dataBinding.titleText, content, R.color.challenge_yellow, target)
                    dataBinding.subtitleText.text = getString(R.string.challenge_keep_walking)
                }
                -1 -> {
                    dataBinding.titleText.text = getString(R.string.challenge_joined)
                    dataBinding.subtitleText.text = getString(R.string.challenge_starts_soon)
                }
            }
            -1 -> {
                highlightText(dataBinding.titleText, getString(R.string.challenge_failed), R.color.challenge_red, getString(R.string.failed))
                dataBinding.subtitleText.text = getString(R.string.challenge_failed_subtitle)
                // INVISIBLE keeps the space of the percent and left texts, so the layout does not
                // shift.
                dataBinding.percentText.visibility = View.INVISIBLE
                dataBinding.leftText.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Picks the icon from the same status and substatus codes as setStatusViews; an unknown
     * substatus returns before any image is set.
     */
    internal fun setStatusImage(status: Int, substatus: Int) {
        when (status) {
            1 -> dataBinding.playIcon.setImageResource(R.drawable.healthy_sports_challenge_icon_taskresponse_allcomplete)
            2 -> dataBinding.playIcon.setImageResource(R.drawable.healthy_sports_challenge_icon_taskresponse_allcomplete)
            -1 -> dataBinding.playIcon.setImageResource(R.drawable.healthy_sports_challenge_icon_taskresponse_defeat)
            0 -> {
                val imageResId: Int
                when (substatus) {
                    -1 -> imageResId = R.drawable.healthy_sports_challenge_icon_registration_succeed
                    0 -> imageResId = R.drawable.healthy_sports_challenge_icon_taskresponse_underway
                    1 -> imageResId = R.drawable.healthy_sports_challenge_icon_taskresponse_complete
                    else -> return
                }
                dataBinding.playIcon.setImageResource(imageResId)
            }
        }
    }

    /**
     * Colours the first occurrence of each body string in content. For content "Nice, you
     * finished" and body "finished", indexOf gives 10 and the span covers 10 to 18. A body string
     * missing from content gives -1, and setSpan then throws.
     */
    private fun highlightText(view: TextView, content: String, colorResId: Int, vararg body: String) {
        val ss = SpannableString(content)
        var beginIndex: Int
        var i = 0
        val length = body.size
        while (i < length) {
            beginIndex = content.indexOf(body[i], 0)
            ss.setSpan(ForegroundColorSpan(resources.getColor(colorResId)), beginIndex, body[i].length + beginIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            i++
        }
        view.text = ss
    }

    @SuppressLint("ResourceAsColor")
    internal fun addHighlightRow(number: Int, content: String, layout: LinearLayout) {
        var defaultContent: String
        LogUtils.a("rogue", "indexOfNumber=" + content.indexOf(number.toString()))
        var defaultContent2 = StringBuilder()
        val end = content.indexOf(number.toString())
        defaultContent2.append(content.substring(0, end)).append(" ").toString().also { defaultContent = it }
        LogUtils.a("rogue", "defaultContent=$defaultContent")
        val targetContent = number.toString() + " " + mContext.getString(R.string.coupon)
        LogUtils.a("rogue", "targetContent=$targetContent")
        val tv1 = TextView(mContext)
        tv1.setTextColor(mContext.resources.getColor(R.color.order_dark))
        tv1.textSize = 12f
        tv1.text = defaultContent
        val tv2 = TextView(mContext)
        tv2.setTextColor(mContext.resources.getColor(R.color.pink))
        tv2.textSize = 12f
        tv2.text = targetContent
        // Both rows are appended, so calling this twice on one layout adds four views.
        layout.addView(tv1)
        layout.addView(tv2)
    }

    @SuppressLint("ResourceAsColor")
    internal fun addStepRow(number: Int, content: String, layout: LinearLayout) {
        LogUtils.a("rogue", "indexOfNumber=" + content.indexOf(number.toString()))
        var defaultContent2 = StringBuilder()
        val end = content.indexOf(number.toString()).let { if (it < 0) content.length else it }
        defaultContent2.append(content.substring(0, end)).append(" ").toString().also { LogUtils.a("rogue", "defaultContent=$it") }
        val targetContent = number.toString() + " " + mContext.getString(R.string.motion_steps)
        LogUtils.a("rogue", "targetContent=$targetContent")
        val tv1 = TextView(mContext)
        tv1.setTextColor(mContext.resources.getColor(R.color.order_dark))
        tv1.textSize = 12f
        tv1.text = defaultContent2.toString()
        val tv2 = TextView(mContext)
        tv2.setTextColor(mContext.resources.getColor(R.color.pink))
        tv2.textSize = 12f
        tv2.text = targetContent
        layout.addView(tv1)
        layout.addView(tv2)
    }

    internal fun copyToClipboard(context: Context, text: String) {
        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Replaces the clipboard's current content with text.
        clipboardManager.text = text
    }

}
