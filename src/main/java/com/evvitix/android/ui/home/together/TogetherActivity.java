/*
 * Shows the couple's togetherness figures for today, a scrolling history chart, and a link to the
 * guard-mode screen. initViews sends the today-info and guard-status requests, and every reply
 * arrives in onTaskResult. Today's reply fills the counter and progress bar, and it requests a
 * history page when a partner record is cached. The guard reply only saves the guard state for
 * other screens. Each history page is appended to avgLengths, lengths and dateLabels, and the
 * chart is rebuilt from the full lists; hasMore turns false once a page comes back short.
 */
package com.evvitix.android.ui.home.together;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.RequestParams;
import com.evvitix.android.model.LoversTogetherStatInfo;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.model.UserLovers;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.DateUtils;
import com.evvitix.android.utils.JsonUtils;
import com.evvitix.android.utils.LanguageUtils;
import com.evvitix.android.utils.Logger;
import com.evvitix.android.utils.constant.TaskType;
import com.evvitix.android.widget.custom.ChartView;
import com.evvitix.android.widget.custom.ConfirmDialog;
import com.evvitix.android.widget.custom.MyHorizontalScrollView;
import com.evvitix.android.widget.custom.ProgressView;
import com.evvitix.android.widget.custom.YWheelView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

public class TogetherActivity extends BaseActivity {
    private TextView countText;
    ChartView chartView;

    private UserLovers lovers;
    private UserInfo loverUser;

    Handler mHandler = new Handler();
    /**
     * Parallel lists with one entry per day across every page loaded so far; index i in each list
     * refers to the same day.
     */
    private List<Integer> avgLengths = new ArrayList<>();
    private List<String> dateLabels = new ArrayList<>();
    private List<Integer> lengths = new ArrayList<>();
    private ProgressView progressView;

    private void initViews() {
        lovers = LanguageUtils.getUserLovers(this);
        if (lovers != null && lovers.loversUserInfo != null) {
            loverUser = lovers.loversUserInfo;
        }
        findViewById(R.id.iv_exit).setOnClickListener(this);
        findViewById(R.id.tv_daemon).setOnClickListener(this);
        countText = (TextView) findViewById(R.id.tv_light_count);
        progressView = (ProgressView) findViewById(R.id.progress_view);
        // The bar's maximum is 24 * 60 = 1440, and today's length from the server is drawn against
        // it.
        progressView.setMaxCount(24 * 60);
        progressView.setCurrentCount(0);
        // These requests are queued before the chart views below are looked up; their results are
        // handled later in onTaskResult.
        requestTodayInfo();
        requestGuardStatus();
        wheelView = (YWheelView) findViewById(R.id.ywheel);
        chartContainer = (RelativeLayout) findViewById(R.id.layout_chart);
        timeLayout = (RelativeLayout) findViewById(R.id.layout_time);
        scrollView = (MyHorizontalScrollView) findViewById(R.id.scroll_view);
        scrollView.setScrollViewListener(new ScrollChangeListener(this));
        scrollView.setOnTouchListener(new ScrollTouchListener(this));
        confirmDialog = new ConfirmDialog(this, true);
        confirmDialog.setListener(new LoversDialogListener(this));
        // If AppUtils.isEnabled reports false, the dialog is shown at once; its buttons are
        // handled by LoversDialogListener.
        if (!AppUtils.isEnabled(this)) {
            confirmDialog.show(getString(R.string.together_dialog_title), getString(R.string.together_dialog_content), getString(R.string.together_dialog_negative), getString(R.string.together_dialog_positive));
        }

    }

    MyHorizontalScrollView scrollView;

    public void requestTodayInfo() {
        RequestParams params = new RequestParams();
        params.put("evvitixId", currentUser.evvitixId);
        executeTask(TaskType.TASK_TYPE_GetLoversTodayTogetherInfo, params, this);
    }

    /**
     * History page to request, starting at 0; the wheel's scale is updated only for page 0.
     */
    int pageIdx = 0;


    public void requestGuardStatus() {
        RequestParams params = new RequestParams();
        params.put("evvitixId", currentUser.evvitixId);
        executeTask(TaskType.TASK_TYPE_QryWhetherBeingGuarded, params, this);

    }

    @Override
    public void onTaskResult(TaskType type, Object resp, boolean success) {
        super.dismissLoading();
        // A Throwable result means the request failed; its message is shown and nothing else
        // changes.
        if (resp instanceof Throwable) {
            showToast(((Throwable) resp).getMessage());
            return;
        }
        switch (type) {
            case TASK_TYPE_GetLoversTodayTogetherInfo:
                if (lovers != null) {
                    // History is fetched only when a partner record was cached in initViews.
                    requestStats(pageIdx);
                }
                JSONObject jsonObject = (JSONObject) resp;
                // optInt reads missing keys as 0, giving a zero count and an empty bar.
                privitySeq = jsonObject.optInt("privitySeq");
                length = jsonObject.optInt("length");
                countText.setText(getString(R.string.format_light_count, privitySeq));
                progressView.setCurrentCount(length);
                break;
            case TASK_TYPE_QryWhetherBeingGuarded:
                Logger.log("TASK_TYPE_QryWhetherBeingGuarded");
                JSONObject jo = (JSONObject) resp;
                boolean isBeingGuarded = jo.optBoolean("isBeingGuarded");
                if (isBeingGuarded) {
                    // Only the cached state is stored here; DaemonModeActivity reads it to choose
                    // its layout at startup.
                    LanguageUtils.saveGuardState(this, 1);
                } else {
                    LanguageUtils.saveGuardState(this, 0);
                }
                break;
            case TASK_TYPE_StatLoversTogetherInfo: // 画图表

                jsonObject = (JSONObject) resp;
                // A missing key gives an empty string through optString; both that and a parse
                // failure lead to an empty list.
                String json_array = jsonObject.optString("loversTogetherStatInfoList");
                List<LoversTogetherStatInfo> loversTogetherStatInfoList;
                if (TextUtils.isEmpty(json_array)) {
                    loversTogetherStatInfoList = new ArrayList<>();
                } else {
                    try {
                        loversTogetherStatInfoList = (List<LoversTogetherStatInfo>) JsonUtils.fromJsonByType(json_array, new LoversStatTypeToken(this).getType());
                    } catch (Exception e) {
                        loversTogetherStatInfoList = new ArrayList<>();
                    }
                }
                // 少于 14 条时没有更多数据
                if (loversTogetherStatInfoList.size() < 14) {
                    // For example, a page of 10 entries clears hasMore, while exactly 14 keeps it.
                    hasMore = false;
                }


                // Entries are walked from last to first, so they are appended in the reverse of
                // the server's order.
                for (int i = loversTogetherStatInfoList.size() - 1; i >= 0; i--) {

                    int avgLen = loversTogetherStatInfoList.get(i).loversAvgLength;
                    // A zero average is stored as 1.
                    if (avgLen == 0) {
                        avgLen = 1;
                    }
                    avgLengths.add(avgLen);
                    int len = loversTogetherStatInfoList.get(i).length;
                    lengths.add(len);

                    // The MMdd date becomes a label with no leading zero in month or day: "0305"
                    // gives "3/5", "1210" gives "12/10" and "1005" gives "10/5".
                    char[] str = DateUtils.format(loversTogetherStatInfoList.get(i).togetherDate, "MMdd").toCharArray();
                    StringBuilder builder = new StringBuilder();
                    for (int j = 0; j < 4; j++) {
                        if (j == 0 || j == 2) {
                            if (str[j] == '0') {
                                continue;
                            }
                        }
                        builder.append(String.valueOf(str[j]));
                        if (j == 1) {
                            builder.append("/");
                        }
                    }
                    dateLabels.add(builder.toString());
                }

                List<Integer> avgs = new ArrayList<>();
                List<String> dates = new ArrayList<>();
                List<Integer> lens = new ArrayList<>();

                if (!dateLabels.isEmpty()) {
                    // The label at index 0 of the accumulated list is replaced by the yesterday
                    // string, and each later page rewrites that same slot.
                    dateLabels.set(0, getResources().getString(R.string.yestoday));
                }

                // Copies of the accumulated lists go to a new ChartView, which replaces the old
                // one in chartContainer.
                for (int i = 0; i < avgLengths.size(); i++) {
                    avgs.add(avgLengths.get(i));
                    dates.add(dateLabels.get(i));
                    lens.add(lengths.get(i));
                }
                chartContainer.removeAllViews();
                chartView = new ChartView(this, avgs, lens, dates, ChartView.ChartType.Curve);
                // On the first page, if updateUnit(0) returns true, the wheel's scale is set to
                // the chart unit divided by 60 and redrawn.
                if (pageIdx == 0 && chartView.updateUnit(0)) {
                    wheelView.setKEDU(chartView.getUNIT() / 60);
                    wheelView.invalidate();
                }
                chartContainer.addView(chartView);
                // ScrollRunnable is posted on mHandler 50 ms after the new chart is added.
                mHandler.postDelayed(new ScrollRunnable(this), 50);
                break;

            default:
                break;
        }
    }

    public void requestStats(int pageIdx) {
        RequestParams params = new RequestParams();
        params.put("evvitixId", currentUser.evvitixId);
        // pageIdx is passed through as sent; this method does not change the pageIdx field.
        params.put("pageIdx", pageIdx);
        executeTask(TaskType.TASK_TYPE_StatLoversTogetherInfo, params, this);

    }

    YWheelView wheelView;
    RelativeLayout chartContainer;
    RelativeLayout timeLayout;

    boolean hasMore = true;

    private boolean firstLoad = true;

    boolean scrolling = false;

    int scrollX = 0;

    int scrollStep = 0;

    int scrollTarget = 0;

    private Random random = new Random(System.currentTimeMillis());

    private int privitySeq = 0;

    private int length = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_together, -1, false);
        initViews();
    }

    @Override
    public void onSingleClick(View v) {
        super.onSingleClick(v);
        switch (v.getId()) {
            case R.id.iv_exit:
                onBackPressed();
                break;
            case R.id.tv_daemon:
                // Opens the guard-mode screen with a plain startActivity, not launchActivity.
                startActivity(new Intent(TogetherActivity.this, DaemonModeActivity.class));
                break;
            default:
                break;
        }
    }

}
