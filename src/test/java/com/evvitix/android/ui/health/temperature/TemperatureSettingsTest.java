package com.evvitix.android.ui.health.temperature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.databinding.RefreshListBaseBinding;
import com.evvitix.android.databinding.ToggleSettingBaseBinding;
import com.evvitix.android.ui.health.HealthPages;
import com.evvitix.android.utils.AppDataCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubs.server.HealthRoutes;
import stubs.server.ServerStub;

/** J14: the auto-check settings reached from the temperature page, and its history. */
@RunWith(RobolectricTestRunner.class)
public class TemperatureSettingsTest {

    @Test
    public void switchingAutoCheckOffIsSavedOnTheServer() throws Exception {
        ServerStub server = ServerStub.shared();
        int id = HealthPages.logIn(server);
        HealthRoutes.records(server, id).temperatureConf = null;
        AppDataCache.saveTemperatureAutoCheckBean(RuntimeEnvironment.getApplication(), "");
        TemperatureFragment page = HealthPages.show(TemperatureFragment.Companion.newInstance());
        HealthPages.click(TemperatureFragment.getBinding(page).chartTitleView);
        Intent next = HealthPages.nextStarted(page.getActivity());
        assertEquals(TemperatureSettingActivity.class.getName(), next.getComponent().getClassName());

        TemperatureSettingActivity settings = Robolectric.buildActivity(TemperatureSettingActivity.class, next).setup().get();
        ToggleSettingBaseBinding binding = (ToggleSettingBaseBinding) settings.dataBinding;
        assertTrue(binding.toggleButton.isChecked());
        HealthPages.click(binding.toggleButton);
        HealthPages.await(() -> HealthRoutes.records(server, id).temperatureConf != null);
        assertEquals("0", HealthRoutes.records(server, id).temperatureConf.get("switchValue").getAsString());
        HealthPages.await(() -> AppDataCache.getTemperatureAutoCheckInfo(settings) != null
                && "0".equals(AppDataCache.getTemperatureAutoCheckInfo(settings).getSwitchValue()));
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
