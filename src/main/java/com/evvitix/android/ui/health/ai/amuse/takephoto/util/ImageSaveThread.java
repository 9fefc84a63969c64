/*
 * Saves one bitmap on a background thread as a full-quality JPEG in the app's picture directory,
 * plus a 213 by 213 thumbnail with the same name under the media thumbnail path, and then asks the
 * media scanner to index the full picture. Any exception is logged and ends the save.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.model.Constant;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * 保存照片线程
 */

public class ImageSaveThread extends Thread {

    private Bitmap bitmap;
    private Context context;
    private String thumbnailDir;
    private final int maxBytes = 4500;
    public ImageSaveThread(Bitmap bitmap, Context context) {
        this.bitmap = bitmap;
        this.context = context;
    }


    public ByteArrayOutputStream compressToJpeg(Bitmap bitmap) {
        int options = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Encodes at quality 100 entirely into memory; the caller then writes the bytes out.
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        LogUtils.i("baos.toByteArray().length" + baos.toByteArray().length);
        return baos;
    }

    @Override
    public void run() {
        String saveDir = Constant.SAVE_PIC_PATH;
        File dir = new File(saveDir);
        if (!dir.exists())
            dir.mkdir();

        String filename = "evvitix_image"+ PhotoFileUtils.timestampName(".jpg");
        String file =saveDir+File.separator+filename;

        //生成缩略图
        thumbnailDir = PhotoFileUtils.buildMediaPath(context,2,"test");
        // The thumbnail folder is "Thumbnail" under the "test" domain of the app's external files
        // directory, the same path deleteMedia rebuilds; mkdirs creates any missing parents.
        new File(thumbnailDir).mkdirs();
        // The thumbnail reuses the picture's file name so that deleteMedia can find it from that
        // name alone.
        String thumbnail = thumbnailDir + File.separator+filename;
        // extractThumbnail scales and center-crops to exactly 213 by 213.
        Bitmap ThumbnailBitmap = ThumbnailUtils.extractThumbnail(bitmap, 213, 213);
        File pictureFile = new File(file);
        File thumbnailFile = new File(thumbnail);
        try {
            FileOutputStream fos = new FileOutputStream(pictureFile);
            long time_0 = System.currentTimeMillis();
            //Bitmap转ByteArrayOutputStream
            ByteArrayOutputStream baos = compressToJpeg(bitmap);

            //压缩时长
            long time = System.currentTimeMillis() - time_0;
            LogUtils.i("compress running time:" + time);
            //write the bytes in file
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();

            //缩略图保存
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(thumbnailFile));
            // The thumbnail is streamed to the file at quality 50, unlike the full picture, which
            // is encoded in memory first.
            ThumbnailBitmap.compress(Bitmap.CompressFormat.JPEG, 50, bos);
            bos.flush();
            bos.close();

            //更新多媒体
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(pictureFile));
            // Only the full picture is broadcast to the media scanner; no broadcast is sent for
            // the thumbnail.
            context.sendBroadcast(intent);
        } catch (Exception e) {
            Log.e("rogue", e.toString());
        }
    }

}
