/*
 * Shows one exchangeable item's detail screen. It is started with a record id, requests that
 * item's detail, and binds the response into the price label, SKU tags, countdowns, a picture
 * banner, tabbed detail pages and a quantity bottom sheet. Listener and callback classes kept
 * outside the activity reach its private state through the companion's static accessors, so
 * bindDetail and those classes share the selection ids, price fields and dialog. A full-screen
 * photo view and an image watcher handle picture viewing, and back presses go to the watcher
 * first. EventBus events, registered in initViews and unregistered in onDestroy, load a tapped
 * photo and move the banner.
 */
package com.evvitix.android.ui.mountain

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.github.ielse.imagewatcher.ImageWatcherHelper
import com.qmuiteam.qmui.widget.QMUITabSegment
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.evvitix.android.adapter.SkuFlowAdapter
import com.evvitix.android.api.ApiRequests
import com.evvitix.android.base.AndiosBaseActivity
import com.evvitix.android.base.IntValueHolder
import com.evvitix.android.base.PhotoItem
import com.evvitix.android.databinding.HomeFragmentBinding
import com.evvitix.android.model.GoodDetailBean
import com.evvitix.android.utils.DateUtils
import com.evvitix.android.utils.AppDataCache
import com.evvitix.android.utils.StatusBarUtils
import com.evvitix.android.widget.PlaceholderLoader
import com.evvitix.android.widget.DecorationLayout
import com.evvitix.android.widget.MarkerInterface
import app.widget.titlebar.TitleBarHelper
import androidx.fragment.app.FragmentPagerAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.jvm.internal.Ref

// The tab typeface and the shared image watcher are provided through members rather than by
// implementing the library's nested interfaces, so Java callers of this class never need them.
class GoodDetailActivity : AndiosBaseActivity<HomeFragmentBinding>(), MarkerInterface {

    /**
     * Use start to open the screen: it stores the id under the "record" extra, which initViews
     * reads back with a non-null assertion.
     */
    companion object Launcher {
        fun start(context: Context, recordId: Int) {
            val intent = Intent(context, GoodDetailActivity::class.java)
            intent.putExtra("record", recordId)
            context.startActivity(intent)
        }

        // Accessors for the listener and callback classes of this screen.
        @JvmStatic fun hasSku(a: GoodDetailActivity) = a.hasSku
        @JvmStatic fun isSkuSelected(a: GoodDetailActivity) = a.skuSelected
        @JvmStatic fun setSkuSelected(a: GoodDetailActivity, selected: Boolean) { a.skuSelected = selected }
        @JvmStatic fun getSelectedSpecId(a: GoodDetailActivity) = a.selectedSpecId
        @JvmStatic fun setSelectedSpecId(a: GoodDetailActivity, id: Int) { a.selectedSpecId = id }
        @JvmStatic fun getSelectedValueId(a: GoodDetailActivity) = a.selectedValueId
        @JvmStatic fun setSelectedValueId(a: GoodDetailActivity, id: Int) { a.selectedValueId = id }
        @JvmStatic fun exchangeJewel(a: GoodDetailActivity, count: Int, specId: Int, valueId: Int) = a.exchangeJewel(count, specId, valueId)
        /** The user's balance, as returned by the balance request. */
        @JvmStatic fun getPrice(a: GoodDetailActivity) = a.price
        @JvmStatic fun setPrice(a: GoodDetailActivity, price: Double) { a.price = price }
        @JvmStatic fun getCjPrice(a: GoodDetailActivity) = a.cjPrice
        /**
         * This overload shares the setPrice name with the Double setter but takes two strings, so
         * both can exist; it redraws the price label and leaves the stored price number alone.
         */
        @JvmStatic fun setPrice(a: GoodDetailActivity, cj: String?, rmb: String?) = a.setPrice(cj, rmb)
        @JvmStatic fun getDialog(a: GoodDetailActivity) = a.dialog
        @JvmStatic fun getPhotoInfo(a: GoodDetailActivity) = a.mInfo
        @JvmStatic fun bindDetail(a: GoodDetailActivity, detail: GoodDetailBean) = a.bindDetail(detail)
        @JvmStatic fun loadDetail(a: GoodDetailActivity) = a.loadDetail()
        @JvmStatic fun showPicBanner(a: GoodDetailActivity, list: List<Any>) = a.loadBanner(list)
        @JvmStatic fun loadWebContent(a: GoodDetailActivity, content: String?) = a.loadWebContent(content)
    }

    /**
     * Holds the id read from the launch intent; it is sent with the detail request.
     */
    private var recordId: Int = 0
    /**
     * Holds the position the full-screen photo view animates back to when it is closed with the
     * back key.
     */
    @JvmField var mInfo: com.bm.library.Info? = null
    private var price: Double = 0.0
    private var dialog: QMUIBottomSheet? = null
    /**
     * Holds jewelCjPrice parsed as an integer, or 0 when it cannot be parsed.
     */
    private var cjPrice: Int = 0
    /**
     * Set by bindDetail and sent by exchangeJewel, so an order placed before the detail is bound
     * carries 0.
     */
    private var jewelId: Int = 0
    internal lateinit var layDecoration: DecorationLayout
    internal lateinit var iwHelper: ImageWatcherHelper
    private var pullToRefresh: Boolean = false
    private lateinit var fragmentIwHelper: ImageWatcherHelper
    private lateinit var skuAdapter: SkuFlowAdapter
    private var hasSku: Boolean = false
    private var skuSelected: Boolean = false
    private var fadeIn = AlphaAnimation(0.0f, 1.0f)
    private var fadeOut = AlphaAnimation(1.0f, 0.0f)
    private val pageLimit = 10
    /**
     * A value of -1 means no spec or value is chosen; bindDetail resets both to -1 when the item
     * has no SKU list.
     */
    private var selectedSpecId = -1
    private var selectedValueId = -1
    /**
     * Holds the detail pages in tab order; DetailPagerAdapter reads this list directly, so it must
     * be filled before the adapter is attached.
     */
    private val fragments = ArrayList<Fragment>()
    /**
     * Requests getDefaultData, which takes no record id, and hands the reply to
     * ExchangeStateCallback; bindDetail calls this only when the item is not in open state 0.
     */
    private fun loadDetail() {
        ApiRequests.instance.getDefaultData().enqueue(ExchangeStateCallback(this))
    }

    /**
     * Shows the loading dialog before the request goes out. The chosen spec and value ids go both
     * into the order request and into the callback, so the reply can be matched to the selection.
     */
    private fun exchangeJewel(count: Int, specId: Int, valueId: Int) {
        showLoadingDialog()
        ApiRequests.instance.createJewelOrder(jewelId, count, specId, valueId).enqueue(CreateOrderCallback(this, specId, valueId))
    }

    // Copies the padding of the content root onto the view, or requests insets when that is not possible.
    internal fun applyContentPadding(activity: Activity, rootView: View) {
        // Becomes true only when padding was copied; otherwise insets are requested so the view
        // can receive them itself.
        var result = false
        val content = activity.findViewById<View>(android.R.id.content)
        if (content is ViewGroup) {
            val child = content.getChildAt(0)
            if (child != null && ViewCompat.getFitsSystemWindows(child)) {
                rootView.setPadding(child.paddingLeft, child.paddingTop,
                        child.paddingRight, child.paddingBottom)
                result = true
            }
        }

        if (!result) {
            // Runs when the content root is not a ViewGroup, has no child, or its first child does
            // not fit system windows.
            ViewCompat.requestApplyInsets(rootView)
        }
    }

    @SuppressLint("StringFormatInvalid")
    private fun bindDetail(detail: GoodDetailBean) {
        // A value such as "120" gives 120, while "12.5" or null throws and leaves cjPrice at 0.
        try {
            this.cjPrice = Integer.parseInt(detail.jewelCjPrice)
        } catch (e: Exception) {
            cjPrice = 0
        }

        // Stored here for exchangeJewel; the price label is drawn from the raw strings rather than
        // from the parsed cjPrice.
        this.jewelId = detail.jewelId
        dataBinding.titleText.setText(detail.jewelName)
        setPrice(detail.jewelCjPrice, detail.jewelRmbPrice)
        // A null intro hides the footer text together with its divider, so no lone divider is left
        // on screen.
        if (detail.jewelIntro == null) {
            dataBinding.footerText.visibility = View.GONE
            dataBinding.dividerView.visibility = View.GONE
        } else {
            dataBinding.footerText.visibility = View.VISIBLE
            dataBinding.dividerView.visibility = View.VISIBLE
            dataBinding.footerText.setText(detail.jewelIntro)
        }
        dataBinding.statusText.setText(detail.titleIntroName)
        // One builder carries the shared suffix settings; each branch below adds its own colours
        // before building, and CountdownEndListener gets the same builder.
        val countdownBuilder = cn.iwgang.countdownview.DynamicConfig.Builder()
        countdownBuilder.setSuffixDay(this@GoodDetailActivity.getString(com.evvitix.android.R.string.good_detail_countdown))
        countdownBuilder.setSuffixHour(":")
        countdownBuilder.setSuffixMinute(":")
        countdownBuilder.setSuffixGravity(1)

        // With a non-empty SKU list the tag row and its labels are shown, and the default SKU is
        // applied before the adapter is attached.
        if (detail.jewelSkuInfoList != null && detail.jewelSkuInfoList.size > 0) {
            hasSku = true
            dataBinding.tagLayout.visibility = View.VISIBLE
            dataBinding.bottomText.visibility = View.VISIBLE
            dataBinding.bottomDivider.visibility = View.VISIBLE
            this.skuAdapter = SkuFlowAdapter(detail.jewelSkuInfoList, this)
            selectDefaultSku(skuAdapter, detail.jewelSkuInfoList)
            dataBinding.tagLayout.setAdapter(skuAdapter)
            dataBinding.tagLayout.setOnSelectListener(JewelSkuSelectListener(this, detail))
        } else {
            // Without SKUs the selection is cleared to -1 so an earlier binding's ids are not
            // reused.
            selectedSpecId = -1
            selectedValueId = -1
            hasSku = false
            dataBinding.tagLayout.visibility = View.GONE
            dataBinding.bottomText.visibility = View.GONE
            dataBinding.bottomDivider.visibility = View.GONE
        }
        // Open state 0 counts down to startDate with the purchase button disabled; any other state
        // enables the button and loads the exchange state.
        if (detail.openState == 0) {

            dataBinding.moreText.visibility = View.GONE
            dataBinding.infoLayout.visibility = View.VISIBLE

            // Both dates are epoch milliseconds. With 30 hours left, 108,000,000 exceeds
            // 86,400,000, so the day segment is shown; with 5 hours it is hidden.
            val leftTime = detail.startDate - System.currentTimeMillis()
            dataBinding.subtitleText.isEnabled = false
            countdownBuilder.setShowDay(leftTime > 24 * 60 * 60 * 1000)
            countdownBuilder.setSuffixTextColor(resources.getColor(com.evvitix.android.R.color.c_hex_37c7bd))
            countdownBuilder.setTimeTextColor(resources.getColor(com.evvitix.android.R.color.c_hex_37c7bd))
            dataBinding.countdownView.dynamicShow(countdownBuilder.build())
            dataBinding.countdownView.start(leftTime)
            dataBinding.subtitleText.text = "${DateUtils.format(detail.startDate, "yyyy-MM-dd HH:mm")} ${getString(com.evvitix.android.R.string.open)}"
            dataBinding.countdownView.setOnCountdownEndListener(CountdownEndListener(this, detail, countdownBuilder))
        } else {
            // When openEveryTime is 1, the countdown is replaced by the source text; otherwise the
            // second countdown runs until endDate.
            if (detail.openEveryTime == 1) {

                dataBinding.countdownLayout.visibility = View.GONE
                dataBinding.moreText.visibility = View.VISIBLE
                dataBinding.moreText.text =
                        context.getString(com.evvitix.android.R.string.good_detail_source, detail.jewelSource)
            } else {
                dataBinding.moreText.visibility = View.GONE
                dataBinding.countdownLayout.visibility = View.VISIBLE

                // Same day rule as above, applied to the time left until endDate.
                val leftTime = detail.endDate - System.currentTimeMillis()
                countdownBuilder.setShowDay(leftTime > 24 * 60 * 60 * 1000)
                countdownBuilder.setTimeTextColor(resources.getColor(com.evvitix.android.R.color.c_hex_666666))
                countdownBuilder.setSuffixTextColor(resources.getColor(com.evvitix.android.R.color.c_hex_666666))
                dataBinding.secondCountdown.dynamicShow(countdownBuilder.build())
                dataBinding.secondCountdown.start(leftTime)
            }
            dataBinding.subtitleText.isEnabled = true
            dataBinding.subtitleText.text = getString(com.evvitix.android.R.string.exchange_good_now)
            // Runs for every state other than 0, after the button has been enabled.
            this.loadDetail()
        }
        // Runs after the state branches, so when both dates are 0 the sold-out label and the
        // disabled button replace whatever those branches set.
        if (detail.startDate == 0L && detail.endDate == 0L) {
            dataBinding.infoLayout.visibility = View.GONE
            dataBinding.countdownLayout.visibility = View.GONE
            dataBinding.subtitleText.isEnabled = false
            dataBinding.subtitleText.text = getString(com.evvitix.android.R.string.sold_out)
        }
        // The intro link is shown only for a non-null, non-empty URL; null and empty both hide the
        // footer.
        if (detail.jewelIntroUrl != null) {
            if (detail.jewelIntroUrl.isNotEmpty()) {
                dataBinding.footerLayout.visibility = View.VISIBLE
                dataBinding.footerLayout.setOnClickListener(JewelIntroClickListener(this, detail))
            } else {
                dataBinding.footerLayout.visibility = View.GONE
            }
        } else {
            dataBinding.footerLayout.visibility = View.GONE
        }
        loadBanner(detail.jewelPicList)

        // A single detail entry hides the tab indicator; zero, a null list or several entries show
        // it.
        if (detail.detailInfoList != null && detail.detailInfoList.size == 1) {
            dataBinding.tabSegment.setHasIndicator(false)
        } else {
            dataBinding.tabSegment.setHasIndicator(true)
        }
        dataBinding.tabSegment.setDefaultSelectedColor(resources.getColor(com.evvitix.android.R.color.c_hex_37c7bd))
        dataBinding.tabSegment.setDefaultNormalColor(resources.getColor(com.evvitix.android.R.color.c_hex_666666))
        dataBinding.tabSegment.setIndicatorPosition(false)
        dataBinding.tabSegment.setTypefaceProvider(tabTypeface)
        dataBinding.tabSegment.setIndicatorWidthAdjustContent(true)

        if (AppDataCache.getLanguage(this).contains("")) {
            dataBinding.tabSegment.setMode(QMUITabSegment.MODE_FIXED)
        } else {
            dataBinding.tabSegment.setMode(QMUITabSegment.MODE_SCROLLABLE)
        }
        // Each entry of type 1 to 4 adds one 14sp tab titled with titleDetailName; entries of any
        // other type add no tab.
        if (detail.detailInfoList != null && detail.detailInfoList.size > 0) {
            for (bean in detail.detailInfoList) {
                val type = bean.detailType
                when (type) {
                    1 -> {
                        val tab = QMUITabSegment.Tab(bean.titleDetailName)
                        tab.setTextSize(QMUIDisplayHelper.sp2px(this@GoodDetailActivity, 14))
                        dataBinding.tabSegment.addTab(tab)
                    }
                    2 -> {
                        val tab = QMUITabSegment.Tab(bean.titleDetailName)
                        tab.setTextSize(QMUIDisplayHelper.sp2px(this@GoodDetailActivity, 14))
                        dataBinding.tabSegment.addTab(tab)
                    }
                    3 -> {
                        val tab = QMUITabSegment.Tab(bean.titleDetailName)
                        tab.setTextSize(QMUIDisplayHelper.sp2px(this@GoodDetailActivity, 14))
                        dataBinding.tabSegment.addTab(tab)
                    }
                    4 -> {
                        val tab = QMUITabSegment.Tab(bean.titleDetailName)
                        tab.setTextSize(QMUIDisplayHelper.sp2px(this@GoodDetailActivity, 14))
                        dataBinding.tabSegment.addTab(tab)
                    }
                }
            }
        }
        // The first detail entry becomes an HtmlFragment built from its first value, and only when
        // that value list is non-empty.
        if (detail.detailInfoList != null && detail.detailInfoList.isNotEmpty() && detail.detailInfoList[0] != null && detail.detailInfoList[0].detailValue.isNotEmpty()) {
            fragments.add(HtmlFragment.newInstance(detail.detailInfoList[0].detailValue[0]))
        }
        // Each later entry with a non-empty value list becomes an ImageListFragment. For example,
        // with three entries where the second has no values, the pages are the HTML page followed
        // by the third entry's images.
        if (detail.detailInfoList != null && detail.detailInfoList.size > 1) {
            detail.detailInfoList
                    .filterIndexed { index, _ -> index != 0 }
                    .filter { it.detailValue != null && it.detailValue.size > 0 }
                    .forEach { fragments.add(ImageListFragment.newInstance(it.detailValue)) }

        }
        if (!AppDataCache.getLanguage(this).contains("") && detail.detailInfoList != null && detail.detailInfoList.size == 1) {
            dataBinding.tabSegment.setMode(QMUITabSegment.MODE_FIXED)
        }
        // Attached after the fragments list is filled, since getCount reads its size.
        dataBinding.viewPager.setAdapter(DetailPagerAdapter(supportFragmentManager))
        dataBinding.tabSegment.addOnTabSelectedListener(TabSelectListener(this))
        // Passing false keeps the tabs added above instead of building tabs from adapter titles.
        dataBinding.tabSegment.setupWithViewPager(dataBinding.viewPager, false)
        // A new bottom sheet is created for each binding; onDestroy dismisses whichever one is
        // current.
        dialog = QMUIBottomSheet(this@GoodDetailActivity)

        val contentView: View = View.inflate(this, com.evvitix.android.R.layout.wwa_explore_video_options, null)
        // QMUIBottomSheet takes its content through addContentView; setContentView throws.
        dialog?.addContentView(contentView)
        // The 16dp padding is handed to the quantity click listener.
        val padding = QMUIDisplayHelper.dp2px(getActivity2(), 16)

        val increaseBtn = contentView.findViewById<ImageView>(com.evvitix.android.R.id.increase_btn)
        val countText = contentView.findViewById<TextView>(com.evvitix.android.R.id.count_text)
        val okBtn = contentView.findViewById<TextView>(com.evvitix.android.R.id.ok_btn)
        val minImg = contentView.findViewById<ImageView>(com.evvitix.android.R.id.decrease_btn)
        // A single mutable counter, starting at 1, is shared by the increase, decrease, buy and
        // quantity listeners, so every one of them reads the same count.
        val counter = Ref.IntRef()
        counter.element = 1
        increaseBtn.setOnClickListener(IncreaseCountClickListener(this, counter, detail, okBtn, countText, increaseBtn, minImg))
        // The decrease button starts dimmed while the count is 1.
        minImg.alpha = 0.3f
        minImg.setOnClickListener(DecreaseCountClickListener(this, counter, okBtn, countText, detail, increaseBtn, minImg))
        okBtn.setOnClickListener(BuyClickListener(this, counter))
        dataBinding.subtitleText.setOnClickListener(GoodDetailQuantityClickListener(this, counter, countText, padding))
    }

    /**
     * Only cj set shows the point icon and cj; only rmb set shows rmb with no icon; every other
     * case shows the icon and both amounts joined with " + ".
     */
    private fun setPrice(cj: String?, rmb: String?) {
        if (cj == null && rmb != null) {
            dataBinding.priceText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            dataBinding.priceText.text = "$rmb"
        } else if (cj != null && rmb == null) {
            val drawable = resources.getDrawable(com.evvitix.android.R.drawable.icon_point_ico)
            drawable.bounds = Rect(0, 0, 40, 40)
            dataBinding.priceText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            dataBinding.priceText.text = "$cj"
        } else {
            val drawable = resources.getDrawable(com.evvitix.android.R.drawable.icon_point_ico)
            drawable.bounds = Rect(0, 0, 40, 40)
            dataBinding.priceText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            dataBinding.priceText.text = "$cj + \u00a5$rmb"
        }

    }

    /**
     * Each image gets the placeholder shown while it loads, and is cropped to fill its slot.
     */
    private fun loadBanner(list: List<Any>) {
        val options = RequestOptions().placeholder(com.evvitix.android.R.drawable.default_pic_nofound).centerCrop()
        dataBinding.banner.setImages(list).setImageLoader(GlideImageLoader(this, options)).start()
        // The indicator is sized from the list, so it has to be reset whenever the banner's images
        // change, as it is here.
        dataBinding.pagerIndicator.setViewPager(dataBinding.banner.viewPager, list.size, true)
    }

    /**
     * Applies only when content is not null and the first page is an HtmlFragment; in every other
     * case nothing happens.
     */
    private fun loadWebContent(content: String?) {
        if (content != null && fragments.size > 0 && fragments[0] is HtmlFragment) {
            (fragments[0] as HtmlFragment).loadHtml(content)
        }
    }

    /**
     * The first bean with defaultShow == 1 wins: its ids, banner, price, description and tag
     * selection are applied, and the loop stops. With no such bean the selection is left
     * unchanged.
     */
    fun selectDefaultSku(skuAdapter: SkuFlowAdapter, list: List<GoodDetailBean.JewelSkuInfoListBean>) {
        for ((index, bean) in list.withIndex()) {
            if (bean.defaultShow == 1) {
                this.selectedSpecId = bean.specId
                this.selectedValueId = bean.valueId
                skuSelected = true
                dataBinding.bottomText.setText(bean.specName)
                loadBanner(bean.jewelPicList)
                setPrice(bean.jewelCjPrice, bean.jewelRmbPrice)
                loadWebContent(bean.jewelDesc)
                skuAdapter.setSelectedList(index)
                break
            }

        }
    }

    override fun getLayoutId(): Int {
        return com.evvitix.android.R.layout.activity_good_detail
    }

    override fun initViews() {
        EventBus.getDefault().register(this)
        TitleBarHelper(this).setTitleRes(com.evvitix.android.R.string.good_detail_title)

        // The extra must exist and hold an Int; a missing extra or another type throws here.
        this.recordId = this.intent.extras!!.get("record") as Int

        ApiRequests.instance.getGoodDetail(recordId).enqueue(GoodDetailCallback(this))
        // Both fades last 300 ms. fadeOut's listener takes over when the header fade started by
        // onBackPressed ends.
        fadeIn.duration = 300
        fadeOut.duration = 300
        fadeOut.setAnimationListener(GoodDetailAnimationListener(this))
        dataBinding.photoView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        dataBinding.photoView.enable()

        dataBinding.photoView.setOnClickListener(GoodDetailClickListener(this))

        // The decoration layout and the watcher point at each other: it is the watcher's other
        // view and page listener, and receives the watcher once that is built.
        layDecoration = DecorationLayout(this@GoodDetailActivity)
        fragmentIwHelper = ImageWatcherHelper.with(this, com.evvitix.android.widget.GlideImageLoader())
        iwHelper = ImageWatcherHelper.with(this, com.evvitix.android.widget.GlideImageLoader())
                .setTranslucentStatus(if (pullToRefresh) 0 else StatusBarUtils.getStatusBarHeight(this))
                .setErrorImageRes(com.evvitix.android.R.mipmap.ic_arrow_back_white_96dp)
                .setOnPictureLongPressListener(NoOpImageWatcherListener.INSTANCE)
                .addOnStateChangedListener(ImageWatcherListener())
                .setOtherView(layDecoration)
                .addOnPageChangeListener(layDecoration)
                .setLoadingUIProvider(PlaceholderLoader())
        layDecoration.setImageWatcherHelper(iwHelper)
    }

    /**
     * Returns the same fadeOut instance that onBackPressed starts, so its listener fires in both
     * uses.
     */
    fun exitWithAnimation(): AlphaAnimation {
        return fadeOut
    }

    /**
     * Returning a null typeface keeps the default font, while both methods return true so normal
     * and selected tabs are drawn bold.
     */
    private val tabTypeface = object : QMUITabSegment.TypefaceProvider {
        override fun getTypeface(): Typeface? {
            return null
        }

        override fun isNormalTabBold(): Boolean {
            return true
        }

        override fun isSelectedTabBold(): Boolean {
            return true
        }
    }

    /** The image watcher shared with the picture fragments of this screen. */
    fun iwHelper(): ImageWatcherHelper {
        // Returns fragmentIwHelper, a second watcher built without the decoration and status-bar
        // settings, not the iwHelper field that onBackPressed consults.
        return fragmentIwHelper
    }

    override fun onBackPressed() {
        // When the watcher does not consume the key and no photo is open full-screen, normal back
        // handling runs.
        if (!this.iwHelper.handleBackPressed() && this.dataBinding.contentFrame.visibility == View.GONE) {
            super.onBackPressed()
            return
        }
        // With the photo open, the header fades out and the photo animates back to mInfo before it
        // is hidden.
        if (!this.iwHelper.handleBackPressed() && this.dataBinding.contentFrame.visibility == View.VISIBLE) {
            dataBinding.headerImage.startAnimation(fadeOut)
            dataBinding.photoView.animaTo(this@GoodDetailActivity.mInfo, HideParentRunnable2(this@GoodDetailActivity))
        }


    }

    /**
     * The sheet is dismissed before the activity goes away so its window does not outlive it, and
     * the EventBus registration from initViews is undone here.
     */
    override fun onDestroy() {
        if (dialog != null) {
            dialog!!.dismiss()
        }
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Loads whatever the event's title holds through Glide into a DrawableTarget tied to this
     * activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PhotoItem) {
        val target = DrawableTarget(this@GoodDetailActivity, event)

        Glide.with(this).load(event.title).into(target)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: IntValueHolder) {
        LogUtils.a("rogue", "PicSlideEvent ${event.value}")
        // The banner position is the event value plus 1, so a value of 0 selects banner item 1.
        // The view pager then jumps to it without a smooth scroll.
        dataBinding.banner.currentItem = event.value + 1
        dataBinding.banner.viewPager.setCurrentItem(event.value + 1, false)
    }

    /**
     * Pages come straight from the activity's fragments list in order, with one page per list
     * entry.
     */
    private inner class DetailPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        /**
         * The empty body skips the base class's detach, so pages that scroll out of range keep
         * their fragments attached.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {}
    }
}
