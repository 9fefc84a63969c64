/*
 * Test helpers that host the Me tab in any FragmentActivity and tap views only in ways a user
 * could. show adds the fragment synchronously and layOut sizes a screen like a phone. tap refuses
 * hidden or wordless controls and spaces taps a second apart in both real time and looper time.
 */
package com.evvitix.android.ui.mine.settings;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.time.Duration;

/** The Me tab as the main screen hosts it, and taps on what a user can see of a screen. */
public final class MineTab {
    /**
     * Real time of the last tap, shared by every caller in the process, so the spacing holds
     * across helpers and tests.
     */
    private static long lastTap;

    private MineTab() {
    }

    /** Hosts the Me tab in an activity, as MainActivity's tab does. */
    public static MineFragment show(FragmentActivity host) {
        MineFragment tab = new MineFragment();
        // commitNow runs the transaction before returning, so the tab's view exists when the
        // caller calls findViewById.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab;
    }

    /**
     * Taps a control as a user can: on its screen laid out at 1080x1920 it is shown, has a size
     * and a word (its text or hint, a text inside it, or its description); the app drops a tap
     * within 800 ms of the last one, so a tap comes a second after the last.
     */
    public static void tap(View view) throws InterruptedException {
        com.evvitix.android.ui.mine.deviceinfo.DeviceFlow.assertShown(view);
        // Names the view in the failure message by its resource entry when it has an id.
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        assertTrue(name + " has no word", hasWord(view));
        // Sleeps only for whatever is left of a second since the previous tap; the first tap, with
        // lastTap at 0, does not wait.
        long wait = lastTap + 1000 - System.currentTimeMillis();
        if (wait > 0) {
            Thread.sleep(wait);
        }
        // Also moves the main looper's clock forward a second, so a guard timed by either clock
        // sees the gap, and delayed work that falls due before the tap runs first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        lastTap = System.currentTimeMillis();
        // Runs whatever the click posted before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays a screen out as a 1080x1920 phone shows it (lists make their rows then). */
    public static void layOut(View screen) {
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
    }

    /**
     * A view has a word when it has a content description, a non-empty text or hint, or any
     * visible descendant that has one; invisible children do not count.
     */
    private static boolean hasWord(View view) {
        if (!TextUtils.isEmpty(view.getContentDescription())) {
            return true;
        }
        if (view instanceof TextView && (((TextView) view).getText().length() > 0 || !TextUtils.isEmpty(((TextView) view).getHint()))) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                if (child.getVisibility() == View.VISIBLE && hasWord(child)) {
                    return true;
                }
            }
        }
        return false;
    }
}
