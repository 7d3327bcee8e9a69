/*
 * Shows and changes a camera's motion alarm settings. onCreate leaves at once when DeviceManager
 * has no selected camera. Otherwise it creates the MotionSettingFragment view model, points it
 * back at this activity and gives it a handler, then runs onBeforeLoad and runAfterLoad.
 * runAfterLoad reads the camera info and the shared DeviceManager.deviceParams, shows their values
 * and only then attaches listeners. Changes go out from those listeners and come back through
 * onGetMotionSwitchResult and onGetSensitivityResult, which read deviceParams again. Record time
 * and alarm frequency are picked in bottom dialogs built on first use, and the plan, area and
 * sound-light rows open further screens for result.
 */
package com.dormelin.weeye.view.activity.setting;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ItemClickHandler;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.base.view.adapter.ItemSelectSecondAdapter;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;

import app.callback11.DeviceManager;
import app.dialog2.BottomDialog;
import app.dispatch6.MotionSettingFragment;
import app.hunting.listener.SettingMessageHandler;

/**
 * 移动侦测设置界面: the motion detection switch and sensitivity, the human (day/night) detection
 * switches and level, the camera's work mode, pet alarm, record time and alarm frequency, and the
 * rows that open the alarm plan, the detection area and the sound-light alarm. Its views are bound
 * by MotionActivity_ViewBinding; each control hands its change to the listener of the same name,
 * which sends it through DeviceManager with viewModel's callbacks.
 */
public class MotionActivity extends BaseActivity {
    public static final int DEFAULT_MODE = 0;

    public SwitchButton switchMotion;
    public RecyclerView recyclerViewAlarmFrequency;
    public SwitchButton switchHumanDetection;
    public SwitchButton switchHumanDay;
    public SwitchButton switchHumanNight;
    public SwitchButton switch_pet_alarm;
    public View layoutSensitivity;
    public SeekBar seek_bar_pir_sensitivity;
    public LinearLayout layout_level_number_sensitivity;
    public View layoutHuman;
    public View layoutHumanDetection;
    public View layoutHumanDay;
    public View layoutHumanNight;
    public View layoutAlarmPlan;
    public View layoutAlarmFrequency;
    public View layoutRoi;
    public TextView tv_roi_name;
    public TextView tv_roi_2;
    public View layoutSoundLight;
    public View ll_level;
    public View layoutRemoveProtectAlert;
    public SwitchButton switchRemoveProtectAlert;
    public LinearLayout ll_camera_mode;
    public View layout_pet_alarm;
    public View ll_pet_alarm;
    public View layout_people_detection;
    public View layout_record_time;
    public TextView tv_record_time;
    public View layout_record_time2;
    public TextView tv_record_time2;
    public View layout_alarm_frequency1;
    public TextView tv_alarm_frequency;
    public View layout_alarm_frequency2;
    public TextView tv_alarm_frequency2;
    public LinearLayout group_custom;
    public TextView tv_custom_tip;
    public TextView tv_detection_title;
    public TextView tv_day_detection_title;
    public TextView tv_night_detection_title;
    public TextView tv_detection_sensitivity_title;
    public TextView tv_setting_alarm_plan_title;
    public TextView tv_alarm_feq_title;

    public MotionSettingFragment viewModel;
    /** The work mode the device reports (0 save, 1 performance, 2 custom, 3 plugged in); -1 unknown. */
    public int workMode = -1;
    /** Number of positions of the motion sensitivity bar (the sensitivity options). */
    public int sensitivityLevelCount = 3;
    /** Number of positions of the human detection level bar (the camera's pds). */
    public int humanLevelCount = 3;
    /**
     * Looked up in runAfterLoad and may be null, which the level code checks before use.
     */
    public SeekBar humanLevelSeekBar;
    /**
     * Both dialogs and their adapters are built on first opening and reused afterwards.
     */
    public BottomDialog recordTimeDialog;
    public BottomDialog frequencyDialog;
    public ItemSelectSecondAdapter recordTimeAdapter;
    public ItemSelectSecondAdapter frequencyAdapter;

    /**
     * Found in runAfterLoad; while modeSaveIcon is still null, selectWorkMode ignores calls.
     */
    public ImageView modeSaveIcon;
    public ImageView modePerformanceIcon;
    public ImageView modePlugIcon;
    public ImageView customModeIcon;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_motion);
        // Nothing can be set without a selected camera.
        if (DeviceManager.getInstance().cameraInfo == null) {
            // This exit also goes through the finish override below, so the caller still gets
            // RESULT_OK.
            finish();
            return;
        }
        viewModel = new MotionSettingFragment();
        viewModel.activity = this;
        // The device results reach the screen as messages on the view model's handler.
        viewModel.handler = new Handler(new SettingMessageHandler(viewModel, 21));
        // onBeforeLoad hands the intent extras to the view model before runAfterLoad reads its
        // camera info and item lists.
        onBeforeLoad();
        runAfterLoad();
    }

    @Override
    public final void onBeforeLoad() {
        viewModel.initArgs(this, getIntent().getExtras());
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_setting_motion_detection));
        CameraInfo info = viewModel.getCameraInfo();
        DeviceParams params = DeviceManager.getInstance().deviceParams;
        // Without camera info or device parameters nothing is filled in or wired, the screen keeps
        // its layout defaults, and the mode icons stay null.
        if (info == null || params == null) {
            return;
        }
        modeSaveIcon = findViewById(R.id.iv_mode_save);
        modePerformanceIcon = findViewById(R.id.iv_mode_performance);
        modePlugIcon = findViewById(R.id.iv_mode_plug);
        customModeIcon = findViewById(R.id.iv_mode_custom);
        humanLevelSeekBar = findViewById(R.id.seek_bar_pir_level_human);

        // The stored states are shown before the listeners are attached, so showing them sends
        // nothing back to the device.
        refreshSwitches();
        switchMotion.setOnCheckedChangeListener(new MotionCheckedListener(this, 0));
        switchHumanDetection.setOnCheckedChangeListener(new MotionCheckedListener(this, 1));
        switchHumanDay.setOnCheckedChangeListener(new MotionCheckedListener(this, 2));
        switchHumanNight.setOnCheckedChangeListener(new MotionCheckedListener(this, 3));
        switchRemoveProtectAlert.setOnCheckedChangeListener(new MotionCheckedListener(this, 4));
        switch_pet_alarm.setOnCheckedChangeListener(new MotionCheckedListener(this, 5));
        // Each row gets its switch's enabled state as read at this moment; the row listener does
        // not see later changes to enabled.
        layoutHumanDetection.setOnClickListener(new MotionClickListener(this, switchHumanDetection.isEnabled(), 0));
        layoutHumanDay.setOnClickListener(new MotionClickListener(this, switchHumanDay.isEnabled(), 1));
        layoutHumanNight.setOnClickListener(new MotionClickListener(this, switchHumanNight.isEnabled(), 2));

        // The remove-protect row appears only for cameras whose fcb is above zero.
        layoutRemoveProtectAlert.setVisibility(info.getFcb() > 0 ? VISIBLE : GONE);
        layout_people_detection.setOnClickListener(new MotionModeClickListener(this, 3));

        // Motion sensitivity: one position per option, the current one selected.
        int count = viewModel.motionSensitivityItems.size();
        if (count > 1) {
            sensitivityLevelCount = count;
            layout_level_number_sensitivity.removeAllViews();
            for (int i = 0; i < count; i++) {
                SettingItemInfo item = (SettingItemInfo) viewModel.motionSensitivityItems.get(i);
                TextView label = new TextView(this);
                label.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
                label.setText(item.getName());
                layout_level_number_sensitivity.addView(label);
            }
            refreshSensitivity();
            seek_bar_pir_sensitivity.setOnSeekBarChangeListener(new MotionSeekBarListener(this, 0));
        } else {
            layoutSensitivity.setVisibility(GONE);
        }
        // Human detection level: pds positions, shown only for cameras that have levels.
        if (info.getPds() > 1 && humanLevelSeekBar != null) {
            humanLevelCount = info.getPds();
            updateHumanLevelView();
            humanLevelSeekBar.setOnSeekBarChangeListener(new MotionSeekBarListener(this, 1));
        } else {
            ll_level.setVisibility(GONE);
        }

        // Work mode rows: save (0), performance (1), plugged in (3) and custom (2), each with its
        // explanation.
        if (info.getLwm() > 0) {
            ll_camera_mode.setVisibility(VISIBLE);
            findViewById(R.id.rl_mode_save).setOnClickListener(new MotionModeClickListener(this, 8));
            findViewById(R.id.rl_mode_performance).setOnClickListener(new MotionModeClickListener(this, 0));
            findViewById(R.id.rl_mode_plug).setOnClickListener(new MotionModeClickListener(this, 1));
            findViewById(R.id.ll_mode_custom).setOnClickListener(new CameraClickListener2(this, info, 0));
            findViewById(R.id.iv_mode_save_expand).setOnClickListener(new CameraClickListener2(this, info, 1));
            findViewById(R.id.iv_mode_performance_expand).setOnClickListener(new CameraClickListener2(this, info, 2));
            findViewById(R.id.iv_mode_plug_expand).setOnClickListener(new MotionModeClickListener(this, 2));
            selectWorkMode(params.getWorkMode());
        } else {
            ll_camera_mode.setVisibility(GONE);
        }

        // Record time and alarm frequency: two rows each (with and without the work-mode block).
        layout_record_time.setOnClickListener(new MotionModeClickListener(this, 4));
        layout_record_time2.setOnClickListener(new MotionModeClickListener(this, 5));
        layout_alarm_frequency1.setOnClickListener(new MotionModeClickListener(this, 6));
        layout_alarm_frequency2.setOnClickListener(new MotionModeClickListener(this, 7));
        refreshItemTexts();
        // The alarm frequency block is hidden when the view model offers no frequencies.
        layoutAlarmFrequency.setVisibility(viewModel.alarmFrequencyItems.isEmpty() ? GONE : VISIBLE);
    }

    /** Shows the device's current switch states without sending them back. */
    public final void refreshSwitches() {
        DeviceParams params = DeviceManager.getInstance().deviceParams;
        // With no device parameters the switches keep whatever they show.
        if (params == null) {
            return;
        }
        // Only a stored value of 1 counts as on; any other value shows the switch off.
        setSwitchStateSilently(switchMotion, params.getMotionDetEnable() == 1);
        setSwitchStateSilently(switchHumanDetection, params.getHumanDetEnable() == 1);
        setSwitchStateSilently(switchHumanDay, params.getHumanDetDayEnable() == 1);
        setSwitchStateSilently(switchHumanNight, params.getHumanDetNightEnable() == 1);
        setSwitchStateSilently(switchRemoveProtectAlert, params.getRemoveProtectEnable() == 1);
        setSwitchStateSilently(switch_pet_alarm, params.getPetAlarmEnable() == 1);
    }

    /** Puts the sensitivity bar on the option the device reports. */
    public final void refreshSensitivity() {
        DeviceParams params = DeviceManager.getInstance().deviceParams;
        int count = viewModel.motionSensitivityItems.size();
        if (params == null || count < 2) {
            return;
        }
        // The bar goes to the last option whose value matches the device's sensitivity, or to the
        // first when none matches.
        int selected = 0;
        for (int i = 0; i < count; i++) {
            if (((SettingItemInfo) viewModel.motionSensitivityItems.get(i)).getValue() == params.getMotionDetSensitivity()) {
                selected = i;
            }
        }
        // Integer steps: 3 options give 100 / 2 = 50 per option, while 4 give 100 / 3 = 33, so the
        // last of four sits at 99.
        seek_bar_pir_sensitivity.setProgress(100 / (count - 1) * selected);
    }

    /** Puts the human level bar on the level the device reports (1 to humanLevelCount). */
    public final void updateHumanLevelView() {
        DeviceParams params = DeviceManager.getInstance().deviceParams;
        if (params == null || humanLevelSeekBar == null || humanLevelCount < 2) {
            return;
        }
        // The device level is clamped to 1..humanLevelCount; with 3 levels, a reported 5 becomes 3
        // (progress 100) and a reported 0 becomes 1 (progress 0).
        int level = Math.max(1, Math.min(params.getHumanDetLevel(), humanLevelCount));
        humanLevelSeekBar.setProgress(100 / (humanLevelCount - 1) * (level - 1));
    }

    public final void onGetMotionSwitchResult(boolean success) {
        // On success and on failure the switches are read again from deviceParams, so they show
        // whatever the device state holds after the call.
        dismissLoading();
        showToast(success ? R.string.toast_set_success : R.string.toast_setting_fail);
        refreshSwitches();
    }

    public final void onGetSensitivityResult(boolean success) {
        // As with the switches, the bar is put back on the stored device value either way.
        dismissLoading();
        showToast(success ? R.string.toast_set_success : R.string.toast_setting_fail);
        refreshSensitivity();
    }

    /** Shows the selected record time and alarm frequency names. */
    public final void refreshItemTexts() {
        // Both record time rows and both frequency rows show the same names, taken from the view
        // model's current items.
        String recordTime = viewModel.sdRecordItem.getName();
        tv_record_time.setText(recordTime);
        tv_record_time2.setText(recordTime);
        String frequency = viewModel.alarmFrequencyItem.getName();
        tv_alarm_frequency.setText(frequency);
        tv_alarm_frequency2.setText(frequency);
    }

    /**
     * Sends the work mode; SettingResultCallback3 (kind 6) stores it and marks it, or shows the
     * error.
     */
    public static void applySensitivity(MotionActivity activity, int mode) {
        // The mode goes both to the request and to the callback, so the callback knows which mode
        // to store and mark.
        DeviceManager.getInstance().setWorkMode(mode, new SettingResultCallback3(activity, mode, 6));
    }

    public static void showConfirmDialog(MotionActivity activity, String title, String message, String confirmText) {
        new MessageDialog(activity, title, message, confirmText, new ItemClickHandler(15)).show();
    }

    /**
     * Marks the given work mode; only mode 2 (custom) opens the custom section and its tip.
     */
    public final void selectWorkMode(int mode) {
        // Values outside 0 to 3, and calls made before runAfterLoad found the icons, leave
        // workMode and the icons unchanged.
        if (modeSaveIcon == null || mode < 0 || mode > 3) {
            return;
        }
        workMode = mode;
        // The icon order differs from the row order (mode 2 is custom, mode 3 plugged in), and
        // exactly one of the four icons shows as selected.
        modeSaveIcon.setImageResource(mode == 0 ? R.drawable.ic_mode_selected : R.drawable.ic_mode_select);
        modePerformanceIcon.setImageResource(mode == 1 ? R.drawable.ic_mode_selected : R.drawable.ic_mode_select);
        customModeIcon.setImageResource(mode == 2 ? R.drawable.ic_mode_selected : R.drawable.ic_mode_select);
        modePlugIcon.setImageResource(mode == 3 ? R.drawable.ic_mode_selected : R.drawable.ic_mode_select);
        group_custom.setVisibility(mode == 2 ? VISIBLE : GONE);
        tv_custom_tip.setVisibility(mode == 2 ? VISIBLE : GONE);
    }

    public final void showErrorMessage(String message) {
        showToast(message);
    }

    public final void showRecordTimeDialog() {
        // On reopening, the adapter's mark is reset to the view model's current record time.
        if (recordTimeDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.bottom_dialog_list, null, false);
            recordTimeDialog = new BottomDialog(this, view, true);
            RecyclerView list = view.findViewById(R.id.rv_list);
            list.setLayoutManager(new LinearLayoutManager(this));
            recordTimeAdapter = new ItemSelectSecondAdapter(this, viewModel.sdRecordItem);
            list.setAdapter(recordTimeAdapter);
            recordTimeAdapter.setNewData(viewModel.sdRecordItems);
            recordTimeAdapter.setOnItemClickListener(new MotionItemClickListener(this));
        } else {
            recordTimeAdapter.selectedItem = viewModel.sdRecordItem;
            recordTimeAdapter.notifyDataSetChanged();
        }
        recordTimeDialog.show();
    }

    public final void showFrequencyDialog() {
        // Built like the record time dialog, with MotionItemClickListener2 handling the picks.
        if (frequencyDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.bottom_dialog_list, null, false);
            frequencyDialog = new BottomDialog(this, view, true);
            RecyclerView list = view.findViewById(R.id.rv_list);
            list.setLayoutManager(new LinearLayoutManager(this));
            frequencyAdapter = new ItemSelectSecondAdapter(this, viewModel.alarmFrequencyItem);
            list.setAdapter(frequencyAdapter);
            frequencyAdapter.setNewData(viewModel.alarmFrequencyItems);
            frequencyAdapter.setOnItemClickListener(new MotionItemClickListener2(this));
        } else {
            frequencyAdapter.selectedItem = viewModel.alarmFrequencyItem;
            frequencyAdapter.notifyDataSetChanged();
        }
        frequencyDialog.show();
    }

    /** The alarm plan row. */
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isAlarmPlan", true);
        // Request code 72 sets this return apart from the area (1) and sound-light (2) screens.
        startActivityForResultWithBundle(SleepTimeListActivity.class, bundle, 72);
    }

    /**
     * The detection area row: a polygon editor for cameras with plg above zero, else the
     * rectangle editor; both get the camera and the current device parameters.
     */
    public void onRoiClicked() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("cameraInfo", viewModel.getCameraInfo());
        // The device parameters are passed as they stand in DeviceManager at the moment the row is
        // tapped.
        bundle.putSerializable("deviceParams", DeviceManager.getInstance().deviceParams);
        if (viewModel.getCameraInfo().getPlg() > 0) {
            startActivityForResultWithBundle(PolygonRoiActivity.class, bundle, 1);
        } else {
            startActivityForResultWithBundle(RoiActivity.class, bundle, 1);
        }
    }

    public void onSoundLightClicked() {
        startActivityForResultWithBundle(SoundLightAlarmActivity.class, new Bundle(), 2);
    }

    @Override
    public final void finish() {
        // The opener refreshes its settings on return.
        setResult(Activity.RESULT_OK);
        super.finish();
    }
}
