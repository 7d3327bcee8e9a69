/*
 * Bitmap helpers: quietly closing streams, picking a decode sample size from image dimensions, and
 * doubling the sample size when a decoded bitmap exceeds a memory cap.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.Closeable;
import java.io.IOException;

public abstract class BitmapUtils {
    //关闭流
    public static void closeQuietly(Closeable closeable) {
        // A null argument does nothing, and an IOException from close is swallowed.
        try {
            if (closeable != null && closeable instanceof Closeable) {
                closeable.close();
            }
        } catch (IOException ignored) {
        }
    }

    /**
     *
     * 计算解码图片的缩放值
     *
     */
    public static int calculateInSampleSize(int outWidth, int outHeight) {

        // Odd dimensions are bumped to the next even value before the ratio is taken.
        if (outWidth % 2 == 1) {
            outWidth += 1;
        }
        if (outHeight % 2 == 1) {
            outHeight += 1;
        }

        int longSide = Math.max(outWidth, outHeight);
        int shortSide = Math.min(outWidth, outHeight);

        float scale = ((float) shortSide / longSide);

        // Near-square images with a ratio above 0.5625 use fixed tiers; for example 3000x4000
        // gives ratio 0.75 and a long side of 4000, so the result is 2.
        if (scale <= 1 && scale > 0.5625) {
            if (longSide < 1664) {
                return 1;
            } else if (longSide < 4990) {
                return 2;
            } else if (longSide > 4990 && longSide < 10240) {
                return 4;
            } else {
                return longSide / 1280;
            }
        } else if (scale <= 0.5625 && scale > 0.5) {
            int i = longSide / 1280;
            return i == 0 ? 1 : i;
        } else {
            // Very elongated images divide the long side by 1280/ratio and round up; 1000x4000
            // gives 4000/5120, which rounds up to 1.
            return (int) Math.ceil(longSide / (1280.0 / scale));
        }
    }

    /**
     * 是否需要降低样本大小
     *
     * @param rotatedBitmap 位图
     * @param options       选项
     * @return boolean
     */
    public static boolean shouldReduceSampleSize(Bitmap rotatedBitmap, BitmapFactory.Options options) {
        long length = (null == rotatedBitmap) ? 0 : rotatedBitmap.getByteCount();
        long freeMemory = Runtime.getRuntime().totalMemory();
        // 设置一个最大值
        long maxHeapMemory = 104857600;
        // The runtime's total heap, capped at 104857600 bytes, is compared with the bitmap's byte
        // count; a null bitmap counts as zero and never triggers the doubling.
        freeMemory = freeMemory > maxHeapMemory ? maxHeapMemory : freeMemory;
        if (length > freeMemory) {
            options.inSampleSize = options.inSampleSize * 2;
            return true;
        }
        return false;
    }

}
