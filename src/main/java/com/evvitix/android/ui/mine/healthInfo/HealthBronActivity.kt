/*
 * Birthday picker built from three wheels for year, month and day that share one change listener.
 * initViews sets up the title bar and back handling and builds the wheels. It then derives today's
 * year and its zero-padded month and day, falls back to today when the saved birthday is not an
 * 8-digit string, and scrolls the wheels to that date. calculateAge and isLeapYear are plain date
 * helpers. Back presses ask for confirmation through a dialog instead of closing the page.
 */
package com.evvitix.android.ui.mine.healthInfo

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.evvitix.android.R
import com.evvitix.android.adapter.NumberRangeWheelAdapter
import com.evvitix.android.base.AndiosBaseActivity
import com.evvitix.android.databinding.AbstractWheelPickerBinding
import com.evvitix.android.utils.quote.dropview.OnWheelChangedListener
import app.widget.titlebar.TitleBarHelper
import java.util.Calendar
import java.util.Date

class HealthBronActivity : AndiosBaseActivity<AbstractWheelPickerBinding>() {

    /**
     * minYear and maxYear stay 0 until initWheelViews runs, which is why it is called before the
     * year index is computed.
     */
    var minYear: Int = 0
    private var maxYear: Int = 0

    // 当前年
    var defaultYear: Int = 0

    var selectedIndex: Int = 0

    /**
     * Two-digit strings, so that a four-digit year followed by month and day forms the yyyyMMdd
     * layout parsed below; Calendar's zero-based month index 2 becomes "03".
     */
    var birthMonth: String = ""

    var birthDay: String = ""

    /**
     * One listener instance, created with this activity during construction, is shared by all
     * three wheels.
     */
    private var wheelChangeListener: OnWheelChangedListener =
        BirthWheelChangedListener(
            this
        )

    companion object {

        /**
         * 简单的根据生日计算年龄。
         *
         * @param birthDay 生日。
         * @return 年龄。
         * @throws IllegalArgumentException 如果生日在当前日期之后，抛出此异常。
         */
        fun calculateAge(birthDay: Date): Int {
            val cal = Calendar.getInstance()
            // Throws IllegalArgumentException when birthDay lies after the current moment; a
            // birthday equal to now passes.
            require(!cal.time.before(birthDay)) { "The birthDay is before Now.It's unbelievable!" }
            val yearNow = cal[Calendar.YEAR]
            val monthNow = cal[Calendar.MONTH]
            val dayNow = cal[Calendar.DAY_OF_MONTH]
            cal.time = birthDay
            val yearBirth = cal[Calendar.YEAR]
            val monthBirth = cal[Calendar.MONTH]
            val dayBirth = cal[Calendar.DAY_OF_MONTH]
            var age = yearNow - yearBirth
            // One year is taken off while this year's birthday is still ahead, meaning an earlier
            // month, or the same month with an earlier day. Example: yearNow − yearBirth = 24 and
            // the birthday is month 5, day 20; on month 5, day 10 the result is 23, and on day 20
            // it stays 24.
            if (monthNow <= monthBirth) {
                if (monthNow == monthBirth) {
                    if (dayNow < dayBirth) {
                        age--
                    }
                } else {
                    age--
                }
            }
            return age
        }

        fun start(content: Context) {
            content.startActivity(Intent(content, HealthBronActivity::class.java))
        }
    }

    fun exitWithAnimation() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.app_tip_p08)
        builder.setMessage(R.string.health_info_exit_hint)
        builder.setPositiveButton(R.string.ok, ExitDialogConfirmListener(this))
        builder.setNegativeButton(R.string.cancel, NoOpClickListener())
        builder.show()
    }

    override fun getLayoutId(): Int = R.layout.activity_health_born

    override fun initViews() {

        // 标题栏
        val titleBar = TitleBarHelper(this)
        titleBar.setTitleRes(R.string.health_info_birthday_title)
        titleBar.setBackClickListener(BackClickListener(this))

        initWheelViews()

        dataBinding.tvSure.setOnClickListener(BirthConfirmClickListener(this))

        defaultYear = Calendar.getInstance()[Calendar.YEAR]
        birthMonth = String.format(
            "%02d",
            Calendar.getInstance()[Calendar.MONTH] + 1
        )
        birthDay = String.format(
            "%02d",
            Calendar.getInstance()[Calendar.DAY_OF_MONTH]
        )

        // 如果没有出生日期，就设置为今天
        if (TextUtils.isEmpty(
                mUserInfo.birthday
            ) || mUserInfo.birthday.length != 8 || !TextUtils.isDigitsOnly(mUserInfo.birthday)
        ) {
            // 用户之前未填过出生日期，用默认年份
            mUserInfo.birthday = defaultYear.toString() + birthMonth + birthDay
        }

        // 原本的信息
        val oldBirthday = mUserInfo.birthday
        val year = oldBirthday.substring(0, 4).toInt()
        val month = oldBirthday.substring(4, 6).toInt()
        val day = oldBirthday.substring(6, 8).toInt()

        // The wheel index works out to year − minYear. Example: minYear = maxYear − 110 and a
        // birth year 34 before maxYear give 110 − 34 = 76; a year outside the range falls back to
        // 110 − 1 = 109.
        if (minYear <= year && maxYear >= year) {
            dataBinding.wheel3.setCurrentItem(maxYear - minYear - (maxYear - year))
        } else {
            dataBinding.wheel3.setCurrentItem(maxYear - minYear - 1)
        }
        // The month and day wheels start at 1, so the stored value minus one is the index; day 31
        // maps to index 30 whatever the month.
        dataBinding.wheel2.setCurrentItem(month - 1)
        dataBinding.wheel1.setCurrentItem(day - 1)

        // An age of 0 counts as unknown and leaves the title empty.
        if (mUserInfo.age != 0) {
            dataBinding.tvTitle.text = mUserInfo.age.toString() + getString(R.string.health_info_age_suffix)
        } else {
            dataBinding.tvTitle.text = ""
        }
    }

    private fun initWheelViews() {

        maxYear = Calendar.getInstance()[Calendar.YEAR]
        // The years span a 110-year window ending at the current year, recomputed each time the
        // page opens.
        minYear = maxYear - 110

        dataBinding.wheel2.visibility = View.VISIBLE
        dataBinding.wheel1.visibility = View.VISIBLE

        // 年
        dataBinding.wheel3.apply {
            setAdapter(
                NumberRangeWheelAdapter(
                    minYear,
                    maxYear,
                    "%4d"
                )
            )
            setLabel(this@HealthBronActivity.context.getString(R.string.health_info_year_label))
            setGravity(Gravity.CENTER)
            setTextSizes(24f, 14f)
            setLineSpacingMultiplier(1.5f)
            setCyclic(true)

            setOnItemSelectedListener(wheelChangeListener)
        }


        // 针对月份
        dataBinding.wheel2.apply {
            setAdapter(
                NumberRangeWheelAdapter(
                    1,
                    12,
                    "%02d"
                )
            )
            setLabel(this@HealthBronActivity.context.getString(R.string.health_info_month_label))
            setGravity(Gravity.CENTER)
            setTextSizes(24f, 14f)
            setLineSpacingMultiplier(1.5f)
            setCyclic(true)

            setOnItemSelectedListener(wheelChangeListener)
        }


        // 针对日期
        dataBinding.wheel1.apply {
            setAdapter(
                NumberRangeWheelAdapter(
                    1,
                    31,
                    "%02d"
                )
            )
            setLabel(this@HealthBronActivity.context.getString(R.string.suffix_day))
            setGravity(Gravity.CENTER)
            setTextSizes(24f, 14f)
            setLineSpacingMultiplier(1.5f)
            setCyclic(true)

            setOnItemSelectedListener(wheelChangeListener)
        }
    }

    /**
     * 返回该年份是否为闰年。
     *
     * 带世纪的闰年计算。
     *
     * @param year 要判断的年份。
     * @return 是返回 `true`，否则返回 `false`。
     */
    fun isLeapYear(year: Int): Boolean {
        // A century year is a leap year only when divisible by 400, and any other year when
        // divisible by 4: 1900 gives false, while 2000 and 2024 give true.
        val by100 = year % 100
        return by100 == 0 && year % 400 == 0 || by100 != 0 && year % 4 == 0
    }

    /**
     * super is not called, so back shows the exit dialog and then posts 2 on HealthInfoBus.event.
     */
    override fun onBackPressed() {
        exitWithAnimation()
        HealthInfoBus.event.post(2)
    }
}
