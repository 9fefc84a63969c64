/*
 * Hosts a two-page challenge screen with a tab strip bound to a view pager: an intro page at index
 * 0 and a personal list page at index 1, both created once in initViews. The tab order and the
 * fragments list order must match, because the pager is bound to the tabs that were added by hand.
 * When a result with request code 10086 or 10087 comes back OK, the list page is refreshed. This
 * activity then sets its own RESULT_OK for the caller that started it with code 2323.
 */
package com.evvitix.android.ui.health

import actionbar.ui.helper.ActionBarHelper
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.v
import com.qmuiteam.qmui.widget.QMUITabSegment
import com.evvitix.android.R
import com.evvitix.android.base.AndiosBaseActivity
import com.evvitix.android.binding.SportGameBinding
import com.evvitix.android.utils.LanguageUtils
import com.evvitix.android.widget.custom.view.DialogChallengeIntro
import java.util.ArrayList

/**
 * 运动挑战赛
 */
class SportGameActivity : AndiosBaseActivity<SportGameBinding>(), QMUITabSegment.TypefaceProvider {
    companion object {
        fun start(context: Activity) {
            // Starts this screen for a result with request code 2323, so the caller can react when
            // this activity later sets RESULT_OK.
            context.startActivityForResult(Intent(context, SportGameActivity::class.java), 2323)
        }
    }

    /**
     * Position order matters: onActivityResult casts index 1 to MyGameListFragment, so the list
     * page must stay second.
     */
    private val fragments = ArrayList<Fragment>()

    override fun q() = true
    override fun r() = true


    override fun getLayoutId() = R.layout.activity_sport_game

    override fun getTypeface(): Typeface? {
        return null
    }


    override fun initViews() {
        ActionBarHelper(this).apply {
            toolbar_title(R.string.game_title)
            menu_icon(R.drawable.bar_sport_challege, TabSelectListener(this@SportGameActivity))
        }
        // The fragments must be added before the adapter is created, because getCount and getItem
        // read this list directly.
        fragments.add(GameIntroFragment.newInstance())
        fragments.add(MyGameListFragment.newInstance())
        dataBinding.tabLayout.apply {
            setHasIndicator(true)
            val accentColor = this@SportGameActivity.resources.getColor(R.color.theme_color)
            val normalColor = this@SportGameActivity.resources.getColor(R.color.color_gray)
            setDefaultSelectedColor(accentColor)
            setDefaultNormalColor(normalColor)
            setIndicatorPosition(false)
            setTypefaceProvider(this@SportGameActivity)
            setIndicatorWidthAdjustContent(true)
            setMode(QMUITabSegment.MODE_FIXED)
            // The tab order matches the fragments list: the intro tab first, then the list tab.
            addTab(QMUITabSegment.Tab(getString(R.string.game_intro)).apply { c(com.qmuiteam.qmui.a.c_2.c(this@SportGameActivity, 14)) })
            addTab(QMUITabSegment.Tab(getString(R.string.game_my)).apply { c(com.qmuiteam.qmui.a.c_2.c(this@SportGameActivity, 14)) })

        }

        dataBinding.viewPager.apply {
            adapter = TabPagerAdapter(supportFragmentManager)
        }
        // The page-change listener is registered before the tab segment is bound to the pager.
        dataBinding.tabLayout.a(TabPageChangeListener(this@SportGameActivity))
        dataBinding.tabLayout.setupWithViewPager(dataBinding.viewPager, false)
        // The intro dialog is shown only when the stored preference check allows it.
        if (LanguageUtils.shouldShowChallengeIntro(this)) {
            DialogChallengeIntro.show(this)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Codes 10086 and 10087 are handled the same way: the list page is reloaded and
                // RESULT_OK is passed on to this activity's caller.
                10086 -> {
                    val note = fragments[1] as MyGameListFragment
                    note.refresh()
                    setResult(Activity.RESULT_OK)
                }
                10087 -> {
                    val note = fragments[1] as MyGameListFragment
                    note.refresh()
                    setResult(Activity.RESULT_OK)
                }
            }
        }
    }

    private inner class TabPagerAdapter(fm: FragmentManager) : v(fm) {

        override fun getCount() = fragments.size

        override fun getItem(position: Int) = fragments[position]

        /**
         * Because super is not called, the pager never tears down a page, so the instance at
         * fragments[1] stays live for refresh().
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // 保留页面，不销毁 Fragment
        }
    }

}
