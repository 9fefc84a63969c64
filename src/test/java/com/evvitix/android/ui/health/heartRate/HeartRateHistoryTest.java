/*
 * Runs the heart-rate page in Robolectric with the shared server and a StandInRing, then checks
 * the ring's command log, the page's texts and the heart-rate records the server keeps for each
 * user. In the bound-ring test, the page is shown before the ring is bound by scan, and the test
 * waits for MyApp.wenDeviceModel before it measures. tearDown clears that field and gives the next
 * test a store of its own. The history test uploads rates through the API and reads them back in
 * the opened HeartRecordActivity. The hint test shows the page's title bar and closes it.
 */
package com.evvitix.android.ui.health.heartRate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.evvitix.android.R;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.databinding.RecyclerBaseBinding;
import com.evvitix.android.databinding.WebPageBinding;
import com.evvitix.android.ui.health.GeneralFragmentActivity;
import com.evvitix.android.ui.health.HealthPages;
import com.evvitix.android.ui.mine.deviceinfo.BieDeviceSuccessActivity;
import com.evvitix.android.ui.mine.deviceinfo.DeviceFlow;
import com.evvitix.android.ui.mine.settings.MineTab;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubs.device.StandInRing;
import stubs.server.HealthRoutes;
import stubs.server.ServerStub;
import stubs.server.State;

/** Rates the heart-rate page uploaded are listed by day in its history; its hint closes; a bound ring measures. */
@RunWith(RobolectricTestRunner.class)
public class HeartRateHistoryTest {

    @After
    public void tearDown() throws Exception {
        DeviceFlow.closeAll();
        // The next test's app starts on a store of its own: on this one its start-up would update
        // this test's user, whose answer lands over the next test's log-in.
        DeviceFlow.freshStore();
        MyApp.wenDeviceModel = null;
    }

    /** The heart-mode frames (92 02 mode) the ring got from index on. */
    private static List<Integer> heartModes(StandInRing ring, int from) {
        List<Integer> modes = new java.util.ArrayList<>();
        for (byte[] f : ring.commands.subList(from, ring.commands.size())) {
            // A frame counts only if its second byte, read unsigned, is 0x92 and its third is 2;
            // its fourth byte is the mode. The & 255 is needed because 0x92 is negative as a Java
            // byte. A frame of ?, 0x92, 2, 1 adds 1.
            if ((f[1] & 255) == 0x92 && f[2] == 2) modes.add((int) f[3]);
        }
        return modes;
    }

    @Test
    public void boundRingMeasuresOnTheSecondPage() throws Exception {
        ServerStub server = ServerStub.shared();
        State.User user = DeviceFlow.logIn(server);
        StandInRing ring = DeviceFlow.ring();
        // The name and the reading of 77 are set before the core starts and the scan runs, so the
        // bind finds this ring and every reading it gives is 77.
        ring.name = "WW-W1";
        ring.install().heartRate = 77;
        DeviceFlow.startCore();
        // The health tab keeps its pages up from the main screen's start: the device tab and the heart rate page.
        DeviceFlow.open(GeneralFragmentActivity.class, new Intent(RuntimeEnvironment.getApplication(), GeneralFragmentActivity.class).putExtra("type", 4));
        HeartRateFragment2 page = HealthPages.show(HeartRateFragment2.newInstance());
        // Binding must end on BieDeviceSuccessActivity. Only after that is the pager moved to its
        // second item, the cuff page.
        assertEquals(BieDeviceSuccessActivity.class.getName(), DeviceFlow.bindByScan(ring).getComponent().getClassName());
        CuffFragment cuff = page.getCuffeHeartFragment();
        HeartRateFragment2.getBinding(page).viewPager.setCurrentItem(1, false);
        // tearDown clears this field, so this wait can't pass on a value an earlier test left
        // behind.
        DeviceFlow.await(() -> MyApp.wenDeviceModel != null);

        // Counting from here skips the frames sent while binding.
        int from = ring.commands.size();
        DeviceFlow.tap(cuff.getBinding().valueText);
        assertEquals(page.getString(R.string.cuff_connected), cuff.getBinding().labelText.getText().toString());
        // A reading a second: 7 to settle, then 10 counted; their mean is shown, uploaded, and the ring told to stop.
        DeviceFlow.idle(18000);
        // Seventeen one-second readings fit in 18000 ms with one second to spare. The frames must
        // then be one with mode 1 and one with mode 0, and the shown and uploaded value must be
        // the ring's 77.
        DeviceFlow.await(() -> heartModes(ring, from).size() == 2);
        assertEquals("[1, 0]", heartModes(ring, from).toString());
        assertEquals("77", HeartRateFragment2.getBinding(page).descText.getText().toString());
        // Any record of 77 counts, since the server's records for this user can hold more than
        // this one.
        HealthPages.await(() -> HealthRoutes.records(server, user.evvitixId).heartRates.stream().anyMatch(m -> m.get("heartRate").getAsInt() == 77));
        // Measuring again, a second tap stops it.
        int again = ring.commands.size();
        DeviceFlow.tap(cuff.getBinding().valueText);
        DeviceFlow.idle(3000);
        DeviceFlow.tap(cuff.getBinding().valueText);
        DeviceFlow.await(() -> heartModes(ring, again).size() == 2);
        assertEquals("[1, 0]", heartModes(ring, again).toString());
        assertEquals(0, ring.heartMode);
    }

    @Test
    public void uploadedRatesAreListedInTheHistory() throws Exception {
        ServerStub server = ServerStub.shared();
        int id = HealthPages.logIn(server);
        long now = System.currentTimeMillis();
        // What the page sends after a phone measurement (toolType 1) and a band reading (0).
        ApiRequests.instance.uploadHeartRate(72, now - 60000, false).execute();
        ApiRequests.instance.uploadHeartRate(118, now, true).execute();
        // At least two, not exactly two, since the user's records may already hold other rates.
        assertTrue(HealthRoutes.records(server, id).heartRates.size() >= 2);

        HeartRateFragment2 page = HealthPages.show(HeartRateFragment2.newInstance());
        HealthPages.click(HeartRateFragment2.getBinding(page).bottomLayout);
        Intent next = HealthPages.nextStarted(page.getActivity());
        assertEquals(HeartRecordActivity.class.getName(), next.getComponent().getClassName());

        HeartRecordActivity history = Robolectric.buildActivity(HeartRecordActivity.class, next).setup().get();
        RecyclerBaseBinding binding = (RecyclerBaseBinding) history.dataBinding;
        HealthPages.await(() -> binding.recyclerView.getAdapter() != null && binding.recyclerView.getAdapter().getItemCount() > 0);
        // Measuring and laying out the RecyclerView makes it bind its rows, so texts can read both
        // rates.
        binding.recyclerView.measure(0, 0);
        binding.recyclerView.layout(0, 0, 1080, 1920);
        List<String> shown = HealthPages.texts(binding.recyclerView);
        assertTrue(shown.toString(), shown.contains("118"));
        assertTrue(shown.toString(), shown.contains("72"));
    }

    @Test
    public void theHintsCloseHidesIt() throws Exception {
        HealthPages.logIn(ServerStub.shared());
        HeartRateFragment2 page = HealthPages.show(HeartRateFragment2.newInstance());
        WebPageBinding binding = HeartRateFragment2.getBinding(page);
        // A tap on the chart while not measuring shows the hint to put a fingertip on the camera.
        HealthPages.click(binding.bodyLayout);
        // The tap must show the title bar with this hint text; tapping mainIcon must then make the
        // bar GONE.
        assertEquals(View.VISIBLE, binding.titleBarLayout.getVisibility());
        assertEquals(page.getString(com.evvitix.android.R.string.WW2_Y501_Draw_text), binding.titleText.getText().toString());
        MineTab.tap(binding.mainIcon);
        assertEquals(View.GONE, binding.titleBarLayout.getVisibility());
    }
}
