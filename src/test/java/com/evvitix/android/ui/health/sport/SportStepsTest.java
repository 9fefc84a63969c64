/*
 * Robolectric tests that drive the sport page and its follow-on screens against the shared server
 * stub, using the HealthPages and DeviceFlow helpers to log in, show fragments, click and wait.
 * The first test feeds two step-counter readings to a created StepService through the shadow
 * sensor manager. It then checks that the page shows their difference and that the server stores
 * that count under today's date. The second test opens the statistics web page and answers its
 * share request by hand. The third binds a ring, lists it as a step source, toggles the sport
 * reminder and checks the chosen source and the finished task.
 */
package com.evvitix.android.ui.health.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.evvitix.android.R;
import com.evvitix.android.databinding.HomePageBinding;
import com.evvitix.android.databinding.WebViewBinding;
import com.evvitix.android.model.UserProd;
import com.evvitix.android.ui.health.HealthPages;
import com.evvitix.android.ui.health.sport.motionstep.MotionStepSelectActivity;
import com.evvitix.android.ui.health.sport.motionstep.StepService;
import com.evvitix.android.ui.mine.deviceinfo.DeviceFlow;
import com.evvitix.android.utils.AppDataCache;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowWebView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import stubs.device.StandInRing;
import stubs.server.HealthRoutes;
import stubs.server.ServerStub;
import stubs.server.State;

/** Steps the phone's step counter counts reach the sport page and the server; a bound ring is chosen as the step source. */
@RunWith(RobolectricTestRunner.class)
public class SportStepsTest {

    @After
    public void tearDown() {
        // Runs after each test in this class, whichever helpers that test used, so DeviceFlow
        // starts each test from its closed state.
        DeviceFlow.closeAll();
    }

    @Test
    public void phoneStepsShowOnTheSportPageAndAreUploaded() throws Exception {
        // The stub is shared between tests, so the test reads records by the id that logIn returns
        // rather than assuming an empty server.
        ServerStub server = ServerStub.shared();
        int id = HealthPages.logIn(server);
        AppDataCache.saveStepAddress(RuntimeEnvironment.getApplication(), "");
        // The string "sensor" is the value of Context.SENSOR_SERVICE; its shadow lets the test add
        // sensors and push events to whatever listeners registered.
        ShadowSensorManager sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService("sensor"));
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        // The counter is added before the service is created so that the service finds a step
        // counter when it looks for one.
        sensors.addSensor(counter);
        // The steps count for the day the service starts on, and are looked for under today: the day must not turn meanwhile.
        HealthPages.clearOfTurn(Calendar.DATE, 60);
        // MainActivity starts the step service; it registers for the step counter shortly after.
        StepService service = Robolectric.buildService(StepService.class).create().get();
        // Events sent before the service registers would reach no listener, so the test polls
        // until it is registered.
        HealthPages.await(() -> sensors.hasListener(service));
        // The step counter reports a running total, so the two readings 5000 and 5120 give 5120 -
        // 5000 = 120 steps, the figure the page is expected to show.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{5000f}).build());
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{5120f}).build());

        // The fragment is shown only after the readings, so the count must come from what the
        // service already kept, not from events the page saw itself.
        SportFragment page = HealthPages.show(SportFragment.Companion.newInstance());
        HomePageBinding binding = SportFragment.access$getBinding$p(page);
        // The second lambda only builds the failure message: whether the page is registered on the
        // event bus, StepCounter's static count and every text on screen.
        HealthPages.await(() -> "120".equals(binding.animatedNumber.getText().toString()),
                () -> "registered " + org.greenrobot.eventbus.EventBus.getDefault().isRegistered(page) + " counted " + com.evvitix.android.ui.health.sport.motionstep.StepCounter.stepCount + " shown " + HealthPages.texts(binding.getRoot()));
        // 120 steps at 110 a minute.
        assertEquals("1", binding.footerText.getText().toString());
        // Today's date in yyyy-MM-dd is the key the server stub files step records under;
        // clearOfTurn above keeps it from changing mid-test.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The upload is asynchronous, so the test waits for today's record to exist before reading
        // its cntStep field.
        HealthPages.await(() -> HealthRoutes.records(server, id).steps.get(today) != null);
        assertEquals(120, HealthRoutes.records(server, id).steps.get(today).get("cntStep").getAsInt());
    }

    /** The sport statistics are the app's bundled page; sharing asks the page for the month it shows. */
    @Test
    public void theStatisticsPageSharesTheMonthItShows() throws Exception {
        // The returned user id is expected as the evvitixId query value in the loaded page URL.
        int id = HealthPages.logIn(ServerStub.shared());
        SportFragment page = HealthPages.show(SportFragment.Companion.newInstance());
        HealthPages.click(SportFragment.access$getBinding$p(page).sectionFour);
        // nextStarted gives the intent the click started, and buildActivity runs the statistics
        // screen with that same intent.
        SportStatisticsActivity stats = Robolectric.buildActivity(SportStatisticsActivity.class, HealthPages.nextStarted(page.getActivity())).setup().get();
        // The activity's binding is cast to WebViewBinding to reach the web view and its shadow,
        // which records loads and evaluated scripts.
        ShadowWebView web = shadowOf(((WebViewBinding) stats.dataBinding).webView);
        // The trailing "&" proves the id is the whole evvitixId value and that more parameters
        // follow.
        assertTrue(web.getLastLoadedUrl().startsWith("file:///android_asset/echarts/sportCalendar.html?evvitixId=" + id + "&"));
        // Reading the bundled asset confirms that getShareInfo, which the share icon calls, exists
        // in the page the app loads.
        try (java.io.InputStream html = stats.getAssets().open("echarts/sportCalendar.html")) {
            assertTrue(new String(html.readAllBytes(), "UTF-8").contains("function getShareInfo(type)"));
        }

        HealthPages.click(stats.getSupportActionBar().getCustomView().findViewById(R.id.right_first_icon));
        assertEquals("javascript:getShareInfo('sport')", web.getLastEvaluatedJavascript());
        // The page's answer (its getShareInfo run in node gives this form).
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        // The shadow web view runs no JavaScript, so the recorded callback is invoked with a JSON
        // answer whose month field is the current yyyy-MM.
        web.getLastEvaluatedJavascriptCallback().onReceiveValue("{\"month\":\"" + month + "\",\"time\":\"\",\"totalMileage\":\"0\",\"dayAvgStepNum\":0,\"totalStepNum\":0}");
        assertTrue(SportStatisticsActivity.getShareDialog(stats).isShowing());
        // The share URL must carry that month as its record parameter, showing that the page's
        // answer, not a value of the activity's own, sets it.
        assertTrue(SportStatisticsActivity.getShareUrl(stats).contains("&record=" + month + "&"));
    }

    /** The step source: a bound ring that counts steps is listed beside the phone and chosen, which finishes its task. */
    @Test
    public void boundRingIsChosenAsTheStepSource() throws Exception {
        ServerStub server = ServerStub.shared();
        // DeviceFlow logs in a stub-server user and binds a ring to that user.
        State.User user = DeviceFlow.logIn(server);
        StandInRing ring = DeviceFlow.boundRing(server, user);
        Application app = RuntimeEnvironment.getApplication();
        // The cached product for the ring is marked as supporting step counting and saved back, so
        // the selection list includes it.
        UserProd prod = AppDataCache.findUserProd(app, ring.serial);
        prod.supportList = "canCountStep";
        AppDataCache.saveUserProd(app, prod);
        AppDataCache.saveStepAddress(app, "");

        SportFragment page = HealthPages.show(SportFragment.Companion.newInstance());
        // Tapping the caption opens the step source screen, checked by the started intent's class
        // name.
        HealthPages.click(SportFragment.access$getBinding$p(page).captionText);
        Intent next = HealthPages.nextStarted(page.getActivity());
        assertEquals(MotionStepSelectActivity.class.getName(), next.getComponent().getClassName());
        MotionStepSelectActivity select = DeviceFlow.open(MotionStepSelectActivity.class, next);
        ListView sources = select.findViewById(R.id.step_listview);
        // Row 0 is the phone's own step source and row 1 the ring, read through the adapter's row
        // views.
        assertEquals(app.getString(R.string.phone_step), ((TextView) sources.getAdapter().getView(0, null, sources).findViewById(R.id.tv_jewel)).getText().toString());
        assertEquals(ring.name, ((TextView) sources.getAdapter().getView(1, null, sources).findViewById(R.id.tv_jewel)).getText().toString());

        // The sport remind switch reaches the server, into the user's index the main screen reads back.
        ToggleButton remind = select.findViewById(R.id.tb);
        // The expected value is the opposite of the current state, with 1 for on: an unchecked
        // switch gives 1 after the tap, a checked one 0.
        int on = remind.isChecked() ? 0 : 1;
        DeviceFlow.tap(remind);
        // Both the server user's index and the local cache must hold the new value before the test
        // goes on.
        HealthPages.await(() -> Integer.valueOf(on).equals(user.index.get("sportRemindSwitch")) && AppDataCache.getSportRemindSwitch(app) == on);

        // Position 1 selects the ring row; performItemClick needs no row view here.
        sources.performItemClick(null, 1, 1);
        HealthPages.click(select.findViewById(R.id.toolbar_finish));
        // Finishing the screen stores the ring's address as the step address.
        assertEquals(ring.address, AppDataCache.getStepAddress(app));
        // And the step-source task (30006) is reported done to the server.
        HealthPages.await(() -> user.finishedTasks.contains(30006));
    }
}
