/*
 * A web view that toggles its SwipeRefreshLayout on every scroll change: enabled when the new
 * vertical offset t is 0, disabled otherwise.
 */
package com.evvitix.android.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A WebView inside a SwipeRefreshLayout: pull-to-refresh is enabled only while the page is scrolled
 * to its top, so scrolling the page up does not trigger a refresh.
 */
public class SwipeWebView extends WebView {
    private SwipeRefreshLayout swipeRefreshLayout;

    public SwipeWebView(Context context) {
        super(context);
    }

    public SwipeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must be set for the toggling to happen. Until the first scroll, the layout keeps whatever
     * enabled state it already had.
     */
    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(t == 0);
        }
    }
}
