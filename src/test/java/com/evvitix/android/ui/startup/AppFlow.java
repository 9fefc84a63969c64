/*
 * Polls a probe until work the app did off the main thread has posted its result, idling the main
 * looper before each try and sleeping 20 ms between tries. await returns the first result that is
 * neither null nor Boolean.FALSE, so a probe may return an object or a boolean. It fails with an
 * AssertionError after 15 seconds. nextStarted uses it to wait for the next activity start an
 * Activity records.
 */
package com.evvitix.android.ui.startup;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.util.concurrent.Callable;

/** Waits for what the app does on its network threads to come back to the main thread. */
final class AppFlow {
    private AppFlow() {
    }

    static <T> T await(Callable<T> probe) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = probe.call();
            if (value != null && !Boolean.FALSE.equals(value)) return value;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    static Intent nextStarted(Activity activity) throws Exception {
        return await(() -> shadowOf(activity).getNextStartedActivity());
    }
}
