package com.evvitix.android.base;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The manifest's Application is MyApp, and its onCreate sets up the one context the code reads
 * under several names and the image loader the screens use.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAppTest {
    @Test
    public void appStartsFromTheManifest() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        assertSame(RuntimeEnvironment.getApplication(), MyApp.instance);
        assertSame(MyApp.instance, MyApp.mContext);
        assertTrue(ImageLoader.getInstance().isInited());
    }
}
