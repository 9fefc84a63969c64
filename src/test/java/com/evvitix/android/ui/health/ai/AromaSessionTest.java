package com.evvitix.android.ui.health.ai;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.bluetooth.action.DeviceActions;

import com.evvitix.android.R;
import com.evvitix.android.model.UserProd;
import com.evvitix.android.server.SmellTimer;
import com.evvitix.android.ui.MainActivity;
import com.evvitix.android.ui.health.GeneralFragmentActivity;
import com.evvitix.android.ui.health.HealthPages;
import com.evvitix.android.ui.health.sleep.SmellBlackActivity;
import com.evvitix.android.ui.mine.deviceinfo.DeviceConfirmBindActivity;
import com.evvitix.android.ui.mine.deviceinfo.DeviceFlow;
import com.evvitix.android.ui.mine.deviceinfo.DeviceSearchListActivity;
import com.evvitix.android.utils.AppDataCache;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.Arrays;
import java.util.List;

import stubs.device.StandInRing;
import stubs.server.ServerStub;
import stubs.server.State;

/** A ring on the aroma list gets its aroma button when bound; a timed aroma session on a white and on a black aroma ring: start, countdown, stop; the black session's float over Main. */
@RunWith(RobolectricTestRunner.class)
public class AromaSessionTest {
    /**
     * The application context, taken again before each test.
     */
    private Application app;
    private ServerStub server;
    private StandInRing ring;
    // Main and an aroma page over it, as the user goes between them.
    private ActivityController<MainActivity> main;
    /**
     * Set only by the last test; tearDown closes these two with its own pause, stop and destroy.
     */
    private ActivityController<SmellBlackActivity> page;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The same stub serves every test in the run.
        server = ServerStub.shared();
        // The user let the app draw over other apps (the session's floating countdown).
        ShadowSettings.setCanDrawOverlays(true);
        // The mode icons pulse without end: frames come only as the clock is moved on here.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() {
        // A session left running, its float and the screens this test class opened itself go.
        if (SmellTimer.getInstance().isRunning()) SmellTimer.getInstance().stop();
        // The float is dismissed even after a session stops, so no window stays around for the
        // next test.
        com.lzf.easyfloat.EasyFloat.dismissAppFloat();
        // The page is closed before Main, the reverse of how they were opened.
        for (ActivityController<?> screen : Arrays.asList(page, main)) {
            try {
                // A controller that was already stopped may throw on pause, and that is caught
                // below.
                if (screen != null) screen.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already paused or stopped where the test ended
            }
        }
        // Closes whatever was opened through DeviceFlow.open.
        DeviceFlow.closeAll();
    }

    @Test
    public void aRingOnTheAromaListBoundThroughTheAppHasTheAromaButton() throws Exception {
        // Binding runs on frames as they come.
        ShadowChoreographer.setPaused(false);
        // This test only needs the login, so the returned user is unused.
        DeviceFlow.logIn(server);
        ring = DeviceFlow.ring();
        // The server lists this serial as a white aroma device. The device page should then offer
        // the aroma button for it.
        server.state.aromaDevices.put(ring.serial, "white");
        DeviceFlow.startCore();
        // Scan, pick the ring, confirm on it: three presses count down, the fourth binds.
        DeviceSearchListActivity search = DeviceFlow.open(DeviceSearchListActivity.class, new Intent(app, DeviceSearchListActivity.class));
        // The list is filled from the advertisement; the row tap below picks its first entry.
        ring.advertise();
        DeviceFlow.idle(100);
        ((ListView) search.findViewById(R.id.listview)).performItemClick(null, 0, 0);
        // Waits up to 3 seconds for the app to connect to the picked ring.
        ring.awaitConnect(3000);
        DeviceFlow.idle(500);
        // The search screen starts the confirm screen once connected, and that started intent is
        // opened here.
        DeviceConfirmBindActivity bind = DeviceFlow.open(DeviceConfirmBindActivity.class, DeviceFlow.await(() -> shadowOf(search).getNextStartedActivity()));
        DeviceFlow.idle(1000);
        // Four single clicks, with 100 ms of looper time after each, so every press is handled
        // before the next one arrives.
        for (int i = 0; i < 4; i++) {
            ring.press(DeviceActions.ClickType.SINGLE_CLICK.getValue());
            DeviceFlow.idle(100);
        }
        // The bind is done once the confirm screen starts its next screen.
        DeviceFlow.await(() -> shadowOf(bind).getNextStartedActivity());

        // The device tab's page of the ring shows the aroma button, which opens the white aroma page.
        ShadowChoreographer.setPaused(true);
        // Type 4 makes the general page host the AI fragment, whose child pages show the bound
        // devices.
        GeneralFragmentActivity tab = DeviceFlow.open(GeneralFragmentActivity.class, new Intent(app, GeneralFragmentActivity.class).putExtra("type", 4));
        AiFragment ai = (AiFragment) tab.getSupportFragmentManager().getFragments().get(0);
        // Waits for a jewelry page whose view exists. On time-out, the message lists the child
        // fragments and the number of cached user products.
        JewelryFragment page = HealthPages.await(() -> {
            for (Fragment f : ai.getChildFragmentManager().getFragments()) {
                if (f instanceof JewelryFragment && f.getView() != null) return (JewelryFragment) f;
            }
            return null;
        }, () -> ai.getChildFragmentManager().getFragments() + " " + com.evvitix.android.utils.AppDataCache.getUserProdList(app).size());
        // The arrow is the aroma button; it shows only for a ring on the aroma list.
        assertEquals(View.VISIBLE, JewelryFragment.getBinding(page).arrowRight.getVisibility());
        HealthPages.click(JewelryFragment.getBinding(page).arrowRight);
        Intent smell = HealthPages.nextStarted(tab);
        assertEquals(SmellWhiteActivity.class.getName(), smell.getComponent().getClassName());
        // The page is told which ring to drive by its MAC address.
        assertEquals(ring.address, smell.getStringExtra("mac"));
    }

    @Test
    public void redModeRunsItsCountdownAndStops() throws Exception {
        ring = DeviceFlow.boundRing(server, DeviceFlow.logIn(server));
        // As AiFragment / JewelryFragment open it for a device marked "white".
        SmellWhiteActivity smell = DeviceFlow.open(SmellWhiteActivity.class, new Intent(app, SmellWhiteActivity.class).putExtra("mac", ring.address));
        // The same caption both starts and stops the session and shows the remaining time.
        TextView start = smell.binding.captionTwo;
        // The ring answers the battery query: the screen shows it and the start buttons take taps.
        DeviceFlow.await(() -> "80%".equals(smell.binding.footerText5.getText().toString()));

        // Selects the red mode, which the command check below confirms.
        smell.binding.footerText3.performClick();
        start.performClick();
        // 88 0A: red (255, 0, 0), on-time 60, 6 minutes as 60 repeats.
        byte[] on = DeviceFlow.await(() -> ring.commands.size() > 0 && (ring.lastCommand()[1] & 255) == 0x88 ? ring.lastCommand() : null);
        // Compares bytes 1 to 9 of the frame, which skips byte 0 and anything after index 9. The &
        // 255 on the await above turns the signed byte into 136, so it matches 0x88.
        assertArrayEquals(new byte[]{(byte) 0x88, 0x0A, (byte) 255, 0, 0, 60, 60, 0, 0}, Arrays.copyOfRange(on, 1, 10));
        // The countdown should reach 5 minutes 57 in the caption, built from the same string
        // resources the screen uses.
        String left = smell.getString(R.string.smell_remaining, "5" + smell.getString(R.string.battery_minute) + "57");
        DeviceFlow.await(() -> left.equals(start.getText().toString()));

        // Tapping again asks before turning the mode off.
        start.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Three seconds of looper time let the off command and the timer's stop go through.
        DeviceFlow.idle(3000);
        assertFalse(SmellTimer.getInstance().isRunning());
        // The off frame clears the colour and time, and sets its on-time byte to 1.
        assertArrayEquals(new byte[]{(byte) 0x88, 0x0A, 0, 0, 0, 1, 0, 0, 0}, Arrays.copyOfRange(ring.lastCommand(), 1, 10));
        // Once stopped, the caption shows the resting text again.
        assertEquals(smell.getString(R.string.battery_connect), start.getText().toString());
    }

    @Test
    public void blackRingSecondModeRunsItsCountdownAndStops() throws Exception {
        ring = DeviceFlow.boundRing(server, DeviceFlow.logIn(server));
        // As JewelryFragment opens it for a device marked "black".
        SmellBlackActivity smell = DeviceFlow.open(SmellBlackActivity.class, new Intent(app, SmellBlackActivity.class).putExtra("mac", ring.address));
        // On the black page, a separate start button carries the countdown.
        TextView start = smell.binding.startBtn;
        // The device line ends with the battery level once the ring has answered.
        DeviceFlow.await(() -> smell.binding.getDeviceTv.getText().toString().endsWith("80%"));

        // The second mode, whose frame below is all-white at the same timing.
        smell.binding.value5.performClick();
        start.performClick();
        // 88 0A: white (255, 255, 255), on-time 60, 6 minutes as 60 repeats.
        byte[] on = DeviceFlow.await(() -> ring.commands.size() > 0 && (ring.lastCommand()[1] & 255) == 0x88 ? ring.lastCommand() : null);
        assertArrayEquals(new byte[]{(byte) 0x88, 0x0A, (byte) 255, (byte) 255, (byte) 255, 60, 60, 0, 0}, Arrays.copyOfRange(on, 1, 10));
        // The black page formats its countdown with its own string resources; the value is the
        // same 5 minutes 57.
        String left = smell.getString(R.string.smelling, "5" + smell.getString(R.string.min) + "57");
        DeviceFlow.await(() -> left.equals(start.getText().toString()));

        start.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        DeviceFlow.idle(3000);
        assertFalse(SmellTimer.getInstance().isRunning());
        assertArrayEquals(new byte[]{(byte) 0x88, 0x0A, 0, 0, 0, 1, 0, 0, 0}, Arrays.copyOfRange(ring.lastCommand(), 1, 10));
        // The black page's resting caption.
        assertEquals(smell.getString(R.string.start_two), start.getText().toString());
    }

    @Test
    public void blackRingSessionCountsDownOnTheFloatOverMainWhichOpensTheBlackPage() throws Exception {
        // The logged-in user's server record is needed below to change the device list the server
        // returns.
        State.User user = DeviceFlow.logIn(server);
        ring = DeviceFlow.boundRing(server, user);
        // The ring is on the maker's aroma list as a black one.
        UserProd prod = AppDataCache.findUserProd(app, ring.serial);
        // The colour is changed in the app's cache here, and in the server's product list on the
        // next line. Either source, whichever the app reads, then says black.
        prod.blackOrWhiteDevice = "black";
        AppDataCache.saveUserProd(app, prod);
        ((JsonObject) ((List<?>) user.index.get("userProdList")).get(0)).addProperty("blackOrWhiteDevice", "black");
        // Main is built through setup, so it is resumed before the page is opened over it.
        main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();

        // A session on the black aroma page (opened over Main as JewelryFragment opens it), then back to Main.
        SmellBlackActivity smell = openOverMain(new Intent(app, SmellBlackActivity.class).putExtra("mac", ring.address));
        // The page is ready once the ring's battery answer is shown.
        DeviceFlow.await(() -> smell.binding.getDeviceTv.getText().toString().endsWith("80%"));
        smell.binding.value5.performClick();
        smell.binding.startBtn.performClick();
        String left = smell.getString(R.string.smelling, "5" + smell.getString(R.string.min) + "57");
        DeviceFlow.await(() -> left.equals(smell.binding.startBtn.getText().toString()));
        // The float is expected only after the page has closed and Main is in front.
        backToMain();

        // Over Main the float counts the session down on the black aroma cover.
        View bubble = shownFloat();
        TextView timer = bubble.findViewById(R.id.timer);
        // Accepts 05:50 to 05:57, allowing for the time already spent, and keeps the first value
        // seen.
        String shown = DeviceFlow.await(() -> timer.getText().toString().matches("05:5[0-7]") ? timer.getText().toString() : null);
        // A different value later proves the float keeps counting, rather than showing a fixed
        // time.
        DeviceFlow.await(() -> !shown.equals(timer.getText().toString()));
        ImageView cover = bubble.findViewById(R.id.cover);
        // The cover shows the black aroma image, identified by the resource it was created from.
        assertEquals(R.drawable.baca_traditional_frag_smell_black, shadowOf(cover.getDrawable()).getCreatedFromResId());

        // A tap on it opens the black aroma page for the ring, which shows the session running.
        while (shadowOf(main.get()).getNextStartedActivity() != null) {
            // screens Main started before the tap
        }
        // The loop above has drained the starts Main made earlier, so the next started activity is
        // the one from this tap.
        bubble.performClick();
        Intent opened = HealthPages.nextStarted(main.get());
        assertEquals(SmellBlackActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(ring.address, opened.getStringExtra("mac"));
        // The intent from the tap opens a new black page, through the same hand-run lifecycle.
        SmellBlackActivity again = openOverMain(opened);
        String running = again.getString(R.string.smelling, "5" + again.getString(R.string.min));
        // Only the minutes are compared, since the seconds keep moving. The button must also be
        // enabled, meaning the page has picked up the running session.
        DeviceFlow.await(() -> again.binding.startBtn.getText().toString().startsWith(running) && again.binding.startBtn.isEnabled());

        // Stopped there, the float goes; the next session counts down on the float again.
        again.binding.startBtn.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        DeviceFlow.idle(3000);
        assertFalse(SmellTimer.getInstance().isRunning());
        // Stopping the session on the page hides the float.
        assertFalse(bubble.isShown());
        again.binding.value5.performClick();
        again.binding.startBtn.performClick();
        // The second session reaches the same 5 minutes 57, so the countdown starts from the
        // beginning again.
        DeviceFlow.await(() -> left.equals(again.binding.startBtn.getText().toString()));
        backToMain();
        TextView timer2 = shownFloat().findViewById(R.id.timer);
        // A new float is looked up, because the first one was hidden.
        DeviceFlow.await(() -> timer2.getText().toString().matches("05:5[0-7]"));
    }

    /** The user opens the page from Main: Main pauses, the page comes up, Main stops under it. */
    private SmellBlackActivity openOverMain(Intent intent) {
        // This order copies Android's: Main pauses first, then the new page is created through
        // resume, and only then does Main stop.
        main.pause();
        page = Robolectric.buildActivity(SmellBlackActivity.class, intent).setup();
        main.stop();
        // The controller is kept in the field so that backToMain and tearDown can close it.
        return page.get();
    }

    /** Back from the page: it closes and Main comes up again. */
    private void backToMain() {
        // Lets the page handle Back as the user would, before its lifecycle is wound down.
        page.get().onBackPressed();
        page.pause();
        // Main is restarted and resumed before the page stops, again in Android's order.
        main.restart().resume();
        page.stop().destroy();
        // Cleared so that tearDown does not close the page a second time.
        page = null;
    }

    /** The floating window shown over the app (the aroma float: it has a timer). */
    private View shownFloat() throws Exception {
        // Robolectric's window manager keeps every view added to it, and the float is found among
        // them.
        WindowManager windows = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        return DeviceFlow.await(() -> {
            for (View v : ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews()) {
                // Only a window that has a timer and is shown counts, so a float that has been
                // hidden is passed over.
                if (v.findViewById(R.id.timer) != null && v.isShown()) return v;
            }
            return null;
        });
    }
}
