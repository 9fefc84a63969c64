/*
 * Drives a planet home screen: it fetches task and mineral entries, turns them into animated star
 * views laid over a fixed design grid, and wires the surrounding cards, banners and counters to
 * network calls and click handlers. Tasks from loadTaskList and minerals from loadPlanetStarInfo
 * share one list, starItems, with tasks kept at the front and minerals after them. placeStars
 * turns the first twelve entries into views inside statusLayout and tracks them in starViews.
 * refreshData tears those views down and reloads. The needRefresh flag decides whether onResume
 * and setUserVisibleHint rebuild the stars, and dataBinding must be inflated in onCreateView
 * before any method or network callback touches a view.
 */
package com.evvitix.android.ui.mountain

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.TranslateAnimation
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.umeng.analytics.MobclickAgent
import com.evvitix.android.R
import com.evvitix.android.adapter.MountainAdapter
import com.evvitix.android.api.ApiRequests
import com.evvitix.android.api.ResponseCallback
import com.evvitix.android.base.BaseFragment
import com.evvitix.android.base.EventMessage
import com.evvitix.android.databinding.DetailPageBinding2
import com.evvitix.android.model.BaseBean
import com.evvitix.android.model.MissionBean
import com.evvitix.android.model.MyToolBean
import com.evvitix.android.model.InviteInfoBean
import com.evvitix.android.model.PlanetStarBean
import com.evvitix.android.ui.MainActivity
import com.evvitix.android.utils.AppDataCache
import com.evvitix.android.widget.custom.MissionStarView
import com.evvitix.android.widget.custom.PlanetStarView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Planet page showing mission and mineral stars
 */
class MountainFragment : BaseFragment() {

    /**
     * Static accessors that let code outside the class read and change the fragment's private
     * fields and call its private methods; each one only forwards to the matching member.
     */
    companion object {
        /**
         * Returns a new instance; no arguments or bundle are attached.
         */
        fun create(): MountainFragment {
            return MountainFragment()
        }

        @JvmStatic
        fun getDataBinding(fragment: MountainFragment): DetailPageBinding2 = fragment.dataBinding

        // Accessors for the star listeners and callbacks. The index is the number of stars still
        // to collect, the mission list the stars (tasks and minerals) in placing order.
        @JvmStatic fun getIndex(f: MountainFragment) = f.requestCount
        @JvmStatic fun setIndex(f: MountainFragment, value: Int) { f.requestCount = value }
        @JvmStatic fun getDisplayCount(f: MountainFragment) = f.displayCount
        @JvmStatic fun setDisplayCount(f: MountainFragment, value: Int) { f.displayCount = value }
        @JvmStatic fun setOffset(f: MountainFragment, value: Int) { f.offset = value }
        @JvmStatic fun getPageCount(f: MountainFragment) = f.pageCount
        @JvmStatic fun setPageCount(f: MountainFragment, value: Int) { f.pageCount = value }
        /**
         * Returns the same list as getStarItems, so both accessors see tasks and minerals mixed
         * together.
         */
        @JvmStatic fun getMissionList(f: MountainFragment): MutableList<Any> = f.starItems
        @JvmStatic fun getStarItems(f: MountainFragment): MutableList<Any> = f.starItems
        @JvmStatic fun setStarItems(f: MountainFragment, list: MutableList<Any>) { f.starItems = list }
        @JvmStatic fun getTaskList(f: MountainFragment): MutableList<MissionBean.TaskInfoListBean> = f.missionList
        @JvmStatic fun setImageUrls(f: MountainFragment, urls: ArrayList<String>?) { f.imageUrls = urls }
        @JvmStatic fun getPlanetStarView(f: MountainFragment) = f.planetStarView
        @JvmStatic fun getScreenWidth(f: MountainFragment) = f.screenWidth
        @JvmStatic fun placeStarsAll(f: MountainFragment) = f.placeStars()
        @JvmStatic fun showPlanetStar(f: MountainFragment, show: Boolean) = f.buildPlanetStar(show)
        @JvmStatic fun loadHomeData(f: MountainFragment) = f.refreshData()
        /** Places the stars again from the current lists, without a new request. */
        @JvmStatic fun refreshMissions(f: MountainFragment) = f.placeStars()
        /**
         * The Long id is narrowed with toInt, which keeps only its low 32 bits, before being
         * passed to the private loadStarDetail.
         */
        @JvmStatic fun loadStarDetail(f: MountainFragment, id: Long, starName: String) = f.loadStarDetail(id.toInt(), starName)
    }

    /**
     * Stays null until a planet star response carries an icon list; placeStars then takes mineral
     * images from it instead of local resources.
     */
    private var imageUrls: ArrayList<String>? = null
    private var offset: Int = 0
    /**
     * Reset to zero by loadTaskList and then increased once per task in the response, so after a
     * load it equals the number of tasks received.
     */
    private var requestCount = 0
    /**
     * Set by placeStars to the smaller of starItems.size and 12.
     */
    private var displayCount = 0
    internal lateinit var dataBinding: DetailPageBinding2
    /**
     * Set true in onResume and never reset, so setUserVisibleHint does nothing until the first
     * resume has happened.
     */
    private var resumed: Boolean = false
    private var planetStarView: PlanetStarView? = null
    private var missionList: MutableList<MissionBean.TaskInfoListBean> = ArrayList()
    /**
     * Task entries fill the front in response order, with mineral entries after them; placeStars
     * reads it by index.
     */
    private var starItems: MutableList<Any> = ArrayList()
    private var pageCount: Int = 0

    /**
     * Star slot coordinates in a 375 by 250 design space, with twelve slots each; slot i of the X
     * and Y arrays together give the position of starItems[i].
     */
    private var starXPercents = floatArrayOf(156f, 154f, 70f, 241f, 40f, 269f, 227f, 263f, 106f, 150f, 14f, 56f)
    private var starYPercents = floatArrayOf(101f, 160f, 124f, 63f, 66f, 185f, 236f, 124f, 212f, 44f, 173f, 13f)
    /**
     * Only planetYPercents[0] is read, by buildPlanetStar, for the planet star's vertical
     * position.
     */
    private var planetXPercents = floatArrayOf(157f, 254f, 134f, 67f, 190f, 280f, 27f, 147f, 253f, 150f, 53f, 21f)
    private var planetYPercents = floatArrayOf(136f, 93f, 75f, 150f, 199f, 159f, 99f, 10f, 23f, 248f, 40f, 206f)

    /**
     * Read once when the fragment is constructed; later rotation or resize is not reflected.
     */
    private var screenWidth = com.blankj.utilcode.util.ScreenUtils.getScreenWidth()

    /**
     * Height of the star area, about two thirds of the width: a 1080 px screen gives 719 px.
     */
    private var starAreaHeight = (com.blankj.utilcode.util.ScreenUtils.getScreenWidth() * 0.666f).toInt()
    private val designWidth = 375f
    private val designHeight = 250f

    private var maxStars = 12

    // star view list
    private var starViews = ArrayList<View>()

    /**
     * Cleared once the stars have been placed; while cleared, the stars are rebuilt on resume
     */
    private var needRefresh = true

    /**
     * Requests the tool info and, only when the response carries data, chains into
     * loadDiamondStatus; a null result or failure leaves the diamond text unchanged.
     */
    private fun loadToolInfo() {
        ApiRequests.instance.getMyTool().enqueue(object : ResponseCallback<BaseBean<MyToolBean>>() {
            override fun onSuccess(result: BaseBean<MyToolBean>?) {
                if (result?.data != null) {
                    loadDiamondStatus()
                }
            }
        })
    }

    /**
     * Starts the async task request; placeStars runs only inside its callback, so stars appear
     * after the response or error arrives.
     */
    private fun loadTaskList() {
        // All counters are reset before the request; tasks from earlier loads are replaced when
        // the request returns data, and mineral items stay in starItems.
        displayCount = 0
        requestCount = 0
        offset = 0
        pageCount = 0

        // Counts missions whose type is 1, 2 or 5; any nonzero count shows actionLayout in
        // onFinish.
        var typeCounts = 0
        // The loading indicator is only shown when the fragment is visible; buildPlanetStar is
        // what dismisses it.
        if ( userVisibleHint)
            showLoading()
        ApiRequests.instance.getMissions().enqueue(object : ResponseCallback<BaseBean<List<MissionBean>>>() {
            override fun onSuccess(missionBean: BaseBean<List<MissionBean>>?) {
                if (missionBean != null && missionBean.data != null) {
                    missionList.clear()
                    // Removes only task entries, so mineral entries from an earlier planet star
                    // load survive the reload.
                    starItems.removeAll { it is MissionBean.TaskInfoListBean }
                    val missions = missionBean.data
                    for (mission in missions) {
                        if (mission.type == 2 || mission.type == 1 || mission.type == 5) {
                            typeCounts++
                        }
                        for (task in mission.taskInfoList) {
                            missionList.add(task)
                            // Inserts each task at the index of its position in missionList, which
                            // keeps tasks ahead of the minerals. Example: starItems [m1, m2] plus
                            // tasks t1, t2 gives [t1, m1, m2] and then [t1, t2, m1, m2].
                            starItems.add(missionList.size - 1, task)
                            requestCount++
                        }
                    }
                }
                // Called on both success and error, so placeStars always runs; after an error it
                // places whatever starItems already holds.
                onFinish()
            }

            override fun onError(t: Throwable) {
                super.onError(t)
                onFinish()
            }

            fun onFinish() {
                if (typeCounts > 0) {
                    dataBinding.actionLayout.visibility = View.VISIBLE
                } else {
                    dataBinding.actionLayout.visibility = View.GONE
                }
                placeStars()
            }
        })
    }

    /**
     * Shows the red dot on middleArrow when hasNewGoods says so for the cached config value; if
     * that value is null the dot's visibility is left as it is.
     */
    private fun updateToolDot() {
        var counts: String? = AppDataCache.getStaticConfigValue(context, "NEW_TIME_FOR_GOODS")
        if (counts != null) {
            dataBinding.middleArrow.visibility = if (AppDataCache.hasNewGoods(context, counts)) View.VISIBLE else View.GONE
        }
    }

    /**
     * Fills bannerText from the remaining invite count: a nonzero count shows the formatted count
     * and zero shows a fixed share label; a null result leaves the text unchanged.
     */
    private fun loadInviteInfo() {
        ApiRequests.instance.getInviteInfo().enqueue(object : ResponseCallback<BaseBean<InviteInfoBean>>() {
            override fun onSuccess(friendInviteInfo: BaseBean<InviteInfoBean>?) {
                if (friendInviteInfo != null && friendInviteInfo.data != null) {
                    var dataCount = friendInviteInfo.data.remainInvNum
                    if (dataCount != 0) {
                        dataBinding.bannerText.text = String.format("当前星忆值: %s", dataCount.toString())
                    } else {
                        dataBinding.bannerText.text = "分享好友"
                    }
                }
            }
        })
    }

    /**
     * The lambda handed to preloadDiamond writes its argument into tipSubText, and a successful
     * response with data then overwrites it with the data's toString form.
     */
    private fun loadDiamondStatus() {
        ApiRequests.instance.preloadDiamond { cached -> dataBinding.tipSubText.text = cached }.enqueue(object : ResponseCallback<BaseBean<Any>>() {
            override fun onSuccess(result: BaseBean<Any>?) {
                if (result != null && result.data != null) {
                    dataBinding.tipSubText.text = result.data.toString()
                }
            }
        })
    }

    /**
     * Tears down the current star views and starts fresh task and tool loads. Animations are
     * cleared before the views are detached so none keep running on removed views.
     */
    private fun refreshData() {
        com.blankj.utilcode.util.LogUtils.a("rogue", "moun refreshData")
        // 刷新星星卡牌
        for (starCell in starViews) {
            starCell.clearAnimation()
        }
        // Removes every child of statusLayout, including the planet star view, although
        // planetStarView still refers to it.
        dataBinding.statusLayout.removeAllViews()
        dataBinding.statusLayout.removeAllViewsInLayout()
        starViews.clear()
        loadTaskList()
        loadToolInfo()
    }

    /**
     * Runs once from onCreateView. It sets up the horizontal list and scroll layouts, attaches
     * listeners, starts the background animations and fires the first refreshData, so several
     * network requests are already in flight when the view is returned.
     */
    private fun setupViews() {
        var layoutManager = LinearLayoutManager(activity!!)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        dataBinding.recyclerView.layoutManager = layoutManager
        // 邀请好友界面
        dataBinding.bannerText.setOnClickListener(InviteFriendsClickListener(this))
        dataBinding.scrollView.setLayouts(dataBinding.listFooterLayout, dataBinding.bottomLayout)
        // 适配器
        var adapter = MountainAdapter(activity!!, null)
        dataBinding.recyclerView.adapter = adapter
        // 资源显示
        loadToolInfo()
        // 事件监听
        setupListeners()
        setupButtonStyles()
        observePlanetImage()
        // 开启背景动画
        startAnimations()
        // 刷新星象数据
        refreshData()
        // 工具入口红点
        updateToolDot()
    }

    /**
     * Shows closeImage only when the response data is a number equal to 1; any other value, a
     * non-number or a null result hides it.
     */
    private fun loadUnReadDynamicList() {
        ApiRequests.instance.resetAll().enqueue(object : ResponseCallback<BaseBean<Any>>() {
            override fun onSuccess(dynamicBean: BaseBean<Any>?) {
                if ((dynamicBean?.data as? Number)?.toInt() == 1) {
                    dataBinding.closeImage.visibility = View.VISIBLE
                } else {
                    dataBinding.closeImage.visibility = View.GONE
                }
            }
        })
    }

    private fun loadResourceTasks() {
        // 365 return-cash days left
        ApiRequests.instance.commitEmpty().enqueue(MissionBalanceCallback(this))
    }

    private fun loadWeatherInfo() {
        // mining speed-up description
        ApiRequests.instance.getSeepUp().enqueue(SpeedUpCallback(this))
    }

    /**
     * Registers a one-shot layout listener on emptyImage that removes itself on the first layout
     * pass and does nothing else.
     */
    private fun observePlanetImage() {
        dataBinding.emptyImage.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                dataBinding.emptyImage.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Starts four endless background animations. Example on a 1080 px screen: bottomIcon slides
     * from x 80 to -1160, a 1240 px leftward sweep every 30 s, and avatarImage slides from 200 to
     * -1160 every 40 s.
     */
    private fun startAnimations() {
        // 向左移动
        val translateAnim = TranslateAnimation(80f, -(screenWidth + 80f), 0f, 0f)
        translateAnim.interpolator = AccelerateDecelerateInterpolator()
        translateAnim.duration = 30000
        translateAnim.repeatCount = Animation.INFINITE
        dataBinding.bottomIcon.startAnimation(translateAnim)
        // 向左移动
        val translateAnim2 = TranslateAnimation(200f, -(screenWidth + 80f), 0f, 0f)
        translateAnim2.interpolator = AccelerateDecelerateInterpolator()
        translateAnim2.duration = 40000
        translateAnim2.repeatCount = Animation.INFINITE
        dataBinding.avatarImage.startAnimation(translateAnim2)
        // 上下晃动
        val translateAnim3 = TranslateAnimation(0f, 0f, -30f, 30f)
        translateAnim3.interpolator = AccelerateDecelerateInterpolator()
        translateAnim3.duration = 7000
        translateAnim3.repeatCount = Animation.INFINITE
        translateAnim3.fillAfter = true
        translateAnim3.repeatMode = Animation.REVERSE
        dataBinding.shareImage.startAnimation(translateAnim3)
        // 旋转动画
        val rotate = RotateAnimation(0.0f, 360.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)

        rotate.interpolator = LinearInterpolator()
        rotate.duration = 80000
        rotate.repeatCount = Animation.INFINITE // 设置重复次数
        rotate.fillAfter = true // 动画执行完后是否停留在执行完的状态
        dataBinding.emptyImage.startAnimation(rotate)
    }

    /**
     * Builds star views for up to the first twelve entries of starItems, so each entry maps to the
     * fixed slot with the same index. Entries of neither known type use up their slot without
     * producing a view. Views are appended to statusLayout without first clearing it; refreshData
     * is what clears.
     */
    private fun placeStars() {
        if (starItems.size <= 12) {
            displayCount = starItems.size
        } else {
            displayCount = 12
        }
        for (i in 0 until displayCount) {
            val item = starItems.get(i)
            if (item is MissionBean.TaskInfoListBean) {
                val cellView = MissionStarView(activity!!, null, 0)
                // Scales design coordinates to pixels. Example: on a 1080 px screen, slot 0 (156,
                // 101) lands at x 1080·156/375 ≈ 449.3 and y 719·101/250 ≈ 290.5.
                var locX = screenWidth * (starXPercents[i] / designWidth)
                var locY = starAreaHeight * (starYPercents[i] / designHeight)
                cellView.setX(locX)
                cellView.setY(locY)
                // The pivot is computed from listFooterLayout and tipSubText positions at
                // placement time, so it is only correct once those views have been laid out.
                cellView.setPivot(dataBinding.listFooterLayout.x + dataBinding.tipSubText.right / 2, dataBinding.tipSubText.y + dataBinding.listFooterLayout.y + dataBinding.tipSubText.bottom / 2)

                var missionInfo = item
                // 任务名称
                var missionName = if (missionInfo.jumpType == 1) "运动" else if (missionInfo.jumpType == 2) "睡眠" else "任务"
                cellView.setText(missionName + " " + missionInfo.reward)
                cellView.setRecord(missionInfo.id)
                cellView.setListener(object : MissionStarView.Listener {
                    override fun onFinished() {}
                    // Completes the task whose id was stored with setRecord; a successful
                    // completion calls refreshData, which rebuilds every star.
                    override fun onResult(value: Int, str: String) = loadStarDetail(cellView.record, str)
                })
                cellView.visibility = View.VISIBLE
                cellView.alpha = 1f
                dataBinding.statusLayout.addView(cellView)
                starViews.add(cellView)
                cellView.startShake()
            } else if (item is PlanetStarBean.MineralDetailListBean) {
                // 宝石
                val cellView = PlanetStarView(activity!!, null, 0)
                var locX = screenWidth * (starXPercents[i] / designWidth)
                var locY = starAreaHeight * (starYPercents[i] / designHeight)
                cellView.setX(locX)
                cellView.setY(locY)
                cellView.setPivot(dataBinding.listFooterLayout.x + dataBinding.tipSubText.right / 2, dataBinding.tipSubText.y + dataBinding.listFooterLayout.y + dataBinding.tipSubText.bottom / 2)

                var miningData = item
                cellView.setText(miningData.num)
                cellView.setRecord(miningData.id)
                if (imageUrls != null) { // 网络数据
                    // Picks an image by (i + 12) mod the list size. Example: with 5 urls, slot 0
                    // takes index 2 and slot 1 takes index 3. An empty list falls back to the
                    // local resource for slot i.
                    if (imageUrls!!.isNotEmpty()) cellView.setImageUrl(imageUrls!![(i + 12) % imageUrls!!.size]) else {
                        cellView.setImageRes(i)
                    }
                } else {
                    cellView.setImageRes(i)
                }
                cellView.setListener(object : PlanetStarView.Listener {
                    override fun onShootFinished() {}
                    // Any record update stops this star's animation and reloads the planet star
                    // data.
                    override fun onRecordUpdated(record: Long, action: String) {
                        cellView.clearAnimation()
                        loadPlanetStarInfo()
                    }
                })
                cellView.visibility = View.VISIBLE
                cellView.alpha = 1f
                dataBinding.statusLayout.addView(cellView)
                starViews.add(cellView)
                cellView.startFloating()
            }
        }
        // Clearing the flag lets the next onResume or visible hint call refreshData.
        needRefresh = false
    }

    /**
     * Clicking either listFooterLayout or extraLayout reloads planet star data; extraLayout also
     * logs an analytics event first. The tipSubText layout listener removes itself on first
     * layout.
     */
    private fun setupListeners() {
        dataBinding.tipSubText.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                dataBinding.tipSubText.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        dataBinding.listFooterLayout.setOnClickListener { loadPlanetStarInfo() }
        // 刷星卡
        dataBinding.extraLayout.setOnClickListener {
            MobclickAgent.onEvent(activity, "home_star_StarReset")
            loadPlanetStarInfo()
        }
    }

    /**
     * Subscribed to EventMessage on the main thread; the body takes no action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EventMessage) {
    }

    /**
     * Reports the task id as finished and rebuilds everything on success; on failure nothing is
     * refreshed.
     */
    private fun loadStarDetail(missionId: Int, starName: String) {
        ApiRequests.instance.finishTask(missionId).enqueue(object : ResponseCallback<BaseBean<Any>>() {
            override fun onSuccess(result: BaseBean<Any>?) {
                refreshData()
            }
        })
    }

    /**
     * Colours and bolds the first occurrence of each string in desc. If a string is absent,
     * indexOf gives -1, setSpan throws, the exception is printed and the text view keeps its
     * previous text.
     */
    fun highlightColor(planetStarDesc: TextView, contentStr: String, colorId: Int, desc: List<String>) {
        val style = SpannableString(contentStr)
        try {
            desc.forEach {
                val startIndex = contentStr.indexOf(it)
                style.setSpan(ForegroundColorSpan(resources.getColor(colorId)), startIndex, startIndex + it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                style.setSpan(StyleSpan(Typeface.BOLD), startIndex, startIndex + it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            planetStarDesc.text = style
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same as highlightColor but with underline instead of bold, and without a catch, so a label
     * missing from content throws out to the caller.
     */
    private fun setupContent(textView: TextView, content: String, color: Int, vararg labels: String) {
        val style = SpannableString(content)
        labels.forEach {
            val startIndex = content.indexOf(it)
            style.setSpan(ForegroundColorSpan(resources.getColor(color)), startIndex, startIndex + it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            style.setSpan(UnderlineSpan(), startIndex, startIndex + it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = style
    }

    /**
     * Replaces the single centred planet star view. starViews is reset to hold only this view, so
     * the next refreshData clears the animation on this view alone, though removeAllViews still
     * detaches every star.
     */
    private fun buildPlanetStar(show: Boolean) {
        needRefresh = false
        if (planetStarView != null) {
            planetStarView!!.clearAnimation()
            dataBinding.statusLayout.removeView(planetStarView)
        }
        planetStarView = PlanetStarView(activity!!, null, 0)
        dismissLoading()
        setupContent(planetStarView!!, getString(R.string.planet_star_tips), R.color.pink, getString(R.string.treasure_map))
        // Kept invisible until the layout pass, so the view is not drawn before its width is known
        // and it can be centred.
        planetStarView!!.visibility = View.INVISIBLE
        starViews.clear()
        starViews.add(planetStarView!!)
        // Example: with a 719 px star area, planetYPercents[0] = 136 gives y ≈ 391.1.
        val locY = starAreaHeight * (planetYPercents[0] / designHeight)
        planetStarView!!.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val starView = planetStarView ?: return
                starView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Centres the view horizontally using its measured width; it becomes visible only
                // when show is true.
                starView.x = (screenWidth - starView.width) / 2f
                starView.y = locY
                if (show) {
                    starView.visibility = View.VISIBLE
                }
            }
        })
        planetStarView!!.setOnClickListener { loadPlanetStarInfo() }
        dataBinding.statusLayout.addView(planetStarView)
    }

    /**
     * Requests planet star data and, without waiting, requests the energy count in parallel.
     */
    private fun loadPlanetStarInfo() {
        // The lambda stores the image urls before the callback runs, so placeStars uses them only
        // on a later pass. Mineral items from an earlier call are replaced in starItems by the
        // newly returned ones.
        ApiRequests.instance.getPlanetStar().enqueue(object : ResponseCallback<BaseBean<PlanetStarBean>>() {
            override fun onSuccess(planetStarBeanBaseBean: BaseBean<PlanetStarBean>?) {
                if (planetStarBeanBaseBean != null && planetStarBeanBaseBean.data != null) {
                    var planet = planetStarBeanBaseBean.data
                    if (planet.iconUrlList != null) imageUrls = ArrayList(planet.iconUrlList)
                    // Mineral entries are swapped in here but placeStars is not called, so the new
                    // minerals appear only on a later placeStars pass.
                    starItems.removeAll { it is PlanetStarBean.MineralDetailListBean }
                    if (planet.mineralDetailList != null) {
                        starItems.addAll(planet.mineralDetailList)
                    }
                    buildPlanetStar(true)
                } else {
                    // A null result or missing data still builds the planet star, left invisible;
                    // a network error has no handler here, so nothing is rebuilt.
                    buildPlanetStar(false)
                }
            }
        })
        loadPlanetStarInfo2()
    }

    private fun loadPlanetStarInfo2() {
        // The lambda sets countText to "0"; a successful numeric response then shows its integer
        // value, and non-numeric data also shows 0.
        ApiRequests.instance.preloadEnergy { dataBinding.countText.text = "0" }.enqueue(object : ResponseCallback<BaseBean<Any>>() {
            override fun onSuccess(data: BaseBean<Any>?) {
                if (data != null && data.data != null) {
                    dataBinding.countText.text = "${(data.data as? Number)?.toInt() ?: 0}"
                }
            }
        })
    }

    /**
     * Acts only on RESULT_OK: request 3001 reloads tool info (and through it the diamond text)
     * plus the energy count, while 3002 reloads only the energy count.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                3001 -> {
                    loadToolInfo()
                    loadPlanetStarInfo2()
                }
                3002 -> loadPlanetStarInfo2()
            }
        }
    }

    /**
     * Inflation must come before setupViews, because every call made from it reads dataBinding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dataBinding = DetailPageBinding2.inflate(inflater)
        setupViews()
        return dataBinding.root
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(activity!!)
        MobclickAgent.onPageEnd(MountainFragment::class.java.name)
    }

    /**
     * Reloads the planet star and the side panels on every resume. The stars are rebuilt only when
     * needRefresh is already cleared, which happens after a placement or in onStop.
     */
    override fun onResume() {
        super.onResume()
        resumed = true
        loadPlanetStarInfo()
        if (!needRefresh) refreshData()
        loadResourceTasks()
        loadWeatherInfo()
        loadInviteInfo()
        loadUnReadDynamicList()

        MobclickAgent.onResume(activity!!)
        MobclickAgent.onPageStart(MountainFragment::class.java.name)
        MobclickAgent.onEvent(activity!!, "home_star_main")
    }

    override fun onStop() {
        super.onStop()
        // Clearing the flag here makes the next onResume run refreshData.
        needRefresh = false
    }

    /**
     * 是否处于显示
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (resumed) {
            // Only after the first resume and only when becoming visible. Hiding does nothing, and
            // the cast below requires the host activity to be MainActivity.
            if (isVisibleToUser) {
                if (!needRefresh) { // 需要刷新星象数据
                    refreshData() }
                loadPlanetStarInfo()
                loadUnReadDynamicList()
                (activity!! as MainActivity).healthFragment?.sportFragment?.setUserVisibleHint(true)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Wires the card click handlers and gives each card a 12 dp corner radius with shadow
     * elevation 8 and shadow alpha 0.4.
     */
    private fun setupButtonStyles() {
        dataBinding.bannerCardLayout.setOnClickListener(InviteFriendsClickListener(this))
        dataBinding.tagLayout.setOnClickListener(MissionEntryClickListener(this))
        // Logs the analytics event before delegating the click to a new
        // MiningTreasureClickListener.
        dataBinding.overlayLayout.setOnClickListener {
            MobclickAgent.onEvent(activity, "home_miner_miner")

            // 挖矿
            MiningTreasureClickListener(this).onClick(it)
        }
        // 工具商店
        dataBinding.contentCardLayout.setOnClickListener(ToolEntryClickListener(this))
        // 兑换商店
        dataBinding.cardLayout.setOnClickListener(ExchangeEntryClickListener(this))

        dataBinding.bannerCardLayout.setRadiusAndShadow(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(activity!!, 12), 8, 0.4f)
        dataBinding.tagLayout.setRadiusAndShadow(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(activity!!, 12), 8, 0.4f)
        dataBinding.contentCardLayout.setRadiusAndShadow(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(activity!!, 12), 8, 0.4f)
        dataBinding.cardLayout.setRadiusAndShadow(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(activity!!, 12), 8, 0.4f)
    }
}
