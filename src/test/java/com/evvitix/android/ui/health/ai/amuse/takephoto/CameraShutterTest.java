/*
 * Checks the camera screen with a connected ring and the core service running. A ring press starts
 * the 3-second self-timer and a short vibration frame comes back to the ring, the shot is saved
 * beside two pictures written beforehand, and the album opened from the thumbnail shows the newest
 * first and deletes it.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.view.View;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.model.Constant;
import com.evvitix.android.server.LightPresets;
import com.evvitix.android.server.WenCoreService;
import com.evvitix.android.ui.health.ai.amuse.AmuseFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.io.FileOutputStream;

import app.bluetooth.action.DeviceActions;
import stubs.device.StandInRing;

/** The ring's button is the camera's shutter; saved pictures are browsed and deleted in the album. */
@RunWith(RobolectricTestRunner.class)
public class CameraShutterTest {

    private static File savePicture(String name, long time) throws Exception {
        // mkdirs creates the folder on first use and does nothing if it already exists.
        File dir = new File(Constant.SAVE_PIC_PATH);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Modification times fix the album's order; the new shot is expected to come first.
        file.setLastModified(time);
        return file;
    }

    @Test
    public void ringButtonStartsTheShotAndTheAlbumDeletes() throws Exception {
        AmuseFlow.logIn(AmuseFlow.server(), true);
        StandInRing ring = AmuseFlow.connectedRing();
        Robolectric.buildService(WenCoreService.class).create();
        // Camera and storage permissions are granted before the screen starts, so it can open the
        // camera and save.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo()); // the phone's back camera
        File older = savePicture("IMG_1.jpg", 1_000_000L);
        File newer = savePicture("IMG_2.jpg", 2_000_000L);

        Intent intent = AmuseFlow.openGame(R.id.photograph_ly);
        assertEquals(BeautyCameraActivity.class.getName(), intent.getComponent().getClassName());
        BeautyCameraActivity camera = Robolectric.buildActivity(BeautyCameraActivity.class, intent).setup().get();

        // The self-timer is on (3 s by default): a press on the ring starts the countdown and
        // the ring gets a short vibration back.
        ring.press(DeviceActions.ClickType.SINGLE_CLICK.getValue());
        AmuseFlow.idle(300);
        // The ring's last frame must have the same payload as the short-vibrate preset,
        // acknowledging the press.
        assertEquals(AmuseFlow.payload(LightPresets.shortVibrate.getFrame()), AmuseFlow.payload(ring.lastCommand()));
        TextView countdown = camera.findViewById(R.id.countdownTextLabel);
        assertEquals(View.VISIBLE, countdown.getVisibility());
        assertEquals("3", countdown.getText().toString());

        // When the countdown ends the camera takes the picture and the app saves it.
        AmuseFlow.idle(4000);
        File dir = new File(Constant.SAVE_PIC_PATH);
        // Two pictures written beforehand plus the new shot make three; the check waits because
        // saving may finish later.
        AmuseFlow.await(() -> dir.list().length == 3);

        // The thumbnail opens the album of saved pictures, the new one first.
        AmuseFlow.click(camera, R.id.btn_thumbnail);
        Intent albumIntent = AmuseFlow.started(camera);
        assertEquals(AlbumItemActivity.class.getName(), albumIntent.getComponent().getClassName());
        AlbumItemActivity album = Robolectric.buildActivity(AlbumItemActivity.class, albumIntent).setup().get();
        // "1/3" means the album opened on the first of three pictures, which is the new shot.
        assertEquals("1/3", album.countText.getText().toString());

        AmuseFlow.click(album, R.id.album_delete_btn);
        // The confirm button inside the loading dialog carries out the deletion.
        album.loadingDialog.getContentView().findViewById(R.id.button_2).performClick();
        assertEquals("1/2", album.countText.getText().toString());
        assertEquals(2, dir.list().length);
        // Both pictures written beforehand survive, so the deleted file was the new shot, and the
        // album stays open on the remaining two.
        assertTrue(older.exists() && newer.exists());
        assertFalse(album.isFinishing());
    }
}
