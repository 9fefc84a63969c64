/*
 * Writes files and directory trees into one zip archive. zipFiles opens the output and calls
 * addFileToZip for each source at the archive root. addFileToZip recurses into directories and
 * prefixes each entry with its parent path.
 */
package com.evvitix.android.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * @desc 压缩工具
 */
public class ZipUtil {

    private static void addFileToZip(File file, ZipOutputStream zos, String dir) throws FileNotFoundException, IOException {
        // A non-blank dir adds a separator, so dir logs and file a.txt give logs/a.txt, while an
        // empty dir gives just a.txt.
        String entryName = dir + (dir.trim().length() == 0 ? "" : File.separator) + file.getName();
        entryName = new String(entryName.getBytes("8859_1"), "GB2312");

        // Directories get no entry of their own, only their files, so an empty directory leaves
        // nothing in the archive.
        if (!file.isDirectory()) {

            byte[] buffer = new byte[1024 * 1024];
            BufferedInputStream bis = new BufferedInputStream(new FileInputStream(file), 1024 * 1024);
            zos.putNextEntry(new ZipEntry(entryName));
            int count;
            while ((count = bis.read(buffer)) != -1) {
                zos.write(buffer, 0, count);
            }
            bis.close();
            zos.flush();
            zos.closeEntry();
        } else {

            File[] childFiles = file.listFiles();
            for (File childFile : childFiles) {
                addFileToZip(childFile, zos, entryName);
            }

        }
    }

    public static void zipFiles(Collection<File> srcFiles, File destZipFile) throws IOException {
        ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(
                new FileOutputStream(destZipFile), 1024 * 1024));
        for (File srcFile : srcFiles) {
            addFileToZip(srcFile, zos, "");
        }
        // Closing the stream writes the zip's central directory. Two sources with the same name
        // make putNextEntry throw a ZipException for the duplicate.
        zos.close();
    }
}
