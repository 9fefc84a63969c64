package com.evvitix.android.ui.mine.deviceinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import app.bluetooth.action.DeviceActions;

import com.evvitix.android.R;
import com.evvitix.android.utils.AppDataCache;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.device.StandInRing;
import stubs.server.ServerStub;
import stubs.server.State;

/** J05: scan for the ring, pick it, confirm on the ring, and it is bound. */
@RunWith(RobolectricTestRunner.class)
public class DeviceBindTest {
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
        DeviceSearchListActivity search = DeviceFlow.open(DeviceSearchListActivity.class, new Intent(RuntimeEnvironment.getApplication(), DeviceSearchListActivity.class));
        ring.advertise();
        DeviceFlow.idle(100);
        ListView list = search.findViewById(R.id.listview);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        ring.awaitConnect(3000);
        DeviceFlow.idle(500);
        Intent confirm = DeviceFlow.await(() -> shadowOf(search).getNextStartedActivity());
        assertEquals(DeviceConfirmBindActivity.class.getName(), confirm.getComponent().getClassName());

        DeviceConfirmBindActivity bind = DeviceFlow.open(DeviceConfirmBindActivity.class, confirm);
        DeviceFlow.idle(1000);
        // The ring is confirmed by pressing it: three presses count down, the fourth binds.
        for (int i = 0; i < 4; i++) {
            ring.press(DeviceActions.ClickType.SINGLE_CLICK.getValue());
            DeviceFlow.idle(100);
        }
        Intent done = DeviceFlow.await(() -> shadowOf(bind).getNextStartedActivity());
        assertEquals(BieDeviceSuccessActivity.class.getName(), done.getComponent().getClassName());
        assertNotNull(AppDataCache.findUserProd(RuntimeEnvironment.getApplication(), ring.serial));
        assertEquals(ring.address, AppDataCache.findUserProd(RuntimeEnvironment.getApplication(), ring.serial).macAddress);
        assertEquals(1, ((java.util.List<?>) user.index.get("userProdList")).size());
        // The phone set the ring's clock while binding.
        assertTrue(ring.clockSeconds > 0);
        DeviceFlow.open(BieDeviceSuccessActivity.class, done);
    }
}
