/*
 * Handles recording and choosing the pet call sound. onCreate calls runAfterLoad, which sets up
 * the VoiceMailAdapter6 list and then calls onBeforeLoad to resolve cameraInfo and request the
 * sound list. runAfterLoad then wires the adapter's select, play and delete callbacks, asks for
 * RECORD_AUDIO and builds the record-button pulse animation. Recording state is held in fields
 * that helper classes in this package share. checkRecordResult stops a recording and reports
 * through uiHandler with message 1007 or 1008, and onRecordFailed resets the recording views.
 * onDestroy stops audio on CameraSearcher's default instance.
 */
package com.dormelin.weeye.view.activity.setting;

import app.util.CommonUtils2;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.RoundProgressBar;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.activity.device.AnimationStateListener;
import com.dormelin.weeye.view.adapter.VoiceMailAdapter6;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.device.CameraInfoUtils;
import app.device.CameraSearcher;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;
import app.util.StorageManager;

public class ValviViaSoundActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public static final int INIT_FLAG;
    /**
     * Guard for checkRecordResult: that method acts only while this flag is true and clears it
     * first, so a second call for the same recording does nothing.
     */
    public boolean isUploadPending;
    public SettingCountDownTimer countDownTimer;
    public AnimatorSet recordAnimator;
    public VoiceMailAdapter6 soundAdapter;
    public RecyclerView soundListView;
    public TextView recordTimeText;
    public ImageView recordButton;
    public TextView recordTipsText;
    public RoundProgressBar countdownBar;
    public boolean showPetOption;
    public boolean petDevice;
    public FenrofenDeviceController sessionDevice;
    public final Handler uiHandler;
    public CameraInfo cameraInfo;
    public List soundItems;
    public String soundPathTemp;
    public String recordDir;
    public String mediaPath;
    public String soundName;
    public String soundFileName;
    public MessageDialog nameDialog;
    public String recordFolder;
    public boolean isRecording = false;
    /**
     * The index fields start at -1, the same start value runAfterLoad gives the adapter's
     * selectedPosition and playingPosition.
     */
    public int selectedIndex = -1;
    public int pendingIndex = -1;
    public int recordSeconds = 0;
    public final int maxRecordSeconds = 6;
    public final int maxRetryCount = 10;
    public int playingIndex = -1;
    /** A recorded sound is playing (set when playback starts, cleared when it stops or another row is picked). */
    public boolean isPlaying;
    public int lastIndex = -1;

    static {
        INIT_FLAG = 0;
    }

    public ValviViaSoundActivity() {
        this.isUploadPending = false;
        this.soundItems = new ArrayList();
        this.showPetOption = false;
        this.petDevice = true;
        // The handler is made in the constructor, so it binds to the thread that constructs the
        // activity. Its messages, such as 1007 and 1008 from checkRecordResult, go to
        // ValviViaSoundHandler.
        this.uiHandler = new Handler(new ValviViaSoundHandler(this));
    }

    /**
     * Deletes each file directly inside the pet voice-mail folder whose path contains str, matched
     * as a substring, so "dog" matches both "dog.aac" and "hotdog.aac". A null or empty str
     * deletes nothing. If listFiles returns null or an empty array, the folder is skipped.
     */
    public static void deleteRecordFiles(ValviViaSoundActivity valviViaSoundActivity, String str) {
        String soundFolder = StorageManager.getInstance().getVoicePetMailDir();
        File[] listFiles = new File(soundFolder).listFiles();
        if (listFiles != null && listFiles.length > 0) {
            for (int i = 0; i < listFiles.length; i++) {
                if (!TextUtils.isEmpty(str) && listFiles[i].getPath().contains(str)) {
                    listFiles[i].delete();
                }
            }
        }
    }

    /**
     * Returns the text after the last "/", so "/sdcard/sounds/a.aac" gives "a.aac". A string with
     * no "/" comes back whole, including the empty string. With a trailing slash, "a/b/" gives
     * "b", because split drops trailing empty strings.
     */
    public static String fileNameOf(String str) {
        String[] split = str.split("/");
        return split[split.length - 1];
    }

    /**
     * Always resets the recording views: it ends the pulse animation, zeroes and hides the
     * countdown bar, hides the time text and restores the button scale to 1.0. runAfterLoad must
     * have built recordAnimator first. If z is true, it opens a two-button name dialog and keeps
     * it in nameDialog; otherwise an i of 1 shows the too-short toast and any other i shows the
     * generic failure toast.
     */
    public final void onRecordFailed(int i, boolean z) {
        this.recordAnimator.end();
        this.countdownBar.setProgress(0);
        this.countdownBar.setVisibility(8);
        this.recordTimeText.setVisibility(8);
        this.recordButton.setScaleX(1.0f);
        this.recordButton.setScaleY(1.0f);
        if (z) {
            this.nameDialog = CommonUtils2.showCustomTwoButton(this, getString(R.string.alert_tips), getString(R.string.device_setting_voicemail_name), getString(R.string.com_ok), new SettingDialogClickListener(this, 19), getString(R.string.com_cancel), new DismissDialogClickListener(9), false);
        } else if (i == 1) {
            showToast(R.string.alert_record_time_short);
        } else {
            showToast(R.string.toast_fail);
        }
    }

    @Override
    public final void onBeforeLoad() {
        CameraInfo cameraInfo = DeviceManager.getInstance().cameraInfo;
        // Unlike the feed settings screen, a missing bundle leaves cameraInfo null, and then no
        // sound list is requested.
        if (cameraInfo == null && getIntent().getExtras() != null) {
            cameraInfo = (CameraInfo) getIntent().getExtras().getSerializable("cameraInfo");
        }
        this.cameraInfo = cameraInfo;
        // sessionDevice is taken even when cameraInfo ends up null, and checkRecordResult calls
        // stopRecord on it.
        this.sessionDevice = DeviceManager.getInstance().deviceController;
        if (this.cameraInfo == null) {
            return;
        }
        // The first argument is 1 when CameraInfoUtils.hasLasOrPet holds for the camera and 0
        // otherwise. The result arrives in ValviViaSoundCallback with index 2.
        DeviceManager.getInstance().getVoicePetMailList(CameraInfoUtils.hasLasOrPet(this.cameraInfo) ? 1 : 0, this, this.cameraInfo.getDeviceID(), new ValviViaSoundCallback(this, 2));
    }

    @Override
    public final void runAfterLoad() {
        // petDevice keeps its constructor value true unless the extras carry "petDevice". A few
        // lines below, it becomes the adapter's selectMode.
        if (getIntent().getExtras() != null) {
            this.petDevice = getIntent().getExtras().getBoolean("petDevice", true);
        }
        setTitle2(getString(R.string.com_setting_summon));
        this.soundListView = (RecyclerView) findViewById(R.id.rv_sound_list);
        this.recordTimeText = (TextView) findViewById(R.id.tv_record_time);
        this.countdownBar = (RoundProgressBar) findViewById(R.id.rpb_countdown);
        this.recordButton = (ImageView) findViewById(R.id.iv_center);
        this.recordTipsText = (TextView) findViewById(R.id.tv_record_tips);
        this.countdownBar.setProgress(0);
        this.countdownBar.setVisibility(8);
        this.soundListView.setLayoutManager(new LinearLayoutManager(this));
        boolean z = this.petDevice;
        ArrayList arrayList = new ArrayList();
        VoiceMailAdapter6 settingSoundAdapter = new VoiceMailAdapter6(R.layout.item_setting_sound, arrayList);
        settingSoundAdapter.selectedPosition = -1;
        settingSoundAdapter.playingPosition = -1;
        settingSoundAdapter.selectMode = z;
        this.soundAdapter = settingSoundAdapter;
        this.soundListView.setAdapter(this.soundAdapter);
        onBeforeLoad();
        VoiceMailAdapter6 soundAdapter = this.soundAdapter;
        soundAdapter.clickListener = new ValviViaSoundSelectListener(this);
        soundAdapter.playCallback = new ValviViaSoundCallbacks(this);
        soundAdapter.deleteCallback = new ValviViaSoundHolder(this);
        subscribeAfterPermission(new ValviViaSoundCallbacks(this), "android.permission.RECORD_AUDIO");
        // The record button grows from 1.0 to 1.2 on both axes together over 300 ms.
        // onRecordFailed ends this set and writes scale 1.0 back.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.recordButton, "scaleX", 1.0f, 1.2f);
        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(this.recordButton, "scaleY", 1.0f, 1.2f);
        this.recordAnimator = new AnimatorSet();
        this.recordAnimator.setTarget(this.recordButton);
        this.recordAnimator.setDuration(300L);
        this.recordAnimator.play(ofFloat).with(ofFloat2);
        this.recordAnimator.addListener(new AnimationStateListener(3));
    }

    /**
     * Runs only once per pending flag and needs recordFolder to be non-null. Each of the three
     * outcomes stops the device recording, cancels and clears the timer, and resets recordSeconds
     * to 0. An existing, empty folder sends 1008 with obj 0. Otherwise, fewer than 10 counted
     * seconds deletes any files in the folder and sends 1008 with obj 1; for example,
     * recordSeconds 4 takes this path even if the folder is missing. Ten or more seconds keeps the
     * files and sends 1007.
     */
    public final void checkRecordResult() {
        if (this.isUploadPending) {
            this.isUploadPending = false;
            File file = new File(this.recordFolder);
            Handler handler = this.uiHandler;
            if (file.exists() && file.listFiles().length == 0) {
                this.sessionDevice.stopRecord();
                if (this.countDownTimer != null) {
                    this.countDownTimer.cancel();
                    this.countDownTimer = null;
                }
                this.recordSeconds = 0;
                Message message = Message.obtain();
                message.what = 1008;
                message.obj = 0;
                handler.sendMessage(message);
                return;
            }
            if (this.recordSeconds < 10) {
                this.sessionDevice.stopRecord();
                if (file.exists()) {
                    for (File child : file.listFiles()) {
                        child.delete();
                    }
                }
                if (this.countDownTimer != null) {
                    this.countDownTimer.cancel();
                    this.countDownTimer = null;
                }
                this.recordSeconds = 0;
                Message message = Message.obtain();
                message.what = 1008;
                message.obj = 1;
                handler.sendMessage(message);
                return;
            }
            this.sessionDevice.stopRecord();
            if (this.countDownTimer != null) {
                this.countDownTimer.cancel();
                this.countDownTimer = null;
            }
            this.recordSeconds = 0;
            handler.sendEmptyMessage(1007);
        }
    }

    /**
     * Returns the calling sound from DeviceParams when the camera's plm value is positive, and the
     * setting sound otherwise, including when cameraInfo is null.
     */
    public final String getSoundPath() {
        if (this.cameraInfo != null && this.cameraInfo.getPlm() > 0) {
            return DeviceManager.getInstance().deviceParams.getPetSoundCalling();
        }
        return DeviceManager.getInstance().deviceParams.getPetSoundSetting();
    }

    /**
     * Follows isRecording. When it is true, the button and tips show, the button is enabled and
     * gets img_record. When it is false, both are hidden, the button is disabled and gets
     * img_record_unable.
     */
    public final void updateRecordButton() {
        if (this.isRecording) {
            this.recordButton.setVisibility(0);
            this.recordTipsText.setVisibility(0);
            this.recordButton.setEnabled(true);
            this.recordButton.setImageResource(R.drawable.img_record);
        } else {
            this.recordButton.setVisibility(8);
            this.recordTipsText.setVisibility(8);
            this.recordButton.setEnabled(false);
            this.recordButton.setImageResource(R.drawable.img_record_unable);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_pet_feed_sound);
        runAfterLoad();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops audio on the shared CameraSearcher instance after the base cleanup, so playback
        // does not outlive this screen.
        CameraSearcher.getDefaultInstance().stopAudio();
    }
}
