/*
 * Shows and edits a camera's motion, PIR and human or animal detection settings. onCreate either
 * builds the screen straight away or first queries device state. onBeforeLoad passes the intent
 * extras to a DeviceSettingsFragment, and runAfterLoad reads CameraInfo capability values and the
 * shared DeviceManager DeviceParams to decide which rows are visible and to attach listener
 * objects built with this activity and an index. Results come back through the setOptionN
 * callbacks, which dismiss loading, toast success or failure and, case by case, re-read
 * DeviceParams to redraw the switches or roll a control back. The refresh methods rebuild seek bar
 * labels and positions from DeviceParams and the viewModel item lists, so they can be called
 * repeatedly.
 */
package com.dormelin.weeye.view.activity.setting;

import app.device.CameraInfoUtils;
import logging.AppLogger;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ItemClickHandler;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.base.view.adapter.ItemSelectSecondAdapter;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.weeye.view.adapter.ItemSelectAdapter;

import java.util.ArrayList;

import app.callback11.DeviceManager;
import app.dialog2.BottomDialog;
import app.dispatch6.DeviceSettingsFragment;
import app.dispatch6.SwitchController;
import app.dispatch6.DetectionSettingView;
import app.util.CommonUtils2;
import butterknife.ButterKnife;

/**
 * The setOptionN overrides are the result callbacks for settings sent to the device. Every one of
 * them except setOption12 first dismisses the loading indicator. setOption12 only mirrors a value
 * into the auto switch.
 */
public class DetectionSettingActivity extends BaseActivity implements DetectionSettingView, SwitchController {
    /**
     * It is assigned in the static block rather than inline, so Java does not treat it as a
     * compile-time constant.
     */
    public static final int INITIAL_STATE;

    /**
     * These codes are passed to startActivityForResultWithBundle from onViewClicked. Only
     * REQUEST_PIR_TEST is acted on in onActivityResult. The alarm plan screen uses the literal 72
     * instead of one of these.
     */
    public static final int REQUEST_ROI = 0x1;
    public static final int REQUEST_SLA = 0x2;
    public static final int REQUEST_PIR_TEST = 0x3;

    @BindView(R.id.group_custom)
    LinearLayout group_custom;
    @BindView(R.id.img_pir_left)
    ImageView imgPirLeft;
    @BindView(R.id.img_pir_right)
    ImageView imgPirRight;
    @BindView(R.id.iv_plv_img)
    ImageView ivPlvImg;
    @BindView(R.id.layout_alarm_plan)
    View layoutAlarmPlan;
    @BindView(R.id.layout_double_pir)
    View layoutDoublePir;
    @BindView(R.id.layout_flight_3t)
    View layoutFlight3t;
    @BindView(R.id.layout_human)
    View layoutHuman;
    @BindView(R.id.layout_human_day)
    View layoutHumanDay;
    @BindView(R.id.layout_human_detection)
    View layoutHumanDetection;
    @BindView(R.id.layout_human_night)
    View layoutHumanNight;
    @BindView(R.id.layout_linked_lighting)
    View layoutLinkedLighting;
    @BindView(R.id.layout_multi_level_pir)
    View layoutMultiLevelPir;
    @BindView(R.id.layout_pir)
    View layoutPir;
    @BindView(R.id.ll_remove_protect_alert)
    View layoutRemoveProtectAlert;
    @BindView(R.id.layout_roi)
    View layoutRoi;
    @BindView(R.id.layout_sensitivity)
    View layoutSensitivity;
    @BindView(R.id.layout_sound_light)
    View layoutSoundLight;
    @BindView(R.id.layout_alarm_frequency1)
    View layout_alarm_frequency1;
    @BindView(R.id.layout_alarm_frequency2)
    View layout_alarm_frequency2;
    @BindView(R.id.layout_level_number)
    LinearLayout layout_level_number;
    @BindView(R.id.layout_level_number_sensitivity)
    LinearLayout layout_level_number_sensitivity;
    @BindView(R.id.layout_packet_ignore)
    View layout_packet_ignore;
    @BindView(R.id.layout_people_detection)
    View layout_people_detection;
    @BindView(R.id.layout_pet_alarm)
    View layout_pet_alarm;
    @BindView(R.id.layout_pir_test)
    View layout_pir_test;
    @BindView(R.id.layout_record_time)
    View layout_record_time;
    @BindView(R.id.layout_record_time2)
    View layout_record_time2;
    @BindView(R.id.layout_smart_detection)
    View layout_smart_detection;
    @BindView(R.id.ll_camera_mode)
    LinearLayout ll_camera_mode;
    @BindView(R.id.ll_level)
    View ll_level;
    @BindView(R.id.ll_pet_alarm)
    View ll_pet_alarm;
    @BindView(R.id.ll_pir_auto)
    LinearLayout ll_pir_auto;
    @BindView(R.id.ll_sensitivity)
    View ll_sensitivity;
    /**
     * Both dialogs are created on their first show and then kept, so later shows only refresh the
     * selected item.
     */
    public BottomDialog levelDialog;
    public BottomDialog modeDialog2;
    /**
     * These human-level views are looked up by id in runAfterLoad, not bound by ButterKnife, so
     * they stay null until runAfterLoad reaches those lookups. showPirViews, hidePirViews,
     * refreshHumanLevelView and refreshDetectionSwitches all rely on them.
     */
    public LinearLayout humanLevelGroup;
    public TextView humanDesText;
    public TextView humanPirDesText;
    public SeekBar humanLevelSeekBar;
    public DeviceSettingsFragment viewModel;
    public ItemSelectSecondAdapter levelAdapter;
    /**
     * showPirViews sets this to true when getHnt() is above 0, and the shown code never sets it
     * back to false. While it is true, the screen reads the wdt, wds and animal level and enable
     * values instead of the human ones, and runAfterLoad swaps in the animal titles.
     */
    public boolean animalMode;
    public ItemSelectAdapter alarmFrequencyAdapter;
    public ItemSelectSecondAdapter modeAdapter;
    public LinearLayout humanLevelNumberLayout;
    @BindView(R.id.recycler_view_alarm_frequency)
    RecyclerView recyclerViewAlarmFrequency;
    @BindView(R.id.seek_bar_pir_level)
    SeekBar seekBarPirLevel;
    @BindView(R.id.seek_bar_pir_sensitivity)
    SeekBar seek_bar_pir_sensitivity;
    @BindView(R.id.switch_human_day)
    SwitchButton switchHumanDay;
    @BindView(R.id.switch_human_detection)
    SwitchButton switchHumanDetection;
    @BindView(R.id.switch_human_night)
    SwitchButton switchHumanNight;
    @BindView(R.id.switch_link_light)
    SwitchButton switchLinkLight;
    @BindView(R.id.switch_link_siren)
    SwitchButton switchLinkSiren;
    @BindView(R.id.switch_pir)
    SwitchButton switchPir;
    @BindView(R.id.switch_remove_protect_alert)
    SwitchButton switchRemoveProtectAlert;
    @BindView(R.id.switch_pet_alarm)
    SwitchButton switch_pet_alarm;
    @BindView(R.id.switch_pir_auto)
    SwitchButton switch_pir_auto;
    @BindView(R.id.tv_multi_pir_des)
    TextView tvMultiPirDes;
    @BindView(R.id.tv_seek_level)
    TextView tvSeekLevel;
    @BindView(R.id.tv_alarm_feq_title)
    TextView tv_alarm_feq_title;
    @BindView(R.id.tv_alarm_frequency)
    TextView tv_alarm_frequency;
    @BindView(R.id.tv_alarm_frequency2)
    TextView tv_alarm_frequency2;
    @BindView(R.id.tv_custom_tip)
    TextView tv_custom_tip;
    @BindView(R.id.tv_day_detection_title)
    TextView tv_day_detection_title;
    @BindView(R.id.tv_detection_sensitivity_title)
    TextView tv_detection_sensitivity_title;
    @BindView(R.id.tv_detection_title)
    TextView tv_detection_title;
    @BindView(R.id.tv_night_detection_title)
    TextView tv_night_detection_title;
    @BindView(R.id.tv_record_time)
    TextView tv_record_time;
    @BindView(R.id.tv_record_time2)
    TextView tv_record_time2;
    @BindView(R.id.tv_roi_2)
    TextView tv_roi_2;
    @BindView(R.id.tv_roi_name)
    TextView tv_roi_name;
    @BindView(R.id.tv_setting_alarm_plan_title)
    TextView tv_setting_alarm_plan_title;
    /**
     * Set by showPirViews from the pds (or wds) capability. refreshDetectionSwitches uses it to
     * decide whether it manages humanLevelGroup's visibility at all.
     */
    public boolean humanLevelEnabled = false;
    /**
     * The PIR level count defaults to 3. It is replaced by getPlv() when the camera has plv, or by
     * the sensitivity item count in refreshSensitivityView. It is the divisor for seek bar steps
     * and for the level thresholds in updatePirLevelText.
     */
    public int pirLevelCount = 3;
    public int humanLevelCount = 3;

    static {
        INITIAL_STATE = 0;
    }

    /**
     * On success the switches are redrawn from DeviceParams. On failure only the toast is shown,
     * and the controls keep whatever the user set.
     */
    @Override
    public final void setOption14(boolean success) {
        dismissLoading();
        if (success) {
            refreshDetectionSwitches();
            showToastMessage(getString(R.string.toast_set_success));
        } else {
            showToastMessage(getString(R.string.toast_setting_fail));
        }
    }

    /**
     * Result for a multi-level PIR change. Success leaves the seek bar where the user dropped it.
     * On failure, refreshPirLevelView puts it back to the level stored in DeviceParams.
     */
    @Override
    public final void setOption1(boolean success) {
        dismissLoading();
        if (success) {
            showToastMessage(getString(R.string.toast_set_success));
        } else {
            refreshPirLevelView();
            showToastMessage(getString(R.string.toast_setting_fail));
        }
    }

    /**
     * Result for a sensitivity change. Success returns early. On failure the seek bar is moved
     * back to the stored pirSetting, but the labels are not rebuilt.
     */
    @Override
    public final void setOption2(boolean success) {
        dismissLoading();
        if (success) {
            showToastMessage(getString(R.string.toast_set_success));
            return;
        }
        ArrayList<SettingItemInfo> pdsItemInfos = viewModel.pirItems;
        int selectedIndex = 0;
        // No break, so if several items share the stored value the last one wins. If none matches,
        // index 0 is kept.
        for (int index = 0; index < pdsItemInfos.size(); index++) {
            if (pdsItemInfos.get(index).getValue() == viewModel.pirSetting.getValue()) {
                selectedIndex = index;
            }
        }
        // Same formula as refreshSensitivityView. With 4 items and the match at index 2 this gives
        // 100 / 3 = 33, then 33 * 2 = 66.
        seek_bar_pir_sensitivity.setProgress(100 / (pdsItemInfos.size() - 1) * selectedIndex);
        showToastMessage(getString(R.string.toast_setting_fail));
    }

    /**
     * The switches are redrawn whatever the outcome, so on failure they fall back to DeviceParams
     * without extra code.
     */
    @Override
    public final void setOption15(boolean success) {
        dismissLoading();

        refreshDetectionSwitches();

        if (success) {
            showToast(R.string.toast_set_success);
        } else {
            showToast(R.string.toast_setting_fail);
        }
    }

    /**
     * Pushes a value from the presenter into the auto PIR switch without showing a toast or
     * touching loading.
     */
    @Override
    public final void setOption12(boolean enabled) {
        setSwitchStateSilently(switch_pir_auto, enabled);
    }

    /**
     * This runs on every exit, including the early finish in onCreate when no camera is loaded, so
     * the caller always gets RESULT_OK.
     */
    @Override
    public final void finish() {
        setResult(RESULT_OK); // 告诉上个界面的人
        super.finish();
    }

    @Override
    public final void setOption8(boolean success) {
        dismissLoading();

        if (success) {
            refreshDetectionSwitches();
            showToastMessage(getString(R.string.toast_set_success));
        } else {
            showToastMessage(getString(R.string.toast_setting_fail));
        }
    }

    /**
     * Like setOption15, it refreshes before checking the result, so both outcomes end with
     * switches that match DeviceParams.
     */
    @Override
    public final void setOption16(boolean success) {
        dismissLoading();
        refreshDetectionSwitches();
        if (success) {
            showToast(R.string.toast_set_success);
        } else {
            showToast(R.string.toast_setting_fail);
        }
    }

    @Override
    public final void setOption7(boolean success) {
        dismissLoading();
        if (success) {
            refreshDetectionSwitches();
            showToastMessage(getString(R.string.toast_set_success));
        } else {
            showToastMessage(getString(R.string.toast_setting_fail));
        }
    }

    @Override
    public final void setOption6(boolean success) {
        dismissLoading();
        if (success) {
            refreshDetectionSwitches();
            showToastMessage(getString(R.string.toast_set_success));
        } else {
            showToastMessage(getString(R.string.toast_setting_fail));
        }
    }

    @Override
    public final void setOption5(boolean success) {
        dismissLoading();
        if (success) {
            refreshDetectionSwitches();
            showToastMessage(getString(R.string.toast_set_success));
        } else {
            showToastMessage(getString(R.string.toast_setting_fail));
        }
    }

    /**
     * Same shape as setOption16: refresh first, then toast according to the result.
     */
    @Override
    public final void setOption10(boolean success) {
        dismissLoading();
        refreshDetectionSwitches();
        if (success) {
            showToast(R.string.toast_set_success);
        } else {
            showToast(R.string.toast_setting_fail);
        }
    }

    /**
     * On failure toggleSwitch flips switch_pir_auto back. This assumes the switch still shows the
     * value the user just tried to set.
     */
    @Override
    public final void setOption13(boolean success) {
        dismissLoading();
        if (success) {
            showToastMessage(getString(R.string.toast_set_success));
        } else {
            BaseActivity.toggleSwitch(switch_pir_auto);
            showToastMessage(getString(R.string.toast_setting_fail));
        }
    }

    @Override
    public final void setOption11(boolean success) {
        dismissLoading();

        refreshDetectionSwitches();

        if (success) {
            showToast(R.string.toast_set_success);
        } else {
            showToast(R.string.toast_setting_fail);
        }
    }

    /**
     * Result for the main PIR switch. On success the PIR section follows switchPir.checked. On
     * failure refreshDetectionSwitches resets switchPir from getPirDetEnable().
     */
    @Override
    public final void setOption4(boolean success) {
        dismissLoading();

        if (success) {
            if (switchPir.checked) {
                showPirViews();
            } else {
                hidePirViews();
            }
            showToastMessage(getString(R.string.toast_set_success));
        } else {
            refreshDetectionSwitches();
            showToastMessage(getString(R.string.toast_setting_fail));
        }
    }

    /**
     * On failure, refreshHumanLevelView moves the human (or animal) level seek bar back to the
     * stored level.
     */
    @Override
    public final void setOption3(boolean success) {
        dismissLoading();
        if (success) {
            showToastMessage(getString(R.string.toast_set_success));
        } else {
            refreshHumanLevelView();
            showToastMessage(getString(R.string.toast_setting_fail));
        }
    }

    /**
     * Must run before runAfterLoad, because that method reads viewModel.getCameraInfo() and the
     * viewModel item lists, which depend on these extras.
     */
    @Override
    public final void onBeforeLoad() {
        viewModel.initArgs(this, getIntent().getExtras());
    }

    /**
     * Builds the screen from the loaded data. It finds the unbound views, chooses section
     * visibility, sets the initial switch states, then wires the switch, seek bar and click
     * listeners. The listeners are attached only if both DeviceParams and CameraInfo are present.
     */
    @Override
    public final void runAfterLoad() {

        setTitle2(getString(R.string.device_sport_detection));

        RelativeLayout modeSave = findViewById(R.id.rl_mode_save);
        ImageView ivModeSave = findViewById(R.id.iv_mode_save);
        TextView tvModeSaveName = findViewById(R.id.tv_mode_save_name);
        ImageView ivModeSaveExpand = findViewById(R.id.iv_mode_save_expand);

        RelativeLayout modePerformance = findViewById(R.id.rl_mode_performance);
        ImageView ivModePerformance = findViewById(R.id.iv_mode_performance);
        TextView tvModePerformanceName = findViewById(R.id.tv_mode_performance_name);
        ImageView ivModePerformanceExpand = findViewById(R.id.iv_mode_performance_expand);

        RelativeLayout modePlus = findViewById(R.id.rl_mode_plug);
        ImageView ivModePlus = findViewById(R.id.iv_mode_plug);
        TextView tvModePlusName = findViewById(R.id.tv_mode_plug_name);
        ImageView ivModePlusExpand = findViewById(R.id.iv_mode_plug_expand);

        LinearLayout customLayout = findViewById(R.id.ll_mode_custom_con);
        LinearLayout customClick = findViewById(R.id.ll_mode_custom);
        ImageView ivCustom = findViewById(R.id.iv_mode_custom);
        TextView tvCustomName = findViewById(R.id.tv_mode_custom_name);

        // These lookups run before the null checks below, so the human-level fields are filled
        // even when the method returns early.
        humanLevelGroup = findViewById(R.id.layout_multi_level_human);
        humanLevelSeekBar = findViewById(R.id.seek_bar_pir_level_human);
        humanLevelNumberLayout = findViewById(R.id.layout_level_number_human);
        ImageView ivPlvImgHuman = findViewById(R.id.iv_plv_img_human);
        TextView tvSeekLevelHuman = findViewById(R.id.tv_seek_level_human);
        humanPirDesText = findViewById(R.id.tv_multi_pir_des_human);
        humanDesText = findViewById(R.id.tv_layout_human_des);

        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        // Returning here leaves the layout's default visibility and attaches no listener at all.
        if (deviceParams == null) {
            return;
        }

        CameraInfo cameraInfo = viewModel.getCameraInfo();
        if (cameraInfo == null) {
            return;
        }

        AppLogger.d("dddd---", deviceParams.getPirDetEnable() + "-------" + deviceParams.getDoublePirStatus());

        // Pir type 6 forces the PIR section to show even when PIR detection is reported as
        // disabled.
        if (deviceParams.getPirDetEnable() > 0 || cameraInfo.getPir() == 6) {
            showPirViews();
        } else {
            hidePirViews();
        }

        // The remove-protect row is only hidden here, never made visible, so it otherwise keeps
        // its layout visibility.
        if (cameraInfo.getFcb() <= 0) {
            layoutRemoveProtectAlert.setVisibility(View.GONE);
        }

        // This first pass runs before the listeners below are attached, so setting the initial
        // switch states cannot reach those listeners.
        refreshDetectionSwitches();

        // Each DetectionSwitchListener gets a distinct index from 0 to 6, one per switch. The
        // index is the only thing that tells these shared listener objects apart.
        switchPir.setOnCheckedChangeListener(new PirSwitchCheckListener(0, this, cameraInfo));

        switchHumanDetection.setOnCheckedChangeListener(new DetectionSwitchListener(this, 0));

        switchHumanDay.setOnCheckedChangeListener(new DetectionSwitchListener(this, 1));

        switchHumanNight.setOnCheckedChangeListener(new DetectionSwitchListener(this, 2));

        switchLinkLight.setOnCheckedChangeListener(new DetectionSwitchListener(this, 3));

        switchLinkSiren.setOnCheckedChangeListener(new DetectionSwitchListener(this, 4));

        switchRemoveProtectAlert.setOnCheckedChangeListener(new DetectionSwitchListener(this, 5));

        // The auto PIR switch uses a BooleanSettingCallback with index 2 rather than a
        // DetectionSwitchListener.
        switch_pir_auto.setOnCheckedChangeListener(new BooleanSettingCallback(this, 2));

        switch_pet_alarm.setOnCheckedChangeListener(new DetectionSwitchListener(this, 6));

        // Pir type 2 only changes the explanatory text under the PIR switch.
        if (cameraInfo.getPir() == 2) {
            TextView tvContentPirDes = findViewById(R.id.tv_content_pir_des);
            tvContentPirDes.setText(R.string.device_setting_bell_pir_no_sensitivity);
        }

        int afqValue = cameraInfo.getAfq();
        // The in-page alarm frequency list is built only when afq is above 0. Its adapter starts
        // from viewModel.alarmFrequencySetting as the selected item, and clicks go to
        // SettingCallbackDispatcher with index 7.
        if (afqValue > 0) {
            alarmFrequencyAdapter = new ItemSelectAdapter(DetectionSettingActivity.this, viewModel.alarmFrequencySetting);
            recyclerViewAlarmFrequency.setAdapter(alarmFrequencyAdapter);
            androidx.core.provider.OooO0o_2.OooOoO0(recyclerViewAlarmFrequency);
            alarmFrequencyAdapter.setNewData(viewModel.alarmFrequencyItems);
            alarmFrequencyAdapter.setOnItemClickListener(new SettingCallbackDispatcher(this, 7));
        }

        if (cameraInfo.getPiz() > 0) {
            layout_packet_ignore.setVisibility(View.VISIBLE);
        } else {
            layout_packet_ignore.setVisibility(View.GONE);
        }

        // Device type 20 shows the second record time row. Nothing shown here hides it again.
        if (viewModel.getCameraInfo().getDevTypeID() == 20) {
            layout_record_time2.setVisibility(View.VISIBLE);
        }

        // With plv, the multi-level seek bar is used and pirLevelCount becomes the plv value. For
        // example, plv 10 gives ten labels and sets up the 10-level text rules in
        // updatePirLevelText.
        if (CameraInfoUtils.hasPlv(cameraInfo)) {
            pirLevelCount = cameraInfo.getPlv();
            tvSeekLevel.setText(String.valueOf(pirLevelCount));
            refreshPirLevelView();
            updatePirLevelText();
            seekBarPirLevel.setOnSeekBarChangeListener(new DetectionSeekBarListener(this, 0));
        }

        // Exactly one of these two branches runs. Without plv, the sensitivity seek bar is built
        // from viewModel.pirItems instead, and that also overwrites pirLevelCount.
        if (!CameraInfoUtils.hasPlv(cameraInfo)) {
            refreshSensitivityView();
            seek_bar_pir_sensitivity.setOnSeekBarChangeListener(new DetectionSeekBarListener(this, 1));
        }

        // The human level seek bar listener is attached whether or not the camera reports pds,
        // even if the bar stays hidden.
        humanLevelSeekBar.setOnSeekBarChangeListener(new DetectionSeekBarListener(this, 2));

        // DetectionClickListener indices: 0 people detection, 1 packet ignore, 2 and 3 the two
        // record time rows, 4 and 5 the two alarm frequency rows.
        layout_record_time.setOnClickListener(new DetectionClickListener(this, 2));

        layout_record_time2.setOnClickListener(new DetectionClickListener(this, 3));

        layout_alarm_frequency1.setOnClickListener(new DetectionClickListener(this, 4));

        layout_alarm_frequency2.setOnClickListener(new DetectionClickListener(this, 5));

        layout_people_detection.setOnClickListener(new DetectionClickListener(this, 0));

        layout_packet_ignore.setOnClickListener(new DetectionClickListener(this, 1));

        // animalMode can only be true here if showPirViews ran above and saw hnt above 0. When
        // hidePirViews was chosen instead, the human titles remain.
        if (animalMode) {
            tv_detection_title.setText(getString(R.string.com_animal_detection));
            tv_day_detection_title.setText(getString(R.string.com_animal_detection));
            tv_night_detection_title.setText(getString(R.string.com_animal_detection));
            tv_detection_sensitivity_title.setText(getString(R.string.com_animal_detection_sensitivity));
            humanDesText.setText(getString(R.string.device_setting_people_detect_animal_motion_des));
            tv_setting_alarm_plan_title.setText(getString(R.string.com_detect_plan));
            tv_alarm_feq_title.setText(getString(R.string.device_setting_hunt_feq));
            tv_roi_name.setText(getString(R.string.com_detect_area));
        }

    }

    /**
     * Rebuilds the number labels under the multi-level PIR seek bar and positions the bar from
     * getPirDetLevel(). refreshPirLevelView is used on first load, after a failed level change and
     * after the PIR test screen returns.
     */
    public final void refreshPirLevelView() {
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        if (deviceParams == null) {
            return;
        }
        int level = deviceParams.getPirDetLevel();
        // Old labels are removed first so repeated calls do not stack them.
        layout_level_number.removeAllViews();
        TextView firstLevel = new TextView(DetectionSettingActivity.this);
        // The first label has no layout weight, so it hugs the start. Each later label gets weight
        // 1 and is end-aligned, so the labels spread over the width. With pirLevelCount 5 this
        // adds "1" and then "2" to "5".
        firstLevel.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        firstLevel.setGravity(Gravity.END);
        firstLevel.setText("1");
        firstLevel.setTextColor(getResources().getColor(R.color.font_light));
        layout_level_number.addView(firstLevel);

        for (int i = 0; i < pirLevelCount - 1; i++) {
            TextView textView = new TextView(DetectionSettingActivity.this);
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            textView.setGravity(Gravity.END);
            textView.setText(String.valueOf(i + 2));
            textView.setTextColor(getResources().getColor(R.color.font_light));
            layout_level_number.addView(textView);
        }

        // Step is 100 / (pirLevelCount - 1) in integer division. For 5 levels that is 100 / 4 =
        // 25, passed with the stored level and 1 to OooOo00.OooOOO along with the seek bar.
        com.google.android.gms.common.internal.OooOo00.OooOOO(level, 1, 100 / (pirLevelCount - 1), seekBarPirLevel);
        CommonUtils2.setPowerLevelImage(ivPlvImg, pirLevelCount, level);
    }

    /**
     * Hides every PIR-dependent row when PIR detection is off. showPirViews sets the visibility of
     * most of these rows again when PIR is turned back on.
     */
    public final void hidePirViews() {
        layoutSensitivity.setVisibility(View.GONE);
        ll_sensitivity.setVisibility(View.GONE);
        group_custom.setVisibility(View.GONE);
        layout_people_detection.setVisibility(View.GONE);
        layoutHuman.setVisibility(View.GONE);
        layoutHumanDetection.setVisibility(View.GONE);
        layoutHumanNight.setVisibility(View.GONE);
        layoutHumanDay.setVisibility(View.GONE);
        humanDesText.setVisibility(View.GONE);
        tvMultiPirDes.setVisibility(View.GONE);
        layoutAlarmPlan.setVisibility(View.GONE);
        layoutRoi.setVisibility(View.GONE);
        layoutSoundLight.setVisibility(View.GONE);
        layoutDoublePir.setVisibility(View.GONE);
        layoutFlight3t.setVisibility(View.GONE);
        layoutMultiLevelPir.setVisibility(View.GONE);
        ll_camera_mode.setVisibility(View.GONE);
        ll_pir_auto.setVisibility(View.GONE);
        ll_pet_alarm.setVisibility(View.GONE);
        layout_packet_ignore.setVisibility(View.GONE);
    }

    /**
     * Builds the labelled sensitivity scale from viewModel.pirItems and moves the seek bar to the
     * item whose value equals viewModel.pirSetting.
     */
    public final void refreshSensitivityView() {
        ArrayList<SettingItemInfo> pdsItemInfos = viewModel.pirItems;

        // This overwrites pirLevelCount with the item count, so in the non-plv case the field
        // counts sensitivity steps.
        pirLevelCount = pdsItemInfos.size();

        layout_level_number_sensitivity.removeAllViews();

        int selectedIndex = 0;

        for (int index = 0; index < pdsItemInfos.size(); index++) {
            TextView textView = new TextView(DetectionSettingActivity.this);
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            // First label start-aligned, last end-aligned, middle ones centred, all with weight 1,
            // so each name sits under its seek bar stop.
            if (index == 0) {
                textView.setGravity(Gravity.START);
            } else if (index == pdsItemInfos.size() - 1) {
                textView.setGravity(Gravity.END);
            } else {
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
            }
            textView.setText(pdsItemInfos.get(index).getName());
            textView.setTextColor(getResources().getColor(R.color.font_light));
            layout_level_number_sensitivity.addView(textView);

            // Same last-match rule as setOption2. If no item matches, selectedIndex stays 0.
            if (pdsItemInfos.get(index).getValue() == viewModel.pirSetting.getValue()) {
                selectedIndex = index;
            }

        }

        // For 3 items with the stored value at index 1: 100 / 2 = 50, then 50 * 1 = 50, the middle
        // of the bar.
        seek_bar_pir_sensitivity.setProgress(
                (100 / (pdsItemInfos.size() - 1)) *
                        selectedIndex);
    }

    /**
     * Same label layout as refreshPirLevelView, but for humanLevelCount and the human level bar.
     * In animal mode it uses getAnimalDetLevel() instead.
     */
    public final void refreshHumanLevelView() {
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        if (deviceParams == null) {
            return;
        }
        int level = deviceParams.getHumanDetLevel();
        if (animalMode) {
            level = deviceParams.getAnimalDetLevel();
        }
        humanLevelNumberLayout.removeAllViews();
        TextView level1 = new TextView(this);
        level1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        level1.setGravity(Gravity.END);
        level1.setText("1");
        level1.setTextColor(getResources().getColor(R.color.font_light));
        humanLevelNumberLayout.addView(level1);
        for (int i = 0; i < humanLevelCount - 1; i++) {
            TextView textView = new TextView(this);
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            textView.setGravity(Gravity.END);
            textView.setText(String.valueOf(i + 2));
            textView.setTextColor(getResources().getColor(R.color.font_light));
            humanLevelNumberLayout.addView(textView);
        }
        // For humanLevelCount 4 the step is 100 / 3 = 33. humanLevelCount comes from pds or wds in
        // showPirViews, otherwise the default 3.
        com.google.android.gms.common.internal.OooOo00.OooOOO(level, 1, 100 / (humanLevelCount - 1), humanLevelSeekBar);
    }

    /**
     * Maps the seek bar progress to a level in 1..pirLevelCount. Level n is the first n with
     * progress <= 100 * n / pirLevelCount. For 10 levels and progress 35, the thresholds 10, 20
     * and 30 are passed and 40 matches, giving level 4.
     */
    public final void updatePirLevelText() {
        int progress = seekBarPirLevel.getProgress();
        int level = 1;
        for (; level < pirLevelCount + 1; level++) {
            if (progress <= (100 * level) / pirLevelCount) {
                break;
            }
        }
        // progress did not fall into any level
        if (level >= pirLevelCount + 1) {
            return;
        }
        // Only a 10-level scale changes the text. Levels 1 to 3 show the low warning, 8 to 10 the
        // high warning, both in a fixed colour, and 4 to 7 the normal description in
        // font_new_medium. Any other count leaves the text as it was.
        if (pirLevelCount == 10) {
            if (level < 4) {
                tvMultiPirDes.setText(getString(R.string.com_pir_low));
                tvMultiPirDes.setTextColor(Color.parseColor("#FFFF5757"));
            } else if (level > 7) {
                tvMultiPirDes.setText(getString(R.string.com_pir_high));
                tvMultiPirDes.setTextColor(Color.parseColor("#FFFF5757"));
            } else {
                tvMultiPirDes.setText(getString(R.string.device_setting_pir_level_des));
                tvMultiPirDes.setTextColor(getResources().getColor(R.color.font_new_medium));
            }
        }
    }

    /**
     * Redraws the double PIR images and the switch states from DeviceManager's DeviceParams, plus
     * the record time and alarm frequency texts from the viewModel. It also controls
     * humanLevelGroup's visibility. Most result callbacks call it, so it must be safe to run
     * repeatedly.
     */
    public final void refreshDetectionSwitches() {
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        if (deviceParams != null) {
            DeviceParams deviceParams2 = DeviceManager.getInstance().deviceParams;
            if (deviceParams2 != null) {
                int doublePirStatus = deviceParams2.getDoublePirStatus();
                int pirDetSensitivity = deviceParams2.getPirDetSensitivity();
                // doublePirStatus 1 turns on the left sensor, 2 the right, 3 both, and 0 neither.
                // Sensitivity above 0 picks the high images over the low ones. The 0 or 1 tags set
                // here are what onViewClicked reads to work out the next status.
                if (doublePirStatus == 0) {
                    imgPirLeft.setImageResource(R.drawable.image_double_pir_close_left);
                    imgPirRight.setImageResource(R.drawable.image_double_pir_close_right);
                    imgPirLeft.setTag(0);
                    imgPirRight.setTag(0);
                } else if (doublePirStatus == 1) {
                    if (pirDetSensitivity > 0) {
                        imgPirLeft.setImageResource(R.drawable.image_double_pir_high_left);
                    } else {
                        imgPirLeft.setImageResource(R.drawable.image_double_pir_low_left);
                    }
                    imgPirRight.setImageResource(R.drawable.image_double_pir_close_right);
                    imgPirLeft.setTag(1);
                    imgPirRight.setTag(0);
                } else if (doublePirStatus == 2) {
                    imgPirLeft.setImageResource(R.drawable.image_double_pir_close_left);
                    if (pirDetSensitivity > 0) {
                        imgPirRight.setImageResource(R.drawable.image_double_pir_high_right);
                    } else {
                        imgPirRight.setImageResource(R.drawable.image_double_pir_low_right);
                    }
                    imgPirLeft.setTag(0);
                    imgPirRight.setTag(1);
                } else if (doublePirStatus == 3) {
                    if (pirDetSensitivity > 0) {
                        imgPirLeft.setImageResource(R.drawable.image_double_pir_high_left);
                        imgPirRight.setImageResource(R.drawable.image_double_pir_high_right);
                    } else {
                        imgPirLeft.setImageResource(R.drawable.image_double_pir_low_left);
                        imgPirRight.setImageResource(R.drawable.image_double_pir_low_right);
                    }
                    imgPirLeft.setTag(1);
                    imgPirRight.setTag(1);
                }
            }
            setSwitchStateSilently(switchPir, deviceParams.getPirDetEnable() == 1);
            // In animal mode the detection switch is set twice, and the animal flag wins.
            setSwitchChecked(switchHumanDetection, deviceParams.getHumanDetEnable() == 1);
            if (animalMode) {
                setSwitchChecked(switchHumanDetection, deviceParams.getAnimalDetEnable() == 1);
            }
            setSwitchChecked(switchHumanDay, deviceParams.getHumanDetDayEnable() == 1);
            setSwitchChecked(switchHumanNight, deviceParams.getHumanDetNightEnable() == 1);
            setSwitchStateSilently(switchLinkLight, deviceParams.flightParams.getLinkLightingEnable() == 1);
            setSwitchStateSilently(switchLinkSiren, deviceParams.flightParams.getLinkSirenEnable() == 1);
            setSwitchStateSilently(switchRemoveProtectAlert, deviceParams.getRemoveProtectEnable() == 1);
            setSwitchStateSilently(switch_pet_alarm, deviceParams.getPetAlarmEnable() == 1);
            // OooOo00.OooOOOo is called with the current setting and the target text view. Both
            // copies of each row are updated.
            com.google.android.gms.common.internal.OooOo00.OooOOOo(viewModel.sdRecordSetting, tv_record_time);
            com.google.android.gms.common.internal.OooOo00.OooOOOo(viewModel.sdRecordSetting, tv_record_time2);
            com.google.android.gms.common.internal.OooOo00.OooOOOo(viewModel.alarmFrequencySetting, tv_alarm_frequency);
            com.google.android.gms.common.internal.OooOo00.OooOOOo(viewModel.alarmFrequencySetting, tv_alarm_frequency2);
            // Only runs when the camera reports a level count. The group shows if the general
            // detection switch is visible and checked. Otherwise it shows when either the day or
            // the night switch is checked.
            if (this.humanLevelEnabled) {
                // A visibility of 0 is View.VISIBLE. showPirViews hides this switch when day or
                // night support bits are set, which moves the decision to the day and night
                // switches.
                if (switchHumanDetection.getVisibility() == 0 && switchHumanDetection.checked) {
                    humanLevelGroup.setVisibility(View.VISIBLE);
                    return;
                }
                humanLevelGroup.setVisibility(View.GONE);
                if (switchHumanDay.checked || switchHumanNight.checked) {
                    humanLevelGroup.setVisibility(View.VISIBLE);
                } else {
                    humanLevelGroup.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Despite its name, this dialog lists viewModel.alarmFrequencyItems, with
     * alarmFrequencySetting marked as selected. The first call builds it, and clicks go to
     * DetectionItemClickListener.
     */
    public final void showLevelDialog() {
        if (levelDialog == null) {
            @SuppressLint("InflateParams")
            View contentView = LayoutInflater.from(DetectionSettingActivity.this).inflate(R.layout.bottom_dialog_list, null, false);
            levelDialog = new BottomDialog(DetectionSettingActivity.this, contentView, true);

            RecyclerView modeRecyclerView = contentView.findViewById(R.id.rv_list);

            levelAdapter = new ItemSelectSecondAdapter(this, viewModel.alarmFrequencySetting);

            androidx.core.provider.OooO0o_2.OooOoO0(modeRecyclerView);

            modeRecyclerView.setAdapter(levelAdapter);

            levelAdapter.setNewData(viewModel.alarmFrequencyItems);
            levelAdapter.setOnItemClickListener(new DetectionItemClickListener(this));
        } else {

            // On later calls the adapter only resets its selected item from the viewModel and
            // redraws, so the dialog reflects a value changed elsewhere.
            if (levelAdapter != null) {
                levelAdapter.selectedItem = viewModel.alarmFrequencySetting;
                levelAdapter.notifyDataSetChanged();
            }

        }
        levelDialog.show();
    }

    /**
     * Sets each PIR-related row from CameraInfo capability values. Without CameraInfo it returns
     * before changing anything. It is called on load and after a successful PIR switch result, and
     * it can turn animal mode on.
     */
    public final void showPirViews() {
        CameraInfo info = viewModel.getCameraInfo();
        if (info == null) {
            return;
        }
        group_custom.setVisibility(View.VISIBLE);
        // Once hnt is above 0, animal mode stays on for the rest of the activity. The checks below
        // then read wdt and wds instead of pdt and pds.
        if (info.getHnt() > 0) {
            animalMode = true;
        }
        int pdtSupport = info.getPdt();
        if (animalMode) {
            pdtSupport = info.getWdt();
        }
        if (pdtSupport > 0) {
            layoutHuman.setVisibility(View.VISIBLE);
            humanDesText.setVisibility(View.VISIBLE);
            switchHumanDetection.setEnabled(true);
            switchHumanDay.setEnabled(true);
            switchHumanNight.setEnabled(true);
            humanLevelSeekBar.setEnabled(true);
            humanLevelSeekBar.setAlpha(1.0f);
            humanPirDesText.setAlpha(1.0f);
            // ItemClickHandler instances with indices 10 to 13 make the day, detection and night
            // rows and the level row clickable.
            layoutHumanDay.setOnClickListener(new ItemClickHandler(this, 10));
            layoutHumanDetection.setOnClickListener(new ItemClickHandler(this, 11));
            layoutHumanNight.setOnClickListener(new ItemClickHandler(this, 12));
            ll_level.setOnClickListener(new ItemClickHandler(this, 13));
            // pdtSupport is tested bit by bit. Bit 1 shows the general detection row, bit 4 the
            // night row and bit 8 the day row. For 13 (1 + 4 + 8) all three rows show, and the
            // general switch is hidden.
            if (pdtSupport != -1 && 1 == (pdtSupport & 1)) {
                layoutHumanDetection.setVisibility(View.VISIBLE);
            } else {
                layoutHumanDetection.setVisibility(View.GONE);
            }

            if (pdtSupport != -1 && 4 == (pdtSupport & 4)) {
                layoutHumanNight.setVisibility(View.VISIBLE);
                switchHumanDetection.setVisibility(View.GONE);
            } else {
                layoutHumanNight.setVisibility(View.GONE);
            }
            if (pdtSupport != -1 && 8 == (pdtSupport & 8)) {
                layoutHumanDay.setVisibility(View.VISIBLE);
                switchHumanDetection.setVisibility(View.GONE);
            } else {
                layoutHumanDay.setVisibility(View.GONE);
            }
            int pds = info.getPds();
            if (animalMode) {
                pds = info.getWds();
            }

            // A positive pds (or wds) is taken as the number of levels, which sets humanLevelCount
            // and rebuilds the level scale.
            if (pds > 0) {
                humanLevelEnabled = true;
                humanLevelGroup.setVisibility(View.VISIBLE);
                humanPirDesText.setVisibility(View.VISIBLE);
                humanLevelCount = pds;
                refreshHumanLevelView();
            } else {
                humanLevelEnabled = false;
                humanLevelGroup.setVisibility(View.GONE);
            }
        } else {
            layoutHuman.setVisibility(View.GONE);
            humanDesText.setVisibility(View.GONE);
        }

        if (info.getAlp() <= 0) {
            layoutAlarmPlan.setVisibility(View.GONE);
        } else {
            layoutAlarmPlan.setVisibility(View.VISIBLE);
        }

        if (info.getAfq() > 0) {
            layout_alarm_frequency2.setVisibility(View.VISIBLE);
        } else {
            layout_alarm_frequency2.setVisibility(View.GONE);
        }

        ll_camera_mode.setVisibility(View.GONE);
        // Only bit 4 of idt2 matters for the region of interest row.
        if (4 == (info.getIdt2() & 4)) {
            layoutRoi.setVisibility(View.VISIBLE);
        } else {
            layoutRoi.setVisibility(View.GONE);
        }

        // The sound-and-light row needs both power management and a positive sla value.
        if (CameraInfoUtils.isPowerManaged(info)) {
            if (info.getSla() <= 0) {
                layoutSoundLight.setVisibility(View.GONE);
            } else {
                layoutSoundLight.setVisibility(View.VISIBLE);
            }
        } else {
            layoutSoundLight.setVisibility(View.GONE);
        }

        ll_sensitivity.setVisibility(View.VISIBLE);
        tvMultiPirDes.setVisibility(View.VISIBLE);

        // Three layouts: plv uses the single PIR row plus the multi-level bar, pir type 5 or 6
        // uses the double PIR row plus the sensitivity scale, and anything else uses the single
        // PIR row plus the sensitivity scale. The plv image only shows for the plv PIR 8 case.
        if (CameraInfoUtils.hasPlv(info)) {
            layoutPir.setVisibility(View.VISIBLE);
            layoutDoublePir.setVisibility(View.GONE);
            layoutSensitivity.setVisibility(View.GONE);
            layoutMultiLevelPir.setVisibility(View.VISIBLE);

            if (CameraInfoUtils.isPlvPir8(info)) {
                ivPlvImg.setVisibility(View.VISIBLE);
            }
        } else if (CameraInfoUtils.isPir5or6(info)) {

            layoutPir.setVisibility(View.GONE);
            layoutDoublePir.setVisibility(View.VISIBLE);
            layoutMultiLevelPir.setVisibility(View.GONE);
            layoutSensitivity.setVisibility(View.VISIBLE);
        } else {
            layoutPir.setVisibility(View.VISIBLE);
            layoutDoublePir.setVisibility(View.GONE);
            layoutSensitivity.setVisibility(View.VISIBLE);
            layoutMultiLevelPir.setVisibility(View.GONE);
        }

        //sensitivity test
        if (info.getSsd() > 0) {
            layout_pir_test.setVisibility(View.VISIBLE);
        } else {
            layout_pir_test.setVisibility(View.GONE);
        }


        // A flt value of 2 runs after the three-way choice above and overrides it. Pir type 3
        // picks the double PIR row, and plv picks the multi-level bar over the sensitivity scale.
        if (info.getFlt() == 0x2) {
            layoutFlight3t.setVisibility(View.VISIBLE);

            if (CameraInfoUtils.getPirType(info) == 3) {
                layoutPir.setVisibility(View.GONE);
                layoutDoublePir.setVisibility(View.VISIBLE);
            } else {
                layoutPir.setVisibility(View.VISIBLE);
                layoutDoublePir.setVisibility(View.GONE);
            }

            if (info.getPlv() > 0) {
                layoutMultiLevelPir.setVisibility(View.VISIBLE);
                layoutSensitivity.setVisibility(View.GONE);
            } else {
                layoutMultiLevelPir.setVisibility(View.GONE);
                layoutSensitivity.setVisibility(View.VISIBLE);
            }

            // The linked lighting row shows when ver is below 0x29 or fld is above 0.
            if (info.getVer() < 0x29 || info.getFld() > 0) {
                layoutLinkedLighting.setVisibility(View.VISIBLE);
            } else {
                layoutLinkedLighting.setVisibility(View.GONE);
            }

        } else {
            layoutFlight3t.setVisibility(View.GONE);
        }

        // The auto PIR row needs a power-managed camera that is also the master.
        if (CameraInfoUtils.isPowerManaged(info) && info.isMaster()) {
            ll_pir_auto.setVisibility(View.VISIBLE);
        } else {
            ll_pir_auto.setVisibility(View.GONE);
        }

        if (info.getPiz() > 0) {
            layout_packet_ignore.setVisibility(View.VISIBLE);
        } else {
            layout_packet_ignore.setVisibility(View.GONE);
        }
    }

    /**
     * Bottom dialog for the SD record setting, built once and then reused. Later calls mark
     * viewModel.sdRecordSetting as selected again before showing.
     */
    public final void showModeDialog() {
        if (modeDialog2 == null) {

            View contentView = LayoutInflater.from(this).inflate(R.layout.bottom_dialog_list, null, false);
            modeDialog2 = new BottomDialog(this, contentView, true);

            RecyclerView modeRecyclerView = contentView.findViewById(R.id.rv_list);

            modeAdapter = new ItemSelectSecondAdapter(this, viewModel.sdRecordSetting);

            androidx.core.provider.OooO0o_2.OooOoO0(modeRecyclerView);

            modeRecyclerView.setAdapter(modeAdapter);

            modeAdapter.setNewData(viewModel.sdRecordItems);

            modeAdapter.setOnItemClickListener(new com.dormelin.weeye.view.activity.setting.SdRecordItemClickListener(this));

        } else {

            if (modeAdapter != null) {

                modeAdapter.selectedItem = viewModel.sdRecordSetting;

                modeAdapter.notifyDataSetChanged();

            }
        }

        modeDialog2.show();
    }

    /**
     * Only the PIR test screen triggers a redraw here, using the same plv or sensitivity split as
     * runAfterLoad. Results for ROI, sound-light and alarm plan do nothing in this method.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_PIR_TEST) {
            CameraInfo cameraInfo = viewModel.getCameraInfo();
            if (CameraInfoUtils.hasPlv(cameraInfo)) {
                refreshPirLevelView();
                updatePirLevelText();
            }
            if (!CameraInfoUtils.hasPlv(cameraInfo)) {
                refreshSensitivityView();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_detection_setting);
        // Binding must come before any refresh, because every @BindView field is null until this
        // call.
        ButterKnife.bind(this);
        // The viewModel is created before the camera check, so it is never null once onCreate has
        // got past this point.
        viewModel = new DeviceSettingsFragment(this);
        if (DeviceManager.getInstance().cameraInfo == null) {
            finish();
            return;
        }
        BaseBundle extras = getIntent().getExtras();
        // When opened from a system message or the home screen, the content is hidden behind
        // loading while the device state is queried. This path skips onBeforeLoad and runAfterLoad
        // here and leaves the continuation to DeviceLoadCallback with index 9.
        if (extras != null
                && ("SystemMessage".equals(extras.getString("type")) || "Home".equals(extras.getString("type")))) {
            setLoadingVisible(true);
            findViewById(R.id.layoutParent).setVisibility(View.GONE);
            DeviceManager.getInstance().queryDeviceState(new DeviceLoadCallback(this, 9));
            return;
        }
        onBeforeLoad();
        runAfterLoad();
    }

    /**
     * Dispatches clicks by view id. Rows that open another screen pass CameraInfo and, for ROI,
     * DeviceParams in the bundle. The two PIR images send a new double PIR status to the
     * viewModel.
     */
    @OnClick
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        int id = view.getId();
        if (id == R.id.layout_alarm_plan) {
            bundle.putBoolean("isAlarmPlan", true);
            startActivityForResultWithBundle(SleepTimeListActivity.class, bundle, 72);
            return;
        }
        if (id == R.id.layout_roi) {
            bundle.putSerializable("cameraInfo", viewModel.getCameraInfo());
            bundle.putSerializable("deviceParams", DeviceManager.getInstance().deviceParams);
            startActivityForResultWithBundle(PolygonRoiActivity.class, bundle, REQUEST_ROI);
            return;
        }
        if (id == R.id.rl_sound_light) {
            startActivityForResultWithBundle(SoundLightAlarmActivity.class, bundle, REQUEST_SLA);
            return;
        }
        // A left tap flips only the left bit, going by the tags from refreshDetectionSwitches. For
        // example, (0,0) goes to 1, (0,1) to 3, (1,0) to 0, and (1,1) to 2. The images are not
        // changed here and are redrawn from DeviceParams when a result callback refreshes them.
        if (id == R.id.img_pir_left) {
            setLoadingVisible(true);
            int leftState = (int) imgPirLeft.getTag();
            int rightState = (int) imgPirRight.getTag();

            if (leftState == 0) {
                if (rightState == 0) {
                    viewModel.setDoublePirStatus(1);
                } else {
                    viewModel.setDoublePirStatus(3);
                }
            } else {
                if (rightState == 0) {
                    viewModel.setDoublePirStatus(0);
                } else {
                    viewModel.setDoublePirStatus(2);
                }
            }
            return;
        }
        // A right tap flips only the right bit: (0,0) goes to 2, (1,0) to 3, (0,1) to 0, and (1,1)
        // to 1, where the pairs are (left, right).
        if (id == R.id.img_pir_right) {
            setLoadingVisible(true);
            int leftState = (int) imgPirLeft.getTag();
            int rightState = (int) imgPirRight.getTag();
            if (rightState == 0) {
                if (leftState == 0) {
                    viewModel.setDoublePirStatus(2);
                } else {
                    viewModel.setDoublePirStatus(3);
                }
            } else {
                if (leftState == 0) {
                    viewModel.setDoublePirStatus(0);
                } else {
                    viewModel.setDoublePirStatus(1);
                }
            }
            return;
        }
        // Smart AI detection opens without a request code, so nothing here waits for its result.
        if (id == R.id.layout_smart_detection) {
            bundle.putSerializable("cameraInfo", viewModel.getCameraInfo());
            startActivityWithBundle(SmartAiDetectionActivity.class, bundle);
            return;
        }
        if (id == R.id.layout_pir_test) {
            bundle.putSerializable("cameraInfo", viewModel.getCameraInfo());
            startActivityForResultWithBundle(PirTestActivity.class, bundle, REQUEST_PIR_TEST);
        }
    }

    /**
     * Same pattern as setOption5 to setOption8: redraw the switches only on success, and show a
     * toast either way.
     */
    @Override
    public final void setOption9(boolean success) {
        dismissLoading();
        if (success) {
            refreshDetectionSwitches();
            showToastMessage(getString(R.string.toast_set_success));
        } else {
            showToastMessage(getString(R.string.toast_setting_fail));
        }
    }
}
