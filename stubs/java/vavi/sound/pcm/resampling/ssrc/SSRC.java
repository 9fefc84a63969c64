// Stand-in for vavi-sound's SSRC sample-rate converter (vavi.sound.pcm.resampling.ssrc, not served):
// the constructor converts a little-endian signed PCM stream from sfrq to dfrq (and bps to dbps
// bytes per sample) by linear interpolation, writing the result to the output stream.
package vavi.sound.pcm.resampling.ssrc;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SSRC {

    /**
     * @param sfrq source sample rate, dfrq destination sample rate
     * @param bps source bytes per sample, dbps destination bytes per sample (1..4)
     * @param nch channels interleaved in the stream
     * @param length most source bytes to read
     * @param att attenuation in dB, applied as a gain of 10^(-att/20)
     * @param dither and twopass are accepted for the real API; conversion is single pass without dither
     */
    public SSRC(InputStream fpi, OutputStream fpo, int sfrq, int dfrq, int bps, int dbps, int nch,
                int length, double att, int dither, boolean twopass) throws IOException {
        if (sfrq <= 0 || dfrq <= 0 || bps < 1 || bps > 4 || dbps < 1 || dbps > 4 || nch < 1) {
            throw new IllegalArgumentException("unsupported format");
        }
        double gain = Math.pow(10, -att / 20);
        InputStream in = new BufferedInputStream(fpi);
        OutputStream out = new BufferedOutputStream(fpo);
        int frameBytes = bps * nch;
        byte[] frame = new byte[frameBytes];
        double[] prev = null;
        double[] cur = new double[nch];
        long srcIndex = -1;        // index of the frame held in cur
        long dstIndex = 0;         // next output frame
        long read = 0;
        while (read + frameBytes <= length && readFully(in, frame)) {
            read += frameBytes;
            srcIndex++;
            double[] next = new double[nch];
            for (int c = 0; c < nch; c++) {
                next[c] = toSample(frame, c * bps, bps);
            }
            prev = srcIndex == 0 ? next : cur;
            cur = next;
            // emit every output frame whose position falls between frame srcIndex-1 and srcIndex
            while (true) {
                double pos = (double) dstIndex * sfrq / dfrq;
                if (pos > srcIndex) {
                    break;
                }
                double frac = srcIndex == 0 ? 0 : pos - (srcIndex - 1);
                for (int c = 0; c < nch; c++) {
                    // Unlike vavi-sound's SSRC, which runs the signal through a low-pass filter
                    // when it changes the rate, each output sample here is only a straight line
                    // between the two nearest source frames, so downsampling keeps frequencies the
                    // real converter would remove.
                    double v = (prev[c] + (cur[c] - prev[c]) * frac) * gain;
                    writeSample(out, v, dbps);
                }
                dstIndex++;
            }
        }
        out.flush();
    }

    private static boolean readFully(InputStream in, byte[] buf) throws IOException {
        int off = 0;
        while (off < buf.length) {
            int n = in.read(buf, off, buf.length - off);
            if (n < 0) {
                return false;
            }
            off += n;
        }
        return true;
    }

    /** Reads one sample as a value in [-1, 1); 8-bit PCM is unsigned, wider PCM signed. */
    private static double toSample(byte[] b, int off, int bytes) {
        if (bytes == 1) {
            return ((b[off] & 0xff) - 128) / 128.0;
        }
        long v = 0;
        for (int i = 0; i < bytes; i++) {
            v |= (long) (b[off + i] & 0xff) << (8 * i);
        }
        int bits = bytes * 8;
        v = (v << (64 - bits)) >> (64 - bits);
        return v / (double) (1L << (bits - 1));
    }

    private static void writeSample(OutputStream out, double v, int bytes) throws IOException {
        if (v > 1) v = 1;
        if (v < -1) v = -1;
        if (bytes == 1) {
            out.write((int) Math.round(v * 127) + 128);
            return;
        }
        long max = (1L << (bytes * 8 - 1)) - 1;
        long s = Math.round(v * max);
        for (int i = 0; i < bytes; i++) {
            out.write((int) (s >> (8 * i)) & 0xff);
        }
    }
}
