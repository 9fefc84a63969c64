/*
 * Shows a sleep summary card with a score title, a sleep-type subtitle, a date and a horizontal
 * bar of coloured segments, each sized by its sleep stage's share of the total time. setPercent
 * parses the stage list from JSON, builds one segment view per stage and passes the same list to a
 * touch listener on the bar row. highlightSegment and resetSelection switch the title and subtitle
 * between one stage's details and the stored score and sleep type. Because of that, setmScore and
 * setmSleepTye should be called before a reset is expected to restore them. setStatus chooses
 * which of three layouts is visible.
 */
package com.evvitix.android.widget.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tencent.qcloud.tim.uikit.R;
import com.evvitix.android.databinding.OrderDetailBinding;
import com.evvitix.android.model.SleepPercentBean;
import com.evvitix.android.model.TodaySleepMsgBean;
import com.evvitix.android.utils.DebouncedClickListener;
import com.evvitix.android.utils.DateUtils;
import com.evvitix.android.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public class SleepAnalyzeView extends RelativeLayout {

    private Context context;
    //各睡眠时段的视图及其占比
    final List<View> segmentViews = new ArrayList<>();
    /**
     * Parallel to segmentViews: entry i is the share of total time for the stage drawn by segment
     * i, and both are filled in the same loop.
     */
    final List<Double> percents = new ArrayList<>();

    /**
     * Kept so that resetSelection can put the score back into the title after a stage has been
     * highlighted.
     */
    private int mScore = 0;
    /**
     * Sleep type code that selects the subtitle text; it stays 0 until setmSleepTye is called, and
     * 0 leaves the subtitle unchanged on reset.
     */
    private int mSleepYe = 0;
    /**
     * Created in initView, which the constructor calls, so it is set before any other method can
     * run.
     */
    private OrderDetailBinding binding;

    public SleepAnalyzeView(Context context) {
        this(context, null);
    }

    public SleepAnalyzeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SleepAnalyzeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    /**
     * 根据X点获取TextView判断是深浅清楚
     * @param x
     */

    final void highlightSegment(float x, List<SleepPercentBean.DetailBean> detail){
        // Hides the price text while a stage is shown; resetSelection makes it visible again.
        binding.priceText.setVisibility(GONE);
        int index = 0 ;
        // Picks the last segment whose left and right edges enclose x, so on a shared edge the
        // later segment wins. If x lies outside every segment, index stays 0 and the first stage
        // is highlighted. Example: with segments at 0–100 and 100–300, x = 150 gives index 1.
        for (int i = 0;i < segmentViews.size();i++){
            View v = segmentViews.get(i);
            int left = v.getLeft();
            int right = v.getRight();
            if(x >= left && x <= right){
                index = i;
            }

        }

        //高亮当前
        for (int i = 0; i < segmentViews.size(); i++) {
            View v = segmentViews.get(i);
            // Only the chosen segment is dimmed to 0.3 alpha and described; detail is indexed by
            // the same i, so it must be at least as long as segmentViews.
            if(i == index){
                v.setAlpha(0.3f);
                // Stage types 1, 2 and 3 map to their stage names; any other type keeps the
                // previous title text, while the subtitle is still updated.
                switch (detail.get(i).getDataType()){
                    case 1:
                        binding.titleText.setText(context.getString(R.string.sleep_stage_valuable));
                        binding.titleText.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case 2:
                        binding.titleText.setText(context.getString(R.string.sleep_stage_deep));
                        binding.titleText.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case 3:
                        binding.titleText.setText(context.getString(R.string.sleep_stage_light));
                        binding.titleText.setTextColor(getResources().getColor(R.color.white));
                        break;
                }
                // The subtitle shows the stage's raw start and end strings, for example "23:10 -
                // 01:40".
                binding.subtitleText.setText(String.format("%s - %s" ,detail.get(i).getStartTime(), detail.get(i).getEndTime()));
            } else {
                v.setAlpha(1);
            }
        }

    }



    private void initView(Context context) {
        this.context = context;
        // Passing true attaches the inflated card as a child of this RelativeLayout.
        binding = OrderDetailBinding.inflate(LayoutInflater.from(context), this, true);
    }
    /**
     * 重置
     **/
    final void resetSelection() {
        // Restores every segment to full opacity, then rebuilds the summary text from the stored
        // score and sleep type.
        for (int i = 0; i < segmentViews.size(); i++) {
            View v = segmentViews.get(i);
            v.setAlpha(1);
        }
        binding.titleText.setText(String.valueOf(mScore));
        binding.priceText.setVisibility(VISIBLE);
        // Uses the same type-to-string mapping as setmSleepTye; an unknown type keeps whatever
        // subtitle the last highlight left.
        switch (mSleepYe) {
            case 1:
                binding.subtitleText.setText(R.string.memorial_day_date_label);
                break;
            case 2:
                binding.subtitleText.setText(R.string.sleep_type_nap);
                break;
            case 3:
                binding.subtitleText.setText(R.string.sleep_type_sleep);
                break;
            default:
                break;
        }
    }


    /**
     * 设置时间
     */
    public void showCurrentDate() {
        // Reads the device clock at call time, so the label does not change until this is called
        // again.
        String date = DateUtils.formatDate(System.currentTimeMillis(), "MM/dd");
        binding.timeText.setText(date);
    }

    public int getmScore() {
        return mScore;
    }

    public int getmSleepTye() {
        return mSleepYe;
    }



    /*** 设置睡眠比例图形 ***/
    public void setPercent(TodaySleepMsgBean sleepMsgBean) {
        // Clears the previous bar first, so repeated calls replace segments instead of appending
        // them. The stage list comes from the JSON in getSleepDetail and must hold at least one
        // entry, because its first and last entries are read before the loop.
        segmentViews.clear();
        percents.clear();
        binding.detailRow.removeAllViews();
        SleepPercentBean sleepPercentBean = GsonUtils.fromJson(sleepMsgBean.getSleepDetail(), SleepPercentBean.class);
        List<SleepPercentBean.DetailBean> detail = sleepPercentBean.getDetail();
        String lastEndTime = detail.get(detail.size() - 1).getEndTime();
        String firstStartTime = detail.get(0).getStartTime();
        if(lastEndTime.split(":")[0].length() == 1){
            lastEndTime = "0" +lastEndTime;
        }
        if(firstStartTime.split(":")[0].length() == 1){
            firstStartTime = "0" +firstStartTime;
        }
        // The shared denominator for every stage's share: sleep time plus awake time.
        long totalTIme = sleepMsgBean.getTotalTime() + sleepMsgBean.getSoberTime();
        Log.d("rogue","totalTime = " +totalTIme);
        for (int i = 0; i < detail.size(); i++) {
            String endTime = detail.get(i).getEndTime();
            String startTime = detail.get(i).getStartTime();
            // Pads a single-digit hour, so "7:05" becomes "07:05". Each time must contain a colon
            // with numbers on both sides, or the parsing below throws.
            if(endTime.split(":")[0].length() == 1){
                endTime = "0" +endTime;
            }
            if(startTime.split(":")[0].length() == 1){
                startTime = "0" +startTime;
            }
            int hour = Integer.parseInt(startTime.split(":")[0]);
            int minute = Integer.parseInt(startTime.split(":")[1]);
            int hour1 = Integer.parseInt(endTime.split(":")[0]);
            int minute1 = Integer.parseInt(endTime.split(":")[1]);
            // The share is the duration from DateUtils.getDuration divided by totalTIme; for
            // example, 90 against 480 gives 0.1875.
            long durationTime = DateUtils.getDuration(hour,minute,hour1,minute1);
            Log.d("rogue","durationTime = " +durationTime);
            double percent = (double)durationTime / (double)totalTIme;
            Log.d("rogue","percent = " +percent);
            // Creates one plain View per stage, coloured by stage type; types other than 1, 2 and
            // 3 get no background.
            View v = new View(context);
            switch (detail.get(i).getDataType()){
                case 1:
                    v.setBackgroundColor(getResources().getColor(R.color.smell_white_mode3));
                    break;
                case 2:
                    v.setBackgroundColor(getResources().getColor(R.color.sport_gray));
                    break;
                case 3:
                    v.setBackgroundColor(getResources().getColor(R.color.sport_dark));
                    break;
            }
            segmentViews.add(v);
            percents.add(percent);
            // A zero width with the share as weight makes LinearLayout split the row by share:
            // shares of 0.25 and 0.75 take a quarter and three quarters of the width.
            binding.detailRow.addView(v, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,
                    (float) percent));
            // The listener receives this view and the same detail list, whose order matches
            // segmentViews. It is set again on every pass, and the one from the last pass is kept.
            binding.detailRow.setOnTouchListener(new SleepPercentTouchListener(this,detail));

        }

    }

    /**
     * 设置状态
     */
    public void setStatus(int status) {
        // Codes 1001, 1002 and 1003 each show exactly one of the left, right and action layouts;
        // any other code leaves their visibility unchanged.
        switch (status) {
            case 1001:
                binding.actionLayout.setVisibility(GONE);
                binding.leftLayout.setVisibility(VISIBLE);
                binding.rightLayout.setVisibility(GONE);
                break;
            case 1002:
                binding.actionLayout.setVisibility(GONE);
                binding.leftLayout.setVisibility(GONE);
                binding.rightLayout.setVisibility(VISIBLE);
                break;
            case 1003:
                binding.actionLayout.setVisibility(VISIBLE);
                binding.leftLayout.setVisibility(GONE);
                binding.rightLayout.setVisibility(GONE);
                break;
            default:
                break;

        }
        // Raised in their parent's drawing order so they stay above whichever layout was just
        // shown.
        binding.timeText.bringToFront();
        binding.iconView.bringToFront();
    }

    public void setmScore(int mScore) {
        // Updates the title immediately and stores the value for resetSelection.
        binding.titleText.setText(String.valueOf(mScore));
        this.mScore = mScore;
    }

    public void setmSleepTye(int mSleepTye) {


        // Stores the type for resetSelection, then sets the matching subtitle; unknown types leave
        // the subtitle as it is.
        this.mSleepYe = mSleepTye;
        switch (mSleepYe) {
            case 1:
                binding.subtitleText.setText(R.string.memorial_day_date_label);
                break;
            case 2:
                binding.subtitleText.setText(R.string.sleep_type_nap);
                break;
            case 3:
                binding.subtitleText.setText(R.string.sleep_type_sleep);
                break;
            default:
                break;
        }
    }

    public void settingClickListener(DebouncedClickListener listener){
        // Only the icon view receives clicks through this method.
        binding.iconView.setOnClickListener(listener);
    }


}
