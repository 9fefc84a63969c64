/*
 * Checks which URL each in-app page loads and, for bundled pages, that the asset behind it holds
 * the expected text. Each test starts a screen, takes the intent it started from Robolectric's
 * queue, builds the target activity with that intent, and reads the last URL its WebView loaded.
 * asset reads an assets file as UTF-8 text, so the bundled content itself can be checked.
 */
package com.evvitix.android.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.evvitix.android.R;
import com.evvitix.android.ui.health.HealthPages;
import com.evvitix.android.ui.love.schedule.ScheduleReadyActivity;
import com.evvitix.android.ui.mine.deviceinfo.DeviceFlow;
import com.evvitix.android.ui.startup.LoginByWechatActivity;
import com.evvitix.android.utils.ActivityNavigator;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.widget.custom.ProtectWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import stubs.server.ServerStub;

/** An in-app link opens WebViewActivity, which loads the page with the app's language added. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    @Test
    public void openUrlLoadsThePageInTheInAppBrowser() {
        // A bare Activity is enough as the caller, since only the intent it starts is examined.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openUrl(caller, "http://static.app.example/customerService");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // The language AppDataCache holds for the page is appended as the lan parameter. The URL
        // had no query, so it joins with "?".
        assertEquals("http://static.app.example/customerService?lan=" + AppDataCache.getLanguage(page),
                shadowOf(page.webViewLayout.mWebView).getLastLoadedUrl());
        // The page's history back is shown in the title bar's art with its word, Back.
        DeviceFlow.assertShown(page.findViewById(R.id.imgId_leftTitle));
        assertEquals(page.getString(R.string.titlebar_back), page.findViewById(R.id.imgId_leftTitle).getContentDescription());
    }

    /**
     * Reads the whole asset at once. Try-with-resources closes the stream even when the read
     * throws.
     */
    private static String asset(Context context, String path) throws Exception {
        try (InputStream in = context.getAssets().open(path)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void theFirstRunAgreementOpensTheBundledProtocolPage() throws Exception {
        LoginByWechatActivity login = Robolectric.buildActivity(LoginByWechatActivity.class).setup().get();
        // Building the first screen shows the agreement dialog straight away, so the latest dialog
        // is that one. tv_detail opens its full text.
        Dialog protocol = ShadowDialog.getLatestDialog();
        protocol.findViewById(R.id.tv_detail).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("file:///android_asset/app/Protocol.html?lan=" + AppDataCache.getLanguage(page),
                shadowOf(page.webViewLayout.mWebView).getLastLoadedUrl());
        assertTrue(asset(page, "app/Protocol.html").contains("What your partner sees"));
    }

    @Test
    public void theScheduleTipsShowTheKeepRunningStepsOfThePhonesBrand() throws Exception {
        // The manufacturer set through ShadowBuild picks the tips folder; it appears lower-cased
        // in the loaded path.
        ShadowBuild.setManufacturer("Xiaomi");
        // Logs in through HealthPages against the shared ServerStub before the schedule screen
        // opens.
        HealthPages.logIn(ServerStub.shared());
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Started from a plain caller, so the intent can be taken from its queue and built into
        // the schedule screen.
        caller.startActivity(new Intent(caller, ScheduleReadyActivity.class));
        ScheduleReadyActivity schedule = Robolectric.buildActivity(ScheduleReadyActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // base_fm_btn_right opens the tips. HealthPages.nextStarted waits for that start.
        schedule.findViewById(R.id.base_fm_btn_right).performClick();
        Intent intent = HealthPages.nextStarted(schedule);
        assertEquals(ProtectWindow.class.getName(), intent.getComponent().getClassName());
        ProtectWindow tips = Robolectric.buildActivity(ProtectWindow.class, intent).setup().get();
        WebView web = tips.findViewById(R.id.protect_instruction_wv);
        // Bundled tips carry the en_US locale folder in their path and, unlike the pages above, no
        // lan parameter.
        assertEquals("file:///android_asset/tips/en_US/xiaomi/index.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(asset(tips, "tips/en_US/xiaomi/index.html").contains("Autostart"));
    }
}
