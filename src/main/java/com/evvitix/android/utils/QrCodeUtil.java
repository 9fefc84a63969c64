/*
 * Renders text as QR code bitmaps with ZXing. Each create method encodes the content into a
 * BitMatrix, maps every module to a black or white pixel in an int array, and copies that array
 * into a Bitmap. createQrCodeWithLogo also uses the highest error correction and no margin, then
 * calls overlayLogo to paint a scaled logo at the center. Encoding errors are printed and return
 * null, as does null or empty content in the two url-based methods.
 */
package com.evvitix.android.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class QrCodeUtil {

    /**
     * 图片叠加
     *
     * @param qrCode
     * @param logoBitmap
     * @return
     */
    public static Bitmap overlayLogo(final Bitmap qrCode, final Bitmap logoBitmap) {

        int qrCodeWidth = qrCode.getWidth();
        int qrCodeHeight = qrCode.getHeight();

        int logoWidth = logoBitmap.getWidth();
        int logoHeight = logoBitmap.getHeight();

        // The result is a new ARGB_8888 bitmap the size of the code; both input bitmaps are only
        // read.
        Bitmap newBitmap = Bitmap.createBitmap(qrCodeWidth, qrCodeHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawBitmap(qrCode, 0, 0, null);
        // save and restore bracket the scale, so only the logo is drawn scaled.
        canvas.save();


        float startScale = 1.0f;
        float endScale = 2.0f;

        // Doubles startScale until the logo, divided by it, fits a fifth of the code on both
        // sides, using integer division for the code's side. For a 500-pixel code and a 300-pixel
        // logo: 300 > 100 gives 2, 150 > 100 gives 4, and 75 <= 100 stops.
        while (true) {
            if (logoWidth / startScale > qrCodeWidth / 5 || logoHeight / startScale > qrCodeHeight / 5) {
                startScale *= endScale;
            } else {
                break;
            }
        }

        // In that example finalScale is 2 / 4 = 0.5, so the logo is drawn 150 pixels wide. A logo
        // already within the limit, say 80 pixels, keeps startScale 1 and is drawn doubled at 160.
        float finalScale = endScale / startScale;

        // The scale pivots on the code's center, and the logo is positioned centered before
        // scaling, so it stays centered afterwards.
        canvas.scale(finalScale, finalScale, qrCodeWidth / 2, qrCodeHeight / 2);
        canvas.drawBitmap(logoBitmap, (qrCodeWidth - logoWidth) / 2, (qrCodeHeight - logoHeight) / 2, null);
        canvas.restore();
        return newBitmap;
    }


    /**
     * 生成二维码
     *
     * @param url    二维码内容
     * @param width  二维码宽度
     * @param height 二维码高度
     */
    public static Bitmap createQrCode(String url, final int width, final int height) {
        try {
            // Null or empty content returns null before ZXing is reached.
            if (url == null || "".equals(url) || url.length() < 1) {
                return null;
            }
            Hashtable<EncodeHintType, Object> hashtable = new Hashtable<EncodeHintType, Object>();
            hashtable.put(EncodeHintType.CHARACTER_SET, "utf-8");
            BitMatrix bitMatrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, width, height, hashtable);
            // Pixels are stored row by row at index y * width + x. Dark modules become opaque
            // black and light ones opaque white.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        }
        catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 生成二维码
     *
     * @param url        二维码内容
     * @param width      二维码宽度
     * @param height     二维码高度
     * @param logoBitmap null为不覆盖图片
     */
    public static Bitmap createQrCodeWithLogo(String url, final int width, final int height, final Bitmap logoBitmap) {

        try {

            if (url == null || "".equals(url) || url.length() < 1) {

                return null;
            }

            Hashtable<EncodeHintType, Object> hashtable = new Hashtable<EncodeHintType, Object>();
            hashtable.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level H is ZXing's highest error correction, which lets the code survive part of it
            // being covered by the logo. Margin 0 drops the quiet zone, so the modules fill the
            // whole bitmap.
            hashtable.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hashtable.put(EncodeHintType.MARGIN, 0);

            int startJ = 0;
            int startK = 0;
            // The loop bounds span the full width and height, so every pixel is written.
            int endJ = width;
            int endK = height;

            BitMatrix bitMatrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, width, height, hashtable);

            int[] pixels = new int[width * height];
            for (int y = startK; y < endK; y++) {
                for (int x = startJ; x < endJ; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            boolean covertLogo = false;
            if (logoBitmap != null) {
                covertLogo = true;
            }

            if (covertLogo) {
                bitmap = overlayLogo(bitmap, logoBitmap);
            }
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 生成二维码
     *
     * @param content
     * @param width
     * @param height
     * @return
     */
    public static Bitmap createRgb565QrCode(String content, int width, int height) {
        QRCodeWriter writer = new QRCodeWriter();
        Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");                 //字符转码格式设置
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);    //容错级别设置
        hints.put(EncodeHintType.MARGIN, 0);                               //空白边距设置
        try {
            BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        // Dark modules get alpha 0. RGB_565 has no alpha channel, so only the
                        // black color bits remain in the result.
                        pixels[y * width + x] = 0x00000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            return Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.RGB_565);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }
}
