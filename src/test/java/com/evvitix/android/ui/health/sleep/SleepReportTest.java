package com.evvitix.android.ui.health.sleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.evvitix.android.R;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.databinding.DetailPanelBaseBinding;
import com.evvitix.android.databinding.FlexFormBinding;
import com.evvitix.android.databinding.FragmentSleepBinding;
import com.evvitix.android.databinding.SettingsPanelBinding;
import com.evvitix.android.databinding.SignBaseBinding;
import com.evvitix.android.databinding.WebViewBinding;
import com.evvitix.android.model.SleepUpdateModel;
import com.evvitix.android.server.LightColor;
import com.evvitix.android.server.manager.SleepUploadState;
import com.evvitix.android.ui.MainActivity;
import com.evvitix.android.ui.health.HealthPages;
import com.evvitix.android.ui.mine.deviceinfo.DeviceFlow;
import com.evvitix.android.ui.mine.settings.MineTab;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.SleepUtils;
import com.google.gson.JsonObject;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import app.bluetooth.device.DeviceInfo;
import app.bluetooth.device.SleepCounterModel;
import app.bluetooth.device.SleepDay;
import app.bluetooth.manager.WenBluetoothManager;
import bluetooth.command.ShakeCommand;
import stubs.device.StandInRing;
import stubs.server.HealthRoutes;
import stubs.server.ServerStub;
import stubs.server.State;

/** The night the ring's data gave, uploaded as SleepUploader does, is today's report on the sleep page. */
@RunWith(RobolectricTestRunner.class)
public class SleepReportTest {

    @Test
    public void uploadedNightShowsAsTodaysReport() throws Exception {
        ServerStub server = ServerStub.shared();
        int id = HealthPages.logIn(server);
        AppDataCache.saveTodaySleepAnalyze(RuntimeEnvironment.getApplication(), null);
        // The night is kept under today's date and asked for as today's: the day must not turn meanwhile.
        HealthPages.clearOfTurn(Calendar.DATE, 60);
        SleepUpdateModel night = new SleepUpdateModel();
        night.setEvvitixId(id);
        night.getData().setRecDate(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        // The ring's records (the window, then 2 light, 3 deep, 1 awake), filled as SleepUploader does.
        SleepUtils.fillSleepModel(Arrays.asList(new SleepCounterModel(0, 0, 5, 23, 10, 7, 5),
                new SleepCounterModel(0, 0, 2, 23, 10, 1, 10), new SleepCounterModel(0, 0, 3, 1, 10, 3, 10),
                new SleepCounterModel(0, 0, 1, 3, 10, 3, 25), new SleepCounterModel(0, 0, 2, 3, 25, 6, 25)), night, "SN1");
        assertEquals(0, ApiRequests.instance.sendSleepUpdate(night).execute().body().getRspInfo().getResultCode());

        com.evvitix.android.model.TodaySleepMsgBean report = ApiRequests.instance.getTodaySleepMsg().execute().body().getData();
        assertEquals(90, report.getSleepScore());

        SleepFragment page = HealthPages.show(SleepFragment.newInstance());
        FragmentSleepBinding binding = SleepFragment.getBinding(page);
        HealthPages.await(() -> binding.haveDataLayout.getRoot().getVisibility() == View.VISIBLE
                && binding.emptyRecordLayout.getRoot().getVisibility() == View.GONE,
                () -> "asked " + ServerStub.shared().hits("/api/user/getTodayCntSleep") + " shown " + HealthPages.texts(binding.getRoot())
                        + " nights " + HealthRoutes.records(server, id).nights.keySet()
                        + " cached " + AppDataCache.getTodaySleepAnalyze(RuntimeEnvironment.getApplication()));
        // 7 h asleep of 8 gives 52, a deep share past a quarter 30, 15 min awake 8.
        assertEquals("90", binding.haveDataLayout.hourView.getText().toString());
        assertEquals("23:10", binding.haveDataLayout.noteView.getText().toString());
        assertEquals("07:05", binding.haveDataLayout.valueView.getText().toString());
        // Of 435 minutes: deep 27 %, awake 3 %, light the rest.
        assertEquals("27%", binding.situationLayout.valueText.getText().toString());
        assertEquals("3%", binding.situationLayout.footerText.getText().toString());
        assertEquals("70%", binding.situationLayout.detailText.getText().toString());

        // The report: each piece under its own kind.
        DeviceFlow.idle(1000);
        DeviceFlow.tap(binding.haveDataLayout.getRoot().findViewById(R.id.reportBtn));
        FlexFormBinding detail = (FlexFormBinding) DeviceFlow.open(SleepDetailActivity.class, HealthPages.nextStarted(page.getActivity())).binding;
        HealthPages.await(() -> detail.firstFlex.getChildCount() > 0, () -> HealthPages.texts(detail.getRoot()).toString());
        assertEquals(Arrays.asList("01:10~03:10 ", "120min"), HealthPages.texts(detail.firstFlex));
        assertEquals(Arrays.asList("23:10~01:10 ", "120min", "03:25~06:25 ", "180min"), HealthPages.texts(detail.secondFlex));
        assertEquals("Awake 15min", detail.fifthLabel.getText().toString());
        assertEquals(Arrays.asList("03:10~03:25 ", "15min"), HealthPages.texts(detail.thirdFlex));
        DeviceFlow.closeAll();
    }

    /** With the phone: the night under way, ended on the start-sleep screen, is kept by the server and is the page's report. */
    @Test
    public void nightSleptWithThePhoneShowsAsTodaysReport() throws Exception {
        ServerStub server = ServerStub.shared();
        int id = HealthPages.logIn(server);
        android.app.Application app = RuntimeEnvironment.getApplication();
        AppDataCache.saveTodaySleepAnalyze(app, null);
        AppDataCache.saveStartSnapTime(app, 0L);
        // The night's piece is worked out from its HH:mm ends, its total from the milliseconds: a minute
        // turning between the start here and the tap that ends it would make the piece 481 min (and a
        // day turning, the night yesterday's).
        HealthPages.clearOfTurn(Calendar.MINUTE, 20);
        long start = System.currentTimeMillis() - 8 * 3600000L;
        AppDataCache.saveStartSleepType(app, 0L);
        AppDataCache.saveStartSleepTime(app, start);

        SleepFragment page = HealthPages.show(SleepFragment.newInstance());
        StartSleepActivity sleep = Robolectric.buildActivity(StartSleepActivity.class, HealthPages.nextStarted(page.getActivity())).setup().get();
        // End sleep: past three hours it ends at once, sending the night.
        HealthPages.click(sleep.findViewById(R.id.duration_text));
        HealthPages.await(sleep::isFinishing, () -> "asked " + server.hits("/api/user/updCntSleepByphone"));
        assertEquals(0L, AppDataCache.getStartSleepTime(app));
        JsonObject night = HealthRoutes.records(server, id).nights.get(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        assertEquals(480, night.get("lightsleepTime").getAsInt());

        FragmentSleepBinding binding = SleepFragment.getBinding(HealthPages.show(SleepFragment.newInstance()));
        HealthPages.await(() -> binding.haveDataLayout.getRoot().getVisibility() == View.VISIBLE);
        assertEquals(new SimpleDateFormat("HH:mm").format(new Date(start)), binding.haveDataLayout.noteView.getText().toString());
        // 8 h asleep gives 60, no deep share 0, no time awake 10.
        assertEquals("70", binding.haveDataLayout.hourView.getText().toString());

        // The report: the night's times, its span as light sleep and as one piece of the night.
        DeviceFlow.tap(binding.haveDataLayout.getRoot().findViewById(R.id.reportBtn));
        SleepDetailActivity report = DeviceFlow.open(SleepDetailActivity.class, HealthPages.nextStarted(page.getActivity()));
        FlexFormBinding detail = (FlexFormBinding) report.binding;
        HealthPages.await(() -> detail.thirdLayout.getChildCount() > 0, () -> HealthPages.texts(detail.getRoot()).toString());
        String begin = binding.haveDataLayout.noteView.getText().toString();
        String end = binding.haveDataLayout.valueView.getText().toString();
        assertEquals(begin, detail.thirdLabel.getText().toString());
        assertEquals(end, detail.sixthLabel.getText().toString());
        DeviceFlow.assertShown(detail.fourthLabel);
        assertEquals("Light sleep 8h0min", detail.fourthLabel.getText().toString());
        assertEquals(Arrays.asList("8", " h", " 0", " min"), HealthPages.texts(detail.thirdLayout));
        assertEquals(Arrays.asList(begin + "~" + end + " ", "480min"), HealthPages.texts(detail.secondFlex));
        assertEquals("Awake 0min", detail.fifthLabel.getText().toString());
        assertEquals(0, detail.thirdFlex.getChildCount());
        DeviceFlow.closeAll();
    }

    @Test
    public void withoutANightThePageShowsTheEmptyRecord() throws Exception {
        ServerStub server = ServerStub.shared();
        HealthRoutes.records(server, HealthPages.logIn(server)).nights.clear();
        AppDataCache.saveTodaySleepAnalyze(RuntimeEnvironment.getApplication(), null);
        int asked = server.hits("/api/user/getTodayCntSleep");
        SleepFragment page = HealthPages.show(SleepFragment.newInstance());
        FragmentSleepBinding binding = SleepFragment.getBinding(page);
        HealthPages.await(() -> server.hits("/api/user/getTodayCntSleep") > asked);
        HealthPages.await(() -> binding.emptyRecordLayout.getRoot().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, binding.haveDataLayout.getRoot().getVisibility());
        assertEquals("0%", binding.situationLayout.valueText.getText().toString());
    }
    /** The sleep page's chart and statistics are the app's bundled pages; sharing asks the page for the month it shows. */
    @Test
    public void theStatisticsPageSharesTheMonthItShows() throws Exception {
        int id = HealthPages.logIn(ServerStub.shared());
        SleepFragment page = HealthPages.show(SleepFragment.newInstance());
        FragmentSleepBinding binding = SleepFragment.getBinding(page);
        assertTrue(shadowOf(binding.webView).getLastLoadedUrl().startsWith("file:///android_asset/echarts/sleepLine.html?evvitixId=" + id + "&"));
        HealthPages.click(binding.secondItemLayout);
        SleepStatisticsActivity stats = Robolectric.buildActivity(SleepStatisticsActivity.class, HealthPages.nextStarted(page.getActivity())).setup().get();
        ShadowWebView web = shadowOf(((WebViewBinding) stats.binding).webView);
        assertTrue(web.getLastLoadedUrl().startsWith("file:///android_asset/echarts/sleepCalendar.html?evvitixId=" + id + "&"));
        try (java.io.InputStream html = stats.getAssets().open("echarts/sleepCalendar.html")) {
            assertTrue(new String(html.readAllBytes(), "UTF-8").contains("function getShareInfo(type)"));
        }

        MineTab.tap(stats.getSupportActionBar().getCustomView().findViewById(R.id.right_first_icon));
        assertEquals("javascript:getShareInfo('sleep')", web.getLastEvaluatedJavascript());
        // The page's answer (its getShareInfo run in node gives this form).
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        web.getLastEvaluatedJavascriptCallback().onReceiveValue("{\"month\":\"" + month + "\",\"time\":\"\",\"avgBeginTime\":\"\",\"avgEndTime\":\"\",\"avgSleepTime\":0}");
        assertTrue(SleepStatisticsActivity.getDialog(stats).isShowing());
        assertTrue(SleepStatisticsActivity.getShareUrl(stats).contains("&record=" + month + "&"));
    }

    /** Tonight's night as the server keeps an uploaded one: 23:10 to 07:05, 2 h deep, 5 h light, 15 min awake (score 90). */
    private static String night(ServerStub server, int id) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        JsonObject night = new JsonObject();
        night.addProperty("recDate", today);
        night.addProperty("beginTime", "23:10");
        night.addProperty("endTime", "07:05");
        night.addProperty("deepsleepTime", 120);
        night.addProperty("lightsleepTime", 300);
        night.addProperty("soberTime", 15);
        HealthRoutes.records(server, id).nights.put(today, night);
        AppDataCache.saveTodaySleepAnalyze(RuntimeEnvironment.getApplication(), null);
        return today;
    }

    /** The Sleep tab's Share opens the share page with the night, and its WeChat control shares to WeChat. */
    @Test
    public void theSharePageShowsTheNight() throws Exception {
        ServerStub server = ServerStub.shared();
        HealthPages.clearOfTurn(Calendar.DATE, 60);
        night(server, HealthPages.logIn(server));
        SleepFragment page = HealthPages.show(SleepFragment.newInstance());
        FragmentSleepBinding binding = SleepFragment.getBinding(page);
        HealthPages.await(() -> SleepFragment.getTodaySleepMsg(page) != null);
        MineTab.tap(binding.summaryText);
        ShareSleepMsgActivity share = DeviceFlow.open(ShareSleepMsgActivity.class, HealthPages.nextStarted(page.getActivity()));
        DetailPanelBaseBinding shown = (DetailPanelBaseBinding) share.binding;
        assertEquals(Arrays.asList("7", "15", "23:10", "07:05", new SimpleDateFormat("MM/dd").format(new Date())), Arrays.asList(shown.hourTv.getText().toString(),
                shown.minuteTv.getText().toString(), shown.beginTv.getText().toString(), shown.endTv.getText().toString(), shown.dateTv.getText().toString()));
        MineTab.tap(shown.shareIcon);
        assertEquals(SHARE_MEDIA.WEIXIN, ShareSleepMsgActivity.getShareAction(share).getPlatform());
        DeviceFlow.closeAll();
    }

    /** The Sleep tab's Ranking shows the server's ranking for tonight's score, and taking the reward reaches the server. */
    @Test
    public void theRankingShowsTheScoreAndTheRewardIsTaken() throws Exception {
        ServerStub server = ServerStub.shared();
        HealthPages.clearOfTurn(Calendar.DATE, 60);
        int id = HealthPages.logIn(server);
        String today = night(server, id);
        JsonObject task = new JsonObject();
        task.addProperty("taskId", 7);
        task.addProperty("targetValue", "80");
        task.addProperty("reward", "10");
        server.state.sleepTask = task;
        SleepFragment page = HealthPages.show(SleepFragment.newInstance());
        FragmentSleepBinding binding = SleepFragment.getBinding(page);
        HealthPages.await(() -> binding.haveDataLayout.getRoot().getVisibility() == View.VISIBLE);
        MineTab.tap(binding.haveDataLayout.footerView);
        RankingActivity rank = DeviceFlow.open(RankingActivity.class, HealthPages.nextStarted(page.getActivity()));
        SignBaseBinding shown = (SignBaseBinding) rank.binding;
        HealthPages.await(() -> shown.titleView.length() > 0, () -> HealthPages.texts(shown.getRoot()).toString());
        assertEquals(Arrays.asList("Sleep score of 80 or more wins the reward", "Win 10", "90", "Today's score: 90"),
                HealthPages.texts(shown.getRoot()).subList(0, 4));
        assertTrue(shown.dateView.getText().toString().matches("[1-9][0-9]* people reached the target today"));
        int jewels = server.state.userById(id).colorJewels;
        MineTab.tap(shown.titleView);
        HealthPages.await(() -> "Claimed".equals(shown.titleView.getText().toString()));
        assertTrue(HealthRoutes.records(server, id).sleepRewardDays.contains(today));
        assertEquals(jewels + 10, server.state.userById(id).colorJewels);
        DeviceFlow.closeAll();
    }

    /**
     * A new user's sleep settings, from the sleep page: the sleep time 21:00-06:00, the reminder
     * and shake on and a colour reach the server and the ring; back on the sleep page within that
     * time, its start-sleep control starts a sleep with the ring, whose tips show OK and don't-show-again.
     */
    @Test
    public void aNewUsersSleepSettingsReachServerAndRingAndASleepStartsWithinThem() throws Exception {
        ServerStub server = ServerStub.shared();
        Application app = RuntimeEnvironment.getApplication();
        TimeZone zone = TimeZone.getDefault();
        // The phone's clock reads 23:xx, within the sleep time set below.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", Math.floorMod(35 - utcHour, 24) - 12)));
        try {
            State.User user = DeviceFlow.logIn(server);
            ShadowChoreographer.setPaused(true);
            StandInRing ring = DeviceFlow.boundRing(server, user);
            ((JsonObject) ((List<?>) user.index.get("userProdList")).get(0)).addProperty("supportList", "Sleep");
            // Main caches the user's index: this user never saved a reminder.
            int asked = server.hits("/api/user/index");
            DeviceFlow.open(MainActivity.class, new Intent(app, MainActivity.class));
            DeviceFlow.await(() -> server.hits("/api/user/index") > asked);
            DeviceFlow.awaitAppRequests();
            DeviceFlow.idle(500);

            SleepFragment page = HealthPages.show(SleepFragment.newInstance());
            DeviceFlow.idle(1000);
            DeviceFlow.tap(SleepFragment.getBinding(page).emptyRecordLayout.unitView);
            SleepSettingActivity settings = DeviceFlow.open(SleepSettingActivity.class, HealthPages.nextStarted(page.getActivity()));
            SettingsPanelBinding set = (SettingsPanelBinding) settings.binding;
            assertFalse(set.switchToggle.isChecked());
            DeviceFlow.idle(1000);
            DeviceFlow.tap(set.headerLayout);
            Dialog range = ShadowDialog.getLatestDialog();
            DeviceFlow.assertShown(range.findViewById(R.id.first_start_picker));
            turn(range.findViewById(R.id.first_start_picker), -1);
            turn(range.findViewById(R.id.first_end_picker), -2);
            DeviceFlow.idle(1000);
            DeviceFlow.tap(range.findViewById(R.id.confirmButton));
            assertEquals("21:00~06:00", set.subtitleText.getText().toString());
            tapSaving(server, set.switchToggle);
            tapSaving(server, set.secondToggle);
            DeviceFlow.idle(1000);
            DeviceFlow.tap(set.switchRow);
            Dialog colours = ShadowDialog.getLatestDialog();
            tapSaving(server, colours.findViewById(R.id.color_btn_3));
            tapSaving(server, colours.findViewById(R.id.color_confirm));
            HealthRoutes.Records kept = HealthRoutes.records(server, user.evvitixId);
            DeviceFlow.await(() -> kept.sleepRemind != null && "5".equals(kept.sleepRemind.get("jewelLightColor").getAsString()));
            assertEquals("1", kept.sleepRemind.get("switchValue").getAsString());
            assertEquals("1", kept.sleepRemind.get("ifJewelShock").getAsString());
            assertEquals(21, kept.sleepWindow.get("beginTime").getAsInt());
            assertEquals(6, kept.sleepWindow.get("endTime").getAsInt());
            // The ring got the sleep time, a shake and the colour (shown as the user picked it).
            LightColor five = LightColor.ofIndex(5);
            DeviceFlow.await(() -> sent(ring, f -> Arrays.equals(f, StandInRing.frame(0x85, 0x0F, 21, 0, 6, 0, 1))));
            DeviceFlow.await(() -> sent(ring, f -> Arrays.equals(f, new ShakeCommand.Builder().build().getFrame())));
            DeviceFlow.await(() -> sent(ring, f -> (f[1] & 255) == 0x88 && (f[3] & 255) == five.getRed()
                    && (f[4] & 255) == five.getGreen() && (f[5] & 255) == five.getBlue()));
            settings.finish();

            // Back on the sleep page (now within the sleep time), its start-sleep control starts a sleep with the ring.
            SleepFragment again = HealthPages.show(SleepFragment.newInstance());
            shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
            DeviceFlow.idle(1000);
            DeviceFlow.tap(SleepFragment.getBinding(again).firstItemIcon);
            Intent start = HealthPages.nextStarted(again.getActivity());
            assertEquals(1, start.getIntExtra("type", 0));
            StartSleepActivity sleep = DeviceFlow.open(StartSleepActivity.class, start);
            assertTrue(AppDataCache.getStartSleepTime(app) > 0);
            // Its tips (with the ring): OK and don't-show-again worded; the latter closes them for good.
            DeviceFlow.idle(1000);
            Dialog tips = ShadowDialog.getLatestDialog();
            DeviceFlow.assertShown(tips.findViewById(R.id.okBtn));
            DeviceFlow.tap(tips.findViewById(R.id.noTipsTv));
            assertFalse(tips.isShowing());
            assertFalse(AppDataCache.shouldShowSleepCuffTips(app));
            sleep.finish();
        } finally {
            TimeZone.setDefault(zone);
            DeviceFlow.closeAll();
            // The next test opens the store and the Bluetooth manager afresh.
            DeviceFlow.freshStore();
            StandInRing.resetBleManager();
        }
    }

    /** A night from the ring whose upload gets no answer from the server (404) still ends the ring's sleep sync. */
    @Test
    @SuppressWarnings("unchecked")
    public void aNightWhoseUploadFailsOnTheWayEndsTheSync() throws Exception {
        ServerStub server = ServerStub.shared();
        HealthPages.clearOfTurn(Calendar.DATE, 60);
        State.User user = DeviceFlow.logIn(server);
        StandInRing ring = DeviceFlow.boundRing(server, user);
        java.lang.reflect.Field routes = ServerStub.class.getDeclaredField("routes");
        routes.setAccessible(true);
        Object nights = ((java.util.Map<String, Object>) routes.get(server)).remove("/api/user/updCntSleep");
        try {
            ringGivesLastNight(ring);
            // The sync is over: the ring's sleep data no longer goes to the uploader.
            HealthPages.await(() -> MyApp.currentIndex == 0);
        } finally {
            ((java.util.Map<String, Object>) routes.get(server)).put("/api/user/updCntSleep", nights);
            DeviceFlow.closeAll();
            DeviceFlow.freshStore();
            StandInRing.resetBleManager();
        }
    }

    /** Two devices sync at once: the band has no night to send while the ring's night is still uploading, and the sync ends once that is in. */
    @Test
    public void aDeviceWithNothingToSendLetsTheOthersUploadEndTheSync() throws Exception {
        ServerStub server = ServerStub.shared();
        HealthPages.clearOfTurn(Calendar.DATE, 60);
        State.User user = DeviceFlow.logIn(server);
        StandInRing ring = DeviceFlow.boundRing(server, user);
        // A sleep page an earlier test left open reloads once the upload is in: frames run only as the clock moves, so its animations cannot hold up the wait.
        ShadowChoreographer.setPaused(true);
        try {
            ringGivesLastNight(ring);
            DeviceInfo band = new DeviceInfo();
            band.setSerialNumber("BAND-2");
            // The band's only night is years old.
            SleepUploadState.sleepListener.onDeviceItems(band, Arrays.asList(new SleepDay(2020, 1, 1)));
            HealthPages.await(() -> MyApp.currentIndex == 0);
        } finally {
            DeviceFlow.closeAll();
            DeviceFlow.freshStore();
            StandInRing.resetBleManager();
        }
    }

    /** Last night as the cuff saw it, then the ring's summary and its records, as the ring gives them to the uploader. */
    private static void ringGivesLastNight(StandInRing ring) throws Exception {
        java.lang.reflect.Field manager = SleepUploadState.class.getDeclaredField("deviceManager");
        manager.setAccessible(true);
        manager.set(null, WenBluetoothManager.getInstance());
        AppDataCache.saveStartCuffSleepTime(RuntimeEnvironment.getApplication(), System.currentTimeMillis() - 8 * 3600_000L);
        AppDataCache.saveEndCuffSleepTime(RuntimeEnvironment.getApplication(), System.currentTimeMillis());
        DeviceInfo device = WenBluetoothManager.getInstance().getClientByAddress(ring.address).getDevice();
        Calendar now = Calendar.getInstance();
        MyApp.currentIndex = 1;
        SleepUploadState.sleepListener.onDeviceItems(device, Arrays.asList(
                new SleepDay(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH))));
        SleepUploadState.sleepListener.onDeviceServices(device, Arrays.asList(new SleepCounterModel(0, 0, 5, 23, 10, 7, 5),
                new SleepCounterModel(0, 0, 2, 23, 10, 1, 10), new SleepCounterModel(0, 0, 3, 1, 10, 3, 10),
                new SleepCounterModel(0, 0, 1, 3, 10, 3, 25), new SleepCounterModel(0, 0, 2, 3, 25, 6, 25)));
    }

    /** Adjust sleep time on the report: the night read from the ring, its start moved later, is saved and reported. */
    @Test
    public void adjustedSleepTimeIsSavedAndReported() throws Exception {
        ServerStub server = ServerStub.shared();
        // The night is kept under today's date: the day must not turn meanwhile.
        HealthPages.clearOfTurn(Calendar.DATE, 60);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        State.User user = DeviceFlow.logIn(server);
        ShadowChoreographer.setPaused(true);
        StandInRing ring = DeviceFlow.boundRing(server, user);
        try {
            // Last night on the ring, uploaded as SleepUploader does.
            Calendar now = Calendar.getInstance();
            ring.sleepDays.add(new int[]{now.get(Calendar.YEAR) - 2000, now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH)});
            List<SleepCounterModel> records = new ArrayList<>();
            for (int[] p : new int[][]{{0, 0, 5, 23, 10, 7, 5}, {0, 0, 2, 23, 10, 1, 10}, {0, 0, 3, 1, 10, 3, 10}, {0, 0, 1, 3, 10, 3, 25}, {0, 0, 2, 3, 25, 6, 25}}) {
                ring.sleepPeriods.add(p);
                records.add(new SleepCounterModel(p[0], p[1], p[2], p[3], p[4], p[5], p[6]));
            }
            SleepUpdateModel night = new SleepUpdateModel();
            night.setEvvitixId(user.evvitixId);
            night.getData().setRecDate(today);
            SleepUtils.fillSleepModel(records, night, ring.serial);
            ApiRequests.instance.sendSleepUpdate(night).execute();

            SleepFragment page = HealthPages.show(SleepFragment.newInstance());
            FragmentSleepBinding binding = SleepFragment.getBinding(page);
            HealthPages.await(() -> binding.haveDataLayout.getRoot().getVisibility() == View.VISIBLE);
            DeviceFlow.idle(1000);
            DeviceFlow.tap(binding.haveDataLayout.getRoot().findViewById(R.id.reportBtn));
            SleepDetailActivity report = DeviceFlow.open(SleepDetailActivity.class, HealthPages.nextStarted(page.getActivity()));
            FlexFormBinding detail = (FlexFormBinding) report.binding;
            HealthPages.await(() -> detail.firstLayout.isShown());
            // Adjust sleep time reads the night back from the ring.
            DeviceFlow.idle(1000);
            DeviceFlow.tap(detail.firstLayout);
            AdjustSleepDialog adjust = DeviceFlow.await(() -> (AdjustSleepDialog) report.getSupportFragmentManager().findFragmentByTag("AdjustSleepDialog"));
            DeviceFlow.idle(500);
            View bar = adjust.getView().findViewById(R.id.rangSeekbar);
            DeviceFlow.assertShown(adjust.getView().findViewById(R.id.close_image));
            // The start (its thumb at the bar's left end) dragged a quarter of the way in.
            long t = SystemClock.uptimeMillis();
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, bar.getHeight() / 2f, 0));
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, bar.getWidth() / 4f, bar.getHeight() / 2f, 0));
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, bar.getWidth() / 4f, bar.getHeight() / 2f, 0));
            String begin = SleepUtils.minutesToHourMinute(adjust.rangeStart);
            assertNotEquals("23:10", begin);
            // Saved: the server's night and the report begin then.
            DeviceFlow.tap(adjust.getView().findViewById(R.id.tvCheck));
            DeviceFlow.await(() -> begin.equals(HealthRoutes.records(server, user.evvitixId).nights.get(today).get("beginTime").getAsString()));
            DeviceFlow.await(() -> begin.equals(detail.thirdLabel.getText().toString()));
        } finally {
            DeviceFlow.closeAll();
            DeviceFlow.freshStore();
            StandInRing.resetBleManager();
        }
    }

    /** A tap whose reminder save reaches the server before the next tap's (the app sends each at once). */
    private static void tapSaving(ServerStub server, View view) throws Exception {
        int saves = server.hits("/api/user/dealUserSleepRemind");
        DeviceFlow.tap(view);
        DeviceFlow.await(() -> server.hits("/api/user/dealUserSleepRemind") > saves);
    }

    /** Whether the ring got a frame (copied: the app's link writes on as the clock runs). */
    private static boolean sent(StandInRing ring, java.util.function.Predicate<byte[]> frame) {
        return new ArrayList<>(ring.commands).stream().anyMatch(frame);
    }

    /** Turns a wheel by whole rows: up (positive) brings the later entries to the middle. */
    private static void turn(View wheel, int rows) {
        float row = 2.8f * (wheel.getHeight() / 7f / 2.2f);
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 0, 0));
        for (int i = 1; i <= Math.abs(rows); i++) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 10, -Math.signum(rows) * i * row, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 9, MotionEvent.ACTION_UP, 10, -rows * row, 0));
    }
}
