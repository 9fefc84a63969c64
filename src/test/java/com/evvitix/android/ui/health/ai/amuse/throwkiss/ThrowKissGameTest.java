package com.evvitix.android.ui.health.ai.amuse.throwkiss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.model.UserLoginInfoBean;
import com.evvitix.android.server.WenCoreService;
import com.evvitix.android.ui.health.ai.amuse.AmuseFlow;
import com.evvitix.android.ui.health.ai.amuse.throwkiss.view.LaunchView;
import com.evvitix.android.ui.mine.deviceinfo.DeviceFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.bluetooth.action.DeviceActions;
import stubs.device.StandInRing;
import stubs.server.ServerStub;

/** Throw-kiss played with presses on the ring; the score is uploaded and ranked. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThrowKissGameTest {

    @Test
    public void ringPressesPlayTheGameAndTheScoreIsRanked() throws Exception {
        ServerStub server = AmuseFlow.server();
        UserLoginInfoBean me = AmuseFlow.logIn(server, true);
        StandInRing ring = AmuseFlow.connectedRing();
        // Only create() is called, so the service's onCreate runs but no start command is
        // delivered.
        Robolectric.buildService(WenCoreService.class).create();

        Intent intent = AmuseFlow.openGame(R.id.kiss_ly);
        // The same intent is then used to build the activity, so whatever the menu put in it
        // reaches the game.
        assertEquals(ThrowKissGameActivity.class.getName(), intent.getComponent().getClassName());
        ThrowKissGameActivity game = Robolectric.buildActivity(ThrowKissGameActivity.class, intent).setup().get();
        View root = game.getWindow().getDecorView();
        // The game's pictures are loaded on the UI thread as the screen opens, under a waiting tip
        // that is gone once they are in; its first frame draws them at once.
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.qmuiteam.qmui.widget.dialog.QMUITipDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Unlike the frame bitmap further down, this one has no Math.max guard, so a controller of
        // zero width or height makes createBitmap throw here.
        Bitmap first = Bitmap.createBitmap(game.kissController.getWidth(), game.kissController.getHeight(), Bitmap.Config.ARGB_8888);
        game.kissController.draw(new Canvas(first));
        int[] pixels = new int[first.getWidth() * first.getHeight()];
        first.getPixels(pixels, 0, first.getWidth(), 0, 0, first.getWidth(), first.getHeight());
        // An ARGB_8888 bitmap starts with every pixel 0, fully transparent, so any non-zero pixel
        // proves the first frame drew something.
        assertTrue(java.util.Arrays.stream(pixels).anyMatch(p -> p != 0));
        AmuseFlow.idle(500);

        // Mode one: the ring's button throws.
        AmuseFlow.click(game, R.id.gm_bottom_anim_btn_show1);
        AmuseFlow.finishAnimations(root);
        // The first press is sent only once isReady has turned true, after the mode button's
        // animations are run to their end.
        AmuseFlow.await(() -> game.isReady);
        ring.press(DeviceActions.ClickType.SINGLE_CLICK.getValue());
        AmuseFlow.idle(100);
        AmuseFlow.finishAnimations(root);
        // After one single click has been delivered and the animations finished, the controller
        // must report that play is running.
        assertTrue(game.kissController.isPlaying());
        // Pause on the top bar holds the play under the menu, whose Keep playing goes on.
        DeviceFlow.tap(game.findViewById(R.id.ll_bottom_menu));
        assertFalse(game.kissController.isPlaying());
        // The latest dialog is the pause menu opened by the tap above.
        DeviceFlow.tap(ShadowDialog.getLatestDialog().findViewById(R.id.throwkiss_window_btn_keep));
        assertTrue(game.kissController.isPlaying());

        // The screen's frames: kisses fall; the ring throws now and then, until three get through.
        Bitmap frame = Bitmap.createBitmap(Math.max(1, game.kissController.getWidth()), Math.max(1, game.kissController.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        int presses = 0;
        // The loop stops as soon as gm_anim_over is visible, or after 20000 frames; at 16 ms each
        // that is at most 320 s of game clock, and the assertion below fails if the cap was hit.
        for (int i = 0; i < 20000 && game.findViewById(R.id.gm_anim_over).getVisibility() != View.VISIBLE; i++) {
            game.kissController.draw(canvas);
            // Every 40th frame sends a press, at most 30 in all. presses++ reads the old value
            // first, so presses 0, 2, 4… are single clicks and 1, 3, 5… are double clicks.
            if (i % 40 == 0 && presses < 30) {
                ring.press((presses++ % 2 == 0 ? DeviceActions.ClickType.SINGLE_CLICK : DeviceActions.ClickType.DOUBLE_CLICK).getValue());
            }
            AmuseFlow.idle(16);
        }
        assertEquals(View.VISIBLE, game.findViewById(R.id.gm_anim_over).getVisibility());

        // The score text is filled in later than the over panel appears, so the test waits for it
        // to be non-empty before comparing.
        AmuseFlow.await(() -> !((TextView) game.findViewById(R.id.gm_anim_score)).getText().toString().isEmpty());
        assertEquals(String.valueOf(game.totalScore), ((TextView) game.findViewById(R.id.gm_anim_score)).getText().toString());
        assertEquals("1", ((TextView) game.findViewById(R.id.gm_anim_score_rank)).getText().toString());
        com.google.gson.JsonArray games = (com.google.gson.JsonArray) server.state.userById(me.getUserInfo().getEvvitixId()).index.get("kissGames");
        // The failure message carries the stored array and the count of authUser hits; exactly one
        // game must have been saved for this user.
        assertEquals(games.toString() + " auth=" + server.hits("/api/user/authUser"), 1, games.size());
        assertEquals(game.totalScore, games.get(0).getAsJsonObject().get("score").getAsInt());

        // The ranking lists this player.
        AmuseFlow.click(game, R.id.gm_bottom_anim_btn_rank);
        // The rank screen's intent is taken from the game's started activities and built
        // separately.
        Intent rankIntent = AmuseFlow.started(game);
        ThrowKissGameRankActivity rank = Robolectric.buildActivity(ThrowKissGameRankActivity.class, rankIntent).setup().get();
        TextView best = rank.findViewById(rank.getResources().getIdentifier("rank_tv_score_1", "id", rank.getPackageName()));
        // The cell reads the score, a space, then the scores string; a totalScore of 120 must read
        // "120 " followed by that string.
        AmuseFlow.await(() -> (game.totalScore + " " + rank.getString(R.string.scores)).equals(best.getText().toString()));
    }

    @Test
    public void releasingTheLaunchButtonAfterItsRingsAreGoneRedrawsIt() {
        // The view is built on its own with the application context, with no activity or parent.
        LaunchView button = new LaunchView(RuntimeEnvironment.getApplication());
        // Laid out to 600 by 600 so that 300, 300 is its centre.
        button.layout(0, 0, 600, 600);
        button.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 300, 0));
        // Half a second of idle lets the press effect run out before the release.
        AmuseFlow.idle(500);
        // The flag is cleared so that only invalidations caused by the release are counted.
        shadowOf(button).clearWasInvalidated();
        button.onTouchEvent(MotionEvent.obtain(0, 600, MotionEvent.ACTION_UP, 300, 300, 0));
        assertTrue(shadowOf(button).wasInvalidated());
    }
}
