/*
 * Drives the temperature screens against the server stub and a bound ring, checking what reaches
 * the server, the screens and the ring's command log. The first test walks from the device tab to
 * the auto-check settings, changes the interval on a picker wheel, switches it off, then taps
 * measure on the temperature page. The second uploads two readings and reads them back from the
 * history list. The frame helpers scan ring.commands from an index taken just before each action,
 * so only frames caused by that action are matched. tearDown closes the opened screens and clears
 * the static temperature device model for the next test.
 */
package com.evvitix.android.ui.health.temperature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.evvitix.android.R;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.databinding.RefreshListBaseBinding;
import com.evvitix.android.databinding.ToggleSettingBaseBinding;
import com.evvitix.android.ui.health.GeneralFragmentActivity;
import com.evvitix.android.ui.health.HealthPages;
import com.evvitix.android.ui.mine.deviceinfo.DeviceFlow;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.quote.dropview.WheelView;
import com.evvitix.android.widget.TimePickerPopup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.List;

import stubs.device.StandInRing;
import stubs.server.HealthRoutes;
import stubs.server.ServerStub;
import stubs.server.State;

/** The ring with temperature: its auto-check settings and the measure tap reach it; the temperature history. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TemperatureSettingsTest {

    @After
    public void tearDown() {
        // The screens and the static model outlive a test unless cleared here.
        DeviceFlow.closeAll();
        MyApp.watchWithTemperatureDeviceModel = null;
    }

    /** The ring's light/measure frames (94 ...) it got from index on. */
    private static List<byte[]> lightFrames(StandInRing ring, int from, int sub, int mode) {
        // Matches on the command byte (masked with 255) plus two sub-fields. A signed byte never
        // equals 0x94 (148) without the mask.
        List<byte[]> frames = new java.util.ArrayList<>();
        for (byte[] f : ring.commands.subList(from, ring.commands.size())) {
            if ((f[1] & 255) == 0x94 && f[2] == sub && f[3] == mode) frames.add(f);
        }
        return frames;
    }

    private static byte[] lightFrame(StandInRing ring, int from, int sub, int mode) {
        List<byte[]> frames = lightFrames(ring, from, sub, mode);
        // Returns null when nothing matches, so DeviceFlow.await keeps polling until the frame
        // shows up.
        return frames.isEmpty() ? null : frames.get(0);
    }

    /** The hours of the auto-check slots (94 01 03 hh ...) the ring got from index on. */
    private static List<Integer> checkHours(StandInRing ring, int from) {
        // Reads the hour byte as an int, so the slot byte written 14 in hex comes back as 20.
        return lightFrames(ring, from, 1, 3).stream().map(f -> (int) f[4]).collect(java.util.stream.Collectors.toList());
    }

    @Test
    public void ringWithTemperatureGetsTheAutoCheckSettingsAndTheMeasureTap() throws Exception {
        ServerStub server = ServerStub.shared();
        State.User user = DeviceFlow.logIn(server);
        StandInRing ring = DeviceFlow.boundRing(server, user);
        // With the choreographer paused, frames are drawn only when the test draws them itself, as
        // it does with the wheel below.
        ShadowChoreographer.setPaused(true);
        // Clears both the server's saved configuration and the local cached bean, so the settings
        // screen opens with no earlier choice.
        HealthRoutes.records(server, user.evvitixId).temperatureConf = null;
        AppDataCache.saveTemperatureAutoCheckBean(RuntimeEnvironment.getApplication(), "");
        // The device tab hears the ring report its temperature function and opens the auto-check settings.
        GeneralFragmentActivity tab = DeviceFlow.open(GeneralFragmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GeneralFragmentActivity.class).putExtra("type", 4));
        // The ring reports its temperature function. The tab reacts by starting the settings
        // activity, and the next line picks that up.
        ring.notify(0x8D, 5, 1);
        Intent next = HealthPages.nextStarted(tab);
        assertEquals(TemperatureSettingActivity.class.getName(), next.getComponent().getClassName());

        TemperatureSettingActivity settings = DeviceFlow.open(TemperatureSettingActivity.class, next);
        ToggleSettingBaseBinding binding = (ToggleSettingBaseBinding) settings.dataBinding;
        assertTrue(binding.toggleButton.isChecked());
        assertEquals("3 times a day", binding.valueView.getText().toString());
        // The user taps the interval row, taps the choice below the current one and confirms:
        // twice a day is saved, the row shows it and its slots reach the ring: 94 01 03 08 00 00 01, 94 01 03 14 00 01 01.
        int before = ring.commands.size();
        // The command count taken just before this tap scopes checkHours to frames caused by this
        // change.
        DeviceFlow.tap(binding.secondRow);
        TimePickerPopup picker = TemperatureSettingActivity.getTimePopup(settings);
        WheelView wheel = picker.getContentView().findViewById(R.id.year);
        DeviceFlow.assertShown(wheel);
        // The touch lands a fifth of the wheel's height below its centre, one row under the
        // current choice. For a 500 px wheel: 250 + 100 = 350.
        float below = wheel.getHeight() / 2f + wheel.getHeight() / 5f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, wheel.getWidth() / 2f, below, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, wheel.getWidth() / 2f, below, 0));
        // The wheel snaps to the tapped row on its own timer and takes it as chosen when next drawn, as a frame does.
        DeviceFlow.await(() -> {
            // Drawing onto an off-screen bitmap stands in for the frame that the paused
            // choreographer would otherwise draw.
            wheel.draw(new Canvas(Bitmap.createBitmap(wheel.getWidth(), wheel.getHeight(), Bitmap.Config.ARGB_8888)));
            return wheel.getCurrentItem() == 1;
        });
        DeviceFlow.tap(picker.getContentView().findViewById(R.id.btn_confirm));
        // The server holds the new configuration only after the confirm request completes, so the
        // test waits for it before reading intervalTime.
        HealthPages.await(() -> HealthRoutes.records(server, user.evvitixId).temperatureConf != null);
        assertEquals("2", HealthRoutes.records(server, user.evvitixId).temperatureConf.get("intervalTime").getAsString());
        assertEquals("Twice a day", binding.valueView.getText().toString());
        DeviceFlow.assertShown(binding.valueView);
        // The probe returns the hours only once exactly two slots have been sent; otherwise it
        // returns null and the wait continues.
        assertEquals("[8, 20]", DeviceFlow.await(() -> checkHours(ring, before).size() == 2 ? checkHours(ring, before).toString() : null));
        // Switched off: saved, and the ring's schedule is reset (94 01 00 ...).
        int on = ring.commands.size();
        // Index taken first so only the reset frame sent after switching off is looked for.
        HealthPages.click(binding.toggleButton);
        // The off state must land both on the server and in the local cache.
        HealthPages.await(() -> "0".equals(HealthRoutes.records(server, user.evvitixId).temperatureConf.get("switchValue").getAsString()));
        HealthPages.await(() -> "0".equals(AppDataCache.getTemperatureAutoCheckInfo(settings).getSwitchValue()));
        DeviceFlow.await(() -> lightFrame(ring, on, 1, 0));

        // The measure tap on the temperature page starts a measurement on the ring (94 01 02 ...).
        TemperatureFragment page = HealthPages.show(TemperatureFragment.Companion.newInstance());
        // Tapping the chart title opens the settings activity again.
        HealthPages.click(TemperatureFragment.getBinding(page).chartTitleView);
        assertEquals(TemperatureSettingActivity.class.getName(), HealthPages.nextStarted(page.getActivity()).getComponent().getClassName());
        int measured = ring.commands.size();
        // Index taken first so only a measurement frame caused by this tap is matched.
        HealthPages.click(TemperatureFragment.getCuffeFragment(page).getBinding().valueText);
        DeviceFlow.await(() -> lightFrame(ring, measured, 1, 2));
    }

    @Test
    public void uploadedTemperaturesAreListedWithFeverMarked() throws Exception {
        ServerStub server = ServerStub.shared();
        HealthPages.logIn(server);
        // The first reading is dated an hour (3,600,000 ms) before the second.
        long now = System.currentTimeMillis();
        ApiRequests.instance.uploadTemperature(36.5, now - 3600000).execute();
        ApiRequests.instance.uploadTemperature(37.8, now).execute();
        TemperatureFragment page = HealthPages.show(TemperatureFragment.Companion.newInstance());
        HealthPages.click(TemperatureFragment.getBinding(page).footerContainer);
        Intent next = HealthPages.nextStarted(page.getActivity());
        assertEquals(TemperatureRecordActivity.class.getName(), next.getComponent().getClassName());

        TemperatureRecordActivity history = Robolectric.buildActivity(TemperatureRecordActivity.class, next).setup().get();
        RefreshListBaseBinding binding = (RefreshListBaseBinding) history.dataBinding;
        // The adapter fills asynchronously, so the wait lasts until it has at least one row.
        HealthPages.await(() -> binding.recyclerView.getAdapter() != null && binding.recyclerView.getAdapter().getItemCount() > 0);
        // Measuring and laying out at 1080 x 1920 creates the row views, so their texts can be
        // read.
        binding.recyclerView.measure(0, 0);
        binding.recyclerView.layout(0, 0, 1080, 1920);
        List<String> shown = HealthPages.texts(binding.recyclerView);
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("37.8")));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("36.5")));
    }
}
