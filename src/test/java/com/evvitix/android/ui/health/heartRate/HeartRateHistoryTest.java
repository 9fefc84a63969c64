package com.evvitix.android.ui.health.heartRate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.databinding.RecyclerBaseBinding;
import com.evvitix.android.databinding.WebPageBinding;
import com.evvitix.android.ui.health.HealthPages;
import com.evvitix.android.ui.mine.settings.MineTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubs.server.HealthRoutes;
import stubs.server.ServerStub;

/** J13: rates the heart-rate page uploaded are listed by day in its history; its hint closes. */
@RunWith(RobolectricTestRunner.class)
public class HeartRateHistoryTest {

    @Test
    public void uploadedRatesAreListedInTheHistory() throws Exception {
        ServerStub server = ServerStub.shared();
        int id = HealthPages.logIn(server);
        long now = System.currentTimeMillis();
        // What the page sends after a phone measurement (toolType 1) and a band reading (0).
        ApiRequests.instance.uploadHeartRate(72, now - 60000, false).execute();
        ApiRequests.instance.uploadHeartRate(118, now, true).execute();
        assertTrue(HealthRoutes.records(server, id).heartRates.size() >= 2);

        HeartRateFragment2 page = HealthPages.show(HeartRateFragment2.newInstance());
        HealthPages.click(HeartRateFragment2.getBinding(page).bottomLayout);
        Intent next = HealthPages.nextStarted(page.getActivity());
        assertEquals(HeartRecordActivity.class.getName(), next.getComponent().getClassName());

        HeartRecordActivity history = Robolectric.buildActivity(HeartRecordActivity.class, next).setup().get();
        RecyclerBaseBinding binding = (RecyclerBaseBinding) history.dataBinding;
        HealthPages.await(() -> binding.recyclerView.getAdapter() != null && binding.recyclerView.getAdapter().getItemCount() > 0);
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
        assertEquals(View.VISIBLE, binding.titleBarLayout.getVisibility());
        assertEquals(page.getString(com.evvitix.android.R.string.WW2_Y501_Draw_text), binding.titleText.getText().toString());
        MineTab.tap(binding.mainIcon);
        assertEquals(View.GONE, binding.titleBarLayout.getVisibility());
    }
}
