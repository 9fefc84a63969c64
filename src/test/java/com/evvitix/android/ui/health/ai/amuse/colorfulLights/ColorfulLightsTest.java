/*
 * Drives AmuseColorfulLightsActivity with a connected ring from AmuseFlow and checks what the ring
 * receives. open logs in, follows the game entry for color_ly to its intent, checks that the
 * intent targets this activity and sets the activity up. Each test opens a panel, runs its
 * animations to the end so the buttons can be clicked, clicks a colour or a mode, and idles. It
 * then compares the first seven payload values of the ring's last command, or the number of
 * commands sent.
 */
package com.evvitix.android.ui.health.ai.amuse.colorfulLights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.ui.health.ai.amuse.AmuseFlow;
import com.evvitix.android.ui.mine.settings.MineTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubs.device.StandInRing;

/** Colours and light modes picked on the colourful-lights screen reach the ring; the title's Back leaves it. */
@RunWith(RobolectricTestRunner.class)
public class ColorfulLightsTest {

    private AmuseColorfulLightsActivity open() throws Exception {
        AmuseFlow.logIn(AmuseFlow.server(), true);
        Intent intent = AmuseFlow.openGame(R.id.color_ly);
        // Checking the component class makes a wrong game entry fail here rather than inside the
        // screen.
        assertEquals(AmuseColorfulLightsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AmuseColorfulLightsActivity.class, intent).setup().get();
    }

    @Test
    public void pickedColourIsNamedThenFlashesThenGlowsOnTheRing() throws Exception {
        StandInRing ring = AmuseFlow.connectedRing();
        AmuseColorfulLightsActivity screen = open();
        AmuseFlow.click(screen, R.id.light_color_layout);
        // The panel's opening animations are run to their end before any of its buttons is
        // clicked.
        AmuseFlow.finishAnimations(screen.getWindow().getDecorView());
        // Button 7 is red; the screen opens in flash mode.
        AmuseFlow.click(screen, R.id.color_btn_7);
        AmuseFlow.idle(500);
        // The payload starts 0x88, 0x0A, then 255, 0, 0 for the red colour, then 10 in flash mode,
        // then 255.
        assertEquals(Arrays.asList(0x88, 0x0A, 255, 0, 0, 10, 255), AmuseFlow.payload(ring.lastCommand()).subList(0, 7));
        assertEquals(screen.getString(R.string.color_red), ((TextView) screen.findViewById(R.id.light_color_name)).getText().toString());
        assertEquals(screen.getString(R.string.colorful_light_status_2_hint),
                ((TextView) screen.findViewById(R.id.light_color_layout_hint)).getText().toString());

        AmuseFlow.click(screen, R.id.light_mode_layout);
        AmuseFlow.finishAnimations(screen.getWindow().getDecorView());
        AmuseFlow.click(screen, R.id.mode_color_btn_2);
        AmuseFlow.idle(500);
        // Mode button 2 resends the same colour with only the sixth value changed, from 10 to 255.
        assertEquals(Arrays.asList(0x88, 0x0A, 255, 0, 0, 255, 255), AmuseFlow.payload(ring.lastCommand()).subList(0, 7));
    }

    @Test
    public void lightsCannotBeSwitchedOffInColourMode() throws Exception {
        StandInRing ring = AmuseFlow.connectedRing();
        AmuseColorfulLightsActivity screen = open();
        AmuseFlow.click(screen, R.id.light_color_layout);
        AmuseFlow.finishAnimations(screen.getWindow().getDecorView());
        AmuseFlow.click(screen, R.id.color_btn_3);
        AmuseFlow.click(screen, R.id.light_mode_layout);
        AmuseFlow.finishAnimations(screen.getWindow().getDecorView());
        AmuseFlow.click(screen, R.id.mode_color_btn_2);
        AmuseFlow.idle(500);
        // The command count is taken once colour mode is set; a new colour pick after it must add
        // no command and must show the colorful_light_cannot_set toast.
        int sent = ring.commands.size();
        AmuseFlow.click(screen, R.id.light_color_layout);
        AmuseFlow.finishAnimations(screen.getWindow().getDecorView());
        AmuseFlow.click(screen, R.id.color_btn_8);
        AmuseFlow.idle(500);
        assertEquals(sent, ring.commands.size());
        assertEquals(screen.getString(R.string.colorful_light_cannot_set), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cycleStopsWhenTheSystemClosesTheScreen() throws Exception {
        StandInRing ring = AmuseFlow.connectedRing();
        AmuseFlow.logIn(AmuseFlow.server(), true);
        ActivityController<AmuseColorfulLightsActivity> screen = Robolectric.buildActivity(AmuseColorfulLightsActivity.class, AmuseFlow.openGame(R.id.color_ly)).setup();
        AmuseFlow.click(screen.get(), R.id.light_mode_layout);
        AmuseFlow.finishAnimations(screen.get().getWindow().getDecorView());
        AmuseFlow.click(screen.get(), R.id.mode_color_btn_4);
        // Mode button 4 starts a cycle that keeps sending commands, so 3 s of real time plus 500
        // ms of looper time must bring at least one more.
        int before = ring.commands.size();
        Thread.sleep(3000);
        AmuseFlow.idle(500);
        assertTrue(ring.commands.size() > before);

        // Closed without Back (e.g. the phone turned): the ring stops cycling.
        screen.pause().stop().destroy();
        AmuseFlow.idle(500);
        // The count is taken after the destroyed screen has settled, and it must stay unchanged
        // over another 3 s.
        int sent = ring.commands.size();
        Thread.sleep(3000);
        AmuseFlow.idle(500);
        assertEquals(sent, ring.commands.size());
    }

    @Test
    public void titleBackLeavesTheScreen() throws Exception {
        AmuseFlow.connectedRing();
        AmuseColorfulLightsActivity screen = open();
        // MineTab.tap clicks the title's left view, which must finish the screen.
        MineTab.tap(screen.findViewById(R.id.title_left));
        assertTrue(screen.isFinishing());
    }
}
