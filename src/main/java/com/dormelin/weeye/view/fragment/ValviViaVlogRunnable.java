/*
 * Composes a video for a ValviViaFragment device at a given vlog index. It stores the native
 * thread handle in the fragment under the executor lock and logs it. It then calls
 * VideoProcessor.composeMusicVideo with that index and resets the handle to 0 under the same lock.
 */
package com.dormelin.weeye.view.fragment;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.dormelin.utils.FenrofenFFmpeg;

import java.util.Calendar;

import kotlin.Unit;

import app.device.FileLogger;
import app.text.StringSearch;
import app.core.VideoProcessor;
import shared.OpenHelperConfig;

public final class ValviViaVlogRunnable implements Runnable {
    public final ValviViaFragment fragment;
    public final String codec;
    public final String deviceUuid;
    public final String url;
    public final String password;
    public final String token;
    public final int index;
    public final String title;
    public final Calendar startTime;

    public ValviViaVlogRunnable(ValviViaFragment valviViaFragment, String str, String str2, String str3, String str4, String str5, int i, String str6, Calendar calendar) {
        this.fragment = valviViaFragment;
        this.codec = str;
        this.deviceUuid = str2;
        this.url = str3;
        this.password = str4;
        this.token = str5;
        this.index = i;
        this.title = str6;
        this.startTime = calendar;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ValviViaFragment valviViaFragment = this.fragment;
        synchronized (valviViaFragment.getExecutor()) {
            valviViaFragment.setFfmpegHandler(FenrofenFFmpeg.getPthreadt());
            // The handle is read back inside the lock, so the logged value is the one just stored.
            FileLogger.logWarn("vlog----", "获取---" + valviViaFragment.getFfmpegHandler());
            Unit unit = Unit.INSTANCE;
        }
        // The flag is true only for a non-empty codec containing "5656" or "h26x"; an empty codec
        // gives false.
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
        // this.index is passed where the play runnable passes -1. The last argument bundles uuid,
        // title, fragment, token and start time with the constant 6.
        VideoProcessor.composeMusicVideo(activity, this.deviceUuid, z, this.codec, deviceName, this.url, this.password, this.token, albt, this.index,
                new OpenHelperConfig(this.deviceUuid, this.title, valviViaFragment, this.token, this.startTime, 6));
        synchronized (valviViaFragment.getExecutor()) {
            // Resetting to 0 after composeMusicVideo returns means no composition thread stays
            // recorded on the fragment.
            valviViaFragment.setFfmpegHandler(0L);
        }
    }
}
