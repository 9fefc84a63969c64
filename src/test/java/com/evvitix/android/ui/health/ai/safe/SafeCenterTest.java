package com.evvitix.android.ui.health.ai.safe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.model.UserLoginInfoBean;
import com.evvitix.android.model.WenLocation;
import com.evvitix.android.ui.MainActivity;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.ui.health.ai.remind.RemindSOSActivity;
import com.evvitix.android.ui.health.ai.remind.RemindSOSSmsActivity;
import com.evvitix.android.ui.mine.deviceinfo.DeviceFlow;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.List;

import stubs.device.StandInRing;
import stubs.server.DeviceRoutes;
import stubs.server.ServerStub;
import stubs.server.State;

/** J18: find the device from the safety centre; write the SOS text message; an SOS from the ring reaches the SOS contacts and the partner. */
@RunWith(RobolectricTestRunner.class)
public class SafeCenterTest {
    private ServerStub server;
    private State.User user;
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
    public void sosFromTheRingGoesToTheContactsAndTheRingHearsItWent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A partner, bound as the love tab binds: asked by the user, accepted by the partner.
        String phone = String.format("1376%07d", System.nanoTime() % 10000000);
        ApiRequests.instance.sendSmsCode(0, 1, "+86", phone, 0, "").execute();
        ApiRequests.instance.register("+86", user.password, phone, server.state.smsCode("+86", phone)).execute();
        State.User partner = server.state.userByPhone("+86", phone);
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
        user.index.put("sosInfoList", contacts);
        AppDataCache.saveUserExtInfo(app, "[{\"attrCode\":11,\"attrValue\":\"Help me\"}]");
        DeviceRoutes.list(user, "extInfoList").add(GsonUtils.fromJson("{\"attrCode\":11,\"attrValue\":\"Help me\"}", JsonObject.class));
        WenLocation here = new WenLocation();
        here.setLatitude(22.54);
        here.setLongitude(113.95);
        here.setAddress("Park gate");
        AppDataCache.saveUserLocation(app, here);

        // The main screen's pages animate without end: frames come only as the clock is moved on here.
        ShadowChoreographer.setPaused(true);
        DeviceFlow.open(MainActivity.class, new Intent(app, MainActivity.class));
        DeviceFlow.idle(500);
        ring.raiseSos(1);
        DeviceFlow.await(() -> ring.sosAcknowledged);
        JsonObject alert = server.state.sosAlerts.get(server.state.sosAlerts.size() - 1);
        assertEquals(user.evvitixId, alert.get("evvitixId").getAsInt());
        assertEquals("13900001111", alert.getAsJsonArray("phones").get(0).getAsString());
        assertTrue(alert.get("text").getAsString().startsWith("Help me " + server.baseUrl() + "h5/sos?id="));
        assertEquals("Park gate", alert.get("position").getAsString());
    }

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
        Intent smsIntent = DeviceFlow.await(() -> shadowOf(sos).getNextStartedActivity());
        assertEquals(RemindSOSSmsActivity.class.getName(), smsIntent.getComponent().getClassName());

        RemindSOSSmsActivity sms = DeviceFlow.open(RemindSOSSmsActivity.class, smsIntent);
        ((EditText) sms.findViewById(R.id.edit_sms_content)).setText("Help, I am at the park gate");
        sms.findViewById(R.id.left_layout).performClick();
        DeviceFlow.await(sms::isFinishing);
        List<?> exts = (List<?>) user.index.get("extInfoList");
        assertEquals("Help, I am at the park gate", ((JsonObject) exts.get(0)).get("attrValue").getAsString());

        shadowOf(sos).receiveResult(smsIntent, Activity.RESULT_OK, null);
        TextView shown = sos.findViewById(R.id.tv_sms_frsdw);
        DeviceFlow.await(() -> "Help, I am at the park gate".equals(shown.getText().toString()));
    }
}
