/*
 * Connects WenBluetoothManager to a StandInRing and writes a 700-byte image to a temp file. It
 * then runs FirmwareUpgrader and pumps the main looper until the listener records success or
 * failure. The test checks the bytes the ring received, its verify flag and its reboot flag.
 */
package com.evvitix.bluetoothsdk.upgrade;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.bluetooth.device.DeviceInfo;
import app.bluetooth.manager.BleDeviceClient;
import app.bluetooth.manager.ManagerListener;
import app.bluetooth.manager.WenBluetoothManager;
import stubs.device.StandInRing;

/** SPOTA firmware upgrade of a connected ring, block by block, to the reboot into the new image. */
@RunWith(RobolectricTestRunner.class)
public class SpotaUpgradeTest {

    @Test
    public void upgradeSendsWholeImageAndRestartsRing() throws Exception {
        // The manager state is reset before the ring installs and before init, so nothing from an
        // earlier test remains.
        StandInRing.resetBleManager();
        StandInRing ring = new StandInRing("C0:11:22:33:44:66", "WW-R1", "EVX0000002", "V1.0.0").install();
        WenBluetoothManager.init(RuntimeEnvironment.getApplication());
        WenBluetoothManager manager = WenBluetoothManager.getInstance();
        // A proxy answers false to boolean-returning methods and null to all others, so every
        // manager event is ignored.
        manager.addListener((ManagerListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ManagerListener.class}, (p, m, a) -> m.getReturnType() == boolean.class ? false : null));
        DeviceInfo info = new DeviceInfo();
        info.setMacAddress(ring.address);
        BleDeviceClient client = manager.connect(info);
        // Waits up to 3000 ms for the link, then runs 300 ms of main-looper work so the connection
        // can settle.
        ring.awaitConnect(3000);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));

        byte[] firmware = new byte[700];
        for (int i = 0; i < firmware.length; i++) {
            // Bytes repeat with wrap-around: i = 40 gives 280, stored as 24.
            firmware[i] = (byte) (i * 7);
        }
        File file = File.createTempFile("ring", ".img");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(firmware);
        }
        List<String> results = new ArrayList<>();
        FirmwareUpgrader upgrader = new FirmwareUpgrader(file.getPath(), client, null, new UpgradeListener() {
            public void onProgress(double progress) { }
            // Every state change is recorded as a failure with its code. The loop stops at the
            // first entry, so a failure ends the wait early and shows in the equality check.
            public void onStateChanged(int code, String message) { results.add("fail " + code); }
            public void onSuccess() { results.add("success"); }
        });
        upgrader.start();
        long end = System.currentTimeMillis() + 10000;
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(Arrays.asList("success"), results);
        byte[] image = ring.image.toByteArray();
        // The image is the file plus its XOR checksum byte, which the ring verified.
        assertEquals(firmware.length + 1, image.length);
        assertArrayEquals(firmware, Arrays.copyOf(image, firmware.length));
        assertTrue(ring.imageVerified);
        // The reboot flag is checked only after pause.
        upgrader.pause();
        assertTrue(ring.rebooted);
    }
}
