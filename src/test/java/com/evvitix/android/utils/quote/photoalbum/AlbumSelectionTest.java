/*
 * Sets the album picker's shared ImageEncoder state to a limit of 9 with seven earlier picks. It
 * then opens PhotoAlbumChildActivity on four photos and taps grid cells through the adapter. The
 * tests check selection flags, the confirm label and its enabled state, the limit toast and what
 * confirm adds to ImageEncoder.selectedPhotos.
 */
package com.evvitix.android.utils.quote.photoalbum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.evvitix.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

/**
 * Selection rules of the album picker: photos picked earlier count against the limit of 9,
 * a pick over the limit is refused with a toast, a picked photo can always be dropped, and confirm
 * adds the picks to the shared selection and closes the screen with OK.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumSelectionTest {
    private PhotoAlbumChildActivity activity;

    @Before
    public void openFolder() {
        // The state is static and shared by every test. The size of 9 checked after confirm needs
        // the list to hold only the seven picks added below.
        ImageEncoder.release();
        ImageEncoder.maxCount = 9;
        // Seven photos were picked before this folder was opened.
        for (int i = 0; i < 7; i++) {
            ImageEncoder.selectedPhotos.add("/sdcard/DCIM/earlier" + i + ".jpg");
        }
        // Four photos with ids "0" to "3" and paths photo0.jpg to photo3.jpg.
        ArrayList<MediaItem> items = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            MediaItem item = new MediaItem();
            item.imageId = String.valueOf(i);
            item.dataPath = "/sdcard/DCIM/photo" + i + ".jpg";
            items.add(item);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoAlbumChildActivity.class);
        intent.putExtra("imagelist", items);
        // setup runs the activity through create, start and resume.
        activity = Robolectric.buildActivity(PhotoAlbumChildActivity.class, intent).setup().get();
        // The grid is filled 100 ms after start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
    }

    /**
     * Each tap builds a fresh cell for the position, with no view to reuse, and clicks its image.
     * The click runs the adapter's handler for that position, and the looper is then drained.
     */
    private void tap(int position) {
        View cell = activity.photoAdapter.getView(position, null, activity.gridView);
        cell.findViewById(R.id.image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void limitCountsEarlierPicksAndRefusesTheTenth() {
        // The seven earlier picks do not enable confirm; only a pick in this folder does.
        assertFalse(activity.confirmButton.isEnabled());
        tap(0);
        assertTrue(activity.imageList.get(0).selected);
        // The count in brackets counts only this folder's picks, not the earlier seven.
        assertEquals(activity.getString(R.string.str_sure) + "(1)", activity.confirmButton.getText().toString());
        assertTrue(activity.confirmButton.isEnabled());
        tap(1);
        // 7 earlier + 2 here = 9: a third pick is refused.
        tap(2);
        assertFalse(activity.imageList.get(2).selected);
        // The limit goes into the message as the text "9".
        assertEquals(String.format(activity.getString(R.string.str_photo_choose_max), "9"), ShadowToast.getTextOfLatestToast());
        assertEquals(2, activity.photoAdapter.selectedCount);
        // At the limit a picked photo can still be dropped.
        tap(0);
        assertFalse(activity.imageList.get(0).selected);
        assertEquals(1, activity.photoAdapter.selectedCount);
    }

    @Test
    public void confirmAddsThePicksAndReturnsOk() {
        tap(1);
        tap(3);
        activity.confirmButton.performClick();
        // 7 earlier picks plus photo1 and photo3 make 9.
        assertEquals(9, ImageEncoder.selectedPhotos.size());
        assertTrue(ImageEncoder.selectedPhotos.contains("/sdcard/DCIM/photo1.jpg"));
        assertTrue(ImageEncoder.selectedPhotos.contains("/sdcard/DCIM/photo3.jpg"));
        assertFalse(ImageEncoder.firstSelect);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
