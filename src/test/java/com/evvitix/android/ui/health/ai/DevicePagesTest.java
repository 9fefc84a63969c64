/*
 * Tests the device tab hosted in GeneralFragmentActivity. With a bound ring, the tab shows that
 * ring's page (its name, the battery level the ring reports, and a tap that opens its settings)
 * followed by an add-device page. With no device, it shows only the add-device page, which leads
 * to the scan. openPages waits for the pager's child fragments to have views before any test looks
 * at them.
 */
package com.evvitix.android.ui.health.ai;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.evvitix.android.R;
import com.evvitix.android.model.UserProd;
import com.evvitix.android.ui.health.GeneralFragmentActivity;
import com.evvitix.android.ui.health.HealthPages;
import com.evvitix.android.ui.mine.deviceinfo.DeviceFlow;
import com.evvitix.android.ui.mine.deviceinfo.DeviceSearchListActivity;
import com.evvitix.android.ui.mine.deviceinfo.SettingsDeviceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.ArrayList;
import java.util.List;

import stubs.device.StandInRing;
import stubs.server.ServerStub;

/** The device tab's pages: one page per bound ring (name, battery, tap to its settings), else the add-device page. */
@RunWith(RobolectricTestRunner.class)
public class DevicePagesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ServerStub server;
    /**
     * Set by openPages; the tests read the intents it started.
     */
    private GeneralFragmentActivity screen;

    @Before
    public void setUp() throws Exception {
        server = ServerStub.shared();
        // Keeps frames from running on their own, so the clock moves only inside the waits.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() {
        DeviceFlow.closeAll();
    }

    /** Opens the device tab as the app's general page does (type 4) and waits for its pager to show its pages. */
    private List<Fragment> openPages(int count) throws Exception {
        // Type 4 makes the general page host the AI fragment as its only top-level fragment.
        screen = DeviceFlow.open(GeneralFragmentActivity.class, new Intent(app, GeneralFragmentActivity.class).putExtra("type", 4));
        AiFragment ai = (AiFragment) screen.getSupportFragmentManager().getFragments().get(0);
        // Only fragments with a view count as shown. The wait ends when exactly count of them
        // exist, so a pager still adding pages keeps it waiting.
        return DeviceFlow.await(() -> {
            List<Fragment> shown = new ArrayList<>();
            for (Fragment page : ai.getChildFragmentManager().getFragments()) {
                if (page.getView() != null) shown.add(page);
            }
            return shown.size() == count ? shown : null;
        });
    }

    @Test
    public void boundRingHasItsPageWithNameAndBatteryAndOpensItsSettings() throws Exception {
        StandInRing ring = DeviceFlow.boundRing(server, DeviceFlow.logIn(server));
        // Expects two pages: the ring's page first, then the add-device page.
        List<Fragment> pages = openPages(2);
        JewelryFragment page = (JewelryFragment) pages.get(0);
        assertEquals(AddDeviceFragment.class, pages.get(1).getClass());

        // The name line joins the settings title and the ring's name with " : ". A ring named R1
        // would give the title, then " : R1".
        assertEquals(screen.getString(R.string.settings_deviceNameTitle) + " : " + ring.name, JewelryFragment.getBinding(page).percentText.getText().toString());
        // The ring answers the page's battery query.
        DeviceFlow.await(() -> "80%".equals(JewelryFragment.getBinding(page).dateText.getText().toString()));

        // HealthPages.click spaces the tap past the app's half-second rule for repeated taps.
        HealthPages.click(JewelryFragment.getBinding(page).chartLayout);
        Intent next = HealthPages.nextStarted(screen);
        assertEquals(SettingsDeviceActivity.class.getName(), next.getComponent().getClassName());
        // Settings receives the whole serialized product, and its MAC address must be this ring's.
        assertEquals(ring.address, ((UserProd) next.getSerializableExtra("userProd")).macAddress);
    }

    @Test
    public void withoutDevicesOnlyTheAddPageShowsAndLeadsToTheScan() throws Exception {
        DeviceFlow.logIn(server);
        // With no devices, the only page shown is the add page.
        AddDeviceFragment add = (AddDeviceFragment) openPages(1).get(0);

        HealthPages.click(add.getView().findViewById(R.id.icon));
        // Tapping the add page's icon starts the device scan screen.
        assertEquals(DeviceSearchListActivity.class.getName(), HealthPages.nextStarted(screen).getComponent().getClassName());
    }
}
