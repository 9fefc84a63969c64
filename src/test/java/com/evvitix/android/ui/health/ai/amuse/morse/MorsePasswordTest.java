/*
 * Covers Morse passwords reached from the hub. A password is bound to a message for a user found
 * by id, the stored binding is checked, and the result flows back through the list and the hub's
 * caches. Other tests practise a cached password with ring presses, send a password pressed on a
 * bound ring to its target as a notice and a vibration frame, and check that an unknown id
 * disables query and submit. The tests share app state through AppDataCache and the gesture
 * analyser singleton, so each resets what it reads.
 */
package com.evvitix.android.ui.health.ai.amuse.morse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.evvitix.android.R;
import com.evvitix.android.model.UserLoginInfoBean;
import com.evvitix.android.model.UserProd;
import com.evvitix.android.model.UserProdSwitch;
import com.evvitix.android.server.WenCoreService;
import com.evvitix.android.server.manager.ActionGroupAnalysis;
import com.evvitix.android.ui.health.ai.amuse.AmuseActivity;
import com.evvitix.android.ui.health.ai.amuse.AmuseFlow;
import com.evvitix.android.ui.mine.deviceinfo.DeviceFlow;
import com.evvitix.android.utils.AppDataCache;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.bluetooth.action.DeviceActions;
import stubs.device.StandInRing;
import stubs.server.ServerStub;
import stubs.server.State;

/** A Morse password bound to a message for another user, from the hub's Morse card. */
@RunWith(RobolectricTestRunner.class)
public class MorsePasswordTest {

    /** As on a fresh install: no Morse passwords or templates cached yet. */
    private static void noMorseCache() {
        // Both caches are overwritten so that nothing saved by an earlier test is read.
        AppDataCache.saveMorsePassword(org.robolectric.RuntimeEnvironment.getApplication(), "");
        AppDataCache.saveMorseTemplate(org.robolectric.RuntimeEnvironment.getApplication(), "");
    }

    /**
     * The app's gesture analyser as a new app process has it (on, no quiet period running): the
     * singleton otherwise outlives a test in Robolectric's shared class loader with another test's state.
     */
    private static void freshAnalysis() throws ReflectiveOperationException {
        // The private no-argument constructor creates the new instance, and the static field named
        // instance is replaced by reflection; renaming either in ActionGroupAnalysis breaks this
        // helper.
        java.lang.reflect.Constructor<ActionGroupAnalysis> fresh = ActionGroupAnalysis.class.getDeclaredConstructor();
        fresh.setAccessible(true);
        java.lang.reflect.Field instance = ActionGroupAnalysis.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, fresh.newInstance());
    }

    private static int id(Activity a, String name) {
        // Resolves a view id by its name at run time; getIdentifier returns 0 when no such id
        // exists.
        return a.getResources().getIdentifier(name, "id", a.getPackageName());
    }

    @Test
    public void passwordIsBoundToAMessageForTheFoundUser() throws Exception {
        ServerStub server = AmuseFlow.server();
        // Two users are created on the same stub server; the test acts as the second one and binds
        // the message to the first.
        UserLoginInfoBean target = AmuseFlow.logIn(server, false);
        UserLoginInfoBean me = AmuseFlow.logIn(server, true);
        int targetId = target.getUserInfo().getEvvitixId();
        noMorseCache();

        AmuseActivity hub = AmuseFlow.hub();
        AmuseFlow.click(hub, R.id.pwd_ly);
        Intent listIntent = AmuseFlow.started(hub);
        assertEquals(AmuseMorseCodeActivity.class.getName(), listIntent.getComponent().getClassName());
        AmuseMorseCodeActivity list = Robolectric.buildActivity(AmuseMorseCodeActivity.class, listIntent).setup().get();
        // With the caches cleared, the list holds one entry, which the later comment calls SOS.
        assertEquals(1, list.morseCodeDataList.size());

        AmuseFlow.click(list, R.id.rightActionButton);
        Intent addIntent = AmuseFlow.started(list);
        MorseCodeAddActivity add = Robolectric.buildActivity(MorseCodeAddActivity.class, addIntent).setup().get();
        ((EditText) add.findViewById(R.id.et_wwid)).setText(String.valueOf(targetId));
        AmuseFlow.click(add, R.id.query);
        // The found user's row appears only after the server answers, so the test waits for it
        // before reading the id.
        AmuseFlow.await(() -> add.findViewById(R.id.reladd).getVisibility() == View.VISIBLE);
        assertEquals(String.valueOf(targetId), ((TextView) add.findViewById(R.id.wwid)).getText().toString());

        AmuseFlow.click(add, R.id.morese_tx);
        // Opens the password chooser and picks its fifth item, which the binding check below shows
        // is "HI".
        AmuseFlow.click(add, id(add, "morese_tx_4"));
        ((EditText) add.findViewById(R.id.et_content)).setText("Dinner at seven");
        // Submit becomes enabled only once a user has been found, a password picked and content
        // entered.
        assertTrue(add.findViewById(R.id.xyb).isEnabled());
        AmuseFlow.click(add, R.id.xyb);
        AmuseFlow.await(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // The binding is stored under the acting user's record, with the password, the target id
        // and the content.
        JsonArray bound = (JsonArray) server.state.userById(me.getUserInfo().getEvvitixId()).index.get("wenwnePasswords");
        assertEquals(1, bound.size());
        JsonObject binding = bound.get(0).getAsJsonObject();
        assertEquals("HI", binding.get("evvitixPassword").getAsString());
        assertEquals(targetId, binding.get("targetEvvitixId").getAsInt());
        assertEquals("Dinner at seven", binding.get("content").getAsString());

        // Back on the list the new password is shown after SOS, then the nine passwords still free.
        shadowOf(list).receiveResult(addIntent, Activity.RESULT_OK, null);
        // The count of 11 is SOS, the new password, and the nine passwords still free.
        assertEquals(11, list.morseCodeDataList.size());
        assertEquals("HI", list.morseCodeDataList.get(1).moreseStr);
        assertEquals("Dinner at seven", list.morseCodeDataList.get(1).moreseDetail);
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // Handing RESULT_OK back to the hub makes it request both the password and the template
        // endpoints again.
        shadowOf(hub).receiveResult(listIntent, Activity.RESULT_OK, null);
        AmuseFlow.await(() -> server.hits("/api/user/wenwnePassword/qry") > 0 && server.hits("/api/user/wenwnePassword/template/qry") > 0);
        // The hub keeps both answers once they arrive.
        AmuseFlow.await(() -> String.valueOf(AppDataCache.getMorsePassword(hub)).contains("Dinner at seven"));
        // Entry 4 of the cached templates must be marked as set. Returning null keeps the await
        // polling until the cache is refreshed.
        JsonObject hi = AmuseFlow.await(() -> {
            JsonObject template = new JsonParser().parse(AppDataCache.getMorseTemplate(hub)).getAsJsonArray().get(4).getAsJsonObject();
            return template.get("ifSetted").getAsBoolean() ? template : null;
        });
        assertEquals("HI", hi.get("evvitixPassword").getAsString());
    }

    /** The password's row opens its practice; "HI" (.... ..) tapped on the ring is marked right. */
    @Test
    public void passwordIsPractisedWithRingPresses() throws Exception {
        ServerStub server = AmuseFlow.server();
        AmuseFlow.logIn(server, true);
        StandInRing ring = AmuseFlow.connectedRing();
        Robolectric.buildService(WenCoreService.class).create();
        // A password saved before (as the add screen caches it), opened from its row in the list.
        AmuseActivity hub = AmuseFlow.hub();
        // The cached JSON gives id 7 for "HI", and the list places it at position 1, after the
        // first entry.
        AppDataCache.saveMorsePassword(hub, "[{\"id\":7,\"evvitixPassword\":\"HI\",\"content\":\"Call me\"}]");
        AmuseMorseCodeActivity list = Robolectric.buildActivity(AmuseMorseCodeActivity.class).setup().get();
        assertEquals("HI", list.morseCodeDataList.get(1).moreseStr);
        // Clicking row 1 must start the practice screen for that password.
        list.listView.performItemClick(null, 1, 1);
        Intent intent = AmuseFlow.started(list);
        assertEquals(MorseCodePractiseActivity.class.getName(), intent.getComponent().getClassName());
        MorseCodePractiseActivity practice = Robolectric.buildActivity(MorseCodePractiseActivity.class, intent).setup().get();

        AmuseFlow.click(practice, R.id.imgNext);
        // Six single presses make the six dots of "HI", spaced 450 ms apart in real time, with the
        // looper idled after each one.
        for (int i = 0; i < 6; i++) {
            Thread.sleep(450);
            ring.press(DeviceActions.ClickType.SINGLE_CLICK.getValue());
            AmuseFlow.idle(100);
        }
        ImageView mark = practice.findViewById(R.id.morseRightImg);
        assertEquals(View.VISIBLE, mark.getVisibility());
        // The mark must be built from the "right" drawable, not only be visible.
        assertEquals(R.drawable.morsecode_right, shadowOf(mark.getDrawable()).getCreatedFromResId());
    }

    /**
     * A saved password tapped on the bound ring (its password switch on) reaches the password's target:
     * a notice, and a push that vibrates the target's ring.
     */
    @Test
    public void passwordTappedOnTheRingReachesItsTarget() throws Exception {
        ServerStub server = AmuseFlow.server();
        UserLoginInfoBean targetLogin = AmuseFlow.logIn(server, false);
        int targetId = targetLogin.getUserInfo().getEvvitixId();
        // DeviceFlow's log-in makes this user the sender; the finally block closes every device
        // even when an assertion fails.
        State.User me = DeviceFlow.logIn(server);
        try {
            StandInRing ring = DeviceFlow.boundRing(server, me);
            // Resets the analyser before any ring presses, so its state is that of a new process.
            freshAnalysis();
            android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
            UserProd prod = AppDataCache.findUserProd(app, ring.serial);
            // The switch is added to the cached product and saved back, since the app reads it
            // from the cache.
            prod.userProdSwitchList.add(new UserProdSwitch(me.evvitixId, ring.serial, 17, 1));
            AppDataCache.saveUserProd(app, prod);
            // The password as the add screen saved it: on the server and in the app's cache.
            JsonObject saved = new JsonParser().parse("{\"id\":9,\"evvitixPassword\":\"CALL\",\"content\":\"Call me now\",\"targetEvvitixId\":" + targetId + "}").getAsJsonObject();
            JsonArray passwords = new JsonArray();
            passwords.add(saved);
            // The password is placed both in the server state and in the app cache, as the add
            // screen would leave it.
            me.index.put("wenwnePasswords", passwords);
            AppDataCache.saveMorsePassword(app, passwords.toString());

            // The ring sends the whole click sequence that MorseEncoder produces for "CALL" as one
            // group.
            ring.pressGroup(MorseEncoder.encode("CALL").stream().mapToInt(Integer::intValue).toArray());
            JsonObject notice = AmuseFlow.await(() -> {
                // The notices list is read under its own lock while the await polls it.
                synchronized (server.state.userById(targetId).notices) {
                    // Only a notice with pushType 3003 counts; returning null keeps the wait
                    // going.
                    return server.state.userById(targetId).notices.stream().filter(n -> n.get("pushType").getAsInt() == 3003).findFirst().orElse(null);
                }
            });
            assertEquals("Call me now", notice.get("body").getAsString());
            assertEquals(0, notice.get("state").getAsInt()); // unread, as the notice list takes 0

            // The target's phone (logged in as the target, its push account and its ring bound): the password,
            // as the sender's phone sends it, vibrates the ring (the first click of its Morse sequence).
            AppDataCache.saveUserLoginInfo(app, targetLogin);
            AppDataCache.saveUserProdInfo(app, "[]");
            PushServiceFactory.getCloudPushService().bindAccount(String.valueOf(targetId), null); // as the app's log-in does
            StandInRing targetRing = DeviceFlow.boundRing(server, server.state.userById(targetId));
            // The push request is sent as if from the sender's phone, naming the password; the
            // target's ring must then receive the frame checked next.
            DeviceFlow.fromPhoneOf(server, me, "/api/user/wenwnePassword/push", "{\"evvitixId\":" + me.evvitixId + ",\"evvitixPassword\":\"CALL\"}");
            DeviceFlow.await(() -> targetRing.commands.stream().anyMatch(f -> java.util.Arrays.equals(f, StandInRing.frame(0x89, 0x0A, 14, 0, 1))));
        } finally {
            DeviceFlow.closeAll();
        }
    }

    @Test
    public void unknownIdIsMarkedAndSubmitStaysOff() throws Exception {
        AmuseFlow.logIn(AmuseFlow.server(), true);
        Intent intent = new Intent(AmuseFlow.hub(), MorseCodeAddActivity.class);
        // The add screen is started directly with the MORSEADD action instead of through the list.
        intent.setAction("MORSEADD");
        MorseCodeAddActivity add = Robolectric.buildActivity(MorseCodeAddActivity.class, intent).setup().get();
        ((EditText) add.findViewById(R.id.et_wwid)).setText("99999999");
        AmuseFlow.click(add, R.id.query);
        AmuseFlow.await(() -> add.findViewById(R.id.wrongid).getVisibility() == View.VISIBLE);
        // After the unknown id is marked, both query and submit must stay disabled.
        assertFalse(add.findViewById(R.id.query).isEnabled());
        assertFalse(add.findViewById(R.id.xyb).isEnabled());
    }
}
