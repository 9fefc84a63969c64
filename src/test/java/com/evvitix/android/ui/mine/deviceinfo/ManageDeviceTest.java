/*
 * Drives the device-management screens end to end under Robolectric, against a shared server and a
 * ring that the app talks to. Each test logs in a new user and binds one ring in setUp, then walks
 * the screens as a user would: the device list, device settings, and from there renaming, function
 * switches, unbinding or a firmware offer. Results are checked in three places: the ring's own
 * fields, the user's server record under userProdList, and the app's AppDataCache. tearDown closes
 * every screen and withdraws any firmware offer, because the server object is shared between
 * tests.
 */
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

/** The bound-device list, renaming a device (and the name length rule), its function switches, unbinding a ring bound by scan after those. A newer firmware reaches the ring. */
@RunWith(RobolectricTestRunner.class)
public class ManageDeviceTest {
    /**
     * Comes from ServerStub.shared(), so it outlives a single test, and anything a test adds to it
     * has to be removed in tearDown.
     */
    private ServerStub server;
    private State.User user;
    private StandInRing ring;

    @Before
    public void setUp() throws Exception {
        server = ServerStub.shared();
        user = DeviceFlow.logIn(server);
        // Binds before any test runs, so every test starts with exactly one device on the server,
        // at row 0 of the list.
        ring = DeviceFlow.boundRing(server, user);
    }

    /**
     * Covers the usual case of a single bound device, which sits at row 0.
     */
    private SettingsDeviceActivity openDevice() throws Exception {
        return openDevice(1, 0);
    }

    /** Opens the device list from the Me tab's devices row and the device at that row. */
    private SettingsDeviceActivity openDevice(int count, int row) throws Exception {
        SettingsDeviceListActivity list = DeviceFlow.open(SettingsDeviceListActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingsDeviceListActivity.class));
        ListView listView = list.findViewById(R.id.lv_device_list);
        // Fails early if the list does not hold exactly count devices, so the caller's row index
        // points at the device it expects.
        assertEquals(count, listView.getAdapter().getCount());
        DeviceFlow.assertShown(listView);
        DeviceFlow.assertShown(listView.getChildAt(row));
        // The click starts device settings. The started intent is read back from the shadow rather
        // than launched, and DeviceFlow.open builds the screen from it.
        listView.performItemClick(listView.getChildAt(row), row, row);
        Intent next = DeviceFlow.await(() -> shadowOf(list).getNextStartedActivity());
        assertEquals(SettingsDeviceActivity.class.getName(), next.getComponent().getClassName());
        SettingsDeviceActivity settings = DeviceFlow.open(SettingsDeviceActivity.class, next);
        // Lets the newly opened settings screen run its start-up work before the caller taps
        // anything.
        DeviceFlow.idle(500);
        return settings;
    }

    /**
     * Taps the settings screen's edit icon; the assertion makes a wrong target screen fail here
     * rather than at a later findViewById.
     */
    private DeviceInfoSetActivity openRename(SettingsDeviceActivity settings) throws Exception {
        DeviceFlow.tap(settings.findViewById(R.id.iv_setting_friendinfo));
        Intent next = DeviceFlow.await(() -> shadowOf(settings).getNextStartedActivity());
        assertEquals(DeviceInfoSetActivity.class.getName(), next.getComponent().getClassName());
        return DeviceFlow.open(DeviceInfoSetActivity.class, next);
    }

    /**
     * The user's server record holds bound devices under userProdList; the unbind test waits on
     * the size of this list.
     */
    private List<?> serverDevices() {
        return (List<?>) user.index.get("userProdList");
    }

    private JsonObject serverDevice() {
        List<?> prods = (List<?>) user.index.get("userProdList");
        // Gives null when no device is bound, otherwise the first device, which after an unbind is
        // whichever device remained.
        return prods.isEmpty() ? null : (JsonObject) prods.get(0);
    }

    @After
    public void tearDown() {
        DeviceFlow.closeAll();
        // Firmware offers live on the shared server; left in place, they would make a later test's
        // settings screen open an update window.
        server.state.firmwares.clear();
    }

    /**
     * Waits on the ring's name first, since the ring is the last hop. Server and cache are then
     * checked without waiting, so they must already carry the new name by the time the ring does.
     */
    @Test
    public void renamedDeviceCarriesTheNewNameOnRingAndServer() throws Exception {
        DeviceInfoSetActivity rename = openRename(openDevice());
        ((EditText) rename.findViewById(R.id.message)).setText("Mia ring");
        DeviceFlow.tap(rename.findViewById(R.id.txt_right));
        DeviceFlow.await(() -> "Mia ring".equals(ring.name));
        assertEquals("Mia ring", serverDevice().get("name").getAsString());
        assertEquals("Mia ring", AppDataCache.findUserProd(RuntimeEnvironment.getApplication(), ring.serial).name);
    }

    /**
     * After the pause, the ring and the server both still hold the name the ring was bound with,
     * which shows the long name was never sent anywhere.
     */
    @Test
    public void nameLongerThanTheRingTakesIsRefused() throws Exception {
        DeviceInfoSetActivity rename = openRename(openDevice());
        ((EditText) rename.findViewById(R.id.message)).setText("A name far too long for it");
        DeviceFlow.tap(rename.findViewById(R.id.txt_right));
        DeviceFlow.idle(1000);
        assertEquals("WW-R1", ring.name);
        assertEquals("WW-R1", serverDevice().get("name").getAsString());
    }

    @Test
    public void switchedFunctionReachesTheServer() throws Exception {
        // The incoming-call switch (13) as the server lists it for a bound device.
        UserProd prod = AppDataCache.findUserProd(RuntimeEnvironment.getApplication(), ring.serial);
        // Seeded into the cache with value 0 before the settings screen opens, so the function
        // screen has a switch to show; one tap on it must leave a single server entry with value
        // 1.
        prod.userProdSwitchList.add(new UserProdSwitch(user.evvitixId, ring.serial, 13, 0));
        AppDataCache.saveUserProd(RuntimeEnvironment.getApplication(), prod);
        SettingsDeviceActivity settings = openDevice();
        DeviceFlow.tap(settings.findViewById(R.id.iv_setting_set_function));
        Intent next = DeviceFlow.await(() -> shadowOf(settings).getNextStartedActivity());
        assertEquals(SettinngsDeviceFuntionActivity.class.getName(), next.getComponent().getClassName());
        SettinngsDeviceFuntionActivity functions = DeviceFlow.open(SettinngsDeviceFuntionActivity.class, next);

        ToggleButton incomingCall = functions.findViewById(R.id.funtion_tb_0);
        DeviceFlow.tap(incomingCall);
        // The switch is sent on leaving the screen, and the await below passes only once the
        // server list holds this one changed entry.
        functions.onBackPressed();
        DeviceFlow.await(() -> {
            com.google.gson.JsonArray switches = serverDevice().getAsJsonArray("userProdSwitchList");
            return switches != null && switches.size() == 1 && switches.get(0).getAsJsonObject().get("switchValue").getAsInt() == 1;
        });
    }

    @Test
    public void ringBoundByScanRenamedAndSwitchedIsUnbound() throws Exception {
        // A second ring, bound by scan beside the first; renamed and one function switched, then unbound.
        StandInRing second = new StandInRing(ring.address.substring(0, 15) + "F0", "WW-R1", ring.serial + "B", "V1.0.3").install();
        // The second ring takes the first 15 characters of the first ring's address followed by
        // F0, and the first serial plus B, so the app sees two different rings that carry the same
        // name. Binding by scan must end on the success screen.
        assertEquals(BieDeviceSuccessActivity.class.getName(), DeviceFlow.bindByScan(second).getComponent().getClassName());
        // With two devices bound, the scanned ring is expected at row 1, after the ring bound in
        // setUp.
        DeviceInfoSetActivity rename = openRename(openDevice(2, 1));
        ((EditText) rename.findViewById(R.id.message)).setText("Leo ring");
        DeviceFlow.tap(rename.findViewById(R.id.txt_right));
        DeviceFlow.await(() -> "Leo ring".equals(second.name));
        // Each step reopens the list and settings from scratch, so every screen reads the state
        // that the previous step left on the server and in the cache.
        SettingsDeviceActivity device = openDevice(2, 1);
        DeviceFlow.tap(device.findViewById(R.id.iv_setting_set_function));
        SettinngsDeviceFuntionActivity functions = DeviceFlow.open(SettinngsDeviceFuntionActivity.class, DeviceFlow.await(() -> shadowOf(device).getNextStartedActivity()));
        DeviceFlow.tap(functions.findViewById(R.id.funtion_tb_0));
        functions.onBackPressed();
        DeviceFlow.idle(500);

        SettingsDeviceActivity settings = openDevice(2, 1);
        // Deleting asks for confirmation through the settings screen's loadingDialog, and button_1
        // in its content view confirms it.
        DeviceFlow.tap(settings.findViewById(R.id.lay_delete_device));
        DeviceFlow.tap(settings.loadingDialog.getContentView().findViewById(R.id.button_1));
        // Both the server list and the cache have to drop the second ring; the remaining server
        // entry must then be the first ring, which stays connected.
        DeviceFlow.await(() -> serverDevices().size() == 1);
        DeviceFlow.await(() -> AppDataCache.findUserProd(RuntimeEnvironment.getApplication(), second.serial) == null);
        // The first ring stays bound and connected.
        assertEquals(ring.serial, serverDevice().get("evvitixSn").getAsString());
        assertTrue(ring.isConnected());
    }

    /**
     * Offers firmware newer than the ring's, then follows it from the update window through
     * FirmwareUpdateActivity to a rebooted ring holding the same bytes.
     */
    @Test
    public void newerFirmwareIsDownloadedCheckedAndSentToTheRing() throws Exception {
        byte[] image = new byte[600];
        for (int i = 0; i < image.length; i++) {
            // The bytes vary with both position and user id, so a lost, repeated or shifted byte
            // shows up in the comparison. For evvitixId 5, byte 0 is 5, byte 1 is 18, and byte 20
            // is 265 cut down to a byte, which is 9.
            image[i] = (byte) (i * 13 + user.evvitixId);
        }
        // The offered version is V1.0. followed by 4 plus the id modulo 1000, which is at least
        // V1.0.4 for a non-negative id; for evvitixId 1234 it is V1.0.238.
        DeviceRoutes.offerFirmware(server, "V1.0." + (4 + user.evvitixId % 1000), image, "Steadier pairing");
        SettingsDeviceActivity settings = openDevice();
        // The ring reports V1.0.3; the server offers the newer image, which the app downloads and checks.
        Intent window = DeviceFlow.await(() -> shadowOf(settings).getNextStartedActivity());
        assertEquals(DeviceUpdateWindow.class.getName(), window.getComponent().getClassName());
        DeviceUpdateWindow update = DeviceFlow.open(DeviceUpdateWindow.class, window);
        DeviceFlow.tap(update.findViewById(R.id.btn_ok));
        Intent upgrade = DeviceFlow.await(() -> shadowOf(update).getNextStartedActivity());
        assertEquals(FirmwareUpdateActivity.class.getName(), upgrade.getComponent().getClassName());
        FirmwareUpdateActivity upgrading = DeviceFlow.open(FirmwareUpdateActivity.class, upgrade);
        DeviceFlow.await(() -> ring.rebooted);
        // The screen says so, under its progress ring.
        DeviceFlow.await(() -> upgrading.findViewById(R.id.update_complete_layout).isShown());
        DeviceFlow.assertShown(upgrading.findViewById(R.id.update_complete_layout));
        // The ring got the whole image (and its checksum byte) and restarted into it.
        assertArrayEquals(image, java.util.Arrays.copyOf(ring.image.toByteArray(), image.length));
        assertTrue(ring.imageVerified);
    }

    @Test
    public void firmwareUpgradeFailedWithTheRingOutOfReachIsRetried() throws Exception {
        // The image content does not matter here; what matters is that the transfer is retried and
        // completes.
        byte[] image = new byte[600];
        DeviceRoutes.offerFirmware(server, "V1.0." + (4 + user.evvitixId % 1000), image, "Steadier pairing");
        SettingsDeviceActivity settings = openDevice();
        DeviceUpdateWindow update = DeviceFlow.open(DeviceUpdateWindow.class, DeviceFlow.await(() -> shadowOf(settings).getNextStartedActivity()));
        DeviceFlow.tap(update.findViewById(R.id.btn_ok));
        Intent upgrade = DeviceFlow.await(() -> shadowOf(update).getNextStartedActivity());
        // The ring goes out of reach just before the upgrade starts, so it fails and offers Retry.
        ring.loseConnection();
        DeviceFlow.idle(500);
        FirmwareUpdateActivity upgrading = DeviceFlow.open(FirmwareUpdateActivity.class, upgrade);
        DeviceFlow.idle(500);
        DeviceFlow.assertShown(upgrading.findViewById(R.id.btn_retry));
        // Back in reach, Retry sends the image.
        ring.awaitConnect(3000);
        DeviceFlow.idle(500);
        DeviceFlow.tap(upgrading.findViewById(R.id.btn_retry));
        DeviceFlow.await(() -> ring.rebooted);
        assertTrue(ring.imageVerified);
    }
}
