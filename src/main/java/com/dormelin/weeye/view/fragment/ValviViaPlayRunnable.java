/*
 * Runs one music-video composition for a ValviViaFragment device. First it records the current
 * native thread handle in the fragment. Then it hands the stream details to
 * VideoProcessor.composeMusicVideo with index -1, and finally it clears the handle to 0. Setting
 * and clearing both hold the fragment's executor object as a lock, while the composition itself
 * runs outside the lock.
 */
package com.dormelin.weeye.view.fragment;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.dormelin.utils.FenrofenFFmpeg;

import java.util.Calendar;

import kotlin.Unit;

import shared.OpenHelperConfig;
import app.text.StringSearch;
import app.core.VideoProcessor;

public final class ValviViaPlayRunnable implements Runnable {
    public final ValviViaFragment fragment;
    public final String codec;
    public final String deviceUuid;
    public final String url;
    public final String password;
    public final String token;
    public final String title;
    public final Calendar startTime;

    public ValviViaPlayRunnable(ValviViaFragment valviViaFragment, String str, String str2, String str3, String str4, String str5, String str6, Calendar calendar) {
        this.fragment = valviViaFragment;
        this.codec = str;
        this.deviceUuid = str2;
        this.url = str3;
        this.password = str4;
        this.token = str5;
        this.title = str6;
        this.startTime = calendar;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ValviViaFragment valviViaFragment = this.fragment;
        // The id is written under the executor lock so a reader holding the same lock sees either the
        // running thread or 0.
        synchronized (valviViaFragment.getExecutor()) {
            valviViaFragment.setFfmpegHandler(FenrofenFFmpeg.getPthreadt());
            Unit unit = Unit.INSTANCE;
        }
        // The flag is true only for a non-empty codec containing "5656" or "h26x", such as
        // "h26x_main"; an empty codec gives false without any search.
        boolean z = !TextUtils.isEmpty(this.codec)
                && (StringSearch.contains(this.codec, "5656", false) || StringSearch.contains(this.codec, "h26x", false));
        FragmentActivity activity = valviViaFragment.getActivity();
        String deviceName = valviViaFragment.getDeviceName();
        BaseDeviceInfo info = valviViaFragment.presenter.getCameraInfo();
        // For example, an albt of 15 is kept, while 0 or missing camera info gives 30.
        int albt;
        // Fall back to 30 when the device reports no usable value
        if (info == null || (albt = info.getAlbt()) <= 0) {
            albt = 30;
        }
        // Index -1 is passed where the vlog runnable passes its own index. The config repeats the
        // uuid and token and adds title, fragment and start time.
        VideoProcessor.composeMusicVideo(activity, this.deviceUuid, z, this.codec, deviceName, this.url, this.password, this.token, albt, -1,
                new OpenHelperConfig(this.deviceUuid, this.title, valviViaFragment, this.token, this.startTime, 6));
        synchronized (valviViaFragment.getExecutor()) {
            // The handle is cleared only after composeMusicVideo returns, so while it runs the
            // fragment holds this thread's handle.
            valviViaFragment.setFfmpegHandler(0L);
        }
    }
}
