/*
 * Last of six profile-editing pages, covering two groups of life-behavior choices. initViews
 * decodes the edit bean that start() passed as JSON under HEALTH_EXTRA. It then attaches a
 * next-step click listener and one check listener per radio group, and preselects buttons from the
 * user's saved lifeBehavior codes.
 */
package com.evvitix.android.ui.mine.healthInfo

import android.content.Context
import android.content.Intent
import com.evvitix.android.R
import com.evvitix.android.databinding.AbstractFilterBinding
import com.evvitix.android.base.AndiosBaseActivity
import com.evvitix.android.model.HealthEditInfoBean
import com.evvitix.android.utils.GsonUtils
import app.widget.titlebar.TitleBarHelper

/**
 * 信息编辑第6页
 */
class HealthBehaviorActivity : AndiosBaseActivity<AbstractFilterBinding>() {

    /**
     * Set only in initViews from HEALTH_EXTRA; if that extra is absent it stays uninitialized and
     * any read throws.
     */
    lateinit var healthEditInfoBean: HealthEditInfoBean

    /**
     * These four public fields start as false and empty, and nothing in this class writes them.
     */
    var firstGroupChanged: Boolean = false

    var secondGroupChanged: Boolean = false

    var firstLifeBehavior: String = ""

    var secondLifeBehavior: String = ""

    companion object {

        fun start(content: Context, healthEditInfoBean: HealthEditInfoBean) {
            val intent = Intent(content, HealthBehaviorActivity::class.java)
            intent.putExtra("HEALTH_EXTRA", GsonUtils.toJson(healthEditInfoBean))
            content.startActivity(intent)
        }

    }

    override fun getLayoutId(): Int = R.layout.activity_health_behavior

    override fun initViews() {
        // 标题栏
        val titleBar = TitleBarHelper(this)
        val name = (getString(R.string.archives_information) + " " + "6" + "/" + "6")
        titleBar.setTitle(name)

        val intent = intent
        // extras!! throws when the activity is started with no extras, so launch it through
        // start().
        if (intent.extras!!.get("HEALTH_EXTRA") != null) {
            val healthEditInfoBeanJson = intent.extras!!.get("HEALTH_EXTRA") as String
            healthEditInfoBean = GsonUtils.fromJson(healthEditInfoBeanJson, HealthEditInfoBean::class.java)
        }

        dataBinding.run {
            filterTitle.setOnClickListener(BehaviorNextClickListener(this@HealthBehaviorActivity))

            rgTokAll.setOnCheckedChangeListener(PrimaryGroupCheckListener(this@HealthBehaviorActivity))

            rgTokName.setOnCheckedChangeListener(SecondaryGroupCheckListener(this@HealthBehaviorActivity))
        }

        val currLifeBehavior: MutableList<String>? = mUserInfo.lifeBehavior
        // Exactly two codes are expected: index 0 picks a button in the first group and index 1
        // one in the second; any other size leaves both groups unchecked.
        if (currLifeBehavior != null && currLifeBehavior.size == 2) {
            // Codes 101 to 104 map to radioButton1, radioButton1f, radioButton1s and radioButton2;
            // a non-numeric code makes toInt throw, and an unknown number checks nothing.
            when (currLifeBehavior[0].toInt()) {
                101 -> {
                    dataBinding.radioButton1.isChecked = true
                }
                102 -> {
                    dataBinding.radioButton1f.isChecked = true
                }
                103 -> {
                    dataBinding.radioButton1s.isChecked = true
                }
                104 -> {
                    dataBinding.radioButton2.isChecked = true
                }
            }
            // Codes 201 to 204 map to radioButton2f, radioButton2s, radioButton3 and
            // radioButton3f, so radioButton2 and radioButton2f belong to different groups.
            when (currLifeBehavior[1].toInt()) {
                201 -> {
                    dataBinding.radioButton2f.isChecked = true
                }
                202 -> {
                    dataBinding.radioButton2s.isChecked = true
                }
                203 -> {
                    dataBinding.radioButton3.isChecked = true
                }
                204 -> {
                    dataBinding.radioButton3f.isChecked = true
                }
            }
        }
    }
}
