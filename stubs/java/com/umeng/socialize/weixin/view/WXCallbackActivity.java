// Stand-in for UMeng share / third-party sign-in (com.umeng.socialize, not served): a plain stand-in, no platform is reachable, so every share or sign-in ends in onError.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

/** Receives WeChat's sign-in/share callback; with no WeChat here it closes at once. */
public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finishes without reading the intent, unlike UMeng's class, which passes WeChat's
        // response on first.
        finish();
    }
}
