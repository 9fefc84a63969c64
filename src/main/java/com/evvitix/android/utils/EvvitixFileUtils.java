/*
 * Static helpers that place the app's files under an Evvitix folder on external storage, handle
 * 16-bit PCM samples and append text logs. getEvvitixDir builds each named subfolder and creates
 * it on first use; the cache, log, voice, video, photo and firmware helpers all resolve through
 * it. Downloads follow a two-step pattern: createTempFile hands out the name plus ".wtmp", and the
 * caller calls renameTempFile to strip that suffix once the content is complete, as
 * prepareBackgroundMusic does after a successful decode. URL-based helpers name files by the URL's
 * last segment, except the firmware ones, which hash the URL.
 */
package com.evvitix.android.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.ui.love.heartwrod.audio.DecodeEngine;
import com.evvitix.android.utils.colors.AppConfig;
import com.evvitix.android.utils.colors.ThrowableUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.util.List;

/** 文件操作辅助类 */
public class EvvitixFileUtils {

    /** 音效缓存文件 */
    public static File getAudioCacheFile(String url) {
        String fileName = url.substring(url.lastIndexOf("/"));
        File audioCacheDir = getEvvitixDir("AudioCache");
        // Returns the ".wtmp" file, created empty if missing. After renameTempFile it becomes
        // exactly getAudioCachePath(url), the file that audioCacheExists checks.
        return createTempFile(audioCacheDir, fileName);
    }

    /** short转byte数组 */
    public static byte[] shortToBytes(short s, boolean isBigEnd) {
        byte[] res = new byte[2];
        // Big-endian puts the high byte first: 0x1234 gives {0x12, 0x34}, while little-endian
        // gives {0x34, 0x12}. The & 0xff masks keep only the eight bits wanted before the
        // narrowing cast.
        if (isBigEnd) {
            //大头模式
            res[1] = (byte) (s & 0xff);
            res[0] = (byte) ((s >> 8) & 0xff);
        } else {
            //小头模式
            res[0] = (byte) (s & 0xff);
            res[1] = (byte) ((s >> 8) & 0xff);
        }
        return res;
    }

    /** short数组转bytes数组 */
    public static byte[] shortsToBytes(short[] rantemp, int samplePerChannel, boolean isBigEnd) {
        // Only the first min(rantemp.length, samplePerChannel) samples are converted. Five samples
        // with samplePerChannel 3 yield a 6-byte array, and 0 yields an empty one. A negative
        // value makes the array size negative, and the allocation throws.
        int len = rantemp.length > samplePerChannel ? samplePerChannel : rantemp.length;
        byte[] res = new byte[len * 2];
        for (int i = 0; i < len; i++) {
            // The byte order of each pair matches shortToBytes, so decodeSample with the same flag
            // reads every pair back unchanged.
            if (isBigEnd) {
                //大头模式
                res[2 * i + 1] = (byte) (rantemp[i] & 0xff);
                res[2 * i] = (byte) ((rantemp[i] >> 8) & 0xff);
            } else {
                //小头模式
                res[2 * i] = (byte) (rantemp[i] & 0xff);
                res[2 * i + 1] = (byte) ((rantemp[i] >> 8) & 0xff);
            }
        }
        return res;
    }

    /** 缓存背景音乐到sd卡 */
    public static void prepareBackgroundMusic(Context context) {
        File dir = EvvitixFileUtils.getEvvitixDir("cache");
        File target = new File(dir, "heartword_background_music.aac");
        // The asset is copied only when the target is absent, so later calls reuse the copy
        // already on storage.
        if (!target.exists()) {
            copyAsset(context, "music/heartword_background.aac", target.getPath());
        }

        LogUtils.a(new Object[]{"DecodeEngineTAG","开始背景音预处理"});
        // Decoding is skipped whenever the PCM file exists, so the decode writes a ".wtmp" file
        // that takes the PCM file's name only once decoding succeeds; a decode that fails or is
        // cut off midway runs again on the next call.
        if(!hasBackgroundPcm()){
            long start = System.currentTimeMillis();
            DecodeEngine engine = DecodeEngine.getInstance();
            // The whole file is decoded: the end bound is the file's length, in the seconds that
            // decode's end value amounts to.
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(target.getPath());
            // Duration metadata is in milliseconds, and integer division truncates: 95400 ms gives
            // 95 seconds.
            int seconds = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000;
            try {
                // A failure to release the retriever goes to ignoreException and does not stop the
                // decode.
                retriever.release();
            } catch (IOException e) {
                ignoreException(e);
            }
            // Creates "hwbackmusic_temp.pcm.wtmp" in the cache folder. If that file is already
            // there, it is reused rather than emptied.
            File pcmTemp = createTempFile(getEvvitixDir("cache"), "hwbackmusic_temp.pcm");
            // Decodes from second 0 to the truncated length. Only a true result gives the temp
            // file the name hasBackgroundPcm checks; false leaves the .wtmp file, so the next call
            // decodes again.
            if (engine.decode(target.getPath(), pcmTemp.getPath(), 0, seconds)) {
                renameTempFile(pcmTemp.getPath());
            }
            // The elapsed time covers the metadata read and the decode, not the asset copy.
            LogUtils.a(new Object[]{"DecodeEngineTAG","背景音处理完成，用时："+(System.currentTimeMillis()-start)});
        }else{
            LogUtils.a(new Object[]{"DecodeEngineTAG","背景音已经存在"});
        }
    }

    /** 背景音是否已经预处理 */
    public static boolean hasBackgroundPcm() {
        // Checks the final, renamed PCM file, not its .wtmp temp, so an unfinished decode counts
        // as absent.
        File pcmFile = new File(getEvvitixDir("cache"), "hwbackmusic_temp.pcm");
        return pcmFile.exists();
    }

    /**
     * Creates the final PCM file directly, without the .wtmp step, and returns its path even when
     * creation failed. Once the file exists, hasBackgroundPcm returns true and
     * prepareBackgroundMusic skips decoding.
     */
    public static String createPcmTempPath(){
        File pcmFile = new File(getEvvitixDir("cache"), "hwbackmusic_temp.pcm");
        try {
            pcmFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return pcmFile.getPath();
    }

    /**
     * folder is the asset path to open, such as "music/heartword_background.aac". The data is
     * copied in 1 KB chunks to filePath, overwriting any existing file. I/O errors are printed,
     * not thrown, so a copy that fails midway can leave a partial or empty file without the caller
     * being told.
     */
    public static void copyAsset(Context context, String folder, String filePath) {
        AssetManager assetManager = context.getAssets();
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            is = assetManager.open(folder);
            fos = new FileOutputStream(filePath);
            byte[] buf = new byte[1024];
            int len = 0;
            // read returns -1 at end of stream. Writing only len bytes keeps a short final chunk
            // from carrying stale buffer bytes.
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** 背景音地址 */
    public static String getBackgroundMusicPath(){
        // Same path that prepareBackgroundMusic copies the asset to; it is returned whether or not
        // that file exists yet.
        File dir = EvvitixFileUtils.getEvvitixDir("cache");
        File target = new File(dir, "heartword_background_music.aac");
        return target.getPath();
    }

    /** 混合两个short采样点，得到返回的short采样点 */
    public static short mixSamples(byte b1, byte b2, byte b3, byte b4, float volumeSound, float volumeBGM, boolean isBigEnd) {
        // Both byte pairs are read with the same byte order: b1 and b2 form the voice sample, b3
        // and b4 the music sample.
        short audioSample = decodeSample(b1, b2, isBigEnd);
        short musicSample = decodeSample(b3, b4, isBigEnd);

        // Each sample is scaled by its own volume, and the float sum is truncated toward zero.
        // Nothing clamps the result, so the short cast wraps out-of-range sums: 30000 at 1.0 plus
        // 10000 at 1.0 gives 40000, which becomes -25536.
        int v = (int) (audioSample * volumeSound + musicSample * volumeBGM);
        return (short) v;
    }

    /** 混合两个short采样点，得到返回的byte数组 */
    public static byte[] mixSamplesToBytes(byte b1, byte b2, byte b3, byte b4, boolean isBigEnd) {
        short audioSample = decodeSample(b1, b2, isBigEnd);
        short musicSample = decodeSample(b3, b4, isBigEnd);

        // Halving each sample before adding keeps the sum within short range. Integer division
        // truncates toward zero: 3 and 5 give 1 + 2 = 3 rather than 4, and -32768 twice gives
        // -32768.
        return shortToBytes((short) (audioSample / 2 + musicSample / 2), isBigEnd);
    }

    /** 两个byte解码成一个short采样点 */
    public static short decodeSample(byte b1, byte b2, boolean isBigEnd) {
        short sample = 0;
        short tp = 0;
        // Each byte is masked to 0..255 first, so a negative byte cannot sign-extend into the high
        // bits. Big-endian b1=0x12, b2=0x34 gives 0x1234 (4660), and the short cast makes b1=0xFF,
        // b2=0xFE read as -2.
        if (isBigEnd) {
            //大头模式
            tp = (short) (b2 & 0xff);
            tp |= (short) (((short) (b1 & 0xff)) << 8);
            sample = tp;
        } else {
            //小头模式
            tp = (short) (b1 & 0xff);
            tp |= (short) (((short) (b2 & 0xff)) << 8);
            sample = tp;
        }
        return sample;
    }

    /**
     * Looks for the URL's file name under AppConfig.mp3Dir. The path is joined by string
     * concatenation, with the slash kept by substring serving as the separator.
     */
    public static boolean existsInImageCache(String url) {
        String fileName = url.substring(url.lastIndexOf("/"));
        return new File(AppConfig.mp3Dir + fileName).exists();
    }

    /**
     * Final path of the audio cache entry, the same file that getAudioCacheFile's temp becomes
     * after renameTempFile. Nothing is created here.
     */
    public static String getAudioCachePath(String url) {
        String fileName = url.substring(url.lastIndexOf("/"));
        File audioCacheDir = EvvitixFileUtils.getEvvitixDir("AudioCache");
        return new File(audioCacheDir, fileName).getPath();
    }

    /**
     * Only the renamed final file counts; a .wtmp file still being written does not.
     */
    public static boolean audioCacheExists(String url) {
        String fileName = url.substring(url.lastIndexOf("/"));
        File audioCacheDir = getEvvitixDir("AudioCache");
        return new File(audioCacheDir, fileName).exists();
    }

    /** 图片缓存目录 */
    public static File getImageCacheDir() {
        return getEvvitixDir("ImageCache");
    }

    /**
     * Takes a bare file name inside the log folder, such as one made by writeDailyLog. A missing
     * file is ignored.
     */
    public static void deleteLogFile(String fileName) {
        File logFile = new File(getEvvitixDir("log"), fileName);
        if (logFile.exists()) {
            logFile.delete();
        }
    }

    /**
     * The path is the external storage root plus "/Evvitix/" plus path, and a nested path such as
     * "Video/temp" creates every missing level. The result of mkdirs is not checked, and the File
     * is returned either way.
     */
    public static File getEvvitixDir(String path) {
        File dir = new File(Environment.getExternalStorageDirectory().getPath() + "/Evvitix/" + path);
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** 日志 */
    public static void writeDailyLog(String logText) {
        // One file per day, named yyyy-MM-dd.log from the device's current time as formatted by
        // DateUtils.
        String fileName = DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd") + ".log";
        writeLog(fileName, logText);
    }

    /** 日志写到文件 */
    public synchronized static void writeLog(String fileName, String logText) {
        LogUtils.a(new Object[]{"LogTAG", fileName + " => " + logText});
        // Each row is the current timestamp, " => ", the text and a newline. The method is
        // synchronized on the class, so rows from different threads are appended one at a time.
        String row = DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + " => " + logText + "\n";
        try {
            File logDirectory = getEvvitixDir("log");
            File logFile = new File(logDirectory, fileName);
            if (!logFile.exists()) {
                logFile.createNewFile();
            }
            // The file is opened in append mode, so rows accumulate across calls. Any exception,
            // including a failed directory or file creation, is printed and that row is lost.
            FileOutputStream fileOutputStream = new FileOutputStream(logFile.getPath(), true);
            OutputStreamWriter streamWriter = new OutputStreamWriter(fileOutputStream, "UTF-8");
            streamWriter.write(row);
            streamWriter.flush();
            fileOutputStream.close();
            streamWriter.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //视频缓存文件
    public static File getVideoCacheFile(String url) {
        String fileName = url.substring(url.lastIndexOf("/"));
        File videoDir = getEvvitixDir("VideoCache");
        // Returns the .wtmp temp file. Its renamed form is getVideoCachePath(url), which is what
        // videoCacheExists looks for.
        return createTempFile(videoDir, fileName);
    }

    public static boolean photoExists(String url) {
        String fileName = url.substring(url.lastIndexOf("/"));
        File photoDir = getEvvitixDir("Photo");
        return new File(photoDir, fileName).exists();
    }

    public static boolean videoCacheExists(String url) {
        String fileName = url.substring(url.lastIndexOf("/"));
        File videoDir = getEvvitixDir("VideoCache");
        // The URL itself is also tried as a local path, so passing an existing file path gives
        // true without any cache entry.
        File file = new File(url);
        return new File(videoDir, fileName).exists() || file.exists();
    }

    /** 录音文件 */
    public static File getVoiceFile(String fileName) {
        File dir = getEvvitixDir("Voice");
        File file = new File(dir, fileName);
        // Creates an empty file if missing. A creation failure is only printed, and the File is
        // still returned.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * Returns a File when createFile is true, or null if creating it fails, and a path String
     * otherwise. Callers must cast according to the flag they passed.
     */
    public static Object getVoiceMusicPath(String url, boolean createFile) {
        File letterFile = new File(url);
        String voiceFileName = letterFile.getName();
        // Builds "abmusic_" plus the base name without its last extension plus ".aac":
        // "/x/letter12.amr" gives "abmusic_letter12.aac". A name with no dot makes lastIndexOf
        // return -1, and substring then throws.
        voiceFileName = "abmusic_" + voiceFileName.substring(0, voiceFileName.lastIndexOf(".")) + ".aac";
        File dir = EvvitixFileUtils.getEvvitixDir("Voice");
        File file = new File(dir, voiceFileName);
        if (createFile) {
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    LogUtils.a(new Object[]{"FileUtilsTAG", "文件创建失败", e});
                    return null;
                }
            }
            return file;
        }
        return file.getPath();
    }

    //视频
    public static File getVideoFile(String fileName) {
        // Same create-if-missing rule as getVoiceFile, in the Video folder.
        File dir = getEvvitixDir("Video");
        File file = new File(dir, fileName);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    //视频
    public static File getVideoTempFile(String fileName){
        // Same create-if-missing rule as getVideoFile, but in the nested Video/temp folder, which
        // getEvvitixDir creates level by level.
        File dir = getEvvitixDir("Video/temp");
        File file = new File(dir, fileName);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    public static String getVideoCachePath(String url) {
        String fileName = url.substring(url.lastIndexOf("/"));
        File videoDir = getEvvitixDir("VideoCache");
        return new File(videoDir, fileName).getPath();
    }

    /** 存放相册的文件夹 */
    public static File getPhotoDir() {
        return getEvvitixDir("Photo");
    }

    /** 相册 */
    public static File getPhotoFile(String url) {
        // Returns the .wtmp temp. photoExists only sees the file after renameTempFile strips the
        // suffix.
        String fileName = url.substring(url.lastIndexOf("/"));
        File photoDir = getEvvitixDir("Photo");
        return createTempFile(photoDir, fileName);
    }

    /** 固件缓存文件 */
    public static File getFirmwareCacheFile(String utl) {
        // Downloads go to the hashed name plus .wtmp. Calling renameTempFile on that file yields
        // exactly getFirmwareFile(url).
        String fileName = getFirmwareFileName(utl);
        File cacheDir = getEvvitixDir("FirmwareCache");
        return createTempFile(cacheDir, fileName);
    }

    /** 固件文件 */
    public static File getFirmwareFile(String url) {
        String fileName = getFirmwareFileName(url);
        File cacheDir = getEvvitixDir("FirmwareCache");
        // Final firmware file; unlike getFirmwareCacheFile, nothing is created here.
        return new File(cacheDir, fileName);
    }

    /** 固件文件名 */
    public static String getFirmwareFileName(String url) {
        String extension = url.substring(url.lastIndexOf("."), url.length());
        return Md5Utils.md5(url) + extension;
    }

    /**
     * Unlike the URL helpers above, the slash itself is dropped: "a/b.mp3" gives "b.mp3". A string
     * with no slash comes back whole, because -1 + 1 is 0.
     */
    public static String getFileName(String patch) {
        return patch.substring(patch.lastIndexOf("/") + 1);
    }

    /**
     * Null gives false, but an empty list gives true, since the loop finds nothing missing. A null
     * element fails in new File.
     */
    public static boolean allFilesExist(List<String> paths) {
        if (paths == null) {
            return false;
        }

        for (String path : paths) {
            File file = new File(path);
            if (!file.exists()) {
                return false;
            }
        }

        return true;
    }

    /** 从文件中获取byte数组 */
    public static byte[] readFileBytes(String path) {
        byte[] file_data = null;
        // A null or empty path gives null, as does a file that cannot be opened or read.
        if (TextUtils.isEmpty(path))
            return file_data;
        File file = new File(path);
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            LogUtils.a(new Object[]{"FileUtilsTAG", path + "文件打开失败！"+e.getMessage()});
            e.printStackTrace();
            return file_data;
        }
        // Sized from the file length and filled by one read call, which may return fewer bytes
        // than requested; the stream is closed afterwards.
        file_data = new byte[(int) file.length()];
        try {
            in.read(file_data);
        } catch (IOException e) {
            LogUtils.a(new Object[]{"FileUtilsTAG", path + "文件读取失败！"+e.getMessage()});
            e.printStackTrace();
            return null;
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                ignoreException(e);
            }
        }
        return file_data;
    }

    /** 读取文件BASE64格式 */
    public static String readFileAsBase64(File file) throws Exception {
        // Missing or zero-length files give null rather than an empty string. Open and read errors
        // propagate to the caller as the declared Exception.
        if (!file.exists() || file.length() == 0) {
            return null;
        }
        FileInputStream inputFile = new FileInputStream(file);
        byte[] buffer = new byte[(int) file.length()];
        inputFile.read(buffer);
        inputFile.close();
        // NO_WRAP produces a single line with no inserted line breaks.
        return Base64.encodeToString(buffer, Base64.NO_WRAP);
    }

    /**
     * Does nothing for an empty path or a missing file, and the boolean result of delete is
     * discarded.
     */
    public static void deleteFile(String path) {
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists()) {
                try {
                    file.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /** 重命名文件 */
    public static boolean renameFile(String srcPath, String destPath) {
        LogUtils.a("RenameFile：" + srcPath + "=>" + destPath);
        if (TextUtils.isEmpty(srcPath) || TextUtils.isEmpty(destPath)) {
            return false;
        }

        // The destination is removed before the source is checked. With a missing source, an
        // existing destination is still deleted and false is returned.
        File destFile = new File(destPath);
        if (destFile.exists()) {
            destFile.delete();
        }

        File srcFile = new File(srcPath);
        if (srcFile.exists()) {
            try {
                // renameTo reports failure by returning false rather than throwing, and that
                // result passes straight back.
                return srcFile.renameTo(new File(destPath));
            } catch (Exception e) {
                LogUtils.a(new Object[]{"ExceptionTAG", ThrowableUtils.getStackTraceText(e)});
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Returns null instead of throwing when the file cannot be opened. The caller owns the stream
     * and must close it.
     */
    public static FileInputStream createFileInputStream(String path) {
        try {
            File f = new File(path);
            return new FileInputStream(f);
        } catch (Exception e) {
            LogUtils.e("GetBufferedInputStreamFromFile异常");
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Deletes and recreates the file, so writes start from an empty file. On any failure it logs
     * and returns null; a non-null stream must be closed by the caller.
     */
    public static BufferedOutputStream createBufferedOutputStream(String path) {
        BufferedOutputStream bos = null;
        try {
            File f = new File(path);
            if (f.exists()) {
                f.delete();
            }

            f.createNewFile();
            bos = new BufferedOutputStream(new FileOutputStream(f));
        } catch (Exception e) {
            LogUtils.a("GetBufferedOutputStreamFromFile异常");
        }
        return bos;
    }

    /**
     * Empty sink for exceptions that are dropped, as when releasing the retriever or closing the
     * input in readFileBytes.
     */
    public static void ignoreException(Throwable e) {
    }

    /**
     * Appends ".wtmp" to name and creates the file empty if missing. An existing temp is returned
     * untouched, so any earlier content stays.
     */
    public static File createTempFile(File dir, String name) {
        File tempFile = new File(dir, name + ".wtmp");
        if (!tempFile.exists()) {
            try {
                tempFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return tempFile;
    }

    public static File renameTempFile(String src) {
        File sourceFile = new File(src);
        // Cuts the path at the last ".wtmp": "/c/a.pcm.wtmp" becomes "/c/a.pcm". A path without
        // ".wtmp" gives index -1, and substring then throws.
        int index = src.lastIndexOf(".wtmp");
        File targetFile = new File(src.substring(0, index));
        // The target File is returned whether or not renameTo succeeded, so check exists() when
        // that matters.
        sourceFile.renameTo(targetFile);
        return targetFile;
    }
}
