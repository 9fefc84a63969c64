package com.evvitix.android.ui.mine.deviceinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evvitix.android.utils.AppDataCache;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.TimeZone;

import stubs.device.StandInRing;
import stubs.server.ServerStub;
import stubs.server.State;

/** Scan for the ring, pick it, confirm on the ring, and it is bound. */
@RunWith(RobolectricTestRunner.class)
public class DeviceBindTest {
    /**
     * Made anew for each test by setUp.
     */
    private ServerStub server;
    private State.User user;
    private StandInRing ring;

    @Before
    public void setUp() throws Exception {
        server = ServerStub.shared();
        user = DeviceFlow.logIn(server);
        ring = DeviceFlow.ring();
        DeviceFlow.startCore();
    }

    @After
    public void tearDown() {
        DeviceFlow.closeAll();
    }

    @Test
    public void scannedRingIsBoundAfterThePresses() throws Exception {
        Intent done = DeviceFlow.bindByScan(ring);
        assertEquals(BieDeviceSuccessActivity.class.getName(), done.getComponent().getClassName());
        assertNotNull(AppDataCache.findUserProd(RuntimeEnvironment.getApplication(), ring.serial));
        assertEquals(ring.address, AppDataCache.findUserProd(RuntimeEnvironment.getApplication(), ring.serial).macAddress);
        // The server's record for the user now lists exactly one product.
        assertEquals(1, ((java.util.List<?>) user.index.get("userProdList")).size());
        // The phone set the ring's clock while binding.
        assertTrue(ring.clockSeconds > 0);
        // Opening the landing screen checks that it starts from the intent binding produced.
        DeviceFlow.open(BieDeviceSuccessActivity.class, done);
    }

    @Test
    public void ringClockIsSetToThePhonesSummerTime() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // A zone keeping daylight saving today: the ring is to show the phone's wall clock.
        TimeZone summer = TimeZone.getTimeZone(TimeZone.getTimeZone("Europe/Berlin").inDaylightTime(new Date()) ? "Europe/Berlin" : "Australia/Sydney");
        TimeZone.setDefault(summer);
        try {
            DeviceFlow.bindByScan(ring);
            long now = System.currentTimeMillis();
            // The ring should count local seconds: UTC milliseconds plus the zone's offset at that
            // moment, divided by 1000. It may be up to 600 s off to allow for the time binding
            // takes.
            assertEquals((now + summer.getOffset(now)) / 1000, ring.clockSeconds, 600);
        } finally {
            // The default zone is JVM-wide, so it is restored even when the test fails, or later
            // tests would run in it.
            TimeZone.setDefault(zone);
        }
    }
}
