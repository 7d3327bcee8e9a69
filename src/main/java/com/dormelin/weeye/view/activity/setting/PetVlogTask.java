/*
 * Background job that composes a pet vlog video from a recorded file through
 * VideoProcessor.composeMusicVideo, using the codec, file, device ID, tag and time range captured
 * at construction. The current FFmpeg handle is stored in the activity's ffmpegHandle before the
 * blocking call and reset to 0 after it returns. Both writes happen under a lock on the activity's
 * downloadExecutor, so code holding that lock reads a non-zero handle only while this compose
 * runs. Mode 0 passes -1 where the other mode passes the activity's encryptionType and also logs
 * the handle. Results go to a SettingCallbackDispatcher2 with code 24 or 25.
 */
package com.dormelin.weeye.view.activity.setting;

import logging.AppLogger;

import android.text.TextUtils;

import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.dormelin.utils.FenrofenFFmpeg;

import java.util.Calendar;

import app.core.VideoProcessor;

public final class PetVlogTask implements Runnable {
    /**
     * Sets the isH26x flag when it contains "5656" or "h26x"; a null or empty name gives false.
     */
    public final String codecName;
    public final Calendar date;
    public final String endTime;
    public final String filePath;
    public final String fileTag;
    /**
     * 0 for the path that passes -1; any other value for the path that passes encryptionType.
     */
    public final int mode;
    public final PetVlogActivity activity;
    public final String region;
    public final String startTime;

    public PetVlogTask(PetVlogActivity petVlogActivity, String codecName, String filePath, String fileTag, String startTime, String endTime, String region, Calendar date, int mode) {
        this.mode = mode;
        this.activity = petVlogActivity;
        this.codecName = codecName;
        this.filePath = filePath;
        this.fileTag = fileTag;
        this.startTime = startTime;
        this.endTime = endTime;
        this.region = region;
        this.date = date;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                PetVlogActivity this_composePetVlog = this.activity;
                synchronized (this_composePetVlog.downloadExecutor) {
                    // Taken on this worker thread just before composing starts.
                    this_composePetVlog.ffmpegHandle = FenrofenFFmpeg.getPthreadt();
                }
                String codec = this.codecName;
                boolean isH26x = !TextUtils.isEmpty(codec) && (codec.contains("5656") || codec.contains("h26x"));
                String filePath = this.filePath;
                String deviceId = this_composePetVlog.cameraInfo.getDeviceID();
                String fileTag = this.fileTag;
                String startTime = this.startTime;
                String endTime = this.endTime;
                BaseDeviceInfo baseDeviceInfo = this_composePetVlog.cameraInfo;
                // No camera info or a non-positive albt falls back to 30; e.g. 0 or -5 gives 30,
                // while 25 stays 25.
                int albt = baseDeviceInfo != null ? baseDeviceInfo.getAlbt() : 0;
                if (albt <= 0) {
                    albt = 30;
                }
                VideoProcessor.composeMusicVideo(this_composePetVlog, filePath, isH26x, codec, deviceId, fileTag, startTime, endTime, albt, -1, new SettingCallbackDispatcher2(this, 24));
                synchronized (this_composePetVlog.downloadExecutor) {
                    // Reset once composeMusicVideo returns, so a zero handle means no compose from
                    // this task is running.
                    this_composePetVlog.ffmpegHandle = 0L;
                }
                return;
            }
            default: {
                PetVlogActivity this_composePetVlog_pet = this.activity;
                synchronized (this_composePetVlog_pet.downloadExecutor) {
                    this_composePetVlog_pet.ffmpegHandle = FenrofenFFmpeg.getPthreadt();
                    AppLogger.logWarn("vlog----", "\u83b7\u53d6---" + this_composePetVlog_pet.ffmpegHandle);
                }
                String codec = this.codecName;
                boolean isH26x = !TextUtils.isEmpty(codec) && (codec.contains("5656") || codec.contains("h26x"));
                String filePath = this.filePath;
                String deviceId = this_composePetVlog_pet.cameraInfo.getDeviceID();
                String fileTag = this.fileTag;
                String startTime = this.startTime;
                String endTime = this.endTime;
                BaseDeviceInfo baseDeviceInfo = this_composePetVlog_pet.cameraInfo;
                int albt = baseDeviceInfo != null ? baseDeviceInfo.getAlbt() : 0;
                if (albt <= 0) {
                    albt = 30;
                }
                // Same call as mode 0, except the activity's encryptionType replaces -1 and the
                // dispatcher code is 25.
                VideoProcessor.composeMusicVideo(this_composePetVlog_pet, filePath, isH26x, codec, deviceId, fileTag, startTime, endTime, albt, this_composePetVlog_pet.encryptionType, new SettingCallbackDispatcher2(this, 25));
                synchronized (this_composePetVlog_pet.downloadExecutor) {
                    this_composePetVlog_pet.ffmpegHandle = 0L;
                }
                return;
            }
        }
    }
}
