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
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.github.ielse.imagewatcher.ImageWatcherHelper
import com.qmuiteam.qmui.widget.QMUITabSegment
import com.qmuiteam.qmui.widget.dialog.c_2
import com.evvitix.android.adapter.SkuFlowAdapter
import com.evvitix.android.api.ApiRequests
import com.evvitix.android.base.AndiosBaseActivity
import com.evvitix.android.base.IntValueHolder
import com.evvitix.android.base.PhotoItem
import com.evvitix.android.databinding.HomeFragmentBinding
import com.evvitix.android.model.GoodDetailBean
import com.evvitix.android.utils.DateUtils
import com.evvitix.android.utils.SPUtils
import com.evvitix.android.utils.quote.pulltorefresh.util.StatusBarUtils
import com.evvitix.android.widget.CustomLoadingUIProvider2
import com.evvitix.android.widget.DecorationLayout
import com.evvitix.android.widget.GlideSimpleLoader
import com.evvitix.android.widget.MarkerInterface
import kotlin.jvm.internal.Ref

class GoodDetailActivity : AndiosBaseActivity<HomeFragmentBinding>(), MarkerInterface, ImageWatcherHelper.b_2, QMUITabSegment.TypefaceProvider {

    companion object Launcher {
        fun start(context: Context, recordId: Int) {
            val intent = Intent(context, GoodDetailActivity::class.java)
            intent.putExtra("record", recordId)
            context.startActivity(intent)
        }
    }

    private var recordId: Int = 0
    private lateinit var mInfo: com.bm.library.a_2
    private var price: Double = 0.0
    private var dialog: c_2? = null
    private var cjPrice: Int = 0
    private var jewelId: Int = 0
    private lateinit var layDecoration: DecorationLayout
    private lateinit var iwHelper: ImageWatcherHelper
    private var pullToRefresh: Boolean = false
    private lateinit var fragmentIwHelper: ImageWatcherHelper
    private lateinit var skuAdapter: SkuFlowAdapter
    private var hasSku: Boolean = false
    private var skuSelected: Boolean = false
    private var fadeIn = AlphaAnimation(0.0f, 1.0f)
    private var fadeOut = AlphaAnimation(1.0f, 0.0f)
    private val pageLimit = 10
    private var selectedSpecId = -1
    private var selectedValueId = -1
    private val fragments = ArrayList<Fragment>()
    private fun loadDetail() {
        ApiRequests.instance.getDefaultData().enqueue(ExchangeStateCallback(this))
    }

    private fun exchangeJewel(addrId: Int, count: Int, price: Int) {
        showLoadingDialog()
        ApiRequests.instance.createJewelOrder(jewelId, addrId, count, price).enqueue(CreateOrderCallback(this, count, price))
    }

    // Copies the padding of the content root onto the view, or requests insets when that is not possible.
    private fun applyContentPadding(activity: Activity, rootView: View) {
        var result = false
        val content = activity.findViewById<View>(android.R.id.content)
        if (content is ViewGroup) {
            val child = content.getChildAt(0)
            if (child != null && ViewCompat.h(child)) {
                rootView.setPadding(child.paddingLeft, child.paddingTop,
                        child.paddingRight, child.paddingBottom)
                result = true
            }
        }

        if (!result) {
            ViewCompat.D(rootView)
        }
    }

    @SuppressLint("StringFormatInvalid")
    private fun bindDetail(detail: GoodDetailBean) {
        try {
            this.cjPrice = Integer.parseInt(detail.jewelCjPrice)
        } catch (e: Exception) {
            cjPrice = 0
        }

        this.jewelId = detail.jewelId
        dataBinding.nameTv.setText(detail.jewelName)
        setPrice(detail.jewelCjPrice, detail.jewelRmbPrice)
        if (detail.jewelIntro == null) {
            dataBinding.introTv.visibility = View.GONE
            dataBinding.lineIntro.visibility = View.GONE
        } else {
            dataBinding.introTv.visibility = View.VISIBLE
            dataBinding.lineIntro.visibility = View.VISIBLE
            dataBinding.introTv.setText(detail.jewelIntro)
        }
        dataBinding.goodTypeNameTv.setText(detail.titleIntroName)
        val countdownBuilder = cn.iwgang.countdownview.g_2.b_2()
        countdownBuilder.a(this@GoodDetailActivity.getString(com.evvitix.android.R.string.good_detail_countdown))
        countdownBuilder.b(":")
        countdownBuilder.c(":")
        countdownBuilder.a(1)

        if (detail.jewelSkuInfoList != null && detail.jewelSkuInfoList.size > 0) {
            hasSku = true
            dataBinding.floatLayout.visibility = View.VISIBLE
            dataBinding.skuTxt.visibility = View.VISIBLE
            dataBinding.skuLine.visibility = View.VISIBLE
            this.skuAdapter = SkuFlowAdapter(detail.jewelSkuInfoList, this)
            selectDefaultSku(skuAdapter, detail.jewelSkuInfoList)
            dataBinding.floatLayout.setAdapter(skuAdapter)
            dataBinding.floatLayout.setOnSelectListener(JewelSkuSelectListener(this, detail))
        } else {
            selectedSpecId = -1
            selectedValueId = -1
            hasSku = false
            dataBinding.floatLayout.visibility = View.GONE
            dataBinding.skuTxt.visibility = View.GONE
            dataBinding.skuLine.visibility = View.GONE
        }
        if (detail.openState == 0) {

            dataBinding.jewelSourceTv.visibility = View.GONE
            dataBinding.countdownLy.visibility = View.VISIBLE

            val leftTime = detail.startDate - System.currentTimeMillis()
            dataBinding.exchangeTv.isEnabled = false
            countdownBuilder.a(leftTime > 24 * 60 * 60 * 1000)
            countdownBuilder.c(resources.getColor(com.evvitix.android.R.color.c_hex_37c7bd))
            countdownBuilder.b(resources.getColor(com.evvitix.android.R.color.c_hex_37c7bd))
            dataBinding.countdownView.a(countdownBuilder.a())
            dataBinding.countdownView.a(leftTime)
            dataBinding.exchangeTv.text = "${DateUtils.formatDate(detail.startDate, "")} ${getString(com.evvitix.android.R.string.open)}"
            dataBinding.countdownView.setOnCountdownEndListener(CountdownEndListener(this, detail, countdownBuilder))
        } else {
            if (detail.openEveryTime == 1) {

                dataBinding.countendLy.visibility = View.GONE
                dataBinding.jewelSourceTv.visibility = View.VISIBLE
                dataBinding.jewelSourceTv.text =
                        context.getString(com.evvitix.android.R.string.good_detail_source, detail.jewelSource)
            } else {
                dataBinding.jewelSourceTv.visibility = View.GONE
                dataBinding.countendLy.visibility = View.VISIBLE

                val leftTime = detail.endDate - System.currentTimeMillis()
                countdownBuilder.a(leftTime > 24 * 60 * 60 * 1000)
                countdownBuilder.b(resources.getColor(com.evvitix.android.R.color.c_hex_666666))
                countdownBuilder.c(resources.getColor(com.evvitix.android.R.color.c_hex_666666))
                dataBinding.secondCountdown.a(countdownBuilder.a())
                dataBinding.secondCountdown.a(leftTime)
            }
            dataBinding.exchangeTv.isEnabled = true
            dataBinding.exchangeTv.text = getString(com.evvitix.android.R.string.exchange_good_now)
            this.loadDetail()
        }
        if (detail.startDate == 0L && detail.endDate == 0L) {
            dataBinding.countdownLy.visibility = View.GONE
            dataBinding.countendLy.visibility = View.GONE
            dataBinding.exchangeTv.isEnabled = false
            dataBinding.exchangeTv.text = getString(com.evvitix.android.R.string.sold_out)
        }
        if (detail.jewelIntroUrl != null) {
            if (detail.jewelIntroUrl.isNotEmpty()) {
                dataBinding.introLl.visibility = View.VISIBLE
                dataBinding.introLl.setOnClickListener(JewelIntroClickListener(this, detail))
            } else {
                dataBinding.introLl.visibility = View.GONE
            }
        } else {
            dataBinding.introLl.visibility = View.GONE
        }
        loadBanner(detail.jewelPicList)

        if (detail.detailInfoList != null && detail.detailInfoList.size == 1) {
            dataBinding.tabLayout.setHasIndicator(false)
        } else {
            dataBinding.tabLayout.setHasIndicator(true)
        }
        dataBinding.tabLayout.setDefaultSelectedColor(resources.getColor(com.evvitix.android.R.color.c_hex_37c7bd))
        dataBinding.tabLayout.setDefaultNormalColor(resources.getColor(com.evvitix.android.R.color.c_hex_666666))
        dataBinding.tabLayout.setIndicatorPosition(false)
        dataBinding.tabLayout.setTypefaceProvider(this)
        dataBinding.tabLayout.setIndicatorWidthAdjustContent(true)

        if (SPUtils.getLanguage(this).contains("")) {
            dataBinding.tabLayout.setMode(1)
        } else {
            dataBinding.tabLayout.setMode(0)
        }
        if (detail.detailInfoList != null && detail.detailInfoList.size > 0) {
            for (bean in detail.detailInfoList) {
                val type = bean.detailType
                when (type) {
                    1 -> {
                        val tab = QMUITabSegment.Tab(bean.titleDetailName)
                        tab.c(com.qmuiteam.qmui.a.c_2.c(this@GoodDetailActivity, 14))
                        dataBinding.tabLayout.a(tab)
                    }
                    2 -> {
                        val tab = QMUITabSegment.Tab(bean.titleDetailName)
                        tab.c(com.qmuiteam.qmui.a.c_2.c(this@GoodDetailActivity, 14))
                        dataBinding.tabLayout.a(tab)
                    }
                    3 -> {
                        val tab = QMUITabSegment.Tab(bean.titleDetailName)
                        tab.c(com.qmuiteam.qmui.a.c_2.c(this@GoodDetailActivity, 14))
                        dataBinding.tabLayout.a(tab)
                    }
                    4 -> {
                        val tab = QMUITabSegment.Tab(bean.titleDetailName)
                        tab.c(com.qmuiteam.qmui.a.c_2.c(this@GoodDetailActivity, 14))
                        dataBinding.tabLayout.a(tab)
                    }
                }
            }
        }
        if (detail.detailInfoList != null && detail.detailInfoList.isNotEmpty() && detail.detailInfoList[0] != null && detail.detailInfoList[0].detailValue.isNotEmpty()) {
            fragments.add(GoodWebFragment.newInstance(detail.detailInfoList[0].detailValue[0]))
        }
        if (detail.detailInfoList != null && detail.detailInfoList.size > 1) {
            detail.detailInfoList
                    .filterIndexed { index, _ -> index != 0 }
                    .filter { it.detailValue != null && it.detailValue.size > 0 }
                    .forEach { fragments.add(ImageListFragment.newInstance(it.detailValue)) }

        }
        if (!SPUtils.getLanguage(this).contains("") && detail.detailInfoList != null && detail.detailInfoList.size == 1) {
            dataBinding.tabLayout.setMode(1)
        }
        dataBinding.viewPager.setAdapter(DetailPagerAdapter(supportFragmentManager))
        dataBinding.tabLayout.a(TabSelectListener(this))
        dataBinding.tabLayout.a(dataBinding.viewPager, false)
        dialog = c_2(this@GoodDetailActivity)

        val contentView: View = View.inflate(this, com.evvitix.android.R.layout.wwa_explore_video_options, null)
        dialog?.setContentView(contentView)
        val padding = com.qmuiteam.qmui.a.c_2.a(getActivity2(), 16)

        val increaseBtn = contentView.findViewById<ImageView>(com.evvitix.android.R.id.increase_btn)
        val countText = contentView.findViewById<TextView>(com.evvitix.android.R.id.count_text)
        val okBtn = contentView.findViewById<TextView>(com.evvitix.android.R.id.ok_btn)
        val minImg = contentView.findViewById<ImageView>(com.evvitix.android.R.id.decrease_btn)
        val counter = Ref.IntRef()
        counter.element = 1
        increaseBtn.setOnClickListener(IncreaseCountClickListener(this, counter, detail, okBtn, countText, increaseBtn, minImg))
        minImg.alpha = 0.3f
        minImg.setOnClickListener(DecreaseCountClickListener(this, counter, okBtn, countText, detail, increaseBtn, minImg))
        okBtn.setOnClickListener(BuyClickListener(this, counter))
        dataBinding.exchangeTv.setOnClickListener(GoodDetailQuantityClickListener(this, counter, countText, padding))
    }

    private fun setPrice(cj: String?, rmb: String?) {
        if (cj == null && rmb != null) {
            dataBinding.costTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            dataBinding.costTv.text = "$rmb"
        } else if (cj != null && rmb == null) {
            val drawable = resources.getDrawable(com.evvitix.android.R.drawable.icon_point_ico)
            drawable.bounds = Rect(0, 0, 40, 40)
            dataBinding.costTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            dataBinding.costTv.text = "$cj"
        } else {
            val drawable = resources.getDrawable(com.evvitix.android.R.drawable.icon_point_ico)
            drawable.bounds = Rect(0, 0, 40, 40)
            dataBinding.costTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            dataBinding.costTv.text = "$cj$rmb"
        }

    }

    private fun loadBanner(list: List<Any>) {
        val options = RequestOptions().placeholder(com.evvitix.android.R.drawable.default_pic_nofound).centerCrop()
        dataBinding.banner.setImages(list).setImageLoader(GlideImageLoader(this, options)).start()
        dataBinding.pagerIndicator.a(dataBinding.banner.findViewById<ViewPager>(com.evvitix.android.R.id.bannerViewPager), list.size, true)
    }

    private fun loadWebContent(content: String?) {
        if (content != null && fragments.size > 0 && fragments[0] is GoodWebFragment) {
            (fragments[0] as GoodWebFragment).loadContent(content)
        }
    }

    fun selectDefaultSku(skuAdapter: SkuFlowAdapter, list: List<GoodDetailBean.JewelSkuInfoListBean>) {
        for ((index, bean) in list.withIndex()) {
            if (bean.defaultShow == 1) {
                this.selectedSpecId = bean.specId
                this.selectedValueId = bean.valueId
                skuSelected = true
                dataBinding.skuTxt.setText(bean.specName)
                loadBanner(bean.jewelPicList)
                setPrice(bean.jewelCjPrice, bean.jewelRmbPrice)
                loadWebContent(bean.jewelDesc)
                skuAdapter.selectPositions(intArrayOf(index))
                break
            }

        }
    }

    override fun getContentResId(): Int {
        return com.evvitix.android.R.layout.home_fragment
    }

    override fun initView() {
        i.b.a.e_2.a().b(this)
        j.a.a.b_2(this).a(com.evvitix.android.R.string.good_detail_title)

        this.recordId = this.intent.extras!!.get("record") as Int

        ApiRequests.instance.getGoodDetail(recordId).enqueue(GoodDetailCallback(this))
        fadeIn.duration = 300
        fadeOut.duration = 300
        fadeOut.setAnimationListener(GoodDetailAnimationListener(this))
        dataBinding.img.scaleType = ImageView.ScaleType.CENTER_INSIDE
        dataBinding.img.a()

        dataBinding.img.setOnClickListener(GoodDetailClickListener(this))

        layDecoration = DecorationLayout(this@GoodDetailActivity)
        fragmentIwHelper = ImageWatcherHelper.with(this, GlideSimpleLoader())
        iwHelper = ImageWatcherHelper.with(this, GlideSimpleLoader())
                .b(if (pullToRefresh) 0 else StatusBarUtils.getStatusBarHeight(this))
                .a(com.evvitix.android.R.mipmap.ic_arrow_back_white_96dp)
                .a(NoOpImageWatcherListener)
                .b(ImageWatcherListener())
                .a(layDecoration as View)
                .a(layDecoration as ViewPager.OnPageChangeListener)
                .a(CustomLoadingUIProvider2())
        layDecoration.setImageWatcherHelper(iwHelper)
    }

    fun exitWithAnimation(): AlphaAnimation {
        return fadeOut
    }

    override fun getTypeface(): Typeface? {
        return null
    }

    override fun o(): Boolean {
        return true
    }

    override fun p(): Boolean {
        return true
    }

    override fun y(): ImageWatcherHelper {
        return fragmentIwHelper
    }

    override fun onBackPressed() {
        if (!this.iwHelper.b() && this.dataBinding.parent.visibility == View.GONE) {
            super.onBackPressed()
            return
        }
        if (!this.iwHelper.b() && this.dataBinding.parent.visibility == View.VISIBLE) {
            dataBinding.headerImage.startAnimation(fadeOut)
            dataBinding.img.a(this@GoodDetailActivity.mInfo, HideParentRunnable2(this@GoodDetailActivity))
        }


    }

    override fun onDestroy() {
        if (dialog != null) {
            dialog!!.dismiss()
        }
        i.b.a.e_2.a().c(this)
        super.onDestroy()
    }

    @i.b.a.o(threadMode = i.b.a.t.MAIN)
    fun onEventMainThread(event: PhotoItem) {
        val target = DrawableTarget(this@GoodDetailActivity, event)

        Glide.with(this).load(event.imageUrl).into(target)
    }

    @i.b.a.o(threadMode = i.b.a.t.MAIN)
    fun onEventMainThread(event: IntValueHolder) {
        LogUtils.a("rogue", "PicSlideEvent ${event.value}")
        dataBinding.banner.currentItem = event.value + 1
        dataBinding.banner.viewPager.setCurrentItem(event.value + 1, false)
    }

    private inner class DetailPagerAdapter(fm: FragmentManager) : androidx.fragment.app.v(fm) {

        override fun a(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {}
    }
}
