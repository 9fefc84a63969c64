// Stand-in for AgentWeb (com.just.agentweb, not served): a plain WebView in the given parent.
package com.just.agentweb;

import android.webkit.WebView;

public interface WebCreator {
    WebView getWebView();
}
