/*
 * Exercises the personal data page reached from the mine tab, with a logged-in user from
 * DeviceFlow and the shared server stub. Each test changes one field through the app's own
 * screens: the nickname editor, the birthday wheels or the camera and crop flow. It then waits
 * until the stub's user record holds the new value, checks what the page shows, and where the app
 * caches the profile, checks that copy too. Screens are opened from the intents the previous
 * screen started. Results that the system would deliver are handed in by hand through the shadow's
 * receiveResult.
 */
package com.evvitix.android.ui.mine.userinfoset;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evvitix.android.R;
import com.evvitix.android.ui.mine.deviceinfo.DeviceFlow;
import com.evvitix.android.ui.mine.settings.MineFragment;
import com.evvitix.android.ui.mine.settings.MineTab;
import com.evvitix.android.utils.PhoneCamera;
import com.evvitix.android.utils.quote.dropview.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.ServerStub;
import stubs.server.State;

/** From the mine tab's profile page, the user's QR code shows (without a picture too), a new nickname, a picked birthday and a new picture taken with the camera are saved and shown. */
@RunWith(RobolectricTestRunner.class)
// The date wheels find the item they show from measured text: real text metrics.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {
    private State.User user;
    private UserPersonalDataActivity profile;

    @Before
    public void setUp() throws Exception {
        // DeviceFlow logs in against the stub and returns its record of the account. The mine tab
        // is then shown on a bare host, and its details button opens the profile page.
        user = DeviceFlow.logIn(ServerStub.shared());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment mine = MineTab.show(host);
        MineTab.tap(mine.getView().findViewById(R.id.mine_btn_mydetails));
        profile = DeviceFlow.open(UserPersonalDataActivity.class, next(host));
    }

    @After
    public void tearDown() {
        DeviceFlow.closeAll();
    }

    /**
     * Waits until from has started an activity and returns that intent.
     */
    private static Intent next(Activity from) throws Exception {
        return DeviceFlow.await(() -> shadowOf(from).getNextStartedActivity());
    }

    @Test
    public void userWithNoPictureSeesTheirQrCode() throws Exception {
        // The probe returns null until the QR image view has a drawable, so await keeps polling
        // until the code has been drawn.
        Bitmap code = DeviceFlow.await(() -> {
            android.graphics.drawable.Drawable shown = ((android.widget.ImageView) profile.findViewById(R.id.zxing_qrcode)).getDrawable();
            return shown == null ? null : ((android.graphics.drawable.BitmapDrawable) shown).getBitmap();
        });
        // The bitmap is decoded with MyPartnerTest.read and must hold the QR content the server
        // has for this user.
        assertEquals(user.info.get("userQrCode").getAsString(), com.evvitix.android.ui.mine.settings.MyPartnerTest.read(code));
    }

    @Test
    public void newNicknameIsSavedAndShown() throws Exception {
        MineTab.tap(profile.findViewById(R.id.nick_layout));
        Intent edit = next(profile);
        UserInfoSetActivity nick = DeviceFlow.open(UserInfoSetActivity.class, edit);
        ((EditText) nick.findViewById(R.id.userinfo_input)).setText("Mia");
        // Once the input holds text, the clear button shows.
        assertEquals(View.VISIBLE, nick.findViewById(R.id.clear_text).getVisibility());
        MineTab.tap(nick.findViewById(R.id.submit_text));

        DeviceFlow.await(() -> user.info.has("nick") && "Mia".equals(user.info.get("nick").getAsString()));
        DeviceFlow.await(nick::isFinishing);
        // The editor's result is handed to the profile page as the system would when the editor
        // finishes. The page then shows the new nickname.
        shadowOf(profile).receiveResult(edit, Activity.RESULT_OK, null);
        assertEquals("Mia", ((TextView) profile.findViewById(R.id.nick)).getText().toString());
    }

    @Test
    public void pickedBirthdayIsSavedAndShown() throws Exception {
        // With no birthday saved, the row shows the marital_secret text.
        assertEquals(profile.getString(R.string.marital_secret), ((TextView) profile.findViewById(R.id.tx_tv_birthday)).getText().toString());
        MineTab.tap(profile.findViewById(R.id.birthdate_layout));
        Dialog picker = ShadowDialog.getLatestDialog();
        // 1994, August (the month wheel's eighth item), the 9th (the day wheel's ninth item).
        int[] picked = {1994, 7, 8};
        int[] wheels = {R.id.year, R.id.month, R.id.day};
        for (int i = 0; i < 3; i++) {
            WheelView wheel = picker.findViewById(wheels[i]);
            // Month and day take zero-based indexes: 7 is the month wheel's eighth item and 8 is
            // the day wheel's ninth.
            wheel.setCurrentItem(picked[i]);
            // A wheel takes its new position when next drawn, as a frame on the phone does.
            wheel.measure(View.MeasureSpec.makeMeasureSpec(160, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            wheel.layout(0, 0, 160, wheel.getMeasuredHeight());
            // The bitmap is at least 1 pixel high, because createBitmap rejects a zero height.
            wheel.draw(new Canvas(Bitmap.createBitmap(160, Math.max(1, wheel.getMeasuredHeight()), Bitmap.Config.ARGB_8888)));
        }
        MineTab.tap(picker.findViewById(R.id.btn_confirm));

        DeviceFlow.await(() -> user.info.has("birthday"));
        // The server keeps the date as yyyyMMdd, 19940809, while the page shows only year and
        // month, 1994-08.
        assertEquals("19940809", user.info.get("birthday").getAsString());
        assertEquals("1994-08", ((TextView) profile.findViewById(R.id.tx_tv_birthday)).getText().toString());
        // Opened again, the page shows the saved birthday (from the app's copy, stored once the server answered).
        DeviceFlow.await(() -> "19940809".equals(com.evvitix.android.utils.AppDataCache.getCurrentUserInfo(profile).birthday));
        // A second page built from a plain intent has only the cache to read, so it shows that the
        // saved birthday was kept.
        UserPersonalDataActivity again = DeviceFlow.open(UserPersonalDataActivity.class, new Intent(profile, UserPersonalDataActivity.class));
        assertEquals("1994-08", ((TextView) again.findViewById(R.id.tx_tv_birthday)).getText().toString());
    }

    @Test
    @org.robolectric.annotation.Config(application = PhoneCamera.App.class)
    public void newPictureIsTakenAndKeptOnTheServer() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        PhoneCamera.install();
        MineTab.tap(profile.findViewById(R.id.avatar_layout));
        UserInfoSetActivity head = DeviceFlow.open(UserInfoSetActivity.class, next(profile));
        // On the picture page, the submit control opens the chooser dialog whose take-photo entry
        // starts the camera.
        MineTab.tap(head.findViewById(R.id.submit_text));
        MineTab.tap(ShadowDialog.getLatestDialog().findViewById(R.id.choose_take_photo));
        Intent camera = next(head);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        PhoneCamera.takePhoto(camera, 400);
        shadowOf(head).receiveResult(camera, Activity.RESULT_OK, new Intent());
        Intent crop = next(head);
        // The crop intent's EXTRA_OUTPUT path is where the cropped file is written: 300 wide,
        // unlike the 400-wide capture.
        PhoneCamera.write(new java.io.File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), 300);
        shadowOf(head).receiveResult(crop, Activity.RESULT_OK, new Intent());

        // The probe stays null until headImage holds an http URL, so earlier or empty values keep
        // the wait going.
        String url = DeviceFlow.await(() -> user.info.has("headImage") && user.info.get("headImage").getAsString().startsWith("http")
                ? user.info.get("headImage").getAsString() : null);
        byte[] stored = new java.net.URL(url).openStream().readAllBytes();
        // A width of 300 shows that the uploaded picture is the cropped file, not the 400-wide
        // capture.
        assertEquals(300, android.graphics.BitmapFactory.decodeByteArray(stored, 0, stored.length).getWidth());
        // The app's cached profile must end up with the same URL as the server.
        DeviceFlow.await(() -> url.equals(com.evvitix.android.utils.AppDataCache.getCurrentUserInfo(head).headImage));
    }
}
