/*
 * Share dialog that shows a user's step result. The constructor does all the work: it reads the
 * current user from AppDataCache for avatar and nickname, shows the step count, and picks a title
 * and date text from the period type and date label. It then gets distance and calories from
 * AppUtils.fillStepCalorie and picks a comparison activity by calorie band. formatMonthRange turns
 * a year-month string into a first-to-last-day range for month periods, and formatOneDecimal
 * rounds a float to one decimal place.
 */
package com.evvitix.android.ui.health.sport.motionstep;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.model.StepDistanceCalorie;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.ui.health.ai.amuse.barturn.ShareDialog;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.DateUtils;
import com.evvitix.android.utils.PictureManager;
import com.evvitix.android.widget.custom.CircleImageView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;

public class StepResultDialog extends ShareDialog {

    private int stepCount;
    /**
     * Maps the language codes zh, en and ru to 0, 1 and 2; it is filled only at the end of the
     * constructor.
     */
    private HashMap<String, Integer> langCodes;

    /**
     * Rounds with BigDecimal scale 1 and rounding mode 4 (ROUND_HALF_UP), then formats with
     * pattern 0.0. For example, 2.25f gives 2.3 and 0.04f gives 0.0. new BigDecimal(float) uses
     * the exact binary value, so a float stored just below a .x5 boundary rounds down.
     */
    public static String formatOneDecimal(float f) {
        BigDecimal bigDecimal = new BigDecimal(f);
        BigDecimal rounded = bigDecimal.setScale(1, 4);
        return new DecimalFormat("0.0").format(rounded.floatValue());
    }

    @Override
    protected void onViewClick(View view) {
        // ShareDialog handles the click first; only the close view also dismisses this dialog.
        super.onViewClick(view);
        if (view.getId() == R.id.v_close) {
            dismiss();
        }
    }

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.popwindow_share_step_result_layout, null);
    }

    /**
     * periodType 0 compares dateLabel with the today string, 1 compares it with yesterday and
     * last_week, and 2 compares it with this_mon and last_month. Any other value leaves the title
     * and date views as the layout has them. The comparisons are case-insensitive against
     * localized strings, so dateLabel must be the shown text.
     */
    public StepResultDialog(Context context, int themeResId, int periodType, String dateLabel, int steps, String dateText) {
        super(context, themeResId);
        String formatMonthRange;
        // A touch outside the dialog cancels it.
        this.dialog.setCanceledOnTouchOutside(true);

        this.stepCount = steps;
        findViewById2(R.id.v_close).setOnClickListener(this);
        UserInfo currentUserInfo = AppDataCache.getCurrentUserInfo(context);
        PictureManager.displayImage(currentUserInfo.headImage, (CircleImageView) findViewById2(R.id.avatar));
        ((TextView) findViewById2(R.id.tv_name)).setText(currentUserInfo.nick);
        ((TextView) findViewById2(R.id.tv_step)).setText(Integer.toString(steps));

        if (periodType == 0) {
            // Today shows the current date formatted by DateUtils; any other day label is shown as
            // given under the generic step_target title.
            if (dateLabel.equalsIgnoreCase(context.getString(R.string.today))) {
                ((TextView) findViewById2(R.id.tv_days_name)).setText(context.getString(R.string.today_step_target));
                ((TextView) findViewById2(R.id.tv_date)).setText(DateUtils.formatDate(System.currentTimeMillis(), "MM月dd日"));
            } else {
                ((TextView) findViewById2(R.id.tv_days_name)).setText(context.getString(R.string.step_target));
                ((TextView) findViewById2(R.id.tv_date)).setText(dateLabel);
            }
        } else if (periodType == 1) {
            // The yesterday label shows dateText. Other labels use the generic title, and the date
            // is dateText only for last_week; otherwise it is the label itself.
            if (dateLabel.equalsIgnoreCase(context.getString(R.string.yesterday))) {
                ((TextView) findViewById2(R.id.tv_days_name)).setText(context.getString(R.string.yesterday_step_target));
                ((TextView) findViewById2(R.id.tv_date)).setText(dateText);
            } else {
                ((TextView) findViewById2(R.id.tv_days_name)).setText(context.getString(R.string.step_target));
                if (dateLabel.equalsIgnoreCase(context.getString(R.string.last_week))) {
                    ((TextView) findViewById2(R.id.tv_date)).setText(dateText);
                } else {
                    ((TextView) findViewById2(R.id.tv_date)).setText(dateLabel);
                }
            }
        } else if (periodType == 2) {
            if (dateLabel.equalsIgnoreCase(context.getString(R.string.this_mon))) {
                ((TextView) findViewById2(R.id.tv_days_name)).setText(context.getString(R.string.this_month_step_target));
                // formatMonthRange returns null for empty input or input under 6 characters, and
                // then the raw dateText is shown instead.
                formatMonthRange = formatMonthRange(dateText);
                if (formatMonthRange == null) {
                    ((TextView) findViewById2(R.id.tv_date)).setText(dateText);
                } else {
                    ((TextView) findViewById2(R.id.tv_date)).setText(formatMonthRange);
                }
            } else {
                ((TextView) findViewById2(R.id.tv_days_name)).setText(context.getString(R.string.step_target));
                if (dateLabel.equalsIgnoreCase(context.getString(R.string.last_month))) {
                    // Last month formats dateText the same way as this month, but under the
                    // generic title.
                    formatMonthRange = formatMonthRange(dateText);
                    if (formatMonthRange == null) {
                        ((TextView) findViewById2(R.id.tv_date)).setText(dateText);
                    } else {
                        ((TextView) findViewById2(R.id.tv_date)).setText(formatMonthRange);
                    }
                } else {
                    // Any other label is parsed itself as a year-month. For example, a label with
                    // month 4 shows 4/1-4/30.
                    formatMonthRange = formatMonthRange(dateLabel);
                    if (formatMonthRange == null) {
                        ((TextView) findViewById2(R.id.tv_date)).setText(dateLabel);
                    } else {
                        ((TextView) findViewById2(R.id.tv_date)).setText(formatMonthRange);
                    }
                }
            }
        }
        // Only the step count is set; KM and calorie are read back from the same object after
        // fillStepCalorie.
        StepDistanceCalorie stepDistanceCalorie = new StepDistanceCalorie();
        stepDistanceCalorie.step = steps;
        AppUtils.fillStepCalorie(stepDistanceCalorie);
        ((TextView) findViewById2(R.id.tv_km)).setText(String.format("%.2f", Float.valueOf(stepDistanceCalorie.KM)));
        ((TextView) findViewById2(R.id.tv_kcal)).setText("" + stepDistanceCalorie.calorie);
        // Each calorie band sets the comparison image, the activity name and a divisor: below 100
        // uses 30, [100,150) uses 100, [150,420) uses 150, and 420 or more uses 420. For example,
        // 90 kcal gives 90 / 30 = 3.0, and 300 kcal gives 2.0, both shown with %.1f.
        if (stepDistanceCalorie.calorie < 100) {
            float times = stepDistanceCalorie.calorie / 30.0f;
            formatOneDecimal(times);
            ((TextView) findViewById2(R.id.tv_times)).setText(context.getString(R.string.times_60min_walk, String.format("%.1f", Float.valueOf(times))));
            ((ImageView) findViewById2(R.id.iv_sport_result)).setBackgroundResource(R.drawable.icon_walking);
            ((TextView) findViewById2(R.id.tv_sp_name)).setText(context.getString(R.string.walking10));
        } else if (stepDistanceCalorie.calorie >= 100 && stepDistanceCalorie.calorie < 150) {
            float times = stepDistanceCalorie.calorie / 100.0f;
            formatOneDecimal(times);
            ((TextView) findViewById2(R.id.tv_times)).setText(context.getString(R.string.times_60min_walk, String.format("%.1f", Float.valueOf(times))));
            ((ImageView) findViewById2(R.id.iv_sport_result)).setBackgroundResource(R.drawable.icon_load);
            ((TextView) findViewById2(R.id.tv_sp_name)).setText(context.getString(R.string.easy_walking9));
        } else if (stepDistanceCalorie.calorie >= 150 && stepDistanceCalorie.calorie < 420) {
            float times = stepDistanceCalorie.calorie / 150.0f;
            formatOneDecimal(times);
            ((TextView) findViewById2(R.id.tv_times)).setText(context.getString(R.string.times_60min_walk, String.format("%.1f", Float.valueOf(times))));
            ((ImageView) findViewById2(R.id.iv_sport_result)).setBackgroundResource(R.drawable.icon_jogging);
            ((TextView) findViewById2(R.id.tv_sp_name)).setText(context.getString(R.string.jogging4));
        } else if (stepDistanceCalorie.calorie >= 420) {
            float times = stepDistanceCalorie.calorie / 420.0f;
            formatOneDecimal(times);
            ((TextView) findViewById2(R.id.tv_times)).setText(context.getString(R.string.times_60min_walk, String.format("%.1f", Float.valueOf(times))));
            ((ImageView) findViewById2(R.id.iv_sport_result)).setBackgroundResource(R.drawable.icon_running);
            ((TextView) findViewById2(R.id.tv_sp_name)).setText(context.getString(R.string.running2));
        }
        langCodes = new HashMap<>();
        langCodes.put("zh", 0);
        langCodes.put("en", 1);
        langCodes.put("ru", 2);
    }

    /**
     * Reads the year from the first four characters and the month from index 5 to the end, so the
     * character at index 4 is taken as a separator. The output is month/1-month/lastDay. Non-digit
     * parts make parseInt throw NumberFormatException. A month outside 1-12 matches no case and
     * leaves only the month/1- prefix.
     */
    public String formatMonthRange(String yearMonth) {
        StringBuilder sb = new StringBuilder();
        //筛选不规范数据
        if (TextUtils.isEmpty(yearMonth) || yearMonth.length() < 6) {
            return null;
        }
        int year = Integer.parseInt(yearMonth.substring(0, 4));
        // Both 7 and 07 parse to 7, so the output never has a leading zero.
        int month = Integer.parseInt(yearMonth.substring(5));
        sb.append("" + month);
        sb.append("/");
        sb.append("1-");
        switch (month) {
            case 2:
                //每四年判断一次为闰年
                if (((year % 4 == 0) && (year % 100 != 0)) || (year % 400 == 0)) {
                    sb.append("" + month);
                    sb.append("/");
                    sb.append("29");
                } else {
                    sb.append("" + month);
                    sb.append("/");
                    sb.append("28");
                }
                break;
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                sb.append("" + month);
                sb.append("/");
                sb.append("31");
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                sb.append("" + month);
                sb.append("/");
                sb.append("30");
                break;
        }
        return sb.toString();
    }
}
