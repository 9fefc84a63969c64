/*
 * Shows the day's step count for a bound band as a goal ring, a distance line, status texts and a
 * head icon that slides along a four-marker route by calories. On creation it places the route
 * markers, then refreshDeviceStatus either starts a StepSyncTask over a live connection or draws
 * the stored step count at once. updateStepViews is the hub: it stores the count, posts a record
 * to the server, recomputes distance and calories, picks status texts by percent of target and
 * hands the calories to updateMotionIcon. The share button builds a long page link from
 * MotionShareHelper data and asks the server for a short form; onTaskResult then shares through
 * that same helper, so shareHelper must be set before the result arrives. Returning from the
 * target screen redraws with the current count, and returning from the select screen re-runs the
 * device check.
 */
package com.evvitix.android.ui.home.motionstep;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.evvitix.android.R;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.RequestParams;
import com.evvitix.android.model.Constant;
import com.evvitix.android.model.MotionShareData;
import com.evvitix.android.model.StatCntStepBean;
import com.evvitix.android.model.StepDistanceCalorie;
import com.evvitix.android.model.StepModel;
import com.evvitix.android.model.UserProd;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.DateUtils;
import com.evvitix.android.utils.DensityUtils;
import com.evvitix.android.utils.ImageLoader;
import com.evvitix.android.utils.ImageUtils;
import com.evvitix.android.utils.LanguageUtils;
import com.evvitix.android.utils.task.ApiTask;
import com.evvitix.android.utils.task.TaskExecutor;
import com.evvitix.android.utils.task.TaskType;
import com.evvitix.android.widget.TasksCompletedView;
import com.evvitix.android.widget.custom.CircleImageView;
import com.evvitix.android.widget.custom.MotionStepHeadView;
import com.evvitix.android.widget.custom.MotionStepView;
import com.band.ble.connect.CaptureCallback;
import com.band.ble.connect.ConfigManager;
import com.band.ble.sync.StepSyncCallback;
import com.band.ble.sync.StepSyncTask;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * 运动计步界面
 */
public class MotionStepActivity extends BaseActivity {

    /**
     * Width in pixels read in onCreate before initViews; every marker and head position is a
     * fraction of it, so it must be set before initViews and updateMotionIcon run.
     */
    private int screenWidth = 0;

    /**
     * Last count drawn by updateStepViews; it is reused to redraw after a target change and is
     * passed into the share data.
     */
    private int stepCount = 0;

    private TimerTask task;
    private Timer timer;
    /**
     * Request code for the target screen; a RESULT_OK return redraws with the new target.
     */
    public final int REQUEST_SET_TARGET = 11;
    /**
     * Request code for the select screen; a RESULT_OK return re-runs refreshDeviceStatus.
     */
    public final int REQUEST_SELECT = 12;
    /**
     * True until the first updateStepViews call, which animates the number and ring; later calls
     * set the values directly.
     */
    private boolean IsFirToJump = true;
    private float PercentProgress = 0.0F;
    private int mNavType = 0;
    /**
     * Either 0 or 1, drawn once per activity, so each status branch keeps the same one of its two
     * wordings for the life of the screen.
     */
    private int textVariant;
    private MotionWindowHelper windowHelper;
    /**
     * Created on each share click and read again in onTaskResult when the short link comes back.
     */
    private MotionShareHelper shareHelper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.qmuiteam.qmui.a.i_2.c(this);
        com.qmuiteam.qmui.a.i_2.b(this);
        // The layout must be set before any findViewById call below.
        setContentLayout(R.layout.fragment_home_new_style, -1, false);
        this.screenWidth = getResources().getDisplayMetrics().widthPixels;
        LanguageUtils.applyLanguage(this);
        initViews();
        // Set before refreshDeviceStatus because its disconnected branch calls updateStepViews
        // synchronously, and that method reads textVariant.
        textVariant = Math.random() > 0.5 ? 1 : 0;
        refreshDeviceStatus();
        ((TextView) findViewById(R.id.tv_dt_date)).setText(DateUtils.formatTime(System.currentTimeMillis(), "MM/dd") + " " + getString(R.string.HF_003));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Session and page tracking here pair with the onPause and onPageEnd calls in onPause; a
        // custom event is also counted on every resume.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(MotionStepActivity.class.getName());
        MobclickAgent.onEvent(this, "stepcount_main");
    }

    /**
     * Handles three cases and always writes a label to tv_company: no bound MAC sends a broadcast
     * and labels with HM_076; a bound, connected device starts a sync with a loading dialog and
     * labels with the device name; a bound but disconnected device draws the stored step count and
     * labels with HM_070.
     */
    private void refreshDeviceStatus() {
        String deviceMac = LanguageUtils.getBoundDeviceMac(this);
        String result = null;
        if (!TextUtils.isEmpty(deviceMac)) {
            StepModel step = LanguageUtils.getStepModel(this, deviceMac);
            CaptureCallback callback = ConfigManager.getInstance().getConnection(deviceMac);
            if (callback != null && callback.isConnected()) {
                // 蓝牙已连接
                stepSyncTask = new StepSyncTask(callback, new Handler(), stepCallback);
                stepSyncTask.start();
                // In this class only onTaskResult calls dismissLoadingDialog.
                showLoadingDialog(R.string.MC_014);
                result = getString(R.string.MC_035, callback.getDevice().getName());
            } else {
                // 蓝牙未连接
                int stepNum = step.getStepNum();
                updateStepViews(stepNum);
                result = getString(R.string.HM_070);
            }

        } else {
            // 未绑定设备
            sendBroadcast(new Intent("StepGetClient"));
            result = getString(R.string.MC_035, getString(R.string.HM_076));
        }
        ((TextView) findViewById(R.id.tv_company)).setText(result);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(MotionStepActivity.class.getName());
    }

    /**
     * Kept so onDestroy can stop it; stays null when no connected device was found.
     */
    StepSyncTask stepSyncTask;

    /**
     * Built once at field initialization with this activity and passed to every StepSyncTask.
     */
    StepSyncCallback stepCallback = new MotionStepCallback(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a task that was actually created is stopped.
        if (stepSyncTask != null) {
            stepSyncTask.stop();
        }
    }

    @Override
    public void onSingleClick(View v) {
        super.onSingleClick(v);
        Intent intent;
        // Stays -1 for the return and share branches, which start no activity for a result.
        int requestCode = -1;
        switch (v.getId()) {
            case R.id.btn_ds_return:
                onBackPressed();
                break;
            case R.id.btn_ds_target:
                intent = new Intent(this, MotionSetTargetActivity.class);
                requestCode = REQUEST_SET_TARGET;
                startActivityForResult(intent, requestCode);
                break;
            case R.id.iv_dt_jump:
                intent = new Intent(this, MotionStepChartActivity.class);
                // Code 0 has no case in onActivityResult, so returning from the chart changes
                // nothing here.
                requestCode = 0;
                startActivityForResult(intent, requestCode);
                break;
            case R.id.iv_ds_menu:
                intent = new Intent(this, MotionStepSelectActivity.class);
                requestCode = REQUEST_SELECT;
                startActivityForResult(intent, requestCode);
                break;
            case R.id.btn_ds_share:
                // 调用分享的方法;
                String time = DateUtils.formatTime(System.currentTimeMillis(), "M/d");
                // The helper is kept in a field because onTaskResult later calls share on this
                // same instance.
                shareHelper = new MotionShareHelper(this, 5, 0, getString(R.string.HF_003), stepCount, time);
                //创建短链
                MotionShareData mGoShare = shareHelper.getShareData();
                // The query string is built by plain concatenation in the order icon, sex, dtype,
                // ddate, stepc, name, language, taken from the helper's share data.
                String mslLongUrl = "https://www.stepcount.example/app/countstep/index.html?icon=" + mGoShare.url + "&sex=" + mGoShare.sex + "&dtype=" + mGoShare.dtype
                        + "&ddate=" + mGoShare.ddata + "&stepc=" + mGoShare.stepc + "&name="
                        + mGoShare.name + "&language=" + mGoShare.language;

                // The request runs asynchronously; the actual share happens only when onTaskResult
                // receives the short link.
                createShortUrl(mslLongUrl);
                break;
        }
    }

    /**
     * Wires the clicks and places the two rows of route markers at 13%, 33%, 55% and 77% of the
     * screen width, each pulled left by half of 30 dp. On a 1080 px screen at density 2, 1080 *
     * 0.13 = 140.4, which is cast to 140, minus 30 gives a 110 px margin.
     */
    private void initViews() {

        findViewById(R.id.btn_ds_return).setOnClickListener(this);
        findViewById(R.id.btn_ds_target).setOnClickListener(this);
        findViewById(R.id.btn_ds_share).setOnClickListener(this);
        findViewById(R.id.iv_ds_menu).setOnClickListener(this);

        RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) findViewById(R.id.tv_md_one).getLayoutParams();
        mParams.leftMargin = (int) (screenWidth * 0.13f) - DensityUtils.dp2px(this, 30) / 2;
        findViewById(R.id.tv_md_one).setLayoutParams(mParams);

        RelativeLayout.LayoutParams mParams2 = (RelativeLayout.LayoutParams) findViewById(R.id.tv_md_two).getLayoutParams();
        mParams2.leftMargin = (int) (screenWidth * 0.33f) - DensityUtils.dp2px(this, 30) / 2;
        findViewById(R.id.tv_md_two).setLayoutParams(mParams2);

        RelativeLayout.LayoutParams mParams3 = (RelativeLayout.LayoutParams) findViewById(R.id.tv_md_three).getLayoutParams();
        mParams3.leftMargin = (int) (screenWidth * 0.55f) - DensityUtils.dp2px(this, 30) / 2;
        findViewById(R.id.tv_md_three).setLayoutParams(mParams3);

        RelativeLayout.LayoutParams mParams4 = (RelativeLayout.LayoutParams) findViewById(R.id.tv_md_four).getLayoutParams();
        mParams4.leftMargin = (int) (screenWidth * 0.77f) - DensityUtils.dp2px(this, 30) / 2;
        findViewById(R.id.tv_md_four).setLayoutParams(mParams4);

        // The tv_ms_* row starts hidden; updateMotionIcon swaps each one in for its tv_md_* twin
        // once the calories pass that marker.
        RelativeLayout.LayoutParams mParams5 = (RelativeLayout.LayoutParams) findViewById(R.id.tv_ms_one).getLayoutParams();
        mParams5.leftMargin = (int) (screenWidth * 0.13f) - DensityUtils.dp2px(this, 30) / 2;
        findViewById(R.id.tv_ms_one).setLayoutParams(mParams5);
        findViewById(R.id.tv_ms_one).setVisibility(View.GONE);

        RelativeLayout.LayoutParams mParams6 = (RelativeLayout.LayoutParams) findViewById(R.id.tv_ms_two).getLayoutParams();
        mParams6.leftMargin = (int) (screenWidth * 0.33f) - DensityUtils.dp2px(this, 30) / 2;
        findViewById(R.id.tv_ms_two).setLayoutParams(mParams6);
        findViewById(R.id.tv_ms_two).setVisibility(View.GONE);

        RelativeLayout.LayoutParams mParams7 = (RelativeLayout.LayoutParams) findViewById(R.id.tv_ms_three).getLayoutParams();
        mParams7.leftMargin = (int) (screenWidth * 0.55f) - DensityUtils.dp2px(this, 30) / 2;
        findViewById(R.id.tv_ms_three).setLayoutParams(mParams7);
        findViewById(R.id.tv_ms_three).setVisibility(View.GONE);

        RelativeLayout.LayoutParams mParams8 = (RelativeLayout.LayoutParams) findViewById(R.id.tv_ms_four).getLayoutParams();
        mParams8.leftMargin = (int) (screenWidth * 0.77f) - DensityUtils.dp2px(this, 30) / 2;
        findViewById(R.id.tv_ms_four).setLayoutParams(mParams8);
        findViewById(R.id.tv_ms_four).setVisibility(View.GONE);

        ((MotionStepHeadView) findViewById(R.id.dt_headview)).setHeadImageUrl(UserInfo2.headImage);

        // This view is the progress ring updated in updateStepViews, and it also opens the chart
        // screen.
        findViewById(R.id.iv_dt_jump).setOnClickListener(this);
        //获取头像与图片
        updateHeadIcon();

        //悬浮窗
        initFloatWindow();
    }

    /**
     * Shows the floating window when the preference "motion_step_window_flag" is "0", which is
     * also the default when it is unset. The comparison ignores case, and any other value
     * suppresses the window.
     */
    private void initFloatWindow() {
        windowHelper = new MotionWindowHelper(this);
        String isNeedShow = LanguageUtils.getPrefString(this, "motion_step_window_flag", "0");
        if ("0".equalsIgnoreCase(isNeedShow)) {
            windowHelper.show();
        }
    }


    /**
     * 提交运动计步数据给服务器
     */
    private void postStepRecord() {
        Log.i("HomeFragment", "postStepRecord");
        RequestParams mParams = new RequestParams();
        StatCntStepBean mStepBean = new StatCntStepBean();
        // Reads the count back through LanguageUtils rather than the field; updateStepViews calls
        // saveStepCount just before this runs.
        mStepBean.cntStep = LanguageUtils.getStepCount(this);
        mStepBean.targetStep = LanguageUtils.getTargetStep(this);
        mStepBean.recDate = System.currentTimeMillis();
        mParams.put("record", mStepBean);
        // The result comes back to onTaskResult, which has no case for this task type, so there it
        // only dismisses the loading dialog and toasts any error.
        postTask(TaskType.TASK_TYPE_UpdCntStep, mParams, this);
    }

    /**
     * 更新头像与icon图标
     */
    private void updateHeadIcon() {
        // With no bound MAC it shows the default robot image. Otherwise it scans every product
        // whose MAC matches, ignoring case, and shows either its stored icon in the circle view or
        // the image for its product type. If no product matches, the views are left as they were;
        // if several match, the last one wins.
        String deviceMac = LanguageUtils.getBoundDeviceMac(this);
        if (deviceMac == null || TextUtils.isEmpty(deviceMac)) {
            findViewById(R.id.civ_dt_icon).setVisibility(View.GONE);
            findViewById(R.id.iv_dt_icon).setVisibility(View.VISIBLE);
            ((ImageView) findViewById(R.id.iv_dt_icon)).setImageResource(R.mipmap.fragmenthomerober);
        } else {
            //获取头像与图片
            ArrayList<UserProd> list = LanguageUtils.getUserProds(this);
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).macAddress.equalsIgnoreCase(deviceMac)) {
                        if (list.get(i).icon != null && list.get(i).icon.storePath != null && !TextUtils.isEmpty(list.get(i).icon.storePath)) {
                            (findViewById(R.id.civ_dt_icon)).setVisibility(View.VISIBLE);
                            findViewById(R.id.iv_dt_icon).setVisibility(View.GONE);
                            ImageLoader.displayImage(list.get(i).icon.storePath, (CircleImageView) findViewById(R.id.civ_dt_icon));
                        } else {
                            (findViewById(R.id.civ_dt_icon)).setVisibility(View.GONE);
                            findViewById(R.id.iv_dt_icon).setVisibility(View.VISIBLE);
                            ((ImageView) findViewById(R.id.iv_dt_icon)).setImageResource(Constant.jewelImg[list.get(i).prodType]);
                        }
                    }
                }
            }
        }
    }

    /**
     * 请求短链
     */
    private void createShortUrl(String longUrl) {
        // Shows the loading dialog, sends the long link under the key "urlLong", and runs the
        // ApiTask with this activity as listener. The reply is handled in onTaskResult under
        // TASK_TYPE_ShortURLCreate.
        showLoadingDialog(R.string.MC_014);
        TaskType taskType = TaskType.TASK_TYPE_ShortURLCreate;
        RequestParams.RequestParamsBuilder builder = new RequestParams.RequestParamsBuilder();
        builder.add("urlLong", longUrl);
        final ApiTask task = new ApiTask(taskType, builder.build(), this);
        TaskExecutor.execute(task);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, including a back press, is ignored for every request
        // code.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_SET_TARGET:
                if (resultCode == RESULT_OK) {
                    //设置成功 更新UI
                    updateStepViews(stepCount);
                }
                break;
            case REQUEST_SELECT:
                // The chosen device may have changed, so the whole connect-or-stored-count check
                // runs again.
                refreshDeviceStatus();
                break;
        }
    }

    @Override
    public void onEventMainThread(EventMessage msg) {
        super.onEventMainThread(msg);
        switch (msg.type) {
            case EVENT_TYPE_STEP_SERVER:
                //同步服务器步数
                int stepCount1 = Integer.parseInt(msg.data.toString());
                LanguageUtils.putPrefInt(this, "StepPhoneData", stepCount1);
                updateStepViews(stepCount1);
                break;
        }
    }

    @Override
    public void onTaskResult(TaskType taskType, Object result, boolean success) {
        // Runs first for every task result, including step posts and errors, so any result closes
        // whatever loading dialog is open.
        dismissLoadingDialog();
        if (result instanceof Throwable) {
            // A Throwable result is shown as a toast with its message, and nothing else runs.
            showToast(((Throwable) result).getMessage());
            return;
        }
        switch (taskType) {
            case TASK_TYPE_ShortURLCreate:
                JSONObject mJson = (JSONObject) result;
                // Sharing requires a present, non-empty "shortUrl"; otherwise the TK_030 toast is
                // shown.
                if (mJson.has("shortUrl") && !TextUtils.isEmpty(mJson.optString("shortUrl"))) {
                    String mslLongUrl = mJson.optString("shortUrl");
                    String title = getString(R.string.HF_012);
                    UMWeb web = new UMWeb(mslLongUrl);
                    UMImage image = new UMImage(MotionStepActivity.this, ImageUtils.loadThumb(AppUtils.getShareIcon()));
                    web.setThumb(image);  //缩略图
                    // The share text is the title followed directly by the short link, and the web
                    // card carries the thumbnail built from the share icon.
                    shareHelper.share(title, title + mslLongUrl, mslLongUrl, web, MotionStepActivity.this);
                } else {
                    showToastRes(R.string.TK_030);
                }
                break;
        }
    }

    /**
     * 更新手环上数据
     */
    final void updateStepViews(int stepNum) {
        this.stepCount = stepNum;
        LanguageUtils.saveStepCount(stepCount);
        //提交服务器
        postStepRecord();
        StepDistanceCalorie mCalorie = new StepDistanceCalorie();
        mCalorie.step = stepNum;
        // Fills KM and calorie on the bean from its step count and the user's sex; both later
        // displays read from that bean.
        DensityUtils.calcDistanceCalorie(mCalorie, UserInfo2.sex);
        ((TextView) findViewById(R.id.textView_km)).setText(String.format("%.2f", mCalorie.KM) + getString(R.string.ms_013));

        int targetStep = LanguageUtils.getTargetStep(this);
        // The percent of target as a float. For example, 3000 steps against an 8000 target gives
        // 37.5, which selects the below-half branch and shows 5000 steps remaining.
        float percent = stepNum / (float) targetStep * 100;
        // Zero steps shows "GO" with a motivating line and hides the count texts.
        if (percent <= 0.0f && stepNum == 0) { //未完成
            findViewById(R.id.tv_ms_status).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_ms_status)).setText("GO");
            findViewById(R.id.tv_ms_status_1).setVisibility(View.GONE);
            findViewById(R.id.tv_ms_status_2).setVisibility(View.GONE);
            findViewById(R.id.tv_ms_status_3).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_ms_status_3)).setText(R.string.MC_041);

            // This overwrites the text set just above with the wording chosen by textVariant.
            if (textVariant == 0) {
                ((TextView) findViewById(R.id.tv_ms_status_3)).setText(R.string.MC_041);
            } else {
                ((TextView) findViewById(R.id.tv_ms_status_3)).setText(R.string.MC_042);
            }

        } else if (percent == 0.0f && stepNum > 0 || percent > 0.0f && percent < 50.0f) {
            findViewById(R.id.tv_ms_status).setVisibility(View.GONE);
            findViewById(R.id.tv_ms_status_1).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_ms_status_2).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_ms_status_2)).setText(getString(R.string.MC_047, targetStep - stepNum));

            findViewById(R.id.tv_ms_status_3).setVisibility(View.VISIBLE);
            if (textVariant == 0) {
                ((TextView) findViewById(R.id.tv_ms_status_3)).setText(getString(R.string.MC_039, stepNum));
            } else {
                ((TextView) findViewById(R.id.tv_ms_status_3)).setText(getString(R.string.MC_040, targetStep - stepNum));
            }

        } else if (percent >= 50.0f && percent < 100.0f) {
            findViewById(R.id.tv_ms_status).setVisibility(View.GONE);
            findViewById(R.id.tv_ms_status_1).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_ms_status_2).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_ms_status_2)).setText(getString(R.string.MC_036, targetStep - stepNum));

            findViewById(R.id.tv_ms_status_3).setVisibility(View.VISIBLE);
            if (textVariant == 0) {
                ((TextView) findViewById(R.id.tv_ms_status_3)).setText(getString(R.string.MC_034));
            } else {
                ((TextView) findViewById(R.id.tv_ms_status_3)).setText(getString(R.string.MC_037));
            }

        } else {
            // Reached at 100% or more; status_2 shows the surplus, for example 9000 - 8000 = 1000.
            findViewById(R.id.tv_ms_status).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_ms_status)).setText(R.string.MC_038);

            findViewById(R.id.tv_ms_status_1).setVisibility(View.GONE);
            findViewById(R.id.tv_ms_status_2).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_ms_status_2)).setText(getString(R.string.MC_045, stepNum - targetStep));

            findViewById(R.id.tv_ms_status_3).setVisibility(View.VISIBLE);
            if (textVariant == 0) {
                ((TextView) findViewById(R.id.tv_ms_status_3)).setText(getString(R.string.MC_043));
            } else {
                ((TextView) findViewById(R.id.tv_ms_status_3)).setText(getString(R.string.MC_044));
            }
        }

        //实现刷新效果
        if (IsFirToJump) {
            IsFirToJump = false;
            PercentProgress = percent;
            ((RaiseNumberAnimTextView) findViewById(R.id.ms_fraction)).setDuration(1500);
            ((RaiseNumberAnimTextView) findViewById(R.id.ms_fraction)).setAnimInterpolator(new DecelerateInterpolator());//包含float值就用AccelerateDecelerateInterpolator  DecelerateInterpolator  AccelerateInterpolator
            ((RaiseNumberAnimTextView) findViewById(R.id.ms_fraction)).setNumberWithAnim(stepNum);
            ((TasksCompletedView) findViewById(R.id.iv_dt_jump)).setProgressWithAnim(percent);
        } else {
            ((RaiseNumberAnimTextView) findViewById(R.id.ms_fraction)).setText(mCalorie.step + "");
            ((TasksCompletedView) findViewById(R.id.iv_dt_jump)).setProgress(percent);
        }

        //更新手环icon
        updateMotionIcon(mCalorie.calorie);
        //更新headerView
        updateHeadIcon();
    }

    /**
     * Maps the calories to a route position. The segments are 0, 1–29, 30–99, 100–149, 150–419,
     * and 420 or more, capped at 1500 for position. Each segment sets the head's left margin,
     * draws the line to 32.5 dp past it, places a label, and swaps passed markers from the tv_md_*
     * row to the tv_ms_* row. A negative value matches no branch and leaves the views unchanged.
     */
    public void updateMotionIcon(int clarity) {
        if (clarity == 0) {
            RelativeLayout.LayoutParams layoutParams = null;
            // At zero calories the head sits 8 dp left of the screen edge.
            int left = 0 - DensityUtils.dp2px(this, 8);
            layoutParams = (RelativeLayout.LayoutParams) findViewById(R.id.dt_headview).getLayoutParams();
            layoutParams.leftMargin = left;
            findViewById(R.id.dt_headview).setLayoutParams(layoutParams);

            ((MotionStepView) findViewById(R.id.ms_view)).setTargetDistance(left + DensityUtils.dp2px(this, 32.5f));

            findViewById(R.id.tv_md_achieve).setVisibility(View.VISIBLE);
            layoutParams = (RelativeLayout.LayoutParams) findViewById(R.id.tv_md_achieve).getLayoutParams();
            layoutParams.leftMargin = left + DensityUtils.dp2px(this, 48);
            findViewById(R.id.tv_md_achieve).setBackground(getResources().getDrawable(R.drawable.background_cal));
            findViewById(R.id.tv_md_achieve).setLayoutParams(layoutParams);
            findViewById(R.id.tv_md_arrive).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.ms_calorie)).setText(getString(R.string.MC_022, clarity));
            findViewById(R.id.dtv_line).setVisibility(View.VISIBLE);
            findViewById(R.id.match_res_all).setVisibility(View.GONE);
            findViewById(R.id.tv_md_one).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_md_two).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_md_three).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_md_four).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_ms_one).setVisibility(View.GONE);
            findViewById(R.id.tv_ms_two).setVisibility(View.GONE);
            findViewById(R.id.tv_ms_three).setVisibility(View.GONE);
            findViewById(R.id.tv_ms_four).setVisibility(View.GONE);
        } else if (clarity > 0 && clarity < 30) { //0-30
            RelativeLayout.LayoutParams layoutParams = null;
            int left = 0 - DensityUtils.dp2px(this, 8);
            // The head slides from -8 dp toward the first marker in proportion to calories over
            // 30. On a 1080 px screen at density 2 with 15 calories, (140 - 49) * 15 / 30 = 45,
            // which gives a margin of -16 + 45 = 29.
            int intervalMotion = ((int) (screenWidth * 0.13f) - DensityUtils.dp2px(this, 24.5f)) * clarity / 30;
            layoutParams = (RelativeLayout.LayoutParams) findViewById(R.id.dt_headview).getLayoutParams();
            layoutParams.leftMargin = left + intervalMotion;
            findViewById(R.id.dt_headview).setLayoutParams(layoutParams);

            ((MotionStepView) findViewById(R.id.ms_view)).setTargetDistance(left + intervalMotion + DensityUtils.dp2px(this, 32.5f));

            findViewById(R.id.tv_md_achieve).setVisibility(View.VISIBLE);
            layoutParams = (RelativeLayout.LayoutParams) findViewById(R.id.tv_md_achieve).getLayoutParams();
            layoutParams.leftMargin = left + intervalMotion + DensityUtils.dp2px(this, 48);
            findViewById(R.id.tv_md_achieve).setLayoutParams(layoutParams);
            findViewById(R.id.tv_md_arrive).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.ms_calorie)).setText(getString(R.string.MC_022, clarity));
            // Under 15 calories shows the plain line. From 15 to 29 it shows the first destination
            // card with trip count 1.
            if (clarity < 15) {
                findViewById(R.id.tv_md_achieve).setBackground(getResources().getDrawable(R.drawable.background_cal));
                findViewById(R.id.dtv_line).setVisibility(View.VISIBLE);
                findViewById(R.id.match_res_all).setVisibility(View.GONE);
            } else {
                findViewById(R.id.tv_md_achieve).setBackground(getResources().getDrawable(R.drawable.background_cal_two));
                findViewById(R.id.dtv_line).setVisibility(View.GONE);
                findViewById(R.id.match_res_all).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.trip_number)).setText(getString(R.string.MC_023, 1));
                ((ImageView) findViewById(R.id.dtv_match)).setImageResource(R.mipmap.fragmenttravelone);
                ((TextView) findViewById(R.id.destination_name)).setText(R.string.MC_048);
            }
            findViewById(R.id.tv_md_one).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_md_two).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_md_three).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_md_four).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_ms_one).setVisibility(View.GONE);
            findViewById(R.id.tv_ms_two).setVisibility(View.GONE);
            findViewById(R.id.tv_ms_three).setVisibility(View.GONE);
            findViewById(R.id.tv_ms_four).setVisibility(View.GONE);
        } else if (clarity >= 30 && clarity < 100) {//30-100
            RelativeLayout.LayoutParams layoutParams = null;
            // Moves from the 13% marker across 20% of the width, so it ends at the 33% marker. At
            // 1080 px, density 2 and 65 calories: 140 - 65 + 35 * 216 / 70 = 75 + 108 = 183.
            int left = (int) (screenWidth * 0.13f) - DensityUtils.dp2px(this, 65) / 2 + (clarity - 30) * (int) (screenWidth * 0.2f) / (100 - 30);
            layoutParams = (RelativeLayout.LayoutParams) findViewById(R.id.dt_headview).getLayoutParams();
            layoutParams.leftMargin = left;
            findViewById(R.id.dt_headview).setLayoutParams(layoutParams);

            ((MotionStepView) findViewById(R.id.ms_view)).setTargetDistance(left + DensityUtils.dp2px(this, 32.5f));

            findViewById(R.id.tv_md_achieve).setVisibility(View.VISIBLE);
            layoutParams = (RelativeLayout.LayoutParams) findViewById(R.id.tv_md_achieve).getLayoutParams();
            layoutParams.leftMargin = left + DensityUtils.dp2px(this, 48);
            findViewById(R.id.tv_md_achieve).setBackground(getResources().getDrawable(R.drawable.background_cal_two));
            findViewById(R.id.tv_md_achieve).setLayoutParams(layoutParams);
            findViewById(R.id.tv_md_arrive).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.ms_calorie)).setText(getString(R.string.MC_022, clarity));
            // Gives 1, 2 or 3 across 30–99.
            int num = clarity / 30;
            findViewById(R.id.dtv_line).setVisibility(View.GONE);
            findViewById(R.id.match_res_all).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.trip_number)).setText(getString(R.string.MC_023, num));
            ((ImageView) findViewById(R.id.dtv_match)).setImageResource(R.mipmap.fragmenttravelone);
            ((TextView) findViewById(R.id.destination_name)).setText(R.string.MC_048);

            findViewById(R.id.tv_md_one).setVisibility(View.GONE);
            findViewById(R.id.tv_md_two).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_md_three).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_md_four).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_ms_one).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_ms_two).setVisibility(View.GONE);
            findViewById(R.id.tv_ms_three).setVisibility(View.GONE);
            findViewById(R.id.tv_ms_four).setVisibility(View.GONE);
        } else if (clarity >= 100 && clarity < 150) {//100-150
            RelativeLayout.LayoutParams layoutParams = null;
            // Starts at the 33% marker and spans 22% of the width, ending at the 55% marker.
            int left = (int) (screenWidth * 0.33f) - DensityUtils.dp2px(this, 65) / 2 + (clarity - 100) * (int) (screenWidth * 0.22f) / (150 - 100);
            layoutParams = (RelativeLayout.LayoutParams) findViewById(R.id.dt_headview).getLayoutParams();
            layoutParams.leftMargin = left;
            findViewById(R.id.dt_headview).setLayoutParams(layoutParams);

            ((MotionStepView) findViewById(R.id.ms_view)).setTargetDistance(left + DensityUtils.dp2px(this, 32.5f));

            findViewById(R.id.tv_md_achieve).setVisibility(View.VISIBLE);
            layoutParams = (RelativeLayout.LayoutParams) findViewById(R.id.tv_md_achieve).getLayoutParams();
            layoutParams.leftMargin = left + DensityUtils.dp2px(this, 40);
            findViewById(R.id.tv_md_achieve).setBackground(getResources().getDrawable(R.drawable.background_cal_two));
            findViewById(R.id.tv_md_achieve).setLayoutParams(layoutParams);
            findViewById(R.id.tv_md_arrive).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.ms_calorie)).setText(getString(R.string.MC_022, clarity));
            findViewById(R.id.dtv_line).setVisibility(View.GONE);
            findViewById(R.id.match_res_all).setVisibility(View.VISIBLE);
            // Always 1 within 100–149.
            int num = clarity / 100;
            ((TextView) findViewById(R.id.trip_number)).setText(getString(R.string.MC_023, num));
            ((ImageView) findViewById(R.id.dtv_match)).setImageResource(R.mipmap.fragmenttravel);
            ((TextView) findViewById(R.id.destination_name)).setText(R.string.MC_046);

            findViewById(R.id.tv_md_one).setVisibility(View.GONE);
            findViewById(R.id.tv_md_two).setVisibility(View.GONE);
            findViewById(R.id.tv_md_three).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_md_four).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_ms_one).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_ms_two).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_ms_three).setVisibility(View.GONE);
            findViewById(R.id.tv_ms_four).setVisibility(View.GONE);
        } else if (clarity >= 150 && clarity < 420) {//150-420
            RelativeLayout.LayoutParams layoutParams = null;
            // Runs from the 55% marker across 22% of the width to the 77% marker. Past 150
            // calories the arrive card replaces the achieve label.
            int left = (int) (screenWidth * 0.55f) - DensityUtils.dp2px(this, 65) / 2 + (clarity - 150) * (int) (screenWidth * 0.22f) / (420 - 150);
            layoutParams = (RelativeLayout.LayoutParams) findViewById(R.id.dt_headview).getLayoutParams();
            layoutParams.leftMargin = left;
            findViewById(R.id.dt_headview).setLayoutParams(layoutParams);

            ((MotionStepView) findViewById(R.id.ms_view)).setTargetDistance(left + DensityUtils.dp2px(this, 32.5f));

            // Gives 1 or 2 within 150–419.
            int num = clarity / 150;
            findViewById(R.id.tv_md_achieve).setVisibility(View.GONE);
            findViewById(R.id.tv_md_arrive).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_md_more)).setText(getString(R.string.MC_022, clarity));
            ((TextView) findViewById(R.id.tv_arrive_trip)).setText(getString(R.string.MC_023, num));
            ((ImageView) findViewById(R.id.iv_arrive)).setImageResource(R.mipmap.fragmenttraveltwo);
            ((TextView) findViewById(R.id.tv_arrive_city)).setText(R.string.MC_049);
            layoutParams = (RelativeLayout.LayoutParams) findViewById(R.id.tv_md_arrive).getLayoutParams();
            // The arrive card sits 164 dp to the left of the head's margin.
            layoutParams.leftMargin = left - DensityUtils.dp2px(this, 172) + DensityUtils.dp2px(this, 8);
            findViewById(R.id.tv_md_arrive).setLayoutParams(layoutParams);

            findViewById(R.id.tv_md_one).setVisibility(View.GONE);
            findViewById(R.id.tv_md_two).setVisibility(View.GONE);
            findViewById(R.id.tv_md_three).setVisibility(View.GONE);
            findViewById(R.id.tv_md_four).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_ms_one).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_ms_two).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_ms_three).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_ms_four).setVisibility(View.GONE);
        } else if (clarity >= 420) {
            // 头像位置最多按1500计算
            int cappedClarity = clarity > 1500 ? 1500 : clarity;
            RelativeLayout.LayoutParams layoutParams = null;
            // At 1080 px, density 2 and 960 calories: 831 - 65 + 540 * (248 - 51) / 1080 = 766 +
            // 98 = 864.
            int left = (int) (screenWidth * 0.77f) - DensityUtils.dp2px(this, 65) / 2 + (cappedClarity - 420) * ((int) (screenWidth * 0.23f) - DensityUtils.dp2px(this, 25.5f)) / (1080);
            layoutParams = (RelativeLayout.LayoutParams) findViewById(R.id.dt_headview).getLayoutParams();
            layoutParams.leftMargin = left;
            findViewById(R.id.dt_headview).setLayoutParams(layoutParams);

            // At 1500 or more the line is drawn across the full width instead of to the head.
            if (clarity >= 1500) {
                ((MotionStepView) findViewById(R.id.ms_view)).setTargetDistance(screenWidth);
            } else {
                ((MotionStepView) findViewById(R.id.ms_view)).setTargetDistance(left + DensityUtils.dp2px(this, 32.5f));
            }

            // Uses the uncapped value, so the trip count keeps rising past 1500: it is 1 for
            // 420–839, then 2, and so on.
            int num = clarity / 420;
            findViewById(R.id.tv_md_achieve).setVisibility(View.GONE);
            findViewById(R.id.tv_md_arrive).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_md_more)).setText(getString(R.string.MC_022, clarity));
            ((TextView) findViewById(R.id.tv_arrive_trip)).setText(getString(R.string.MC_023, num));
            ((ImageView) findViewById(R.id.iv_arrive)).setImageResource(R.mipmap.fragmenttravelthree);
            ((TextView) findViewById(R.id.tv_arrive_city)).setText(R.string.MC_050);
            layoutParams = (RelativeLayout.LayoutParams) findViewById(R.id.tv_md_arrive).getLayoutParams();
            // For languages starting with "zh_" the card keeps its layout width. For any other
            // language it is widened to 192 dp and shifted by that width.
            if (LanguageUtils.getLanguage(this).startsWith("zh_")) {
                layoutParams.leftMargin = left - DensityUtils.dp2px(this, 172) + DensityUtils.dp2px(this, 8);
            } else {
                layoutParams.width = DensityUtils.dp2px(this, 192);
                layoutParams.leftMargin = left - DensityUtils.dp2px(this, 192) + DensityUtils.dp2px(this, 8);
            }
            findViewById(R.id.tv_md_arrive).setLayoutParams(layoutParams);

            findViewById(R.id.tv_md_one).setVisibility(View.GONE);
            findViewById(R.id.tv_md_two).setVisibility(View.GONE);
            findViewById(R.id.tv_md_three).setVisibility(View.GONE);
            findViewById(R.id.tv_md_four).setVisibility(View.GONE);
            findViewById(R.id.tv_ms_one).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_ms_two).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_ms_three).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_ms_four).setVisibility(View.VISIBLE);
        }
    }

}
