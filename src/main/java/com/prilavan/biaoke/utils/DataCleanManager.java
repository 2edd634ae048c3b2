/*
 * Measures and empties the app's internal cache directory and, when external storage is mounted,
 * its external cache directory. Both walks recurse through subdirectories and treat a null or
 * unreadable directory as empty.
 */
package com.prilavan.biaoke.utils;

import android.content.Context;
import android.os.Environment;
import android.text.format.Formatter;

import java.io.File;

/**
 * 缓存大小与清除
 */
public class DataCleanManager {

    /**
     * Sums file lengths only, then formats the total with Formatter.formatFileSize for display.
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return Formatter.formatFileSize(context, cacheSize);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    // 删除目录下的内容，保留目录本身
    private static void deleteDir(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Empties a subdirectory first, since File.delete fails on a non-empty directory.
                deleteDir(child);
            }
            // A failed delete is ignored and the walk goes on.
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        long size = 0;
        File[] children = file == null ? null : file.listFiles();
        if (children == null) {
            return size;
        }
        for (File child : children) {
            // A directory counts as the sum of its files, not its own length: a 100-byte file plus
            // a subfolder holding 50 bytes gives 150.
            size += child.isDirectory() ? getFolderSize(child) : child.length();
        }
        return size;
    }
}
