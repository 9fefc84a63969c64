/*
 * Hosts one of eight fragment screens, chosen by the integer "type" extra. start puts that extra
 * into an intent and launches the activity. initViews reads the extra back and uses it to pick the
 * title string, any title-bar action, and the fragment added to the content container. Types 5 and
 * 7 get a right-side title-bar action. Any other value outside 1 to 8 gets an empty title and no
 * fragment.
 */
package com.evvitix.android.ui.health

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.evvitix.android.R
import com.evvitix.android.base.AndiosBaseActivity
import com.evvitix.android.databinding.FrameBinding
import com.evvitix.android.ui.discover.DiscoverFragment
import com.evvitix.android.ui.health.ai.AiFragment
import com.evvitix.android.ui.health.heartRate.HeartRateFragment2
import com.evvitix.android.ui.health.meditation.MeditationFragment
import com.evvitix.android.ui.health.sleep.SleepFragment
import com.evvitix.android.ui.health.sport.SportFragment
import com.evvitix.android.ui.health.temperature.TemperatureFragment
import com.evvitix.android.ui.notice.AllNoticeFragment
import app.widget.titlebar.TitleBarHelper

/**
 * 通用的Fragment页面
 */
class GeneralFragmentActivity : AndiosBaseActivity<FrameBinding>() {
    /**
     * Both fields below refer to this same object, so Java code can reach start through either
     * name as well as through the static method.
     */
    companion object Launcher {
        // Callers in other screens name this object launcher or Companion.
        @JvmField
        val launcher: Launcher = this

        @JvmField
        val Companion: Launcher = this

        @JvmStatic
        fun start(context: Context, type: Int) {
            val intent = Intent(context, GeneralFragmentActivity::class.java)
            intent.putExtra("type", type)
            // Android needs FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
            // context, such as an application or service context; startActivity throws without it.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_general_fragment
    }

    override fun initViews() {
        // This needs an Int "type" extra, which start supplies. If the intent has no extras, or
        // the extra is missing or not an Int, this line throws.
        val type = intent.extras!!["type"] as Int

        // The same type values pick the fragment below. For example, type 2 gives the tab_sleep
        // title here and SleepFragment there.
        val text: String = when (type) {
            1 -> {
                getString(R.string.tab_health)
            }
            2 -> {
                getString(R.string.tab_sleep)
            }
            3 -> {
                getString(R.string.tab_heart)
            }
            4 -> {
                getString(R.string.tab_ai)
            }
            5 -> {
                getString(R.string.drream_factory)
            }
            6 -> {
                getString(R.string.meditation)
            }
            7 -> {
                getString(R.string.sys_msg)
            }
            8 -> {
                getString(R.string.tab_temperature)
            }
            else -> {
                ""
            }
        }


        // The designer icon's listener gets this activity as its context.
        if (type == 5) {
            val helper = TitleBarHelper(this)
            helper.setTitle(text)
            helper.setRightIcon(R.drawable.ic_designer, DesignerListClickListener(this@GeneralFragmentActivity))
        } else if (type == 7) {
            val helper = TitleBarHelper(this)
            helper.setTitle(text)
            helper.setRightTextWithIcon(R.mipmap.ic_readall_all, R.string.read_all, NoticeReadClickListener())
        } else {
            val helper = TitleBarHelper(this)
            helper.setTitle(text)
        }

        val fragmentManager = supportFragmentManager
        // The transaction is committed only when a fragment is added at the end of the method.
        val transaction = fragmentManager.beginTransaction()
        val fragment: Fragment = when (type) {
            1 -> {
                SportFragment()
            }
            2 -> {
                SleepFragment.newInstance()
            }
            3 -> {
                HeartRateFragment2.newInstance()
            }
            4 -> {
                AiFragment.companion.newInstance()
            }
            5 -> {
                // The discover screen gets its own "type" argument as the string "1". This is
                // separate from the activity's Int extra.
                val discoverFragment = DiscoverFragment()
                val bundle = Bundle()
                bundle.putString("type", "1")
                discoverFragment.arguments = bundle
                discoverFragment
            }
            6 -> {
                MeditationFragment.newInstance()
            }
            7 -> {
                AllNoticeFragment.factory.create()
            }
            8 -> {
                TemperatureFragment()
            }
            else -> return
        }
        // The fragment is added only when the container is empty, so a recreated activity keeps
        // the restored one.
        if (fragmentManager.findFragmentById(R.id.content) == null) {
            // add is used, not replace, since the container was found empty.
            transaction.add(R.id.content, fragment)
            transaction.commit()
        }
    }
}
