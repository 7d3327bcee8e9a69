/*
 * Handles long presses for several activities, chosen by a type code. Code 0 animates the cloud
 * control on CameraPlayActivity. Code 1 starts talk on CameraPlayActivity, or only asks for the
 * RECORD_AUDIO permission if it is missing. Any other code starts a voice mail recording in
 * MusicSoothingActivity: it builds matching .pcm and .aac paths, asks the device player to record
 * and starts a countdown timer.
 */
package com.dormelin.weeye.view.activity.device;

import android.Manifest;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.cache4.CleanupCallback;
import app.util.StorageManager;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.text2.MiscUtils;
import app.device.FileLogger;

/**
 * 根据 type 分发不同 Activity 的长按事件
 */
public final class ActivityLongClickListener implements View.OnLongClickListener {
    public final int action;
    public final BaseActivity activity;

    public ActivityLongClickListener(BaseActivity activity, int type) {
        this.action = type;
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (action) {
            case 0:
                CameraPlayActivity cameraPlayActivity = (CameraPlayActivity) activity;
                cameraPlayActivity.animateCloudControl(false);
                // Returning false leaves the long press unconsumed, so other handlers for the view
                // can still act on it.
                return false;
            case 1:
                CameraPlayActivity cameraPlayActivity2 = (CameraPlayActivity) activity;
                // If the permission is missing, only the permission request is made, with
                // CleanupCallback(5), and talk does not start on this press.
                if (!cameraPlayActivity2.tokenReceiver.isGranted(Manifest.permission.RECORD_AUDIO)) {
                    cameraPlayActivity2.subscribeAfterPermission(new CleanupCallback(5), Manifest.permission.RECORD_AUDIO);
                } else {
                    // Talk starts in this order: sound on, preview retried, mic on, talk enabled.
                    cameraPlayActivity2.onSoundToggled(true);
                    cameraPlayActivity2.deviceController.retryPreview();
                    cameraPlayActivity2.onMicChanged(true, true);
                    cameraPlayActivity2.setTalkEnabled(true);
                }
                return true;
            default:
                MusicSoothingActivity musicSoothingActivity = (MusicSoothingActivity) activity;
                musicSoothingActivity.recordPulseAnimator.start();
                musicSoothingActivity.countdownProgress.setVisibility(View.VISIBLE);
                musicSoothingActivity.centerImage.setImageResource(R.drawable.img_record_baby_p);
                // The stamp has 14 digits, from year to second. Locale.CHINA fixes the digit
                // style, and two recordings started in the same second get the same name.
                musicSoothingActivity.voiceMailPath = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
                musicSoothingActivity.recordDirectory = StorageManager.getInstance().getVoiceMailDir();
                File file = new File(musicSoothingActivity.recordDirectory);
                // The voice mail directory is created on first use so the recorder has a place to
                // write.
                if (!file.exists()) file.mkdirs();
                StringBuilder pcmBuilder = new StringBuilder().append(musicSoothingActivity.recordDirectory).append("/voiceBabyMail");
                // The pcm and aac paths use the same directory, the same voiceBabyMail prefix and
                // the same stamp. Only the extension argument differs.
                musicSoothingActivity.pcmPath = MiscUtils.appendTwo(musicSoothingActivity.voiceMailPath, ".pcm", pcmBuilder);
                StringBuilder aacBuilder = new StringBuilder().append(musicSoothingActivity.recordDirectory).append("/voiceBabyMail");
                String str2 = MiscUtils.appendTwo(musicSoothingActivity.voiceMailPath, ".aac", aacBuilder);
                musicSoothingActivity.aacPath = str2;
                // The retry count is reset and the recording flag set before the recorder is asked
                // to start.
                musicSoothingActivity.recordRetryCount = 0;
                musicSoothingActivity.isRecording = true;
                FenrofenDeviceController deviceController = musicSoothingActivity.cameraPlayer;
                String str = musicSoothingActivity.pcmPath;
                String tag = deviceController.tag;
                int sampleRate = 16000;
                // With no player, only a warning is logged. isRecording stays true and the timer
                // below still starts.
                if (deviceController.cameraPlayer == null) {
                    FileLogger.logWarn(tag, "--->startRecordVoiceMail--CameraPlayer is null");
                } else {
                    FileLogger.logWarn(tag,
                            androidx.camera.camera2.internal.o00O0O_2.OooO0o("--->startRecordVoiceMail--start--pcmPath: ",
                                    str, "; outPath: ", str2, "; sampleRate: 16000"));
                    deviceController.cameraPlayer.startRecordVoice(sampleRate, str, str2);
                }
                // A timer is created only when none exists. The limit is in seconds and is
                // converted to milliseconds, so a limit of 60 gives 60000.
                if (musicSoothingActivity.recordTimer == null) {
                    musicSoothingActivity.recordTimer = new ActivityCountDownTimer(musicSoothingActivity, musicSoothingActivity.recordTimeLimit * 1000);
                    musicSoothingActivity.recordTimer.start();
                }

                return true;
        }
    }
}
