/*
 * Shows and edits the motion-detection (PIR) settings of the camera held by the DeviceManager
 * singleton. Visibility is driven by CameraInfo capability fields and current values come from
 * DeviceManager's DeviceParams. The DeviceSettingsFragment presenter must get initArgs (in
 * onBeforeLoad) before runAfterLoad builds the screen, because runAfterLoad reads its camera info
 * and setting lists. runAfterLoad attaches listener objects that carry this activity and an index.
 * The presenter answers through the setOptionN callbacks, which dismiss the loading view, toast
 * the outcome, and either redraw the views from DeviceParams or roll back a control that no longer
 * matches the device.
 */
package com.dormelin.weeye.view.activity.setting;

import app.device.FileLogger;

import app.device.CameraInfoUtils;
import app.util.ConfigUtils;
import app.util.CommonUtils2;

import app.callback11.DeviceManager;
import app.dispatch6.DetectionSettingView;
import app.dispatch6.DeviceSettingsFragment;
import app.dispatch6.SwitchController;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.app.Activity;
import android.graphics.Color;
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

import app.dialog2.BottomDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ItemClickHandler;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.base.view.adapter.ItemSelectSecondAdapter;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.weeye.view.adapter.ItemSelectAdapter;

import java.util.ArrayList;

/**
 * 移动侦测控制界面
 */

public class PirActivity extends BaseActivity implements DetectionSettingView, SwitchController {
    /**
     * Bound by ButterKnife; these fields are null until binding has run, so view work belongs in
     * runAfterLoad and later, not in field initialisers.
     */
    @BindView(R.id.ll_sensitivity)
    View ll_sensitivity;
    @BindView(R.id.switchPir)
    SwitchButton switchPir;
    @BindView(R.id.seekBarPirLevel)
    SeekBar seekBarPirLevel;
    @BindView(R.id.layout_level_number)
    LinearLayout layout_level_number;
    @BindView(R.id.seek_bar_pir_sensitivity)
    SeekBar seek_bar_pir_sensitivity;
    @BindView(R.id.layout_level_number_sensitivity)
    LinearLayout layout_level_number_sensitivity;
    @BindView(R.id.switchHumanDetection)
    SwitchButton switchHumanDetection;
    @BindView(R.id.switchHumanDay)
    SwitchButton switchHumanDay;
    @BindView(R.id.switchHumanNight)
    SwitchButton switchHumanNight;
    @BindView(R.id.layoutHumanDetection)
    View layoutHumanDetection;
    @BindView(R.id.layoutHumanDay)
    View layoutHumanDay;
    @BindView(R.id.layoutHumanNight)
    View layoutHumanNight;
    @BindView(R.id.tv_detection_title)
    TextView tv_detection_title;
    @BindView(R.id.tv_setting_alarm_plan_title)
    TextView tv_setting_alarm_plan_title;
    @BindView(R.id.tv_detection_sensitivity_title)
    TextView tv_detection_sensitivity_title;
    @BindView(R.id.tv_night_detection_title)
    TextView tv_night_detection_title;
    @BindView(R.id.tv_day_detection_title)
    TextView tv_day_detection_title;
    @BindView(R.id.tv_alarm_feq_title)
    TextView tv_alarm_feq_title;
    @BindView(R.id.layoutSensitivity)
    View layoutSensitivity;
    @BindView(R.id.layoutHuman)
    View layoutHuman;
    @BindView(R.id.layout_people_detection)
    View layout_people_detection;
    @BindView(R.id.layoutPir)
    View layoutPir;
    @BindView(R.id.layoutAlarmPlan)
    View layoutAlarmPlan;
    @BindView(R.id.layoutRoi)
    View layoutRoi;
    @BindView(R.id.layoutSoundLight)
    View layoutSoundLight;
    @BindView(R.id.layoutDoublePir)
    View layoutDoublePir;
    @BindView(R.id.layoutRemoveProtectAlert)
    View layoutRemoveProtectAlert;
    @BindView(R.id.layoutFlight3t)
    View layoutFlight3t;
    @BindView(R.id.layoutLinkedLighting)
    View layoutLinkedLighting;
    @BindView(R.id.layoutMultiLevelPir)
    View layoutMultiLevelPir;
    @BindView(R.id.imgPirLeft)
    ImageView imgPirLeft;
    @BindView(R.id.imgPirRight)
    ImageView imgPirRight;

    @BindView(R.id.switchLinkLight)
    SwitchButton switchLinkLight;
    @BindView(R.id.switchLinkSiren)
    SwitchButton switchLinkSiren;
    @BindView(R.id.switchRemoveProtectAlert)
    SwitchButton switchRemoveProtectAlert;
    @BindView(R.id.tv_seek_level)
    TextView tvSeekLevel;
    @BindView(R.id.tv_multi_pir_des)
    TextView tvMultiPirDes;
    @BindView(R.id.iv_plv_img)
    ImageView ivPlvImg;
    @BindView(R.id.tv_alarm_frequency)
    TextView tv_alarm_frequency;
    @BindView(R.id.layout_alarm_frequency1)
    View layout_alarm_frequency1;
    @BindView(R.id.tv_alarm_frequency2)
    TextView tv_alarm_frequency2;
    @BindView(R.id.layout_alarm_frequency2)
    View layout_alarm_frequency2;
    @BindView(R.id.tv_record_time)
    TextView tv_record_time;
    @BindView(R.id.layout_record_time)
    View layout_record_time;
    @BindView(R.id.tv_record_time2)
    TextView tv_record_time2;
    @BindView(R.id.layout_record_time2)
    View layout_record_time2;
    @BindView(R.id.tv_custom_tip)
    TextView tv_custom_tip;
    @BindView(R.id.group_custom)
    LinearLayout group_custom;
    @BindView(R.id.switch_pir_auto)
    SwitchButton switch_pir_auto;
    @BindView(R.id.ll_pir_auto)
    LinearLayout ll_pir_auto;
    @BindView(R.id.switch_pet_alarm)
    SwitchButton switch_pet_alarm;
    @BindView(R.id.layout_pet_alarm)
    View layout_pet_alarm;
    @BindView(R.id.ll_pet_alarm)
    View ll_pet_alarm;
    @BindView(R.id.ll_camera_mode)
    LinearLayout ll_camera_mode;
    @BindView(R.id.ll_level)
    View ll_level;
    @BindView(R.id.tv_roi_name)
    TextView tv_roi_name;
    @BindView(R.id.tv_roi_2)
    TextView tv_roi_2;

    /**
     * workMode stays -1 until applyDeviceCapabilities reads the device's mode or selectWorkMode
     * accepts a value from 0 to 3.
     */
    public final static int DEFAULT_MODE = 0;
    public int workMode = -1;
    public BottomDialog alarmFrequencyDialog;
    public BottomDialog recordTimeDialog;

    // 人或动物检测布局变量
    public RelativeLayout modeSaveLayout;
    /**
     * These views sit outside the ButterKnife bindings and are looked up by findViewById at the
     * start of runAfterLoad; any method that uses them must run after that.
     */
    public ImageView modeSaveIcon;
    public ImageView modeSaveExpandIcon;
    public RelativeLayout modePerformanceLayout;
    public ImageView modePerformanceIcon;
    public TextView tvHumanDes;
    public ImageView modePerformanceExpandIcon;
    public RelativeLayout modePlugLayout;
    public ImageView modePlugIcon;
    public ImageView modePlugExpandIcon;
    public LinearLayout customModeContainer;
    public LinearLayout customModeLayout;
    public ImageView customModeIcon;
    public LinearLayout multiLevelHumanLayout;
    public SeekBar humanLevelSeekBar;
    public LinearLayout humanLevelContainer;
    public TextView tvHumanMultiPirDes;
    /**
     * Set only by applyDeviceCapabilities when the device reports a human or animal sensitivity
     * count; refreshDoublePirState only manages the human level row's visibility when this is
     * true.
     */
    public boolean multiLevelHumanEnabled = false;
    /**
     * Starts at 3 and is replaced by the camera's plv value, or by the number of
     * presenter.pirItems when plv is absent; refreshPirLevelSeek uses it for the label count and
     * seek step.
     */
    public int pirLevelCount = 3;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pir_2);
        ConfigUtils.setDefaultStatusBar(this);
        // The presenter is created before the camera check so it exists even on the early-exit
        // path; with no camera the overridden finish still returns RESULT_OK.
        presenter = new DeviceSettingsFragment(this);
        if (DeviceManager.getInstance().cameraInfo == null) {
            finish();
            return;
        }
        Bundle bundle = getIntent().getExtras();
        // When the screen is opened from a system message or from home, the device parameters are
        // fetched first. The layout stays hidden behind the loading view until PirActivityCallback
        // answers. Every other entry point builds the screen at once from the parameters already
        // held.
        if (bundle != null && ("SystemMessage".equals(bundle.getString("type")) || "Home".equals(bundle.getString("type")))) {
            setLoadingVisible(true);
            findViewById(R.id.layoutParent).setVisibility(GONE);
            DeviceManager.getInstance().queryDeviceState(new PirActivityCallback(this));
        } else {
            // initArgs must run before runAfterLoad, which relies on presenter.getCameraInfo and
            // the presenter's item lists.
            onBeforeLoad();
            runAfterLoad();
        }

    }

    public DeviceSettingsFragment presenter;


    @Override
    public final void onBeforeLoad() {
        presenter.initArgs(this, getIntent().getExtras());
    }


    @Override
    public final void runAfterLoad() {
        // 设置默认标题

        setTitle2(getString(R.string.device_setting_motion_detection));
        // Any hnt of 2 swaps in the generic detection title; the same value later relabels the
        // human rows as animal rows.
        if (presenter.getCameraInfo().getHnt() == 2) {
            setTitle2(getString(R.string.com_detect_set));
        }

        // 初始化人或动物检测布局变量
        modeSaveLayout = findViewById(R.id.rl_mode_save);
        modeSaveIcon = findViewById(R.id.iv_mode_save);
        TextView modeSaveName = findViewById(R.id.tv_mode_save_name);
        modeSaveExpandIcon = findViewById(R.id.iv_mode_save_expand);
        modePerformanceLayout = findViewById(R.id.rl_mode_performance);
        modePerformanceIcon = findViewById(R.id.iv_mode_performance);
        TextView modePerformanceName = findViewById(R.id.tv_mode_performance_name);
        modePerformanceExpandIcon = findViewById(R.id.iv_mode_performance_expand);
        modePlugLayout = findViewById(R.id.rl_mode_plug);
        modePlugIcon = findViewById(R.id.iv_mode_plug);
        TextView modePlugName = findViewById(R.id.tv_mode_plug_name);
        modePlugExpandIcon = findViewById(R.id.iv_mode_plug_expand);
        customModeContainer = findViewById(R.id.ll_mode_custom_con);
        customModeLayout = findViewById(R.id.ll_mode_custom);
        customModeIcon = findViewById(R.id.iv_mode_custom);
        TextView customModeName = findViewById(R.id.tv_mode_custom_name);

        multiLevelHumanLayout = findViewById(R.id.layout_multi_level_human);
        humanLevelSeekBar = findViewById(R.id.seek_bar_pir_level_human);
        humanLevelContainer = findViewById(R.id.layout_level_number_human);
        ImageView humanImgLevel = findViewById(R.id.iv_plv_img_human);
        TextView humanTvLevel = findViewById(R.id.tv_seek_level_human);
        tvHumanMultiPirDes = findViewById(R.id.tv_multi_pir_des_human);
        tvHumanDes = findViewById(R.id.tv_layout_human_des);

        // Returning here leaves the views looked up above in place but attaches no listeners, so
        // the screen shows its layout defaults and ignores touches.
        DeviceParams params = DeviceManager.getInstance().deviceParams;
        if (params == null) {
            return;
        }
        CameraInfo info = presenter.getCameraInfo();
        if (info == null) {
            return;
        }
        FileLogger.logInfo("dddd---", params.getPirDetEnable() + "-------" + params.getDoublePirStatus());
        // A pir value of 6 builds the capability-driven sections even when the device reports PIR
        // detection off; otherwise every optional section is hidden.
        if (params.getPirDetEnable() > 0 || info.getPir() == 6) {
            applyDeviceCapabilities();
        } else {
            hideAllPirViews();
        }
        // Runs after applyDeviceCapabilities and hideAllPirViews, neither of which touches this
        // row, so the fcb check alone decides whether it is hidden.
        if (info.getFcb() <= 0) {
            layoutRemoveProtectAlert.setVisibility(android.view.View.GONE);
        }

        // Loads switch states and labels before the listeners below are attached.
        refreshDoublePirState();
        switchPir.setOnCheckedChangeListener(new PirSwitchCheckListener(1, this, info));

        // Each listener gets this activity and its own index. switch_pir_auto uses
        // BooleanSettingCallback with 5, so index 5 appears on two different listener classes.
        switchHumanDetection.setOnCheckedChangeListener(new PirToggleClickListener(this, 0));
        switchHumanDay.setOnCheckedChangeListener(new PirToggleClickListener(this, 1));
        switchHumanNight.setOnCheckedChangeListener(new PirToggleClickListener(this, 2));
        switchLinkLight.setOnCheckedChangeListener(new PirToggleClickListener(this, 3));
        switchLinkSiren.setOnCheckedChangeListener(new PirToggleClickListener(this, 4));
        switchRemoveProtectAlert.setOnCheckedChangeListener(new PirToggleClickListener(this, 5));
        switch_pir_auto.setOnCheckedChangeListener(new BooleanSettingCallback(this, 5));
        switch_pet_alarm.setOnCheckedChangeListener(new PirToggleClickListener(this, 6));
        if (info.getPir() == 2) {
            ((TextView) findViewById(R.id.tv_content_pir_des)).setText(R.string.device_setting_bell_pir_no_sensitivity);
        }
        // The inline frequency list is only filled when the camera reports afq; it shares
        // presenter.alarmFrequencySetting as its selected item with the bottom-sheet dialog.
        if (info.getAfq() > 0) {
            frequencyAdapter = new ItemSelectAdapter(this, presenter.alarmFrequencySetting);
            recyclerViewAlarmFrequency.setAdapter(frequencyAdapter);
            androidx.core.provider.OooO0o_2.OooOoO0(recyclerViewAlarmFrequency);
            frequencyAdapter.setNewData(presenter.alarmFrequencyItems);
            frequencyAdapter.setOnItemClickListener(new PirItemListener(this));
        }
        // Multi-level PIR: the number of levels comes from the camera and drives both the numeric
        // scale and the step of seekBarPirLevel.
        if (CameraInfoUtils.hasPlv(info)) {
            pirLevelCount = info.getPlv();

            // The label is the fixed prefix followed by the level count, so a count of 8 yields
            // the prefix plus "8".
            String level = "档" + pirLevelCount;
            tvSeekLevel.setText(level);
            refreshPirLevelSeek();
            // Finds the first level i whose threshold i*100/count reaches the current progress.
            // With 10 levels and progress 35 the thresholds are 10, 20, 30, 40, so i is 4, which
            // falls in the middle band and gets the normal description and colour.
            int progress = seekBarPirLevel.getProgress();
            for (int i = 1; i < 1 + pirLevelCount; i++) {
                int value = i * 100 / pirLevelCount;
                if (progress <= value) {
                    // Only a 10-level scale changes the description; for other counts the loop
                    // still stops at the matching level but leaves the text as it was.
                    if (pirLevelCount == 10) {
                        if (i < 4) {
                            tvMultiPirDes.setText(getString(R.string.com_pir_low));
                            tvMultiPirDes.setTextColor(Color.parseColor("#FFFF5757"));
                        } else if (i > 7) {
                            tvMultiPirDes.setText(getString(R.string.com_pir_high));
                            tvMultiPirDes.setTextColor(Color.parseColor("#FFFF5757"));
                        } else {
                            tvMultiPirDes.setText(getString(R.string.device_setting_pir_level_des));

                            tvMultiPirDes.setTextColor(getResources().getColor(R.color.font_new_medium));
                        }
                    }
                    break;
                }
            }
            seekBarPirLevel.setOnSeekBarChangeListener(new PirSeekBarListener(this, 0));

        }

        // Without plv the sensitivity bar is built from presenter.pirItems. Each label has weight
        // 1, with the first aligned to the start, the last to the end and the rest centred, so the
        // names spread evenly over the bar.
        if (!CameraInfoUtils.hasPlv(info)) {
            ArrayList<SettingItemInfo> sensitivArray = presenter.pirItems;
            // Overwrites the plv-based count so later level math uses the number of listed items.
            this.pirLevelCount = sensitivArray.size();
            layout_level_number_sensitivity.removeAllViews();

            int svalue = 0;
            for (int i = 0; i < sensitivArray.size(); i++) {
                TextView textView = new TextView(this);
                textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
                if (i == 0) {
                    textView.setGravity(Gravity.START);
                } else if (i == sensitivArray.size() - 1) {
                    textView.setGravity(Gravity.END);
                } else {
                    textView.setGravity(Gravity.CENTER_HORIZONTAL);
                }
                textView.setText(sensitivArray.get(i).getName());
                textView.setTextColor(getResources().getColor(R.color.font_light));
                layout_level_number_sensitivity.addView(textView);
                // Keeps the last index whose value equals the current pirSetting; when nothing
                // matches the bar stays at index 0.
                if (sensitivArray.get(i).getValue() == presenter.pirSetting.getValue()) {
                    svalue = i;
                }
            }
            // Progress is the integer step 100/(n-1) times the index. With 3 items the steps are
            // 0, 50 and 100; with 4 items the step is 33, so the top index lands on 99 rather than
            // 100.
            seek_bar_pir_sensitivity.setProgress(100 / (sensitivArray.size() - 1) * svalue);
            seek_bar_pir_sensitivity.setOnSeekBarChangeListener(new PirSeekBarListener(this, 1));
        }


        // The human level bar's listener is attached whether or not that row is currently visible.
        humanLevelSeekBar.setOnSeekBarChangeListener(new PirSeekBarListener(this, 2));

        // The record-time and alarm-frequency rows each exist twice, and both copies open the same
        // dialogs through distinct indexes.
        layout_record_time.setOnClickListener(new PirClickListener(this, 7));
        layout_record_time2.setOnClickListener(new PirClickListener(this, 8));
        layout_alarm_frequency1.setOnClickListener(new PirClickListener(this, 9));
        layout_alarm_frequency2.setOnClickListener(new PirClickListener(this, 10));
        layout_people_detection.setOnClickListener(new PirClickListener(this, 0));
        // Only hnt 2 renames the human texts to animal texts, while isAnimalMode is set for any
        // hnt above 0, so other positive values read animal values under human labels.
        if (presenter.getCameraInfo().getHnt() == 2) {

            tv_detection_title.setText(getString(R.string.com_animal_detection));
            tv_day_detection_title.setText(getString(R.string.com_animal_detection));
            tv_night_detection_title.setText(getString(R.string.com_animal_detection));
            tv_detection_sensitivity_title.setText(getString(R.string.com_animal_detection_sensitivity));
            tvHumanDes.setText(getString(R.string.device_setting_people_detect_animal_motion_des));
            tv_setting_alarm_plan_title.setText(getString(R.string.com_detect_plan));
            tv_alarm_feq_title.setText(getString(R.string.device_setting_hunt_feq));
            tv_roi_name.setText(getString(R.string.com_detect_area));
        }
    }

    /**
     * Static helper that opens a MessageDialog with this activity and an ItemClickHandler built
     * with 15.
     */
    public static void showMessageDialog(PirActivity activity, String title, String message, String confirmText) {
        new MessageDialog(activity, title, message, confirmText, new ItemClickHandler(15)).show();
    }

    /**
     * The mode is sent to the device, and SettingResultCallback3 receives the requested mode together
     * with the code 7.
     */
    public static void changeWorkMode(PirActivity activity, int mode) {
        DeviceManager.getInstance().setWorkMode(mode, new SettingResultCallback3(activity, mode, 7));
    }


    /**
     * Hides the sensitivity, human, plan, ROI, sound-light, double-PIR, floodlight, camera-mode,
     * auto and pet sections; layoutPir, layoutLinkedLighting and the alarm-frequency and
     * record-time rows are not among them.
     */
    public final void hideAllPirViews() {
        layoutSensitivity.setVisibility(GONE);
        ll_sensitivity.setVisibility(GONE);
        group_custom.setVisibility(GONE);
        layout_people_detection.setVisibility(GONE);
        layoutHuman.setVisibility(GONE);
        layoutHumanDetection.setVisibility(GONE);
        layoutHumanNight.setVisibility(GONE);
        layoutHumanDay.setVisibility(GONE);
        tvHumanDes.setVisibility(GONE);
        tvMultiPirDes.setVisibility(GONE);
        layoutAlarmPlan.setVisibility(GONE);
        layoutRoi.setVisibility(GONE);
        layoutSoundLight.setVisibility(GONE);
        layoutDoublePir.setVisibility(GONE);
        layoutFlight3t.setVisibility(GONE);
        layoutMultiLevelPir.setVisibility(GONE);
        ll_camera_mode.setVisibility(GONE);
        ll_pir_auto.setVisibility(GONE);
        ll_pet_alarm.setVisibility(GONE);
    }

    /**
     * Rebuilds the numeric scale under seekBarPirLevel. A fixed "1" has no weight, then labels 2
     * up to pirLevelCount each take an equal weighted share, end-aligned, so each number sits at
     * the right edge of its segment.
     */
    public final void refreshPirLevelSeek() {

        DeviceParams params = DeviceManager.getInstance().deviceParams;
        if (params == null) return;
        int pirDetLevel = params.getPirDetLevel();

        layout_level_number.removeAllViews();
        TextView text1 = new TextView(this);
        text1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        text1.setGravity(Gravity.END);
        text1.setText("1");
        text1.setTextColor(getResources().getColor(R.color.font_light));
        layout_level_number.addView(text1);
        for (int i = 0; i < pirLevelCount - 1; i++) {
            TextView textView = new TextView(this);
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
            textView.setGravity(Gravity.END);
            textView.setText((i + 2) + "");
            textView.setTextColor(getResources().getColor(R.color.font_light));
            layout_level_number.addView(textView);
        }
        // Passes the device's current level, 1 and the step 100/(count-1) to OooOo00.OooOOO with
        // the seek bar; with 5 levels the step is 25.
        com.google.android.gms.common.internal.OooOo00.OooOOO(pirDetLevel, 1, 100 / (pirLevelCount - 1), seekBarPirLevel);
        // The level image is only made visible for the plv-8 case in applyDeviceCapabilities, but
        // it is updated here every time.
        CommonUtils2.setPowerLevelImage(ivPlvImg, pirLevelCount, pirDetLevel);
    }

    /**
     * Ignored unless the camera-mode panel is visible. Mode 2 (custom) is the only one that shows
     * the custom panel and tip and enables the human controls. Values outside 0 to 3 change
     * neither the icons nor the workMode field.
     */
    public final void selectWorkMode(int workMode) {
        if (ll_camera_mode.getVisibility() == VISIBLE) {
            if (workMode == 0) {
                this.workMode = 0;
                modeSaveIcon.setImageResource(R.drawable.ic_mode_selected);
                modePerformanceIcon.setImageResource(R.drawable.ic_mode_select);
                customModeIcon.setImageResource(R.drawable.ic_mode_select);
                modePlugIcon.setImageResource(R.drawable.ic_mode_select);
                customModeLayout.setVisibility(GONE);
                tv_custom_tip.setVisibility(GONE);
                setHumanControlsEnabled(false);
            } else if (workMode == 1) {
                this.workMode = 1;
                modeSaveIcon.setImageResource(R.drawable.ic_mode_select);
                modePerformanceIcon.setImageResource(R.drawable.ic_mode_selected);
                customModeIcon.setImageResource(R.drawable.ic_mode_select);
                modePlugIcon.setImageResource(R.drawable.ic_mode_select);
                customModeLayout.setVisibility(GONE);
                tv_custom_tip.setVisibility(GONE);
                setHumanControlsEnabled(false);
            } else if (workMode == 2) {
                this.workMode = 2;
                modeSaveIcon.setImageResource(R.drawable.ic_mode_select);
                modePerformanceIcon.setImageResource(R.drawable.ic_mode_select);
                customModeIcon.setImageResource(R.drawable.ic_mode_selected);
                modePlugIcon.setImageResource(R.drawable.ic_mode_select);
                customModeLayout.setVisibility(VISIBLE);
                tv_custom_tip.setVisibility(VISIBLE);
                setHumanControlsEnabled(true);
            } else if (workMode == 3) {
                this.workMode = 3;
                modeSaveIcon.setImageResource(R.drawable.ic_mode_select);
                modePerformanceIcon.setImageResource(R.drawable.ic_mode_select);
                customModeIcon.setImageResource(R.drawable.ic_mode_select);
                modePlugIcon.setImageResource(R.drawable.ic_mode_selected);
                customModeLayout.setVisibility(GONE);
                tv_custom_tip.setVisibility(GONE);
                setHumanControlsEnabled(false);
            }
        }
    }

    /**
     * Set to true by applyDeviceCapabilities whenever hnt is positive and never cleared in this
     * class; it switches the human level and enable readings to their animal counterparts.
     */
    public boolean isAnimalMode;

    /**
     * Mirrors refreshPirLevelSeek for the human or animal bar, using sensitivityLevelCount. In
     * animal mode the level comes from getAnimalDetLevel instead of the human level.
     */
    public final void refreshHumanLevelViews() {
        DeviceParams params = DeviceManager.getInstance().deviceParams;
        if (params == null) return;
        int level = params.getHumanDetLevel();
        if (isAnimalMode) {
            level = params.getAnimalDetLevel();
        }


        humanLevelContainer.removeAllViews();
        TextView text1 = new TextView(this);
        text1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        text1.setGravity(Gravity.END);
        text1.setText("1");
        text1.setTextColor(getResources().getColor(R.color.font_light));
        humanLevelContainer.addView(text1);
        for (int i = 0; i < sensitivityLevelCount - 1; i++) {
            TextView textView = new TextView(this);
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
            textView.setGravity(Gravity.END);
            textView.setText((i + 2) + "");
            textView.setTextColor(getResources().getColor(R.color.font_light));
            humanLevelContainer.addView(textView);
        }
        com.google.android.gms.common.internal.OooOo00.OooOOO(level, 1, 100 / (sensitivityLevelCount - 1), humanLevelSeekBar);
    }

    /**
     * Syncs the double-PIR images, every switch and the setting labels from DeviceParams. The
     * setOptionN callbacks use it to redraw after a change or to undo a failed one.
     */
    public final void refreshDoublePirState() {
        DeviceParams params = DeviceManager.getInstance().deviceParams;
        if (params == null) return;


        //双pir设置
        DeviceParams params2 = DeviceManager.getInstance().deviceParams;
        if (params2 != null) {
            // doublePirStatus works as two bits: 1 is left, 2 is right and 3 is both. Each image's
            // tag records 0 or 1 for its side so that onViewClicked can compute the next status.
            int doublePirStatus = params2.getDoublePirStatus();
            int sen = params2.getPirDetSensitivity();
            if (doublePirStatus == 0) {
                imgPirLeft.setImageResource(R.drawable.image_double_pir_close_left);
                imgPirRight.setImageResource(R.drawable.image_double_pir_close_right);
                imgPirLeft.setTag(0);
                imgPirRight.setTag(0);

            } else if (doublePirStatus == 1) {
                // A positive pirDetSensitivity picks the high image for each active side, and
                // otherwise the low image is used.
                if (sen > 0) {
                    imgPirLeft.setImageResource(R.drawable.image_double_pir_high_left);
                } else {
                    imgPirLeft.setImageResource(R.drawable.image_double_pir_low_left);
                }
                imgPirRight.setImageResource(R.drawable.image_double_pir_close_right);
                imgPirLeft.setTag(1);
                imgPirRight.setTag(0);

            } else if (doublePirStatus == 2) {
                imgPirLeft.setImageResource(R.drawable.image_double_pir_close_left);
                if (sen > 0) {
                    imgPirRight.setImageResource(R.drawable.image_double_pir_high_right);
                } else {
                    imgPirRight.setImageResource(R.drawable.image_double_pir_low_right);
                }
                imgPirLeft.setTag(0);
                imgPirRight.setTag(1);

            } else if (doublePirStatus == 3) {
                if (sen > 0) {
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
        //pir 开关
        setSwitchStateSilently(switchPir, params.getPirDetEnable() == 1);
        //人体开关
        BaseActivity.setSwitchChecked(switchHumanDetection, params.getHumanDetEnable() == 1);
        // In animal mode this overwrites the human value just set, so the detection switch
        // reflects animal detection.
        if (isAnimalMode) {
            BaseActivity.setSwitchChecked(switchHumanDetection, params.getAnimalDetEnable() == 1);
        }
        BaseActivity.setSwitchChecked(switchHumanDay, params.getHumanDetDayEnable() == 1);
        BaseActivity.setSwitchChecked(switchHumanNight, params.getHumanDetNightEnable() == 1);
        setSwitchStateSilently(switchLinkLight, params.flightParams.getLinkLightingEnable() == 1);
        setSwitchStateSilently(switchLinkSiren, params.flightParams.getLinkSirenEnable() == 1);
        setSwitchStateSilently(switchRemoveProtectAlert, params.getRemoveProtectEnable() == 1);
        setSwitchStateSilently(switch_pet_alarm, params.getPetAlarmEnable() == 1);

        // Both copies of the record-time and alarm-frequency labels receive the presenter's
        // current settings.
        com.google.android.gms.common.internal.OooOo00.OooOOOo(presenter.sdRecordSetting, tv_record_time);
        com.google.android.gms.common.internal.OooOo00.OooOOOo(presenter.sdRecordSetting, tv_record_time2);

        com.google.android.gms.common.internal.OooOo00.OooOOOo(presenter.alarmFrequencySetting, tv_alarm_frequency);
        com.google.android.gms.common.internal.OooOo00.OooOOOo(presenter.alarmFrequencySetting, tv_alarm_frequency2);

        // The level row follows the main switch while that switch is visible. When the day or
        // night rows have hidden it, the row is shown if either of them is checked.
        if (multiLevelHumanEnabled) {
            if (switchHumanDetection.getVisibility() == VISIBLE && switchHumanDetection.checked) {
                multiLevelHumanLayout.setVisibility(VISIBLE);
            } else {
                multiLevelHumanLayout.setVisibility(GONE);
                if (switchHumanDay.checked || switchHumanNight.checked) {
                    multiLevelHumanLayout.setVisibility(VISIBLE);
                } else {
                    multiLevelHumanLayout.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * Disabled controls stay on screen at half opacity. Each call replaces the row click listeners
     * with new ones carrying the current enabled flag, so the rows react according to the latest
     * state.
     */
    public final void setHumanControlsEnabled(boolean enabled) {
        switchHumanDetection.setEnabled(enabled);
        switchHumanDay.setEnabled(enabled);
        switchHumanNight.setEnabled(enabled);
        humanLevelSeekBar.setEnabled(enabled);

        humanLevelSeekBar.setAlpha(enabled ? 1.0f : 0.5f);
        tvHumanMultiPirDes.setAlpha(enabled ? 1.0f : 0.5f);
        layoutHumanDay.setOnClickListener(new PirClickListener2(this, enabled, 0));
        layoutHumanDetection.setOnClickListener(new PirClickListener2(this, enabled, 1));
        layoutHumanNight.setOnClickListener(new PirClickListener2(this, enabled, 2));
        ll_level.setOnClickListener(new PirClickListener2(this, enabled, 3));
    }

    /**
     * Number of human or animal detection levels, taken from pds or wds when positive; the default
     * of 3 is used only if refreshHumanLevelViews runs before that.
     */
    public int sensitivityLevelCount = 3;

    /**
     * Decides which sections appear from the CameraInfo capability fields and loads the work mode.
     * runAfterLoad calls it when PIR is active, and setOption4 calls it again after the PIR switch
     * is turned on successfully.
     */
    public final void applyDeviceCapabilities() {
        CameraInfo cameraInfo = presenter.getCameraInfo();
        if (cameraInfo == null) return;
        // pdt, or wdt in animal mode, is a bit mask: bit 1 shows the detection row, bit 4 the
        // night row and bit 8 the day row. For example 12 shows night and day, hides the detection
        // row and hides the main detection switch.
        int morion_type = cameraInfo.getPdt();
        if (cameraInfo.getHnt() > 0) {
            isAnimalMode = true;
        }
        if (isAnimalMode) {
            morion_type = cameraInfo.getWdt(); //动物报警开关及处理
        }
        if (morion_type > 0) {
            layoutHuman.setVisibility(VISIBLE);
            tvHumanDes.setVisibility(VISIBLE);
            setHumanControlsEnabled(true);
            if (morion_type != -1 && 1 == (morion_type & 1)) {
                layoutHumanDetection.setVisibility(VISIBLE);
            } else {
                layoutHumanDetection.setVisibility(GONE);
            }
            if (morion_type != -1 && 4 == (morion_type & 4)) {
                layoutHumanNight.setVisibility(VISIBLE);
                switchHumanDetection.setVisibility(GONE);
            } else {
                layoutHumanNight.setVisibility(GONE);
            }
            if (morion_type != -1 && 8 == (morion_type & 8)) {
                layoutHumanDay.setVisibility(VISIBLE);
                switchHumanDetection.setVisibility(GONE);
            } else {
                layoutHumanDay.setVisibility(GONE);
            }
            // A positive sensitivity count enables the multi-level bar and sets its number of
            // stops before the scale is built.
            int sensitivity = cameraInfo.getPds();
            if (isAnimalMode) {
                sensitivity = cameraInfo.getWds();
            }
            if (sensitivity > 0) {
                multiLevelHumanEnabled = true;
                multiLevelHumanLayout.setVisibility(VISIBLE);
                tvHumanMultiPirDes.setVisibility(VISIBLE);
                sensitivityLevelCount = sensitivity;
                refreshHumanLevelViews();
            } else {
                multiLevelHumanEnabled = false;
                multiLevelHumanLayout.setVisibility(GONE);
            }
        } else {
            layoutHuman.setVisibility(GONE);
            tvHumanDes.setVisibility(GONE);
        }
        if (cameraInfo.getAlp() <= 0) {
            layoutAlarmPlan.setVisibility(GONE);
        } else {
            layoutAlarmPlan.setVisibility(VISIBLE);
        }
        // Record-time rows appear only when the camera needs the extra control and has either an
        // SD card or a cloud status of 3.
        boolean limit = false;
        limit = CameraInfoUtils.needsExtraControl(cameraInfo) &&
                (CameraInfoUtils.hasSdCard(cameraInfo) || cameraInfo.getCloudStatus() == 3);
        boolean hasCustomItems = true;
        if (limit) {
            layout_record_time.setVisibility(VISIBLE);
            layout_record_time2.setVisibility(VISIBLE);
        } else {
            layout_record_time.setVisibility(GONE);
            layout_record_time2.setVisibility(GONE);
        }
        // hasCustomItems stays true when alarm frequency is supported, and otherwise equals limit.
        // It decides whether the custom group or the custom mode entry has anything to show.
        if (cameraInfo.getAfq() > 0) {
            layout_alarm_frequency1.setVisibility(VISIBLE);
            layout_alarm_frequency2.setVisibility(VISIBLE);
        } else {
            layout_alarm_frequency1.setVisibility(GONE);
            layout_alarm_frequency2.setVisibility(GONE);
            hasCustomItems = limit;
        }
        // With no low-power work modes the mode panel is hidden and the custom group is shown only
        // when it has items and lwm2 is not positive.
        if (cameraInfo.getLwm() <= 0) {
            ll_camera_mode.setVisibility(GONE);
            if (hasCustomItems) {
                group_custom.setVisibility(VISIBLE);
                if (cameraInfo.getLwm2() > 0) {
                    group_custom.setVisibility(GONE);
                }
            }
        } else {
            if (!hasCustomItems) {
                customModeContainer.setVisibility(GONE);
            }
            ll_camera_mode.setVisibility(VISIBLE);
            if (cameraInfo.getLwm() <= 0) {
                workMode = 2;
                modeSaveLayout.setVisibility(GONE);
                modePerformanceLayout.setVisibility(GONE);
                modePlugLayout.setVisibility(GONE);
                customModeLayout.setVisibility(GONE);
            } else {
                modeSaveLayout.setVisibility(VISIBLE);
                modePerformanceLayout.setVisibility(VISIBLE);
                // lwm 2 adds the plug mode option to the save and performance modes.
                if (cameraInfo.getLwm() == 2) {
                    modePlugLayout.setVisibility(VISIBLE);
                } else {
                    modePlugLayout.setVisibility(GONE);
                }
                // The device's stored mode is applied here and drives which mode icon is marked
                // and whether the human controls are enabled.
                DeviceParams config = DeviceManager.getInstance().deviceParams;
                workMode = config.getWorkMode();
                selectWorkMode(workMode);
            }
            // Each mode row and its expand icon gets its own index; the custom container uses
            // SettingClickListener2 with the camera info instead.
            modeSaveLayout.setOnClickListener(new PirClickListener(this, 1));

            modePerformanceLayout.setOnClickListener(new PirClickListener(this, 2));
            modePlugLayout.setOnClickListener(new PirClickListener(this, 3));
            customModeContainer.setOnClickListener(new SettingClickListener2(3, this, cameraInfo));
            modeSaveExpandIcon.setOnClickListener(new PirClickListener(this, 4));
            modePerformanceExpandIcon.setOnClickListener(new PirClickListener(this, 5));
            modePlugExpandIcon.setOnClickListener(new PirClickListener(this, 6));
        }
        // ROI is offered when roi is positive and the device type is not 3; roi 2 uses the
        // human-area label and shows the second line.
        if (cameraInfo.getRoi() > 0 && presenter.getCameraInfo().getDevTypeID() != 3) {
            layoutRoi.setVisibility(VISIBLE);
            if (cameraInfo.getRoi() == 2) {
                tv_roi_name.setText(getString(R.string.device_setting_alarm_human_roi));
                tv_roi_2.setVisibility(VISIBLE);
            } else {
                tv_roi_name.setText(getString(R.string.device_setting_alarm_roi));
                tv_roi_2.setVisibility(GONE);
            }
        } else {
            layoutRoi.setVisibility(GONE);
        }
        // Sound-and-light alarm needs both power management and a positive sla.
        if (CameraInfoUtils.isPowerManaged(cameraInfo)) {
            if (cameraInfo.getSla() <= 0) {
                layoutSoundLight.setVisibility(GONE);
            } else {
                layoutSoundLight.setVisibility(VISIBLE);
            }
        } else {
            layoutSoundLight.setVisibility(GONE);
        }
        ll_sensitivity.setVisibility(VISIBLE);
        tvMultiPirDes.setVisibility(VISIBLE);
        // Chooses one PIR layout. Multi-level plv shows the level bar. pir 5 or 6 shows the double
        // PIR with the sensitivity bar. Every other camera gets the single PIR with the
        // sensitivity bar.
        if (CameraInfoUtils.hasPlv(cameraInfo)) {
            layoutPir.setVisibility(VISIBLE);
            layoutDoublePir.setVisibility(GONE);
            layoutSensitivity.setVisibility(GONE);
            layoutMultiLevelPir.setVisibility(VISIBLE);
            if (CameraInfoUtils.isPlvPir8(cameraInfo)) {
                ivPlvImg.setVisibility(VISIBLE);
            }

        } else if (CameraInfoUtils.isPir5or6(cameraInfo)) {
            layoutPir.setVisibility(GONE);
            layoutDoublePir.setVisibility(VISIBLE);
            layoutMultiLevelPir.setVisibility(GONE);
            layoutSensitivity.setVisibility(VISIBLE);
        } else {
            layoutPir.setVisibility(VISIBLE);
            layoutDoublePir.setVisibility(GONE);
            layoutSensitivity.setVisibility(VISIBLE);
            layoutMultiLevelPir.setVisibility(GONE);
        }
        // flt 2 overrides the choice above: PIR type 3 switches to the double layout and a
        // positive plv selects the level bar. Linked lighting is hidden only when ver is at least
        // 41 and fld is not positive.
        if (cameraInfo.getFlt() == 2) {
            layoutFlight3t.setVisibility(VISIBLE);
            if (CameraInfoUtils.getPirType(cameraInfo) == 3) {
                layoutPir.setVisibility(GONE);
                layoutDoublePir.setVisibility(VISIBLE);
            } else {
                layoutPir.setVisibility(VISIBLE);
                layoutDoublePir.setVisibility(GONE);
            }
            if (cameraInfo.getPlv() > 0) {
                layoutMultiLevelPir.setVisibility(VISIBLE);
                layoutSensitivity.setVisibility(GONE);
            } else {
                layoutMultiLevelPir.setVisibility(GONE);
                layoutSensitivity.setVisibility(VISIBLE);
            }
            if ((cameraInfo.getVer() >= 41 && cameraInfo.getFld() <= 0)) {
                layoutLinkedLighting.setVisibility(GONE);
            } else {
                layoutLinkedLighting.setVisibility(VISIBLE);
            }
        } else if (cameraInfo.getLsa() > 0) {
            layoutFlight3t.setVisibility(VISIBLE);
            layoutLinkedLighting.setVisibility(GONE);
        } else {
            layoutFlight3t.setVisibility(GONE);
        }
        // Automatic PIR applies only to a power-managed camera that is the master.
        if (CameraInfoUtils.isPowerManaged(cameraInfo) && cameraInfo.isMaster()) {
            ll_pir_auto.setVisibility(VISIBLE);
        } else {
            ll_pir_auto.setVisibility(GONE);
        }
        if (cameraInfo.getPtd() <= 0) {
            ll_pet_alarm.setVisibility(GONE);
        } else {
            ll_pet_alarm.setVisibility(VISIBLE);
        }


    }

    public ItemSelectAdapter frequencyAdapter;
    public ItemSelectSecondAdapter alarmFrequencyAdapter;
    public ItemSelectSecondAdapter recordTimeAdapter;
    @BindView(R.id.recyclerViewAlarmFrequency)
    RecyclerView recyclerViewAlarmFrequency;

    /**
     * The dialog and adapter are built once. Later calls point the adapter's selection at the
     * presenter's current setting and refresh it, so a choice made in the inline list or a
     * reverted change shows correctly.
     */
    public final void showAlarmFrequencyDialog() {
        if (alarmFrequencyDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.bottom_dialog_list, null, false);
            alarmFrequencyDialog = new BottomDialog(this, view, true);
            RecyclerView rv_list = view.findViewById(R.id.rv_list);
            alarmFrequencyAdapter = new ItemSelectSecondAdapter(this, presenter.alarmFrequencySetting);
            androidx.core.provider.OooO0o_2.OooOoO0(rv_list);
            rv_list.setAdapter(alarmFrequencyAdapter);
            alarmFrequencyAdapter.setNewData(presenter.alarmFrequencyItems);
            alarmFrequencyAdapter.setOnItemClickListener(new PirItemClickListener2(this));
        } else {
            if (alarmFrequencyAdapter != null) {
                alarmFrequencyAdapter.selectedItem = presenter.alarmFrequencySetting;
                alarmFrequencyAdapter.notifyDataSetChanged();
            }
        }
        alarmFrequencyDialog.show();
    }

    /**
     * Same lazy pattern as the alarm-frequency dialog, using the SD record setting and items.
     */
    public final void showRecordTimeDialog() {
        if (recordTimeDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.bottom_dialog_list, null, false);
            recordTimeDialog = new BottomDialog(this, view, true);
            RecyclerView rv_list = view.findViewById(R.id.rv_list);
            recordTimeAdapter = new ItemSelectSecondAdapter(this, presenter.sdRecordSetting);
            androidx.core.provider.OooO0o_2.OooOoO0(rv_list);
            rv_list.setAdapter(recordTimeAdapter);
            recordTimeAdapter.setNewData(presenter.sdRecordItems);
            recordTimeAdapter.setOnItemClickListener(new PirItemClickListener(this));
        } else {
            if (recordTimeAdapter != null) {
                recordTimeAdapter.selectedItem = presenter.sdRecordSetting;
                recordTimeAdapter.notifyDataSetChanged();
            }
        }
        recordTimeDialog.show();
    }


    @OnClick({R.id.layout_alarm_plan, R.id.layout_roi, R.id.rl_sound_light, R.id.img_pir_left, R.id.img_pir_right})
    public void onViewClicked(View view) {
        // Alarm plan, ROI and sound-light open their own screens with request codes 72, 1 and 2.
        // The two PIR images change the double-PIR status in place.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.layout_alarm_plan:
                bundle.putBoolean("isAlarmPlan", true);
                startActivityForResultWithBundle(SleepTimeListActivity.class, bundle, 72);
                break;
            case R.id.layout_roi:
                // The ROI screens get the camera info and current device parameters in the bundle;
                // a positive plg selects the polygon editor instead of the rectangle one.
                bundle.putSerializable("cameraInfo", presenter.getCameraInfo());
                bundle.putSerializable("deviceParams", DeviceManager.getInstance().deviceParams);
                if (presenter.getCameraInfo().getPlg() > 0) {
                    startActivityForResultWithBundle(PolygonRoiActivity.class, bundle, 1);
                } else {
                    startActivityForResultWithBundle(RoiActivity.class, bundle, 1);
                }
                break;
            case R.id.rl_sound_light:
                startActivityForResultWithBundle(SoundLightAlarmActivity.class, bundle, 2);
                break;
            case R.id.img_pir_left: {


                setLoadingVisible(true);
                // The tags set in refreshDoublePirState give the current state. Tapping the left
                // image flips bit 1 and keeps the right bit: 0 goes to 1, 2 to 3, 1 to 0 and 3 to
                // 2.
                int left = (int) imgPirLeft.getTag();
                int right = (int) imgPirRight.getTag();
                if (left == 0) {
                    if (right == 0) {
                        //打开左
                        presenter.setDoublePirStatus(1);
                    } else {//打开左右
                        presenter.setDoublePirStatus(3);
                    }
                } else {
                    if (right == 0) {
                        //关闭左
                        presenter.setDoublePirStatus(0);

                    } else {//关闭左
                        presenter.setDoublePirStatus(2);
                    }
                }
                break;
            }
            case R.id.img_pir_right: {
                setLoadingVisible(true);
                // Tapping the right image flips bit 2 and keeps the left bit: 0 goes to 2, 1 to 3,
                // 2 to 0 and 3 to 1.
                int left = (int) imgPirLeft.getTag();
                int right = (int) imgPirRight.getTag();
                if (right == 0) {
                    if (left == 0) {
                        //打开
                        presenter.setDoublePirStatus(2);

                    } else {//打开
                        presenter.setDoublePirStatus(3);
                    }
                } else {
                    if (left == 0) {
                        //关闭
                        presenter.setDoublePirStatus(0);

                    } else {//关闭
                        presenter.setDoublePirStatus(1);
                    }
                }
                break;
            }
        }
    }


    /**
     * On failure the PIR level bar and scale are rebuilt from DeviceParams, so the slider returns
     * to the device's level.
     */
    @Override
    public final void setOption1(boolean success) {
        dismissLoading();
        if (success) {
            showToastMessage(getString(R.string.toast_set_success));
        } else {
            refreshPirLevelSeek();
            showToastMessage(getString(R.string.toast_setting_fail));
        }
    }

    /**
     * On failure the human or animal level bar is rebuilt from DeviceParams.
     */
    @Override
    public final void setOption3(boolean success) {
        dismissLoading();
        if (success) {
            showToastMessage(getString(R.string.toast_set_success));
        } else {
            refreshHumanLevelViews();
            showToastMessage(getString(R.string.toast_setting_fail));
        }
    }

    /**
     * Success rebuilds the sections for the new PIR state, or hides them all when the switch is
     * now off. Failure resyncs every switch from DeviceParams.
     */
    @Override
    public final void setOption4(boolean success) {
        dismissLoading();
        if (success) {
            if (switchPir.checked) {
                applyDeviceCapabilities();
            } else {
                hideAllPirViews();
            }
            showToastMessage(getString(R.string.toast_set_success));
        } else {
            refreshDoublePirState();
            showToastMessage(getString(R.string.toast_setting_fail));
        }
    }

    /**
     * setOption5 to setOption9 and setOption14 redraw from DeviceParams only on success; a failure
     * leaves the views as the user left them.
     */
    @Override
    public final void setOption5(boolean success) {
        dismissLoading();
        if (success) {
            refreshDoublePirState();
            showToastMessage(getString(R.string.toast_set_success));
        } else {
            showToastMessage(getString(R.string.toast_setting_fail));
        }
    }

    @Override
    public final void setOption6(boolean success) {
        dismissLoading();
        if (success) {
            refreshDoublePirState();
            showToastMessage(getString(R.string.toast_set_success));
        } else {
            showToastMessage(getString(R.string.toast_setting_fail));
        }
    }

    @Override
    public final void setOption7(boolean success) {
        dismissLoading();
        if (success) {
            refreshDoublePirState();
            showToastMessage(getString(R.string.toast_set_success));
        } else {
            showToastMessage(getString(R.string.toast_setting_fail));
        }
    }

    @Override
    public final void setOption8(boolean success) {
        dismissLoading();
        if (success) {
            refreshDoublePirState();
            showToastMessage(getString(R.string.toast_set_success));
        } else {
            showToastMessage(getString(R.string.toast_setting_fail));
        }
    }

    @Override
    public final void setOption9(boolean success) {
        dismissLoading();
        if (success) {
            refreshDoublePirState();
            showToastMessage(getString(R.string.toast_set_success));
        } else {
            showToastMessage(getString(R.string.toast_setting_fail));
        }
    }

    /**
     * setOption10, 11, 15 and 16 redraw from DeviceParams whatever the result, so a failed change
     * is reversed on screen.
     */
    @Override
    public final void setOption15(boolean success) {
        dismissLoading();
        refreshDoublePirState();
        if (success) {
            showToast(R.string.toast_set_success);
        } else {
            showToast(R.string.toast_setting_fail);
        }
    }

    /**
     * On failure the auto switch is flipped back, which assumes the switch still shows the value
     * that was just rejected.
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
    public final void setOption16(boolean success) {
        dismissLoading();
        refreshDoublePirState();
        if (success) {
            showToast(R.string.toast_set_success);
        } else {
            showToast(R.string.toast_setting_fail);
        }
    }


    /**
     * On failure the sensitivity bar goes back to the index of the presenter's current pirSetting,
     * using the same step formula as runAfterLoad.
     */
    @Override
    public final void setOption2(boolean success) {
        dismissLoading();
        if (success) {
            showToastMessage(getString(R.string.toast_set_success));
        } else {
            int index = 0;
            ArrayList<SettingItemInfo> infos = presenter.pirItems;
            for (int i = 0; i < infos.size(); i++) {
                if (infos.get(i).getValue() == presenter.pirSetting.getValue()) {
                    index = i;
                }

            }
            seek_bar_pir_sensitivity.setProgress(100 / (infos.size() - 1) * index);
            showToastMessage(getString(R.string.toast_setting_fail));
        }
    }


    /**
     * Every exit, including the early one in onCreate when no camera is held, reports RESULT_OK to
     * the caller.
     */
    @Override
    public final void finish() {
        setResult(Activity.RESULT_OK);
        super.finish();
    }

    @Override
    public final void setOption10(boolean result) {
        dismissLoading();
        refreshDoublePirState();
        if (result) {
            showToast(R.string.toast_set_success);
        } else {
            showToast(R.string.toast_setting_fail);
        }
    }

    @Override
    public final void setOption11(boolean result) {
        dismissLoading();
        refreshDoublePirState();
        if (result) {
            showToast(R.string.toast_set_success);
        } else {
            showToast(R.string.toast_setting_fail);
        }
    }

    @Override
    public final void setOption14(boolean result) {
        dismissLoading();
        if (result) {
            refreshDoublePirState();
            showToastMessage(getString(R.string.toast_set_success));
        } else {
            showToastMessage(getString(R.string.toast_setting_fail));
        }
    }

    /**
     * Here the boolean is the switch's new state rather than a success flag.
     */
    @Override
    public final void setOption12(boolean result) {
        setSwitchStateSilently(switch_pir_auto, result);
    }
}
