/*
 * Runs the PIR motion-sensor test screen for the current camera. It shows either a numbered level
 * slider, when the camera reports a level count, or a sensitivity slider with named steps, and it
 * slides a person image across the PIR area in step with the slider. onCreate needs a camera in
 * DeviceManager; onBeforeLoad then loads the intent arguments and camera info through the
 * presenter, before runAfterLoad binds the views, picks the slider and seeds it from the shared
 * DeviceParams. New values are sent through the checkOnline methods, which either defer the send
 * until the device controller is ready or call the send methods at once. setOption1 and setOption2
 * toast the outcome and restore the slider on failure, and while testRunning is set, finish asks
 * for confirmation instead of closing.
 */
package com.dormelin.weeye.view.activity.setting;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.chime.DeviceTokenCallback;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;

import app.util.CommonUtils2;
import app.util.ConfigUtils;
import app.util.DialogUtils;
import app.util.ActivityHolder;
import app.device.CameraInfoUtils;
import app.callback11.DeviceManager;
import app.callback11.IotCloudManager;
import app.callback11.UserRequestManager;
import app.dispatch6.DeviceSettingsFragment;
import app.dispatch6.SwitchController;
import app.dispatch6.DetectionSettingView;
import app.json.SafeJsonObject;
import app.encoding.StringFormatter;
import app.text2.MiscUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Of the DetectionSettingView and SwitchController callbacks, only setOption1 and setOption2 do
 * anything here.
 */
public class PirTestActivity extends BaseActivity implements DetectionSettingView, SwitchController {
    public static final int INITIAL_VALUE = 0;
    /**
     * Number of slider stops. Starts at 3 and is replaced by the camera's plv value or by the size
     * of the sensitivity item list.
     */
    public int levelCount = 3;
    /**
     * Holds a 1-based detection level on the level path, or the sensitivity value on the other
     * path. sendSensitivityCommand overwrites it with the value it sends.
     */
    public int currentValue;
    /**
     * Pixel width that the person image travels across. While it is 0, moveIndicator falls back to
     * 300.
     */
    public int pirAreaWidth;

    public LinearLayout sensitivityLayout;
    public LinearLayout multiLevelLayout;
    public SeekBar sensitivitySeekBar;
    public SeekBar levelSeekBar;
    public LinearLayout sensitivityLevelNumbers;
    public LinearLayout levelNumbersLayout;
    public ImageView levelImage;
    public TextView levelText;
    public LinearLayout testingLayout;
    public TextView nextButton;
    public TextView endButton;
    public TextView lightText;
    public RelativeLayout pirLayout;
    public ImageView personImage;
    /**
     * When true, finish shows the end-test dialog instead of closing, and startDetection schedules
     * a timer instead of sending.
     */
    public boolean testRunning;
    public DeviceSettingsFragment presenter;
    /**
     * At most one timer is kept. startDetection and onDestroy cancel it and null it before
     * anything else happens.
     */
    public CountDownTimer testTimer;
    public CameraInfo cameraInfo;

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pir_test);
        ConfigUtils.setDefaultStatusBar(this);
        presenter = new DeviceSettingsFragment(this);
        // Without a current camera, the later steps would have nothing to read. finish is safe
        // here because testRunning is still false, so it closes with RESULT_OK.
        if (DeviceManager.getInstance().cameraInfo == null) {
            finish();
            return;
        }
        // Order matters: onBeforeLoad fills cameraInfo, which runAfterLoad reads on every branch.
        onBeforeLoad();
        runAfterLoad();
    }

    @Override public final void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending countdown from firing into a destroyed activity.
        if (testTimer != null) {
            testTimer.cancel();
            testTimer = null;
        }
    }

    @Override public final void finish() {
        // Every close path goes through finish, so a running test turns back-navigation into a
        // confirmation dialog.
        if (confirmExitTest()) {
            return;
        }
        setResult(Activity.RESULT_OK);
        super.finish();
    }

    @Override
    public final void onBeforeLoad() {
        presenter.initArgs(this, getIntent().getExtras());
        cameraInfo = presenter.getCameraInfo();
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_setting_pir_test));

        pirLayout = findViewById(R.id.rl_pir);
        personImage = findViewById(R.id.iv_pir_person);

        multiLevelLayout = findViewById(R.id.layout_multi_level_pir);
        levelSeekBar = findViewById(R.id.seek_bar_pir_level);
        levelNumbersLayout = findViewById(R.id.layout_level_number);
        levelImage = findViewById(R.id.iv_plv_img);
        levelText = findViewById(R.id.tv_seek_level);

        sensitivityLayout = findViewById(R.id.layout_sensitivity);
        sensitivitySeekBar = findViewById(R.id.seek_bar_pir_sensitivity);
        sensitivityLevelNumbers = findViewById(R.id.layout_level_number_sensitivity);

        testingLayout = findViewById(R.id.ll_testing);
        endButton = findViewById(R.id.tv_end);
        nextButton = findViewById(R.id.tv_next);
        lightText = findViewById(R.id.cb_light);

        // Queued on pirLayout's message queue, so it runs after the layout has been attached
        // rather than during this method.
        pirLayout.post(new ActivityUiRunnable(this, 14));

        nextButton.setOnClickListener(new PirTestClickListener(this, 0));
        endButton.setOnClickListener(new PirTestClickListener(this, 1));

        presenter.getClass();
        // If no device params are loaded, the buttons stay wired but neither slider is seeded or
        // given a listener, and the layouts keep their XML visibility.
        DeviceParams params = DeviceManager.getInstance().deviceParams;
        if (params == null) {
            return;
        }

        // Cameras with a level count get the numbered slider, and only PLV PIR8 cameras also show
        // the level image. Both remaining branches show the sensitivity slider.
        if (CameraInfoUtils.hasPlv(cameraInfo)) {
            sensitivityLayout.setVisibility(View.GONE);
            multiLevelLayout.setVisibility(View.VISIBLE);
            if (CameraInfoUtils.isPlvPir8(cameraInfo)) {
                levelImage.setVisibility(View.VISIBLE);
            }
        } else if (CameraInfoUtils.isPir5or6(cameraInfo)) {
            multiLevelLayout.setVisibility(View.GONE);
            sensitivityLayout.setVisibility(View.VISIBLE);
        } else {
            sensitivityLayout.setVisibility(View.VISIBLE);
            multiLevelLayout.setVisibility(View.GONE);
        }

        if (CameraInfoUtils.hasPlv(cameraInfo)) {
            levelCount = cameraInfo.getPlv();
            // The label is the fixed character escape followed by the level count, built by
            // MiscUtils.appendStringInt.
            String levelString = MiscUtils.appendStringInt(new StringBuilder(), "\u6863", levelCount);
            levelText.setText(levelString);
            refreshLevelView();
            levelSeekBar.setOnSeekBarChangeListener(new PirTestSeekBarListener(this, 0));
        }

        // The sensitivity slider is set up only when there is no level count, so exactly one
        // slider gets a listener.
        if (!CameraInfoUtils.hasPlv(cameraInfo)) {
            currentValue = params.getPirDetSensitivity();
            ArrayList<SettingItemInfo> sensitivityList = presenter.pirItems;
            levelCount = sensitivityList.size();
            sensitivityLevelNumbers.removeAllViews();
            int currentIndex = 0;
            // Each label has layout weight 1. The first label hugs the start edge, the last hugs
            // the end edge and the rest are centred, so the labels line up roughly under the
            // slider's stops.
            for (int i = 0; i < sensitivityList.size(); i++) {
                TextView levelNumber = new TextView(this);
                levelNumber.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
                if (i == 0) {
                    levelNumber.setGravity(Gravity.START);
                } else if (i == sensitivityList.size() - 1) {
                    levelNumber.setGravity(Gravity.END);
                } else {
                    levelNumber.setGravity(Gravity.CENTER_HORIZONTAL);
                }
                levelNumber.setText(sensitivityList.get(i).getName());
                levelNumber.setTextColor(getResources().getColor(R.color.font_light));
                sensitivityLevelNumbers.addView(levelNumber);
                // Without a break, the last item whose value equals the presenter's current
                // setting wins. If none match, the index stays 0.
                if (sensitivityList.get(i).getValue() == presenter.pirSetting.getValue()) {
                    currentIndex = i;
                }
            }
            // The step uses integer division. With 3 items the step is 50, so index 2 gives
            // progress 100. With 4 items the step is 33, so the last index gives 99.
            sensitivitySeekBar.setProgress(100 / (sensitivityList.size() - 1) * currentIndex);
            moveIndicator(100 / (sensitivityList.size() - 1) * currentIndex);
            sensitivitySeekBar.setOnSeekBarChangeListener(new PirTestSeekBarListener(this, 1));
        }

        if (CameraInfoUtils.hasLightControl(cameraInfo)) {
            lightText.setVisibility(View.VISIBLE);
        } else {
            lightText.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the numbered labels and puts the level slider, indicator and level image at the
     * device's current PIR level.
     */
    public final void refreshLevelView() {
        presenter.getClass();
        DeviceParams params = DeviceManager.getInstance().deviceParams;
        if (params == null) {
            return;
        }
        // The level is 1-based, so level 1 maps to progress 0.
        currentValue = params.getPirDetLevel();
        levelNumbersLayout.removeAllViews();
        // The first label "1" has no weight, and the levelCount - 1 labels after it each take
        // weight 1 with end gravity. Each number therefore sits at the right end of an equal
        // segment, matching the slider stops.
        TextView level1 = new TextView(this);
        level1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        level1.setGravity(Gravity.END);
        level1.setText("1");
        level1.setTextColor(getResources().getColor(R.color.font_light));
        levelNumbersLayout.addView(level1);
        for (int i = 0; i < this.levelCount - 1; i++) {
            TextView level = new TextView(this);
            level.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
            level.setGravity(Gravity.END);
            level.setText((i + 2) + "");
            level.setTextColor(getResources().getColor(R.color.font_light));
            levelNumbersLayout.addView(level);
        }
        // With levelCount 5 and level 3, the step is 100 / 4 = 25, so the progress is 25 * 2 = 50.
        levelSeekBar.setProgress(100 / (this.levelCount - 1) * (currentValue - 1));
        moveIndicator(100 / (this.levelCount - 1) * (currentValue - 1));
        CommonUtils2.setPowerLevelImage(levelImage, this.levelCount, currentValue);
    }

    public final boolean confirmExitTest() {
        if (testRunning) {
            // Returns true once the dialog is shown, which makes finish return without closing.
            // The close then depends on the dialog callbacks.
            DialogUtils.showTwoButtonConfirmDialog(this, "", getString(R.string.device_setting_pir_test_end_tip),
                    getString(R.string.com_ok), getString(R.string.device_setting_update_back),
                    new PirTestCallback3(this, 1), new ActivityHolder(7));
            return true;
        }
        return false;
    }

    /**
     * These callbacks have no effect on this screen.
     */
    @Override
    public final void setOption3(boolean enabled) {

    }

    @Override
    public final void setOption4(boolean enabled) {

    }

    @Override
    public final void setOption5(boolean enabled) {

    }

    @Override
    public final void setOption6(boolean enabled) {

    }

    @Override
    public final void setOption7(boolean enabled) {

    }

    @Override
    public final void setOption8(boolean enabled) {

    }

    @Override
    public final void setOption9(boolean enabled) {

    }

    @Override
    public final void setOption10(boolean enabled) {

    }

    @Override
    public final void setOption11(boolean enabled) {

    }

    @Override
    public final void setOption12(boolean enabled) {

    }

    @Override
    public final void setOption13(boolean enabled) {

    }

    @Override
    public final void setOption14(boolean enabled) {

    }

    @Override
    public final void setOption15(boolean enabled) {

    }

    @Override
    public final void setOption16(boolean enabled) {

    }

    /**
     * Handles a sensitivity result. On failure it moves the sensitivity slider back to the
     * presenter's stored setting. The person image is not moved back.
     */
    @Override
    public final void setOption2(boolean success) {
        dismissLoading();
        if (success) {
            showToastMessage(getString(R.string.toast_set_success));
        } else {
            // Matches the item in the same way as runAfterLoad, so a failed change lands on the
            // same index the screen started with.
            int index = 0;
            ArrayList<SettingItemInfo> levelList = presenter.pirItems;
            for (int i = 0; i < levelList.size(); i++) {
                if (levelList.get(i).getValue() == presenter.pirSetting.getValue()) {
                    index = i;
                }
            }
            sensitivitySeekBar.setProgress(100 / (levelList.size() - 1) * index);
            showToastMessage(getString(R.string.toast_setting_fail));
        }
    }

    /**
     * Handles a level result. On failure, refreshLevelView re-reads the level from DeviceParams
     * and redraws the slider, indicator and image.
     */
    @Override
    public final void setOption1(boolean success) {
        dismissLoading();
        if (success) {
            showToastMessage(getString(R.string.toast_set_success));
        } else {
            refreshLevelView();
            showToastMessage(getString(R.string.toast_setting_fail));
        }
    }

    /**
     * Moves the person image by progress percent of the area width over 1000 ms. For example,
     * width 600 and progress 50 give a translation of 300 px, and an unmeasured width with
     * progress 100 gives 300 px.
     */
    public final void moveIndicator(int progress) {
        int areaWidth = pirAreaWidth > 0 ? pirAreaWidth : 300;
        personImage.animate().translationX(areaWidth * progress / 100).setDuration(1000).start();
    }

    /**
     * Static entry that takes the activity explicitly. It first drops any pending timer so that
     * only the latest value can fire.
     */
    public static void startDetection(PirTestActivity activity, int i) {
        if (activity.testTimer != null) {
            activity.testTimer.cancel();
            activity.testTimer = null;
        }
        // While a test runs, the value goes to a new PirTestCountDownTimer; otherwise the level is
        // sent at once.
        if (activity.testRunning) {
            activity.testTimer = new PirTestCountDownTimer(activity, i);
            activity.testTimer.start();
        } else {
            activity.checkOnlineAndSetLevel(i);
        }
    }

    public final void checkOnlineAndSetSensitivity(int i) {
        // When the device's wake is blocked, the send is wrapped in a PirTestCallback2 (mode 0)
        // with online-mode and no-connect flags and handed to the device controller. The return
        // keeps the direct send below from also running.
        if (IotCloudManager.getInstance().isWakeBlockedOfCurrent(cameraInfo.getSnNum())) {
            HashMap<String, String> args = new HashMap<>();
            args.put("online_mode", "1");
            args.put("without_connect", "1");
            DeviceManager.getInstance().deviceController.runWhenReady(new PirTestCallback2(this, args, i, 0));
            return;
        }
        sendSensitivityCommand(i);
    }

    /**
     * Builds the level payload for value i and sends it through the current-device config call,
     * with PirTestCallback3 mode 2 wrapped in a DeviceTokenCallback. Devices that are not IoT
     * devices get no request.
     */
    public final void sendLevelCommand(int i) {
        DeviceManager manager = DeviceManager.getInstance();
        PirTestCallback3 iotCallback = new PirTestCallback3(this, 2);
        if (DeviceManager.isIotDevice(manager.cameraInfo)) {
            UserRequestManager requestManager = UserRequestManager.getInstance();
            int iotType = manager.cameraInfo.getIotType();
            manager.cameraInfo.getAwsThingName();
            String snNum = manager.cameraInfo.getSnNum();
            DeviceTokenCallback tokenCallback = new DeviceTokenCallback(iotCallback, 12);
            requestManager.getClass();
            // Only IoT type 3 devices receive the command
            if (iotType == 3) {
                SafeJsonObject payload = StringFormatter.mapOf(i, "871");
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, tokenCallback, payload);
            }
        }
    }

    /**
     * Records i as currentValue before sending. It then sends through the per-channel config call
     * with false and 0, and the reply goes to PirTestCallback3 mode 0 through a
     * DeviceTokenCallback.
     */
    public final void sendSensitivityCommand(int i) {
        currentValue = i;
        DeviceManager manager = DeviceManager.getInstance();
        PirTestCallback3 iotCallback = new PirTestCallback3(this, 0);
        if (DeviceManager.isIotDevice(manager.cameraInfo)) {
            UserRequestManager requestManager = UserRequestManager.getInstance();
            int iotType = manager.cameraInfo.getIotType();
            manager.cameraInfo.getAwsThingName();
            String snNum = manager.cameraInfo.getSnNum();
            DeviceTokenCallback tokenCallback = new DeviceTokenCallback(iotCallback, 8);
            requestManager.getClass();
            // Only IoT type 3 devices receive the command
            if (iotType == 3) {
                SafeJsonObject payload = StringFormatter.mapOf(i, "151");
                IotCloudManager.getInstance().setDeviceConfigOfCurrentChannel(snNum, payload, false, 0, tokenCallback);
            }
        }
    }

    /**
     * Same wake check as checkOnlineAndSetSensitivity, but the deferred callback uses mode 1 and
     * the direct path sends a level.
     */
    public final void checkOnlineAndSetLevel(int i) {
        if (IotCloudManager.getInstance().isWakeBlockedOfCurrent(cameraInfo.getSnNum())) {
            HashMap<String, String> args = new HashMap<>();
            args.put("online_mode", "1");
            args.put("without_connect", "1");
            DeviceManager.getInstance().deviceController.runWhenReady(new PirTestCallback2(this, args, i, 1));
            return;
        }
        sendLevelCommand(i);
    }
}
