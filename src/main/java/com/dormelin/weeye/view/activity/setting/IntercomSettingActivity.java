/*
 * Shows one camera's live preview and lets the user tune intercom audio for it. Which controls
 * appear depends on the device: mic preset and low-latency spinners when getInc() is above zero,
 * otherwise microphone and speaker volume seekbars; either way the values are stored in
 * PreferenceStore under keys ending in the device serial. onCreate resolves the extras, builds a
 * DeviceController2 and calls initPlayer, then initView lays out the preview and controls, and
 * onResume binds the surfaces to the controller. The controller then reports back through
 * PlayerListener callbacks, chiefly onStreamChanged, which drives the loading overlay, and
 * onMicChanged and onTalkModeChanged, which drive the intercom button. The helper listener and
 * runnable classes receive this activity plus an index that selects their action, and share the
 * fields isOpen, isPaused2, countDownTimer and the static instance with it.
 */
package com.dormelin.weeye.view.activity.setting;

import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.camera.camera2.internal.o00O0O_2;

import app.zaldavo.PlayVideoControlMode;
import app.zaldavo.PlayerListener;
import app.callback13.SuccessCallback;
import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.DisplayUtils;
import app.dispatch6.DeviceController2;
import com.dormelin.ppsplayer.TextureVideoViewOutlineProvider;
import app.callback11.SettingsHelper;
import app.playback.PlaybackPresenter;
import app.device.PreferenceStore;
import app.core.ScreenSize;

import butterknife.BindView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.ChrysanthemumView;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.weeye.view.fragment.BasePlayToolFragment;
import com.dormelin.weeye.widget.media.IjkVideoView;
import com.vc.audio.AudioMain;
import com.vc.audio.MwAudioSdk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IntercomSettingActivity extends BaseActivity implements PlayerListener {
    /**
     * Set in onCreate and cleared in onDestroy only while it still points to that same activity,
     * so destroying an older screen cannot wipe a newer one's reference; isControlsShown reads it.
     */
    public static IntercomSettingActivity instance;

    @BindView(R.id.sb_microphone)
    SeekBar sbMic;
    @BindView(R.id.sb_speaker)
    SeekBar sbSpk;
    @BindView(R.id.iv_microphone)
    ImageView ivMic;
    @BindView(R.id.iv_speaker)
    ImageView ivSpk;
    @BindView(R.id.iv_intercom)
    ImageView ivIntercom;
    @BindView(R.id.volume_microphone)
    TextView volMic;
    @BindView(R.id.volume_speaker)
    TextView volSpk;
    @BindView(R.id.ll_preview)
    View ll_preview;
    @BindView(R.id.ll_input_pwd)
    LinearLayout ll_input_pwd;
    @BindView(R.id.tv_intercom)
    TextView tvIntercom;
    @BindView(R.id.start_microphone)
    TextView startMic;
    @BindView(R.id.end_microphone)
    TextView endMic;
    @BindView(R.id.start_speaker)
    TextView startSpk;
    @BindView(R.id.end_speaker)
    TextView endSpk;
    @BindView(R.id.text_sleep)
    TextView tvSleep;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_video_view)
    LinearLayout ll_video_view;
    @BindView(R.id.small_video_view)
    LinearLayout small_video_view;
    @BindView(R.id.img_black)
    ImageView img_black;
    @BindView(R.id.loading_view)
    ChrysanthemumView loading_view;
    @BindView(R.id.btn_refresh)
    ImageView btn_refresh;
    @BindView(R.id.tv_reconnection_des)
    TextView tvReconnectionDes;
    @BindView(R.id.tv_loading_progress)
    TextView tvProgress;
    @BindView(R.id.spinner_mic_preset_scene)
    AppCompatSpinner spinnerMicPresetScene;
    @BindView(R.id.spinner_mic_low_latency_mode)
    AppCompatSpinner spinnerMicLowLatencyMode;

    public Dialog tipDialog;
    public CountDownTimer countDownTimer;
    public PPSGLSurfaceView smallSurfaceView;
    public PPSGLSurfaceView surfaceView;
    public DeviceController2 deviceController;
    public PPSGLSurfaceView[] surfaceViews;
    /**
     * Lowest value of the microphone range, as a percentage; micBase and spkBase are subtracted
     * because a SeekBar starts at 0. For a 20..100 range the bar max is 80, and a volume of 60
     * becomes progress 40.
     */
    public int micBase;
    public int spkBase;
    /**
     * True between onPause and onResume; onStreamChanged ignores every state while it is set, and
     * isControlsShown returns it.
     */
    public boolean isPaused2;
    public Dialog passwordDialog;
    public Bundle extras;

    /**
     * Consumed by onPlaybackRecordSelected: when true, the next call with a callback shows the
     * wrong-password toast once and clears the flag.
     */
    public boolean wrongPasswordShown = false;
    /**
     * Values shown by the preset spinner; a spinner position maps to a value by index, so preset 6
     * is position 2.
     */
    public final List micPresetOptions = Arrays.asList(1, 5, 6, 7, 9, 10);
    /**
     * Values for the low-latency spinner, so a stored mode must be 0 or 1 to be selected.
     */
    public final List latencyOptions = Arrays.asList(0, 1);
    /** Set by the latency spinner's first selection callback; until then the spinners store nothing. */
    public boolean spinnerReady;
    public boolean pendingTalk = false;
    /**
     * Whether the intercom is open; refreshIntercomView picks the icon and label from it, and
     * onPause and onMicChanged reset it to false.
     */
    public boolean isOpen = false;
    public int progressStep = 1;//标记加载进度条

    /**
     * Finds the position of value in values with indexOf, which compares boxed Integers by equals.
     * A value that is not listed, such as preset 8, gives -1 and leaves the spinner on its current
     * selection.
     */
    public static void selectSpinnerValue(AppCompatSpinner spinner, List values, int value) {
        int position = values.indexOf(value);
        if (position != -1) {
            spinner.setSelection(position);
        }
    }

    /**
     * Saved state takes priority over the launching intent's extras; with neither, the activity
     * finishes.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intercom_setting);
        // The controller is created first because initPlayer, initView and every PlayerListener
        // callback go through it.
        deviceController = new DeviceController2(this);
        instance = this;
        if (savedInstanceState == null) {
            savedInstanceState = getIntent().getExtras();
        }
        if (savedInstanceState != null) {
            this.extras = savedInstanceState;
        } else {
            this.extras = getIntent().getExtras();
        }
        Bundle bundle = this.extras;
        // finish() does not return from onCreate, so initView still runs after it; initView has
        // its own camera-info check that finishes and returns early.
        if (bundle == null) {
            finish();
        } else {
            deviceController.initPlayer(this, bundle);
            // Index 1 makes the shared click listener handle taps on the inline password row.
            ll_input_pwd.setOnClickListener(new IntercomSettingClickListener(this, 1));
        }
        initView();
    }

    /**
     * Builds the preview surfaces and sizes them, then chooses between the spinner UI and the
     * volume UI, loads stored values for this serial and wires the title bar and intercom buttons.
     */
    @Override
    public final void initView() {
        setTitle2(getString(R.string.user_intercom_setting));
        DeviceController2 controller = this.deviceController;
        // Everything below reads the camera info, so without it the screen cannot be built.
        if (controller.getCameraInfo() == null) {
            finish();
            return;
        }
        // Special devices get no preview, so no surface is created and surfaceView stays null.
        if (controller.isSpecialDevice) {
            ll_preview.setVisibility(View.GONE);
        } else {
            // Created at screen size, then resized by the layout params set below.
            surfaceView = new PPSGLSurfaceView(this, ScreenSize.screenWidth, ScreenSize.screenHeight);
            surfaceView.setKeepScreenOn(true);
            ll_video_view.addView(surfaceView);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) surfaceView.getLayoutParams();
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
            surfaceView.setLayoutParams(layoutParams);
            // Clips the surface to an outline with 6 dp rounded corners.
            surfaceView.setOutlineProvider(new TextureVideoViewOutlineProvider(DisplayUtils.dpToPxInt(6, this)));
            surfaceView.setClipToOutline(true);
            // The presenter draws the stream into this view.
            deviceController.presenter.playerView = surfaceView;
            // A second, inset surface is added only when the camera reports a non-empty MSC value.
            if (getMsocUrl()) {
                smallSurfaceView = new PPSGLSurfaceView(this, ScreenSize.screenWidth, ScreenSize.screenHeight);
                smallSurfaceView.setKeepScreenOn(true);
                small_video_view.addView(smallSurfaceView);
                LinearLayout.LayoutParams smallParams = (LinearLayout.LayoutParams) smallSurfaceView.getLayoutParams();
                smallParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                smallParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
                smallSurfaceView.setLayoutParams(smallParams);
                smallSurfaceView.setOutlineProvider(new TextureVideoViewOutlineProvider(DisplayUtils.dpToPxInt(6, this)));
                smallSurfaceView.setClipToOutline(true);
            }
            int orientation = getResources().getConfiguration().orientation;
            if (surfaceView != null) {
                RelativeLayout.LayoutParams previewParams = (RelativeLayout.LayoutParams) ll_preview.getLayoutParams();
                LinearLayout.LayoutParams videoParams = (LinearLayout.LayoutParams) surfaceView.getLayoutParams();
                // The stream id comes from the "videoType_Preference" preferences for this camera;
                // ratio holds the width unit at index 0 and the height unit at index 1.
                int videoType = CommonUtils2.getCurrentStreamId(getSharedPreferences("videoType_Preference", 0),
                        deviceController.getCameraInfo());
                ArrayList ratio = CommonUtils2.getStreamResolution(deviceController.getCameraInfo(), videoType, 0);
                // In landscape the preview container fills the parent. For a portrait resolution
                // the video height scales with the ratio: ratio (3,4) and screenHeight 1080 give
                // 4*1080/3 = 1440.
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    if (CommonUtils2.isPortraitResolution(deviceController.getCameraInfo(), videoType, 0)) {
                        previewParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                        previewParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                        int screenHeight = ScreenSize.screenHeight;
                        int videoHeight = ((Integer) ratio.get(1)).intValue() * screenHeight / ((Integer) ratio.get(0)).intValue();
                        videoParams.width = ScreenSize.screenHeight;
                        videoParams.height = videoHeight;
                    } else {
                        previewParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                        previewParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                        videoParams.width = ScreenSize.screenHeight;
                        videoParams.height = ScreenSize.screenWidth;
                    }
                    // The toolbar is hidden only in landscape.
                    findViewById(R.id.toolbar).setVisibility(View.GONE);
                } else {
                    // Portrait width minus a 15 dp margin on each side; at 1080 px and density 3
                    // that is 1080 - 90 = 990.
                    int contentWidth = ScreenSize.screenWidth - DisplayUtils.dpToPxInt(15, this) * 2;
                    if (CommonUtils2.isPortraitResolution(deviceController.getCameraInfo(), videoType, 0)) {
                        // Portrait resolutions take their height from the ratio: ratio (3,4) on
                        // 990 px gives 4*990/3 = 1320, and the video is centered horizontally.
                        int videoHeight = ((Integer) ratio.get(1)).intValue() * contentWidth / ((Integer) ratio.get(0)).intValue();
                        previewParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                        previewParams.height = videoHeight;
                        videoParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                        videoParams.height = videoHeight;
                        videoParams.gravity = Gravity.CENTER_HORIZONTAL;
                    } else {
                        previewParams.width = contentWidth;
                        // Other resolutions use a fixed 16:9 box with integer division, so 990 px
                        // wide gives 990*9/16 = 556 px high.
                        int videoHeight = previewParams.height = contentWidth * 9 / 16;
                        videoParams.width = contentWidth;
                        videoParams.height = videoHeight;
                    }
                }
                ll_preview.setLayoutParams(previewParams);
                surfaceView.setLayoutParams(videoParams);
                // The inset is sized only after the main video params are final, because it is
                // derived from them.
                if (getMsocUrl()) {
                    FrameLayout.LayoutParams smallParams = (FrameLayout.LayoutParams) small_video_view.getLayoutParams();
                    // The small MSC view is 120/345 of the main video in each dimension. A
                    // 1035x582 video gives a 360x202 inset. If videoParams.width is MATCH_PARENT
                    // (the custom-ratio portrait branch), the inset content width is used instead.
                    int mainWidth = videoParams.width < 0
                            ? ScreenSize.screenWidth - DisplayUtils.dpToPxInt(15, this) * 2 : videoParams.width;
                    smallParams.width = mainWidth * 120 / 345;
                    smallParams.height = videoParams.height * 120 / 345;
                    small_video_view.setLayoutParams(smallParams);
                    small_video_view.setVisibility(View.VISIBLE);
                }
            }
        }
        // A positive getInc() switches to the preset and latency spinners and hides the volume
        // groups and tips; otherwise the reverse.
        if (deviceController.getCameraInfo().getInc() > 0) {
            findViewById(R.id.group_microphone).setVisibility(View.GONE);
            findViewById(R.id.group_speaker).setVisibility(View.GONE);
            findViewById(R.id.tv_tip1).setVisibility(View.GONE);
            findViewById(R.id.tv_tip2).setVisibility(View.GONE);
            findViewById(R.id.layout_mic_preset_scene).setVisibility(View.VISIBLE);
            findViewById(R.id.layout_mic_low_latency_mode).setVisibility(View.VISIBLE);
            // initphone(1) is called before the current input preset and latency mode are read
            // from AudioMain.
            MwAudioSdk.initphone(1);
            int inputPreset = AudioMain.getInputPreset();
            int inputLatencyMode = AudioMain.getInputLatencyMode();
            // logs the current audio input mode and builds the stored default preset key
            if (PreferenceStore.getInt(SettingsHelper.logAndNewBuilder(o00O0O_2.OooO0oo(inputPreset,
                    "curPreset=", inputLatencyMode, " curLow=", " model="), Build.MANUFACTURER,
                    "IntercomSettingActivity", "DEF_DEVICE_MIC_PRESET").append(deviceController.getCameraInfo().getSnNum())
                    .toString()) == -1) {
                PreferenceStore.putInt(inputPreset, "DEF_DEVICE_MIC_PRESET" + deviceController.getCameraInfo().getSnNum());
            }
            // The DEF_ keys are written only when missing (-1), so they keep the first live values
            // seen for this serial and are never overwritten here.
            if (PreferenceStore.getInt("DEF_DEVICE_MIC_LOW_LATENCY" + deviceController.getCameraInfo().getSnNum()) == -1) {
                PreferenceStore.putInt(inputLatencyMode, "DEF_DEVICE_MIC_LOW_LATENCY" + deviceController.getCameraInfo().getSnNum());
            }
            // A stored preset wins over the live one; if none is stored, the live value is saved.
            // With 5 stored, the spinner shows 5 even when AudioMain reports 1.
            int savedPreset = PreferenceStore.getInt("DEVICE_MIC_PRESET" + deviceController.getCameraInfo().getSnNum());
            if (savedPreset == -1) {
                PreferenceStore.putInt(inputPreset, "DEVICE_MIC_PRESET" + deviceController.getCameraInfo().getSnNum());
            } else {
                inputPreset = savedPreset;
            }
            int savedLatency = PreferenceStore.getInt("DEVICE_MIC_LOW_LATENCY" + deviceController.getCameraInfo().getSnNum());
            if (savedLatency == -1) {
                PreferenceStore.putInt(inputLatencyMode, "DEVICE_MIC_LOW_LATENCY" + deviceController.getCameraInfo().getSnNum());
            } else {
                inputLatencyMode = savedLatency;
            }
            ArrayAdapter presetAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                    micPresetOptions);
            presetAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerMicPresetScene.setAdapter(presetAdapter);
            // Index 0 marks the preset listener and index 1 the latency listener; both adapters
            // and listeners are set before the stored selections are applied.
            spinnerMicPresetScene.setOnItemSelectedListener(new IntercomSpinnerSelectListener(this, 0));
            ArrayAdapter latencyAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                    latencyOptions);
            latencyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerMicLowLatencyMode.setAdapter(latencyAdapter);
            spinnerMicLowLatencyMode.setOnItemSelectedListener(new IntercomSpinnerSelectListener(this, 1));
            selectSpinnerValue(spinnerMicPresetScene, micPresetOptions, inputPreset);
            selectSpinnerValue(spinnerMicLowLatencyMode, latencyOptions, inputLatencyMode);
        } else {
            findViewById(R.id.group_microphone).setVisibility(View.VISIBLE);
            findViewById(R.id.group_speaker).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_tip1).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_tip2).setVisibility(View.VISIBLE);
            findViewById(R.id.layout_mic_preset_scene).setVisibility(View.GONE);
            findViewById(R.id.layout_mic_low_latency_mode).setVisibility(View.GONE);
            // Row 0 is the microphone and row 1 the speaker; in each row index 0 is the minimum, 1
            // the maximum and 2 the current level, scaled by 100 and truncated, so 0.755 becomes
            // 75.
            float[][] currentAudioParams = MwAudioSdk.getCurrentAudioParams();
            int micVolume = (int) (currentAudioParams[0][2] * 100.0F);
            int speakerVolume = (int) (currentAudioParams[1][2] * 100.0F);
            // Same write-once rule as the preset keys: live volumes are stored as DEF_ values only
            // when no value exists for this serial.
            if (PreferenceStore.getInt("DEF_DEVICE_VOLUME_MICROPHONE" + deviceController.getCameraInfo().getSnNum()) == -1) {
                PreferenceStore.putInt(micVolume, "DEF_DEVICE_VOLUME_MICROPHONE" + deviceController.getCameraInfo().getSnNum());
            }
            if (PreferenceStore.getInt("DEF_DEVICE_VOLUME_SPEAKER" + deviceController.getCameraInfo().getSnNum()) == -1) {
                PreferenceStore.putInt(speakerVolume, "DEF_DEVICE_VOLUME_SPEAKER" + deviceController.getCameraInfo().getSnNum());
            }
            float[] micParams = currentAudioParams[0];
            int micMin = micBase = (int) (micParams[0] * 100.0F);
            int micMax = (int) (micParams[1] * 100.0F);
            startMic.setText(String.valueOf(micMin));
            endMic.setText(String.valueOf(micMax));
            // The bar spans only the width of the range; a 20..100 range gives max 80.
            sbMic.setMax(micMax - micBase);
            float[] speakerParams = currentAudioParams[1];
            int speakerMin = spkBase = (int) (speakerParams[0] * 100.0F);
            int speakerMax = (int) (speakerParams[1] * 100.0F);
            startSpk.setText(String.valueOf(speakerMin));
            endSpk.setText(String.valueOf(speakerMax));
            sbSpk.setMax(speakerMax - spkBase);
            // A stored volume wins over the live level; if none is stored, the live level is saved
            // under the current key.
            int savedMic = PreferenceStore.getInt("DEVICE_VOLUME_MICROPHONE" + deviceController.getCameraInfo().getSnNum());
            if (savedMic == -1) {
                PreferenceStore.putInt(micVolume, "DEVICE_VOLUME_MICROPHONE" + deviceController.getCameraInfo().getSnNum());
            } else {
                micVolume = savedMic;
            }
            // The bar shows the offset from the minimum while the label shows the real value: min
            // 20 and saved 60 give progress 40 and the label "60".
            sbMic.setProgress(micVolume - micBase);
            volMic.setText(String.valueOf(micVolume));
            int savedSpeaker = PreferenceStore.getInt("DEVICE_VOLUME_SPEAKER" + deviceController.getCameraInfo().getSnNum());
            if (savedSpeaker == -1) {
                PreferenceStore.putInt(speakerVolume, "DEVICE_VOLUME_SPEAKER" + deviceController.getCameraInfo().getSnNum());
            } else {
                speakerVolume = savedSpeaker;
            }
            sbSpk.setProgress(speakerVolume - spkBase);
            volSpk.setText(String.valueOf(speakerVolume));
            // Index 0 routes changes to the microphone and index 1 to the speaker.
            sbMic.setOnSeekBarChangeListener(new VolumeSeekBarListener(this, 0));
            sbSpk.setOnSeekBarChangeListener(new VolumeSeekBarListener(this, 1));
        }
        // The right toolbar text is the reset action, handled by index 0 of the click listener.
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(getString(R.string.com_reset));
        rightText.setTextColor(getResources().getColor(R.color.color_main));
        rightText.setOnClickListener(new IntercomSettingClickListener(this, 0));
        // Measures the reset text so the title can be centered: its width is the screen width
        // minus twice (16 dp plus text width). At 1080 px, 48 px per 16 dp and 120 px of text, the
        // title gets 1080 - 336 = 744 px.
        Rect rect = new Rect();
        Paint paint = rightText.getPaint();
        String resetText = getString(R.string.com_reset);
        paint.getTextBounds(resetText, 0, resetText.length(), rect);
        int width = rect.width();
        int sideWidth = DisplayUtils.dpToPxInt(16, this) + width;
        RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) title.getLayoutParams();
        titleParams.width = ScreenSize.screenWidth - sideWidth * 2;
        title.setLayoutParams(titleParams);
        ivMic.setOnClickListener(new IntercomSettingClickListener(this, 3));
        ivSpk.setOnClickListener(new IntercomSettingClickListener(this, 4));
        // The intercom button starts disabled; onMicChanged or onTalkModeChanged enables it.
        ivIntercom.setEnabled(false);
        ivIntercom.setOnClickListener(new IntercomSettingClickListener(this, 2));
    }

    /**
     * Stops play mode 0, then calls startCloudPlayback on the controller, marks the intercom
     * closed and resets its view. isPaused2 makes stream events that arrive later be ignored.
     */
    @Override
    public final void onPause() {
        super.onPause();
        isPaused2 = true;
        deviceController.stopPlayMode(0);
        deviceController.startCloudPlayback();
        isOpen = false;
        refreshIntercomView();
    }

    /**
     * MSC cameras bind both surfaces as [main, inset]; the array is built only once and reused
     * across resumes and by onStreamChanged. Other cameras switch the controller back to preview.
     */
    @Override
    public final void onResume() {
        super.onResume();
        isPaused2 = false;
        if (getMsocUrl()) {
            if (surfaceViews == null) {
                surfaceViews = new PPSGLSurfaceView[2];
                surfaceViews[0] = surfaceView;
                surfaceViews[1] = smallSurfaceView;
            }
            deviceController.bindSurfaceViews(surfaceViews);
        } else {
            deviceController.switchToPreview();
        }
    }

    public final void onVideoClicked() {

    }

    @Override
    public final void onResultReceived(int cmd, String msg) {

    }

    /**
     * tvTime shows the given text only when visible is true; otherwise it is hidden but its text
     * is still updated.
     */
    @Override
    public final void onTextChanged(String text, boolean visible) {
        tvTime.setVisibility(visible ? View.VISIBLE : View.GONE);
        tvTime.setText(text);
    }

    /**
     * The button is enabled only when isMute and the controller's intercomReady are both true; in
     * every other case the icon resets and isOpen becomes false. The label follows isIntercom
     * separately.
     */
    @Override
    public final void onMicChanged(boolean isMute, boolean isIntercom) {
        ivIntercom.setEnabled(isMute && deviceController.intercomReady);
        if (!isMute || !deviceController.intercomReady) {
            ivIntercom.setImageResource(R.drawable.ic_intercom_unenabled_2);
            isOpen = false;
        }
        tvIntercom.setText(isIntercom ? R.string.user_intercom_setting_cancel : R.string.com_Intercom);
    }

    @Override
    public final void onSoundToggled(boolean enabled) {

    }

    @Override
    public final void onRecordSelected(VideoTimeRecord videoTimeRecord) {

    }

    @Override
    public final void onRefreshed() {

    }

    /**
     * Acts only while the activity is not finishing and the camera's getVtk() equals 4; it then
     * enables the intercom button and redraws it from isOpen.
     */
    @Override
    public final void onTalkModeChanged(int mode) {
        if (!isFinishing() && deviceController.getCameraInfo().getVtk() == 4) {
            ivIntercom.setEnabled(true);
            refreshIntercomView();
        }

    }

    /**
     * Handles stream states -1 through 4; other values do nothing. For states -1, 1 and 3, an
     * IntercomLoadingRunnable with index 0, 1 or 2 runs after 150 ms.
     */
    @Override
    public final void onStreamChanged(int state) {
        if (isFinishing() || isPaused2) {
            return;
        }
        switch (state) {
            case -1:
                new Handler().postDelayed(new IntercomLoadingRunnable(this, 0), 150L);
                CommonUtils2.showToastRes(R.string.toast_video_fail);
                break;
            // Restarts the loading overlay. The old timer is cancelled first so only one
            // SettingCountDownTimer runs, and progressStep returns to 1 before the new timer
            // starts. While the presenter is running, the reconnection text replaces the
            // percentage.
            case 0:
                CountDownTimer countDownTimer = this.countDownTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    this.countDownTimer = null;
                }
                loading_view.stopAnimation();
                btn_refresh.setVisibility(View.GONE);
                tvSleep.setVisibility(View.INVISIBLE);
                loading_view.setVisibility(View.VISIBLE);
                loading_view.startAnimation();
                progressStep = 1;
                tvProgress.setVisibility(View.VISIBLE);
                this.countDownTimer = new SettingCountDownTimer(this).start();
                if (deviceController.presenter.isRunning) {
                    tvReconnectionDes.setVisibility(View.VISIBLE);
                    tvProgress.setVisibility(View.GONE);
                }
                break;
            case 1:
                new Handler().postDelayed(new IntercomLoadingRunnable(this, 1), 150L);
                break;
            // The default stream id is parsed as an int, and any non-numeric string falls back to
            // 0: "1" gives 1, "" gives 0.
            case 2:
                surfaceView.bringToFront();
                String streamID = CommonUtils2.getDefaultStreamId(deviceController.getCameraInfo());
                int defaultstreamID;
                try {
                    defaultstreamID = Integer.parseInt(streamID);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    defaultstreamID = 0;
                }
                // MSC cameras bind both surfaces with the stream id; others start a single preview
                // on surfaceView.
                if (getMsocUrl()) {
                    if (surfaceViews == null) {
                        surfaceViews = new PPSGLSurfaceView[2];
                        surfaceViews[0] = surfaceView;
                        surfaceViews[1] = smallSurfaceView;
                    }
                    deviceController.bindMscSurfaces(surfaceViews, defaultstreamID);
                } else {
                    deviceController.startPreview(surfaceView, defaultstreamID);
                }
                break;
            // Marks loading as complete at 100%, stops the timer so it cannot overwrite that text,
            // and removes the black cover.
            case 3:
                btn_refresh.setVisibility(View.GONE);
                loading_view.stopAnimation();
                tvProgress.setText(getString(R.string.video_play_state_2_desc) + " 100%");
                if (this.countDownTimer != null) {
                    this.countDownTimer.cancel();
                    this.countDownTimer = null;
                }
                new Handler().postDelayed(new IntercomLoadingRunnable(this, 2), 150L);
                img_black.setVisibility(View.GONE);
                break;
            // Hides every loading indicator without touching the timer.
            case 4:
                loading_view.setVisibility(View.GONE);
                tvProgress.setVisibility(View.GONE);
                tvReconnectionDes.setVisibility(View.GONE);
                loading_view.stopAnimation();
                btn_refresh.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public final void onOptionChanged(int option, boolean show) {

    }

    @Override
    public final void onModeToggled(boolean auto, boolean isEvalClicked) {

    }

    @Override
    public final void onStatusUpdated(boolean enabled) {

    }

    @Override
    public final void onAutoChanged(boolean enabled) {

    }


    /**
     * Every finish also calls refreshPreviewState on the controller, including the early finishes
     * from onCreate and initView.
     */
    @Override
    public final void finish() {
        super.finish();
        deviceController.refreshPreviewState();
    }

    @Override
    public final void onPowerChanged(boolean enabled) {

    }

    @Override
    public final void onRecordsUpdated(ArrayList arrayList) {

    }

    @Override
    public final void onItemsUpdated(List list, boolean selected) {

    }

    @Override
    public final void onDisplayChanged(boolean isAllDay) {

    }

    @Override
    public final void onAudioChanged(boolean isOnly) {

    }

    @Override
    public final void onRequestTimeout(int cmd) {

    }

    @Override
    public final void onErrorReceived(int error) {

    }

    @Override
    public final void onHandleClick() {

    }

    @Override
    public final void onCameraChanged(boolean isEnabled, boolean isToggle) {

    }

    @Override
    public final void onEnableChanged(boolean enabled) {

    }

    @Override
    public final void onQualitySwitched(int quality, boolean isHigh) {

    }

    @Override
    public final void onPlayCommand() {

    }

    /**
     * Returns the controller as the PlayVideoControlMode the listener interface expects.
     */
    @Override
    public final PlayVideoControlMode getController() {
        return deviceController;
    }

    @Override
    public final int getCurrentPosition() {
        return 0;
    }

    @Override
    public final void onDurationChanged(int duration) {

    }

    @Override
    public final boolean isPlaybackEnabled() {
        return false;
    }

    @Override
    public final void onAlertShown() {

    }

    @Override
    public final void onLoadingChanged(boolean isShow) {

    }

    @Override
    public final void onTrackChanged(int audio, boolean barrage, boolean timestamp) {

    }

    @Override
    public final void onSwitchChanged(boolean enabled) {

    }

    @Override
    public final void onSpeedSet(int speed) {

    }

    @Override
    public final void onRecordListLoaded(int position, ArrayList videoTimeRecordList) {

    }

    @Override
    public final boolean isShowing() {
        return false;
    }

    @Override
    public final void onCodeReceived(int code, String msg) {
        showToastMessage(msg);
    }

    /**
     * Without a callback, builds a non-cancelable password dialog that wraps its content and can
     * only be closed through its buttons; the text field masks input by combining the text class
     * with the password variation. With a callback, it shows the inline password row instead and
     * the wrong-password toast at most once.
     */
    @Override
    public final void onPlaybackRecordSelected(SuccessCallback successCallback) {
        if (successCallback == null) {
            passwordDialog = new Dialog(this);
            View contentView = getLayoutInflater().inflate(R.layout.dialog_video_pwd, null);
            TextView tvCancel = contentView.findViewById(R.id.negativeButton);
            TextView tvOK = contentView.findViewById(R.id.positiveButton);
            EditText etInput = contentView.findViewById(R.id.et_password);
            etInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            etInput.setOnEditorActionListener(new PasswordEditorActionListener(etInput, this, successCallback));
            tvCancel.setOnClickListener(new SettingClickListener(9, this, etInput));
            tvOK.setOnClickListener(new PasswordConfirmClickListener(this, etInput, successCallback, 0));
            // SettingTask 4 runs on the text field 200 ms after the dialog is built.
            etInput.postDelayed(new SettingTask(4, this, etInput), 200);
            passwordDialog.setCancelable(false);
            Window dialogWindow = passwordDialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = -2;
            lp.height = -2;
            dialogWindow.setAttributes(lp);
            passwordDialog.setContentView(contentView);
            passwordDialog.show();
        } else {
            ll_input_pwd.setVisibility(View.VISIBLE);
            if (wrongPasswordShown) {
                showToastMessage(getString(R.string.device_setting_video_encryption_wrong_pwd));
                wrongPasswordShown = false;
            }
        }
    }

    @Override
    public final void onMessageReceived(String message) {
        tvTime.setVisibility(View.VISIBLE);
        tvTime.setText(message);
    }

    @Override
    public final void onUrlChanged(String url) {

    }

    @Override
    public final void onStartCapture() {

    }

    @Override
    public final void onEndCapture() {

    }

    @Override
    public final void onVolumeSet(int volume) {

    }

    @Override
    public final void onProgressSet(int progress) {

    }

    /**
     * Checks the network first and stops with a toast when offline; otherwise cancels the
     * presenter if one exists.
     */
    @Override
    public final void onShowControls() {
        if (!CommonUtils.isNetworkConnected(this)) {
            CommonUtils2.showToastRes(R.string.toast_network_error);
            return;
        }
        PlaybackPresenter presenter = deviceController.presenter;
        if (presenter != null) {
            presenter.cancel();
        }
    }

    @Override
    public final boolean isSupported() {
        return false;
    }

    @Override
    public final boolean isItemSelected(int index) {
        return false;
    }

    @Override
    public final void onIndexSelected(int index) {

    }

    @Override
    public final void onTrackSelected() {

    }

    /**
     * Reports true when no activity instance is registered; otherwise reports whether this screen
     * is paused.
     */
    @Override
    public final boolean isControlsShown() {
        if (instance == null) {
            return true;
        }
        return isPaused2;
    }

    @Override
    public final void onReset() {

    }

    @Override
    public final BasePlayToolFragment getToolFragment() {
        return null;
    }

    @Override
    public final IjkVideoView getVideoView() {
        return null;
    }

    @Override
    public final void onVideoStopped() {

    }

    @Override
    public final void onPlayToggled(boolean enabled) {

    }

    @Override
    public final void onFocusChanged(boolean focused) {

    }

    @Override
    public final void onScaleChanged(float scaleFactor) {

    }

    public final void onPlaybackError(int errorCode, boolean showAlert) {

    }

    @Override
    public final void onVideoSizeChanged(int left, int top, int right, int bottom) {

    }

    public final void onImageSaved(Uri uri, int type) {

    }

    @Override
    public final void onPlayStarted() {

    }

    @Override
    public final void onSnapshotTaken() {

    }

    @Override
    public final void onRecordStopped() {

    }

    /**
     * Any previous tip dialog is dismissed first so tips never stack. Index 0 shows the microphone
     * tip, 1 the speaker tip, and any other index keeps the layout's default text; the button uses
     * click index 5.
     */
    public final void showIntercomTipDialog(int index) {
        Dialog dialog = this.tipDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        tipDialog = new Dialog(this, R.style.PPSDialog);
        View contentView = getLayoutInflater().inflate(R.layout.dialog_intercom_tip, null);
        TextView tvTittle = contentView.findViewById(R.id.tv_tittle);
        TextView tvTip = contentView.findViewById(R.id.tv_tip);
        TextView tvIsee = contentView.findViewById(R.id.tv_isee);
        switch (index) {
            case 0:
                tvTittle.setText(R.string.com_device_microPhone);
                tvTip.setText(R.string.user_intercom_setting_alert_mic);
                break;
            case 1:
                tvTittle.setText(R.string.device_setting_sound_speaker);
                tvTip.setText(R.string.user_intercom_setting_alert_speaker);
                break;
        }
        tvIsee.setOnClickListener(new IntercomSettingClickListener(this, 5));
        tipDialog.setContentView(contentView);
        tipDialog.setCancelable(false);
        tipDialog.show();
    }

    /**
     * Hides the time label, sets the icon and label from isOpen and enables both seekbars again.
     */
    public final void refreshIntercomView() {
        tvTime.setVisibility(View.GONE);
        ivIntercom.setImageResource(isOpen ? R.drawable.ic_intercom_unenabled_2 : R.drawable.ic_intercom_2);
        tvIntercom.setText(isOpen ? R.string.user_intercom_setting_cancel : R.string.com_Intercom);
        sbMic.setEnabled(true);
        sbSpk.setEnabled(true);
    }

    /**
     * True when the camera's MSC value is non-empty; TextUtils.isEmpty treats null as empty.
     */
    public final boolean getMsocUrl() {
        return !TextUtils.isEmpty(deviceController.getCameraInfo().getMsc());
    }

    /**
     * Dismisses the loading indicator and reports the result. Devices using the spinner UI stop
     * there; for volume devices both bars and labels are reloaded from the stored values, offset
     * by the saved minimums.
     */
    public final void onSettingResult(boolean isSetting) {
        dismissLoading();
        if (isSetting) {
            showToastMessage(getString(R.string.toast_set_success));
        } else {
            showToastMessage(getString(R.string.toast_setting_fail));
        }
        BaseDeviceInfo info = deviceController.getCameraInfo();
        if (info != null && info.getInc() > 0) {
            return;
        }
        int volume = PreferenceStore.getInt("DEVICE_VOLUME_MICROPHONE" + deviceController.getCameraInfo().getSnNum());
        sbMic.setProgress(volume - micBase);
        volMic.setText(String.valueOf(volume));
        int volum = PreferenceStore.getInt("DEVICE_VOLUME_SPEAKER" + deviceController.getCameraInfo().getSnNum());
        sbSpk.setProgress(volum - spkBase);
        volSpk.setText(String.valueOf(volum));
    }

    //资源释放
    @Override
    public final void onDestroy() {
        // The static instance is cleared only if it is still this activity. The timer is cancelled
        // so it cannot tick into destroyed views.
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
        deviceController.releaseResources();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

    }
}
