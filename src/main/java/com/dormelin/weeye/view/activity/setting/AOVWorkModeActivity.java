/*
 * Shows and edits a camera's AOV and work-mode settings. onCreate inflates the layout.
 * onBeforeLoad then picks the CameraInfo from the intent or from DeviceManager, and runAfterLoad
 * reads that info's capability bit masks to decide which rows are visible and which options each
 * setting offers. The current option of each setting is chosen from DeviceManager's DeviceParams,
 * and refreshSettingTexts copies the chosen names into the rows. Every tappable view is wired to
 * AovWorkModeClickListener with its own numeric code. setWorkMode and setAovMode2 send a new mode
 * to the device over IoT property calls or HTTP, and updateWorkModeIcons and updateAovMode2Icons
 * keep the selection marks and the workMode/aovMode2 fields in step.
 */
package com.dormelin.weeye.view.activity.setting;

import app.callback11.ParamSetCallback2;
import app.callback11.DeviceEventCallback;
import app.callback11.AppConfig2;

import app.util.ConfigUtils;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ItemClickHandler;
import com.elvifen.module_add_device.view.ResultDispatcher;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.adapter.ItemSelectSecondAdapter;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.UserInfo;
import com.dormelin.weeye.view.pop.TimePickerPop;
import app.callback11.DeviceManager;
import app.callback11.CallbackDispatcher6;
import app.callback11.IotCloudManager;
import app.callback11.UserRequestManager;
import app.callback11.SettingsHelper;
import app.dialog2.BottomDialog;
import http.HttpRequest;
import app.encoding.StringFormatter;
import app.json.SafeJsonObject;
import logging.Logger;
import app.fenrofen.http.StringResponseHandler;
import com.fenrofen.sdk.http.RequestParams;
import app.adddevice.BackgroundJobTask;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Screen holding the AOV mode rows (aov1..aov3), the work-mode rows (save, performance, custom,
 * plug) and the detail settings shown under custom mode. View fields are bound once in
 * runAfterLoad, so they stay null until onCreate has run it.
 */
public class AOVWorkModeActivity extends BaseActivity {
    public static final int MODE_NORMAL = 0x0; //普通模式
    public RelativeLayout saveModeLayout;
    public ImageView saveModeIcon;
    public TextView saveModeText;
    public ImageView saveExpandIcon;
    public RelativeLayout performanceModeLayout;
    public ImageView performanceExpandIcon;
    public TextView performanceModeText;
    public ImageView performanceModeIcon;
    public LinearLayout customModeContainer;
    public ImageView customModeIcon;
    public TextView customModeText;
    public RelativeLayout plugModeLayout;
    public ImageView plugExpandIcon;
    public ImageView plugModeIcon;
    public TextView plugModeText;
    public TextView customTipText;
    public LinearLayout customModeSubContainer;
    public RelativeLayout eventRecordDelayLayout;
    public TextView eventRecordDelayText;
    public SettingItemInfo eventDelaySetting;//事件录像延时
    /**
     * Options offered for the event record delay, built from the bits of cameraInfo.getErd(); each
     * element is a SettingItemInfo, and eventDelaySetting points at one of them.
     */
    public ArrayList eventDelayOptions;

    public RelativeLayout complementaryDistanceLayout;
    public TextView complementaryDistanceText;
    public SettingItemInfo complementarySetting;//补光距离
    /**
     * SettingItemInfo options for the complementary distance, built from cameraInfo.getSld();
     * complementarySetting is the chosen one.
     */
    public ArrayList complementaryOptions;

    public BottomDialog lowPowerSwitch;
    public BottomDialog nightVisionSwitch;
    public BottomDialog alarmSwitch;
    public BottomDialog recordSwitch;
    public BottomDialog frameRateSwitch;
    public BottomDialog distanceSwitch;

    public RelativeLayout aovNightModeLayout;
    public TextView aovNightModeText;
    public SettingItemInfo nightModeSetting;//夜晚AOV模式
    /**
     * SettingItemInfo options for the AOV night mode, built from cameraInfo.getNms();
     * nightModeSetting is the chosen one.
     */
    public ArrayList nightModeOptions;
    public RelativeLayout frameRateLayout;
    public SettingItemInfo frameRateSetting;//全天录像帧率
    /**
     * SettingItemInfo options for the full-time recording frame rate, built from
     * cameraInfo.getSfi(). frameRateSetting stays null when no option matches the device value.
     */
    public ArrayList frameRateOptions;
    public TextView frameRateText;
    public TextView frameRateTitleText;
    //SD卡录像时长
    public RelativeLayout recordTime2Layout;
    public TextView recordTime2Text;
    public SettingItemInfo sdRecordSetting;
    /**
     * SettingItemInfo options for the SD record duration, built from cameraInfo.getEsd() and the
     * event_item_low_power resource arrays.
     */
    public ArrayList sdRecordOptions;
    public RelativeLayout alarmFrequencyLayout;
    public TextView alarmFrequencyText;
    public SettingItemInfo alarmFrequencySetting;
    /**
     * SettingItemInfo options for the alarm frequency, filled only when the camera version is at
     * least 0x16.
     */
    public ArrayList alarmFrequencyOptions;

    /**
     * Set in runAfterLoad when cameraInfo.getAwd() is positive. Only then are the AOV rows shown
     * and aovMode2 read from the device.
     */
    public boolean aovSupported;
    /**
     * Current work mode. It holds -1 until runAfterLoad reads it from DeviceParams, and
     * updateWorkModeIcons rewrites it only for modes 0 to 3.
     */
    public int workMode = -1;
    /**
     * Current AOV mode. updateAovMode2Icons writes it only for the values 1, 3 and 4.
     */
    public int aovMode2 = -1;
    /**
     * True when the camera reports work-mode bits through getAlm() or getLwm2().
     * updateAovMode2Icons changes the visibility of workModeContainer only while this is set.
     */
    public boolean workModeSwitchable;
    public CameraInfo cameraInfo;

    public LinearLayout aovModeContainer;
    public LinearLayout workModeContainer;
    public RelativeLayout aov1Layout;
    public ImageView aov1ExpandIcon;
    public ImageView aov1Icon;
    public RelativeLayout aov2Layout;
    public ImageView aov2ExpandIcon;
    public ImageView aovMode2Icon;
    public RelativeLayout aov3Layout;
    public ImageView aov3ExpandIcon;
    public ImageView aov3Icon;

    //区分第一版和第二版
    public boolean fullPowerMode = false;
    public View batteryThresholdLayout;
    public View batteryThresholdRow;
    public TextView batteryThresholdText;
    /**
     * Labels "10" to "90" for the low-battery threshold picker; they are cleared and refilled in
     * runAfterLoad.
     */
    public final ArrayList thresholdOptions = new ArrayList();
    /**
     * Picker over thresholdOptions. It is created only when cameraInfo.getSlt() is positive, so it
     * stays null otherwise.
     */
    public TimePickerPop thresholdPicker;

    @Override
    public final void onBeforeLoad() {
        // When extras exist but carry no "cameraInfo" key, getSerializable returns null and
        // DeviceManager is not consulted, so runAfterLoad then finishes the screen.
        if (null != getIntent().getExtras()) {
            cameraInfo = (CameraInfo) getIntent().getExtras().getSerializable("cameraInfo");
        } else {
            cameraInfo = DeviceManager.getInstance().cameraInfo;
        }
    }

    @Override
    public final void runAfterLoad() {

        setTitle2(getString(R.string.device_setting_operating_mode));

        saveModeLayout = (RelativeLayout) findViewById(R.id.rl_mode_save);
        saveModeText = (TextView) findViewById(R.id.tv_mode_save_name);
        saveExpandIcon = (ImageView) findViewById(R.id.iv_mode_save_expand);
        saveModeIcon = (ImageView) findViewById(R.id.iv_mode_save);

        performanceModeLayout = (RelativeLayout) findViewById(R.id.rl_mode_performance);
        performanceModeText = (TextView) findViewById(R.id.tv_mode_performance_name);
        performanceExpandIcon = (ImageView) findViewById(R.id.iv_mode_performance_expand);
        performanceModeIcon = (ImageView) findViewById(R.id.iv_mode_performance);

        customModeContainer = (LinearLayout) findViewById(R.id.ll_mode_custom_con);
        customModeText = (TextView) findViewById(R.id.tv_mode_custom_name);
        customModeIcon = (ImageView) findViewById(R.id.iv_mode_custom);

        customModeSubContainer = (LinearLayout) findViewById(R.id.ll_mode_custom);
        eventRecordDelayLayout = (RelativeLayout) findViewById(R.id.layout_event_record_delay);
        eventRecordDelayText = (TextView) findViewById(R.id.tv_event_record_delay);
        ImageView eventRecordDelayIcon = (ImageView) findViewById(R.id.iv_event_record_delay);
        complementaryDistanceLayout = (RelativeLayout) findViewById(R.id.layout_complementary_distance);
        complementaryDistanceText = (TextView) findViewById(R.id.tv_complementary_distance);
        ImageView complementaryDistanceIcon = (ImageView) findViewById(R.id.iv_complementary_distance);

        aovNightModeLayout = (RelativeLayout) findViewById(R.id.layout_aov_night_mode);
        aovNightModeText = (TextView) findViewById(R.id.tv_aov_night_mode);
        ImageView aovNightModeIcon = (ImageView) findViewById(R.id.iv_aov_night_mode);

        frameRateLayout = (RelativeLayout) findViewById(R.id.layout_full_time_recording_frame_rate);
        frameRateText = (TextView) findViewById(R.id.tv_full_time_recording_frame_rate);
        frameRateTitleText = (TextView) findViewById(R.id.tv_full_time_recording_frame_rate_title);
        plugModeLayout = (RelativeLayout) findViewById(R.id.rl_mode_plug);
        plugExpandIcon = (ImageView) findViewById(R.id.iv_mode_plug_expand);
        plugModeIcon = (ImageView) findViewById(R.id.iv_mode_plug);

        customTipText = (TextView) findViewById(R.id.tv_custom_tip);
        recordTime2Layout = (RelativeLayout) findViewById(R.id.layout_record_time2);
        recordTime2Text = (TextView) findViewById(R.id.tv_record_time2);
        alarmFrequencyLayout = (RelativeLayout) findViewById(R.id.layout_alarm_frequency1);
        alarmFrequencyText = (TextView) findViewById(R.id.tv_alarm_frequency);

        aovModeContainer = (LinearLayout) findViewById(R.id.ll_mode_aov);
        workModeContainer = (LinearLayout) findViewById(R.id.ll_work_mode);

        aov1Layout = (RelativeLayout) findViewById(R.id.rl_mode_aov1);
        aov1ExpandIcon = (ImageView) findViewById(R.id.iv_mode_aov1_expand);
        aov1Icon = (ImageView) findViewById(R.id.iv_mode_aov1);

        aov2Layout = (RelativeLayout) findViewById(R.id.rl_mode_aov2);
        aov2ExpandIcon = (ImageView) findViewById(R.id.iv_mode_aov2_expand);
        aovMode2Icon = (ImageView) findViewById(R.id.iv_mode_aov2);

        aov3Layout = (RelativeLayout) findViewById(R.id.rl_mode_aov3);
        aov3ExpandIcon = (ImageView) findViewById(R.id.iv_mode_aov3_expand);
        aov3Icon = (ImageView) findViewById(R.id.iv_mode_aov3);
        plugModeText = (TextView) findViewById(R.id.tv_mode_plug_name);

        batteryThresholdLayout = findViewById(R.id.layout_battery_threshold);
        batteryThresholdRow = findViewById(R.id.rl_battery_threshold);
        batteryThresholdText = (TextView) findViewById(R.id.tv_battery_threshold);

        // The four work-mode rows start hidden, and only the bits of the alm/lwm2 mask below turn
        // them back on.
        saveModeLayout.setVisibility(View.GONE);
        performanceModeLayout.setVisibility(View.GONE);
        customModeContainer.setVisibility(View.GONE);
        plugModeLayout.setVisibility(View.GONE);

        // Checked after the views are bound. Everything below reads cameraInfo, so without this
        // return a missing camera would throw.
        if (null == cameraInfo) {
            finish();
            return;
        }
        //配置
        if (cameraInfo.getAwd() > 0) {
            aovModeContainer.setVisibility(View.VISIBLE);
            aov1Layout.setVisibility(View.GONE);
            aov2Layout.setVisibility(View.GONE);
            aov3Layout.setVisibility(View.GONE);
            aovSupported = true;

            saveModeText.setText(R.string.com_save_power);
            performanceModeText.setText(R.string.com_performance);
            plugModeText.setText(R.string.com_normal_power);
            customModeText.setText(R.string.com_custom);

            aovModeContainer.setVisibility(View.VISIBLE);
            if (1 == (cameraInfo.getAwd() & 0x1)) {
                aov1Layout.setVisibility(View.VISIBLE);
            }
            if (4 == (cameraInfo.getAwd() & 0x4)) {
                aov2Layout.setVisibility(View.VISIBLE);
            }
            if (8 == (cameraInfo.getAwd() & 0x8)) {
                aov3Layout.setVisibility(View.VISIBLE);
            }
        } else {
            aovModeContainer.setVisibility(View.GONE);
        }

        // fullPowerMode ends true only when getAlm() is positive and getLwm2() is not, because the
        // lwm2 check below runs second and clears it. It decides which DeviceParams field gives
        // the work mode and how setWorkMode sends it.
        if (cameraInfo.getAlm() > 0) {//第一版本
            fullPowerMode = true;
        }
        if (cameraInfo.getLwm2() > 0) {//第二版本
            fullPowerMode = false;
            plugModeText.setText(R.string.com_full_power_mode);
        }
        if (cameraInfo.getAlm() > 0 || cameraInfo.getLwm2() > 0) {
            // The lwm2 mask wins over alm when both are positive. For example, alm = 0x3 and lwm2
            // = 0x9 give mode 0x9, so the save row and the plug row are shown. Bits 0x1, 0x2, 0x4
            // and 0x8 map to the save, performance, custom and plug rows.
            int mode = cameraInfo.getLwm2() > 0 ? cameraInfo.getLwm2() : cameraInfo.getAlm();
            workModeSwitchable = true;
            if (1 == (mode & 0x1)) {
                saveModeLayout.setVisibility(View.VISIBLE);
            }
            if (2 == (mode & 0x2)) {
                performanceModeLayout.setVisibility(View.VISIBLE);
            }
            if (4 == (mode & 0x4)) {
                customModeContainer.setVisibility(View.VISIBLE);
            }
            if (8 == (mode & 0x8)) {
                plugModeLayout.setVisibility(View.VISIBLE);
            }
        } else {
            workModeContainer.setVisibility(View.GONE);
        }
        // This is the same DeviceParams instance the later sections read again as mDeviceParams.
        // No null check is made on it here.
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;

        workMode = deviceParams.getAovWorkMode();
        // In fullPowerMode the work mode comes from getAovWorkMode(); otherwise getWorkMode()
        // replaces the value read on the line above.
        if (fullPowerMode)
            workMode = deviceParams.getAovWorkMode();
        else
            workMode = deviceParams.getWorkMode();
        Logger.log("iii----", "" + workMode);
        // aovMode2 is read and drawn only for AOV-capable cameras. Otherwise it keeps -1 and the
        // AOV icons are left as the layout draws them.
        if (aovSupported) {
            aovMode2 = deviceParams.getAovMode2();
            updateAovMode2Icons(aovMode2);
        }

        updateWorkModeIcons(workMode);

        //配置
        int events = cameraInfo.getErd();
        // Bits 0x1 to 0x10 add the delays 3s, 6s, 10s, 20s and 30s with values 0 to 4, in that
        // order. For example, erd = 0x6 gives 6s (value 1) and 10s (value 2). The first option is
        // the default, and a device delay of 2 then selects 10s.
        if (events > 0) {
            eventRecordDelayLayout.setVisibility(View.VISIBLE);
            if (null == eventDelaySetting) {
                eventDelaySetting = new SettingItemInfo();
            }
            if (null == eventDelayOptions) {
                eventDelayOptions = new ArrayList();
            }
            if (1 == (events & 0x1)) {
                eventDelayOptions.add(new SettingItemInfo(0, "3s"));
            }
            if (2 == (events & 0x2)) {
                eventDelayOptions.add(new SettingItemInfo(1, "6s"));
            }
            if (4 == (events & 0x4)) {
                eventDelayOptions.add(new SettingItemInfo(2, "10s"));
            }
            if (8 == (events & 0x8)) {
                eventDelayOptions.add(new SettingItemInfo(3, "20s"));
            }
            if (16 == (events & 0x10)) {
                eventDelayOptions.add(new SettingItemInfo(4, "30s"));
            }

            if (eventDelayOptions.size() > 0) {
                eventDelaySetting = (SettingItemInfo) eventDelayOptions.get(0);
                //获取设备状态值
                for (int i = 0; i < eventDelayOptions.size(); i++) {
                    if (deviceParams.getAovRecordDelay() == ((SettingItemInfo) eventDelayOptions.get(i)).getValue()) {
                        eventDelaySetting = (SettingItemInfo) eventDelayOptions.get(i);
                    }
                }
            }

        } else {
            eventRecordDelayLayout.setVisibility(View.GONE);
        }

        // Bits 0x1 to 0x8 add auto, 10m, 20m and 30m with values 0 to 3. The first added option is
        // the default until the device distance matches one of them.
        int modes = cameraInfo.getSld();
        if (modes > 0) {
            complementaryDistanceLayout.setVisibility(View.VISIBLE);
            if (null == complementarySetting) {
                complementarySetting = new SettingItemInfo();
            }
            if (null == complementaryOptions) {
                complementaryOptions = new ArrayList();
            }
            if (1 == (modes & 0x01)) {
                complementaryOptions.add(new SettingItemInfo(0, getString(R.string.device_setting_auto_mode)));
            }
            if (2 == (modes & 0x02)) {
                complementaryOptions.add(new SettingItemInfo(1, "10m"));
            }
            if (4 == (modes & 0x04)) {
                complementaryOptions.add(new SettingItemInfo(2, "20m"));
            }
            if (8 == (modes & 0x08)) {
                complementaryOptions.add(new SettingItemInfo(3, "30m"));
            }

            // Takes the first option as the default. This relies on the mask having set at least
            // one of the four bits above, or the list would be empty here.
            complementarySetting = (SettingItemInfo) complementaryOptions.get(0);
            //获取设备值
            for (int i = 0; i < complementaryOptions.size(); i++) {
                if (deviceParams.getAovComplementaryDistance() == ((SettingItemInfo) complementaryOptions.get(i)).getValue()) {
                    complementarySetting = (SettingItemInfo) complementaryOptions.get(i);
                }
            }

        } else {
            complementaryDistanceLayout.setVisibility(View.GONE);
        }

        // Bit 0x1 adds the normal night mode (value 0) and bit 0x2 adds the strong mode (value 1).
        // The device's getAovNightMode() then picks between them, with the first one as the
        // fallback.
        int visions = cameraInfo.getNms();
        if (visions > 0) {
            aovNightModeLayout.setVisibility(View.VISIBLE);
            if (null ==  nightModeSetting) {
                nightModeSetting = new SettingItemInfo();
            }
            if (null == nightModeOptions) {
                nightModeOptions = new ArrayList();
            }
            if (1 == (visions & 0x01)) {
                nightModeOptions.add(new SettingItemInfo(0, getString(R.string.device_setting_aov_night_mode_normal)));
            }
            if (2 == (visions & 0x02)) {
                nightModeOptions.add(new SettingItemInfo(1, getString(R.string.device_setting_aov_night_mode_strong)));
            }

            nightModeSetting = (SettingItemInfo) nightModeOptions.get(0);
            //获取设备值
            for (int i = 0; i < nightModeOptions.size(); i++) {
                if (deviceParams.getAovNightMode()==((SettingItemInfo) nightModeOptions.get(i)).getValue()) {
                    nightModeSetting = (SettingItemInfo) nightModeOptions.get(i);
                }
            }
        } else {
            aovNightModeLayout.setVisibility(View.GONE);
        }

        if (cameraInfo.getSfi() > 0) {
            frameRateLayout.setVisibility(View.VISIBLE);

            // The test-region build relabels the row as a time interval and swaps the custom-mode
            // tip, and the labels built below then drop the per-frame suffix.
            if (ConfigUtils.isRegionTest()) {
                frameRateTitleText.setText(getString(R.string.com_full_time_recording_time_interval));
                customTipText.setText(getString(R.string.device_setting_alarm_aov_workmode_ptm_warning));

            }
            // Raw frame-rate values collected in display order. Bit 0x200 (off, 0) comes first,
            // then bits 0x1 to 0x100 give 1, 2, 3, 5, 10, 15, 20, 30 and 60, and bits 0x400 and
            // 0x800 give 61 and 62. For example, sfi = 0x201 gives [0, 1].
            ArrayList values = new ArrayList();
            int frameRates = cameraInfo.getSfi();
            if (0x200 == (frameRates & 0x200)) {
                values.add(0);//off
            }
            if (1 == (frameRates & 0x1)) {
                values.add(1);
            }
            if (2 == (frameRates & 0x2)) {
                values.add(2);
            }
            if (4 == (frameRates & 0x4)) {
                values.add(3);
            }
            if (8 == (frameRates & 0x8)) {
                values.add(5);
            }
            if (16 == (frameRates & 0x10)) {
                values.add(10);
            }
            if (32 == (frameRates & 0x20)) {
                values.add(15);
            }
            if (64 == (frameRates & 0x40)) {
                values.add(20);
            }
            if (128 == (frameRates & 0x80)) {
                values.add(30);
            }
            if (256 == (frameRates & 0x100)) {
                values.add(60);
            }
            if (0x400 == (frameRates & 0x400)) {
                values.add(61);
            }
            if (0x800 == (frameRates & 0x800)) {
                values.add(62);
            }
            if (null == frameRateOptions) {
                frameRateOptions = new ArrayList();
            }
            for (int i = 0; i < values.size(); i++) {
                SettingItemInfo itemInfo = new SettingItemInfo();

                // The Integer returned by SettingsHelper.setValueAndGet is taken as the option's
                // value, and 0 is labelled off.
                if (((Integer) SettingsHelper.setValueAndGet((Integer) values.get(i), itemInfo, values, i)) == 0) {
                    itemInfo.setName(getString(R.string.com_off));
                } else {
                    // Values 61 and 62 are labelled as 2 and 4 frames per second. Other values get
                    // a seconds label, "Ns" in the test region or "Ns/" plus the frame word
                    // elsewhere; for example, 5 becomes "5s/" followed by that word.
                    if (((Integer) values.get(i) > 60)) {
                        if (((Integer) values.get(i) == 61)) {
                            itemInfo.setName(2 + getString(R.string.com_aov_frame) + "/s");
                        } else if (((Integer) values.get(i) == 62)) {
                            itemInfo.setName(4 + getString(R.string.com_aov_frame) + "/s");
                        }
                    } else {
                        if (ConfigUtils.isRegionTest()) {
                            itemInfo.setName(values.get(i) + "s");
                        } else {
                            itemInfo.setName(values.get(i) + "s/" + getString(R.string.com_aov_frame));
                        }
                    }
                }

                frameRateOptions.add(itemInfo);
                // Looks up frameRateOptions by the index of values. This only holds while
                // frameRateOptions started empty, so that both lists line up one to one.
                if ((Integer) values.get(i) == deviceParams.getFullTimeFrameRate()) {
                    frameRateSetting = (SettingItemInfo) frameRateOptions.get(i);
                }
            }
        } else {
            frameRateLayout.setVisibility(View.GONE);
        }

        if (cameraInfo.getEsd() > 0) {
            recordTime2Layout.setVisibility(View.VISIBLE);
            if (null == sdRecordSetting) {
                sdRecordSetting = new SettingItemInfo();
            }

            if (null == sdRecordOptions) {
                sdRecordOptions = new ArrayList();
            }
            // The masks below index these arrays at 0 to 7, so both resources must have at least
            // eight entries in the same order.
            String[] eventItemName = getResources().getStringArray(R.array.event_item_low_power_name);
            int[] eventItemValue = getResources().getIntArray(R.array.event_item_low_power_value);

            ArrayList<String> mEventNameList = new ArrayList<>();
            ArrayList mEventIdList = new ArrayList();
            if (null != cameraInfo) {
                int visSense = cameraInfo.getEsd();
                if (visSense > 0) {
                    int duration = cameraInfo.getEsd();
                    int level = cameraInfo.getEsd();
                    // Options are added in a fixed display order that differs from the array
                    // order. Bit 0x80 adds entry 7 first, then 0x40 adds entry 0, 0x10 adds entry
                    // 1, 0x01 entry 2, 0x20 entry 3, 0x02 entry 4, 0x04 entry 5 and 0x08 entry 6.
                    // For example, esd = 0x41 yields entries 0 then 2.
                    if (0x80 == (level & 0x80)) {
                        mEventNameList.add(eventItemName[7]);
                        mEventIdList.add(eventItemValue[7]);
                    }
                    if (0x40 == (level & 0x40)) {
                        mEventNameList.add(eventItemName[0]);
                        mEventIdList.add(eventItemValue[0]);
                    }

                    if (0x10 == (level & 0x10)) {
                        mEventNameList.add(eventItemName[1]);
                        mEventIdList.add(eventItemValue[1]);
                    }
                    if ((0x01 == (duration & 0x01))) {
                        mEventNameList.add(eventItemName[2]);
                        mEventIdList.add(eventItemValue[2]);
                    }
                    if ((0x20 == (duration & 0x20))) {
                        mEventNameList.add(eventItemName[3]);
                        mEventIdList.add(eventItemValue[3]);
                    }
                    if ((0x02 == (duration & 0x02))) {
                        mEventNameList.add(eventItemName[4]);
                        mEventIdList.add(eventItemValue[4]);
                    }
                    if ((0x04 == (duration & 0x04))) {
                        mEventNameList.add(eventItemName[5]);
                        mEventIdList.add(eventItemValue[5]);
                    }
                    if ((0x08 == (duration & 0x08))) {
                        mEventNameList.add(eventItemName[6]);
                        mEventIdList.add(eventItemValue[6]);
                    }
                } else {
                    mEventNameList.add(eventItemName[4]);
                    mEventIdList.add(eventItemValue[4]);
                    mEventNameList.add(eventItemName[5]);
                    mEventIdList.add(eventItemValue[5]);
                    mEventNameList.add(eventItemName[6]);
                    mEventIdList.add(eventItemValue[6]);

                }

                DeviceParams mDeviceParams = DeviceManager.getInstance().deviceParams;
                if (null != mDeviceParams) {
                    // The summary item takes its enable flag from the record type and its value
                    // from the device duration, and it gets a name only when one of the options
                    // carries the same value.
                    sdRecordSetting.setEnable(mDeviceParams.getSdRecordType());
                    sdRecordSetting.setValue(mDeviceParams.getSdRecordDuration());


                    for (int i = 0; i < mEventNameList.size(); i++) {
                        SettingItemInfo info = new SettingItemInfo();
                        info.setName(mEventNameList.get(i));
                        // Each option's value comes from setValueAndGet. When it equals the device
                        // duration, that option's name becomes the summary name, so the row shows
                        // the device's current choice.
                        if ((Integer) SettingsHelper.setValueAndGet((Integer) mEventIdList.get(i), info, mEventIdList, i) == sdRecordSetting.getValue()) {
                            sdRecordSetting.setName((String) mEventNameList.get(i));
                        }
                        sdRecordOptions.add(info);
                    }
                }
            }
        } else {
            recordTime2Layout.setVisibility(View.GONE);
        }

        if (cameraInfo.getAfq() > 0) {
            //配置
            alarmFrequencyLayout.setVisibility(View.VISIBLE);
            if (null == alarmFrequencySetting) alarmFrequencySetting = new SettingItemInfo();
            if (null == alarmFrequencyOptions) alarmFrequencyOptions = new ArrayList();


            String[] alarmFrequencyName = getResources().getStringArray(R.array.alarm_frequency_name);
            int[] alarmFrequencyValue = getResources().getIntArray(R.array.alarm_frequency_value);

            ArrayList<String> mAlarmFrequencyNameList = new ArrayList<>();
            ArrayList mAlarmFrequencyIdList = new ArrayList();
            // Below version 0x16 no alarm-frequency options are built and the summary keeps no
            // name, even though the row is visible.
            if (cameraInfo.getVer() >= 0x16) {
                if (cameraInfo.getAfq() > 0) {
                    int mData = cameraInfo.getAfq();


                    // Bit 0x40 (array entry 6) is listed first, then bits 0x01 to 0x20 add entries
                    // 0 to 5 in order.
                    if (0x40 == (mData & 0x40)) {
                        mAlarmFrequencyNameList.add(alarmFrequencyName[6]);
                        mAlarmFrequencyIdList.add(alarmFrequencyValue[6]);
                    }
                    if ((0x01 == (mData & 0x01))) {
                        mAlarmFrequencyNameList.add(alarmFrequencyName[0]);
                        mAlarmFrequencyIdList.add(alarmFrequencyValue[0]);
                    }
                    if ((0x02 == (mData & 0x02))) {
                        mAlarmFrequencyNameList.add(alarmFrequencyName[1]);
                        mAlarmFrequencyIdList.add(alarmFrequencyValue[1]);
                    }
                    if ((0x04 == (mData & 0x04))) {
                        mAlarmFrequencyNameList.add(alarmFrequencyName[2]);
                        mAlarmFrequencyIdList.add(alarmFrequencyValue[2]);
                    }
                    if ((0x08 == (mData & 0x08))) {
                        mAlarmFrequencyNameList.add(alarmFrequencyName[3]);
                        mAlarmFrequencyIdList.add(alarmFrequencyValue[3]);
                    }
                    if ((0x10 == (mData & 0x10))) {
                        mAlarmFrequencyNameList.add(alarmFrequencyName[4]);
                        mAlarmFrequencyIdList.add(alarmFrequencyValue[4]);
                    }
                    if ((0x20 == (mData & 0x20))) {
                        mAlarmFrequencyNameList.add(alarmFrequencyName[5]);
                        mAlarmFrequencyIdList.add(alarmFrequencyValue[5]);
                    }
                }

                DeviceParams mDeviceParams = DeviceManager.getInstance().deviceParams;
                if (mDeviceParams != null) {
                    // Every option, like the summary item, carries the PIR detection enable flag,
                    // so the list can mirror whether detection is on.
                    alarmFrequencySetting.setEnable(mDeviceParams.getPirDetEnable());
                    alarmFrequencySetting.setValue(mDeviceParams.getAlarmFrequency());


                    for (int i = 0; i < mAlarmFrequencyNameList.size(); i++) {
                        SettingItemInfo info = new SettingItemInfo();
                        info.setEnable(mDeviceParams.getPirDetEnable());
                        info.setName(mAlarmFrequencyNameList.get(i));
                        if ((Integer) SettingsHelper.setValueAndGet((Integer) mAlarmFrequencyIdList.get(i), info, mAlarmFrequencyIdList, i) == alarmFrequencySetting.getValue()) {
                            alarmFrequencySetting.setName((String) mAlarmFrequencyNameList.get(i));
                        }
                        alarmFrequencyOptions.add(info);
                    }
                }
            }
        } else {
            alarmFrequencyLayout.setVisibility(View.GONE);
        }

        // The threshold row appears only when getSlt() is positive. For example, a device
        // threshold of 30 is shown as "30%", and the picker offers 10 to 90 in steps of 10.
        if (cameraInfo.getSlt() <= 0) {
            batteryThresholdLayout.setVisibility(View.GONE);
        } else {
            batteryThresholdText.setText(deviceParams.getLowThresholdNum() + "%");

            thresholdOptions.clear();
            for (int i = 1; i <= 9; i++) {
                thresholdOptions.add("" + i * 10);
            }

            thresholdPicker = new TimePickerPop(this);
            thresholdPicker.setOptions(thresholdOptions);
            thresholdPicker.listener = new SettingCallbackDispatcher(this,2);
        }

        // Runs after every section above so that each chosen option's name reaches its row before
        // the listeners go live.
        refreshSettingTexts();
        // Each tappable view gets its own code from 0 to 19, and AovWorkModeClickListener tells
        // the taps apart by that code. Listeners are attached even to rows hidden above. The
        // alarm-frequency listener sits on its text view, not on its layout.
        saveModeLayout.setOnClickListener(new AovWorkModeClickListener(this,10));
        performanceModeLayout.setOnClickListener(new AovWorkModeClickListener(this,12));
        customModeContainer.setOnClickListener(new AovWorkModeClickListener(this,13));
        plugModeLayout.setOnClickListener(new AovWorkModeClickListener(this,14));

        aov1Layout.setOnClickListener(new AovWorkModeClickListener(this,15));
        aov2Layout.setOnClickListener(new AovWorkModeClickListener(this,16));
        aov3Layout.setOnClickListener(new AovWorkModeClickListener(this,17));

        aov1ExpandIcon.setOnClickListener(new AovWorkModeClickListener(this,18));
        aov2ExpandIcon.setOnClickListener(new AovWorkModeClickListener(this,19));
        aov3ExpandIcon.setOnClickListener(new AovWorkModeClickListener(this,0));

        saveExpandIcon.setOnClickListener(new AovWorkModeClickListener(this,1));
        performanceExpandIcon.setOnClickListener(new AovWorkModeClickListener(this,2));
        plugExpandIcon.setOnClickListener(new AovWorkModeClickListener(this,3));

        eventRecordDelayLayout.setOnClickListener(new AovWorkModeClickListener(this,4));
        complementaryDistanceLayout.setOnClickListener(new AovWorkModeClickListener(this,5));
        aovNightModeLayout.setOnClickListener(new AovWorkModeClickListener(this,6));
        frameRateLayout.setOnClickListener(new AovWorkModeClickListener(this,7));
        recordTime2Layout.setOnClickListener(new AovWorkModeClickListener(this,8));
        alarmFrequencyText.setOnClickListener(new AovWorkModeClickListener(this,9));
        batteryThresholdRow.setOnClickListener(new AovWorkModeClickListener(this,11));
    }

    /**
     * Copies the chosen option names into the row texts, skipping any setting whose section was
     * never built. Run it again after changing a chosen setting so that the screen follows.
     */
    public final void refreshSettingTexts() {
        if (null != eventDelaySetting) {
            eventRecordDelayText.setText(eventDelaySetting.getName());
        }

        if (null != complementarySetting) {
            complementaryDistanceText.setText(complementarySetting.getName());
        }

        if (null != nightModeSetting) {
            aovNightModeText.setText(nightModeSetting.getName());
        }

        if (null != frameRateSetting) {
            frameRateText.setText(frameRateSetting.getName());
        }

        if (null != sdRecordSetting) {
            recordTime2Text.setText(sdRecordSetting.getName());
        }

        if (null != alarmFrequencySetting) {
            alarmFrequencyText.setText(alarmFrequencySetting.getName());
        }


    }

    /**
     * Marks one of the three AOV rows as selected: 1 marks aov1, 3 marks aovMode2Icon and 4 marks
     * aov3. Any other value changes neither the icons nor the field.
     */
    public final void updateAovMode2Icons(int aovMode2) {
        if (aovMode2 == 1) {
            this.aovMode2 = 1;
            aov1Icon.setImageResource(R.drawable.ic_mode_selected);
            aovMode2Icon.setImageResource(R.drawable.ic_mode_select);
            aov3Icon.setImageResource(R.drawable.ic_mode_select);
            // Modes 1 and 3 show the work-mode rows and mode 4 hides them, but only when the
            // camera supports switching the work mode; otherwise the container keeps the
            // visibility set in runAfterLoad.
            if (workModeSwitchable)
                workModeContainer.setVisibility(View.VISIBLE);
        } else if (aovMode2 == 3) {
            this.aovMode2 = 3;
            aov1Icon.setImageResource(R.drawable.ic_mode_select);
            aovMode2Icon.setImageResource(R.drawable.ic_mode_selected);
            aov3Icon.setImageResource(R.drawable.ic_mode_select);
            if (workModeSwitchable)
                workModeContainer.setVisibility(View.VISIBLE);
        } else if (aovMode2 == 4) {
            this.aovMode2 = 4;
            aov1Icon.setImageResource(R.drawable.ic_mode_select);
            aovMode2Icon.setImageResource(R.drawable.ic_mode_select);
            aov3Icon.setImageResource(R.drawable.ic_mode_selected);
            if (workModeSwitchable) workModeContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Sends a new AOV mode as IoT property "306" and reports the result through
     * AovWorkModeCallback with code 2. Only IoT devices send anything, so for other devices the
     * call does nothing.
     */
    public final void setAovMode2(int targetMode) {
        DeviceManager manager = DeviceManager.getInstance();
        AovWorkModeCallback callback = new AovWorkModeCallback(this, targetMode, 2);
        //仅IoT设备通过物模型接口设置
        if (DeviceManager.isIotDevice(manager.cameraInfo)) {
            UserRequestManager requestManager = UserRequestManager.getInstance();
            int iotType = manager.cameraInfo.getIotType();
            manager.cameraInfo.getAwsThingName();
            String snNum = manager.cameraInfo.getSnNum();
            ParamSetCallback2 resultDispatcher = new ParamSetCallback2(manager, targetMode, callback, 6);
            // iotType 2 runs the request on a BackgroundJobTask, and iotType 3 goes through
            // IotCloudManager. Each returns at once, so only the remaining IoT types reach the
            // HTTP path below.
            if (iotType == 2) {
                SafeJsonObject desired = com.google.android.gms.common.internal.OooOo00.OooOOO0("desired",
                        StringFormatter.mapOf(targetMode, "306"));
                new SafeJsonObject().put("state", desired);
                new BackgroundJobTask(new app.device.upgrade.CallbackDispatcher(resultDispatcher, 25)).execute(new Void[0]);
                return;
            }
            if (iotType == 3) {
                SafeJsonObject property = StringFormatter.mapOf(targetMode, "306");
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, resultDispatcher, property);
                return;
            }
            // The request body carries the user, app and language fields plus the serialized
            // property JSON. A second map with the same fields is built for the logging and setup
            // helper call.
            HashMap requestParams = new HashMap<>();
            UserInfo userInfo = RequestParams.getUserInfo();
            if (RequestParams.hasUserInfo()) {
                requestParams.put("phoneCode", RequestParams.putUserParams(userInfo, requestParams, "userToken", "userID", "countryCode"));
            }
            RequestParams.putLanguageParams((FenrofenApplication) RequestParams.putAppParams(requestParams, "phoneType", "a", "appVer",
                    "appVerCode").application, requestParams, "lngType", "t");
            String paramsJson = StringFormatter.putAndCreate(requestParams, "sourceApp", AppConfig2.deviceType, "306", targetMode).toString();
            if (paramsJson != null) {
                requestParams.put("", paramsJson);
            }
            StringBuilder builder = StringFormatter.appendAndSend("--->setAovMode2--IOT: snNum: ", snNum, targetMode, "; enable: ",
                    "UserRequestManager").append(AppConfig2.userId);
            // The device serial and the user's country code fill the two placeholders of the
            // model-set path.
            String url = com.google.android.gms.common.internal.OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s",
                    new Object[]{snNum, RequestParams.getUserInfo().getCountryCode()}, builder);
            HttpRequest request = new HttpRequest(url);
            HashMap extraParams = new HashMap<>();
            UserInfo extraUserInfo = RequestParams.getUserInfo();
            if (RequestParams.hasUserInfo()) {
                extraParams.put("phoneCode", RequestParams.putUserParams(extraUserInfo, extraParams, "userToken", "userID", "countryCode"));
            }
            RequestParams.putLanguageParams((FenrofenApplication) RequestParams.putAppParams(extraParams, "phoneType", "a", "appVer",
                    "appVerCode").application, extraParams, "lngType", "t");
            com.google.android.gms.common.internal.OooOo00.OooOOoo(extraParams, "sourceApp", AppConfig2.deviceType, extraParams,
                    "\u8bf7\u6c42\u53c2\u6570:");
            com.google.android.gms.common.internal.OooOo00.OooOo0(requestManager, extraParams, request, requestParams, "\u8bf7\u6c42\u53c2\u6570:");
            request.setParams(requestParams);
            request.tag = manager;
            request.execute(new StringResponseHandler(new DeviceEventCallback(2, requestManager, resultDispatcher)));
        }
    }

    /**
     * Marks one work-mode row as selected and updates workMode: 0 is save, 1 is performance, 2 is
     * custom and 3 is plug. Only mode 2 shows the custom detail container and its tip, and every
     * other handled mode hides them. Values outside 0 to 3 change nothing.
     */
    public final void updateWorkModeIcons(int mode) {
        Logger.log("iii----", "" + mode);

        if (mode == 0) {
            workMode = 0;
            saveModeIcon.setImageResource(R.drawable.ic_mode_selected);
            performanceModeIcon.setImageResource(R.drawable.ic_mode_select);
            customModeIcon.setImageResource(R.drawable.ic_mode_select);
            plugModeIcon.setImageResource(R.drawable.ic_mode_select);
            customModeSubContainer.setVisibility(View.GONE);
            customTipText.setVisibility(View.GONE);
        } else if (mode == 1) {
            workMode = 1;
            saveModeIcon.setImageResource(R.drawable.ic_mode_select);
            plugModeIcon.setImageResource(R.drawable.ic_mode_select);
            performanceModeIcon.setImageResource(R.drawable.ic_mode_selected);
            customModeIcon.setImageResource(R.drawable.ic_mode_select);
            customModeSubContainer.setVisibility(View.GONE);
            customTipText.setVisibility(View.GONE);
        } else if (mode == 2){
            Logger.log("iii----3---", "2");
            workMode = 2;
            saveModeIcon.setImageResource(R.drawable.ic_mode_select);
            performanceModeIcon.setImageResource(R.drawable.ic_mode_select);
            plugModeIcon.setImageResource(R.drawable.ic_mode_select);
            customModeIcon.setImageResource(R.drawable.ic_mode_selected);
            customModeSubContainer.setVisibility(View.VISIBLE);
            customTipText.setVisibility(View.VISIBLE);
        }else if(mode==3)
        {
            workMode = 3;
            plugModeIcon.setImageResource(R.drawable.ic_mode_selected);
            saveModeIcon.setImageResource(R.drawable.ic_mode_select);
            performanceModeIcon.setImageResource(R.drawable.ic_mode_select);
            customModeIcon.setImageResource(R.drawable.ic_mode_select);
            customModeSubContainer.setVisibility(View.GONE);
            customTipText.setVisibility(View.GONE);
        }
    }
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_aovwork_mode);
        onBeforeLoad();
        runAfterLoad();
    }

    /**
     * Built when the activity is constructed, which happens on the main thread, so the Handler is
     * bound to the main looper and its messages go to ActivityMessageHandler with code 2.
     */
    public final Handler handler39 = new Handler(new ActivityMessageHandler(this,2));
    public ItemSelectSecondAdapter saveAdapter;
    public ItemSelectSecondAdapter performAdapter;
    public ItemSelectSecondAdapter customAdapter;
    public ItemSelectSecondAdapter workModeAdapter;
    public ItemSelectSecondAdapter aovAdapter;
    public ItemSelectSecondAdapter alarmAdapter;
    /**
     * Shows loading and then sets the mode. In fullPowerMode the work mode goes as IoT property
     * "275" and only IoT devices send it, so for non-IoT devices the loading is hidden again
     * without a request. Otherwise the request goes through DeviceManager.setWorkMode.
     */
    public static void setWorkMode(AOVWorkModeActivity aovWorkModeActivity, int workMode) {
        // The loading indicator is shown before either path. The non-IoT branch hides it again,
        // and otherwise hiding it is left to the request's callback chain.
        aovWorkModeActivity.setLoadingVisible(true);
        if (aovWorkModeActivity.fullPowerMode) {
            DeviceManager manager = DeviceManager.getInstance();
            AovWorkModeCallback callback = new AovWorkModeCallback(aovWorkModeActivity, workMode, 0);
            //IoT设备通过物模型接口设置
            if (DeviceManager.isIotDevice(manager.cameraInfo)) {
                UserRequestManager requestManager = UserRequestManager.getInstance();
                int iotType = manager.cameraInfo.getIotType();
                manager.cameraInfo.getAwsThingName();
                String snNum = manager.cameraInfo.getSnNum();
                // The IoT branches mirror setAovMode2, but they send the work mode through
                // ResultDispatcher and CallbackDispatcher6 and tag the callback with 0. Types 2
                // and 3 return early, and the rest use HTTP.
                ResultDispatcher resultDispatcher = new ResultDispatcher(manager, workMode,
                        callback, 8);
                if (iotType == 2) {
                    SafeJsonObject desired = com.google.android.gms.common.internal.OooOo00.OooOOO0("desired",
                            StringFormatter.mapOf(workMode, "275"));
                    new SafeJsonObject().put("state", desired);
                    new BackgroundJobTask(new CallbackDispatcher6(resultDispatcher, 7)).execute(new Void[0]);
                    return;
                }
                if (iotType == 3) {
                    SafeJsonObject property = StringFormatter.mapOf(workMode, "275");
                    IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, resultDispatcher, property);
                    return;
                }
                HashMap requestParams = new HashMap<>();
                UserInfo userInfo = RequestParams.getUserInfo();
                if (RequestParams.hasUserInfo()) {
                    requestParams.put("phoneCode", RequestParams.putUserParams(userInfo, requestParams, "userToken", "userID", "countryCode"));
                }
                RequestParams.putLanguageParams((FenrofenApplication) RequestParams.putAppParams(requestParams, "phoneType", "a", "appVer",
                        "appVerCode").application, requestParams, "lngType", "t");
                SafeJsonObject params = StringFormatter.putAndCreate(requestParams, "sourceApp", AppConfig2.deviceType, "275", workMode);
                String paramsJson = params.toString();
                if (paramsJson != null) {
                    requestParams.put("", paramsJson);
                }
                StringBuilder builder = com.google.android.gms.common.internal.OooOo00.OooOO0(params,
                        new StringBuilder("--->setWorkMode: "), "tag").append(AppConfig2.userId);
                String url = com.google.android.gms.common.internal.OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s",
                        new Object[]{snNum, RequestParams.getUserInfo().getCountryCode()}, builder);
                HttpRequest request = new HttpRequest(url);
                HashMap extraParams = new HashMap<>();
                UserInfo extraUserInfo = RequestParams.getUserInfo();
                if (RequestParams.hasUserInfo()) {
                    extraParams.put("phoneCode", RequestParams.putUserParams(extraUserInfo, extraParams, "userToken", "userID", "countryCode"));
                }
                RequestParams.putLanguageParams((FenrofenApplication) RequestParams.putAppParams(extraParams, "phoneType", "a", "appVer",
                        "appVerCode").application, extraParams, "lngType", "t");
                com.google.android.gms.common.internal.OooOo00.OooOOoo(extraParams, "sourceApp", AppConfig2.deviceType,
                        extraParams, "\u8bf7\u6c42\u53c2\u6570:");
                com.google.android.gms.common.internal.OooOo00.OooOo0(requestManager, extraParams, request, requestParams, "\u8bf7\u6c42\u53c2\u6570:");
                request.setParams(requestParams);
                request.tag = manager;
                request.execute(new StringResponseHandler(new DeviceEventCallback(resultDispatcher, 16)));
            } else {
                aovWorkModeActivity.dismissLoading();
            }
            return;
        }
        // Outside fullPowerMode the work mode goes through DeviceManager.setWorkMode, and its
        // callback is tagged 1 so it can be told apart from the IoT path.
        DeviceManager.getInstance().setWorkMode(workMode, new AovWorkModeCallback(aovWorkModeActivity, workMode, 1));
    }

    /**
     * Builds a message dialog with the given title, content and button text, handles its button
     * with ItemClickHandler code 8, and shows it at once.
     */
    public static void showTipDialog(AOVWorkModeActivity aovWorkModeActivity, String title, String content, String buttonText) {
        MessageDialog dialog = new MessageDialog(aovWorkModeActivity, title, content, buttonText,new ItemClickHandler(8));
        dialog.show();
    }
}
