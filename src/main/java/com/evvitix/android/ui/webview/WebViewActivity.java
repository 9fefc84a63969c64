/*
 * Hosts a web page under a title bar and acts as the native side of that page. onExtraInit reads
 * the intent extras, then builds the views and loads the start URL with a language parameter
 * added. WebViewUrlHandler intercepts navigations: it records currentUrl and turns custom-scheme
 * links into token requests, share setup or image saves. Token requests and short-link creation
 * run as background tasks whose results come back through onTaskResult. That method either answers
 * the page through a JavaScript call or opens the share dialog. Short links are cached per page
 * URL, so sharing the same page again needs no new request.
 */
package com.evvitix.android.ui.webview;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.evvitix.android.R;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.ui.health.ai.amuse.barturn.ShareDialog;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.WebHelper;
import com.evvitix.android.utils.colors.HttpUtils;
import com.evvitix.android.utils.colors.TaskRequest;
import com.evvitix.android.utils.colors.TaskType;
import com.evvitix.android.widget.custom.ImageSaver;
import com.evvitix.android.widget.custom.view.WebViewLayout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class WebViewActivity extends BaseActivity {

    /**
     * Holds the last http(s) URL the interceptor saw, or the start URL. The short-link cache is
     * keyed on this value.
     */
    String currentUrl;  //当前页面的url
    private String shareTitle;
    private String shareContent;
    private String sharePicUrl;
    private String customUrl;
    /**
     * Maps a page URL to its short share link. It is created in initViews and released in
     * onDestroy.
     */
    private HashMap<String, String> shortUrlCache;
    /**
     * Non-empty only when the caller passed from_source. It decides whether the share button
     * appears once share info arrives.
     */
    private String fromSource;
    private boolean showLine;
    /**
     * When set, the left title button gets no back listener.
     */
    private boolean disableGoBack;
    /**
     * Built at field initialisation, so it already exists when initViews hands it to the web
     * layout.
     */
    private UrlInterceptor urlInterceptor = new WebViewUrlHandler(this);
    /**
     * Query parameters of the last custom-scheme link, written by the interceptor.
     */
    Map<String, String> urlParams;

    @BindView(R.id.webView)
    WebViewLayout webViewLayout;
    private ShareDialog shareHelper;
    ImageSaver imageSaver;


    /**
     * Answers the page's token request by running a login task with the stored user info. The
     * outcome arrives in onTaskResult as TASK_TYPE_LOGIN.
     */
    final void initAppState() {
        UserInfo userInfo = AppDataCache.getAuthUserInfo(MyApp.instance);
        HttpUtils.execute3(TaskType.TASK_TYPE_LOGIN, new CommonParams.Builder().add("userInfo", userInfo).build(), this);
    }

    /**
     * Sets up the right title button. With a source given, the button is shown and its clicks go
     * to onSingleClick; the discovery source also shows the left loading view. With no source, the
     * button is hidden.
     */
    private void backWithAnimation() {
        if (!TextUtils.isEmpty(fromSource)) {
            findViewById(R.id.imgId_rightTitle).setVisibility(View.VISIBLE);
            findViewById(R.id.imgId_rightTitle).setOnClickListener(this);
            if ("discovery".equalsIgnoreCase(fromSource)) {
                findViewById(R.id.leftLoadingId).setVisibility(View.VISIBLE);
            }
        } else {
            findViewById(R.id.imgId_rightTitle).setVisibility(View.GONE);
        }
    }

    /**
     * Must run after the view binding has set webViewLayout and after the extras are read, since
     * it uses both.
     */
    private void initViews() {
        findViewById(R.id.viewId_line).setVisibility(showLine ? View.VISIBLE : View.GONE);
        shortUrlCache = new HashMap<>();
        webViewLayout.initWebView(this, urlInterceptor);
        webViewLayout.setOnReceivedTitleListener(new WebViewTitleListener(this));
        setTitleSize(16.0F);
        shareHelper = new ShareDialog(this, 2);
        imageSaver = new ImageSaver(this);

        // Adds the language as a query parameter, using & or ? depending on whether a query
        // already exists. For example, page?id=3 becomes page?id=3&lan=<language>, and page
        // becomes page?lan=<language>. With no URL, nothing is loaded.
        if (!TextUtils.isEmpty(customUrl)) {
            String lanParam = "lan=" + AppDataCache.getLanguage(this);
            customUrl = customUrl + (customUrl.contains("?") ? "&" : "?") + lanParam;
            currentUrl = customUrl;
            webViewLayout.loadUrl(customUrl);
        }
        // Without this listener the left button does nothing; that is how disableGoBack blocks
        // going back.
        if (!disableGoBack)
            findViewById(R.id.imgId_leftTitle).setOnClickListener(new BackClickListener(this));
    }

    @Override
    protected void onExtraInit() {
        // getExtras() returns null when the intent carries no extras. The resulting exception
        // makes the method return before initViews, so no views are set up and no page loads.
        try {
            customUrl = getIntent().getStringExtra("cust_url");
            fromSource = getIntent().getStringExtra("from_source");
            showLine = getIntent().getExtras().getBoolean("show_line", false);
            disableGoBack = getIntent().getExtras().getBoolean("disableGoBack", false);
        } catch (Exception e) {
            return;
        }
        initViews();
    }

    @Override
    public void onTaskResult(TaskType type, Object result, boolean cacheOrNetwork) {
        // The dialog is dismissed first for any result, since the short-link request shows a
        // progress dialog.
        dismissProgress();
        if (result instanceof Throwable) {
            // A failed login is reported to the page as code -200 with the error message. Any
            // other failure becomes a toast.
            if (type == TaskType.TASK_TYPE_LOGIN)
                webViewLayout.loadUrl("javascript:onResultToken(-200,'" + ((Throwable) result).getMessage() + "')");
            else
                showToast(((Throwable) result).getMessage());
            return;
        }
        switch (type) {
            case TASK_TYPE_LOGIN:
                // Cookies are synced before the page's onResultToken function receives code 200
                // and the stored token.
                WebHelper.syncCookies(this);
                webViewLayout.loadUrl("javascript:onResultToken(200,'" + AppDataCache.getUserToken(this) + "')");
                break;

            case TASK_TYPE_ShortURLCreate:
                JSONObject jsonShort = (JSONObject) result;
                // A missing or empty shortUrl field ends sharing with a toast. Otherwise the short
                // link is shared and cached.
                if (!jsonShort.has("shortUrl") || TextUtils.isEmpty(jsonShort.optString("shortUrl"))) {
                    showToastRes(R.string.can_not_get_share_link);
                    return;
                }
                shareWebPage(jsonShort.optString("shortUrl"));
                break;
        }
    }

    /**
     * Called for a share link. It stores what the share dialog will show, then reveals the share
     * button.
     */
    public void setShareInfo(String pic, String title, String content) {
        LogUtils.a("WebViewTAG", "ShareURL::" + currentUrl);
        this.shareTitle = title;
        this.shareContent = content;
        this.sharePicUrl = pic;
        backWithAnimation();
    }

    /**
     * Only the first short link per page URL is cached, so a later link for the same page never
     * replaces it.
     */
    public void shareWebPage(String shareUrl) {

        //有分享就缓存
        if (!shortUrlCache.containsKey(currentUrl))
            shortUrlCache.put(currentUrl, shareUrl);

        // Builds the shared web card with the page picture as its thumbnail. The dialog also
        // receives the title, text and link.
        BaseMediaObject umWeb = new UMWeb(shareUrl);
        umWeb.setThumb(new UMImage(this, sharePicUrl));
        shareHelper.shareWithTitle(shareTitle, shareContent, shareUrl, umWeb, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The soft-input mode is set before super.onCreate, so the window resizes for the keyboard
        // and opens with the keyboard hidden.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        super.onCreate(savedInstanceState);
        setLayoutWithVisibility(R.layout.toolbarlayout, R.string.app_name, false);
        findViewById(R.id.titleBarId).setBackgroundColor(Color.WHITE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (shortUrlCache != null) {
            shortUrlCache.clear();
            shortUrlCache = null;
        }
    }

    /**
     * When the web layout consumes the key, false is returned and the activity's own key handling
     * is skipped.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (webViewLayout.onKeyDown(keyCode, event)) {
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cookies are synced again each time the screen resumes.
        WebHelper.syncCookies(this);
    }

    @Override
    public void onSingleClick(View v) {
        super.onSingleClick(v);
        switch (v.getId()) {
            case R.id.imgId_rightTitle:
                // A cached short link for the current page is reused. Otherwise progress is shown
                // and a link is requested, and onTaskResult shares it when it arrives.
                if (shortUrlCache.containsKey(currentUrl)) {
                    shareWebPage(shortUrlCache.get(currentUrl));
                } else {
                    showProgressDialog(R.string.please_wait);
                    HttpUtils.execute4(new TaskRequest(TaskType.TASK_TYPE_ShortURLCreate,
                            new CommonParams.Builder().add("urlLong", currentUrl).add("urls", "").build(), this));
                }
                break;
        }
    }
}
