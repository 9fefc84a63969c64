/*
 * Shows heart-word entries in a ViewPager: server entries, local drafts and one edit page, above
 * an animated wave. onCreate builds the views, dialogs and cover view, then hands loading to
 * HeartwordRefreshRunnable and a delayed HeartwordLoadRunnable. Replies reach onTaskResult. A
 * QrHeartWord reply fills fetchedList, and refreshList merges it with the drafts into displayList,
 * which the pager adapter reads. Sharing builds a long URL, requests a short one and shares when
 * it returns. A voice reply goes from a credentials reply to an OSS upload, through onUpdate, and
 * then to a reply request.
 */
package com.evvitix.android.ui.love.heartwrod;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.umeng.socialize.media.UMVideo;
import com.evvitix.android.R;
import com.evvitix.android.adapter.HeartWordPagerAdapter;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.EventType;
import com.evvitix.android.model.HeartWordBean;
import com.evvitix.android.model.HeartWordDraftBean;
import com.evvitix.android.model.UserProd;
import com.evvitix.android.ui.health.ai.amuse.barturn.ShareDialog;
import com.evvitix.android.ui.love.heartwrod.audio.AudioFileInfo;
import com.evvitix.android.ui.love.heartwrod.drag.WaveAnimator;
import com.evvitix.android.ui.love.heartwrod.view.HeartwordCoverView;
import com.evvitix.android.ui.love.heartwrod.view.HwHomeView;
import com.evvitix.android.ui.love.heartwrod.view.HwVideoView;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.DateUtils;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.utils.colors.HttpUtils;
import com.evvitix.android.utils.colors.OssUploadManager;
import com.evvitix.android.utils.colors.TaskRequest;
import com.evvitix.android.utils.colors.TaskType;
import com.evvitix.android.utils.colors.ThreadPoolManager;
import com.evvitix.android.utils.colors.ThrowableUtils;
import com.evvitix.android.widget.custom.ConfirmDialog;
import com.evvitix.android.widget.custom.view.DynamicWave;
import com.evvitix.android.widget.custom.view.NavigationView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * 宝贝同心页
 */
public class HeartwordActivity extends BaseActivity implements OssUploadManager.UploadStateCallback {

    public static int requestCode = 0x5c;


    // 是否是第一次刷新数据, 第一次不调用setCurrentItem()
    private boolean firstLoad = true;

    /**
     * The page type that refreshList jumps to when a QrHeartWord reply arrives. It starts at 0,
     * and the success event sets it to 1, where it then stays.
     */
    private int loadMode = 0; // 0 / 1

    /**
     * Server entries from the last QrHeartWord reply, with type 2 rewritten to 3; refreshList
     * sorts this list in place.
     */
    List<HeartWordBean> fetchedList;
    /**
     * The same list object is given to the pager adapter in initViews, so refreshList clears and
     * refills it rather than replacing it.
     */
    List<HeartWordBean> displayList;
    /**
     * Reloaded from AppDataCache on every refreshList call; each draft becomes a type 2 entry in
     * displayList.
     */
    List<HeartWordDraftBean> draftList;

    /** 当前文册 */
    HeartWordBean currentWord;

    private Handler handler;
    HeartwordCoverView coverView;

    HwHomeView homeView;
    TextView titleView;
    private ViewPager viewPager;
    NavigationView navigationView;
    HeartWordPagerAdapter pagerAdapter;
    private WaveAnimator waveController;
    String[] tabTitles;

    private ShareDialog shareHelper;

    ConfirmDialog firstDialog;
    ConfirmDialog secondDialog;

    private HeartWordPagerAdapter.PageActionListener adapterListener = new HeartwordItemClickListener(this);
    private HwVideoView.HeartWordClickListener videoListener = new HeartwordVideoFullscreenListener(this);

    private ViewPager.OnPageChangeListener pageChangeListener = new HeartwordPageChangeListener(this);


    /** URL-encodes a query value; null becomes an empty string. */
    private static String encodeParam(Object value) {
        // Example: "a b&c" becomes "a+b%26c". The catch also yields an empty string, but every
        // Java platform must support UTF-8.
        if (value == null)
            return "";
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /** 拼接分享接口url */
    private String buildShareUrl() {
        // The text values (name, date, city, desc) are URL encoded and a null one is written as
        // an empty string, e.g. date for type 3 and city when empty; the addresses go as they are.
        String urlBase = AppDataCache.getStaticConfigValue(this, "H5_HEARTWORD_SHARE_URL");
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(urlBase);
        urlBuilder.append("?").append("cover=" + currentWord.getFirstImgUrl() + "&");
        urlBuilder.append("media=" + currentWord.getMediaUrl() + "&");
        urlBuilder.append("name=").append(encodeParam(currentWord.getUserInfo() != null ?
                currentWord.getUserInfo().nick : getString(R.string.app_name))).append("&");
        urlBuilder.append("date=").append(encodeParam(currentWord.getType() == 3 ?
                null : DateUtils.formatDate(currentWord.getBindTime(), "yyyy.MM.dd"))).append("&");
        urlBuilder.append("city=").append(encodeParam(TextUtils.isEmpty(currentWord.getCity()) ?
                null : currentWord.getCity())).append("&");
        urlBuilder.append("desc=").append(encodeParam(currentWord.getType() == 3 ?
                getString(R.string.empty_hwcontent) : (TextUtils.isEmpty(currentWord.getHeartWord()) ?
                null : currentWord.getHeartWord()))).append("&");
        // This is the last parameter, so no "&" follows it; with no userInfo, StringBuilder writes
        // the text "null".
        urlBuilder.append("headImg=").append(currentWord.getUserInfo() != null ?
                currentWord.getUserInfo().headImage : null);

        return urlBuilder.toString();
    }

    /**
     * 在线程池中加载同心页数据
     */
    private void loadHeartWordList() {
        // The load runs on a pool thread rather than the main thread.
        ThreadPoolManager.getInstance().execute(new HeartwordRefreshRunnable(this));
    }


    /** 请求同心页数据 */
    final void requestQrHeartWords() {
        // Every user product's evvitixSn is sent, so an empty product list sends an empty list;
        // the reply is handled as TASK_TYPE_QrHeartWord in onTaskResult.
        CommonParams params = new CommonParams();
        List<UserProd> prodList = AppDataCache.getUserProdList(this);
        List<String> snList = new ArrayList<>();
        for (UserProd prod : prodList)
            snList.add(prod.evvitixSn);
        params.put("evvitixSnList", snList);

        sendRequest(TaskType.TASK_TYPE_QrHeartWord, params, this);
    }


    private void initDialogs() {
        // Each confirm dialog gets its own click listener holding this activity: delete for the
        // first, edit submit for the second.
        firstDialog = new ConfirmDialog(this, false);
        firstDialog.setOnClickListener2(new HeartwordDeleteClickListener(this));

        secondDialog = new ConfirmDialog(this, true);
        secondDialog.setOnClickListener2(new HeartwordEditSubmitClickListener(this));
    }


    private void initCoverView() {
        coverView = new HeartwordCoverView(this);
        coverView.setListener(new DraftUploadCallback(this));
    }


    private void initViews() {
        viewPager = (ViewPager) findViewById(R.id.home_page_pager);
        viewPager.setPageTransformer(false, new HeartwordPageTransformer(this));

        titleView = (TextView) findViewById(R.id.home_title_text_view);

        navigationView = (NavigationView) findViewById(R.id.home_navi_view);
        DynamicWave waveView = (DynamicWave) findViewById(R.id.home_drop_wave_view);

        findViewById(R.id.home_share_view).setOnClickListener(this);
        FrameLayout.LayoutParams waveParams = (FrameLayout.LayoutParams) waveView.getLayoutParams();
        // height/4 uses integer division before *3. Example: width 1080, ratio 0.8, height 102
        // gives 864 - 75 = 789.
        waveParams.topMargin = (int) (AppUtils.getScreenWidth(this) *
                HeartwordLayoutRatio.getRatio() - waveParams.height / 4 * 3);
        waveView.setLayoutParams(waveParams);

        // 波浪动画控制
        waveController = new WaveAnimator(waveView);

        findViewById(R.id.home_back_view).setOnClickListener(this);

        viewPager.addOnPageChangeListener(pageChangeListener);

        tabTitles = getResources().getStringArray(R.array.tab_home_heartword);
        displayList = new ArrayList<>();
        // The adapter keeps displayList itself, so later changes appear after
        // notifyDataSetChanged.
        pagerAdapter = new HeartWordPagerAdapter(this, displayList);
        pagerAdapter.setPageListener(adapterListener);
        pagerAdapter.setVideoListener(videoListener);
        viewPager.setAdapter(pagerAdapter);

        handler = new Handler();

        // 异步加载数据
        showProgressDialog(R.string.label_loading);
        // The progress dialog appears at once, and the loading work starts 200 ms later in
        // HeartwordLoadRunnable.
        handler.postDelayed(new HeartwordLoadRunnable(this), 200);
    }

    /** 上传录音到阿里云 */
    private void uploadVoice(String voicePath, OSSFederationToken token) {
        OssUploadManager manager = new OssUploadManager(this, token);
        manager.setListener(this);
        Calendar calendar = Calendar.getInstance();
        // Object key is year/month/day/evvitixId_millis.3gp; month is zero-based in Calendar, hence
        // +1, e.g. 2024/3/5/42_1700000000000.3gp.
        StringBuilder stringBuilder = new StringBuilder(String.valueOf(calendar.get(Calendar.YEAR)));
        stringBuilder.append("/");
        stringBuilder.append(calendar.get(Calendar.MONTH) + 1);
        stringBuilder.append("/");
        stringBuilder.append(calendar.get(Calendar.DAY_OF_MONTH));
        stringBuilder.append("/");
        stringBuilder.append(userInfo.evvitixId);
        stringBuilder.append("_");
        stringBuilder.append(System.currentTimeMillis());
        stringBuilder.append(".3gp");

        // The manager reports progress and the result to onUpdate, because this activity is its
        // listener.
        manager.uploadFile(stringBuilder.toString(), voicePath);
    }

    @Override
    public void onUpdate(int state, double value, String pathToOss) {
        com.blankj.utilcode.util.LogUtils.a(state+":"+value+":"+pathToOss);
        switch (state) {
            case 1:
                // 发送反馈
                sendVoiceReply(pathToOss);
                break;
            case -1:
                // 语音上传失败
                showTextAndDismiss(pathToOss);
                break;
        }
    }

    /** 发送录音反馈 */
    private void sendVoiceReply(String pathToOss) {
        // The reply is tied to the entry homeView currently shows, and its audio length comes from
        // homeView's voice file.
        final CommonParams params = new CommonParams();
        params.put("operType", 1);
        params.put("evvitixId", userInfo.evvitixId);
        params.put("evvitixSn", homeView.getHeartwrodItem().getEvvitixSn());
        params.put("replyType", 0);
        params.put("mediaStorePath", pathToOss);
        params.put("mediaType", "3gp");
        int mediaLength = AudioFileInfo.getDuration(homeView.getVoicePath());
        // The length is capped at 30: 42 is sent as 30, and 12 stays 12.
        params.put("mediaLength", mediaLength > 30 ? 30 : mediaLength);
        params.put("replyTime", System.currentTimeMillis());

        sendRequest(TaskType.TASK_TYPE_HeartWordDealReply, params, this);
    }


    /**
     * type selects which page to show after the rebuild. On the first call, index 0 is shown
     * whatever the type.
     */
    void refreshList(int type) {
        this.displayList.clear();

        Collections.sort(fetchedList);
        this.displayList.addAll(fetchedList);
        this.draftList = AppDataCache.getHeartWordDrafts(this);
        for (HeartWordDraftBean draftEntity : draftList) {
            HeartWordBean heartWord = new HeartWordBean();
            heartWord.setHwId(draftEntity.getHwId());
            heartWord.setType(2);
            heartWord.setUserInfo(draftEntity.getUserInfo());
            heartWord.setCity(draftEntity.getCity());
            heartWord.setHeartWord(draftEntity.getHeartWord());
            heartWord.setBindTime(draftEntity.getCreateTime());
            // A draft with null or empty imagePaths gets a null cover; otherwise its first image
            // is the cover.
            heartWord.setFirstImgUrl(draftEntity.getImagePaths() == null || draftEntity.getImagePaths().isEmpty() ?
                    null : draftEntity.getImagePaths().get(0));
            heartWord.setImagePaths(draftEntity.getImagePaths());
            heartWord.setVoicePath(draftEntity.getVoicePath());
            heartWord.setMediaLength(draftEntity.getMediaLength());
            this.displayList.add(heartWord);
        }

        // 判断有没编辑页; 如果没有则添加编辑页
        boolean hasEditPage = false;
        for (HeartWordBean heartWord : this.displayList) {
            if (heartWord.getType() == 3) {
                hasEditPage = true;
                break;
            }
        }
        if (!hasEditPage) {
            HeartWordBean heartWord = new HeartWordBean();
            heartWord.setType(3);
            heartWord.setBindTime(System.currentTimeMillis());
            heartWord.setFirstImgUrl("drawable://" + R.drawable.ic_heartword_empty);
            this.displayList.add(heartWord);
        }

        this.navigationView.setCountPosition(this.displayList.size());
        // The order comes from HeartWordBean's own compareTo, so drafts and the edit page can sit
        // among the server entries.
        Collections.sort(this.displayList);
        this.pagerAdapter.notifyDataSetChanged();

        int displayIndex = 0;

        // Later loads jump to the first entry of the given type. Example: with types [0,1,3,2] and
        // type 2, displayIndex is 3.
        if (!firstLoad) {  // 定位到指定类型的第一页
            boolean found = false;
            for (int i = 0; i < this.displayList.size(); i ++) {
                if (displayList.get(i).getType() == type) {
                    found = true;
                    displayIndex = i;
                    break;
                }
            }
            if (!found) {
                // With no match, the current page stays, and its listener runs again on whatever
                // entry now sits at that index.
                this.pageChangeListener.onPageSelected(this.viewPager.getCurrentItem());
                return;
            }
            this.viewPager.setCurrentItem(displayIndex);
        } else { // 初次加载，默认展示第一页
            this.firstLoad = false;
        }
        // The listener is called directly, so page-dependent state is set even when the pager did
        // not change page, as on the first load at index 0.
        this.pageChangeListener.onPageSelected(displayIndex);
    }


    @Override
    public void onTaskResult(TaskType type, Object data, boolean isCache) {
        // The progress dialog is dismissed for every task type. A Throwable as data means the task
        // failed, and only its message is shown.
        dismissProgress();
        if (data instanceof Throwable) {
            showToast(((Throwable) data).getMessage());
            return;
        }
        switch (type) {
            case TASK_TYPE_QrHeartWord:
                try {
                    // A missing key or a parse error leaves an empty list, so refreshList still
                    // runs and adds the edit page. The raw JSON is cached only after parsing
                    // succeeds.
                    String jsonStr = ((JSONObject) data).optString("heartWordList");
                    this.fetchedList = GsonUtils.fromJsonType(jsonStr,
                            new HeartwordListTypeToken(this).getType());
                    AppDataCache.saveHeartWord(this, jsonStr);
                } catch (Exception e) {
                    this.fetchedList = new ArrayList<>();
                }
                // Server entries of type 2 become type 3, so type 2 in displayList always comes
                // from local drafts.
                for (HeartWordBean heartWord : this.fetchedList) {
                    if (heartWord.getType() == 2)
                        heartWord.setType(3);
                }
                refreshList(loadMode);
                break;
            case TASK_TYPE_RequestAliCredentials:
                try {
                    JSONObject json = (JSONObject) data;
                    // accessKeyId is read with getString and throws if absent, which goes to the
                    // catch and is only logged. The other fields default to empty strings.
                    OSSFederationToken token = new OSSFederationToken(null, null, null, 0L);
                    token.setTempAk(json.getString("accessKeyId"));
                    token.setTempSk(json.optString("accessKeySecret"));
                    token.setSecurityToken(json.optString("securityToken"));
                    token.setExpirationInGMTFormat(json.optString("expiration"));

                    // This dialog stays up until onUpdate reports a failure, or until the reply
                    // request's result dismisses it.
                    showProgressDialog(R.string.load_voice);
                    uploadVoice(homeView.getVoicePath(), token);
                } catch (Exception e) {
                    com.blankj.utilcode.util.LogUtils.a(ThrowableUtils.getStackTraceText(e));
                }
                break;
            case TASK_TYPE_HeartWordDealReply:
                // After the server accepts the reply, the cached reply path is cleared. A local
                // reply built from the recorder's file is added to the current page's entry, and
                // homeView is re-bound so the reply shows without a refetch.
                AppDataCache.saveHeartWordReplayPath(this, null);
                HeartWordBean.HeartWordReplyBean replyBean = new HeartWordBean.HeartWordReplyBean();
                replyBean.setUserInfo(this.userInfo);
                replyBean.setReplyType(0);
                replyBean.setMediaUrl(homeView.getRecorderManager().getRecordFile().toString());
                replyBean.setMediaLength(AudioFileInfo.getDuration(replyBean.getMediaUrl()));
                replyBean.setReplyTime(System.currentTimeMillis());
                displayList.get(viewPager.getCurrentItem()).getHeartWordReplyList().add(replyBean);
                homeView.getRecorderManager().reset();
                this.homeView.setHeartwrodItem(displayList.get(viewPager.getCurrentItem()));
                break;

            case TASK_TYPE_ShortURLCreate:
                JSONObject json = (JSONObject) data;
                // A short URL must be present and non-empty; anything else gives the share-failure
                // toast.
                if (json.has("shortUrl") && !TextUtils.isEmpty(json.optString("shortUrl")))
                    shareVideo(json.optString("shortUrl"));
                else
                    showToastRes(R.string.share_generate_fail);
                break;
        }
    }


    private void shareVideo(String urlShort) {
        // The share dialog is created on first use and reused after that.
        if (shareHelper == null)
            shareHelper = new ShareDialog(this, 3);
        String[] formats = getResources().getStringArray(R.array.share_format_array);
        String title = null;
        // Type 0 and type 1 fill their format with the user's nick; any other type uses formats[2]
        // without arguments.
        if (currentWord.getType() == 0)
            title = String.format(formats[0], userInfo.nick);
        else if (currentWord.getType() == 1)
            title = String.format(formats[1], userInfo.nick);
        else
            title = String.format(formats[2]);

        shareHelper.shareWithTitle(title, title, urlShort, new UMVideo(urlShort), this);
    }


    @Override
    public void finish() {
        // Every exit, including back, returns RESULT_OK to the caller.
        setResult(Activity.RESULT_OK);
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutWithVisibility(R.layout.activity_home, -1, false);
        initViews();
        initDialogs();

        initCoverView();

        loadHeartWordList();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Videos held by the adapter are paused when the screen is destroyed.
        pagerAdapter.pauseVideos();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    @Override
    public void onEventMainThread(EventMessage event) {
        super.onEventMainThread(event);
        EventType type = event.type;
        if (type == EventType.EVENT_TYPE_HEARTWORD_REFRESH) { // 只刷新草稿箱帖子
            // Only drafts changed, so the list is rebuilt without a request and jumps to the first
            // type 2 page, a draft.
            refreshList(2);
        } else if (type == EventType.EVENT_TYPE_HEARTWORD_SUCCESS) { // 更新列表
            // loadMode must be set before the request, because refreshList reads it when the reply
            // arrives.
            loadMode = 1;
            requestQrHeartWords();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing stops the wave and calls the adapter's togglePlayback. onResume restarts only
        // the wave.
        waveController.stopAnimation();
        pagerAdapter.togglePlayback();
    }

    @Override
    protected void onResume() {
        super.onResume();
        waveController.startAnimation();
    }

    /** action views */
    @Override
    public void onSingleClick(View view) {
        super.onSingleClick(view);
        switch (view.getId()) {
            case R.id.home_back_view:
                onBackPressed();
                break;
            case R.id.home_share_view:
                // The long URL is built from currentWord, so that page must be selected. The share
                // itself happens in shareVideo once TASK_TYPE_ShortURLCreate returns.
                String urlLong = buildShareUrl();
                // 短地址生成之后 => onTaskResult() 里执行分享
                showProgressDialog(R.string.label_loading);
                TaskType taskType = TaskType.TASK_TYPE_ShortURLCreate;
                CommonParams.Builder builder = new CommonParams.Builder();
                builder.add("urlLong", urlLong);
                CommonParams params = builder.build();
                HttpUtils.execute4(new TaskRequest(taskType, params, this));
                break;
            default:
                break;
        }
    }

}
