package com.evvitix.android.ui.mine.deviceinfo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.evvitix.android.R;
import com.evvitix.android.model.UserProd;
import com.evvitix.android.model.UserProdSwitch;
import com.evvitix.android.utils.AppDataCache;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubs.device.StandInRing;
import stubs.server.DeviceRoutes;
import stubs.server.ServerStub;
import stubs.server.State;

/** J06: the bound-device list, renaming a device (and the name length rule), its function switches, unbinding it. J07: a newer firmware reaches the ring. */
@RunWith(RobolectricTestRunner.class)
public class ManageDeviceTest {
    private ServerStub server;
    private State.User user;
    private StandInRing ring;

    @Before
    public void setUp() throws Exception {
        server = ServerStub.shared();
        user = DeviceFlow.logIn(server);
        ring = DeviceFlow.boundRing(server, user);
    }

    private SettingsDeviceActivity openDevice() throws Exception {
        SettingsDeviceListActivity list = DeviceFlow.open(SettingsDeviceListActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingsDeviceListActivity.class));
        ListView listView = list.findViewById(R.id.lv_device_list);
        assertEquals(1, listView.getAdapter().getCount());
        listView.performItemClick(null, 0, 0);
        Intent next = DeviceFlow.await(() -> shadowOf(list).getNextStartedActivity());
        assertEquals(SettingsDeviceActivity.class.getName(), next.getComponent().getClassName());
        SettingsDeviceActivity settings = DeviceFlow.open(SettingsDeviceActivity.class, next);
        DeviceFlow.idle(500);
        return settings;
    }

    private DeviceInfoSetActivity openRename(SettingsDeviceActivity settings) throws Exception {
        settings.findViewById(R.id.iv_setting_friendinfo).performClick();
        Intent next = DeviceFlow.await(() -> shadowOf(settings).getNextStartedActivity());
        assertEquals(DeviceInfoSetActivity.class.getName(), next.getComponent().getClassName());
        return DeviceFlow.open(DeviceInfoSetActivity.class, next);
    }

    private JsonObject serverDevice() {
        List<?> prods = (List<?>) user.index.get("userProdList");
        return prods.isEmpty() ? null : (JsonObject) prods.get(0);
    }

    @After
    public void tearDown() {
        DeviceFlow.closeAll();
        server.state.firmwares.clear();
    }

    @Test
    public void renamedDeviceCarriesTheNewNameOnRingAndServer() throws Exception {
        DeviceInfoSetActivity rename = openRename(openDevice());
        ((EditText) rename.findViewById(R.id.message)).setText("Mia ring");
        rename.findViewById(R.id.txt_right).performClick();
        DeviceFlow.await(() -> "Mia ring".equals(ring.name));
        assertEquals("Mia ring", serverDevice().get("name").getAsString());
        assertEquals("Mia ring", AppDataCache.findUserProd(RuntimeEnvironment.getApplication(), ring.serial).name);
    }

    @Test
    public void nameLongerThanTheRingTakesIsRefused() throws Exception {
        DeviceInfoSetActivity rename = openRename(openDevice());
        ((EditText) rename.findViewById(R.id.message)).setText("A name far too long for it");
        rename.findViewById(R.id.txt_right).performClick();
        DeviceFlow.idle(1000);
        assertEquals("WW-R1", ring.name);
        assertEquals("WW-R1", serverDevice().get("name").getAsString());
    }

    @Test
    public void switchedFunctionReachesTheServer() throws Exception {
        // The incoming-call switch (13) as the server lists it for a bound device.
        UserProd prod = AppDataCache.findUserProd(RuntimeEnvironment.getApplication(), ring.serial);
        prod.userProdSwitchList.add(new UserProdSwitch(user.evvitixId, ring.serial, 13, 0));
        AppDataCache.saveUserProd(RuntimeEnvironment.getApplication(), prod);
        SettingsDeviceActivity settings = openDevice();
        settings.findViewById(R.id.iv_setting_set_function).performClick();
        Intent next = DeviceFlow.await(() -> shadowOf(settings).getNextStartedActivity());
        assertEquals(SettinngsDeviceFuntionActivity.class.getName(), next.getComponent().getClassName());
        SettinngsDeviceFuntionActivity functions = DeviceFlow.open(SettinngsDeviceFuntionActivity.class, next);

        ToggleButton incomingCall = functions.findViewById(R.id.funtion_tb_0);
        incomingCall.performClick();
        functions.onBackPressed();
        DeviceFlow.await(() -> {
            com.google.gson.JsonArray switches = serverDevice().getAsJsonArray("userProdSwitchList");
            return switches != null && switches.size() == 1 && switches.get(0).getAsJsonObject().get("switchValue").getAsInt() == 1;
        });
    }

    @Test
    public void unboundDeviceLeavesServerAndPhone() throws Exception {
        SettingsDeviceActivity settings = openDevice();
        settings.findViewById(R.id.lay_delete_device).performClick();
        settings.loadingDialog.getContentView().findViewById(R.id.button_1).performClick();
        DeviceFlow.await(() -> serverDevice() == null);
        DeviceFlow.await(() -> AppDataCache.findUserProd(RuntimeEnvironment.getApplication(), ring.serial) == null);
        assertNull(AppDataCache.findUserProd(RuntimeEnvironment.getApplication(), ring.serial));
    }

    @Test
    public void newerFirmwareIsDownloadedCheckedAndSentToTheRing() throws Exception {
        byte[] image = new byte[600];
        for (int i = 0; i < image.length; i++) {
            image[i] = (byte) (i * 13 + user.evvitixId);
        }
        DeviceRoutes.offerFirmware(server, "V1.0." + (4 + user.evvitixId % 1000), image, "Steadier pairing");
        SettingsDeviceActivity settings = openDevice();
        // The ring reports V1.0.3; the server offers the newer image, which the app downloads and checks.
        Intent window = DeviceFlow.await(() -> shadowOf(settings).getNextStartedActivity());
        assertEquals(DeviceUpdateWindow.class.getName(), window.getComponent().getClassName());
        DeviceUpdateWindow update = DeviceFlow.open(DeviceUpdateWindow.class, window);
        update.findViewById(R.id.btn_ok).performClick();
        Intent upgrade = DeviceFlow.await(() -> shadowOf(update).getNextStartedActivity());
        assertEquals(FirmwareUpdateActivity.class.getName(), upgrade.getComponent().getClassName());
        DeviceFlow.open(FirmwareUpdateActivity.class, upgrade);
        DeviceFlow.await(() -> ring.rebooted);
        // The ring got the whole image (and its checksum byte) and restarted into it.
        assertArrayEquals(image, java.util.Arrays.copyOf(ring.image.toByteArray(), image.length));
        assertTrue(ring.imageVerified);
    }
}
