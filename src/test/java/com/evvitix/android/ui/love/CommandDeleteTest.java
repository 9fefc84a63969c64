/*
 * Seeds two commands on the server for a logged-in user, opens the edit screen for the first, and
 * presses Delete in the action bar. The test then waits for the server's list to shrink and the
 * screen to finish. Command 2 must be the one left.
 */
package com.evvitix.android.ui.love;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.evvitix.android.R;
import com.evvitix.android.model.CMDBean;
import com.evvitix.android.ui.love.timealbum.TimeAlbumFlow;
import com.evvitix.android.ui.mine.deviceinfo.DeviceFlow;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ServerStub;
import stubs.server.State;

/** Deleting a command (a JVM of its own: the ring session of the save test goes on updating the log-in). */
@RunWith(RobolectricTestRunner.class)
public class CommandDeleteTest {

    /** On the edit screen of one of two commands, Delete removes that command on the server. */
    @Test
    public void deleteOnTheEditScreenRemovesTheCommand() throws Exception {
        DeviceFlow.freshStore();
        State.User me = TimeAlbumFlow.couple(ServerStub.shared())[0];
        TimeAlbumFlow.logIn(me);
        JsonArray commands = new JsonArray();
        // Command ids and colour types both run 1 and 2, all with the same instruction.
        for (int id = 1; id <= 2; id++) {
            JsonObject command = new JsonObject();
            command.addProperty("id", id);
            command.addProperty("content", "Command " + id);
            command.addProperty("instruction", "121212");
            command.addProperty("colorType", id);
            commands.add(command);
        }
        // The server state holds this same JsonArray, so removals the server makes show up in
        // commands directly.
        me.index.put("commands", commands);
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        // Edits command 1 with colour slots {1, 2} in use and 2 commands in total.
        AddCMDActivity.Companion.startEdit(list, new Gson().fromJson(commands.get(0), CMDBean.class), new int[]{1, 2}, 2);
        AddCMDActivity screen = DeviceFlow.open(AddCMDActivity.class, shadowOf(list).getNextStartedActivityForResult().intent);
        // Lets the screen finish its start-up work before the action-bar button is pressed.
        DeviceFlow.idle(600);
        screen.getSupportActionBar().getCustomView().findViewById(R.id.right_text).performClick();
        DeviceFlow.await(() -> commands.size() == 1);
        DeviceFlow.await(screen::isFinishing);
        // The one remaining entry is command 2, so Delete removed the command being edited and not
        // the other.
        assertEquals(2, commands.get(0).getAsJsonObject().get("id").getAsInt());
        DeviceFlow.closeAll();
    }
}
