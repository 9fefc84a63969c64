/*
 * Hosts DiscoverFragment in a bare FragmentActivity, adds it synchronously, and idles the main
 * looper so posted work runs. It then checks the last URL the fragment's WebView was asked to
 * load.
 */
package com.evvitix.android.ui.discover;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Discover tab opens its web home (the default page while no H5_APP_DREAM_INDEX_URL is configured). */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTabTest {
    @Test
    public void discoverTabLoadsTheWebHome() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DiscoverFragment fragment = new DiscoverFragment();
        // commitNow adds the fragment to the activity's content frame and brings it up to the
        // host's state before returning.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric's WebView shadow records requested URLs instead of loading them, and only
        // the last one is compared.
        assertEquals("https://www.wawa.com.hk/", shadowOf(fragment.binding.webContent).getLastLoadedUrl());
    }
}
