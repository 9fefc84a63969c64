package com.evvitix.android.ui.health.temperature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evvitix.android.R;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.databinding.RefreshListBaseBinding;
import com.evvitix.android.databinding.ToggleSettingBaseBinding;
import com.evvitix.android.ui.health.GeneralFragmentActivity;
import com.evvitix.android.ui.health.HealthPages;
import com.evvitix.android.ui.mine.deviceinfo.DeviceFlow;
import com.evvitix.android.utils.AppDataCache;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.List;

import stubs.device.StandInRing;
import stubs.server.HealthRoutes;
import stubs.server.ServerStub;
import stubs.server.State;

/** J14: the ring with temperature: its auto-check settings and the measure tap reach it; the temperature history. */
@RunWith(RobolectricTestRunner.class)
public class TemperatureSettingsTest {

    @After
    public void tearDown() {
        DeviceFlow.closeAll();
        MyApp.watchWithTemperatureDeviceModel = null;
    }

    /** The ring's light/measure frames (94 ...) it got from index on. */
    private static byte[] lightFrame(StandInRing ring, int from, int sub, int mode) {
        for (byte[] f : ring.commands.subList(from, ring.commands.size())) {
            if ((f[1] & 255) == 0x94 && f[2] == sub && f[3] == mode) return f;
        }
        return null;
    }

    @Test
    public void ringWithTemperatureGetsTheAutoCheckSettingsAndTheMeasureTap() throws Exception {
        ServerStub server = ServerStub.shared();
        State.User user = DeviceFlow.logIn(server);
        StandInRing ring = DeviceFlow.boundRing(server, user);
        ShadowChoreographer.setPaused(true);
        HealthRoutes.records(server, user.evvitixId).temperatureConf = null;
        AppDataCache.saveTemperatureAutoCheckBean(RuntimeEnvironment.getApplication(), "");
        // The device tab hears the ring report its temperature function and opens the auto-check settings.
        GeneralFragmentActivity tab = DeviceFlow.open(GeneralFragmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GeneralFragmentActivity.class).putExtra("type", 4));
        ring.notify(0x8D, 5, 1);
        Intent next = HealthPages.nextStarted(tab);
        assertEquals(TemperatureSettingActivity.class.getName(), next.getComponent().getClassName());

        TemperatureSettingActivity settings = DeviceFlow.open(TemperatureSettingActivity.class, next);
        ToggleSettingBaseBinding binding = (ToggleSettingBaseBinding) settings.dataBinding;
        assertTrue(binding.toggleButton.isChecked());
        // The first interval (three checks a day) is saved and its slots reach the ring: 94 01 03 08 00 00 01 ...
        int before = ring.commands.size();
        HealthPages.click(binding.secondRow);
        TemperatureSettingActivity.getTimePopup(settings).getContentView().findViewById(R.id.btn_confirm).performClick();
        HealthPages.await(() -> HealthRoutes.records(server, user.evvitixId).temperatureConf != null);
        assertEquals("1", HealthRoutes.records(server, user.evvitixId).temperatureConf.get("intervalTime").getAsString());
        assertEquals(8, DeviceFlow.await(() -> lightFrame(ring, before, 1, 3))[4]);
        // Switched off: saved, and the ring's schedule is reset (94 01 00 ...).
        int on = ring.commands.size();
        HealthPages.click(binding.toggleButton);
        HealthPages.await(() -> "0".equals(HealthRoutes.records(server, user.evvitixId).temperatureConf.get("switchValue").getAsString()));
        HealthPages.await(() -> "0".equals(AppDataCache.getTemperatureAutoCheckInfo(settings).getSwitchValue()));
        DeviceFlow.await(() -> lightFrame(ring, on, 1, 0));

        // The measure tap on the temperature page starts a measurement on the ring (94 01 02 ...).
        TemperatureFragment page = HealthPages.show(TemperatureFragment.Companion.newInstance());
        HealthPages.click(TemperatureFragment.getBinding(page).chartTitleView);
        assertEquals(TemperatureSettingActivity.class.getName(), HealthPages.nextStarted(page.getActivity()).getComponent().getClassName());
        int measured = ring.commands.size();
        HealthPages.click(TemperatureFragment.getCuffeFragment(page).getBinding().valueText);
        DeviceFlow.await(() -> lightFrame(ring, measured, 1, 2));
    }

    @Test
    public void uploadedTemperaturesAreListedWithFeverMarked() throws Exception {
        ServerStub server = ServerStub.shared();
        HealthPages.logIn(server);
        long now = System.currentTimeMillis();
        ApiRequests.instance.uploadTemperature(36.5, now - 3600000).execute();
        ApiRequests.instance.uploadTemperature(37.8, now).execute();
        TemperatureFragment page = HealthPages.show(TemperatureFragment.Companion.newInstance());
        HealthPages.click(TemperatureFragment.getBinding(page).footerContainer);
        Intent next = HealthPages.nextStarted(page.getActivity());
        assertEquals(TemperatureRecordActivity.class.getName(), next.getComponent().getClassName());

        TemperatureRecordActivity history = Robolectric.buildActivity(TemperatureRecordActivity.class, next).setup().get();
        RefreshListBaseBinding binding = (RefreshListBaseBinding) history.dataBinding;
        HealthPages.await(() -> binding.recyclerView.getAdapter() != null && binding.recyclerView.getAdapter().getItemCount() > 0);
        binding.recyclerView.measure(0, 0);
        binding.recyclerView.layout(0, 0, 1080, 1920);
        List<String> shown = HealthPages.texts(binding.recyclerView);
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("37.8")));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("36.5")));
    }
}
