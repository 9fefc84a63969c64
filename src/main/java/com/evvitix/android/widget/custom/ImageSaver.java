/*
 * Saves a remote picture into the device gallery. savePic starts a thread running SaveTask, which
 * calls save. save downloads and decodes the bitmap, inserts it through MediaStore, and posts a
 * ToastTask back to the activity's UI thread. The activity is kept for its content resolver, its
 * strings and its UI thread.
 */
package com.evvitix.android.widget.custom;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.widget.Toast;

import com.evvitix.android.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Saves pictures of the in-app browser ("evvitix://savePic?url=...") to the gallery. */
public class ImageSaver {
    private final Activity activity;

    public ImageSaver(Activity activity) {
        this.activity = activity;
    }

    /** Downloads the picture at url on a worker thread, stores it in the gallery and toasts the result. */
    public void savePic(final String url) {
        // Each call starts its own thread; nothing orders or cancels these threads.
        new Thread(new SaveTask(this, url)).start();
    }

    private void save(String url) {
        String saved = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                InputStream in = connection.getInputStream();
                // decodeStream returns null for data that is not an image, which ends in the
                // failure toast.
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                in.close();
                if (bitmap != null) {
                    // insertImage returns the stored image's URI as a string, or null when storing
                    // fails.
                    saved = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap,
                            "evvitix_" + System.currentTimeMillis(), null);
                }
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            // Any exception, such as a malformed URL or a network error, is reported as a failure.
            saved = null;
        }
        final String message = saved != null ? activity.getString(R.string.window_pic_saved, saved)
                : activity.getString(R.string.window_pic_save_failed);
        // Toasts must be shown on the UI thread, so the message is posted back to it.
        activity.runOnUiThread(new ToastTask(activity, message));
    }

    private static final class SaveTask implements Runnable {
        private final ImageSaver saver;
        private final String url;

        SaveTask(ImageSaver saver, String url) {
            this.saver = saver;
            this.url = url;
        }

        @Override
        public void run() {
            saver.save(url);
        }
    }

    private static final class ToastTask implements Runnable {
        private final Activity activity;
        private final String message;

        ToastTask(Activity activity, String message) {
            this.activity = activity;
            this.message = message;
        }

        @Override
        public void run() {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
