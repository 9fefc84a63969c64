/*
 * Tests the counter screens against a shared ServerStub. setUp logs in a user through DeviceFlow,
 * and tearDown closes every screen DeviceFlow opened. Helpers open the counter list and wait for a
 * fresh page request, open the add form, save a "Rosary" counter straight through ApiRequests, and
 * read the rows from the list's adapter. Tests check what the app sent by reading the stub user's
 * deviceCounts in its index, and check what it shows through view state. Together they cover
 * adding, paging past 30 rows, refusing an empty name, counting ring presses, font size, a stale
 * picked ring, and recreation dropping the device dialog.
 */
package com.evvitix.android.ui.health.ai.counter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.evvitix.android.R;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.databinding.WebViewBinding;
import com.evvitix.android.model.NoFeelTecBean;
import com.evvitix.android.model.UploadCountBean;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.widget.ListBindingAdapter;
import com.evvitix.android.widget.custom.RadioView;
import com.evvitix.android.ui.mine.deviceinfo.DeviceFlow;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ServerStub;
import stubs.server.State;

/** Add a counter from the counter list (as the AI tab opens it), see it listed, open the statistics and its screen with the picture chosen; choose the ring and count its presses; the form's and the list's rules. */
@RunWith(RobolectricTestRunner.class)
public class CounterTest {
    private ServerStub server;
    private State.User user;
    /**
     * The counter list screen, set by openList and used by the other helpers and the tests.
     */
    private NoFeelTecActivity list;

    @Before
    public void setUp() throws Exception {
        server = ServerStub.shared();
        user = DeviceFlow.logIn(server);
    }

    @After
    public void tearDown() {
        // Closing every screen after each test keeps activities from one test out of the next.
        DeviceFlow.closeAll();
    }

    private void openList() throws Exception {
        // The hit count is read before opening so that the await below waits for a new page
        // request, not one made by an earlier open.
        int pages = server.hits("/api/user/pageDeviceCountList");
        list = DeviceFlow.open(NoFeelTecActivity.class, new Intent(RuntimeEnvironment.getApplication(), NoFeelTecActivity.class));
        DeviceFlow.await(() -> server.hits("/api/user/pageDeviceCountList") > pages);
        // The extra second lets the page response reach the adapter.
        DeviceFlow.idle(1000);
    }

    private AddTecActivity openForm() throws Exception {
        DeviceFlow.tap(list.findViewById(R.id.addCaculate));
        // The add button must start AddTecActivity, and the form is opened from that very intent.
        Intent add = DeviceFlow.await(() -> shadowOf(list).getNextStartedActivity());
        assertEquals(AddTecActivity.class.getName(), add.getComponent().getClassName());
        return DeviceFlow.open(AddTecActivity.class, add);
    }

    /** A counter "Rosary" saved on the server, then the list that shows it. */
    private void listRosary() throws Exception {
        UploadCountBean record = new UploadCountBean();
        record.setTitle("Rosary");
        record.setImageIndex(1);
        // Action 1 with picture index 1 stores the counter on the server; only HTTP success is
        // checked here.
        assertTrue(ApiRequests.instance.operateCount(user.evvitixId, 1, record).execute().isSuccessful());
        openList();
        // Exactly one row is expected, so this helper assumes the user has no other counters yet.
        DeviceFlow.await(() -> shown().size() == 1);
    }

    /** The rows the counter list shows. */
    @SuppressWarnings("unchecked")
    private java.util.List<NoFeelTecBean.DataListBean> shown() {
        // Unchecked cast: the recycler's adapter is taken to be a ListBindingAdapter of
        // DataListBean rows.
        return ((ListBindingAdapter<NoFeelTecBean.DataListBean, ?>) list.binding.recyclerView.getAdapter()).getItems();
    }

    @Test
    public void addedCounterIsListed() throws Exception {
        openList();
        AddTecActivity form = openForm();
        form.binding.secondInput.setText("Rosary");
        form.binding.firstInput.setText("108 beads a round");
        // With a name entered, tapping secondLabel shows secondRow.
        DeviceFlow.tap(form.findViewById(R.id.secondLabel));
        assertEquals(View.VISIBLE, form.binding.secondRow.getVisibility());
        // This tap chooses the picture that is saved as imageIndex 2, as checked below; valueLabel
        // then submits and the form closes.
        DeviceFlow.tap(form.findViewById(R.id.thirdContainer));
        DeviceFlow.tap(form.findViewById(R.id.valueLabel));
        DeviceFlow.await(form::isFinishing);

        // The first counter stored for the user must hold the name and picture chosen on the form.
        JsonObject saved = ((JsonArray) user.index.get("deviceCounts")).get(0).getAsJsonObject();
        assertEquals("Rosary", saved.get("title").getAsString());
        assertEquals(2, saved.get("imageIndex").getAsInt());
        DeviceFlow.await(() -> shown().size() == 1 && "Rosary".equals(shown().get(0).getTitle()));

        // right_text in the action bar's custom view starts the statistics screen.
        DeviceFlow.tap(list.getSupportActionBar().getCustomView().findViewById(R.id.right_text));
        NoFeelTecStatisticsActivity stats = DeviceFlow.open(NoFeelTecStatisticsActivity.class, DeviceFlow.await(() -> shadowOf(list).getNextStartedActivity()));
        DeviceFlow.assertShown(((WebViewBinding) stats.binding).webView);

        // The counter's screen shows picture two as the server gives it (from the object store), not the placeholder.
        list.openDetail(shown().get(0));
        TecDetailActivity detail = DeviceFlow.open(TecDetailActivity.class, DeviceFlow.await(() -> shadowOf(list).getNextStartedActivity()));
        // The wait ends only when the icon has a drawable that was not made from the
        // discover_pic_nofoun resource.
        DeviceFlow.await(() -> detail.binding.arrowIcon.getDrawable() != null
                && shadowOf(detail.binding.arrowIcon.getDrawable()).getCreatedFromResId() != R.drawable.discover_pic_nofoun);
    }

    @Test
    public void emptyNameIsRefusedAndLongListsPage() throws Exception {
        // 31 counters are saved, one more than the first page shows.
        for (int i = 1; i <= 31; i++) {
            UploadCountBean record = new UploadCountBean();
            record.setTitle("Counter " + i);
            record.setImageIndex(1);
            assertTrue(ApiRequests.instance.operateCount(user.evvitixId, 1, record).execute().isSuccessful());
        }
        openList();
        DeviceFlow.await(() -> shown().size() >= 30);
        // The newest counter, number 31, heads the list.
        assertEquals("Counter 31", shown().get(0).getTitle());
        // At the end of the first page the list loads the next (by itself once it shows its last row); it holds the oldest one.
        if (shown().size() == 30) list.refreshLayout.onLoadMore();
        DeviceFlow.await(() -> shown().size() == 31);
        // After paging, the last row, index 30, holds the oldest counter.
        assertEquals("Counter 1", shown().get(30).getTitle());

        AddTecActivity form = openForm();
        form.binding.secondInput.setText("");
        // With the name empty, valueLabel is disabled.
        assertFalse(form.binding.valueLabel.isEnabled());
        DeviceFlow.tap(form.findViewById(R.id.secondLabel));
        // Tapping secondLabel with no name keeps secondRow gone.
        assertEquals(View.GONE, form.binding.secondRow.getVisibility());
        // The count is still 31, so the refused form saved nothing.
        assertEquals(31, ((JsonArray) user.index.get("deviceCounts")).size());
    }

    @Test
    public void ringPressesCountWhileRunningAndStopSubmits() throws Exception {
        stubs.device.StandInRing ring = DeviceFlow.boundRing(server, user);
        listRosary();
        list.openDetail(shown().get(0));
        TecDetailActivity detail = DeviceFlow.open(TecDetailActivity.class, DeviceFlow.await(() -> shadowOf(list).getNextStartedActivity()));
        // This opens the device chooser, a dialog fragment tagged TecChoiceDeviceDialog.
        DeviceFlow.tap(detail.findViewById(R.id.ly_connect_device));
        DeviceFlow.idle(100);
        View chooser = ((ChoiceDeviceDialog) detail.getSupportFragmentManager().findFragmentByTag("TecChoiceDeviceDialog")).getView();
        DeviceFlow.tap(chooser.findViewById(R.id.conRemark));
        // These two taps in the chooser pick the bound ring; after them the summary line names it.
        DeviceFlow.tap(chooser.findViewById(R.id.emptyText));
        DeviceFlow.idle(1000);
        DeviceFlow.assertShown(detail.binding.summaryText);
        assertEquals("Device: " + ring.name, detail.binding.summaryText.getText().toString());
        // The first tap on tv_help_help starts counting, and the second tap further down stops it
        // and submits.
        DeviceFlow.tap(detail.findViewById(R.id.tv_help_help));
        DeviceFlow.idle(100);
        ring.press(app.bluetooth.action.DeviceActions.ClickType.SINGLE_CLICK.getValue());
        // One single click on the ring makes dateText show the count 1.
        DeviceFlow.await(() -> "1".equals(detail.binding.dateText.getText().toString()));
        DeviceFlow.idle(1000);
        DeviceFlow.assertShown(detail.binding.dateText);
        DeviceFlow.tap(detail.findViewById(R.id.tv_help_help));
        JsonObject saved = ((JsonArray) user.index.get("deviceCounts")).get(0).getAsJsonObject();
        // The server record is updated after the stop tap, so the test waits for dayNum and then
        // expects totalNum to match at 1.
        DeviceFlow.await(() -> saved.get("dayNum").getAsInt() == 1);
        assertEquals(1, saved.get("totalNum").getAsInt());
    }

    /** The expanded counter's font choice: the middle option (4) sets the title to 14 + 4 and is kept as 4. */
    @Test
    public void theMiddleFontOptionSetsItsValue() throws Exception {
        listRosary();
        list.openDetail(shown().get(0));
        TecDetailActivity detail = DeviceFlow.open(TecDetailActivity.class, DeviceFlow.await(() -> shadowOf(list).getNextStartedActivity()));
        DeviceFlow.tap(detail.findViewById(R.id.tv_change_size));
        RadioView fonts = detail.binding.radioView;
        DeviceFlow.assertShown(fonts);
        fonts.draw(new Canvas(Bitmap.createBitmap(fonts.getWidth(), fonts.getHeight(), Bitmap.Config.ARGB_8888)));
        // A tap on the middle one of the five options, on the line they sit on (at 3/4 of the view's height).
        fonts.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, fonts.getWidth() / 2f, fonts.getHeight() / 2 * 3 / 2, 0));
        DeviceFlow.idle(1000);
        assertEquals(4, AppDataCache.getFontValue(detail));
        // The text size in pixels divided by scaledDensity gives sp; option 4 makes 14 + 4 = 18.
        assertEquals(18f, detail.binding.titleText.getTextSize() / detail.getResources().getDisplayMetrics().scaledDensity, 0.01f);
    }

    @Test
    public void counterOpensWhenTheRingPickedOnTheListIsGone() throws Exception {
        DeviceFlow.boundRing(server, user);
        listRosary();
        // The ring picked on the list earlier has since been unbound; another ring stays bound.
        list.mac = "C0:11:22:33:FF:FE";
        list.openDetail(shown().get(0));
        TecDetailActivity detail = DeviceFlow.open(TecDetailActivity.class, DeviceFlow.await(() -> shadowOf(list).getNextStartedActivity()));
        // Only the one bound ring is listed, and it is left unchecked.
        assertEquals(1, detail.choiceDevices.size());
        assertFalse(detail.choiceDevices.get(0).isCheck());
    }

    /** The phone is turned while the device list shows: the counter screen is made again, without the emptied list. */
    @Test
    public void theDeviceListGoesWhenTheCounterScreenIsMadeAgain() throws Exception {
        DeviceFlow.boundRing(server, user);
        listRosary();
        list.openDetail(shown().get(0));
        // The ActivityController is kept so the test can call recreate on it.
        org.robolectric.android.controller.ActivityController<TecDetailActivity> detail =
                org.robolectric.Robolectric.buildActivity(TecDetailActivity.class, DeviceFlow.await(() -> shadowOf(list).getNextStartedActivity())).setup();
        DeviceFlow.tap(detail.get().findViewById(R.id.ly_connect_device));
        DeviceFlow.idle(100);
        // The device dialog must exist before the recreate for the check after it to mean
        // anything.
        assertNotNull(detail.get().getSupportFragmentManager().findFragmentByTag("TecChoiceDeviceDialog"));
        detail.recreate();
        DeviceFlow.idle(100);
        assertNull(detail.get().getSupportFragmentManager().findFragmentByTag("TecChoiceDeviceDialog"));
        // This activity was built here rather than through DeviceFlow.open, so the test destroys
        // it itself.
        detail.destroy();
    }
}
