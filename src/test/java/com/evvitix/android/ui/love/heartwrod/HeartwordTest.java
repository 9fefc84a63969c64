package com.evvitix.android.ui.love.heartwrod;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.bluetooth.action.DeviceActions;

import com.blankj.utilcode.util.EncodeUtils;
import com.evvitix.android.R;
import com.evvitix.android.model.HeartWordBean;
import com.evvitix.android.model.HeartWordDraftBean;
import com.evvitix.android.ui.MainActivity;
import com.evvitix.android.ui.love.timealbum.TimeAlbumFlow;
import com.evvitix.android.ui.mine.deviceinfo.DeviceFlow;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.colors.ThreadPoolManager;
import com.evvitix.android.utils.quote.photoalbum.ImageEncoder;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import stubs.device.StandInRing;
import stubs.server.AlbumRoutes;
import stubs.server.ServerStub;
import stubs.server.State;

/**
 * A photo heart word (its video already composed from the photos and voice) is edited,
 * previewed and published onto the ring: the ring is picked and pressed, the server validates it,
 * the video goes to the object store, the heart word is bound to the ring, which leaves the
 * publisher's account; the partner who takes the ring sees the heart word.
 */
@RunWith(RobolectricTestRunner.class)
public class HeartwordTest {

    @Before
    public void freshStore() throws Exception {
        com.evvitix.android.ui.mine.deviceinfo.DeviceFlow.freshStore();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void closeScreens() {
        DeviceFlow.closeAll();
    }

    /**
     * Waits for the app's network and upload threads without moving the main looper's clock, so the
     * publish screen's endless heart animation does not run meanwhile.
     */
    private static <T> T awaitNow(java.util.concurrent.Callable<T> probe) throws Exception {
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            T value = probe.call();
            if (value != null && !Boolean.FALSE.equals(value)) return value;
        }
        throw new AssertionError("timed out");
    }

    /**
     * Slows the publish screen's flying-hearts decoration to one heart: under Robolectric its spawn
     * loop otherwise piles up views without end while the upload runs.
     */
    private static void oneHeartOnly(HeartwordPublishActivity publish) throws Exception {
        java.lang.reflect.Field interval = com.evvitix.android.ui.love.heartwrod.publish.EmailRingLayout.class.getDeclaredField("spawnInterval");
        interval.setAccessible(true);
        interval.setLong(publish.findViewById(R.id.pubRingLayout), 3_600_000L);
    }

    private static <A extends Activity> A next(Activity from, Class<A> type) throws Exception {
        Intent intent = DeviceFlow.await(() -> shadowOf(from).getNextStartedActivity());
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return DeviceFlow.open(type, intent);
    }

    /** A draft whose video the editor has composed already (the export needs a video encoder). */
    private static HeartWordDraftBean composedDraft(String text) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File video = new File(app.getCacheDir(), "hw_" + System.nanoTime() + ".mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "12500");
        HeartWordDraftBean draft = new HeartWordDraftBean();
        draft.setHwId(System.currentTimeMillis());
        draft.setHeartWord(text);
        draft.setImagePaths(new ArrayList<>(Collections.singletonList(TimeAlbumFlow.photo("hw_cover.png", 640, 480))));
        draft.setMediaUrl(video.getPath());
        draft.setCreateTime(System.currentTimeMillis());
        AppDataCache.saveHeartWordDraft(app, draft);
        return draft;
    }

    @Test
    public void publishedOntoTheRingAndShownToThePartnerWhoTakesIt() throws Exception {
        ServerStub server = ServerStub.shared();
        State.User[] pair = TimeAlbumFlow.couple(server);
        State.User me = pair[0];
        State.User partner = pair[1];
        Application app = RuntimeEnvironment.getApplication();
        TimeAlbumFlow.logIn(me);
        StandInRing ring = DeviceFlow.boundRing(server, me);
        HeartWordDraftBean draft = composedDraft("Miss you");
        // The score below counts today's heart words: the day must not turn until then.
        com.evvitix.android.ui.health.HealthPages.clearOfTurn(java.util.Calendar.DATE, 120);
        byte[] video = Files.readAllBytes(new File(draft.getMediaUrl()).toPath());

        // The heart word page's edit button opens the editor on the draft.
        Intent edit = new Intent(app, HeartwordEditActivity.class);
        edit.putExtra("heartword_draftbean", draft);
        HeartwordEditActivity editor = DeviceFlow.open(HeartwordEditActivity.class, edit);
        ((EditText) editor.findViewById(R.id.input_edittext)).setText("Miss you, always");
        // Its add-photos button opens the album on the pictures picked so far.
        editor.findViewById(R.id.toggle_album_btn).performClick();
        Intent album = shadowOf(editor).getNextStartedActivity();
        assertEquals(HeartwordPhotoAlbumActivity.class.getName(), album.getComponent().getClassName());
        assertEquals(2, album.getIntExtra("photo_album_type", 0));
        editor.findViewById(R.id.tv_title_right).performClick();
        HeartwordPreviewActivity preview = next(editor, HeartwordPreviewActivity.class);
        preview.findViewById(R.id.tvSubmit).performClick();
        HeartwordPublishActivity publish = next(preview, HeartwordPublishActivity.class);
        oneHeartOnly(publish);

        // Pick the ring from the list, then press it to confirm.
        ListView devices = publish.findViewById(R.id.lstPublishDevice);
        DeviceFlow.await(() -> devices.getAdapter() != null && devices.getAdapter().getCount() == 1);
        int written = ring.commands.size();
        devices.performItemClick(null, 0, 0);
        DeviceFlow.idle(300);
        DeviceFlow.await(() -> ring.commands.size() > written);
        ring.press(DeviceActions.ClickType.SINGLE_CLICK.getValue());

        JsonObject word = awaitNow(() -> AlbumRoutes.heartWord(server, ring.serial));
        assertEquals("Miss you, always", word.get("heartWord").getAsString());
        assertEquals(me.evvitixId, word.get("evvitixId").getAsInt());
        assertEquals("12", word.get("mediaLength").getAsString());
        String key = java.net.URI.create(word.get("mediaUrl").getAsString()).getPath().substring(1);
        assertArrayEquals(video, AlbumRoutes.storedObject(server, key));
        // The ring carries the heart word away: it leaves the publisher's devices.
        awaitNow(() -> AppDataCache.findUserProd(app, ring.serial) == null);
        for (Object kept : (java.util.List<?>) me.index.get("userProdList")) {
            assertFalse(kept.toString().contains(ring.serial));
        }
        // The publish screen's Sweet words shows the couple's score: the heart word just sent, today and in all.
        TimeAlbumFlow.tap(publish.findViewById(R.id.btnSweetWord));
        TextView total = awaitNow(() -> {
            android.app.Dialog score = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            TextView shown = score == null ? null : score.findViewById(R.id.score_total_tv);
            return shown != null && shown.length() > 0 ? shown : null;
        });
        DeviceFlow.assertShown(total);
        assertEquals("10", total.getText().toString());
        TextView today = total.getRootView().findViewById(R.id.score_today_tv);
        DeviceFlow.assertShown(today);
        assertEquals("10", today.getText().toString());

        // The partner binds the ring on their phone through the bind screens: the ring holds a heart
        // word they have not read, so the main screen under the bind screens opens it on the
        // display screen.
        DeviceFlow.closeAll();
        TimeAlbumFlow.logIn(partner);
        AppDataCache.removeHeartWordDraft(app, draft.getHwId());
        // The same ring, as the partner's phone finds it.
        StandInRing.resetBleManager();
        StandInRing taken = new StandInRing(ring.address, ring.name, ring.serial, ring.firmware).install();
        DeviceFlow.startCore();
        Intent bound = DeviceFlow.bindByScan(taken);
        assertEquals(com.evvitix.android.ui.mine.deviceinfo.BieDeviceSuccessActivity.class.getName(), bound.getComponent().getClassName());
        // The main screen under the success screen (opened here, as binding runs on frames as they
        // come, and its pages animate without end: frames come only as the clock is moved on here).
        ShadowChoreographer.setPaused(true);
        MainActivity main = DeviceFlow.open(MainActivity.class, new Intent(app, MainActivity.class));
        DeviceFlow.open(com.evvitix.android.ui.mine.deviceinfo.BieDeviceSuccessActivity.class, bound);
        Intent display = DeviceFlow.await(() -> {
            for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) {
                if (started.getComponent() != null && HeartwordDisplayActivity.class.getName().equals(started.getComponent().getClassName())) return started;
            }
            return null;
        });
        HeartWordBean shown = (HeartWordBean) display.getSerializableExtra("heartword_bean");
        assertEquals("Miss you, always", shown.getHeartWord());
        assertEquals(me.evvitixId, shown.getUserInfo().evvitixId);
        DeviceFlow.closeAll();

        // The heart word page shows the heart word received.
        HeartwordActivity page = DeviceFlow.open(HeartwordActivity.class, new Intent(app, HeartwordActivity.class));
        HeartWordBean received = DeviceFlow.await(() -> {
            if (page.fetchedList == null) return null;
            for (HeartWordBean bean : page.displayList) {
                if (bean.getType() == 0) return bean;
            }
            return null;
        });
        assertEquals("Miss you, always", received.getHeartWord());
        assertEquals(me.evvitixId, received.getUserInfo().evvitixId);
        // Its cover is an address of the object store, which serves the cover the publisher sent.
        String cover = received.getFirstImgUrl();
        assertTrue(cover, cover.startsWith(AppDataCache.getOssUrl(app) + "/"));
        try (java.io.InputStream in = new java.net.URL(cover).openStream()) {
            assertArrayEquals(EncodeUtils.base64Decode(ImageEncoder.encode(draft.getImagePaths().get(0))), in.readAllBytes());
        }
        // Share: the server shortens the share link, the heart word's page with its cover, and the
        // share choices open.
        TimeAlbumFlow.tap(page.findViewById(R.id.home_share_view));
        android.app.Dialog choices = DeviceFlow.await(() -> {
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.share_wechat_tv) != null ? d : null;
        });
        assertTrue(choices.findViewById(R.id.share_wechat_tv).isShown());
        assertTrue(server.state.shortUrls.values().stream().anyMatch(u -> u.startsWith(server.baseUrl() + "h5/heartword?cover=" + cover + "&")));
        choices.dismiss();

        // A tap on a page's video plays it full screen.
        DeviceFlow.idle(300);
        page.findViewById(R.id.rl_video_holder).performClick();
        HeartwordFullscreenAcitivty full = next(page, HeartwordFullscreenAcitivty.class);
        assertEquals(android.view.View.GONE, full.findViewById(R.id.is_cover_view).getVisibility());
        assertEquals(android.view.View.VISIBLE, full.findViewById(R.id.order_tv).getVisibility());

        // The display screen the main screen opened on the bind loads that cover.
        ImageView shownCover = DeviceFlow.open(HeartwordDisplayActivity.class, display).findViewById(R.id.heartweb_iv);
        assertEquals(cover, shownCover.getTag());
        DeviceFlow.await(() -> shownCover.getDrawable() != null);

        // The partner's voice reply (as the server keeps it) shows on the publisher's page: a tap plays it.
        JsonObject reply = new JsonObject();
        reply.addProperty("replyTime", System.currentTimeMillis());
        reply.addProperty("mediaUrl", AppDataCache.getOssUrl(app) + "/file/reply.3gp");
        reply.addProperty("mediaLength", 4);
        reply.add("userInfo", partner.info);
        word.getAsJsonArray("heartWordReplyList").add(reply);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(reply.get("mediaUrl").getAsString()), new ShadowMediaPlayer.MediaInfo(4000, 0));
        DeviceFlow.closeAll();
        TimeAlbumFlow.logIn(me);
        HeartwordActivity mine = DeviceFlow.open(HeartwordActivity.class, new Intent(app, HeartwordActivity.class));
        ListView replies = DeviceFlow.await(() -> {
            ListView list = mine.findViewById(R.id.hw_home_reply_list);
            return list != null && list.isShown() && list.getChildCount() == 1 ? list : null;
        });
        java.util.List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        replies.performItemClick(replies.getChildAt(0), 0, 0);
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(players.size() - 1).getState());
        assertEquals(DataSource.toDataSource(reply.get("mediaUrl").getAsString()), players.get(players.size() - 1).getDataSource());
        DeviceFlow.assertShown(replies.getChildAt(0).findViewById(R.id.iv_head));
        // A second tap stops it.
        Thread.sleep(800);
        replies.performItemClick(replies.getChildAt(0), 0, 0);
        assertEquals(ShadowMediaPlayer.State.END, players.get(players.size() - 1).getState());
    }

    /**
     * Publishing stops where the server or the store says no: a ring another account holds is not
     * validated (no credentials asked), and a refused upload shows the failure and binds nothing.
     */
    @Test
    public void anotherAccountsRingOrARefusedUploadBindsNothing() throws Exception {
        ServerStub server = ServerStub.shared();
        State.User[] pair = TimeAlbumFlow.couple(server);
        TimeAlbumFlow.logIn(pair[0]);
        StandInRing ring = DeviceFlow.boundRing(server, pair[0]);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HeartwordPublishActivity.class);
        HeartWordDraftBean draft = composedDraft("Hello");
        HeartWordBean bean = new HeartWordBean();
        bean.setType(1);
        bean.setHeartWord(draft.getHeartWord());
        bean.setMediaUrl(draft.getMediaUrl());
        bean.setFirstImgUrl(draft.getImagePaths().get(0));
        bean.setCreateTime(System.currentTimeMillis());
        intent.putExtra("heartword_bean", bean); // as the preview's submit button sends it
        HeartwordPublishActivity publish = DeviceFlow.open(HeartwordPublishActivity.class, intent);
        oneHeartOnly(publish);

        // The partner's account holds the ring as well.
        @SuppressWarnings("unchecked")
        java.util.List<Object> theirs = (java.util.List<Object>) pair[1].index.computeIfAbsent("userProdList", k -> new ArrayList<>());
        JsonObject held = new JsonObject();
        held.addProperty("evvitixSn", ring.serial);
        theirs.add(held);
        int credentials = server.hits("/api/base/requestAliyunCredentials");
        int validations = server.hits("/api/heartWord/validateDevice");
        ListView devices = publish.findViewById(R.id.lstPublishDevice);
        DeviceFlow.await(() -> devices.getAdapter() != null && devices.getAdapter().getCount() == 1);
        devices.performItemClick(null, 0, 0);
        DeviceFlow.idle(300);
        ring.press(DeviceActions.ClickType.SINGLE_CLICK.getValue());
        awaitNow(() -> server.hits("/api/heartWord/validateDevice") > validations);
        TextView title = publish.findViewById(R.id.layPublishTitle);
        awaitNow(() -> publish.getString(R.string.txt_device_update_failed).equals(title.getText().toString()));
        assertEquals(credentials, server.hits("/api/base/requestAliyunCredentials"));
        theirs.remove(held);

        // Pressed again, the ring is now free, but the store refuses the video.
        int binds = server.hits("/api/heartWord/bind");
        AlbumRoutes.refuseUploads(server, true);
        try {
            ring.press(DeviceActions.ClickType.SINGLE_CLICK.getValue());
            TextView message = publish.findViewById(R.id.tvBandAnim);
            awaitNow(() -> publish.getString(R.string.ecg_raw_data_uploading).equals(message.getText().toString()));
            assertEquals(credentials + 1, server.hits("/api/base/requestAliyunCredentials"));
        } finally {
            AlbumRoutes.refuseUploads(server, false);
        }
        assertEquals(binds, server.hits("/api/heartWord/bind"));
        assertNull(AlbumRoutes.heartWord(server, ring.serial));
    }
    /** The heart word page closing (its onDestroy calls pauseVideos) releases the player of a page further along the list (the fourth of four). */
    @Test
    public void closingReleasesThePlayerOfALaterPage() throws Exception {
        Activity app = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        java.util.List<HeartWordBean> words = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            HeartWordBean word = new HeartWordBean();
            word.setType(1);
            word.setUserInfo(new com.evvitix.android.model.UserInfo());
            words.add(word);
        }
        com.evvitix.android.adapter.HeartWordPagerAdapter pages = new com.evvitix.android.adapter.HeartWordPagerAdapter(app, words);
        android.view.View page = (android.view.View) pages.instantiateItem(new android.widget.FrameLayout(app), 3);
        pages.pauseVideos();
        java.lang.reflect.Field player = com.evvitix.android.ui.love.heartwrod.view.HwVideoView.class.getDeclaredField("controller");
        player.setAccessible(true);
        assertNull(player.get(page.findViewById(R.id.hvv_view)));
    }

    /** Opening the heart word page copies its background music out of the app and prepares it for mixing. */
    @Test
    public void thePageCopiesItsBackgroundMusic() throws Exception {
        TimeAlbumFlow.logIn(TimeAlbumFlow.couple(ServerStub.shared())[0]);
        Application app = RuntimeEnvironment.getApplication();
        String copy = com.evvitix.android.utils.EvvitixFileUtils.getBackgroundMusicPath();
        // Robolectric reads no media: the length a phone's retriever reads from the sound (0.93 s).
        ShadowMediaMetadataRetriever.addMetadata(copy, MediaMetadataRetriever.METADATA_KEY_DURATION, "930");
        // Nor any track: the sound's one audio track as a phone's extractor reads it.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(copy), MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2), new byte[]{1, 2, 3, 4});
        DeviceFlow.open(HeartwordActivity.class, new Intent(app, HeartwordActivity.class));
        DeviceFlow.await(com.evvitix.android.utils.EvvitixFileUtils::hasBackgroundPcm);
        try (java.io.InputStream sound = app.getAssets().open("music/heartword_background.aac")) {
            assertArrayEquals(sound.readAllBytes(), Files.readAllBytes(new File(copy).toPath()));
        }
    }

    /** A decoding of the background music that fails leaves it unprepared, and the next one prepares it. */
    @Test
    public void aFailedDecodingOfTheBackgroundMusicIsDoneAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String copy = com.evvitix.android.utils.EvvitixFileUtils.getBackgroundMusicPath();
        ShadowMediaMetadataRetriever.addMetadata(copy, MediaMetadataRetriever.METADATA_KEY_DURATION, "930");
        // The sound reads as no audio: the decoder gives up.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(copy), MediaFormat.createVideoFormat("video/avc", 16, 16), new byte[4]);
        com.evvitix.android.utils.EvvitixFileUtils.prepareBackgroundMusic(app);
        assertFalse(com.evvitix.android.utils.EvvitixFileUtils.hasBackgroundPcm());
        ShadowMediaExtractor.reset();
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(copy), MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2), new byte[]{1, 2, 3, 4});
        com.evvitix.android.utils.EvvitixFileUtils.prepareBackgroundMusic(app);
        assertTrue(com.evvitix.android.utils.EvvitixFileUtils.hasBackgroundPcm());
    }

    /**
     * The heart word page's Add photos opens the picker on the phone's photos: an album's photos are
     * drawn in its grid, and a tap on a photo's tick picks it. (On a phone's screen: the picker keeps
     * its foot for the picked photos and their preview.)
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void addPhotosPicksFromThePhonesPhotos() throws Exception {
        TimeAlbumFlow.logIn(TimeAlbumFlow.couple(ServerStub.shared())[0]);
        TimeAlbumFlow.photosOnThePhone(TimeAlbumFlow.photo("hw_a.png", 640, 480), TimeAlbumFlow.photo("hw_b.png", 480, 640));
        HeartwordActivity page = DeviceFlow.open(HeartwordActivity.class, new Intent(RuntimeEnvironment.getApplication(), HeartwordActivity.class));
        TimeAlbumFlow.tap(DeviceFlow.await(() -> page.findViewById(R.id.hw_opt_add)));
        HeartwordPhotoAlbumActivity picker = next(page, HeartwordPhotoAlbumActivity.class);
        ListView albums = picker.findViewById(R.id.lv_abum_list);
        DeviceFlow.await(() -> albums.getChildCount() == 1);
        albums.performItemClick(albums.getChildAt(0), 0, 0);
        GridView grid = picker.findViewById(R.id.album_grid);
        DeviceFlow.await(() -> grid.getChildCount() == 2
                && ((ImageView) grid.getChildAt(0).findViewById(R.id.media)).getDrawable() != null
                && ((ImageView) grid.getChildAt(1).findViewById(R.id.media)).getDrawable() != null);
        TimeAlbumFlow.tap(grid.getChildAt(1).findViewById(R.id.check_box_layout));
        assertEquals(String.format(picker.getString(R.string.txt_heartword_album), 1),
                ((TextView) picker.findViewById(R.id.album_num)).getText().toString());
    }

    /** The picker fills its album list even when the phone's photos are read before its screen has finished starting. */
    @Test
    public void albumsReadAtOnceFillThePicker() throws Exception {
        TimeAlbumFlow.photosOnThePhone(TimeAlbumFlow.photo("hw_c.png", 640, 480));
        java.lang.reflect.Field pool = ThreadPoolManager.class.getDeclaredField("cachedPool");
        pool.setAccessible(true);
        pool.set(ThreadPoolManager.getInstance(), com.google.common.util.concurrent.MoreExecutors.newDirectExecutorService());
        HeartwordPhotoAlbumActivity picker;
        try {
            picker = DeviceFlow.open(HeartwordPhotoAlbumActivity.class, new Intent(RuntimeEnvironment.getApplication(), HeartwordPhotoAlbumActivity.class));
        } finally {
            pool.set(ThreadPoolManager.getInstance(), java.util.concurrent.Executors.newCachedThreadPool());
        }
        ListView albums = picker.findViewById(R.id.lv_abum_list);
        DeviceFlow.await(() -> albums.getAdapter() != null && albums.getAdapter().getCount() == 1);
    }
}
