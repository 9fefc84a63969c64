/*
 * Computes a mean over an NV21 camera frame. sumRedChannel converts each pixel from YUV to RGB in
 * fixed point and adds its red byte, and averageBrightness divides that total by the pixel count.
 */
package com.evvitix.android.widget;

//图片的亮度
public abstract class ImageBrightnessUtils {
    public static int averageBrightness(byte[] nv21Data, int width, int height) {
        if (nv21Data == null)
            return 0;
        // Integer division truncates, so the result lies in 0 to 255. A zero width or height
        // throws ArithmeticException here.
        return sumRedChannel(nv21Data, width, height) / (width * height);
    }

    //求所有像素的红色通道之和
    private static int sumRedChannel(byte[] nv21Data, int width, int height) {
        if (nv21Data == null)
            return 0;
        int frameSize = width * height;
        int sum = 0;
        int yIndex = 0;
        for (int row = 0; row < height; row++) {
            // NV21: interleaved V/U plane follows the Y plane, one pair per two rows
            int uvIndex = (row >> 1) * width + frameSize;
            int u = 0;
            int v = 0;
            for (int col = 0; col < width; col++) {
                int y = (nv21Data[yIndex] & 0xFF) - 16;
                if (y < 0)
                    y = 0;
                // Even columns read the next V then U byte of the pair, and the odd column after
                // them reuses those values.
                if ((col & 1) == 0) {
                    v = (nv21Data[uvIndex++] & 0xFF) - 128;
                    u = (nv21Data[uvIndex++] & 0xFF) - 128;
                }
                int y1192 = y * 1192;
                int r = v * 1634 + y1192;
                int g = y1192 - v * 833 - u * 400;
                int b = y1192 + u * 2066;
                // Each channel is clamped to 0..262143, an 18-bit range.
                if (r < 0)
                    r = 0;
                else if (r > 262143)
                    r = 262143;
                if (g < 0)
                    g = 0;
                else if (g > 262143)
                    g = 262143;
                if (b < 0)
                    b = 0;
                else if (b > 262143)
                    b = 262143;
                // Shifting r left by 6, masking with 0xFF0000 and taking bits 16 to 23 keeps r's
                // top 8 bits, which equals r >> 10. For example Y 235 and V 128 give y 219, r
                // 261048, and 254 is added.
                sum += (0xFF000000 | r << 6 & 0xFF0000 | g >> 2 & 0xFF00 | b >> 10 & 0xFF) >> 16 & 0xFF;
                yIndex++;
            }
        }
        return sum;
    }
}
