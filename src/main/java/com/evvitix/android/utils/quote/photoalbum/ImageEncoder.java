package com.evvitix.android.utils.quote.photoalbum;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.util.Size;

import com.blankj.utilcode.util.EncodeUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Static state lives as long as the process and is emptied only by release.
 */
public class ImageEncoder {
    public static List<String> pathList = new ArrayList<String>();
    public static List<Bitmap> bitmapList = new ArrayList<>();
    /** Paths of the photos picked so far (camera shots and album picks), at most maxCount. */
    public static ArrayList<String> selectedPhotos = new ArrayList<String>();
    /** True until the first album pick is confirmed. */
    public static boolean firstSelect = true;
    public static int maxCount = 9;
    /** What the pick is for, as PictureManager.configure set it. */
    public static int selectType;

    /**
     * Finds the smallest power of two that brings both sides to 1000 or less. For example,
     * 4000x3000 gives n=2 and 1000x750.
     */
    public static Size toSize(Rect rect) {
        Size size = new Size(rect.width(), rect.height());
        int n = 0;
        while (rect.width() >> n > 1000 || rect.height() >> n > 1000) {
            n++;
        }
        int sampleSize = (int) Math.pow(2.0D, n);
        return new Size(rect.width() / sampleSize, rect.height()
                / sampleSize);
    }

    /**
     * Samples the file by a power of two so neither side exceeds 1000, compresses it as JPEG at
     * quality 100, and returns the bytes as Base64 text.
     */
    public static String encode(String imagePath) throws IOException {
        BufferedInputStream is = null;
        is = new BufferedInputStream(
                new FileInputStream(new File(imagePath)));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(is, null, options);
        is.close();
        int n = 0;
        while (options.outWidth >> n > 1000 || options.outHeight >> n > 1000) {
            n++;
        }

        BufferedInputStream bis = new BufferedInputStream(
                new FileInputStream(new File(imagePath)));
        options.inSampleSize = (int) Math.pow(2.0D, n);
        options.inJustDecodeBounds = false;
        bis.close();

        // Decodes by path using the sample size computed above.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        byte data[] = bos.toByteArray();
        String encodedImage = EncodeUtils.base64Encode2String(data);

        System.out.println("Acme PicSize ::" + bitmap.getByteCount());

        // The bitmap is recycled once its bytes are taken and must not be used afterward.
        bitmap.recycle();
        System.gc();
        return encodedImage;
    }

    // 清除缓存
    public static void release() {
        // The lists are emptied rather than replaced, so references held elsewhere see the change.
        if (bitmapList != null) {
            bitmapList.clear();
        }
        if (pathList != null) {
            pathList.clear();
        }
        if (selectedPhotos != null) {
            selectedPhotos.clear();
        }
    }
}
