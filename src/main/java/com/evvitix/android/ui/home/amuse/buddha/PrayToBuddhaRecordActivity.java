/*
 * Shows prayer progress in two parts. A wave's water level comes from the PrayerRecordBean passed
 * in the intent, as readTimes over targetTimes. A PrayCalendarView of daily read counts is built
 * from a server request. If the request fails, seven zero-count days ending today are shown. Date
 * labels are month/day with leading zeros dropped, and the first label becomes the localized
 * "today". The wave animation pauses and resumes with the activity.
 */
package com.evvitix.android.ui.home.amuse.buddha;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.RequestParams;
import com.evvitix.android.model.PrayerRecordBean;
import com.evvitix.android.ui.home.heartwrod.wave.WaveController;
import com.evvitix.android.utils.DateUtils;
import com.evvitix.android.utils.JsonUtils;
import com.evvitix.android.utils.task.TaskType;
import com.evvitix.android.widget.custom.view.DynamicWave;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

public class PrayToBuddhaRecordActivity extends BaseActivity {
    private PrayCalendarView calendarView;
    private List<Integer> readTimesList = new ArrayList<>();
    private List<String> dateLabels = new ArrayList<>();
    private DynamicWave waveView;
    private WaveController waveController;
    private PrayerRecordBean prayerRecord;
    private RelativeLayout container;

    public void requestRecordStat(){
        RequestParams params = new RequestParams();
        params.put("evvitixId", userInfo.evvitixId);
        startTask(TaskType.TASK_TYPE_PrayerRecordStat, params, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_pray_record, -1,false);
        container = (RelativeLayout) findViewById(R.id.container);
        // The request starts before the views below are set up. Its result arrives later through
        // onTaskResult.
        requestRecordStat();
        findViewById(R.id.back).setOnClickListener(this);
        setResult(RESULT_OK);
        // The launching intent must carry the "prayerRecordBean" extra, or this line throws.
        prayerRecord = (PrayerRecordBean) getIntent().getExtras().getSerializable("prayerRecordBean");
        waveView = (DynamicWave) findViewById(R.id.water_3);
        waveView.setWaveColors(Color.parseColor("#6674CABF"), Color.parseColor("#9974CABF"), Color.parseColor("#FF74CABF"));
        waveController = new WaveController(waveView, 2);
        TextView textView = (TextView) findViewById(R.id.textView3);
        textView.setText(getString(R.string.has_read_scriptures,prayerRecord.readTimes,prayerRecord.targetTimes));
        // With no target, or more readings than the target, the level is 0 when nothing was read
        // and full otherwise. For example, 5 reads with target 0 or 12 with target 10 both give
        // 1.0.
        if(prayerRecord.targetTimes==0||prayerRecord.readTimes>prayerRecord.targetTimes) {
            if(prayerRecord.readTimes == 0) {
                waveView.setWaterLevelRatio(0.0f);
            } else {
                waveView.setWaterLevelRatio((float) (1));
            }
        } else {
            // Float division keeps the fraction: 3 reads of 10 give 0.3, where int division would
            // give 0.
            waveView.setWaterLevelRatio((float) (prayerRecord.readTimes*1.0f / prayerRecord.targetTimes));
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onTaskResult(TaskType taskType, Object result, boolean isResultObjct) {
        dismissProgress();
        if(result instanceof Throwable) {
            showMessage(((Throwable)result).getMessage());
            // 请求失败时显示最近7天的空数据
            for(int i = 0; i<7; i++) {
                readTimesList.add(0);

                String formatDate = getDateLabel(i);
                char[] cset = formatDate.toCharArray();
                StringBuilder toString = new StringBuilder();

                // The month and day tens digits are dropped when they are '0', and "/" follows the
                // month. For example, "0305" becomes "3/5" and "1020" stays "10/20".
                for(int j = 0; j<4; j++) {
                    if(((j==0||j==2)&&(cset[j]=='0'))) {
                    } else {
                        toString.append(String.valueOf(cset[j]));
                        if(j==1) toString.append("/");
                    }
                }
                dateLabels.add(toString.toString());
            }

            dateLabels.set(0,getResources().getString(R.string.today));

            calendarView = new PrayCalendarView(this,readTimesList,dateLabels,false);
            container.addView(calendarView);
            findViewById(R.id.custom_view_empty).setVisibility(View.VISIBLE);
            return;
        } else //正常返回
            switch (taskType) {
                case TASK_TYPE_PrayerRecordStat:
                    JSONObject jsonObject = (JSONObject) result;
                    String json = jsonObject.optString("prayerRecordList");
                    List<PrayerRecordBean> prayerRecordItems;
                    // An empty or unparseable list becomes an empty list, which leaves both lists
                    // empty and leads to the empty-view branch below.
                    if (TextUtils.isEmpty(json)) {
                        prayerRecordItems = new ArrayList<>();
                    } else {
                        try {
                            prayerRecordItems = (List<PrayerRecordBean>) JsonUtils.fromJson(json, new RecordTypeToken(this).getType());
                        } catch (Exception e) {
                            prayerRecordItems = new ArrayList<>();
                        }
                    }
                    /**
                     * 生成每天的数据
                     */
                    int around = 0;
                    // Walking backwards puts the server's last entry at index 0, and that label is
                    // then replaced with "today".
                    for(int i = prayerRecordItems.size()-1; i>=0; i--) {

                        int readCount = prayerRecordItems.get(i).readTimes;
                        readTimesList.add(readCount);

                        // Each label is formatted as MMdd and then shortened by the same digit
                        // rule as the failure path.
                        String formatDate = DateUtils.formatDate(prayerRecordItems.get(i).recDate, "MMdd");
                        char[] cset = formatDate.toCharArray();
                        StringBuilder toString = new StringBuilder();

                        for(int j = 0; j<4; j++) {
                            if(((j==0||j==2)&&(cset[j]=='0'))) {
                            } else {
                                toString.append(String.valueOf(cset[j]));
                                if(j==1) toString.append("/");
                            }
                        }
                        dateLabels.add(toString.toString());
                    }
                    // If the record list is empty, index 0 does not exist and no label is set.
                    if(!dateLabels.isEmpty()) dateLabels.set(0,getResources().getString(R.string.today));
                    // around ends as the largest daily count. An empty list or all zeros leaves it
                    // at 0.
                    for(int i = 0; i<readTimesList.size(); i++) {
                        if(readTimesList.get(i)>around) around = readTimesList.get(i);
                    }
                    // With no readings the empty view shows and the calendar gets false. Otherwise
                    // the container is cleared first and the calendar gets true.
                    if(around<=0) {
                        findViewById(R.id.custom_view_empty).setVisibility(View.VISIBLE);
                        calendarView = new PrayCalendarView(this, readTimesList, dateLabels, false);
                        container.addView(calendarView);
                    } else {
                        container.removeAllViews();
                        calendarView = new PrayCalendarView(this, readTimesList, dateLabels, true);
                        container.addView(calendarView);
                    }
                    break;
            }
    }

    public String getDateLabel(int i) {
        // Returns the date i days before now as MMdd. Calendar handles month rollover, so one day
        // before March 1 gives "0228", or "0229" in a leap year.
        SimpleDateFormat outDate = new SimpleDateFormat("MMdd");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, i*(-1));
        return outDate.format(calendar.getTime());
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through onBackPressed like the back view, and the event is still
        // passed on to super.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The controller is created in onCreate, so it exists before the first onResume or
        // onPause.
        waveController.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        waveController.resume();
    }
}
