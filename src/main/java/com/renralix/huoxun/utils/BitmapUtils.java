/*
 * Reads an image file at a power-of-two sample size that keeps both sides within 1280, and writes
 * a Bitmap to a JPEG file.
 */
package com.renralix.huoxun.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * 按 2 的倍数缩小读取图片，长宽都不超过 1280
     */
    public static Bitmap comp(Context context, String path) {
        // The first decode reads only the dimensions, so no pixels are loaded while the sample
        // size is chosen.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Doubles until both sides, after integer division, are at most 1280. For 4000x3000 it
        // tries 1 and 2, then stops at 4, giving 1000x750. A file whose size cannot be read leaves
        // the sample size at 1.
        while (options.outWidth / sampleSize > 1280 || options.outHeight / sampleSize > 1280) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 把图片以 JPEG 存到 dirPath 下，返回该文件
     */
    public static File bitmap2File(String dirPath, int quality, Bitmap bitmap) {
        // The file name is the current time in milliseconds plus .jpg, inside dirPath.
        File file = new File(dirPath, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            // The exception is only printed, and the same File is returned either way.
            e.printStackTrace();
        }
        return file;
    }
}
