package com.evvitix.android.ui.health.ai.safe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.location.GooglePlacesProvider;
import com.evvitix.android.location.LocationCallback;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.model.UserLoginInfoBean;
import com.evvitix.android.model.WenLocation;
import com.evvitix.android.ui.MainActivity;
import com.evvitix.android.ui.health.ai.remind.RemindContactListActivity;
import com.evvitix.android.ui.health.ai.remind.RemindPhoneloseActivity;
import com.evvitix.android.ui.health.ai.remind.RemindSOSActivity;
import com.evvitix.android.ui.health.ai.remind.RemindSOSCustomActivity;
import com.evvitix.android.ui.health.ai.remind.RemindSOSPositionGoogleActivity;
import com.evvitix.android.ui.health.ai.remind.RemindSOSPracticeActivity;
import com.evvitix.android.ui.health.ai.remind.RemindSOSSmsActivity;
import com.evvitix.android.ui.mine.deviceinfo.DeviceFlow;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.GsonUtils;

import app.bluetooth.action.DeviceActions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubs.device.StandInRing;
import stubs.server.DeviceRoutes;
import stubs.server.ServerStub;
import stubs.server.State;

/** Find the device from the safety centre; write the SOS text message; pick an SOS contact; practise the SOS code on the ring; the SOS position from a GPS fix, sent to the SOS contacts; an SOS from the ring reaches the SOS contacts and the partner. */
@RunWith(RobolectricTestRunner.class)
public class SafeCenterTest {
    private ServerStub server;
    private State.User user;
    /**
     * The ring bound in setUp; tests read the commands it received and use it to send presses and
     * SOS signals.
     */
    private StandInRing ring;
    private SafeCenterActivity safe;

    @Before
    public void setUp() throws Exception {
        server = ServerStub.shared();
        user = DeviceFlow.logIn(server);
        ring = DeviceFlow.boundRing(server, user);
        safe = DeviceFlow.open(SafeCenterActivity.class, new Intent(RuntimeEnvironment.getApplication(), SafeCenterActivity.class));
    }

    @After
    public void tearDown() {
        DeviceFlow.closeAll();
    }

    @Test
    public void findDeviceMakesTheRingFlashRed() throws Exception {
        // Only commands sent after the tap are examined, by starting the sublist at this count.
        int before = ring.commands.size();
        safe.findViewById(R.id.card_top).performClick();
        DeviceFlow.idle(500);
        boolean flashed = false;
        for (byte[] f : ring.commands.subList(before, ring.commands.size())) {
            // 89 0A: light command; its colour bytes follow, red first.
            if ((f[1] & 255) == 0x89 && f[2] == 0x0A && (f[f.length - 4] & 255) == 255 && f[f.length - 3] == 0) {
                flashed = true;
            }
        }
        assertTrue(flashed);
    }

    @Test
    public void aTappedCardPictureOpensThePicturePicker() throws Exception {
        // Permissions are granted first; both the badge and the SOS picture must then open a
        // dialog whose choose_photo option is shown.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        for (int picture : new int[]{R.id.badge_two, R.id.sosImg}) {
            DeviceFlow.tap(safe.findViewById(picture));
            android.app.Dialog picker = ShadowDialog.getLatestDialog();
            assertTrue(picker != null && picker.isShowing() && picker.findViewById(R.id.choose_photo).isShown());
            // Each picker is dismissed so the next pass checks the dialog its own tap opened.
            picker.dismiss();
        }
    }

    @Test
    public void phoneLostAlertIsSwitchedOnInTheChosenColour() throws Exception {
        safe.findViewById(R.id.phoneLy).performClick();
        // The phone-lost row must start RemindPhoneloseActivity, which is then opened from that
        // intent.
        RemindPhoneloseActivity lose = DeviceFlow.open(RemindPhoneloseActivity.class, DeviceFlow.await(() -> shadowOf(safe).getNextStartedActivity()));
        lose.findViewById(R.id.notice_lose_fprdw).performClick();
        lose.findViewById(R.id.switch_style_fprdw).performClick();
        // The fourth colour button is colour 3; confirming keeps it as switch 10.
        ShadowDialog.getLatestDialog().findViewById(R.id.color_btn_4).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.color_confirm).performClick();
        // Switch 11 must become 1 and switch 10 must hold the colour 3.
        DeviceFlow.await(() -> switchValue(11) == 1 && switchValue(10) == 3);
    }

    /**
     * Scans the user's switchInfoList and returns the switchValue of the first entry whose
     * switchType matches. It returns -1 when the list is missing or has no such type, so a wait on
     * a value keeps polling until the entry appears.
     */
    private int switchValue(int type) {
        JsonArray switches = (JsonArray) user.index.get("switchInfoList");
        for (int i = 0; switches != null && i < switches.size(); i++) {
            JsonObject s = switches.get(i).getAsJsonObject();
            if (s.get("switchType").getAsInt() == type) return s.get("switchValue").getAsInt();
        }
        return -1;
    }

    @Test
    public void sosFromTheRingGoesToTheContactsAndTheRingHearsItWent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A partner, bound as the love tab binds: asked by the user, accepted by the partner.
        String phone = String.format("1376%07d", System.nanoTime() % 10000000);
        ApiRequests.instance.sendSmsCode(0, 1, "+86", phone, 0, "").execute();
        // The SMS code requested just before is read back from the server state to complete
        // registration with the user's password.
        ApiRequests.instance.register("+86", user.password, phone, server.state.smsCode("+86", phone)).execute();
        State.User partner = server.state.userByPhone("+86", phone);
        // The user sends a type 1 request to the partner; the partner then logs in so the accept
        // goes out as them, and the user logs in again afterwards.
        ApiRequests.instance.reportReqAction(user.evvitixId, partner.evvitixId, 1).execute();
        logIn(partner);
        ApiRequests.instance.respondRequest(partner.evvitixId, user.evvitixId, 1).execute();
        logIn(user);
        // An SOS contact and the SOS text, set up earlier on the SOS pages; the phone's last position.
        JsonArray contacts = new JsonArray();
        JsonObject contact = new JsonObject();
        contact.addProperty("phoneId", "13900001111");
        contact.addProperty("userName", "Mum");
        contacts.add(contact);
        // The contact is written straight into the server's index, as if set on the SOS page.
        user.index.put("sosInfoList", contacts);
        AppDataCache.saveUserExtInfo(app, "[{\"attrCode\":11,\"attrValue\":\"Help me\"}]");
        // The SOS text goes into both the app cache and the server's extInfoList under attrCode
        // 11; the alert text must start with it.
        DeviceRoutes.list(user, "extInfoList").add(GsonUtils.fromJson("{\"attrCode\":11,\"attrValue\":\"Help me\"}", JsonObject.class));
        WenLocation here = new WenLocation();
        here.setLatitude(22.54);
        here.setLongitude(113.95);
        here.setAddress("Park gate");
        // The cached position's address "Park gate" is what the alert's position field must carry.
        AppDataCache.saveUserLocation(app, here);

        // The main screen's pages animate without end: frames come only as the clock is moved on here.
        ShadowChoreographer.setPaused(true);
        DeviceFlow.open(MainActivity.class, new Intent(app, MainActivity.class));
        DeviceFlow.idle(500);
        ring.raiseSos(1);
        // The wait ends when the ring records that the SOS was acknowledged; the newest alert on
        // the server is then checked.
        DeviceFlow.await(() -> ring.sosAcknowledged);
        JsonObject alert = server.state.sosAlerts.get(server.state.sosAlerts.size() - 1);
        assertEquals(user.evvitixId, alert.get("evvitixId").getAsInt());
        assertEquals("13900001111", alert.getAsJsonArray("phones").get(0).getAsString());
        // The text is the SOS text, a space, the server's base URL, then h5/sos?id=.
        assertTrue(alert.get("text").getAsString().startsWith("Help me " + server.baseUrl() + "h5/sos?id="));
        assertEquals("Park gate", alert.get("position").getAsString());
    }

    /**
     * Logs a user in through the API and caches the result both as a bean and as JSON, so later
     * requests from the app go out as that user.
     */
    private static void logIn(State.User who) throws Exception {
        UserInfo info = new UserInfo();
        info.countryCode = who.countryCode;
        info.phoneId = who.phoneId;
        info.password = who.password;
        UserLoginInfoBean login = ApiRequests.instance.login(info).execute().body().getData();
        AppDataCache.saveUserLoginInfo(RuntimeEnvironment.getApplication(), login);
        AppDataCache.saveLoginInfo(RuntimeEnvironment.getApplication(), GsonUtils.toJson(login));
    }

    @Test
    public void sosTextIsSavedAndShown() throws Exception {
        safe.findViewById(R.id.sosLy).performClick();
        Intent sosIntent = DeviceFlow.await(() -> shadowOf(safe).getNextStartedActivity());
        assertEquals(RemindSOSActivity.class.getName(), sosIntent.getComponent().getClassName());
        RemindSOSActivity sos = DeviceFlow.open(RemindSOSActivity.class, sosIntent);
        sos.findViewById(R.id.other_sos_msg_frsdw).performClick();
        // The other-message row must start the SMS page, which is then opened from that intent.
        Intent smsIntent = DeviceFlow.await(() -> shadowOf(sos).getNextStartedActivity());
        assertEquals(RemindSOSSmsActivity.class.getName(), smsIntent.getComponent().getClassName());

        RemindSOSSmsActivity sms = DeviceFlow.open(RemindSOSSmsActivity.class, smsIntent);
        ((EditText) sms.findViewById(R.id.edit_sms_content)).setText("Help, I am at the park gate");
        sms.findViewById(R.id.left_layout).performClick();
        // left_layout saves the text and closes the SMS page; the saved text must be the first
        // extInfoList entry.
        DeviceFlow.await(sms::isFinishing);
        List<?> exts = (List<?>) user.index.get("extInfoList");
        assertEquals("Help, I am at the park gate", ((JsonObject) exts.get(0)).get("attrValue").getAsString());

        // RESULT_OK is fed back to the SOS page as if the SMS page had returned, and the page must
        // then show the new text.
        shadowOf(sos).receiveResult(smsIntent, Activity.RESULT_OK, null);
        TextView shown = sos.findViewById(R.id.tv_sms_frsdw);
        DeviceFlow.await(() -> "Help, I am at the park gate".equals(shown.getText().toString()));
    }

    @Test
    public void sosTitleSaysOffWhileTheSwitchIsOff() throws Exception {
        safe.findViewById(R.id.sosLy).performClick();
        RemindSOSActivity sos = DeviceFlow.open(RemindSOSActivity.class, DeviceFlow.await(() -> shadowOf(safe).getNextStartedActivity()));
        // The user's SOS switch is off in this setup, so the title must be the sos_running_status0
        // string.
        assertEquals(sos.getString(R.string.sos_running_status0), ((TextView) sos.findViewById(R.id.tv_title_frsdw)).getText().toString());
    }

    @Test
    public void sosCodeIsPractisedOnTheRing() throws Exception {
        safe.findViewById(R.id.sosLy).performClick();
        RemindSOSActivity sos = DeviceFlow.open(RemindSOSActivity.class, DeviceFlow.await(() -> shadowOf(safe).getNextStartedActivity()));
        sos.findViewById(R.id.other_sos_practice_frsdw).performClick();
        RemindSOSPracticeActivity practice = DeviceFlow.open(RemindSOSPracticeActivity.class, DeviceFlow.await(() -> shadowOf(sos).getNextStartedActivity()));
        practice.findViewById(R.id.ai_remind_practice_test).performClick();
        // The SOS code 111222111: a tap on the ring for a dot, a double tap for a line.
        for (char c : "111222111".toCharArray()) {
            // Each '1' is a single click and each '2' a double click, with 100 ms idle after every
            // press.
            ring.press((c == '1' ? DeviceActions.ClickType.SINGLE_CLICK : DeviceActions.ClickType.DOUBLE_CLICK).getValue());
            DeviceFlow.idle(100);
        }
        ImageView mark = practice.findViewById(R.id.iv_symbol);
        assertEquals(View.VISIBLE, mark.getVisibility());
        // After the full code, the mark must be visible and show the morse_pratice_success
        // picture.
        assertEquals(R.drawable.morse_pratice_success, shadowOf(mark.getDrawable()).getCreatedFromResId());
    }

    /** The phone's contacts: one person with one number. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(new Object[]{"Ann Lee", "13900001111", "Ann Lee"});
            return cursor;
        }
        /**
         * Writes and type lookups do nothing: null for type and insert, 0 for delete and update.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void sosContactIsPickedFromThePhonesContacts() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Registered under the contacts authority, so contact queries the app makes go to the
        // provider above.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new Contacts());
        safe.findViewById(R.id.sosLy).performClick();
        RemindSOSActivity sos = DeviceFlow.open(RemindSOSActivity.class, DeviceFlow.await(() -> shadowOf(safe).getNextStartedActivity()));
        sos.findViewById(R.id.other_sos_progress_frsdw).performClick();
        Intent pick = DeviceFlow.await(() -> shadowOf(sos).getNextStartedActivity());
        assertEquals(RemindContactListActivity.class.getName(), pick.getComponent().getClassName());

        RemindContactListActivity list = DeviceFlow.open(RemindContactListActivity.class, pick);
        ListView contacts = DeviceFlow.await(() -> list.findViewById(R.id.country_lvcountry));
        DeviceFlow.await(() -> contacts.getAdapter() != null && contacts.getAdapter().getCount() == 1);
        contacts.measure(0, 0);
        // Measuring and laying out the list gives it child views, so getChildAt(0) has a row to
        // click.
        contacts.layout(0, 0, 1080, 1920);
        contacts.performItemClick(contacts.getChildAt(0), 0, 0);
        // Picking the one contact enables button1, which saves it to sosInfoList.
        assertTrue(list.findViewById(R.id.button1).isEnabled());
        list.findViewById(R.id.button1).performClick();
        JsonArray saved = DeviceFlow.await(() -> (JsonArray) user.index.get("sosInfoList"));
        assertEquals("13900001111", saved.get(0).getAsJsonObject().get("phoneId").getAsString());

        DeviceFlow.await(list::isFinishing);
        // The list's own result intent is handed to the SOS page, and its cached sos_contact must
        // then name the picked person.
        shadowOf(sos).receiveResult(pick, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertTrue(AppDataCache.getValueByKey(sos, "sos_contact").contains("Ann Lee"));
    }

    @Test
    public void sosPositionComesFromTheGpsFixAndIsSaved() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The GPS fix must exist before the position screen opens.
        gpsFix();

        // An SOS contact, picked earlier on the SOS page.
        JsonArray contacts = GsonUtils.fromJson("[{\"phoneId\":\"13900001111\",\"userName\":\"Mum\"}]", JsonArray.class);
        user.index.put("sosInfoList", contacts);
        AppDataCache.setCachedValueAlias(app, "sos_contact", contacts.toString());
        // The SOS contact is both on the server and cached under sos_contact, and the SOS text
        // under attrCode 11 is empty.
        AppDataCache.saveUserExtInfo(app, "[{\"attrCode\":11,\"attrValue\":\"\"}]");
        safe.findViewById(R.id.sosLy).performClick();
        RemindSOSActivity sos = DeviceFlow.open(RemindSOSActivity.class, DeviceFlow.await(() -> shadowOf(safe).getNextStartedActivity()));
        sos.findViewById(R.id.btn_rb_bd_frsdw).performClick();
        Intent positionIntent = DeviceFlow.await(() -> shadowOf(sos).getNextStartedActivity());
        // The position button must start the Google position screen, which is then opened from
        // that intent.
        assertEquals(RemindSOSPositionGoogleActivity.class.getName(), positionIntent.getComponent().getClassName());

        RemindSOSPositionGoogleActivity position = DeviceFlow.open(RemindSOSPositionGoogleActivity.class, positionIntent);
        TextView address = position.findViewById(R.id.address);
        // The address shows the fix as latitude, comma, longitude, and the same point is cached as
        // the user's location.
        DeviceFlow.await(() -> "52.520008,13.404954".equals(address.getText().toString()));
        WenLocation saved = AppDataCache.getUserLocation(app);
        assertEquals(52.520008, saved.getLatitude(), 1e-6);
        assertEquals(13.404954, saved.getLongitude(), 1e-6);

        // Send: the contacts get the SOS with the link to where the phone is.
        int sent = server.state.sosAlerts.size();
        position.findViewById(R.id.sos_btn_send).performClick();
        DeviceFlow.await(() -> server.state.sosAlerts.size() == sent + 1);
        JsonObject alert = server.state.sosAlerts.get(sent);
        assertEquals("13900001111", alert.getAsJsonArray("phones").get(0).getAsString());
        assertEquals("52.520008,13.404954", alert.get("position").getAsString());
        // A successful send ends in the sending_success toast.
        DeviceFlow.await(() -> app.getString(R.string.sending_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Places knows no address parts of where the phone is: the position still comes. */
    @Test
    public void aPlaceWithoutAddressPartsStillGivesThePosition() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        gpsFix();
        GooglePlacesProvider places = new GooglePlacesProvider(app);
        // placesClient is private, so reflection swaps in a client whose fetchPlace returns a
        // place with empty strings, null in the fourth slot and an empty AddressComponents.
        java.lang.reflect.Field client = GooglePlacesProvider.class.getDeclaredField("placesClient");
        client.setAccessible(true);
        client.set(places, new PlacesClient(app) {
            @Override
            public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
                return Tasks.forResult(new FetchPlaceResponse(new Place(request.getPlaceId(), "", "", null, new AddressComponents(new ArrayList<>()))));
            }
        });
        List<WenLocation> found = new ArrayList<>();
        // Each location the provider reports is added to found; the test needs only the first.
        LocationCallback callback = found::add;
        places.start(callback);
        DeviceFlow.await(() -> !found.isEmpty());
        assertEquals(52.520008, found.get(0).getLatitude(), 1e-6);
        // The reported location must be the GPS fix, even though the place has no address parts.
        assertEquals(13.404954, found.get(0).getLongitude(), 1e-6);
    }

    /** The phone's GPS has a fix in Berlin, and the app may read it. */
    private static void gpsFix() {
        Context app = RuntimeEnvironment.getApplication();
        // Both location permissions and network and Wi-Fi state are granted before the fix is set.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(52.520008);
        fix.setLongitude(13.404954);
        fix.setTime(System.currentTimeMillis());
        LocationManager gps = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider is enabled before the fix is simulated, and the fix is stamped with the
        // current time.
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(gps).simulateLocation(fix);
    }

    @Test
    public void ownSosCodeIsSavedThenPractisedOrLeft() throws Exception {
        safe.findViewById(R.id.sosLy).performClick();
        RemindSOSActivity sos = DeviceFlow.open(RemindSOSActivity.class, DeviceFlow.await(() -> shadowOf(safe).getNextStartedActivity()));
        // Two passes, one for each button of the save dialog.
        for (int button : new int[]{R.id.button_1, R.id.button_2}) {
            com.evvitix.android.ui.mine.settings.MineTab.tap(sos.findViewById(R.id.other_sos_custom_frsdw));
            RemindSOSCustomActivity custom = DeviceFlow.open(RemindSOSCustomActivity.class, DeviceFlow.await(() -> shadowOf(sos).getNextStartedActivity()));
            DeviceFlow.idle(1000);
            custom.findViewById(R.id.ai_remind_custom_save).performClick();
            // The wait returns the dialog only once it is showing with the save_success message;
            // null keeps it polling.
            android.app.Dialog saved = DeviceFlow.await(() -> {
                android.app.Dialog shown = ShadowDialog.getLatestDialog();
                View message = shown.findViewById(R.id.tv_message_content);
                return shown.isShowing() && message instanceof TextView
                        && custom.getString(R.string.save_success).equals(((TextView) message).getText().toString()) ? shown : null;
            });
            // The saved custom code is on the server under attrCode 17.
            assertTrue(user.index.get("extInfoList").toString().contains("\"attrCode\":17"));
            // "Config remind" goes back; "Look after" opens the practice screen.
            com.evvitix.android.ui.mine.settings.MineTab.tap(saved.findViewById(button));
            assertTrue(custom.isFinishing());
            Intent next = shadowOf(custom).getNextStartedActivity();
            // Both buttons close the custom page; only button_2 starts the practice screen, and
            // button_1 starts nothing.
            assertEquals(button == R.id.button_2 ? RemindSOSPracticeActivity.class.getName() : null,
                    next == null ? null : next.getComponent().getClassName());
        }
    }
}
