package com.evvitix.android.utils;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.evvitix.android.base.MyApp;

import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * The phone's side of "Take a photo": the app started as the platform starts an app that targets
 * SDK 24 or later, the media store that takes the file the camera is to write under a content
 * address, and the camera app that writes its photo there.
 */
public final class PhoneCamera {
    /**
     * Shared by Media and takePhoto and static for the JVM; nothing here clears it, so numbering
     * carries on from one test to the next.
     */
    private static final Map<Uri, File> files = new HashMap<>();

    private PhoneCamera() {
    }

    /** The platform refuses file:// addresses in intents from the app's start on, unless the app's own start lets them pass. */
    public static class App extends MyApp {
        @Override
        public void onCreate() {
            android.os.StrictMode.enableDeathOnFileUriExposure();
            super.onCreate();
        }
    }

    /** The media store: a file scanned (as the platform does with a camera's file:// output) gets a content address. */
    public static class Media extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Bundle call(String method, String arg, Bundle extras) {
            // The method name and extras are ignored, and every call adds an entry; with two files
            // stored the next address ends in "/3". A null arg makes new File throw
            // NullPointerException.
            Uri address = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + (files.size() + 1));
            files.put(address, new File(arg));
            Bundle out = new Bundle();
            // The caller reads the new address back under Intent.EXTRA_STREAM.
            out.putParcelable(Intent.EXTRA_STREAM, address);
            return out;
        }
        /**
         * Only call does any work: queries and inserts give null, deletes and updates 0, and every
         * address reports image/jpeg.
         */
        @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) { return null; }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    public static void install() {
        // Registers Media under MediaStore.AUTHORITY, so the content resolver's media-store calls
        // land in call above.
        org.robolectric.Robolectric.buildContentProvider(Media.class).create(MediaStore.AUTHORITY);
    }

    /** The camera app: a size x size photo written where the intent asks (through the media store's address). */
    public static void takePhoto(Intent camera, int size) throws Exception {
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File file = files.containsKey(output) ? files.get(output) : new File(output.getPath());
        write(file, size);
    }

    /** A size x size photo in a file (as the crop screen or the gallery leaves it). */
    public static void write(File file, int size) throws Exception {
        // Creates missing folders so the stream can open; a bare file name has no parent and
        // throws here.
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
