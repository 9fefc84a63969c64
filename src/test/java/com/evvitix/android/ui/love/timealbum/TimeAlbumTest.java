/*
 * Robolectric tests that drive the time album screens end to end against the shared server stub.
 * They cover publishing picked photos and reading them from the partner's side, the picker's size
 * limit for a video, and a loading dialog that must close when the server refuses a comment. Each
 * test starts on a fresh key/value store and ends by closing every screen DeviceFlow opened. next
 * links the screens together: it takes the intent one screen started and opens that screen as the
 * system would.
 */
package com.evvitix.android.ui.love.timealbum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evvitix.android.R;
import com.evvitix.android.model.TimeAlbumModel;
import com.evvitix.android.ui.love.LoveFragment;
import com.evvitix.android.ui.mine.deviceinfo.DeviceFlow;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.quote.photoalbum.MediaItem;
import com.evvitix.android.utils.quote.pulltorefresh.PullToRefreshListView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;

import stubs.server.ServerStub;
import stubs.server.State;

/**
 * One partner publishes photos with text to the time album (ticked in the album picker's grid
 * of the phone's photos, sent by the core service's upload queue); the other partner's time album
 * lists it. Then the picker's video rule.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeAlbumTest {

    @Before
    public void freshStore() throws Exception {
        // Gives this test a new store singleton on the current application, so nothing cached
        // through an earlier test's store is read.
        com.evvitix.android.ui.mine.deviceinfo.DeviceFlow.freshStore();
    }

    @After
    public void closeScreens() {
        // Tears down screens and the core service and waits for the app's HTTP tasks, so no work
        // from this test writes into the next.
        DeviceFlow.closeAll();
    }

    /**
     * Waits until `from` has started another screen, checks that the intent names the expected
     * class, then opens that class with the same intent, so any extras the app set reach it. It
     * fails with a timeout when no screen is started within 15 s.
     */
    private static <A extends Activity> A next(Activity from, Class<A> type) throws Exception {
        Intent intent = DeviceFlow.await(() -> shadowOf(from).getNextStartedActivity());
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return DeviceFlow.open(type, intent);
    }

    @Test
    public void photosPublishedByOnePartnerAreListedForTheOther() throws Exception {
        ServerStub server = ServerStub.shared();
        // couple leaves the cache logged in as the partner, so me logs in again, this time with
        // the pair already bound.
        State.User[] pair = TimeAlbumFlow.couple(server);
        State.User me = pair[0];
        State.User partner = pair[1];
        Application app = RuntimeEnvironment.getApplication();
        TimeAlbumFlow.logIn(me);
        DeviceFlow.startCore(); // MainActivity's core service publishes queued albums

        // Two photos of different sizes let the upload's scaling be checked on one and ruled out
        // on the other.
        TimeAlbumFlow.photosOnThePhone(TimeAlbumFlow.photo("a.png", 1200, 900), TimeAlbumFlow.photo("b.png", 400, 300));
        LoverTimeActivity album = DeviceFlow.open(LoverTimeActivity.class, new Intent(app, LoverTimeActivity.class));
        // The plus button opens the picker, which next then takes over.
        album.findViewById(R.id.btnAlbumPlus).performClick();
        LoverTimePhotoAlbumActivity picker = next(album, LoverTimePhotoAlbumActivity.class);
        // The picker's grid shows the phone's photos; two are ticked by their tick corners.
        GridView grid = picker.findViewById(R.id.photo_grid);
        // Waits until both cells exist and show an image before either is tapped.
        DeviceFlow.await(() -> grid.getChildCount() == 2
                && ((ImageView) grid.getChildAt(0).findViewById(R.id.media)).getDrawable() != null
                && ((ImageView) grid.getChildAt(1).findViewById(R.id.media)).getDrawable() != null);
        TimeAlbumFlow.tap(grid.getChildAt(0).findViewById(R.id.check_box_layout));
        TimeAlbumFlow.tap(grid.getChildAt(1).findViewById(R.id.check_box_layout));
        // The done button shows how many photos are ticked: the app's done string followed by (2).
        assertEquals(picker.getString(R.string.done) + "(2)", ((TextView) picker.findViewById(R.id.btnExit)).getText().toString());
        assertTrue(((CheckBox) grid.getChildAt(1).findViewById(R.id.checkbox)).isChecked());
        // Done with two ticks leads to the publish screen.
        TimeAlbumFlow.tap(picker.findViewById(R.id.btnExit));
        LoverTimePublishActivity publish = next(picker, LoverTimePublishActivity.class);
        ((EditText) publish.findViewById(R.id.edit_content)).setText("Our first trip");
        publish.findViewById(R.id.tv_right).performClick();

        // The post reaches the stub only later, so its state is polled until the couple's album
        // list holds exactly one entry.
        JsonArray kept = DeviceFlow.await(() -> {
            JsonArray albums = server.state.couple(me).getAsJsonArray("timeAlbum");
            return albums != null && albums.size() == 1 ? albums : null;
        });
        JsonObject posted = kept.get(0).getAsJsonObject();
        assertEquals("Our first trip", posted.get("content").getAsString());
        // The album is credited to the publisher, not to the partner.
        assertEquals(me.evvitixId, posted.get("evvitixId").getAsInt());
        JsonArray items = posted.getAsJsonArray("timeAlbumItemList");
        assertEquals(2, items.size());
        // The 1200x900 photo went out scaled to fit 1000 (halved), in the order picked.
        assertEquals(600, items.get(0).getAsJsonObject().get("width").getAsInt());
        // The 400 px photo already fits and keeps its width.
        assertEquals(400, items.get(1).getAsJsonObject().get("width").getAsInt());
        // Once the locally kept list of albums to send is empty, the upload has finished and
        // nothing is still sending when the screens close.
        DeviceFlow.await(() -> AppDataCache.getUserTimeAlbums(app).isEmpty());

        // The partner, on a phone of their own, opens the time album from the love tab.
        DeviceFlow.closeAll();
        // Clears the cached history, so the album the partner sees can only come from the server.
        AppDataCache.saveUserHistoryTimeAlbums(app, new ArrayList<>());
        // The application and store stay the same; switching user means overwriting the cached
        // login.
        TimeAlbumFlow.logIn(partner);
        FragmentActivity host = DeviceFlow.open(FragmentActivity.class, new Intent(app, FragmentActivity.class));
        LoveFragment tab = new LoveFragment();
        // commitNow builds the fragment's views right away, so the steps below can find them.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Taking that intent also removes it, so the next call to next sees only the album screen.
        DeviceFlow.await(() -> shadowOf(host).getNextStartedActivity()); // the tab asks for the location; left unanswered
        // DeviceFlow.tap lays the screen out at 1080x1920 and checks the view is on it before
        // clicking.
        DeviceFlow.tap(tab.findCachedView(R.id.loveTimeAlbumLy));
        LoverTimeActivity theirs = next(host, LoverTimeActivity.class);
        DeviceFlow.await(() -> theirs.albumAdapter.getCount() == 1);
        TimeAlbumModel.UserTimeAlbum shown = theirs.albumAdapter.getItem(0);
        // The listed album is matched to the posted one by the server's id.
        assertEquals(posted.get("timeAlbumId").getAsInt(), shown.timeAlbumId);
        assertEquals(2, shown.timeAlbumItemList.size());
        // The row's grid shows both photos, loaded from the server's addresses, each with a size.
        ListView list = theirs.<PullToRefreshListView>findViewById(R.id.time_album_list).getRefreshableView();
        // Each poll lays the screen out through assertShown, which is what gives the list its
        // rows. The row's grid is returned once one exists.
        GridView photos = DeviceFlow.await(() -> {
            DeviceFlow.assertShown(list);
            return list.findViewById(R.id.cmt_items_gridView);
        });
        // The grid's parent is taken as the row, so the delete button lookup below stays within
        // this album's row.
        View row = (View) photos.getParent();
        DeviceFlow.await(() -> {
            DeviceFlow.assertShown(photos);
            return photos.getChildCount() == 2
                    && ((ImageView) photos.getChildAt(0)).getDrawable() != null && ((ImageView) photos.getChildAt(1)).getDrawable() != null;
        });
        // The second cell must itself be on screen with a size, not only bound.
        DeviceFlow.assertShown(photos.getChildAt(1));
        assertEquals(View.GONE, row.findViewById(R.id.btn_del).getVisibility()); // only the publisher may delete
        // The list has an item, so its empty view stays hidden.
        assertEquals(View.GONE, theirs.findViewById(R.id.empty_view).getVisibility());
        assertEquals("Our first trip", shown.content);
    }

    /**
     * A video from the album goes alone to the publish screen only under 50 MB; its length is
     * published in whole seconds, at least 1.
     */
    @Test
    public void aVideoMustBeUnder50MegabytesAndCountsAtLeastOneSecond() throws Exception {
        ServerStub server = ServerStub.shared();
        // One account is enough here; the picker needs no partner.
        TimeAlbumFlow.logIn(TimeAlbumFlow.register(server, String.format("1376%07d", System.nanoTime() % 10000000)));
        Application app = RuntimeEnvironment.getApplication();
        // Starting from an empty list of albums to send makes the published video item 0, and
        // makes 1 the exact count after leaving.
        AppDataCache.saveUserTimeAlbums(app, new ArrayList<>());
        LoverTimePhotoAlbumActivity picker = DeviceFlow.open(LoverTimePhotoAlbumActivity.class, new Intent(app, LoverTimePhotoAlbumActivity.class));
        // The duration and sizes are set at the edges this test checks.
        MediaItem video = new MediaItem();
        video.mediaType = 1;
        video.dataPath = new File(app.getCacheDir(), "clip.mp4").getPath();
        video.duration = 800;
        video.size = 50_000_000L;
        // Exactly 50,000,000 bytes is refused, so the limit is strict, and a refusal starts no
        // screen.
        assertFalse(picker.checkMediaItem(video));
        assertNull(shadowOf(picker).getNextStartedActivity());

        // One byte less is accepted and opens the publish screen.
        video.size = 49_999_999L;
        assertTrue(picker.checkMediaItem(video));
        LoverTimePublishActivity publish = next(picker, LoverTimePublishActivity.class);
        assertEquals(View.VISIBLE, publish.findViewById(R.id.layout_publish_video).getVisibility());
        publish.findViewById(R.id.tv_right).performClick();
        // Publishing without text still keeps the album locally, with the video's path as its
        // first item's resource.
        TimeAlbumModel.UserTimeAlbumItem item = AppDataCache.getUserTimeAlbums(app).get(0).timeAlbumItemList.get(0);
        assertEquals(1, item.resType);
        assertEquals(video.dataPath, item.res);
        assertEquals(1, item.mediaLength); // 800 ms counts as 1 s

        // Picked again and left by back: the screen asks first, and Exit leaves without publishing.
        assertTrue(picker.checkMediaItem(video));
        LoverTimePublishActivity left = next(picker, LoverTimePublishActivity.class);
        // Back does not finish the screen; it opens the dialog whose button_2 is clicked below.
        left.onBackPressed();
        assertFalse(left.isFinishing());
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.button_2).performClick();
        assertTrue(left.isFinishing());
        // Still one album: leaving did not add the second pick.
        assertEquals(1, AppDataCache.getUserTimeAlbums(app).size());
    }

    /** A comment the server refuses (its album was deleted meanwhile) leaves the screen usable. */
    @Test
    public void aRefusedCommentTakesItsLoadingTipAway() throws Exception {
        ServerStub server = ServerStub.shared();
        // couple leaves the partner logged in, so me logs in again.
        State.User me = TimeAlbumFlow.couple(server)[0];
        TimeAlbumFlow.logIn(me);
        Application app = RuntimeEnvironment.getApplication();
        // An empty history means the album list is filled only from the server.
        AppDataCache.saveUserHistoryTimeAlbums(app, new ArrayList<>());
        // Another phone of the same user adds an album with text, so the server has it before the
        // screen opens.
        DeviceFlow.fromPhoneOf(server, me, "/api/user/dealUserTimeAlbum", "{\"operType\":1,\"records\":[{\"content\":\"Picnic\"}]}");
        LoverTimeActivity album = DeviceFlow.open(LoverTimeActivity.class, new Intent(app, LoverTimeActivity.class));
        DeviceFlow.await(() -> album.albumAdapter.getCount() == 1);
        int id = album.albumAdapter.getItem(0).timeAlbumId;
        // Once the screen lists the album, the same phone removes it on the server by its id,
        // while this screen still shows it.
        DeviceFlow.fromPhoneOf(server, me, "/api/user/dealUserTimeAlbum", "{\"operType\":3,\"records\":[{\"timeAlbumId\":" + id + "}]}");

        ListView list = album.<PullToRefreshListView>findViewById(R.id.time_album_list).getRefreshableView();
        View comment = DeviceFlow.await(() -> list.findViewById(R.id.layout_cmt));
        comment.performClick(); // the row's comment area
        ((EditText) album.findViewById(R.id.edt_comment)).setText("So sunny");
        TimeAlbumFlow.tap(album.findViewById(R.id.btn_send));
        // The latest dialog right after sending is the loading tip.
        android.app.Dialog tip = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        // The refusal is told, and the loading tip goes with it.
        DeviceFlow.await(() -> "no such album".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // A further 100 ms of looper time lets remaining main-thread work run before the tip is
        // checked.
        DeviceFlow.idle(100);
        assertFalse(tip.isShowing());
    }
}
