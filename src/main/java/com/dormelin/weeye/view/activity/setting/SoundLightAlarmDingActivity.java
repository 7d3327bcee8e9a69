/*
 * Lets the user pick the alarm sound for a camera's sound-and-light alarm and, on devices that
 * support it, record a new one. onCreate inflates the layout, then runAfterLoad finds the views
 * and builds the list adapter before calling onBeforeLoad. onBeforeLoad reads the camera's
 * capability values to choose between a device-supplied list and three fixed presets. Recording
 * state is shared through the recording flag, the countdown timer and recordDir: checkRecordFiles
 * stops the recorder, inspects recordDir and posts a 1007 or 1008 message to the handler, while
 * onRecordFinished resets the record button and shows either a confirmation dialog or a failure
 * toast.
 */
package com.dormelin.weeye.view.activity.setting;

import app.util.CommonUtils2;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.RoundProgressBar;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.VoicePetMailInfo;
import com.dormelin.weeye.view.activity.device.AnimationStateListener;
import com.dormelin.weeye.view.adapter.VoiceMailAdapter;

import app.AudioNames;
import app.util.StorageManager;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;
import app.device.CameraSearcher;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 声光报警 - 报警铃声列表与录音页面
 */
public class SoundLightAlarmDingActivity extends BaseActivity {
    public final String TAG = "SoundLightAlarmDingActivity";

    public String alarmName;
    /** The recording's timestamp (yyyyMMddHHmmss), the stem of its .pcm/.g711/.wav file names. */
    public String unusedText;
    public RecyclerView soundList;
    public TextView recordTime;

    public CameraInfo cameraInfo;
    public FenrofenDeviceController recorder;
    /**
     * Starts true; onBeforeLoad recomputes it from the upper 16 bits of getSlv() and forces it
     * false when getIvr() > 0.
     */
    public boolean hasSoundAlarm = true;
    // 当前选中的音频索引
    public int selectedIndex = -1;
    public int pendingIndex = -1;
    /**
     * Every branch of checkRecordFiles compares it against 10 and then sets it back to 0.
     */
    public int retryCount = 0;
    /**
     * Defaults to 6; onBeforeLoad replaces it with 3 plus the upper 16 bits of getSlv().
     */
    public int recordMinSeconds = 6;
    public RoundProgressBar countdownProgress;
    public ImageView centerImage;
    public String filePath;
    public TextView recordTips;
    // 缩放动画
    public AnimatorSet scaleAnimator;
    // 倒计时
    public SettingCountDownTimer countDownTimer;
    /**
     * Defaults to 10; onBeforeLoad replaces it with the lower 16 bits of getSlv().
     */
    public int recordMaxSeconds = 10;
    // 录音文件目录
    public String recordDir;
    // 是否可以录音
    public boolean recordEnabled = false;
    /**
     * True while a recording runs. checkRecordFiles and onDestroy clear it before stopping the
     * recorder, so a second call to checkRecordFiles returns at once.
     */
    public boolean recording = false;
    // 音频列表
    public List voiceList = new ArrayList();
    public int playingIndex = -1;
    // 音频列表适配器
    public VoiceMailAdapter soundAdapter;
    public boolean isBusy = false;

    /**
     * Receives the 1007 and 1008 messages posted by checkRecordFiles; onDestroy removes any that
     * are still queued.
     */
    public final Handler handler = new Handler(new SoundLightHandlerCallback(this));
    public String fileName;
    public String recordPath;
    public int currentPosition = -1;
    public MessageDialog confirmDialog;
    public String soundName;

    public static final int INITIAL_INDEX = 0;

    /**
     * 取路径的最后一段作为文件名
     */
    public static String getFileName(String path) {
        // Example: "a/b/c.wav" gives "c.wav", a path with no slash comes back whole, and "a/b/"
        // gives "b" because split drops trailing empty strings; a null path throws
        // NullPointerException.
        String[] parts = path.split("/");
        return parts[parts.length - 1];
    }

    /**
     * 重命名录音文件
     */
    public static void renameRecordFile(SoundLightAlarmDingActivity activity, String oldPath, String newPath) {
        // A null or empty path on either side makes this a no-op.
        if (TextUtils.isEmpty(oldPath) || TextUtils.isEmpty(newPath)) {
            return;
        }
        File old = new File(oldPath);
        File renamed = new File(newPath);
        old.renameTo(renamed);
    }

    /**
     * 删除录音目录中路径包含指定内容的文件
     */
    public static void deleteRecordFiles(SoundLightAlarmDingActivity activity, String oldPath) {
        // Only the top level of the voice alarm mail directory is scanned.
        String recordRoot = StorageManager.getInstance().getVoiceAlarmMailDir();
        File file = new File(recordRoot);
        File[] files = file.listFiles();
        // listFiles returns null when the directory is missing or cannot be read, and in that case
        // nothing is deleted.
        if (files != null && files.length > 0) {
            for (int i = 0; i < files.length; i++) {
                // The match is a substring test on the full path, so one stem such as "x" removes
                // both "x.pcm" and "x.wav". An empty oldPath deletes nothing.
                if (!TextUtils.isEmpty(oldPath) && files[i].getPath().contains(oldPath)) {
                    files[i].delete();
                }
            }
        }
    }

    /**
     * 录音完成后的处理
     * 根据录音结果弹出确认弹窗或显示错误提示
     */
    public final void onRecordFinished(int errorCode, boolean success) {
        // The animation and progress ring are reset before branching, so the record button returns
        // to scale 1.0 whether or not the recording succeeded.
        scaleAnimator.end();
        countdownProgress.setProgress(0);
        countdownProgress.setVisibility(View.GONE);
        recordTime.setVisibility(View.GONE);
        centerImage.setScaleX(1.0f);
        centerImage.setScaleY(1.0f);

        if (success) {
            confirmDialog = CommonUtils2.showCustomTwoButton(
                    this,
                    getString(R.string.alert_tips),
                    getString(R.string.device_setting_alarmvoice_name),
                    getString(R.string.com_ok),
                    new SettingDialogClickListener(this, 29),
                    getString(R.string.com_cancel),
                    new DismissDialogClickListener(20),
                    false
            );
        } else {
            // errorCode 1 selects the too-short message; any other code shows the generic failure
            // toast.
            if (errorCode == 1) {
                showToast(R.string.alert_record_time_short);
            } else {
                showToast(R.string.toast_fail);
            }
        }
    }

    /**
     * 获取设备信息、录音控制器，并根据设备能力加载铃声列表
     */
    @Override
    public final void onBeforeLoad() {
        // The shared DeviceManager camera is preferred, and the "cameraInfo" intent extra is the
        // fallback. cameraInfo must end up non-null because it is dereferenced below.
        cameraInfo = DeviceManager.getInstance().cameraInfo;
        if (cameraInfo == null) {
            cameraInfo = (CameraInfo) getIntent().getExtras().getSerializable("cameraInfo");
        }

        // Falling back to a new controller keeps recorder non-null for the stopRecord calls in
        // checkRecordFiles and onDestroy.
        recorder = DeviceManager.getInstance().deviceController;
        if (recorder == null) {
            recorder = new FenrofenDeviceController();
        }

        // getSlv() packs two values. The upper 16 bits, taken with an unsigned shift, set the
        // sound-alarm flag and the minimum seconds, and the lower 16 bits give the maximum.
        // Example: 0x0002000F gives hasSoundAlarm true, recordMinSeconds 5 and recordMaxSeconds
        // 15; with upper bits 0 the minimum is 3.
        int soundLightValue = cameraInfo.getSlv();
        hasSoundAlarm = cameraInfo.getSlv() >>> 16 > 0;
        recordMinSeconds = 3 + (soundLightValue >>> 16);
        recordMaxSeconds = soundLightValue & 0xFFFF;

        // An IVR device overrides the slv flag: it still loads the device list but hides the
        // recording row.
        if (cameraInfo.getIvr() > 0) {
            hasSoundAlarm = false;
            requestSoundFromDevice();
            findViewById(R.id.ll_record).setVisibility(View.GONE);
        } else if (hasSoundAlarm) {
            requestSoundFromDevice();
        } else {
            // 显示3个不可删除的预设铃声
            voiceList = new ArrayList();
            String[] names = AudioNames.getAudioNames(this);
            for (int i = 0; i < 3; i++) {
                String name = names[i];
                VoicePetMailInfo.VoiceMailsDTO item = new VoicePetMailInfo.VoiceMailsDTO();
                item.setName(name);
                item.setCanNotDelete("1");
                voiceList.add(item);
            }
            // This relies on runAfterLoad having created soundAdapter before it calls this method.
            soundAdapter.items = voiceList;
            soundAdapter.notifyDataSetChanged();

            int lightSoundValue = DeviceManager.getInstance().deviceParams.getLightSoundSelectSong();
            AudioNames.getAudioNames(this);
            // A stored selection of 1..3 maps to list index 0..2, so 2 selects the second preset.
            // Any other value, including 0, falls back to index 0.
            if (lightSoundValue <= 3 && lightSoundValue >= 1) {
                selectedIndex = lightSoundValue - 1;
            } else {
                selectedIndex = 0;
            }
            soundAdapter.setCheckedPosition(selectedIndex);

            // The presets cannot be recorded over, so the record button and the countdown UI are
            // hidden.
            recordEnabled = false;
            updateRecordButton();
            if (!recordEnabled) {
                countdownProgress.setProgress(0);
                countdownProgress.setVisibility(View.GONE);
                recordTime.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 初始化UI、列表适配器、录音按钮动画
     */
    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.com_device_alarm_ding));

        soundList = (RecyclerView) findViewById(R.id.rv_sound_list);
        recordTime = (TextView) findViewById(R.id.tv_record_time);
        countdownProgress = (RoundProgressBar) findViewById(R.id.rpb_countdown);
        centerImage = (ImageView) findViewById(R.id.iv_center);
        recordTips = (TextView) findViewById(R.id.tv_record_tips);

        soundList.setLayoutManager(new LinearLayoutManager(this));
        soundAdapter = new VoiceMailAdapter(R.layout.item_setting_sound3, new ArrayList());
        soundAdapter.checkedPosition = -1;
        soundAdapter.playingPosition = -1;
        soundAdapter.globalNamesEnabled = true;
        soundAdapter.playButtonVisible = false;
        soundList.setAdapter(soundAdapter);

        // This must run after the views and adapter exist, because onBeforeLoad writes
        // soundAdapter.items and its preset branch toggles centerImage and recordTips.
        onBeforeLoad();

        // Re-applied after onBeforeLoad because hasSoundAlarm, including the IVR override, is only
        // final once the capabilities have been read.
        soundAdapter.globalNamesEnabled = hasSoundAlarm;
        soundAdapter.playButtonVisible = cameraInfo.getIvr() > 0;

        soundAdapter.clickListener = new SoundLightSelectListener(this);
        soundAdapter.settingA = new SoundLightAlarmHolder(this);
        soundAdapter.settingB = new SoundLightAlarmHolder(this);

        // Microphone permission is requested only for devices that support custom alarm sounds.
        if (hasSoundAlarm) {
            subscribeAfterPermission(
                    new SoundAlarmDingCallback(this),
                    Manifest.permission.RECORD_AUDIO
            );
        }

        // 创建录音按钮缩放动画
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(centerImage, "scaleX", 1.0f, 1.2f);
        // Grows the record button to 1.2x over 300 ms; onRecordFinished ends the animation and
        // restores scale 1.0.
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(centerImage, "scaleY", 1.0f, 1.2f);
        scaleAnimator = new AnimatorSet();
        scaleAnimator.setTarget(centerImage);
        scaleAnimator.setDuration(300);
        scaleAnimator.play(scaleX).with(scaleY);
        scaleAnimator.addListener(new AnimationStateListener(4));
    }

    /**
     * 结束录音，根据录音目录中的文件情况发送结果消息
     */
    public final void checkRecordFiles() {
        // This guard makes repeated calls harmless: only the first call after a recording starts
        // does any work.
        if (!recording) {
            return;
        }
        recording = false;
        File dir = new File(recordDir);
        // An existing but empty recordDir posts 1008 with obj 0. Otherwise, while retryCount is
        // below 10, every file in recordDir is deleted and 1008 is posted with obj 1; past that,
        // 1007 is posted instead. Every branch stops the recorder, cancels the countdown and
        // resets retryCount.
        if (dir.exists() && dir.listFiles().length == 0) {
            recorder.stopRecord();
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            retryCount = 0;
            Message msg = Message.obtain();
            msg.what = 1008;
            msg.obj = 0;
            handler.sendMessage(msg);
        } else if (retryCount < 10) {
            recorder.stopRecord();
            if (dir.exists()) {
                File[] files = dir.listFiles();
                for (File file : files) {
                    file.delete();
                }
            }
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            retryCount = 0;
            Message msg = Message.obtain();
            msg.what = 1008;
            msg.obj = 1;
            handler.sendMessage(msg);
        } else {
            recorder.stopRecord();
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            retryCount = 0;
            handler.sendEmptyMessage(1007);
        }
    }

    /**
     * 请求设备的铃声列表
     * 根据设备类型选择不同的接口
     */
    public final void requestSoundFromDevice() {
        // Device type 21 uses the voice list request with mode 2, IVR devices (getIvr() > 0) load
        // the door-bell reply (voice mail) list, and all others use the plain sound list. Each path
        // has its own callback tag.
        if (cameraInfo.getDevTypeID() == 21) {
            DeviceManager.getInstance().getVoicePetMailList(
                    2,
                    this,
                    cameraInfo.getDeviceID(),
                    new SoundLightAlarmCallback(this, 1)
            );
        } else if (cameraInfo.getIvr() > 0) {
            cameraInfo.getNvrChannelId();
            DeviceManager.getInstance().getDoorBellReplyListForActivity(
                    cameraInfo.getDeviceID(),
                    this,
                    new SoundLightAlarmDingCallback(this)
            );
        } else {
            DeviceManager.getInstance().getAlarmVoiceList(
                    cameraInfo.getDeviceID(),
                    this,
                    new SoundLightAlarmCallback(this, 2)
            );
        }
    }

    /**
     * 更新录音按钮状态
     * 根据是否可录音显示/隐藏录音按钮
     */
    public final void updateRecordButton() {
        // Visibility, the enabled state and the icon are all switched together from recordEnabled.
        if (recordEnabled) {
            centerImage.setVisibility(View.VISIBLE);
            recordTips.setVisibility(View.VISIBLE);
            centerImage.setEnabled(true);
            centerImage.setImageResource(R.drawable.img_record);
        } else {
            centerImage.setVisibility(View.GONE);
            recordTips.setVisibility(View.GONE);
            centerImage.setEnabled(false);
            centerImage.setImageResource(R.drawable.img_record_unable);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before runAfterLoad, because its findViewById lookups need the
        // inflated views.
        setContentView(R.layout.activity_sound_light_alarm_ding);
        runAfterLoad();
    }

    @Override
    public final void onDestroy() {
        // Stops a recording that is still running, so the controller is not left recording after
        // the screen closes.
        if (recording) {
            recording = false;
            recorder.stopRecord();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Drops pending 1007 and 1008 messages so their callback does not run against a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        CameraSearcher.getDefaultInstance().stopAudio();
    }
}
