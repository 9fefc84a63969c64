/*
 * Shows a sleep-analysis web page inside an AgentWeb view with a separate close icon. initViews
 * reads the url and title extras and appends the app language as a lan query parameter. It then
 * sets the title bar, builds AgentWeb in containerLayout, loads the url and adjusts the WebView
 * settings. Closing the page plays a custom back animation through the finish override.
 */
package com.evvitix.android.ui.health.sleep;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.evvitix.android.R;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.PreAgentWeb;
import com.just.agentweb.WebCreator;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.databinding.ImageLabelBinding;
import com.evvitix.android.utils.AppDataCache;

public final class SleepAnalyzeWebActivity extends AndiosBaseActivity<ImageLabelBinding> {
   public static final SleepAnalyzeWebActivity.Companion companion = new SleepAnalyzeWebActivity.Companion();
   private AgentWeb agentWeb;
   private String title;
   private String url;

   @Override
   protected int getLayoutId() {
      return R.layout.activity_web;
   }

   @Override
   protected void initViews() {
      // MATCH_PARENT both ways, so the web view fills its container.
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
      // If the url extra is absent, String.format below renders it as the text "null".
      String value = this.getIntent().getStringExtra("url");
      this.url = value;
      value = this.getIntent().getStringExtra("title");
      this.title = value;
      value = AppDataCache.getLanguage(this);
      // Pass the app language to the page as a query parameter
      value = String.format("%s?lan=%s", this.url, value);
      // For example, a url of page.html with a language value of en becomes page.html?lan=en.
      this.url = value;
      app.widget.titlebar.TitleBarHelper titleBar = new app.widget.titlebar.TitleBarHelper(this);
      value = this.title;
      titleBar.setTitle(value);
      View backView = this.findViewById(R.id.back_view);
      // The standard back view is hidden, and the icon view closes the page
      // instead.
      backView.setVisibility(View.GONE);
      this.binding.iconView.setOnClickListener(new CloseClickListener(this));
      // AgentWeb is attached to containerLayout with a default progress indicator in the cpb_red
      // colour.
      PreAgentWeb preAgentWeb = AgentWeb.with(this).setAgentWebParent(this.binding.containerLayout, params).useDefaultIndicator(ContextCompat.getColor(this, R.color.cpb_red)).createAgentWeb();
      // Setup is completed with ready() before go() loads the url built above; the resulting
      // AgentWeb is kept in agentWeb.
      preAgentWeb.ready();
      value = this.url;
      this.agentWeb = preAgentWeb.go(value);
      WebCreator webCreator = this.agentWeb.getWebCreator();
      WebView webView = webCreator.getWebView();
      WebSettings settings = webView.getSettings();
      // Text is never rendered smaller than 8. DOM storage lets the page use localStorage and
      // sessionStorage.
      settings.setMinimumFontSize(8);
      settings = webView.getSettings();
      settings.setDomStorageEnabled(true);
      // Turns off the overscroll glow.
      webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
      // Raising the icon view after the web view is added keeps it drawn above its siblings, so it
      // stays visible and can take clicks.
      this.binding.iconView.bringToFront();
   }

   @Override
   public void finish() {
      super.finish();
      // Called after super.finish so the back_reenter and back_exit pair replaces the default
      // closing animation.
      this.overridePendingTransition(R.anim.back_reenter, R.anim.back_exit);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   public static final class Companion {
      private Companion() {
      }
   }
}
