/*
 * Fills the shared server's music catalogue with two tracks, opens MeditationFragment, and checks
 * the list's texts and the intent a tapped row starts, which carries the track as JSON in
 * HEALTH_EXTRA. MeditationActivity is then built twice from that intent. The first is left with
 * the back control while the shared XmPlayerManager is paused. The second has its play control
 * pressed, and the test waits until the shared player reports playing with the listed track.
 */
package com.evvitix.android.ui.health.meditation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evvitix.android.databinding.CircleProgressBinding;
import com.evvitix.android.model.MusicTrack;
import com.evvitix.android.ui.health.HealthPages;
import com.evvitix.android.utils.GsonUtils;
import com.google.gson.JsonObject;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import me.leefeng.lfrecyclerview.LFRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import stubs.server.HealthRoutes;
import stubs.server.ServerStub;

/**
 * The meditation page lists the server's tracks, a tapped track opens the meditation player,
 * and its play control downloads the track and plays it.
 */
@RunWith(RobolectricTestRunner.class)
public class MeditationTest {

    /**
     * Builds one catalogue entry with the id, trackTitle, duration in seconds and playUrl64 fields
     * that the list and the player read.
     */
    private static JsonObject track(long id, String title, int seconds, String url) {
        JsonObject t = new JsonObject();
        t.addProperty("id", id);
        t.addProperty("trackTitle", title);
        t.addProperty("duration", seconds);
        t.addProperty("playUrl64", url);
        return t;
    }

    @Test
    public void listedTrackOpensTheMeditationPlayer() throws Exception {
        ServerStub server = ServerStub.shared();
        HealthPages.logIn(server);
        List<JsonObject> catalogue = HealthRoutes.music(server);
        // Cleared so that the list shows only the two tracks added here.
        catalogue.clear();
        // The track's audio where the player downloads it from (a new name each run: a downloaded one plays at once).
        File audio = File.createTempFile("bodyscan", ".mp3");
        audio.deleteOnExit();
        // The temp file gets 4096 bytes, so the file: URL points to a real file for the player to
        // download.
        Files.write(audio.toPath(), new byte[4096]);
        catalogue.add(track(7001, "Body scan", 600, "file:" + audio.getAbsolutePath()));
        catalogue.add(track(7002, "Breathing space", 180, "http://127.0.0.1:1/tracks/7002.mp3"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        MeditationFragment page = HealthPages.show(MeditationFragment.newInstance());
        LFRecyclerView list = HealthPages.find(page.getView(), LFRecyclerView.class);
        // The second supplier builds the failure message: how often the music route was hit, and
        // the item count, or -1 while there is no adapter.
        HealthPages.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2,
                () -> "asked " + server.hits("/api/xmlyMusic/getUserMusicInfoByType") + " items " + (list.getAdapter() == null ? -1 : list.getAdapter().getItemCount()));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        List<String> shown = HealthPages.texts(list);
        assertTrue(shown.toString(), shown.contains("Body scan"));
        // 600 seconds shown in whole minutes.
        assertTrue(shown.toString(), shown.contains("10" + page.getString(com.evvitix.android.R.string.track_subtitle)));

        // Row 0 is Body scan, the first track added.
        HealthPages.click(list.getLayoutManager().findViewByPosition(0));
        Intent next = HealthPages.nextStarted(page.getActivity());
        assertEquals(MeditationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Body scan", GsonUtils.fromJson(next.getStringExtra("HEALTH_EXTRA"), MusicTrack.class).getTrackTitle());
        // Back before any download leaves the player (the shared player is idle).
        XmPlayerManager sound = XmPlayerManager.getInstance(RuntimeEnvironment.getApplication());
        // Pausing the shared player first means the back control meets an idle player.
        sound.pause();
        MeditationActivity idle = Robolectric.buildActivity(MeditationActivity.class, next).setup().get();
        HealthPages.click(((CircleProgressBinding) idle.dataBinding).rightIcon);
        HealthPages.await(idle::isFinishing);
        // The player shows the track; its play control downloads the track and plays it, and shows again.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        MeditationActivity player = Robolectric.buildActivity(MeditationActivity.class, next).setup().get();
        assertEquals("Body scan", ((TextView) player.findViewById(com.evvitix.android.R.id.nameTv)).getText().toString());
        CircleProgressBinding view = (CircleProgressBinding) player.dataBinding;
        HealthPages.click(view.btnImg);
        // Playback is awaited on the shared manager, whose current sound must then be the listed
        // track.
        HealthPages.await(sound::isPlaying);
        assertEquals("Body scan", ((Track) sound.getCurrSound()).getTrackTitle());
        assertEquals(View.VISIBLE, view.btnImg.getVisibility());
    }
}
