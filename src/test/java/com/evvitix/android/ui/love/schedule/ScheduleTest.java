/*
 * Drives the schedule flow end to end against the shared server stub. A new user is registered and
 * logged in, a bare Activity starts the schedule list, and next turns each tap's started intent
 * into the next real activity. The test first shows that an empty save sends nothing, by comparing
 * the stub's hit count for the schedule endpoint. It then picks a remind time, types the content
 * and saves, and reads the result from the server-side user record, which await polls until
 * exactly one schedule is stored.
 */
package com.evvitix.android.ui.love.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.evvitix.android.R;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.model.UserLoginInfoBean;
import com.evvitix.android.ui.love.timealbum.TimeAlbumFlow;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.utils.Md5Utils;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import stubs.server.ServerStub;
import stubs.server.State;

/**
 * Add a to-do from the schedule list; its content and picked remind time are kept; no content,
 * nothing sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

    /**
     * The app's key-value store and its database are process singletons; Robolectric closes the
     * database after each test, so each test opens them afresh on its own application.
     */
    @org.junit.Before
    public void freshStore() throws Exception {
        com.evvitix.android.ui.mine.deviceinfo.DeviceFlow.freshStore();
    }

    /**
     * Polls every 20 ms for up to 15 s and idles the main looper before each probe, so that posted
     * callbacks run. A null or Boolean.FALSE result keeps it waiting, any other value is returned,
     * and running out of time throws AssertionError.
     */
    private static <T> T await(Callable<T> probe) throws Exception {
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = probe.call();
            if (value != null && !Boolean.FALSE.equals(value)) return value;
        }
        throw new AssertionError("timed out");
    }

    private static State.User logIn(ServerStub server) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Builds an eleven-digit number from a fixed prefix and the low seven digits of nanoTime,
        // so each run gets a fresh phone. For example, a remainder of 42 gives 13740000042.
        String phone = String.format("1374%07d", System.nanoTime() % 10000000);
        UserInfo user = new UserInfo();
        user.countryCode = "+86";
        user.phoneId = phone;
        user.password = Md5Utils.md5("pw123456");
        // The SMS code is read back from the stub's state, so sendSmsCode must run before
        // register. The login bean is cached both as an object and as JSON, and the returned stub
        // record is what the test inspects later.
        ApiRequests.instance.sendSmsCode(0, 1, "+86", phone, 0, "").execute();
        ApiRequests.instance.register("+86", user.password, phone, server.state.smsCode("+86", phone)).execute();
        UserLoginInfoBean login = ApiRequests.instance.login(user).execute().body().getData();
        AppDataCache.saveUserLoginInfo(app, login);
        AppDataCache.saveLoginInfo(app, GsonUtils.toJson(login));
        return server.state.userByPhone("+86", phone);
    }

    private static <A extends Activity> A next(Activity from, Class<A> type) {
        // Consumes the next intent the shadow recorded for from and checks that it targets type.
        // It then runs that activity through setup with the same intent; if nothing was started,
        // the intent is null and the call fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void addATaskFromTheScheduleList() throws Exception {
        ServerStub server = ServerStub.shared();
        State.User me = logIn(server);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // As the notice tab opens it.
        caller.startActivityForResult(new Intent(caller, ScheduleReadyActivity.class), -1);
        ScheduleReadyActivity list = next(caller, ScheduleReadyActivity.class);
        TimeAlbumFlow.tap(list.findViewById(R.id.schedule_btn_add));
        ScheduleMemorialAddActivity add = next(list, ScheduleMemorialAddActivity.class);
        TimeAlbumFlow.tap(add.findViewById(R.id.btn_add));
        ScheduleReadyEditActivity edit = next(add, ScheduleReadyEditActivity.class);

        // No content: refused, nothing sent.
        int sent = server.hits("/api/user/schedule/deal");
        // Saves while the content is still empty. Idling afterwards lets any posted send run
        // before the hit count is compared with the one taken just before.
        TimeAlbumFlow.tap(edit.findViewById(R.id.base_fm_btn_right));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(sent, server.hits("/api/user/schedule/deal"));

        // The remind time row opens its picker, whose OK keeps the time.
        TimeAlbumFlow.tap(edit.findViewById(R.id.scheduleedit_btn_remindtime));
        TimeAlbumFlow.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_select));
        ((EditText) edit.findViewById(R.id.scheduleedit_et_content)).setText("Buy flowers");
        TimeAlbumFlow.tap(edit.findViewById(R.id.base_fm_btn_right));
        // Returns the stub's schedules array only when it holds exactly one entry; returning null
        // otherwise keeps await polling.
        JsonArray kept = await(() -> {
            Object schedules = me.index.get("schedules");
            return schedules instanceof JsonArray && ((JsonArray) schedules).size() == 1 ? (JsonArray) schedules : null;
        });
        assertEquals("Buy flowers", kept.get(0).getAsJsonObject().get("content").getAsString());
        // A remind time above zero shows that the picker's value reached the stored schedule.
        assertTrue(kept.get(0).getAsJsonObject().get("remindTime").getAsLong() > 0);
    }
}
