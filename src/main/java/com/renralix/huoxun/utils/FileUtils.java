/*
 * Saves bitmaps as JPEG files, measures a directory tree's byte size and formats it, and deletes
 * directory contents recursively.
 */
package com.renralix.huoxun.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;

public class FileUtils {

    /**
     * 把图片存到 Pictures 目录(无外部存储时存到应用 files 目录)，返回文件路径，失败返回 ""
     */
    public static String saveImageToGallery(Context context, Bitmap bitmap, String name) {
        // getExternalFilesDir returns null when shared storage is unavailable, and the app's
        // internal files directory is used instead.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        File file = new File(dir, name + "_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Adds up file lengths, recursing into subdirectories. A plain file or an unreadable directory
     * gives a null listing and counts as 0.
     */
    public static long getFolderSize(File file) {
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += f.isDirectory() ? getFolderSize(f) : f.length();
            }
        }
        return size;
    }

    /**
     * 字节数格式化为 KB / MB / GB
     */
    public static String getFormatSize(double size) {
        // For example, 1536 bytes gives "1.5 KB" and 5242880 gives "5 MB". The "0.##" pattern
        // keeps at most two decimals and drops trailing zeros.
        DecimalFormat format = new DecimalFormat("0.##");
        double kiloByte = size / 1024;
        if (kiloByte < 1024) {
            return format.format(kiloByte) + " KB";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1024) {
            return format.format(megaByte) + " MB";
        }
        return format.format(megaByte / 1024) + " GB";
    }

    /**
     * 删除目录下的所有文件，deleteThisPath 为 true 时连目录本身一起删除
     */
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        File file = new File(filePath);
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                // Children are always deleted along with their own subdirectories. deleteThisPath
                // decides only whether the top directory goes too.
                deleteFolderFile(f.getAbsolutePath(), true);
            }
        }
        if (deleteThisPath) {
            file.delete();
        }
    }
}
