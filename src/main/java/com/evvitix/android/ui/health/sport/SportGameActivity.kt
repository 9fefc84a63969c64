/*
 * Hosts the challenge section as two pager tabs: all challenges and the user's own. Each fragment
 * is created once and never destroyed by the adapter, and the tab segment is bound to the pager,
 * so the list order must match the tab order. The intro dialog opens on entry when AppDataCache
 * says so. When a page opened for result reports success, the "mine" list reloads and success
 * passes up to this activity's own caller.
 */
package com.evvitix.android.ui.health.sport

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.evvitix.android.R
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUITabSegment
import com.evvitix.android.base.AndiosBaseActivity
import com.evvitix.android.databinding.TabPagerBinding3
import com.evvitix.android.utils.AppDataCache
import com.evvitix.android.widget.custom.view.DialogChallengeIntro
import app.widget.titlebar.TitleBarHelper

class SportGameActivity : AndiosBaseActivity<TabPagerBinding3>(), QMUITabSegment.TypefaceProvider {

	/**
	 * The order is fixed by initViews: index 0 is ChallengeListFragment and index 1 is
	 * MyChallengeListFragment, which onActivityResult depends on.
	 */
	private val fragments = arrayListOf<Fragment>()

	override fun getLayoutId(): Int {
		return R.layout.activity_sport_game
	}

	override fun initViews() {
		val titleBarHelper = TitleBarHelper(this)
		titleBarHelper.setTitleRes(R.string.challenge_title)
		titleBarHelper.setRightIcon(R.drawable.healthy_sports_challenge_icon_state, ChallengeIntroClick(this@SportGameActivity))

		fragments.add(ChallengeListFragment.companion.newInstance())
		fragments.add(MyChallengeListFragment.companion.newInstance())

		dataBinding.tabSegment.setHasIndicator(true)
		dataBinding.tabSegment.setDefaultSelectedColor(resources.getColor(R.color.pink))
		dataBinding.tabSegment.setDefaultNormalColor(resources.getColor(R.color.order_dark))
		dataBinding.tabSegment.setIndicatorPosition(false)
		dataBinding.tabSegment.setTypefaceProvider(this)
		dataBinding.tabSegment.setIndicatorWidthAdjustContent(true)
		// MODE_FIXED spreads the two tabs across the full width instead of letting them scroll.
		dataBinding.tabSegment.setMode(QMUITabSegment.MODE_FIXED)
		val tab = QMUITabSegment.Tab(getString(R.string.challenge_tab_all))
		tab.setTextSize(QMUIDisplayHelper.sp2px(this, 14))
		val tab1 = QMUITabSegment.Tab(getString(R.string.challenge_tab_mine))
		tab1.setTextSize(QMUIDisplayHelper.sp2px(this, 14))
		dataBinding.tabSegment.addTab(tab)
		dataBinding.tabSegment.addTab(tab1)

		dataBinding.viewPager.adapter = FragmentAdapter(supportFragmentManager)
		dataBinding.tabSegment.addOnTabSelectedListener(SportGameTabListener(this))
		// false keeps the two tabs added above instead of building tabs from adapter page titles,
		// which this adapter does not supply.
		dataBinding.tabSegment.setupWithViewPager(dataBinding.viewPager, false)

		if (AppDataCache.shouldShowChallengeTips(this)) {
			DialogChallengeIntro.launcher.show(this)
		}
	}

	companion object {
		fun start(context: Activity) {
			// Request code 2323 lets the caller tell this page's result apart from others.
			context.startActivityForResult(Intent(context, SportGameActivity::class.java), 2323)
		}
	}

	private inner class FragmentAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

		override fun getItem(position: Int): Fragment {
			return fragments[position]
		}

		// Pages are kept alive; nothing is destroyed when they scroll out of view.
		override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
		}

		override fun getCount(): Int {
			return fragments.size
		}
	}

	/**
	 * Returning null keeps the default typeface; the two methods below make both normal and
	 * selected tabs bold.
	 */
	override fun getTypeface(): Typeface? {
		return null
	}

	override fun isNormalTabBold(): Boolean {
		return true
	}

	override fun isSelectedTabBold(): Boolean {
		return true
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Only codes 10086 and 10087 with RESULT_OK trigger the reload; GameProcessActivity.start
		// uses 10087.
		if (resultCode == Activity.RESULT_OK && (requestCode == 10086 || requestCode == 10087)) {
			(fragments[1] as MyChallengeListFragment).loadData()
			// Passes success on to whichever activity started this one with 2323.
			setResult(Activity.RESULT_OK)
		}
	}
}
