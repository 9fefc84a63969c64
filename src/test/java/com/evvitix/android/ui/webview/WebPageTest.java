package com.evvitix.android.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.evvitix.android.utils.ActivityNavigator;
import com.evvitix.android.utils.AppDataCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J41: an in-app link opens WebViewActivity, which loads the page with the app's language added. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    @Test
    public void openUrlLoadsThePageInTheInAppBrowser() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openUrl(caller, "http://static.app.example/customerService");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("http://static.app.example/customerService?lan=" + AppDataCache.getLanguage(page),
                shadowOf(page.webViewLayout.mWebView).getLastLoadedUrl());
    }
}
