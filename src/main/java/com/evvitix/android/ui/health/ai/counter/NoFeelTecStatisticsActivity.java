/*
 * Shows counter statistics in a WebView, configured by WebHelper and given a chrome client tied to
 * the title bar. The page is a bundled asset loaded with the user's id, the cached language and
 * pro=true as query parameters. The share callbacks are empty, and Companion has no members beyond
 * its constructors.
 */
package com.evvitix.android.ui.health.ai.counter;

import android.webkit.WebView;

import com.blankj.utilcode.util.LogUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.evvitix.android.R;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.databinding.WebViewBinding;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.WebHelper;

import app.widget.titlebar.TitleBarHelper;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NoFeelTecStatisticsActivity extends AndiosBaseActivity<WebViewBinding> implements UMShareListener {

    public static final Companion COMPANION = new Companion(null);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_statistics_web;
    }

    @Override
    protected void initViews() {
        TitleBarHelper annotation = new TitleBarHelper(this);
        WebHelper.configureWebView(binding.webView);
        WebView wb = binding.webView;
        wb.setWebChromeClient(new ProgressWebChromeClient(this, annotation));
        String lan = AppDataCache.getLanguage(this.getActivity2());
        LogUtils.d("rogue", "lan=" + lan);
        // The id and language are concatenated into the query without encoding, so they are passed
        // exactly as they stand.
        String url = "file:///android_asset/echarts/countCalendar.html?evvitixId=" + userInfo.evvitixId + "&lan=" + lan + "&pro=true";
        binding.webView.loadUrl(url);
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable throwable) {
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * This constructor only delegates to the private one; COMPANION is created through it with
         * null.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
