/*
 * Loads glyph bitmaps for digits, colon and dash from raw resources into ARGB pixel arrays keyed
 * by char code, doing the work once on a background thread. getTimePicData is meant to be polled:
 * it starts the load on the first call, returns null while it runs, then caches the map for good.
 * While loading, loadSource fills the shared DataInfo from the first accepted glyph, and later
 * glyphs with a different config or size are skipped, so all stored arrays share one width and
 * height.
 */
package com.dormelin.ppsplayer;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.dormelin.DeviceSdkContext;

import app.text2.MiscUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class TimeResourceLoader {

    private static final String TAG = TimeResourceLoader.class.getSimpleName();

    /**
     * Values of -1, 0 and null mean not yet set; loadSource fills them from the first glyph it
     * accepts.
     */
    public static class DataInfo {
        float timePicOneAspectRatio;
        Bitmap.Config timePicConfig;
        int w = -1;
        int h = -1;
    }

    /**
     * Map keys are the char codes of these characters, for example '0' is 48.
     */
    public final static char[] SUPPORT_CHAR_ARRAY = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', ':', '-'};

    private static Future<Map<Integer, int[]>> timePicDataLoadTask;
    private static Map<Integer, int[]> timePicData;
    private static DataInfo info = new DataInfo();

    public static DataInfo getDataInfo() {
        return info;
    }

    /**
     * Synchronized, so concurrent callers see one task. Results: null if the SDK context is
     * missing or the load is still running, otherwise the loaded map, or an empty map after a
     * failure.
     */
    public synchronized static Map<Integer, int[]> getTimePicData() {
        if (timePicData != null) return timePicData;
        if (timePicDataLoadTask == null) {
            // 没有开始加载资源
            if (DeviceSdkContext.getInstance().getContext() == null) {
                Log.e(TAG, "getTimePicData: ERROR. SDK NOT [init]");
                // Returning before a task exists means a later call tries again once a context is
                // available.
                return null;
            }
            // One single-thread executor is created for the one-time load, and it is shut down
            // once the load is submitted, so its thread ends after the load.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            timePicDataLoadTask = executor.submit(new Callable<Map<Integer, int[]>>() {
                @Override
                public HashMap<Integer, int[]> call() throws Exception {
                    return loadSource();
                }
            });
            executor.shutdown();
        }
        if (!timePicDataLoadTask.isDone()) {
            return null;
        }
        try {
            // 此时，timePicDataLoadTask一定已经完成
            timePicData = timePicDataLoadTask.get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
        // A failure, including loadSource returning null or throwing, caches an empty map, and the
        // load is never retried.
        if (timePicData == null) {
            // 加载失败时，生成占位数据
            timePicData = Collections.emptyMap();
        }
        return timePicData;
    }

    private static Bitmap loadBitmap(Context context, char c) {
        Resources resources = context.getResources();
        // The resource name comes from MiscUtils.concatIntToString with the char and "char_"; an
        // id of 0 is only logged, and decoding is still tried.
        int id = resources.getIdentifier(MiscUtils.concatIntToString(c, "char_"), "raw", context.getPackageName());
        if (id == 0) {
            Log.e(TAG, "loadSource: R.raw.char_" + (int) c + ". error");
        }
        Bitmap bitmap = null;
        try {
            // The bitmap stays null if decoding fails or throws, and loadSource then skips that
            // glyph.
            bitmap = BitmapFactory.decodeResource(resources, id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    private static HashMap<Integer, int[]> loadSource() {
        Context context = DeviceSdkContext.getInstance().getContext();
        if (context == null) return null;
        HashMap<Integer, int[]> res = new HashMap<>();
        for (char c : SUPPORT_CHAR_ARRAY) {
            Bitmap bitmap = loadBitmap(context, c);
            if (bitmap == null) {
                // 读取数字失败->直接跳过
                continue;
            }

            Bitmap.Config format = bitmap.getConfig();

            // The first accepted glyph sets the config and size; later glyphs are checked against
            // it.
            if (TimeResourceLoader.info.timePicConfig != null && format != TimeResourceLoader.info.timePicConfig) {
                Log.e(TAG, "loadSource: config change. format:" + TimeResourceLoader.info.timePicConfig + ">>" + format + ". ignore pic-[" + c + "]");
                continue;
            }

            int w = bitmap.getWidth(), h = bitmap.getHeight();
            // Skipped when either width or height differs, since drawTime reads every glyph with
            // the first glyph's size.
            if (TimeResourceLoader.info.w != -1
                    && TimeResourceLoader.info.w != w
                    || TimeResourceLoader.info.h != -1
                    && TimeResourceLoader.info.h != h) {
                Log.e(TAG, "loadSource: " +
                        "config change. w:" + TimeResourceLoader.info.w + ">>" + w + ". " +
                        "h:" + TimeResourceLoader.info.h + ">>" + h + ". " +
                        "ignore pic-[" + c + "]");
                continue;
            }

            // Reached only by the first glyph or one matching its config, so a first glyph other
            // than ARGB_8888 aborts the whole load, which getTimePicData turns into an empty map.
            if (format != Bitmap.Config.ARGB_8888) {
                bitmap.recycle();
                throw new IllegalArgumentException("format not support! " + format);
            }

            try {
                // Rows are stored with stride w, so the pixel at (x, y) is at index y * w + x.
                int[] data = new int[w * h];
                bitmap.getPixels(data, 0, w, 0, 0, w, h);
                res.put((int) c, data);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 读取成功
            bitmap.recycle();

            // 更新自身数据集
            if (TimeResourceLoader.info.timePicOneAspectRatio == 0)
                TimeResourceLoader.info.timePicOneAspectRatio = w * 1f / h;
            if (TimeResourceLoader.info.timePicConfig == null) {
                TimeResourceLoader.info.timePicConfig = format;
            }
            if (TimeResourceLoader.info.w == -1) {
                TimeResourceLoader.info.w = w;
                TimeResourceLoader.info.h = h;
            }
        }
        return res;
    }


}
