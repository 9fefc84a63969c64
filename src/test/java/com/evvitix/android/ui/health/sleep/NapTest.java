/*
 * Drives the sleep app's music and nap screens in Robolectric against the shared ServerStub, which
 * each test first logs into and fills through HealthRoutes. The tests set AppDataCache's
 * start-sleep and start-nap times before they open a page, because the sleep page reads those
 * times to decide which screen to start. A zero time means nothing is under way, and a past time
 * reopens the nap or sleep. ShadowMediaPlayer's media-info provider gives every data source a
 * fixed duration, so the players can prepare and start without real audio. The helpers HealthPages
 * and DeviceFlow click, wait for conditions and fetch the intent a page started.
 */
package com.evvitix.android.ui.health.sleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.databinding.AbstractProgressItemBinding;
import com.evvitix.android.databinding.DualImageBinding;
import com.evvitix.android.databinding.TabViewPagerBinding;
import com.evvitix.android.ui.health.HealthPages;
import com.evvitix.android.ui.mine.deviceinfo.DeviceFlow;
import com.evvitix.android.utils.AppDataCache;
import com.google.gson.JsonObject;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import me.leefeng.lfrecyclerview.LFRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import stubs.server.HealthRoutes;
import stubs.server.ServerStub;

/**
 * The sleep-music page shows the server's albums and an album's tracks, and once one of them
 * played the start-sleep screen plays that album; a ten-minute nap
 * started from the sleep page plays its track, and the sleep page brings a running nap back; so it
 * does a night's sleep under way, which can be ended early.
 */
@RunWith(RobolectricTestRunner.class)
public class NapTest {

    @Test
    public void musicPageShowsTheAlbumsAndTheTracksOfTheFirstWhichTheSleepScreenPlays() throws Exception {
        // The server is shared, so the lists below are cleared before filling; otherwise albums
        // and tracks left by earlier tests would change the tab count and the list size that the
        // test waits for.
        ServerStub server = ServerStub.shared();
        int me = HealthPages.logIn(server);
        List<JsonObject> albums = HealthRoutes.albums(server);
        albums.clear();
        // Two albums are created, typeId 31 "Rain" and 32 "Ocean"; the tab order checked below
        // follows this insertion order.
        for (String[] a : new String[][]{{"31", "Rain"}, {"32", "Ocean"}}) {
            JsonObject album = new JsonObject();
            album.addProperty("typeId", Integer.parseInt(a[0]));
            album.addProperty("typeName", a[1]);
            albums.add(album);
        }
        HealthRoutes.music(server).clear();
        for (String title : new String[]{"Night rain", "Soft rain"}) {
            JsonObject track = new JsonObject();
            // Ids come from the list's size at insertion: "Night rain" gets 8101 and "Soft rain"
            // 8102, which is why the like check below looks for 8101.
            track.addProperty("id", 8101 + HealthRoutes.music(server).size());
            // Both tracks carry typeId 31, so they belong to the first album only and the Ocean
            // tab has no tracks.
            track.addProperty("typeId", 31);
            track.addProperty("trackTitle", title);
            track.addProperty("duration", 1200);
            track.addProperty("playUrl64", "http://127.0.0.1:1/tracks/" + title.replace(' ', '_') + ".mp3");
            HealthRoutes.music(server).add(track);
        }
        // Every source the shadow player opens reports a duration of 1,200,000 ms with no
        // preparation delay, matching the tracks' 1200-second duration, so playback can start even
        // though the URLs are never fetched.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1200000, 0));
        // The companion's list is static and outlives earlier tests; emptying it makes the later
        // wait for exactly two entries count only this test's album.
        StartSleepActivity.Companion.setMPlayListInSleepRange(new ArrayList<>());

        // As the start-sleep page opens it.
        MusicActivity music = Robolectric.buildActivity(MusicActivity.class).setup().get();
        TabViewPagerBinding page = (TabViewPagerBinding) music.binding;
        // Tabs are built after the albums arrive asynchronously, so the test waits for both before
        // reading their text.
        HealthPages.await(() -> page.tabSegment.getTabCount() == 2);
        assertEquals("Rain", page.tabSegment.getTab(0).getText().toString().trim());
        assertEquals("Ocean", page.tabSegment.getTab(1).getText().toString().trim());
        // The first album's page lists its track.
        LFRecyclerView list = HealthPages.find(music.getSupportFragmentManager().getFragments().get(0).getView(), LFRecyclerView.class);
        HealthPages.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 1);
        // Measuring and laying out at a 1080×1920 size gives the recycler view item views, so
        // their texts can be read and findViewByPosition(0) returns a view.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertTrue(HealthPages.texts(list).toString(), HealthPages.texts(list).contains("Night rain"));

        // A track of the album played here; the start-sleep screen (a sleep under way) then lists that
        // album for its own player, and its Next plays from it.
        HealthPages.click(list.getLayoutManager().findViewByPosition(0));
        XmPlayerManager player = XmPlayerManager.getInstance(music);
        // Playback starts asynchronously after the click, so the test polls isPlaying instead of
        // asserting it at once; pausing afterwards leaves the shared player stopped.
        HealthPages.await(player::isPlaying);
        player.pause();
        // Liked on the music page: the server keeps the track among the user's likes.
        HealthPages.click(page.searchIcon);
        // The like goes to the server, and the server records the current track's id; 8101 is the
        // first track, the one clicked.
        HealthPages.await(() -> HealthRoutes.records(server, me).likedMusic.contains(8101L));
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Type 0 with a start time one hour back puts a phone sleep under way, so the start-sleep
        // activity opens as a running sleep.
        AppDataCache.saveStartSleepType(app, 0L);
        AppDataCache.saveStartSleepTime(app, System.currentTimeMillis() - 3600000L);
        StartSleepActivity sleep = Robolectric.buildActivity(StartSleepActivity.class, new Intent(app, StartSleepActivity.class).putExtra("type", 0)).setup().get();
        // The second lambda builds the failure message, reporting how many tracks were listed if
        // the wait times out.
        HealthPages.await(() -> StartSleepActivity.Companion.getMPlayListInSleepRange().size() == 2,
                () -> "listed " + StartSleepActivity.Companion.getMPlayListInSleepRange().size());
        assertEquals("Night rain", StartSleepActivity.Companion.getMPlayListInSleepRange().get(0).getTrackTitle());
        // The loading_bar view acts as the screen's Next control and plays from the listed album.
        HealthPages.click(sleep.findViewById(R.id.loading_bar));
        HealthPages.await(player::isPlaying);
        // Either track may come next, so only the shared " rain" suffix of both titles is checked.
        assertTrue(((Track) player.getCurrSound()).getTrackTitle().endsWith(" rain"));
        player.pause();
    }

    @Test
    public void tenMinuteNapPlaysAndResumesFromTheSleepPage() throws Exception {
        HealthPages.logIn(ServerStub.shared());
        // Both times are zeroed so the sleep page finds nothing under way and stays put until an
        // item is tapped; the last part of this test shows that a non-zero nap time makes the page
        // start the nap player by itself.
        AppDataCache.saveStartSnapTime(RuntimeEnvironment.getApplication(), 0L);
        AppDataCache.saveStartSleepTime(RuntimeEnvironment.getApplication(), 0L);
        // The bundled nap tracks, as the media framework would read them.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));

        SleepFragment page = HealthPages.show(SleepFragment.newInstance());
        // sixthItemLayout opens the nap screen, and its leftPanel starts the ten-minute nap's
        // player.
        HealthPages.click(SleepFragment.getBinding(page).sixthItemLayout);
        Intent next = HealthPages.nextStarted(page.getActivity());
        assertEquals(SnapActivity.class.getName(), next.getComponent().getClassName());
        SnapActivity snap = Robolectric.buildActivity(SnapActivity.class, next).setup().get();
        HealthPages.click(((DualImageBinding) snap.dataBinding).leftPanel);
        next = HealthPages.nextStarted(snap);
        assertEquals(SnapMusicActivity.class.getName(), next.getComponent().getClassName());

        SnapMusicActivity music = Robolectric.buildActivity(SnapMusicActivity.class, next).setup().get();
        assertEquals("10", ((AbstractProgressItemBinding) music.dataBinding).tvStatusLeft.getText().toString());
        assertEquals(600000, ((AbstractProgressItemBinding) music.dataBinding).circleView.getMax());
        assertTrue(SnapMusicActivity.getMediaPlayer(music).isPlaying());
        // Starting the nap stores its start time, and that stored time is what makes the sleep
        // page reopen the player below.
        assertTrue(AppDataCache.getStartSnapTime(RuntimeEnvironment.getApplication()) > 0);

        // Back on the sleep page while the nap runs: its player opens again.
        SleepFragment again = HealthPages.show(SleepFragment.newInstance());
        // No tap is needed here: showing the page while the nap time is set starts
        // SnapMusicActivity straight away.
        next = HealthPages.nextStarted(again.getActivity());
        assertEquals(SnapMusicActivity.class.getName(), next.getComponent().getClassName());
        // The extra "type" 10 is the ten-minute nap, the same value the player was opened with in
        // the next test.
        assertEquals(10, next.getIntExtra("type", 0));
    }

    @Test
    public void napSoundTurnedOffAndOnAgainPlaysOn() throws Exception {
        // A zero nap time keeps the stored state from an earlier test out of this one.
        AppDataCache.saveStartSnapTime(RuntimeEnvironment.getApplication(), 0L);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        SnapMusicActivity music = Robolectric.buildActivity(SnapMusicActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SnapMusicActivity.class).putExtra("type", 10)).setup().get();
        AbstractProgressItemBinding binding = (AbstractProgressItemBinding) music.dataBinding;
        // As a device's player does, a call in a state that doesn't allow it puts the player in error.
        shadowOf(SnapMusicActivity.getMediaPlayer(music)).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        // cbSelect toggles the sound: the first click stops the player and the second must start
        // it again.
        HealthPages.click(binding.cbSelect);
        assertFalse(SnapMusicActivity.getMediaPlayer(music).isPlaying());
        HealthPages.click(binding.cbSelect);
        assertTrue(SnapMusicActivity.getMediaPlayer(music).isPlaying());
    }

    @Test
    public void sleepUnderWayReopensAndEndsEarly() throws Exception {
        HealthPages.logIn(ServerStub.shared());
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The nap time is cleared so that only the sleep under way decides which screen the page
        // starts.
        AppDataCache.saveStartSnapTime(app, 0L);
        // Sleep with the phone started an hour ago.
        AppDataCache.saveStartSleepType(app, 0L);
        AppDataCache.saveStartSleepTime(app, System.currentTimeMillis() - 3600000L);

        SleepFragment page = HealthPages.show(SleepFragment.newInstance());
        // The page starts StartSleepActivity by itself because a start time is stored.
        Intent next = HealthPages.nextStarted(page.getActivity());
        assertEquals(StartSleepActivity.class.getName(), next.getComponent().getClassName());
        StartSleepActivity sleep = Robolectric.buildActivity(StartSleepActivity.class, next).setup().get();
        // Type 0 makes the screen show the phone-mode title.
        assertEquals(sleep.getString(R.string.sleep_phone_mode_title), ((TextView) sleep.findViewById(R.id.titleTV)).getText().toString());

        // Ended before three hours, after the user confirms.
        HealthPages.click(sleep.findViewById(R.id.duration_text));
        // The positive button of the latest dialog confirms ending early.
        HealthPages.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Ending clears the stored start time asynchronously; the activity finishes only after
        // that.
        HealthPages.await(() -> AppDataCache.getStartSleepTime(app) == 0L);
        assertTrue(sleep.isFinishing());
    }

    /** A new user's first sleep with the phone shows the tips, left only through their buttons at their end. */
    @Test
    public void firstPhoneSleepShowsTheTipsWhichOnlyTheirButtonsClose() throws Exception {
        HealthPages.logIn(ServerStub.shared());
        android.app.Application app = RuntimeEnvironment.getApplication();
        // No ring and no sleep under way; now is within the sleep time.
        AppDataCache.saveUserProdInfo(app, "[]");
        AppDataCache.saveStartSnapTime(app, 0L);
        AppDataCache.saveStartSleepTime(app, 0L);
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // The window runs from an hour before now to eight hours after: at 14:00 this stores begin
        // 13 and end 22, and at 00:30 it stores begin 23 and end 8, so the current hour always
        // falls inside it.
        AppDataCache.saveSleepTimeBean(app, "{\"beginTime\":" + (hour + 23) % 24 + ",\"endTime\":" + (hour + 8) % 24 + ",\"setFlag\":true}");
        // Storage permissions are granted up front so that no permission prompt stands between the
        // tap and the start-sleep screen.
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        try {
            SleepFragment page = HealthPages.show(SleepFragment.newInstance());
            DeviceFlow.idle(1000);
            // Tapping firstItemIcon inside the sleep window starts StartSleepActivity with type 0,
            // a phone sleep.
            DeviceFlow.tap(SleepFragment.getBinding(page).firstItemIcon);
            Intent next = HealthPages.nextStarted(page.getActivity());
            assertEquals(0, next.getIntExtra("type", -1));
            // Back leaves the tips open; swiped to the last page, OK closes them, and the next
            // sleep shows them again, where "don't show again" closes them for good.
            for (int button : new int[] {R.id.okBtn, R.id.noTipsTv}) {
                // The start time is cleared on every pass so that each activity starts a fresh
                // sleep and shows its tips again.
                AppDataCache.saveStartSleepTime(app, 0L);
                StartSleepActivity sleep = Robolectric.buildActivity(StartSleepActivity.class, next).setup().get();
                DeviceFlow.idle(1000);
                Dialog tips = ShadowDialog.getLatestDialog();
                // The tips dialog ignores Back; it must still be showing afterwards.
                tips.onBackPressed();
                assertTrue(tips.isShowing());
                View pages = tips.findViewById(R.id.recyclerView);
                DeviceFlow.assertShown(tips.findViewById(R.id.nextImg));
                long t = SystemClock.uptimeMillis();
                // A leftward swipe from x 900 to x 100 at y 600: ten moves of 80 px each, 10 ms
                // apart, then the up event at 110 ms, which pages the tips to their last page,
                // where OK appears.
                pages.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 900, 600, 0));
                for (int i = 1; i <= 10; i++) {
                    pages.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 900 - i * 80, 600, 0));
                }
                pages.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 100, 600, 0));
                DeviceFlow.await(() -> tips.findViewById(R.id.okBtn).getVisibility() == View.VISIBLE);
                DeviceFlow.assertShown(tips.findViewById(R.id.noTipsTv));
                // After the OK pass the tips show again on the second pass; after the noTipsTv
                // pass the flag checked below must be off.
                DeviceFlow.tap(tips.findViewById(button));
                assertFalse(tips.isShowing());
                sleep.finish();
            }
            // Only the don't-show-again pass turns this flag off, so its being false shows that
            // the second button took effect.
            assertFalse(AppDataCache.shouldShowSleepPhoneTips(app));
        } finally {
            // The finally block leaves no sleep under way and no sleep window, so tests that
            // follow do not find the page redirecting or inside a window.
            AppDataCache.saveStartSleepTime(app, 0L);
            AppDataCache.saveSleepTimeBean(app, "");
        }
    }
}
