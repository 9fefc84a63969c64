/*
 * Static bitmap helpers with no shared state. Decoding and drawable conversion feed the scaling,
 * flipping and colour steps. blurBitmap runs boxBlur horizontally and vertically twice, then
 * brightens or darkens the result through adjustBrightness. isLight and isDarkBitmap both sample a
 * 16 by 16 copy through averageLuminance. saveBitmap writes a PNG file that saveImage can then
 * register with the gallery, so the two are called in that order.
 */
package com.evvitix.android.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.evvitix.android.base.MyApp;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap helpers: decoding, scaling, flipping, brightness and blur, drawing views and drawables
 * into bitmaps, saving to files and to the gallery.
 */
public class BitmapUtils {

    public static Bitmap decodeFile(String path) {
        // Returns null when the path cannot be decoded, as BitmapFactory does.
        return BitmapFactory.decodeFile(path);
    }

    public static Bitmap loadBitmap(String path) {
        return decodeFile(path);
    }

    public static Bitmap decodeResource(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    public static Bitmap loadBitmap(Context context, int resId) {
        return decodeResource(context, resId);
    }

    /** A drawable resource (bitmap or vector/shape) drawn into a bitmap. */
    public static Bitmap getBitmap(Context context, int resId) {
        Bitmap bitmap = decodeResource(context, resId);
        // Vector and shape drawables decode to null here, so they go through drawableToBitmap
        // instead.
        return bitmap != null ? bitmap : drawableToBitmap(context.getResources().getDrawable(resId));
    }

    /** What the ImageView shows, as a bitmap; null when it shows nothing. */
    public static Bitmap getBitmap(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        return drawable == null ? null : drawableToBitmap(drawable);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            // The drawable's own bitmap is returned without copying, so changing or recycling it
            // also changes what the drawable shows.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Colour and unsized shape drawables report an intrinsic size of -1. The floor of 1 keeps
        // createBitmap from failing on a non-positive size.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public static Bitmap toBitmap(Drawable drawable) {
        return drawableToBitmap(drawable);
    }

    /** The view as it is drawn now. */
    public static Bitmap captureView(View view) {
        // A view that is not laid out yet has width and height 0; the floor of 1 gives a 1 by 1
        // bitmap instead of an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Width and height of an image file, read without decoding its pixels. */
    public static Rect getImageRect(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call returns null and only fills in the sizes. The
        // sizes stay -1 when the file cannot be read, which gives a Rect of -1 by -1.
        BitmapFactory.decodeFile(path, options);
        return new Rect(0, 0, options.outWidth, options.outHeight);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        return scaleBitmap(bitmap, width, height);
    }

    /** Scaled to the width, keeping the aspect ratio. */
    public static Bitmap scaleToWidth(Bitmap bitmap, int width) {
        // For example, 400x300 scaled to width 200 gives 300*200/400 = 150. The floor of 1 keeps a
        // very wide image from scaling to height 0.
        int height = Math.max(1, Math.round(bitmap.getHeight() * (float) width / bitmap.getWidth()));
        return scaleBitmap(bitmap, width, height);
    }

    /** Scaled to the height, keeping the aspect ratio. */
    public static Bitmap scaleToHeight(Bitmap bitmap, int height) {
        // For example, 400x300 scaled to height 150 gives 400*150/300 = 200. The floor of 1 keeps
        // a very tall image from scaling to width 0.
        int width = Math.max(1, Math.round(bitmap.getWidth() * (float) height / bitmap.getHeight()));
        return scaleBitmap(bitmap, width, height);
    }

    /** Mirrored left to right when horizontal, else upside down. Null in gives null out. */
    public static Bitmap flip(Bitmap bitmap, boolean horizontal) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        if (horizontal) {
            // The negative scale mirrors about x = 0. createBitmap moves the result back into
            // positive coordinates, so the output keeps the input's size.
            matrix.postScale(-1f, 1f);
        } else {
            matrix.postScale(1f, -1f);
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** A photo mirrored left to right (front camera, the flip button). */
    public static Bitmap flip(Bitmap bitmap) {
        return flip(bitmap, true);
    }

    public static Bitmap mirror(Bitmap bitmap) {
        return flip(bitmap, true);
    }

    /** Adds brightness (-255..255) to each colour channel; -80 darkens. */
    public static Bitmap adjustBrightness(Context context, Bitmap bitmap, int brightness) {
        // Red, green and blue each get brightness added and are clamped to 0..255, while alpha is
        // kept. For example, with -80 a red of 200 becomes 120 and a red of 50 becomes 0.
        ColorMatrix matrix = new ColorMatrix(new float[]{
                1, 0, 0, 0, brightness,
                0, 1, 0, 0, brightness,
                0, 0, 1, 0, brightness,
                0, 0, 0, 1, 0});
        // The input is left unchanged; a new ARGB_8888 bitmap of the same size is returned.
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(out).drawBitmap(bitmap, 0, 0, paint);
        return out;
    }

    /** Box-blurred (radius 3, two passes) and then brightness-adjusted: a dimmed background. */
    public static Bitmap blurBitmap(Context context, Bitmap bitmap, int brightness) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Holds width*height ints, and each boxBlur pass allocates another array of that size.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Each round blurs horizontally and then vertically with a window of up to 7 pixels.
        // Repeating the box blur gives a smoother falloff than a single pass.
        for (int pass = 0; pass < 2; pass++) {
            pixels = boxBlur(pixels, width, height, 3, true);
            pixels = boxBlur(pixels, width, height, 3, false);
        }
        Bitmap blurred = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        return adjustBrightness(context, blurred, brightness);
    }

    /**
     * Averages each pixel with up to radius neighbours on each side along one direction.
     * Horizontal walks rows, with line as y and i as x; vertical walks columns, with line as x and
     * i as y. Both map to the row-major index y*width+x.
     */
    private static int[] boxBlur(int[] in, int width, int height, int radius, boolean horizontal) {
        int[] out = new int[in.length];
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // At the edges the window is cut to the image. For radius 3, i = 0 takes k = 0..3,
                // so n = 4, while an inner pixel takes 7.
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int c = horizontal ? in[line * width + k] : in[k * width + line];
                    a += Color.alpha(c);
                    r += Color.red(c);
                    g += Color.green(c);
                    b += Color.blue(c);
                    n++;
                }
                // Integer division rounds each average down. Alpha is averaged like the colours,
                // so transparency spreads as well.
                out[horizontal ? line * width + i : i * width + line] = Color.argb(a / n, r / n, g / n, b / n);
            }
        }
        return out;
    }

    /** Mean luminance above the middle grey. */
    public static boolean isLight(Bitmap bitmap) {
        // Null counts as neither light nor dark, since both this and isDarkBitmap return false for
        // it. For any other bitmap exactly one of them is true.
        return bitmap != null && averageLuminance(bitmap) > 128;
    }

    public static boolean isDarkBitmap(Bitmap bitmap) {
        return bitmap != null && averageLuminance(bitmap) <= 128;
    }

    private static double averageLuminance(Bitmap bitmap) {
        // Scaling to 16 by 16 gives 256 samples whatever the source size, and filtering blends
        // neighbouring pixels into each sample.
        Bitmap small = Bitmap.createScaledBitmap(bitmap, 16, 16, true);
        double sum = 0;
        for (int y = 0; y < 16; y++) {
            for (int x = 0; x < 16; x++) {
                int c = small.getPixel(x, y);
                // Green weighs most and blue least, and the weights sum to 1, so each sample stays
                // within 0..255. Alpha is ignored, so a transparent pixel counts by its colour
                // values alone.
                sum += 0.299 * Color.red(c) + 0.587 * Color.green(c) + 0.114 * Color.blue(c);
            }
        }
        // Divides by 256 = 16*16 samples. An all-white image gives 255 and counts as light, while
        // an exact mean of 128 counts as dark.
        return sum / 256;
    }

    /** Writes the bitmap as PNG to dir/name; true when written. */
    public static boolean saveBitmap(Bitmap bitmap, String dir, String name) {
        if (bitmap == null) {
            return false;
        }
        File folder = new File(dir);
        // An existing folder is used as is, and a failed mkdirs returns false before any write.
        if (!folder.exists() && !folder.mkdirs()) {
            return false;
        }
        // An existing file with that name is overwritten, and try-with-resources closes the stream
        // even when compress fails.
        try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
            // PNG is lossless, so the quality of 100 has no effect; the result is compress's own
            // success value.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // Covers failure to open the file as well as failure to close it.
            return false;
        }
    }

    /** Adds an image file already saved at dir/name to the phone's gallery. */
    public static void saveImage(String dir, String name) {
        // Uses the application instance, so no activity is needed to call this.
        Context context = MyApp.instance;
        File file = new File(dir, name);
        try {
            // Copies the file into the media store with the name as title. A missing file throws
            // FileNotFoundException, and the method then returns without the scan broadcast.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), name, null);
        } catch (FileNotFoundException e) {
            return;
        }
        // Asks the media scanner to index the original file as well.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
