/*
 * Shows a line chart of the couple's daily sweet-word scores, with a wheel whose scale follows the
 * chart. initViews reads the SweetWord extra, loads both users' avatars and names, and requests
 * stats page 0 when a stored lovers record exists. onTaskResult turns each response into score
 * values and date labels, replaces the first entry with today's total, rebuilds the ChartView from
 * everything accumulated, and schedules a delayed runnable. The scroll and touch listeners and
 * that runnable all receive this activity, next to the package-visible paging and drag fields.
 */
package com.evvitix.android.ui.home.sweetword;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.RequestParams;
import com.evvitix.android.model.StatSweetWord;
import com.evvitix.android.model.SweetWord;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.model.UserLovers;
import com.evvitix.android.utils.DateUtils;
import com.evvitix.android.utils.ImageLoader;
import com.evvitix.android.utils.JsonUtils;
import com.evvitix.android.utils.LanguageUtils;
import com.evvitix.android.utils.task.TaskType;
import com.evvitix.android.widget.custom.ChartView;
import com.evvitix.android.widget.custom.CircleImageView;
import com.evvitix.android.widget.custom.MyHorizontalScrollView;
import com.evvitix.android.widget.custom.YWheelView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 *  甜言蜜语-一星情话页面
 */
public class LoverTalkIndexActivity extends BaseActivity{

    ChartView chartView;
    YWheelView wheelView;
    RelativeLayout chartContainer;
    RelativeLayout loadingLayout;
    MyHorizontalScrollView scrollView;

    private SweetWord sweetWord;
    private UserLovers userLovers;
    private UserInfo userInfo;
    private List<StatSweetWord> statList;
    /**
     * Created with no arguments, so it posts to the looper of the thread that builds the activity;
     * it runs ChartDelayRunnable 50 ms after each chart is added.
     */
    Handler mHandler = new Handler();
    /**
     * These lists are never cleared here, so each response appends to them and the chart shows
     * every entry loaded so far.
     */
    private List<Integer> scoreList = new ArrayList<>();
    private List<String> dateList = new ArrayList<>();

    int pageIndex = 0;
    /**
     * Set to false once a response holds fewer than 14 entries.
     */
    boolean hasMoreData = true;
    private boolean firstLoad = true;
    boolean loading = false;

    int lastOffset = 0;

    int dragStartX = 0;
    int dragTargetX = 0;

    private void initViews(){
        // The SweetWord extra supplies totalScore, which replaces the first chart point.
        sweetWord = (SweetWord) getIntent().getExtras().getSerializable("SweetWord");

        userLovers = LanguageUtils.getUserLovers(this);

        if(userLovers!= null && userLovers.loversUserInfo != null)
            userInfo = userLovers.loversUserInfo;
        findViewById(R.id.btn_sweet_back).setOnClickListener(this);

        ImageLoader.loadImage(UserInfo2.headImage, (CircleImageView) findViewById(R.id.cv_title_left));
        if(userInfo != null && userInfo.headImage != null)
            ImageLoader.loadImage(userInfo.headImage, (CircleImageView) findViewById(R.id.cv_title_right));

        if(TextUtils.isEmpty(UserInfo2.nick)){
            if(UserInfo2.phoneId.contains("+"))
                ((TextView) findViewById(R.id.tv_title_left)).setText(UserInfo2.phoneId);
            else
                ((TextView) findViewById(R.id.tv_title_left)).setText(UserInfo2.phoneId.substring(0, 3) + "****" + UserInfo2.phoneId.substring(7, 11));
        }
        else
            ((TextView) findViewById(R.id.tv_title_left)).setText(UserInfo2.nick);

        findViewById(R.id.tv_title_right).setVisibility(View.VISIBLE);
        if(userInfo != null)
            ((TextView) findViewById(R.id.tv_title_right)).setText(userInfo.nick);

        // Stats are requested only when a stored lovers record exists, because loadSweetStat reads
        // its loversId.
        if(userLovers != null)
            loadSweetStat(pageIndex);

        wheelView = (YWheelView) findViewById(R.id.heart);
        chartContainer = (RelativeLayout) findViewById(R.id.fl_charts_container);
        loadingLayout = (RelativeLayout) findViewById(R.id.loading_layout);
        scrollView = (MyHorizontalScrollView) findViewById(R.id.scroll_view);
        scrollView.setScrollViewListener(new ScrollViewListener(this));
        scrollView.setOnTouchListener(new ScrollTouchListener(this));
    }

    @Override
    public void onTaskResult(TaskType taskType, Object result, boolean success) {
        // On error, the loading layout is hidden and the loading flag is reset, so a later request
        // can run.
        dismissLoading();
        if (result instanceof Throwable) {
            showToast(((Throwable)result).getMessage());
            loadingLayout.setVisibility(View.GONE);
            loading = false;
            return;
        }

        switch (taskType) {
            case TASK_TYPE_QrySweetStatInfo:
                JSONObject jb = (JSONObject) result;
                String content = jb.optString("sweetWordList");

                List<StatSweetWord> stats;
                // Empty content or a parse failure both produce an empty list, which also sets
                // hasMoreData to false.
                if(TextUtils.isEmpty(content))
                    stats = new ArrayList<>();
                else{
                    try {
                        stats = (List<StatSweetWord>) JsonUtils.fromJson(content, new SweetWordListType(this).getType());
                    } catch (Exception e) {
                        stats = new ArrayList<>();
                    }
                }
               statList = new ArrayList<>();
               statList = stats;

                if(stats.size() < 14) hasMoreData = false;
                    // The response is walked from last to first, and a score of 0 is plotted as 1.
                    for (int i = stats.size() -1; i >= 0; i--) {
                        scoreList.add(stats.get(i).score == 0 ? 1:stats.get(i).score);
                        // Leading zeros of the month and day are skipped; for example, "0305"
                        // becomes "3/5" and "1012" becomes "10/12".
                        char[] dates = DateUtils.formatDate(stats.get(i).statDate, "MMdd").toCharArray();
                        StringBuilder sb = new StringBuilder();
                        for (int j = 0; j < 4; j++) {
                            if((j == 0 || j == 2) && dates[j] == '0'){
                                continue;
                            }
                            sb.append(String.valueOf(dates[j]));
                            if(j == 1)
                                sb.append("/");
                        }
                        dateList.add(sb.toString());
                    }
                // Index 0 is overwritten with today's total score and label when there are entries.
                if(!scoreList.isEmpty()){
                    // totalScore and the localized "today" label overwrite the first accumulated
                    // entry.
                    scoreList.set(0, sweetWord.totalScore);
                    dateList.set(0, getResources().getString(R.string.sweetword_today));
                }
                // Copies are passed, so the chart gets its own lists separate from the
                // accumulating ones.
                List<Integer> scoreList2 = new ArrayList<>();
                List<String> dateList2 = new ArrayList<>();

                for (int i = 0; i < scoreList.size(); i++) {
                    scoreList2.add(scoreList.get(i));
                    dateList2.add(dateList.get(i));
                }
                // The previous chart is removed and a new one is built from all entries.
                chartContainer.removeAllViews();
                chartView = new ChartView(this, scoreList2, null, dateList2,
                        ChartView.ChartType.Line);
                // The wheel scale is set from the chart's unit only on page 0, and only when the
                // chart has a value at index 0.
                if(pageIndex == 0 && chartView.hasValueAt(0)){
                    wheelView.setKEDU(chartView.getUNIT());
                    wheelView.invalidate();
                }
                chartContainer.addView(chartView);
                mHandler.postDelayed(new ChartDelayRunnable(this), 50);
                break;
            default:
                break;
        }
    }

    /**
     * Sends the lovers id and the requested page index; the response is handled by the
     * TASK_TYPE_QrySweetStatInfo case of onTaskResult.
     */
    public void loadSweetStat(int pIdx){
        RequestParams requestParams = new RequestParams();
        requestParams.put("loversId", userLovers.loversId);
        requestParams.put("pageIdx", pIdx);
        this.sendRequest(TaskType.TASK_TYPE_QrySweetStatInfo, requestParams, this);
    }

    @Override
    public void onBackPressed() {
        // Back closes the page through the base activity's finishPage.
        super.finishPage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_sword_style, -1);
        initViews();

    }

    @Override
    public void onSingleClick(View view) {
        super.onSingleClick(view);

        switch (view.getId()) {
            case R.id.btn_sweet_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }
}
