/*
 * Background thread for TestActivity that, depending on kind, either runs one fixed FFmpeg command
 * or repeats a login call. Kind 0 splits a fixed command string on single spaces and passes the
 * count and array to FenrofenFFmpeg, logging before and after. Any other kind calls login on the
 * IoT manager singleton once a second for 1000 rounds.
 */
package com.dormelin.weeye.view.activity.debug;

import android.util.Log;

import com.fenrofen.base.base.activity.BaseActivity;
import com.dormelin.utils.FenrofenFFmpeg;

import java.util.ArrayList;
import java.util.Arrays;

import app.util.StorageManager;

import app.callback11.FenrofenIotManager;

public final class FfmpegThread extends Thread {
    // 0: run an ffmpeg command, otherwise: repeated login test
    public final int kind;
    public final TestActivity activity;

    public FfmpegThread(TestActivity testActivity, int i) {
        this.kind = i;
        this.activity = testActivity;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                StringBuilder sb = new StringBuilder();
                BaseActivity baseActivity = this.activity;
                sb.append(StorageManager.getStoragePath(baseActivity)).append("/pet_vlog_music.mp3");
                // Splitting on one space means tokens must be separated by exactly one space; a
                // double space would produce an empty argument.
                String[] split = "f -r 5 -i /sdcard/Android/data/com.velrizo.smarteye/output.h26x1 -codec copy /sdcard/Android/data/com.velrizo.smarteye/testuser.normal.mp4".split(" ");
                ArrayList arrayList = new ArrayList(Arrays.asList(split));
                Log.e(baseActivity.className, "test7ffmpeg: start");
                String[] strArr = new String[arrayList.size()];
                arrayList.toArray(strArr);
                Log.e(baseActivity.className, "test7ffmpeg: start " + Arrays.toString(strArr));
                FenrofenFFmpeg.ffmpegCmd(arrayList.size(), strArr);
                Log.e(baseActivity.className, "test7ffmpeg: end");
                return;
            default:
                // Each round sleeps one second first, so the loop takes at least about 1000
                // seconds, and the log counts down from round-999 to round-0.
                for (int i = 1000; i > 0; i--) {
                    try {
                        Thread.sleep(1000L);
                    } catch (InterruptedException e) {
                        // Interruption ends the loop by throwing out of run, which terminates this
                        // thread.
                        throw new RuntimeException(e);
                    }
                    FenrofenIotManager.getInstance().login(true);
                    Log.e(this.activity.className, "run: round-" + (i - 1));
                }
                Log.e(this.activity.className, "test10mravMultiVideo2MultiMp4: end!");
                return;
        }
    }
}
