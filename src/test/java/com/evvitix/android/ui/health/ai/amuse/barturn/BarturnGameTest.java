package com.evvitix.android.ui.health.ai.amuse.barturn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.model.UserLoginInfoBean;
import com.evvitix.android.server.LightColor;
import com.evvitix.android.ui.health.ai.amuse.AmuseFlow;
import com.evvitix.android.ui.mine.userinfoset.UserInfoSetActivity;
import com.evvitix.android.utils.PhoneCamera;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import java.util.Arrays;

import stubs.device.StandInRing;
import stubs.server.ServerStub;

/** The turntable opened from the amuse hub lights the ring in the colour of its sector and saves the game; a player is picked in the pick dialog; a player is renamed from its settings, and one is added with a chosen or a taken photo. */
@RunWith(RobolectricTestRunner.class)
public class BarturnGameTest {

    /** The light colour of the sector the pointer rests on (the screen's table), 0 for none. */
    private static int sector(int orientation) {
        // Each entry covers one 45-degree sector and holds a light colour index, where 0 means no
        // light; sector 0 (orientations 1 to 45) is the unlit one.
        int[] bySector = {0, 7, 3, 2, 4, 1, 6, 5};
        // Values outside 1..360 return 0 instead of indexing past the array. For example, 100
        // gives (100-1)/45 = 2 and colour 3, and 360 gives 359/45 = 7 and colour 5.
        return orientation <= 0 || orientation > 360 ? 0 : bySector[(orientation - 1) / 45];
    }

    @Test
    public void spinLightsTheRingAndTheGameIsSaved() throws Exception {
        ServerStub server = AmuseFlow.server();
        UserLoginInfoBean login = AmuseFlow.logIn(server, true);
        // The ring is connected before the game opens, so its command list records every frame the
        // spins send.
        StandInRing ring = AmuseFlow.connectedRing();

        Intent intent = AmuseFlow.openGame(R.id.club_ly);
        assertEquals(BarturnActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<BarturnActivity> controller = Robolectric.buildActivity(BarturnActivity.class, intent).setup();
        BarturnActivity game = controller.get();
        // Players load asynchronously; both the spins and the saved-record check below expect all
        // eight to be present.
        AmuseFlow.await(() -> game.playerList.size() == 8);
        assertEquals("Player 1", game.playerList.get(0).name);

        boolean lit = false;
        // Allows up to 12 spins and stops at the first one that lands on a lit sector; every spin
        // that lands on index 0 must send nothing.
        for (int spin = 0; spin < 12 && !lit; spin++) {
            int before = ring.commands.size();
            AmuseFlow.click(game, R.id.btn_spin);
            // Running the animations to their end fixes totalRotation, and the idle afterwards
            // lets the light frame go out before the count is compared.
            AmuseFlow.finishAnimations(game.getWindow().getDecorView());
            AmuseFlow.idle(500);
            // The pointer angle is 359 minus the total rotation. For example, a rotation of 200
            // gives 159, then (159-1)/45 = 3 and colour 2. A rotation of 359 or more gives 0 or
            // less, which means no light.
            int index = sector(359 - game.totalRotation);
            if (index > 0) {
                LightColor color = LightColor.ofIndex(index);
                assertEquals(before + 1, ring.commands.size());
                // The frame's payload must carry the sector colour's red, green and blue between
                // fixed leading and trailing values, so a wrong sector or colour table fails here.
                assertEquals(Arrays.asList(0x88, 0x0A, color.getRed(), color.getGreen(), color.getBlue(), 5, 0, 0, 0),
                        AmuseFlow.payload(ring.lastCommand()));
                lit = true;
            } else {
                assertEquals(before, ring.commands.size());
            }
        }
        // Twelve spins that all land unlit fail the test.
        assertTrue(lit);
        // The cup totals are summed from memory before the screen closes, for comparison with what
        // the server stores.
        int cups = 0;
        for (com.evvitix.android.model.PlayerInfo p : game.playerList) cups += p.getPlayerCount();

        // Taking the activity through pause, stop and destroy is what must cause the game to be
        // saved.
        controller.pause().stop().destroy();
        // Waits until the stub server holds a barTurns entry for the logged-in user; the cast
        // assumes the value is stored as a JsonArray.
        JsonArray saved = AmuseFlow.await(() -> (JsonArray) server.state.userById(login.getUserInfo().getEvvitixId()).index.get("barTurns"));
        JsonObject record = saved.get(0).getAsJsonObject();
        assertEquals(8, record.getAsJsonArray("barTurnList").size());
        int savedCups = 0;
        // The saved cupNum values must add up to the in-memory total, so the saved record carries
        // every player's count.
        for (int i = 0; i < 8; i++) savedCups += record.getAsJsonArray("barTurnList").get(i).getAsJsonObject().get("cupNum").getAsInt();
        assertEquals(cups, savedCups);
    }

    @Test
    public void playerIsRenamedFromTheGameSettings() throws Exception {
        AmuseFlow.logIn(AmuseFlow.server(), true);
        BarturnActivity game = Robolectric.buildActivity(BarturnActivity.class, AmuseFlow.openGame(R.id.club_ly)).setup().get();
        AmuseFlow.await(() -> game.playerList.size() == 8);
        // This button opens the player settings; the next line builds that screen from the intent
        // the game started.
        AmuseFlow.click(game, R.id.iv_right_one);
        BarturnSetInfoActivity players = Robolectric.buildActivity(BarturnSetInfoActivity.class, AmuseFlow.started(game)).setup().get();
        ((ListView) players.findViewById(R.id.player_list)).performItemClick(null, 0, 0);
        UserInfoSetActivity player = Robolectric.buildActivity(UserInfoSetActivity.class, AmuseFlow.started(players)).setup().get();
        assertEquals("Player 1", ((TextView) player.findViewById(R.id.player_name_old)).getText().toString());

        // Tapping the old name starts a second instance of the same activity, which holds the name
        // input.
        AmuseFlow.click(player, R.id.player_name_old_layout);
        UserInfoSetActivity name = Robolectric.buildActivity(UserInfoSetActivity.class, AmuseFlow.started(player)).setup().get();
        ((EditText) name.findViewById(R.id.userinfo_input)).setText("Mia");
        AmuseFlow.click(name, R.id.submit_text);
        // The new name shows up in the game's own list, so submitting writes through to the
        // running game and does not only update the edit screen.
        assertEquals("Mia", game.playerList.get(0).name);
        assertTrue(name.isFinishing());
    }

    /** The phone's gallery: one photo, its file given as the picked image's data column. */
    public static class Gallery extends ContentProvider {
        /**
         * Set by the test before the provider is registered. Every query returns this single path,
         * whatever URI or selection it is given.
         */
        static String path;
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // MatrixCursor requires each row to match the column count, so this works only when
            // the caller asks for one column, such as the data column.
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(new Object[]{path});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Dispatches down at x 900, moves to 700 and 300, and lifts at 300, all on row y with one
     * shared timestamp; each event is recycled once it has been dispatched.
     */
    private static void swipeLeft(ViewGroup list, int y) {
        long now = SystemClock.uptimeMillis();
        int[][] moves = {{MotionEvent.ACTION_DOWN, 900}, {MotionEvent.ACTION_MOVE, 700}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_UP, 300}};
        for (int[] move : moves) {
            MotionEvent event = MotionEvent.obtain(now, now, move[0], move[1], y, 0);
            list.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** The game's player settings with the last player swiped away with its Delete button (the list of 8 is full). */
    private static Activity playersWithRoom(BarturnActivity game) throws Exception {
        AmuseFlow.click(game, R.id.iv_right_one);
        Activity players = Robolectric.buildActivity(BarturnSetInfoActivity.class, AmuseFlow.started(game)).setup().get();
        ListView list = (ListView) players.findViewById(R.id.player_list);
        // Without this measure and layout at 1080 by 1920 the list has no laid-out children, so
        // getChildAt(7) and getTop would give nothing to swipe on.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Add stays disabled while the list holds eight players.
        assertTrue(!players.findViewById(R.id.right_btn).isEnabled());
        ViewGroup last = (ViewGroup) list.getChildAt(7);
        // The swipe runs across the vertical middle of the eighth row, so the list routes it to
        // that row.
        swipeLeft(list, last.getTop() + last.getHeight() / 2);
        // Child 1 of the swiped row is its Delete button.
        last.getChildAt(1).performClick();
        // The deletion reaches the game's player list directly, and freeing that slot enables Add.
        assertEquals(7, game.getPlayerList().size());
        assertTrue(players.findViewById(R.id.right_btn).isEnabled());
        return players;
    }

    /** The crop screen keeps a 300 px square of the photo where it was asked to, and the game gets the new player with it. */
    private static void cropAndAwaitNewPlayer(BarturnActivity game, Activity players, Intent crop) throws Exception {
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop intent names the file it should write; the test writes a 300-pixel image there,
        // as the crop would.
        Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        PhoneCamera.write(new File(cropped.getPath()), 300);
        // Returning RESULT_OK to the settings screen starts the upload and the creation of the
        // player.
        shadowOf(players).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // The server keeps the photo under a new picture id; the game gets the new player with it.
        AmuseFlow.await(() -> game.getPlayerList().size() == 8);
        com.evvitix.android.model.PlayerInfo added = game.getPlayerList().get(7);
        // A player added this way takes the default user name string.
        assertEquals(players.getString(R.string.user), added.name);
        assertTrue(added.imageId > 8);
        // The image is downloaded from the player's URL. A width of 300 shows the cropped file was
        // uploaded, not the 400-pixel original.
        byte[] stored = new java.net.URL(added.imageUrl).openStream().readAllBytes();
        assertEquals(300, BitmapFactory.decodeByteArray(stored, 0, stored.length).getWidth());
    }

    @Test
    public void playerIsAddedWithAChosenPhoto() throws Exception {
        ServerStub server = AmuseFlow.server();
        AmuseFlow.logIn(server, true);
        BarturnActivity game = Robolectric.buildActivity(BarturnActivity.class, AmuseFlow.openGame(R.id.club_ly)).setup().get();
        AmuseFlow.await(() -> game.getPlayerList().size() == 8);
        // Deletes the eighth player first, because Add is disabled while the list is full.
        Activity players = playersWithRoom(game);

        // Add player: "Choose a photo" in the sheet, the gallery's photo, then the crop.
        AmuseFlow.click(players, R.id.right_btn);
        // Add opens a sheet dialog, and its choose-photo row starts the pick intent checked below.
        ShadowDialog.getLatestDialog().findViewById(R.id.choose_photo).performClick();
        Intent pick = AmuseFlow.started(players);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The gallery file lives in the app's cache directory and is 400 pixels wide, so the later
        // 300-pixel check can tell the cropped image from it.
        Gallery.path = new File(RuntimeEnvironment.getApplication().getCacheDir(), "beach.png").getPath();
        PhoneCamera.write(new File(Gallery.path), 400);
        // The provider is registered under the media authority, so the screen's lookup of the
        // picked URI reaches Gallery.query.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new Gallery());
        // Only the fact that the URI sits under the media store's image URI matters here; the
        // trailing id is ignored by Gallery.
        shadowOf(players).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1")));
        Intent crop = AmuseFlow.started(players);
        // The crop's data path equals the gallery file, so the screen resolved the content URI
        // through its data column.
        assertEquals(Gallery.path, crop.getData().getPath());
        cropAndAwaitNewPlayer(game, players, crop);
    }

    @Test
    @org.robolectric.annotation.Config(application = PhoneCamera.App.class)
    public void playerIsAddedWithATakenPhoto() throws Exception {
        AmuseFlow.logIn(AmuseFlow.server(), true);
        BarturnActivity game = Robolectric.buildActivity(BarturnActivity.class, AmuseFlow.openGame(R.id.club_ly)).setup().get();
        AmuseFlow.await(() -> game.getPlayerList().size() == 8);
        Activity players = playersWithRoom(game);

        // Add player: "Take a photo" in the sheet; the camera keeps its photo where it was asked to.
        PhoneCamera.install();
        AmuseFlow.click(players, R.id.right_btn);
        ShadowDialog.getLatestDialog().findViewById(R.id.choose_take_photo).performClick();
        Intent camera = AmuseFlow.started(players);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Writes a 400-pixel photo to the output location the capture intent asked for.
        PhoneCamera.takePhoto(camera, 400);
        shadowOf(players).receiveResult(camera, Activity.RESULT_OK, new Intent());
        // After the capture result, the next intent the screen starts must be the crop.
        cropAndAwaitNewPlayer(game, players, AmuseFlow.started(players));
    }

    @Test
    public void aPlayerIsPickedInThePickDialog() throws Exception {
        AmuseFlow.logIn(AmuseFlow.server(), true);
        BarturnActivity game = Robolectric.buildActivity(BarturnActivity.class, AmuseFlow.openGame(R.id.club_ly)).setup().get();
        AmuseFlow.await(() -> game.playerList.size() == 8);
        // Spun until the pointer rests on a "pick two players" sector.
        android.app.Dialog pick = null;
        // Spins up to 80 times until a showing dialog contains grid_view. If none appears, pick
        // stays null and the next line fails the test.
        for (int spin = 0; spin < 80 && pick == null; spin++) {
            AmuseFlow.click(game, R.id.btn_spin);
            AmuseFlow.finishAnimations(game.getWindow().getDecorView());
            AmuseFlow.idle(500);
            android.app.Dialog latest = ShadowDialog.getLatestDialog();
            if (latest != null && latest.isShowing() && latest.findViewById(R.id.grid_view) != null) pick = latest;
        }
        android.widget.GridView grid = pick.findViewById(R.id.grid_view);
        // Picks the player after the current one and wraps around eight; for example, a selected
        // position of 7 gives 0.
        int other = (game.getSelectedPosition() + 1) % 8;
        int before = game.playerList.get(other).getPlayerCount();
        android.view.View cell = grid.getChildAt(other);
        com.evvitix.android.ui.mine.deviceinfo.DeviceFlow.assertShown(cell);
        // A cell a finger can tap: at least 48dp high.
        assertTrue(cell.getHeight() >= 48 * cell.getResources().getDisplayMetrics().density);
        grid.performItemClick(cell, other, other);
        com.evvitix.android.ui.mine.deviceinfo.DeviceFlow.tap(pick.findViewById(R.id.ok));
        // Choosing the cell and confirming with OK must add exactly one to that player's count and
        // close the dialog.
        assertEquals(before + 1, game.playerList.get(other).getPlayerCount());
        assertTrue(!pick.isShowing());
    }
}
