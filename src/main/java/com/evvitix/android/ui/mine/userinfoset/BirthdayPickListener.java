/*
 * Checks a birthday picked in the date popup and, if it is not in the future, shows it, stores it
 * on the activity and sends a profile update. The picked month is one-based, so it is compared
 * with the Calendar month plus one. An invalid pick only shows an error toast and changes nothing.
 */
package com.evvitix.android.ui.mine.userinfoset;

import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.R;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.utils.colors.TaskType;
import com.evvitix.android.widget.TimePickerPopup;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

class BirthdayPickListener implements TimePickerPopup.OnDateSelectedListener {
   /**
    * Owning screen. Its birthday field, user info, views and request method are used directly.
    */
   final UserPersonalDataActivity activity;

   BirthdayPickListener(UserPersonalDataActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onDateSelected(int year, int month, int day) {
      Calendar now = Calendar.getInstance();
      // Calendar fields 1, 2 and 5 are YEAR, MONTH (zero-based) and DAY_OF_MONTH.
      int nowYear = now.get(1);
      int nowMonth = now.get(2);
      int nowDay = now.get(5);
      LogUtils.a("year: " + year + "month: " + month + "day: " + day);
      LogUtils.a("nowYear: " + nowYear + "nowMonth: " + nowMonth + "nowDay: " + nowDay);
      boolean valid;
      if (year <= nowYear) {
         if (year == nowYear) {
            // Calendar months are zero-based, the picked month is not
            int currentMonth = nowMonth + 1;
            // In the current year, an earlier month passes, the current month passes only up to
            // today, and a later month fails. For example, on day 10 of month 6, picking month 6
            // day 10 passes and month 6 day 11 fails.
            if (month <= currentMonth && (month != currentMonth || day <= nowDay)) {
               valid = true;
            } else {
               valid = false;
            }
         } else {
            valid = true;
         }
      } else {
         valid = false;
      }

      if (!valid) {
         LogUtils.a("日期不正确");
         this.activity.showToastRes(R.string.select_date_error);
      } else {
         TextView birthdayView = (TextView)this.activity.findViewById(R.id.tx_tv_birthday);
         birthdayView.setText(this.activity.getString(R.string.birthday_year_month, String.valueOf(year), String.format("%02d", month)));
         CommonParams params = new CommonParams();
         // Stored as the year followed by a two-digit month and day, with Locale.US digits, so
         // month 3 and day 7 append 0307.
         this.activity.birthday = year + String.format(Locale.US, "%02d", month) + String.format(Locale.US, "%02d", day);
         Map<String, Object> userInfoMap = new HashMap<>();
         userInfoMap.put("evvitixId", this.activity.userInfo.evvitixId);
         userInfoMap.put("birthday", this.activity.birthday);
         // The server receives the user's id and the new birthday, nested under the userInfo key.
         params.put("userInfo", userInfoMap);
         this.activity.showProgressDialog(R.string.please_wait);
         UserPersonalDataActivity requester = this.activity;
         requester.sendRequest(TaskType.TASK_TYPE_UMUpdUser, params, requester);
      }

   }
}
