/*
 * Shows a swipe-to-refresh web page and links it to the native login. onCreateView inflates the
 * binding and runs initViews, which sets the dialog texts, sets up the WebView and its client, and
 * then calls initRefresh to show the spinner and load the configured home page. The client stops
 * the spinner when a page finishes or fails. On a certificate error it shows a warning bar whose
 * buttons decide the error handler. It routes http links by markers in the query. A token request
 * from a home-host page starts a login task, whose result comes back through onTaskResult as a
 * call to a page JavaScript function.
 */
package com.evvitix.android.ui.discover;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.R;
import com.evvitix.android.base.BaseFragment;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.databinding.SwipeWebBinding;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.ui.webview.WebViewActivity;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.ActivityNavigator;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.WebHelper;
import com.evvitix.android.utils.colors.HttpUtils;
import com.evvitix.android.utils.colors.TaskCallback;
import com.evvitix.android.utils.colors.TaskType;
import com.evvitix.android.widget.custom.SwipeWebView;

public class DiscoverFragment extends BaseFragment implements TaskCallback {

    SwipeWebBinding binding;

    private String tag = "WebViewTAG";

    SwipeWebView webView;

    SwipeRefreshLayout refreshLayout;

    /**
     * Reads the home address from the static config cache and falls back to a fixed address when
     * the value is missing or empty. Cookies are synced before loadUrl so they are already in
     * place for the first request.
     */
    private void loadHomeUrl() {
        String url = AppDataCache.getStaticConfigValue(getActivity(), "H5_APP_DREAM_INDEX_URL");
        LogUtils.a("DiscoverURL::" + url);
        WebHelper.syncCookies(getContext());
        webView.loadUrl(TextUtils.isEmpty(url) ? "https://www.wawa.com.hk/" : url);
    }

    /**
     * Fills in the labels of the hidden SSL warning bar once, at setup. The cancel label comes
     * from the chat UI kit's string resources, not the app's.
     */
    private void bindDialogTexts() {
        ((TextView) binding.getRoot().findViewById(R.id.ssl_warning_title)).setText(R.string.ssl_warning_title);
        ((TextView) binding.getRoot().findViewById(R.id.ssl_warning_description)).setText(R.string.open_website_params);
        ((TextView) binding.getRoot().findViewById(R.id.ssl_warning_cancel)).setText(com.tencent.qcloud.tim.uikit.R.string.cancel);
        ((TextView) binding.getRoot().findViewById(R.id.ssl_warning_proceed)).setText(R.string.continue_to_website);
    }

    /**
     * Created at field initialization, before any view exists, so it holds only the fragment. It
     * reads webView only when a pull fires.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new RefreshListener(this);

    /**
     * Must run after initWebView, because it hands refreshLayout to webView and then loads the
     * page. The spinner is turned on through post, and later turned off by the client's finish or
     * error callbacks.
     */
    private void initRefresh() {
        refreshLayout = binding.refreshLayout;
        webView.setSwipeRefreshLayout(refreshLayout);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        refreshLayout.setSize(AppUtils.dpToPx(getContext(), 50.0F));
        refreshLayout.setOnRefreshListener(refreshListener);
        refreshLayout.post(new StartRefreshTask(this));
        loadHomeUrl();
    }

    private void initViews() {
        // Without an activity nothing is wired up, so webView and refreshLayout stay unset.
        if (getActivity() == null) {
            return;
        }
        Bundle arguments = getArguments();
        // Any non-null "type" argument hides the error layout; its value is never read.
        if (arguments != null &&
                arguments.get("type") != null) {
            binding.errorLayout.setVisibility(View.GONE);
        }
        // The fragment itself is the back icon's listener, so onClick opens the designer list no
        // matter which view was tapped.
        binding.backIcon.setOnClickListener(this);
        bindDialogTexts();
        initWebView();
        initRefresh();
    }

    private void initWebView() {
        webView = binding.webContent;
        // This is a static, process-wide switch, so it turns off contents debugging for every
        // WebView in the app, not just this one.
        WebView.setWebContentsDebuggingEnabled(false);
        WebHelper.configureWebView(webView);
        webView.setWebViewClient(new DiscoverWebViewClient());
    }

    @Override
    public void onTaskStart(TaskType type) {
    }

    /**
     * Receives the result of the task started by sendLoginInfo. A Throwable is sent to the page as
     * onResultToken(-200,'message'). A login result first resyncs cookies and then sends
     * onResultToken(200,'token'). Any other type with non-Throwable data is ignored, and isCache
     * is not read.
     */
    @Override
    public void onTaskResult(TaskType type, Object data, boolean isCache) {
        if (data instanceof Throwable) {
            webView.loadUrl("javascript:onResultToken(-200," +
                    "\'" +
                    escapeJsString(((Throwable) data).getMessage()) +
                    "\'" +
                    ")");
        } else if (type == TaskType.TASK_TYPE_LOGIN) {
            WebHelper.syncCookies(getContext());
            webView.loadUrl("javascript:onResultToken(200," +
                    "\'" +
                    escapeJsString(AppDataCache.getUserToken(getContext())) +
                    "\'" +
                    ")");
        }
    }

    /**
     * Escapes a value for use inside a single-quoted JavaScript string.
     */
    private static String escapeJsString(String value) {
        // Null is returned as is, so the concatenation in onTaskResult puts the text null between
        // the quotes.
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first, so the backslashes added later for quotes and line breaks
        // are not doubled again. For example, a'b becomes a\'b, and a line break becomes the two
        // characters \n.
        return value.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }

    @Override
    public void onClick(View view) {
        ActivityNavigator.openUrlWithLine(getContext(),
                AppDataCache.getStaticConfigValue(getContext(),
                        "H5_DREAMWORKS_DESIGNER_LIST_URL"), true);
    }

    /**
     * 网页事件监听器
     */
    class DiscoverWebViewClient extends WebViewClient {

        // Owning fragment, used by the SSL warning buttons
        final DiscoverFragment fragment = DiscoverFragment.this;

        /**
         * Every finished load, including pull-to-refresh reloads, clears the spinner.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            refreshLayout.setRefreshing(false);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap b) {
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            refreshLayout.setRefreshing(false);
            LogUtils.a(new Object[]{tag, "error(" + errorCode + "," + description + "," + failingUrl + ")"});
        }

        /**
         * The load stays paused until one of the bar's buttons is tapped. Each error attaches new
         * listeners bound to its own handler, replacing the ones from any earlier error.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            LogUtils.a(new Object[]{tag, error.toString()});
            refreshLayout.setRefreshing(false);
            binding.getRoot().findViewById(R.id.ssl_warning_snackbar).setVisibility(View.VISIBLE);
            binding.getRoot().findViewById(R.id.ssl_warning_cancel)
                    .setOnClickListener(new SslCancelListener(this, handler));
            binding.getRoot().findViewById(R.id.ssl_warning_proceed)
                    .setOnClickListener(new SslProceedListener(this, handler));
        }

        /**
         * Requests that are not http or https get an empty response with null type, encoding and
         * body, so they are not fetched. Http requests are passed to the default handling with the
         * lowercased URL.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            final String lowercaseUrl = url.toLowerCase();
            LogUtils.a(new Object[]{tag, "shouldInterceptRequest::" + lowercaseUrl});

            boolean isHttp = lowercaseUrl.startsWith("http://") || lowercaseUrl.startsWith("https://");
            return isHttp ? super.shouldInterceptRequest(view, lowercaseUrl) : new WebResourceResponse(null, null, null);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.a(new Object[]{tag, "shouldOverrideUrlLoading::" + url});
            Intent intent;
            if (url.startsWith("http://") || url.startsWith("https://")) {
                WebHelper.syncCookies(getContext());
                if (url.contains("target=new")) {
                    intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("cust_url", url);
                    intent.putExtra("from_source", "discovery");
                } else {
                    if (url.contains("target=client")) {
                        intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                    } else {
                        view.loadUrl(url);
                        return false;
                    }
                }
                startActivity(intent);
            } else {
                if (url.startsWith("evvitix://getToken") && isTrustedPage(view)) {
                    sendLoginInfo();
                    LogUtils.a(new Object[]{tag, "内部协议::" + url});
                }
            }
            return true;
        }

        /**
         * Puts the cached authenticated user, read through MyApp.instance, into the params. It
         * then runs the login task with the fragment as the callback, so the result lands in
         * onTaskResult.
         */
        private void sendLoginInfo() {
            UserInfo userInfo = AppDataCache.getAuthUserInfo(MyApp.instance);
            TaskType type = TaskType.TASK_TYPE_LOGIN;
            CommonParams.Builder builder = new CommonParams.Builder();
            builder.add("userInfo", userInfo);
            HttpUtils.execute3(type, builder.build(), DiscoverFragment.this);
        }

        /**
         * A page counts as trusted when its host matches the home address's host, ignoring case,
         * and its scheme is the same. A page on the home host loaded over http while home uses
         * https fails. A null current URL or a home address without a host also fails.
         */
        private boolean isTrustedPage(WebView view) {
            String current = view.getUrl();
            if (current == null) {
                return false;
            }
            String home = AppDataCache.getStaticConfigValue(getActivity(), "H5_APP_DREAM_INDEX_URL");
            Uri homeUri = Uri.parse(TextUtils.isEmpty(home) ? "https://www.wawa.com.hk/" : home);
            Uri currentUri = Uri.parse(current);
            return homeUri.getHost() != null
                    && homeUri.getHost().equalsIgnoreCase(currentUri.getHost())
                    && TextUtils.equals(homeUri.getScheme(), currentUri.getScheme());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding must be assigned before initViews, because every setup step reads it.
        binding = SwipeWebBinding.inflate(inflater);
        initViews();
        return binding.getRoot();
    }
}
