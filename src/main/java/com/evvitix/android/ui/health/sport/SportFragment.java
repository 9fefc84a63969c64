/*
 * Shows today's step count, with distance, active minutes and calories on three progress rings.
 * refreshStepSource picks the step source: a bound, connected Bluetooth device through
 * StepCounterManager, a cached device count, or the phone through a broadcast. Every count that
 * reaches updateStepViews is drawn and then offered to postStepRecord for upload. Yesterday's
 * total is uploaded separately, gated by AppDataCache.isStepPosted. The fragment also loads bounty
 * and challenge data, a chart page in a WebView, and a share dialog whose outcome comes back
 * through the UMShareListener methods.
 */
package com.evvitix.android.ui.health.sport;

import com.evvitix.android.R;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.LogUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import app.bluetooth.manager.BleDeviceClient;
import app.bluetooth.manager.WenBluetoothManager;
import app.bluetooth.device.DeviceInfo;
import app.step.StepCounterManager;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.base.BaseFragment;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.EventType;
import com.evvitix.android.databinding.HomePageBinding;
import com.evvitix.android.model.StatCntStepBean;
import com.evvitix.android.model.StepDistanceCalorie;
import com.evvitix.android.model.StepModel;
import com.evvitix.android.model.UserProd;
import com.evvitix.android.ui.health.ai.amuse.barturn.ShareDialog;
import com.evvitix.android.ui.health.sport.motionstep.StepResultDialog;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.DateUtils;
import com.evvitix.android.widget.CircleProgressView;
import com.evvitix.android.widget.custom.view.ItemMainMyGame;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class SportFragment extends BaseFragment implements UMShareListener {
    /**
     * Single holder of the static factory and of the device request code, reachable from callers
     * as SportFragment.Companion.
     */
    public static final SportFragment.Companion Companion = new SportFragment.Companion();
    /**
     * Request code that onActivityResult matches to re-run refreshStepSource once a device result
     * comes back OK.
     */
    private static int deviceRequestCode = 1002;

    private HomePageBinding binding;

    private Context mContext;

    /**
     * Last count passed to updateStepViews; showShareDialog puts it into the shared result.
     */
    private int stepCount;
    /**
     * Set to true right after onCreateView's initViews. setUserVisibleHint refreshes only when
     * this is set, and updateStepViews animates the number only while it is false.
     */
    private boolean viewCreated;
    /**
     * Once set to true through its accessor, fetchBounty sends no more requests.
     */
    private boolean bountyLoaded;

    /**
     * Together with lastRecordDate, records what was last uploaded, so postStepRecord can skip a
     * same-day upload of an unchanged count.
     */
    private int lastStepCount;
    private String lastRecordDate;

    private ItemMainMyGame gameItem;

    private StepCounterManager stepCounter;
    private StepResultDialog mShareDialog;

    private HashMap viewCache;

    /**
     * Handler bound to the thread that constructs the fragment. It is handed to StepCounterManager
     * together with syncCallback.
     */
    private final Handler handler = new Handler();
    private final StepsCallback syncCallback = new StepsCallback(this);

    /**
     * Chooses the step source and updates the source label. A saved address that is not in the
     * user's product list is erased, which falls back to the phone branch. A connected device
     * triggers a total-steps query and, if yesterday is not yet posted, a frames query. A bound
     * but disconnected device shows its cached StepModel count. With no device, the phone is asked
     * for steps by the "StepGetClient" broadcast.
     */
    private final void refreshStepSource() {
        String deviceAddress = AppDataCache.getStepAddress(this.mContext);
        if (!this.isDeviceBound(deviceAddress)) {
            AppDataCache.saveStepAddress(this.getContext(), "");
            deviceAddress = "";
        }

        String source;
        if (!TextUtils.isEmpty(deviceAddress)) {
            StepModel stepModel = AppDataCache.getStepModel(this.mContext, deviceAddress);
            BleDeviceClient deviceClient = WenBluetoothManager.getInstance().getClientByAddress(deviceAddress);
            if (deviceClient != null && deviceClient.isConnected()) {
                // Created on the first connected pass only. Later passes reuse the same instance,
                // and onDestroy releases it.
                if (this.stepCounter == null) {
                    this.stepCounter = new StepCounterManager(deviceClient, this.handler, this.syncCallback);
                }

                this.stepCounter.queryTotalSteps();
                DeviceInfo wenDevice = deviceClient.getDevice();
                source = this.getString(R.string.step_source_format_p09, wenDevice.getName());
                // 86400000 ms is 24 hours, so this is yesterday's date as yyyy-MM-dd, the key
                // isStepPosted checks.
                String yesterday = DateUtils.formatDate(System.currentTimeMillis() - 86400000, "yyyy-MM-dd");
                FragmentActivity activity = this.getActivity();
                if (!AppDataCache.isStepPosted(activity, yesterday)) {
                    this.stepCounter.queryTotalFrames();
                }
            } else {
                // Drawing the cached count also runs postStepRecord, so a stored device count can
                // still be uploaded while the device is offline.
                this.updateStepViews(stepModel.getStepNum());
                source = this.getString(R.string.not_yet_connected);
            }
        } else {
            Activity activity = this.getActivity();
            activity.sendBroadcast(new Intent("StepGetClient"));
            source = this.getString(R.string.step_source_format_p09, this.getString(R.string.step_source_phone_p09));
        }

        TextView sourceView = this.binding.summaryText;
        sourceView.setText(source);
    }

    /**
     * mContext is assigned here first. updateStepViews, postStepRecord and refreshStepSource read
     * it, so this must run before any of them.
     */
    private final void initViews() {
        FragmentActivity activity = this.getActivity();
        this.mContext = activity;
        this.binding.captionText.setOnClickListener(new MotionStepClick(this));
        this.binding.iconImage.setOnClickListener(new DrawerCloseClick(this));
        this.binding.panelTitle.setOnClickListener(new MissionClick(this));
        this.binding.detailText.setOnClickListener(new RefreshClick(this));
        this.binding.sectionFour.setOnClickListener(new SportStatisticsClick(this));
        this.binding.stripOne.setOnClickListener(new SportGameClick(this));
        this.setupWebView();
        RelativeLayout challengeLayout = this.binding.sectionTwo;
        int visibility;
        // The challenge section (sectionTwo) is shown only when AppUtils.isChinaUser accepts
        // userInfo, the same test fetchBounty uses.
        if (AppUtils.isChinaUser(this.userInfo)) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }

        challengeLayout.setVisibility(visibility);
        this.setupCircleViews();
    }

    /**
     * Loads the bundled chart page with the user id, the app language and pro=true as query
     * parameters. File access, JavaScript and DOM storage are turned on for that page. Text zoom
     * is pinned at 100 so the system font scale does not resize the page.
     */
    private final void setupWebView() {
        WebView webView = this.binding.webView;
        WebSettings settings = webView.getSettings();
        settings.setAllowFileAccess(true);
        this.binding.webView.getSettings().setJavaScriptEnabled(true);
        this.binding.webView.getSettings().setTextZoom(100);
        this.binding.webView.getSettings().setDomStorageEnabled(true);
        String lan = AppDataCache.getLanguage(this.getActivity());
        String url = "file:///android_asset/echarts/sportLine.html" + "?evvitixId=" + this.userInfo.evvitixId + "&lan=" + lan + "&pro=true";
        this.binding.webView.loadUrl(url);
    }

    /**
     * Sends deleteRecord(1) with a DrawTextCallback. It runs only for China users, and only until
     * bountyLoaded has been set.
     */
    private final void fetchBounty() {
        if (!this.bountyLoaded && AppUtils.isChinaUser(this.userInfo)) {
            ApiRequests.instance.deleteRecord(1).enqueue(new DrawTextCallback(this));
        }
    }

    /**
     * Linear scan of the cached product list for an entry whose macAddress equals the given
     * address. An empty list or an empty address gives false. The loop does not stop at the first
     * match, but the result is the same.
     */
    private final boolean isDeviceBound(String macAddress) {
        ArrayList<UserProd> prodList = AppDataCache.getUserProdList(this.getActivity());
        int count = prodList.size();
        boolean bound = false;
        if (count > 0 && macAddress.length() > 0) {
            int i = 0;

            for (int size = prodList.size(); i < size; ++i) {
                if (TextUtils.equals(prodList.get(i).macAddress, macAddress)) {
                    bound = true;
                }
            }
        }

        return bound;
    }

    /**
     * Saves and uploads the count, then derives the figures shown. Minutes are steps/110 in
     * integer division, so 5500 steps shows 50. The step goal is read only for logging; it drives
     * none of the rings. A goal of 0 only logs Infinity or NaN, because that division is done in
     * float.
     */
    private final void updateStepViews(int step) {
        this.stepCount = step;
        // Cached before the upload so the stored value matches the drawn one even if the request
        // fails.
        AppDataCache.saveTodaySteps(this.stepCount);
        this.postStepRecord(step);
        StepDistanceCalorie stepDistanceCalorie = new StepDistanceCalorie();
        stepDistanceCalorie.step = step;
        AppUtils.fillStepCalorie(stepDistanceCalorie);
        float km = stepDistanceCalorie.KM;
        int minute = step / 110;
        TextView kmView = this.binding.rewardText;
        Object[] formatArgs = new Object[]{km};
        // Two decimals in the default locale, so some locales show a comma as the decimal
        // separator.
        String kmText = String.format("%.2f", Arrays.copyOf(formatArgs, formatArgs.length));
        kmView.setText(kmText);
        TextView minuteView = this.binding.footerText;
        minuteView.setText(String.valueOf(minute));
        int target = AppDataCache.getStepGoal(this.mContext);
        float hundred = 100;
        LogUtils.a(new Object[]{"rogue", "target = " + target});
        LogUtils.a(new Object[]{"rogue", "percent = " + (float) step / target * hundred});
        // Animates from the current number over 1.5 s only while viewCreated is false. Otherwise
        // the value is set directly.
        if (!this.viewCreated) {
            this.binding.animatedNumber.setDuration(1500);
            this.binding.animatedNumber.setAnimInterpolator(new DecelerateInterpolator());
            this.binding.animatedNumber.setNumberWithAnim(step);
        } else {
            TextView stepView = this.binding.animatedNumber;
            stepView.setText("" + String.valueOf(stepDistanceCalorie.step));
        }

        TextView calorieView = this.binding.titleText;
        calorieView.setText(String.valueOf(stepDistanceCalorie.calorie));
        LogUtils.a(new Object[]{"rogue", "progress = " + (float) (stepDistanceCalorie.step * 100 / 110 / 60)});
        CircleProgressView timeCircle = this.binding.goalProgress;
        // Time ring: a full ring is 30 minutes, i.e. 3300 steps. Integer steps: 5500*100/110/30 =
        // 166, so values past 100 are passed through unclamped.
        timeCircle.setProgress(stepDistanceCalorie.step * 100 / 110 / 30);
        CircleProgressView distanceCircle = this.binding.secondaryProgress;
        // Distance ring: KM*10*100/40 equals KM*25, so 4 km gives 100 and 2.5 km gives 62 after
        // the int cast.
        distanceCircle.setProgress((int) (hundred * (stepDistanceCalorie.KM * 10) / 40));
        CircleProgressView calorieCircle = this.binding.progressRing;
        // Calorie ring: 360 calories gives 100. Integer math, so 200 calories gives 55.
        calorieCircle.setProgress(stepDistanceCalorie.calorie * 100 / 360);
    }

    /**
     * Styles the three rings alike: no ticks, no padding, a 24dp stroke, a two-color gradient and
     * a mostly transparent track (ARGB alpha 0D). Red is the time ring, gold the calorie ring and
     * blue the distance ring, matching the setProgress calls in updateStepViews.
     */
    private final void setupCircleViews() {
        int[] redColors = new int[]{Color.parseColor("#FF4D63"), Color.parseColor("#B0FF8D9B")};
        int[] blueColors = new int[]{Color.parseColor("#2AB2FF"), Color.parseColor("#902EB3FF")};
        int[] goldColors = new int[]{Color.parseColor("#FFCC54"), Color.parseColor("#70FFBE3B")};
        CircleProgressView timeCircle = this.binding.goalProgress;
        timeCircle.setShowTick(false);
        timeCircle.setNormalColor(Color.parseColor("#0DFF4D63"));
        timeCircle.setProgressColors(redColors[0], redColors[1]);
        timeCircle.setmCirclePadding(0.0F);
        timeCircle.setmStrokeWidth(QMUIDisplayHelper.dp2px(this.getActivity(), 24));
        CircleProgressView calorieCircle = this.binding.progressRing;
        calorieCircle.setShowTick(false);
        calorieCircle.setProgressColors(goldColors[0], goldColors[1]);
        calorieCircle.setmCirclePadding(0.0F);
        calorieCircle.setNormalColor(Color.parseColor("#0DFFCC54"));
        calorieCircle.setmStrokeWidth(QMUIDisplayHelper.dp2px(this.getActivity(), 24));
        CircleProgressView distanceCircle = this.binding.secondaryProgress;
        distanceCircle.setShowTick(false);
        distanceCircle.setProgressColors(blueColors[0], blueColors[1]);
        distanceCircle.setmCirclePadding(0.0F);
        distanceCircle.setNormalColor(Color.parseColor("#0D2AB2FF"));
        distanceCircle.setmStrokeWidth(QMUIDisplayHelper.dp2px(this.getActivity(), 24));
    }

    /**
     * Builds the step result dialog from stepCount and today's M/d date. It attaches a web share
     * link carrying the user id, today's yyyyMMdd date, type=0 and the language, plus a thumbnail.
     * The fragment itself is the share listener, so onResult, onCancel and onError show the
     * matching toast.
     */
    private final void showShareDialog() {
        String date = DateUtils.formatDate(System.currentTimeMillis(), "M/d");
        this.mShareDialog = new StepResultDialog(this.mContext, 5, 0, this.getString(R.string.step_share_today), this.stepCount, date);
        String shareUrl = "http://wapp.example/release/share/sportStatis?evvitixId=" + this.userInfo.evvitixId + "&record=" + DateUtils.formatDate(System.currentTimeMillis(), "yyyyMMdd") + "&type=0" + "&lan=" + AppDataCache.getLanguage(this.getActivity());
        String title = this.getString(R.string.sport_share_title_p09);
        String desc = this.getString(R.string.sport_share_desc_p09);
        BaseMediaObject media = new UMWeb(shareUrl);
        FragmentActivity activity = this.getActivity();
        media.setThumb(new UMImage(activity, R.drawable.healthy_sports_wechat_share_icon));
        ShareDialog dialog = this.mShareDialog;
        dialog.shareWithTitle(title, desc, shareUrl, media, this);
    }

    /**
     * Each call sends a new home-bounty request and replaces the stripTwo click listener.
     */
    private final void loadHomeBounty() {
        ApiRequests.instance.getHomeBounty().enqueue(new BountyListCallback(this));
        this.binding.stripTwo.setOnClickListener(new SearchGroupClick(this));
    }

    /**
     * Runs on every onResume and after an OK result for request code 2323.
     */
    private final void refreshData() {
        this.loadHomeBounty();
        ApiRequests.instance.getRecChallenge().enqueue(new RecChallengeCallback(this));
    }

    /**
     * Also asks for yesterday's count by the "YesterdayStepGetClient" broadcast while yesterday is
     * unposted. Today's count is uploaded unless today's date matches lastRecordDate and the count
     * matches lastStepCount. For example, with lastRecordDate today and lastStepCount 4200, a
     * count of 4200 is skipped and 4201 is sent.
     */
    public void postStepRecord(int step) {
        StatCntStepBean body = new StatCntStepBean();
        body.cntStep = step;
        LogUtils.a(new Object[]{"rogue", "postStepRecord|new:" + body.cntStep + "|old:" + this.lastStepCount});
        long now = System.currentTimeMillis();
        String yesterday = DateUtils.formatDate(now - 86400000, "yyyy-MM-dd");
        // getActivity() is null when the fragment is detached. In that case the yesterday
        // broadcast is skipped, but the upload below still runs.
        if (this.getActivity() != null) {
            FragmentActivity activity = this.getActivity();
            if (!AppDataCache.isStepPosted(activity, yesterday)) {
                this.getActivity().sendBroadcast(new Intent("YesterdayStepGetClient"));
            }
        }

        // Skip the upload when today's count was already sent unchanged
        if ((this.lastRecordDate == null || !TextUtils.equals(DateUtils.formatDate(now, "yyyy-MM-dd"), this.lastRecordDate)) || this.lastStepCount != body.cntStep) {
            // Goal and timestamp are filled only when a request is really sent. StepRecordCallback
            // receives the same body.
            body.targetStep = AppDataCache.getStepGoal(this.mContext);
            body.recDate = System.currentTimeMillis();
            ApiRequests.instance.uploadStep(body).enqueue(new StepRecordCallback(this, body));
        }
    }

    /**
     * Uploads yesterday's count stamped 24 hours before now. It has no duplicate check of its own;
     * onEventMainThread checks isStepPosted before calling it.
     */
    public void postYesterdayStep(int stepCount) {
        StatCntStepBean body = new StatCntStepBean();
        body.cntStep = stepCount;
        body.targetStep = AppDataCache.getStepGoal(this.mContext);
        body.recDate = System.currentTimeMillis() - 86400000;
        ApiRequests.instance.uploadStep(body).enqueue(new YesterdayStepCallback(this, body));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // 1002 re-resolves the step source; 2323 reloads the bounty and challenge data. Other
        // codes do nothing.
        if (requestCode == deviceRequestCode) {
            this.refreshStepSource();
        } else if (requestCode == 2323) {
            this.refreshData();
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA media) {
        this.showShortToast(R.string.share_cancelled_p09);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent. initViews needs the binding, and viewCreated is set only
        // after it, so no refresh reaches a half-built view.
        this.binding = HomePageBinding.inflate(inflater);
        this.initViews();
        this.viewCreated = true;
        return this.binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released in onDestroy rather than onDestroyView, so the counter lives across view
        // recreation.
        StepCounterManager counter = this.stepCounter;
        if (counter != null) {
            counter.release();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    @Override
    public void onError(SHARE_MEDIA media, Throwable throwable) {
        this.showShortToast(R.string.share_failed_p09);
    }

    /**
     * Delivered on the main thread because both branches touch views or fragment state.
     * Integer.parseInt throws NumberFormatException if the event data is not a plain integer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(EventMessage event) {
        EventType type = event.type;
        if (type == null) {
            return;
        }

        switch (type) {
            case EVENT_TYPE_STEP_SERVER: {
                LogUtils.a(new Object[]{"rogue", "EVENT_TYPE_STEP_SERVER"});
                int steps = Integer.parseInt(event.data.toString());
                FragmentActivity activity = this.getActivity();
                // Phone steps are cached under "StepPhoneData" even while a device is the source.
                AppDataCache.saveIntValue(activity, "StepPhoneData", steps);
                // Phone steps are shown only when no device is the step source
                CharSequence address = AppDataCache.getStepAddress(this.mContext);
                if (address == null || address.length() == 0) {
                    this.updateStepViews(steps);
                }
                break;
            }
            case EVENT_TYPE_YESTERDAY_STEP_SERVER: {
                int steps = Integer.parseInt(event.data.toString());
                String yesterday = DateUtils.formatDate(System.currentTimeMillis() - 86400000, "yyyy-MM-dd");
                FragmentActivity activity = this.getActivity();
                // Same yesterday check as postStepRecord, so an already-posted day is not uploaded
                // again.
                if (!AppDataCache.isStepPosted(activity, yesterday)) {
                    this.postYesterdayStep(steps);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page started in onResume.
        FragmentActivity activity = this.getActivity();
        MobclickAgent.onPause(activity);
        MobclickAgent.onPageEnd(SportFragment.class.getName());
    }

    @Override
    public void onResult(SHARE_MEDIA media) {
        this.showShortToast(R.string.share_done_p09);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.refreshData();
        // Data refresh runs even when detached; only the analytics calls need an activity.
        if (this.getActivity() != null) {
            MobclickAgent.onResume(this.getActivity());
            MobclickAgent.onPageStart(SportFragment.class.getName());
            MobclickAgent.onEvent(this.getActivity(), "stepcount_main");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so a device connected or unbound while away is picked up.
        this.refreshStepSource();
        this.fetchBounty();
    }

    /**
     * Share start needs no feedback; only the outcome callbacks show toasts.
     */
    @Override
    public void onStart(SHARE_MEDIA media) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before onCreateView. The viewCreated guard keeps the refresh from
        // touching a null binding.
        if (this.viewCreated && isVisibleToUser) {
            this.refreshStepSource();
            this.fetchBounty();
            this.loadHomeBounty();
        }
    }

    public void _$_clearFindViewByIdCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    // Accessors used by the listener and callback classes of this package
    public static final void access$showShareDialog(SportFragment fragment) {
        fragment.showShareDialog();
    }

    public static final void access$updateStepViews(SportFragment fragment, int step) {
        fragment.updateStepViews(step);
    }

    public static final void access$setGameItem$p(SportFragment fragment, ItemMainMyGame gameItem) {
        fragment.gameItem = gameItem;
    }

    /**
     * Both this setter and the lastStepCount one feed the duplicate check in postStepRecord.
     */
    public static final void access$setLastRecordDate$p(SportFragment fragment, String lastRecordDate) {
        fragment.lastRecordDate = lastRecordDate;
    }

    /**
     * Passing true stops further fetchBounty requests for this fragment instance.
     */
    public static final void access$setBountyLoaded$p(SportFragment fragment, boolean bountyLoaded) {
        fragment.bountyLoaded = bountyLoaded;
    }

    public static final HomePageBinding access$getBinding$p(SportFragment fragment) {
        return fragment.binding;
    }

    public static final void access$setLastStepCount$p(SportFragment fragment, int lastStepCount) {
        fragment.lastStepCount = lastStepCount;
    }

    public static final Context access$getMContext$p(SportFragment fragment) {
        return fragment.mContext;
    }

    public static final ItemMainMyGame access$getGameItem$p(SportFragment fragment) {
        return fragment.gameItem;
    }

    public static final void access$refreshData(SportFragment fragment) {
        fragment.refreshData();
    }

    public static final void access$setupWebView(SportFragment fragment) {
        fragment.setupWebView();
    }

    public static final class Companion {
        private Companion() {
        }

        public final int getDeviceRequestCode() {
            return SportFragment.deviceRequestCode;
        }

        /**
         * Creates a fragment with no arguments; all state is loaded in the lifecycle methods.
         */
        public final SportFragment newInstance() {
            return new SportFragment();
        }
    }
}
