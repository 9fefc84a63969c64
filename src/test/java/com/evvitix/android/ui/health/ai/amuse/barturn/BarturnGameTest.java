package com.evvitix.android.ui.health.ai.amuse.barturn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.model.UserLoginInfoBean;
import com.evvitix.android.server.LightColor;
import com.evvitix.android.ui.health.ai.amuse.AmuseFlow;
import com.evvitix.android.ui.mine.userinfoset.UserInfoSetActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import stubs.device.StandInRing;
import stubs.server.ServerStub;

/** J20: the turntable opened from the amuse hub lights the ring in the colour of its sector and saves the game; a player is renamed from its settings. */
@RunWith(RobolectricTestRunner.class)
public class BarturnGameTest {

    /** The light colour of the sector the pointer rests on (the screen's table), 0 for none. */
    private static int sector(int orientation) {
        int[] bySector = {0, 7, 3, 2, 4, 1, 6, 5};
        return orientation <= 0 || orientation > 360 ? 0 : bySector[(orientation - 1) / 45];
    }

    @Test
    public void spinLightsTheRingAndTheGameIsSaved() throws Exception {
        ServerStub server = AmuseFlow.server();
        UserLoginInfoBean login = AmuseFlow.logIn(server, true);
        StandInRing ring = AmuseFlow.connectedRing();

        Intent intent = AmuseFlow.openGame(R.id.club_ly);
        assertEquals(BarturnActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<BarturnActivity> controller = Robolectric.buildActivity(BarturnActivity.class, intent).setup();
        BarturnActivity game = controller.get();
        AmuseFlow.await(() -> game.playerList.size() == 8);
        assertEquals("Player 1", game.playerList.get(0).name);

        boolean lit = false;
        for (int spin = 0; spin < 12 && !lit; spin++) {
            int before = ring.commands.size();
            AmuseFlow.click(game, R.id.btn_spin);
            AmuseFlow.finishAnimations(game.getWindow().getDecorView());
            AmuseFlow.idle(500);
            int index = sector(359 - game.totalRotation);
            if (index > 0) {
                LightColor color = LightColor.ofIndex(index);
                assertEquals(before + 1, ring.commands.size());
                assertEquals(Arrays.asList(0x88, 0x0A, color.getRed(), color.getGreen(), color.getBlue(), 5, 0, 0, 0),
                        AmuseFlow.payload(ring.lastCommand()));
                lit = true;
            } else {
                assertEquals(before, ring.commands.size());
            }
        }
        assertTrue(lit);
        int cups = 0;
        for (com.evvitix.android.model.PlayerInfo p : game.playerList) cups += p.getPlayerCount();

        controller.pause().stop().destroy();
        JsonArray saved = AmuseFlow.await(() -> (JsonArray) server.state.userById(login.getUserInfo().getEvvitixId()).index.get("barTurns"));
        JsonObject record = saved.get(0).getAsJsonObject();
        assertEquals(8, record.getAsJsonArray("barTurnList").size());
        int savedCups = 0;
        for (int i = 0; i < 8; i++) savedCups += record.getAsJsonArray("barTurnList").get(i).getAsJsonObject().get("cupNum").getAsInt();
        assertEquals(cups, savedCups);
    }

    @Test
    public void playerIsRenamedFromTheGameSettings() throws Exception {
        AmuseFlow.logIn(AmuseFlow.server(), true);
        BarturnActivity game = Robolectric.buildActivity(BarturnActivity.class, AmuseFlow.openGame(R.id.club_ly)).setup().get();
        AmuseFlow.await(() -> game.playerList.size() == 8);
        AmuseFlow.click(game, R.id.iv_right_one);
        BarturnSetInfoActivity players = Robolectric.buildActivity(BarturnSetInfoActivity.class, AmuseFlow.started(game)).setup().get();
        ((ListView) players.findViewById(R.id.player_list)).performItemClick(null, 0, 0);
        UserInfoSetActivity player = Robolectric.buildActivity(UserInfoSetActivity.class, AmuseFlow.started(players)).setup().get();
        assertEquals("Player 1", ((TextView) player.findViewById(R.id.player_name_old)).getText().toString());

        AmuseFlow.click(player, R.id.player_name_old_layout);
        UserInfoSetActivity name = Robolectric.buildActivity(UserInfoSetActivity.class, AmuseFlow.started(player)).setup().get();
        ((EditText) name.findViewById(R.id.userinfo_input)).setText("Mia");
        AmuseFlow.click(name, R.id.submit_text);
        assertEquals("Mia", game.playerList.get(0).name);
        assertTrue(name.isFinishing());
    }
}
