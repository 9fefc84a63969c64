/*
 * Lets the user pick a birthday on three numeric wheels for year, month and day, shows the
 * resulting age, and on confirm stores the date as a yyyyMMdd string plus the age in mUserInfo
 * before opening the gender step. initViews must call initWheelViews first, because the year
 * preset below needs minYear and maxYear. One shared listener runs on every wheel selection: it
 * narrows the day wheel to the chosen month's length and recomputes the age label and whether
 * confirm is enabled. Back and the title-bar navigation both open the same exit dialog.
 */
package com.evvitix.android.ui.health

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.toolbar.title.TitleBar
import com.evvitix.android.R
import com.evvitix.android.adapter.NumericWheelAdapter
import com.evvitix.android.base.AndiosBaseActivity
import com.evvitix.android.binding.HealthBronBinding
import com.evvitix.android.model.HealthEditInfoBean
import com.evvitix.android.utils.quote.dropview.OnItemSelectedListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * desc: 填写信息界面
 * 填写生日
 */
class HealthBronActivity : AndiosBaseActivity<HealthBronBinding>() {

    /**
     * Year wheel bounds, set in initWheelViews: maxYear is the current year and minYear is 110
     * years earlier, so index 0 is minYear and a year is read back as currentItem + minYear.
     */
    private var minYear = 0
    private var maxYear = 0
    /**
     * Today's year, set in initViews and used by the selection listener for the age difference.
     */
    private var currentYear = 0

    private var selectedDay = 0
    /**
     * Today's month and day, padded to two digits, used to build the default birthday.
     */
    private var monthString = ""
    private var dayString = ""


    override fun getLayoutId(): Int {
        return R.layout.activity_health_bronw
    }

    override fun initViews() {
        val titleBar = TitleBar(this)
        titleBar.setTitle(R.string.new_owner_setup_title)
        titleBar.setNavigationOnClickListener {
            showExitDialog()
        }

        //init wheel view
        initWheelViews()
        // On confirm, this sends tracking event 1, writes the picked date and its age to
        // mUserInfo, then opens the gender step with a new HealthEditInfoBean.
        dataBinding.confirmBtn.setOnClickListener {
            HealthEventTracker.EventSender.send(
                1,
                Triple(
                    "content",
                    HealthEventTracker.ParamsSender.build("done"),
                    null
                )
            )
            // The year is index + minYear, and month and day are index + 1 padded to two digits;
            // e.g. year index 90, month index 2 and day index 4 give minYear+90 followed by
            // "0305".
            mUserInfo.birthday = (dataBinding.wheelviewYear.currentItem + minYear).toString() +
                String.format("%02d", (dataBinding.wheelviewMouth.currentItem + 1)) +
                String.format("%02d", (dataBinding.wheelviewDay.currentItem + 1))
            // getAge throws IllegalArgumentException if the parsed date is after now.
            mUserInfo.age = HealthBronActivity.getAge(
                SimpleDateFormat("yyyyMMdd").parse(mUserInfo.birthday)
            )
            HealthGenderActivity.start(this@HealthBronActivity, HealthEditInfoBean())
        }
        currentYear = Calendar.getInstance().get(Calendar.YEAR)
        monthString = String.format("%02d", (Calendar.getInstance().get(Calendar.MONTH) + 1))
        dayString = String.format("%02d", (Calendar.getInstance().get(Calendar.DAY_OF_MONTH)))
        // A missing birthday, or one that is not exactly 8 characters, falls back to today, so the
        // three substrings below always fit.
        if (TextUtils.isEmpty(mUserInfo.birthday) || mUserInfo.birthday.length !=8) {
            mUserInfo.birthday = currentYear.toString() + monthString + dayString
        }
        // This local currentYear shadows the field and holds the birthday's year, not today's.
        val currentYear = mUserInfo.birthday.substring(0,4).toInt()
        val currentMouth = mUserInfo.birthday.substring(4,6).toInt()
        val currentDay = mUserInfo.birthday.substring(6,8).toInt()
        // A year outside the range selects index maxYear - minYear - 1, one year before maxYear;
        // otherwise the index reduces to currentYear - minYear, e.g. a year 30 below maxYear gives
        // 110 - 30 = 80.
        if (currentYear< minYear || currentYear > maxYear) {
            dataBinding.wheelviewYear.currentItem = maxYear - minYear - 1
        } else {
            dataBinding.wheelviewYear.currentItem = maxYear - minYear - (maxYear - currentYear)
        }
        dataBinding.wheelviewMouth.currentItem = currentMouth - 1
        dataBinding.wheelviewDay.currentItem = currentDay - 1
        // An age of 0 leaves the label blank.
        if (mUserInfo.age != 0) {
            dataBinding.ageTv.text = mUserInfo.age.toString() + getString(R.string.yeas_old)
        } else {
            dataBinding.ageTv.text = ""
        }
    }

    //当前没有填写信息 点击回退  出现提示弹窗
    private fun showExitDialog() {
        // The positive button sends tracking event 1 and finishes the activity; the negative
        // button only closes the dialog.
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.exit_title)
        builder.setMessage(R.string.exit_hint)
        builder.setPositiveButton(R.string.ok) { dialog, _ ->
            HealthEventTracker.EventSender.send(
                1,
                Triple("content", HealthEventTracker.ParamsSender.build("exit confirm"), null)
            )
            dialog.dismiss()
            finish()
        }
        builder.setNegativeButton(R.string.cancel) { dialog, _ ->
            dialog.dismiss()
        }
        builder.show()
    }

    /**
     * Sets the year range, then configures all three wheels alike with the one shared listener;
     * the day wheel starts at 1 to 31 until the listener narrows it.
     */
    private fun initWheelViews() {
        maxYear = Calendar.getInstance().get(Calendar.YEAR)
        minYear = maxYear - 110

        dataBinding.wheelviewMouth.visibility = View.VISIBLE
        dataBinding.wheelviewDay.visibility = View.VISIBLE
        dataBinding.wheelviewYear.setAdapter(NumericWheelAdapter(minYear, maxYear, "%4d"))
        dataBinding.wheelviewYear.setLabel(mContext.getString(R.string.time_year)) // 添加文字
        dataBinding.wheelviewYear.setGravity(Gravity.CENTER)
        dataBinding.wheelviewYear.setTextSizes(24f, 14f)
        dataBinding.wheelviewYear.setLineSpacingMultiplier(1.5f)
        dataBinding.wheelviewYear.setCyclic(true)
        dataBinding.wheelviewYear.setOnItemSelectedListener(onItemSelectedListener)


        dataBinding.wheelviewMouth.setAdapter(NumericWheelAdapter(1, 12, "%02d"))
        dataBinding.wheelviewMouth.setLabel(mContext.getString(R.string.time_month)) // 添加文字
        dataBinding.wheelviewMouth.setGravity(Gravity.CENTER)
        dataBinding.wheelviewMouth.setTextSizes(24f, 14f)
        dataBinding.wheelviewMouth.setLineSpacingMultiplier(1.5f)
        dataBinding.wheelviewMouth.setCyclic(true)
        dataBinding.wheelviewMouth.setOnItemSelectedListener(onItemSelectedListener)


        dataBinding.wheelviewDay.setAdapter(NumericWheelAdapter(1, 31, "%02d"))
        dataBinding.wheelviewDay.setLabel(mContext.getString(R.string.time_day)) // 添加文字
        dataBinding.wheelviewDay.setGravity(Gravity.CENTER)
        dataBinding.wheelviewDay.setTextSizes(24f, 14f)
        dataBinding.wheelviewDay.setLineSpacingMultiplier(1.5f)
        dataBinding.wheelviewDay.setCyclic(true)
        dataBinding.wheelviewDay.setOnItemSelectedListener(onItemSelectedListener)

    }

    /**
     * Reads all three wheels fresh on each selection, so a change to any wheel re-checks the day
     * range and the age.
     */
    private var onItemSelectedListener: OnItemSelectedListener = object : OnItemSelectedListener {

        override fun onItemSelected() {
            val itemYear: Int = dataBinding.wheelviewYear.currentItem + minYear
            // The month stays zero-based here, as Calendar.MONTH is; itemMonth + 1 is the calendar
            // month.
            val itemMonth: Int = dataBinding.wheelviewMouth.currentItem
            val itemDay: Int = dataBinding.wheelviewDay.currentItem + 1
            //大月
            val bigMonths = listOf<String>("1", "3", "5", "7", "8", "10", "12")
            var maxDay = 31
            // 判断大小月及是否闰年,用来确定"日"的数据
            when (bigMonths.contains((itemMonth + 1).toString())) {
                // 31-day months need no clamp because every day index fits.
                true -> {
                    dataBinding.wheelviewDay.setAdapter(NumericWheelAdapter(1, 31, "%02d"))
                    maxDay = 31
                }
                else -> {
                    when ((itemMonth + 1).toString()) {
                        "4", "6", "9", "11" -> {
                            // For 30-day months, a chosen 31st moves to index 29, the 30th.
                            dataBinding.wheelviewDay.setAdapter(NumericWheelAdapter(1, 30, "%02d"))
                            if (itemDay > 30) dataBinding.wheelviewDay.currentItem = 29
                            maxDay = 30
                        }
                        else -> {
                            // February gets 29 days in a leap year and 28 otherwise, and a larger
                            // day is clamped to the last valid index.
                            if (isLeapYear(itemYear)) {
                                dataBinding.wheelviewDay.setAdapter(NumericWheelAdapter(1, 29, "%02d"))
                                if (itemDay > 29) dataBinding.wheelviewDay.currentItem = 28
                                maxDay = 29
                            } else {
                                dataBinding.wheelviewDay.setAdapter(NumericWheelAdapter(1, 28, "%02d"))
                                if (itemDay > 28) dataBinding.wheelviewDay.currentItem = 27
                                maxDay = 28
                            }
                        }
                    }
                }
            }

            //年月日与当前日期的差值 故需要减1
            val differenceYears: Int = currentYear - (itemYear)
            val differenceMonth: Int =
                (Calendar.getInstance().get(Calendar.MONTH)) - (dataBinding.wheelviewMouth.currentItem)
            val differenceDat: Int =
                (Calendar.getInstance().get(Calendar.DAY_OF_MONTH)) - (dataBinding.wheelviewDay.currentItem + 1)
            // If this year's birthday has passed (a later month, or the same month with the day
            // reached), the age is the year difference; otherwise it is one less, and confirm is
            // disabled when the difference is 0. E.g. today month index 5 day 10, picked same year
            // index 5 day 12: month difference 0, day -2, so confirm is disabled.
            if ((differenceMonth > 0) || (differenceMonth == 0 && differenceDat >= 0)) {
                dataBinding.confirmBtn.isEnabled = true
                dataBinding.ageTv.text =
                    differenceYears.toString() + getString(R.string.yeas_old)
            } else {
                dataBinding.confirmBtn.isEnabled =
                    differenceYears > 0
                dataBinding.ageTv.text =
                    (differenceYears - 1).toString() + getString(R.string.yeas_old)
            }
        }

    }

    /*
    *
    * 判断是否是闰年
    * @param year 年
    * @return true:是闰年
    */
    private fun isLeapYear(year: Int): Boolean {
        // A year is leap when divisible by 4, except that century years are leap only when
        // divisible by 400.
        return year % 100 == 0 && year % 400 == 0 || year % 100 != 0 && year % 4 == 0
    }

    /**
     * Back never calls super, so it never closes the screen directly: it opens the exit dialog and
     * sends tracking event 2.
     */
    override fun onBackPressed() {
        showExitDialog()
        HealthEventTracker.EventSender.send(
            2
        )
    }

    companion object {

        fun start(content: Context) {
            content.startActivity(Intent(content, HealthBronActivity::class.java))
        }


        /**
         * Takes the year difference and subtracts one if today's month and day fall before the
         * birthday's. E.g. birth month index 3 day 15, today month index 3 day 10, a year
         * difference of 20 gives 19.
         */
        fun getAge(birthDay: Date): Int {
            val cal: Calendar = Calendar.getInstance()
            if (cal.time.before(birthDay)) {
                throw IllegalArgumentException("The birthDay is before Now.It's unbelievable!");
            }
            val yearNow: Int = cal.get(Calendar.YEAR)
            val monthNow: Int = cal.get(Calendar.MONTH)
            val dayOfMonthNow: Int = cal.get(Calendar.DAY_OF_MONTH)
            // The same Calendar is reused, so today's fields must be read before setTime
            // overwrites them.
            cal.setTime(birthDay)
            val yearBirth: Int = cal.get(Calendar.YEAR)
            val monthBirth: Int = cal.get(Calendar.MONTH)
            var dayOfMonthBirth: Int = cal.get(Calendar.DAY_OF_MONTH)
            var age: Int = yearNow - yearBirth;
            if (monthNow <= monthBirth) {
                if (monthNow == monthBirth) {
                    //monthNow同monthBirth
                    if (dayOfMonthNow < dayOfMonthBirth) age--
                } else {
                    //monthNow<monthBirth
                    age--
                }
            }
            return age
        }


    }

}
