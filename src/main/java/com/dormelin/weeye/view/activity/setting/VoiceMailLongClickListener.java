/*
 * Starts voice recording on a long press for one of five activities, chosen by actionId. Actions 0
 * and 1 start the animation, show the countdown and let the activity's presenter record. Action 2
 * and the default build a timestamped base name, create the storage folder if needed, derive .pcm,
 * .g711 and .wav paths from it, reset state, start the recorder and start a SettingCountDownTimer
 * capped at the activity's maximum seconds. Action 3 only hides the RoiActivity cloud control.
 * VoiceMailTouchListener ends recording on release for ids 0 to 2.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import com.fenrofen.base.base.activity.BaseActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.text2.MiscUtils;
import app.util.StorageManager;

public final class VoiceMailLongClickListener implements View.OnLongClickListener {
    public final int actionId;
    public final BaseActivity activity;

    public VoiceMailLongClickListener(BaseActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (actionId) {
            case 0: {
                LeaveMessageActivity activity = (LeaveMessageActivity) this.activity;
                activity.recordAnimator.start();
                activity.rpb_countdown.setVisibility(View.VISIBLE);
                activity.presenter.startRecording();
                // Returning true consumes the long press, so the view performs no click when the
                // finger is lifted.
                return true;
            }
            case 1: {
                LeaveMessageActivity2 activity = (LeaveMessageActivity2) this.activity;
                activity.recordAnimator.start();
                activity.rpb_countdown.setVisibility(View.VISIBLE);
                activity.presenter.startRecording();
                return true;
            }
            case 2: {
                ValviViaSoundActivity activity = (ValviViaSoundActivity) this.activity;
                activity.recordAnimator.start();
                activity.countdownBar.setVisibility(View.VISIBLE);
                // The yyyyMMddHHmmss pattern gives a 14-digit stamp that makes each recording's
                // base name distinct to the second; the fixed locale keeps the name independent of
                // device settings.
                activity.soundFileName = new SimpleDateFormat("yyyyMMddHHmmss",
                        Locale.CHINA).format(new Date());
                activity.recordFolder = StorageManager.getInstance().voicePetMailDir;
                File dir = new File(activity.recordFolder);
                // mkdirs creates any missing parent folders so the recorder can write into the
                // directory.
                if (!dir.exists()) dir.mkdirs();
                // The three paths share folder, the voicePetMail prefix and the stamp, and differ
                // only in extension.
                activity.soundName = MiscUtils.appendTwo(activity.soundFileName, ".pcm",
                        new StringBuilder().append(activity.recordFolder).append("/voicePetMail"));
                activity.soundPathTemp = MiscUtils.appendTwo(activity.soundFileName, ".g711",
                        new StringBuilder().append(activity.recordFolder).append("/voicePetMail"));
                activity.mediaPath = MiscUtils.appendTwo(activity.soundFileName, ".wav",
                        new StringBuilder().append(activity.recordFolder).append("/voicePetMail"));
                // recordSeconds and isUploadPending are reset so the new recording starts from a
                // clean state.
                activity.recordSeconds = 0;
                activity.isUploadPending = true;
                // The recorder writes to the .pcm and .g711 paths; the .wav path is only kept in
                // mediaPath at this point.
                activity.sessionDevice.startRecord(activity.soundName, activity.soundPathTemp);
                // A timer is created only when none exists, so a second long press while one is
                // set starts no new timer; with maxRecordSeconds 30 it runs for 30000 ms.
                if (activity.countDownTimer == null) {
                    activity.countDownTimer = new SettingCountDownTimer(activity,
                            activity.maxRecordSeconds * 1000, 2);
                    activity.countDownTimer.start();
                }
                return true;
            }
            case 3: {
                RoiActivity activity = (RoiActivity) this.activity;
                activity.hideCloudControl();
                // Returns false, leaving the long press unconsumed so the view's normal click
                // handling can still follow.
                return false;
            }
            default: {
                SoundLightAlarmDingActivity activity = (SoundLightAlarmDingActivity) this.activity;
                activity.scaleAnimator.start();
                activity.countdownProgress.setVisibility(View.VISIBLE);
                // Same steps as action 2 with voiceAlarmMailDir, the voiceAlarmMail prefix,
                // retryCount and recording as the reset state, and timer mode 4.
                activity.unusedText = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA)
                        .format(new Date());
                activity.recordDir = StorageManager.getInstance().voiceAlarmMailDir;
                File dir = new File(activity.recordDir);
                if (!dir.exists()) dir.mkdirs();
                activity.alarmName = MiscUtils.appendTwo(activity.unusedText, ".pcm",
                        new StringBuilder().append(activity.recordDir).append("/voiceAlarmMail"));
                activity.filePath = MiscUtils.appendTwo(activity.unusedText, ".g711",
                        new StringBuilder().append(activity.recordDir).append("/voiceAlarmMail"));
                activity.fileName = MiscUtils.appendTwo(activity.unusedText, ".wav",
                        new StringBuilder().append(activity.recordDir).append("/voiceAlarmMail"));
                activity.retryCount = 0;
                activity.recording = true;
                activity.recorder.startRecord(activity.alarmName, activity.filePath);
                if (activity.countDownTimer == null) {
                    activity.countDownTimer = new SettingCountDownTimer(activity,
                            activity.recordMaxSeconds * 1000, 4);
                    activity.countDownTimer.start();
                }
                return true;
            }
        }
    }
}
