/*
 * Shows a web page passed in by intent inside an embedded AgentWeb view, with the layout's own
 * close button laid over it. initView reads the "url" and "title" extras, appends the user's
 * language as a query parameter, builds the web view inside the binding's container, loads the
 * page and then adjusts the view's settings. finish adds a custom exit transition.
 */
package com.evvitix.android.ui.home.sleep;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebCreator;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.databinding.SleepAnalyzeWebBinding;
import com.evvitix.android.utils.LanguageUtils;

import java.util.Arrays;

import lib.titlebar.widget.TitleBar;

public final class SleepAnalyzeWebActivity extends AndiosBaseActivity<SleepAnalyzeWebBinding> {
    public static final Companion Companion = new Companion();
    private String url;
    private String title;
    private AgentWeb agentWeb;

    public static final class Companion {
        private Companion() {
        }
    }

    @Override
    public int getLayoutId() {
        return 2131493098;
    }

    @Override
    public void initView() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        String stringExtra = getIntent().getStringExtra("url");
        this.url = stringExtra;
        String stringExtra2 = getIntent().getStringExtra("title");
        this.title = stringExtra2;
        String language = LanguageUtils.getLanguage(this);
        // the page is requested in the user's language
        Object[] objArr = {this.url, language};
        // Example: url "page" with language "en" becomes "page?lan=en"; the result replaces the
        // url field and is what gets loaded.
        String format = String.format("%s?lan=%s", Arrays.copyOf(objArr, objArr.length));
        this.url = format;
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitle(this.title);
        // the title bar's own back button is hidden; the page has its own close button
        View findViewById = findViewById(2131297595);
        findViewById.setVisibility(8);
        this.dataBinding.closeBtn.setOnClickListener(new CloseClickListener(this));
        // The web view fills the binding's container through the match-parent params built above,
        // and its progress indicator takes an app color resource.
        AgentWeb.e_3 preAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(this.dataBinding.webContainer, layoutParams)
                .useDefaultIndicator(ContextCompat.getColor(this, 2131099825))
                .createAgentWeb();
        // ready() is called before go(), which loads the language-tagged url and returns the
        // AgentWeb instance kept in the field.
        preAgentWeb.ready();
        AgentWeb agentWeb2 = preAgentWeb.go(this.url);
        this.agentWeb = agentWeb2;
        WebCreator webCreator = this.agentWeb.getWebCreator();
        WebView webView = webCreator.getWebView();
        WebSettings settings = webView.getSettings();
        // Settings are changed on the WebView that AgentWeb created; DOM storage lets the page use
        // localStorage and sessionStorage.
        settings.setMinimumFontSize(8);
        WebSettings settings2 = webView.getSettings();
        settings2.setDomStorageEnabled(true);
        // 2 is View.OVER_SCROLL_NEVER, so the page shows no overscroll effect.
        webView.setOverScrollMode(2);
        // Raised last so the web view added during this method does not cover the close button.
        this.dataBinding.closeBtn.bringToFront();
    }

    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish() so these animations replace the default exit
        // transition.
        overridePendingTransition(2130771987, 2130771986);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
