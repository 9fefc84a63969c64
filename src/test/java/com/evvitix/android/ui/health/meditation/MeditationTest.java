package com.evvitix.android.ui.health.meditation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.evvitix.android.model.MusicTrack;
import com.evvitix.android.ui.health.HealthPages;
import com.evvitix.android.utils.GsonUtils;
import com.google.gson.JsonObject;

import me.leefeng.lfrecyclerview.LFRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubs.server.HealthRoutes;
import stubs.server.ServerStub;

/** J15: the meditation page lists the server's tracks, and a tapped track opens the meditation player. */
@RunWith(RobolectricTestRunner.class)
public class MeditationTest {

    private static JsonObject track(long id, String title, int seconds) {
        JsonObject t = new JsonObject();
        t.addProperty("id", id);
        t.addProperty("trackTitle", title);
        t.addProperty("duration", seconds);
        t.addProperty("playUrl64", "http://127.0.0.1:1/tracks/" + id + ".mp3");
        return t;
    }

    @Test
    public void listedTrackOpensTheMeditationPlayer() throws Exception {
        ServerStub server = ServerStub.shared();
        HealthPages.logIn(server);
        List<JsonObject> catalogue = HealthRoutes.music(server);
        catalogue.clear();
        catalogue.add(track(7001, "Body scan", 600));
        catalogue.add(track(7002, "Breathing space", 180));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        MeditationFragment page = HealthPages.show(MeditationFragment.newInstance());
        LFRecyclerView list = HealthPages.find(page.getView(), LFRecyclerView.class);
        HealthPages.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2,
                () -> "asked " + server.hits("/api/xmlyMusic/getUserMusicInfoByType") + " items " + (list.getAdapter() == null ? -1 : list.getAdapter().getItemCount()));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        List<String> shown = HealthPages.texts(list);
        assertTrue(shown.toString(), shown.contains("Body scan"));
        // 600 seconds shown in whole minutes.
        assertTrue(shown.toString(), shown.contains("10" + page.getString(com.evvitix.android.R.string.track_subtitle)));

        HealthPages.click(list.getLayoutManager().findViewByPosition(0));
        Intent next = HealthPages.nextStarted(page.getActivity());
        assertEquals(MeditationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Body scan", GsonUtils.fromJson(next.getStringExtra("HEALTH_EXTRA"), MusicTrack.class).getTrackTitle());
        // The player shows the track with its progress ring.
        MeditationActivity player = Robolectric.buildActivity(MeditationActivity.class, next).setup().get();
        assertEquals("Body scan", ((TextView) player.findViewById(com.evvitix.android.R.id.nameTv)).getText().toString());
    }
}
