/*
 * Frame layout that wraps a WebView with a progress bar, an error view and a load timeout. Views
 * are inflated and bound at construction. initWebView must then be called to install the chrome
 * and page clients. Those clients update progress, post the timeout when a page starts and cancel
 * it when the page finishes or fails. A timeout or error hides the WebView behind the error
 * layout, and the refresh button reloads the page.
 */
package com.evvitix.android.widget.custom.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.evvitix.android.R;
import com.evvitix.android.ui.webview.UrlInterceptor;
import com.evvitix.android.utils.WebHelper;

public class WebViewLayout extends FrameLayout {

    public WebView mWebView;

    ProgressBar mWebProgress;

    ErrorLayout errorLayout;

    // Page load timeout in milliseconds before the network error is shown.
    int timeoutMs = 15_000;

    /**
     * The handler is tied to the main looper, so the timeout task runs on the UI thread.
     */
    Handler handler;

    /**
     * A single shared Runnable, so that removeCallbacks in the page client cancels exactly what
     * onPageStarted posted.
     */
    Runnable timeoutTask = new WebViewTimeoutTask(this);

    TitleListener titleListener;

    public WebViewLayout(final Context context) {
        super(context);
        init();
    }

    public WebViewLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.web_view_layout, this);
        ButterKnife.bind(this, this);
        // The handler must exist before any page starts, because onPageStarted posts to it.
        handler = new Handler(getContext().getMainLooper());
    }

    final void showError(final String error) {
        mWebView.setVisibility(View.GONE);
        errorLayout.showError(error);
    }

    public void initWebView(final Activity activity, final UrlInterceptor urlInterceptor) {
        WebHelper.configureWebView(mWebView);
        mWebView.setWebChromeClient(new WebViewChromeClient(this));
        mWebView.setWebViewClient(new WebViewLayoutClient(this, activity, mWebView, urlInterceptor));
    }

    public void loadUrl(final String url) {
        mWebView.loadUrl(url);
    }

    /**
     * Refresh handler. It hides the error, clears old content, makes the WebView visible again and
     * reloads the current page.
     */
    public void onClick(final View view) {
        errorLayout.hide();
        mWebView.clearView();
        mWebView.setVisibility(View.VISIBLE);
        mWebView.reload();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the web history first. Returning false lets the caller handle back
        // when there is no history left.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        } else {
            return false;
        }
    }

    public void setOnReceivedTitleListener(final TitleListener titleListener) {
        this.titleListener = titleListener;
    }

    public interface TitleListener {

        void onTitleReceived(final String title);

    }

}
