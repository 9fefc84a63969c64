// Stand-in for AgentWeb (com.just.agentweb, not served): a plain WebView in the given parent.
package com.just.agentweb;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AgentWeb {
    private final Activity activity;
    private final ViewGroup parent;
    private final ViewGroup.LayoutParams params;
    private final WebView webView;

    AgentWeb(Activity activity, ViewGroup parent, ViewGroup.LayoutParams params) {
        this.activity = activity;
        this.parent = parent;
        this.params = params;
        this.webView = new WebView(activity);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
    }

    void attach() {
        parent.addView(webView, params);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebCreator getWebCreator() {
        return new WebCreator() {
            @Override
            public WebView getWebView() {
                return webView;
            }
        };
    }

    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams params;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.params = params;
            return new IndicatorBuilder(this);
        }

        PreAgentWeb build() {
            return new PreAgentWeb(new AgentWeb(activity, parent, params));
        }
    }

    public static class IndicatorBuilder {
        private final AgentBuilder builder;
        private int indicatorColor;

        IndicatorBuilder(AgentBuilder builder) {
            this.builder = builder;
        }

        public IndicatorBuilder useDefaultIndicator(int color) {
            indicatorColor = color;
            return this;
        }

        public IndicatorBuilder useDefaultIndicator() {
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return builder.build();
        }
    }
}
