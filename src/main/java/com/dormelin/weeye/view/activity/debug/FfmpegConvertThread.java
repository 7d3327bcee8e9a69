/*
 * Runs one FFmpeg command on a background thread, then logs its end under the activity's class
 * name. The arguments default to a fixed re-encode list. When the given file exists on API 26 or
 * later, its whitespace-separated content replaces that list entirely.
 */
package com.dormelin.weeye.view.activity.debug;

import android.os.Build;
import android.util.Log;

import com.dormelin.utils.FenrofenFFmpeg;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

public final class FfmpegConvertThread extends Thread {
    public final TestActivity activity;
    // Optional file whose space-separated content replaces the default ffmpeg arguments
    public final File videoFile;

    public FfmpegConvertThread(TestActivity testActivity, File file) {
        this.activity = testActivity;
        this.videoFile = file;
    }

    @Override
    public void run() {
        ArrayList list = new ArrayList<>();
        list.add("x");
        list.add("-i");
        list.add("/sdcard/Android/data/com.velrizo.smarteye/2.h264");
        list.add("-vcodec");
        list.add("libx264");
        list.add("-bf");
        list.add("0");
        list.add("/sdcard/Android/data/com.velrizo.smarteye/3-noB.h264");
        File videoFile = this.videoFile;
        // java.nio.file.Files exists on Android only from API 26, so older devices always keep the
        // default list.
        if (videoFile.exists() && Build.VERSION.SDK_INT >= 26) {
            try {
                byte[] bytes = Files.readAllBytes(videoFile.toPath());
                // Trimming and splitting on runs of whitespace drops empty tokens and the trailing
                // newline.
                String[] args = new String(bytes).trim().split("\\s+");
                list.clear();
                list.addAll(Arrays.asList(args));
            } catch (Exception e) {
                // A read failure leaves the defaults in place, because the list is cleared only
                // after parsing succeeds.
                e.printStackTrace();
            }
        }
        String[] strArr = new String[list.size()];
        list.toArray(strArr);
        FenrofenFFmpeg.ffmpegCmd(list.size(), strArr);
        Log.e(this.activity.className, "test7ffmpeg: ffplay end");
    }
}
