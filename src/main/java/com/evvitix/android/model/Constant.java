/*
 * Static values used across the app. The photo path is computed once, when the class loads.
 */
package com.evvitix.android.model;

import android.os.Environment;

import com.evvitix.android.R;

/**
 * Shared constants: where the camera game keeps its photos, and the device images by product type
 * (0 ring, 1 watch, 2 band, 3 fitting, 4 helmet).
 */
public class Constant {

    /**
     * The public DCIM directory plus an evvitix subfolder. Nothing here creates that folder.
     */
    public static final String SAVE_PIC_PATH =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath() + "/evvitix";

    /**
     * Indexed by product type, so type 2 gives the band image. This array and jewelImgBig must
     * keep the same order and length.
     */
    public static final int[] jewelImg = {R.drawable.jewel_type_ring, R.drawable.jewel_type_watch,
            R.drawable.jewel_type_band, R.drawable.jewel_type_fitting, R.drawable.jewel_type_helmet};

    public static final int[] jewelImgBig = {R.drawable.jewel_type_ring_big, R.drawable.jewel_type_watch_big,
            R.drawable.jewel_type_band_big, R.drawable.jewel_type_fitting_big, R.drawable.jewel_type_helmet_big};
}
