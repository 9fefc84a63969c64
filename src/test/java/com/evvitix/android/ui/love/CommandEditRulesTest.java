/*
 * Robolectric tests for adding and editing ring love commands. The first three tests check the
 * intents built by AddCMDActivity's companion helpers: the "type" extra and the "exist" array of
 * colour slots that other commands already use. They also check removeAt, which drops an entry by
 * its position. The last two tests run the screen against the shared ServerStub, after
 * DeviceFlow.freshStore has reset stored data. One checks that recreating the screen keeps a
 * single intro dialog. The other goes from ring presses through saving to the command list, and
 * checks that the intro is not shown on the second Add.
 */
package com.evvitix.android.ui.love;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvitix.android.R;
import com.evvitix.android.ui.love.timealbum.TimeAlbumFlow;
import com.evvitix.android.ui.mine.deviceinfo.DeviceFlow;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.evvitix.android.model.CMDBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.bluetooth.action.DeviceActions;
import stubs.device.StandInRing;
import stubs.server.ServerStub;
import stubs.server.State;

/** The love commands' edit rules (colour slots 1-4 shared by the commands). */
@RunWith(RobolectricTestRunner.class)
public class CommandEditRulesTest {

    @Test
    public void editingACommandFreesItsOwnColour() {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        CMDBean cmd = new CMDBean();
        cmd.setColorType(2);
        cmd.setContent("Miss you");
        cmd.setInstruction("121212");
        // The used slots are 1, 2 and 4, and this command owns slot 2, so only 1 and 4 should
        // reach the edit screen.
        AddCMDActivity.Companion.startEdit(list, cmd, new int[]{1, 2, 4}, 3);

        // This reads the start-for-result queue, so it finds the intent only if startEdit launched
        // with startActivityForResult.
        Intent started = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(AddCMDActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("edit", started.getStringExtra("type"));
        // The other commands keep slots 1 and 4; slot 2 stays selectable for this one.
        assertArrayEquals(new int[]{1, 4}, started.getIntArrayExtra("exist"));
    }

    @Test
    public void addingPassesEveryUsedColour() {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        AddCMDActivity.Companion.start(list, new int[]{1, 3});
        Intent started = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals("add", started.getStringExtra("type"));
        assertArrayEquals(new int[]{1, 3}, started.getIntArrayExtra("exist"));
    }

    @Test
    public void removingASlotKeepsTheOrder() {
        // The first argument is a position, not a value: position 1 of {1,2,3} drops 2 and gives
        // {1,3}, and position 0 drops 1 and gives {2,3}.
        assertArrayEquals(new int[]{1, 3}, AddCMDActivity.Companion.removeAt(1, new int[]{1, 2, 3}));
        assertArrayEquals(new int[]{2, 3}, AddCMDActivity.Companion.removeAt(0, new int[]{1, 2, 3}));
    }

    /** The phone is turned while the intro shows: the screen is made again, with the intro once. */
    @Test
    public void theIntroShowsOnceWhenTheScreenIsMadeAgain() throws Exception {
        DeviceFlow.freshStore();
        TimeAlbumFlow.logIn(TimeAlbumFlow.couple(ServerStub.shared())[0]);
        Intent add = new Intent(RuntimeEnvironment.getApplication(), AddCMDActivity.class).putExtra("type", "add").putExtra("exist", new int[0]);
        // recreate destroys and rebuilds the activity, as a rotation would, and the fragment
        // manager restores the intro dialog fragment.
        org.robolectric.android.controller.ActivityController<AddCMDActivity> screen = Robolectric.buildActivity(AddCMDActivity.class, add).setup().recreate();
        // The count must be exactly one: if onCreate added the intro again, the restored copy and
        // the new one would make two.
        assertEquals(1, screen.get().getSupportFragmentManager().getFragments().size());
        assertTrue(((androidx.fragment.app.DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("loveCmdWindow")).getDialog().isShowing());
        screen.destroy();
    }

    /**
     * From the command list the user adds a command: taps it on the ring (dot, dash ...),
     * names it, picks its light colour and saves; the server keeps it and the list shows it.
     */
    @Test
    public void aCommandTappedOnTheRingIsSavedAndListed() throws Exception {
        DeviceFlow.freshStore();
        ServerStub server = ServerStub.shared();
        State.User me = TimeAlbumFlow.couple(server)[0];
        TimeAlbumFlow.logIn(me);
        StandInRing ring = DeviceFlow.boundRing(server, me);
        LoveCmdActivity list = DeviceFlow.open(LoveCmdActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoveCmdActivity.class));
        // The await returns null until the action bar's right text has a click listener, so the
        // click below never reaches an unwired button.
        TextView add = DeviceFlow.await(() -> list.getSupportActionBar().getCustomView().findViewById(R.id.right_text).hasOnClickListeners()
                ? (TextView) list.getSupportActionBar().getCustomView().findViewById(R.id.right_text) : null);
        add.performClick();
        // The started intent is kept because it is handed back with the result later on.
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        AddCMDActivity screen = DeviceFlow.open(AddCMDActivity.class, started.intent);
        // The first Add tells how a command is made; Got it closes that for good.
        androidx.fragment.app.DialogFragment intro = (androidx.fragment.app.DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("loveCmdWindow");
        View gotIt = intro.getDialog().findViewById(R.id.label);
        assertTrue(com.evvitix.android.ui.health.HealthPages.texts(gotIt.getRootView()).contains(screen.getString(R.string.cmd_window_intro)));
        // Tapping Got it removes the intro's fragment, and the check after the second Add shows
        // that it stays gone.
        com.evvitix.android.ui.mine.settings.MineTab.tap(gotIt);
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("loveCmdWindow"));

        // Each 1 is a single click and each 2 a double click, so 1,2,1,2,2,1 is shown as "·—·——·"
        // and saved as the instruction "121221".
        int[] taps = {1, 2, 1, 2, 2, 1};
        for (int tap : taps) {
            ring.press((tap == 1 ? DeviceActions.ClickType.SINGLE_CLICK : DeviceActions.ClickType.DOUBLE_CLICK).getValue());
            // The clock moves on 3.1 s after every press, and the text is read only after all six
            // presses.
            DeviceFlow.idle(3100);
        }
        assertEquals("·—·——·", ((TextView) screen.findViewById(R.id.cmd_input_tv)).getText().toString());
        ((EditText) screen.findViewById(R.id.editext)).setText("Call me");
        // The light colour row opens the colour popup; the third colour is picked.
        TimeAlbumFlow.tap(screen.findViewById(R.id.choseLightLy));
        // Robolectric's application shadow holds the popup that the colour row opened, so the row
        // must be tapped first.
        PopupWindow colours = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(colours.isShowing());
        // The third tick is the colour saved as colorType 3, which is asserted below.
        TimeAlbumFlow.tap(colours.getContentView().findViewById(R.id.ckThree));
        assertTrue(screen.findViewById(R.id.saveBtn).isEnabled());
        TimeAlbumFlow.tap(screen.findViewById(R.id.saveBtn));
        // The code waits for the screen to finish before it reads the server stub's state.
        DeviceFlow.await(screen::isFinishing);

        // The server stub keeps each saved command under "commands" in the user's index, and this
        // one is the only entry.
        JsonObject saved = ((JsonArray) me.index.get("commands")).get(0).getAsJsonObject();
        assertEquals("Call me", saved.get("content").getAsString());
        assertEquals("121221", saved.get("instruction").getAsString());
        assertEquals(3, saved.get("colorType").getAsInt());
        // The two activities run separately, so the RESULT_OK result is delivered to the list by
        // hand, and the list is then awaited until it shows one row.
        shadowOf(list).receiveResult(started.intent, Activity.RESULT_OK, null);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        DeviceFlow.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        DeviceFlow.idle(1000);
        add.performClick();
        AddCMDActivity again = DeviceFlow.open(AddCMDActivity.class, shadowOf(list).getNextStartedActivityForResult().intent);
        // This second Add screen has no intro fragment, because the earlier Got it closed it for
        // good.
        assertNull(again.getSupportFragmentManager().findFragmentByTag("loveCmdWindow"));
        // closeAll closes every screen opened here, so later tests start without them.
        DeviceFlow.closeAll();
    }
}
