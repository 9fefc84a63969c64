/*
 * Checks that the steps, heart-rate and temperature pages and the counter statistics screen each
 * load their bundled chart page for the logged-in user, and that the page's files are in the app's
 * assets. The web views are gathered under their page names, and one loop checks each URL and
 * asset.
 */
package com.evvitix.android.ui.health;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.evvitix.android.R;
import com.evvitix.android.databinding.WebViewBinding;
import com.evvitix.android.ui.health.ai.counter.NoFeelTecActivity;
import com.evvitix.android.ui.health.ai.counter.NoFeelTecStatisticsActivity;
import com.evvitix.android.ui.health.heartRate.HeartRateFragment2;
import com.evvitix.android.ui.health.sport.SportFragment;
import com.evvitix.android.ui.health.temperature.TemperatureFragment;
import com.evvitix.android.ui.mine.deviceinfo.DeviceFlow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

import stubs.server.ServerStub;

/**
 * The steps, heart-rate and temperature pages and the counter statistics load
 * their bundled chart page for the user, and the page is in the app's assets (its script runs only in
 * a real web view, not here).
 */
@RunWith(RobolectricTestRunner.class)
public class ChartPagesTest {

    @After
    public void tearDown() {
        // Runs after every test, so screens opened through DeviceFlow do not carry over into the
        // next one.
        DeviceFlow.closeAll();
    }

    @Test
    public void eachChartScreenLoadsItsBundledPage() throws Exception {
        // The id every page URL must carry, taken from the same stored log-in that the pages read.
        int id = HealthPages.logIn(ServerStub.shared());
        // Each key is both the page's HTML file name and the name expected in its URL. The linked
        // map keeps the checks in the order listed.
        Map<String, WebView> pages = new LinkedHashMap<>();
        pages.put("sportLine", SportFragment.access$getBinding$p(HealthPages.show(SportFragment.Companion.newInstance())).webView);
        pages.put("heartLine", HeartRateFragment2.getBinding(HealthPages.show(HeartRateFragment2.newInstance())).webView);
        pages.put("temperatureLine", TemperatureFragment.getBinding(HealthPages.show(TemperatureFragment.Companion.newInstance())).webView);
        NoFeelTecActivity counters = DeviceFlow.open(NoFeelTecActivity.class, new Intent(RuntimeEnvironment.getApplication(), NoFeelTecActivity.class));
        // The counter screen's title-bar action opens the statistics screen. Its started intent is
        // then used to open that screen for real.
        HealthPages.click(counters.getSupportActionBar().getCustomView().findViewById(R.id.right_text));
        NoFeelTecStatisticsActivity stats = DeviceFlow.open(NoFeelTecStatisticsActivity.class, HealthPages.nextStarted(counters));
        pages.put("countCalendar", ((WebViewBinding) stats.binding).webView);

        for (Map.Entry<String, WebView> page : pages.entrySet()) {
            String url = shadowOf(page.getValue()).getLastLoadedUrl();
            assertTrue(url, url.startsWith("file:///android_asset/echarts/" + page.getKey() + ".html?evvitixId=" + id + "&"));
            for (String file : new String[]{page.getKey() + ".html", "plain.js", "server.js"}) {
                // Opening throws when an asset is missing, so getting past this line proves the
                // file exists. Nothing is read, so the stream is closed at once.
                RuntimeEnvironment.getApplication().getAssets().open("echarts/" + file).close();
            }
        }
    }
}
