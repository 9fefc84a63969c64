/*
 * Turns one camera preview frame into a single number for the pulse reading.
 * decodeYUV420SPtoRedAvg is the public entry point. It sums the red level of every pixel through
 * decodeYUV420SPtoRedSum and divides by the pixel count. Red depends only on Y and V, so U is read
 * but does not enter the sum.
 */
package com.evvitix.android.ui.health.heartRate;

/**
 * Reads the camera preview for the phone heart-rate measurement: the average red level of a
 * YUV420SP (NV21) frame, which rises and falls with the blood flow under a fingertip on the lens.
 */
public final class ImageProcessing {
    private ImageProcessing() {
    }

    private static int decodeYUV420SPtoRedSum(byte[] yuv420sp, int width, int height) {
        if (yuv420sp == null) {
            return 0;
        }
        final int frameSize = width * height;
        int sum = 0;
        for (int j = 0, yp = 0; j < height; j++) {
            // The interleaved V/U plane starts after the width*height Y bytes. Each pair of rows
            // shares one chroma row, hence j >> 1.
            int uvp = frameSize + (j >> 1) * width;
            int u = 0;
            int v = 0;
            for (int i = 0; i < width; i++, yp++) {
                int y = (0xff & yuv420sp[yp]) - 16;
                if (y < 0) {
                    y = 0;
                }
                // One V,U byte pair covers two neighbouring pixels, so a new pair is read on even
                // columns only.
                if ((i & 1) == 0) {
                    v = (0xff & yuv420sp[uvp++]) - 128;
                    u = (0xff & yuv420sp[uvp++]) - 128;
                }
                // Fixed-point conversion scaled by 1024. r is red times 1024, clamped to 0..262143
                // (18 bits), so r >> 10 lies in 0..255. For example, y = 100 and v = 0 give
                // 119200, which shifts to 116.
                int y1192 = 1192 * y;
                int r = y1192 + 1634 * v;
                if (r < 0) {
                    r = 0;
                } else if (r > 262143) {
                    r = 262143;
                }
                sum += (r >> 10) & 0xff;
            }
        }
        return sum;
    }

    /**
     * Average red value (0..255) of the frame; 0 for a missing frame.
     */
    public static int decodeYUV420SPtoRedAvg(byte[] yuv420sp, int width, int height) {
        if (yuv420sp == null) {
            return 0;
        }
        final int frameSize = width * height;
        // Integer division truncates: a 640x480 frame (307200 pixels) with a sum of 30,000,000
        // gives 97. A zero width or height makes frameSize 0, and the division then throws
        // ArithmeticException.
        return decodeYUV420SPtoRedSum(yuv420sp, width, height) / frameSize;
    }
}
