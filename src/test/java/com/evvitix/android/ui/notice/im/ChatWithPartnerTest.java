/*
 * Drives the partner chat under Robolectric and checks the result from the partner's side of
 * Tencent IM. openChat caches a login token and a partner with id 20002 in AppDataCache, logs the
 * IM client in as "10001P" and builds TestChatActivity. Each test then acts in that screen, and
 * most log the same client in as "20002P" to read the C2C conversation with "10001P". The location
 * test follows the whole path: the chat's location button, the pick-and-send screen, back to the
 * chat, then the map screen and navigation chooser the partner would see.
 */
package com.evvitix.android.ui.notice.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.model.UserLovers;
import com.evvitix.android.ui.notice.SendGoogleLocationActivity;
import com.evvitix.android.ui.notice.ShowGoogleLocationActivity;
import com.evvitix.android.ui.mine.settings.MineTab;
import com.evvitix.android.utils.AppDataCache;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMLocationElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** A message typed in the partner chat, and the location picked on the map, reach the partner's conversation. */
@RunWith(RobolectricTestRunner.class)
public class ChatWithPartnerTest {
    /**
     * Order matters here. setup() drives the activity through create, start and resume straight
     * away, so the cached login, the partner and the IM login must all be in place before
     * buildActivity is called.
     */
    private static TestChatActivity openChat() {
        Application app = RuntimeEnvironment.getApplication();
        AppDataCache.saveLoginInfo(app, "{\"userToken\":\"t\"}");
        UserLovers lovers = new UserLovers();
        lovers.loversUserInfo = new UserInfo();
        lovers.loversUserInfo.evvitixId = 20002;
        lovers.loversUserInfo.nick = "Partner";
        AppDataCache.saveLoversInfo(app, lovers);
        TIMManager.getInstance().login("10001P", "sig", null);
        return Robolectric.buildActivity(TestChatActivity.class).setup().get();
    }

    /**
     * Logging the one IM client in as "20002P" after the send switches to the partner's view.
     * There, the newest message must come from "10001P", carry the typed text as its first
     * element, and be the only unread one.
     */
    @Test
    public void typedMessageReachesThePartnersConversation() throws Exception {
        TestChatActivity chat = openChat();
        ChatLayout layout = chat.findViewById(R.id.chat_layout);
        layout.getInputLayout().getInputText().setText("hello partner");
        MineTab.tap(layout.getInputLayout().getSendButton());

        TIMManager.getInstance().login("20002P", "sig", null);
        TIMMessage last = TIMManager.getInstance().getConversation(TIMConversationType.C2C, "10001P").getLastMsg();
        assertEquals("10001P", last.getSender());
        assertEquals("hello partner", ((TIMTextElem) last.getElement(0)).getText());
        assertEquals(1, TIMManager.getInstance().getConversation(TIMConversationType.C2C, "10001P").getUnreadMessageNum());
    }

    /**
     * Permissions are granted and the GPS fix is simulated before any screen is built, so the
     * position is already there when the location screen starts.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the map's picture is saved to the gallery through the platform's image decoder
    public void locationPickedOnTheMapReachesThePartnersConversation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.858370);
        fix.setLongitude(2.294481);
        LocationManager gps = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(gps).simulateLocation(fix);

        TestChatActivity chat = openChat();
        MineTab.tap(((ChatLayout) chat.findViewById(R.id.chat_layout)).getInputLayout().getLocationButton());
        // getNextStartedActivity hands back the intent the location button started. Building the
        // send screen from that same intent gives it the extras the chat put in.
        Intent intent = shadowOf(chat).getNextStartedActivity();
        assertEquals(SendGoogleLocationActivity.class.getName(), intent.getComponent().getClassName());
        SendGoogleLocationActivity send = Robolectric.buildActivity(SendGoogleLocationActivity.class, intent).setup().get();
        // Advancing the main looper's clock by one second lets callbacks the send screen posted
        // with a delay run before the picked place is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The map shows the place of the GPS fix, picked in the list; Send sends it with a picture of the map.
        TextView picked = send.findViewById(R.id.nameTv);
        // The place name is the fix written as latitude,longitude with the same six decimals
        // passed to setLatitude and setLongitude.
        assertEquals("48.858370,2.294481", picked.getText().toString());
        // subtitleText is the send control on this screen. The idle() that follows runs what the
        // send posted to the main thread.
        MineTab.tap(send.findViewById(R.id.subtitleText));
        shadowOf(Looper.getMainLooper()).idle();

        // A successful send starts the chat screen again and finishes the send screen.
        assertEquals(TestChatActivity.class.getName(), shadowOf(send).getNextStartedActivity().getComponent().getClassName());
        assertTrue(send.isFinishing());
        TIMManager.getInstance().login("20002P", "sig", null);
        TIMMessage last = TIMManager.getInstance().getConversation(TIMConversationType.C2C, "10001P").getLastMsg();
        // Walks every element and keeps the last TIMLocationElem, since the message also carries
        // other elements such as the map picture. If none is found, location stays null and the
        // assertions below throw.
        TIMLocationElem location = null;
        for (int i = 0; i < last.getElementCount(); i++) {
            if (last.getElement(i) instanceof TIMLocationElem) location = (TIMLocationElem) last.getElement(i);
        }
        // sent in BD-09, converted from the fix's GCJ-02 coordinates
        assertEquals(48.858370, location.getLatitude(), 0.01);
        // Both coordinates are compared within 0.01 degree, which leaves room for the shift the
        // coordinate conversion introduces.
        assertEquals(2.294481, location.getLongitude(), 0.01);

        // The partner taps the message: the map screen opens with the place's description.
        MessageInfo tapped = new MessageInfo();
        // openLocation is given a MessageInfo built around the received TIMMessage, as a tapped
        // bubble would give it. The intent it starts from the chat is then built into
        // ShowGoogleLocationActivity.
        tapped.setTIMMessage(last);
        ChatLayoutHelper.openLocation(chat, tapped);
        ShowGoogleLocationActivity shown = Robolectric.buildActivity(ShowGoogleLocationActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String place = shown.binding.subtitleText.getText().toString(); // the description is "name-address"
        // The description shows the same coordinate text the send screen showed as the place name.
        assertEquals("48.858370,2.294481", place);

        // Navigate offers the map apps; Google Maps, installed, gets the place to navigate to.
        PackageInfo maps = new PackageInfo();
        maps.packageName = "com.google.android.apps.maps";
        // Registering the package with the shadow PackageManager makes the map app count as
        // installed, so the navigation chooser can offer it.
        shadowOf(app.getPackageManager()).installPackage(maps);
        // thumb1 opens the chooser dialog. The second item's text view in the latest dialog is the
        // entry that gets tapped.
        MineTab.tap(shown.findViewById(R.id.thumb1));
        MineTab.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tangram_operation_list_item_text2));
        Intent navigation = shadowOf(shown).getNextStartedActivity();
        assertEquals("com.google.android.apps.maps", navigation.getPackage());
        // Only a prefix of the data is compared, because the converted coordinates differ from the
        // fix after the first decimals.
        assertTrue(navigation.getDataString().startsWith("google.navigation:q=48.8"));
    }

    /** The chat turned (re-created for the new orientation) keeps IM in the foreground. */
    @Test
    public void aTurnedChatKeepsImInTheForeground() throws Exception {
        // recreate() tears the activity down and builds it again, as a rotation would. idle() runs
        // the callbacks posted meanwhile, and after that the IM client must not be marked as in
        // the background.
        openChat().recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(TIMManager.getInstance().isBackground());
    }
}
