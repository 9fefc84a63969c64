package com.evvitix.android.ui.health.ai.amuse.takephoto.util;

import android.content.Context;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A file utils class
 */
public class PhotoFileUtils {

    public static String buildMediaPath(Context context, int flag, String domain) {

        StringBuilder sb = new StringBuilder();
        // getExternalFilesDir can return null when external storage is unavailable, which would
        // throw here.
        sb.append(context.getExternalFilesDir(null).getAbsolutePath()).append(File.separator)
                .append(domain).append(File.separator);
        //根据flag构建不同类型的媒体路径
        switch (flag) {
            case 1:
                sb.append("Image");
                break;
            case 2:
                sb.append("Thumbnail");
                break;
            case 3:
                sb.append("Video");
                break;
        }

        return sb.toString();
    }

    /**
     * Builds a timestamp based file name
     * @param postfix file postfix, will add "." firstly if first char is not "."
     * @return file name
     */
    public static String timestampName(String postfix) {
        // Second resolution: two calls within the same second with the same postfix yield the same
        // name.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        String ret = sdf.format(new Date());
        // Both "jpg" and ".jpg" give e.g. "20240101120000.jpg".
        return ret + (!postfix.startsWith(".") ? "." + postfix : postfix);
    }

    /**
     * List all matched file under given path
     *
     * @param path   the directory path
     * @param suffix file's suffix
     * @param prefix text the file name must contain
     * @return a list of {@link File}
     */
    public static List<File> listFiles(File path, String suffix, String prefix) {
        // Returns null, not an empty list, for a missing path or a non-directory; callers must
        // check.
        if (path == null || !path.exists() || !path.isDirectory()) {
            return null;
        }
        File[] files = path.listFiles(new FileNameFilter(prefix, suffix));

        if (files != null) {
            // Arrays.asList is fixed-size, so it is copied into an ArrayList before sorting and
            // returning.
            List<File> list = Arrays.asList(files);
            List<File> fileList = new ArrayList<>(list);
            // false means newest first.
            sortByTime(fileList, false);
            return fileList;
        }
        return null;
    }

    /**
     * List all matched file under given path
     *
     * @param path   the directory path
     * @param suffix file's suffix
     * @return a list of {@link File}
     */
    public static List<File> listFiles(String path, String suffix) {
        return listFiles(new File(path), suffix, null);
    }

    /**
     * List all matched file under given path
     *
     * @param path   the directory path
     * @param suffix file's suffix
     * @param prefix text the file name must contain
     * @return a list of {@link File}
     */
    public static List<File> listFiles(String path, String suffix, String prefix) {
        return listFiles(new File(path), suffix, prefix);
    }

    /**
     * Sorts files by last modified time
     *
     * @param fileList     the files to sort
     * @param newestToLast true to sort from oldest to newest, otherwise from newest to oldest
     */
    public static void sortByTime(List<File> fileList, boolean newestToLast) {
        Collections.sort(fileList, new FileTimeComparator(newestToLast));
    }

    //删除媒体文件和它的缩略图
    public static boolean deleteMedia(String origin,Context context) {
        File originFile = new File(origin);
        if (!originFile.exists()) {
            return false;
        }
        // The thumbnail name is the last "/" segment of origin under the "test" thumbnail
        // directory, matching how ImageSaveThread saves thumbnails.
        boolean status = originFile.delete();
        File thumbnail = new File(PhotoFileUtils.buildMediaPath(context,2,"test")+ File.separator
                + origin.substring(origin.lastIndexOf("/")+1));
        if(thumbnail.exists()){
            // When a thumbnail exists, its delete result replaces the original's, so true can be
            // returned even if the original failed to delete.
            status = thumbnail.delete();
        }
        return status;
    }

}
