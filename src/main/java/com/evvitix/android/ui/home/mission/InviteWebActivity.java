/*
 * Opens a web page inside an AgentWeb view that fills webContainer. initData reads url and title
 * from the launching Intent and passes the url and the current language through String.format. It
 * then sets the title, starts loading and tunes the WebView settings. finish adds a scale
 * transition.
 */
package com.evvitix.android.ui.home.mission;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebCreator;
import com.evvitix.android.R;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.databinding.ActivityInviteWebBinding;
import com.evvitix.android.utils.LanguageUtils;

import java.util.Arrays;

public final class InviteWebActivity extends AndiosBaseActivity<ActivityInviteWebBinding> {

    public static final Companion Companion = new Companion();
    private AgentWeb agentWeb;
    private String title;
    private String url;

    public static final class Companion {
        private Companion() {
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish, so these animations replace the default exit transition.
        overridePendingTransition(R.anim.scale_in, R.anim.scale_out);
    }

    @Override
    public void initData() {
        // -1 is MATCH_PARENT for both width and height, so the web view fills the container.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        String stringExtra = getIntent().getStringExtra("url");
        this.url = stringExtra;
        String stringExtra2 = getIntent().getStringExtra("title");
        this.title = stringExtra2;
        String language = LanguageUtils.getLanguage(this);
        Object[] objArr = new Object[2];
        objArr[0] = this.url;
        objArr[1] = language;
        String format = String.format("", Arrays.copyOf(objArr, objArr.length));
        this.url = format;
        j.a.a.b_2 titleHelper = new j.a.a.b_2(this);
        titleHelper.a(this.title);
        AgentWeb.e_3 preAgentWeb = AgentWeb.with(this).a(this.dataBinding.webContainer, layoutParams)
                .a(ContextCompat.a(this, R.color.column_color)).a();
        preAgentWeb.a();
        // go starts loading this.url and returns the AgentWeb whose WebView is configured below,
        // after loading has begun.
        AgentWeb web = preAgentWeb.go(this.url);
        this.agentWeb = web;
        WebCreator webCreator = this.agentWeb.getWebCreator();
        WebView webView = webCreator.getWebView();
        WebSettings settings = webView.getSettings();
        // Text is never rendered below 8 and DOM storage is enabled for the loaded page.
        settings.setMinimumFontSize(8);
        WebSettings settings2 = webView.getSettings();
        settings2.setDomStorageEnabled(true);
        // 2 is View.OVER_SCROLL_NEVER, which disables the over-scroll glow.
        webView.setOverScrollMode(2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_web;
    }
}
