/*
 * Drives a device's PIR detection and alarm settings screen. initData builds the sensitivity and
 * alarm-frequency option lists from resource arrays, the cached device params and the camera's
 * capabilities, and each setter sends one change through the FenrofenUser SDK. Every SDK callback
 * is turned into a message code and posted to a single Handler, whose callback calls the matching
 * view method with a success flag on the handler's looper thread. Messages are dropped when the
 * view reports it is closed. The selected sensitivity and frequency items are replaced only after
 * the device confirms a change, and low-power devices also fetch an auto-sensitivity flag during
 * init.
 */
package com.dormelin.weeye.presenter.setting;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import com.dormelin.weeye.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;

public class PirPresenter extends SettingPresenter implements PirContract.Presenter {

    /**
     * Set once by the injected constructor; every SDK callback and the handler call isViewClose on
     * it before touching the screen.
     */
    PirContract.View view;


    /**
     * Message codes posted to the handler, one success/failure pair per SDK setter, all distinct
     * so the switch below can tell them apart.
     */
    private final int MSG_SET_PIR_ENABLE_SUCCESS = 2001;
    private final int MSG_SET_PIR_ENABLE_FAILED = 2002;
    private final int MSG_SET_PIR_SENSITIVITY_SUCCESS = 2003;
    private final int MSG_SET_PIR_SENSITIVITY_FAILED = 2004;
    private final int MSG_SWITCH_HUMAN_DETECTION_SUCCESS = 2005;
    private final int MSG_SWITCH_HUMAN_DETECTION_FAILED = 2006;
    private final int MSG_SWITCH_HUMAN_DETECTION_DAY_SUCCESS = 2007;
    private final int MSG_SWITCH_HUMAN_DETECTION_DAY_FAILED = 2008;
    private final int MSG_SWITCH_HUMAN_DETECTION_NIGHT_SUCCESS = 2009;
    private final int MSG_SWITCH_HUMAN_DETECTION_NIGHT_FAILED = 2010;
    private final int MSG_SET_ALARM_FREQUENCY_SUCCESS = 2011;
    private final int MSG_SET_ALARM_FREQUENCY_FAILED = 2012;
    private final int MSG_SET_DOUBLE_PIR_ENABLE_SUCCESS = 2013;
    private final int MSG_SET_DOUBLE_PIR_ENABLE_FAILED = 2014;
    private final int MSG_SET_LINK_LIGHT_ON_SUCCESS = 2015;
    private final int MSG_SET_LINK_LIGHT_ON_FAILED = 2016;
    private final int MSG_SET_LINK_SIREN_SUCCESS = 2017;
    private final int MSG_SET_LINK_SIREN_FAILED = 2018;
    private final int MSG_SET_PIR_LEVEL_SUCCESS = 2019;
    private final int MSG_SET_PIR_LEVEL_FAILED = 2020;
    private final int MSG_SWITCH_REMOVE_PROTECT_ALERT_SUCCESS = 2021;
    private final int MSG_SWITCH_REMOVE_PROTECT_ALERT_FAILED = 2022;

    /**
     * Codes for the auto-sensitivity ability; the get has no failure code because its error
     * callback posts nothing.
     */
    private final int MSG_GET_SENSITIVITY_SUCCESS = 2023;
    private final int MSG_SET_SENSITIVITY_SUCCESS = 2024;
    private final int MSG_SET_SENSITIVITY_FAIL = 2025;
    /**
     * Created with no explicit Looper, so it dispatches on the looper of the thread that
     * constructs the presenter; the lambda is the Handler.Callback that maps each code to exactly
     * one view call.
     */
    private Handler handler = new Handler(msg -> {
        // Checked again at dispatch because the view may close between posting and handling;
        // returning false lets the Handler's own handleMessage run, which a plain Handler leaves
        // empty.
        if(view.isViewClose()){
            return false;
        }
        switch (msg.what) {
            case MSG_SET_PIR_ENABLE_SUCCESS: {
                view.showSetPirEnable(true);
                break;
            }
            case MSG_SET_PIR_ENABLE_FAILED: {
                view.showSetPirEnable(false);
                break;
            }
            case MSG_SET_PIR_SENSITIVITY_SUCCESS: {
                view.showSetPirSensitivity(true);
                break;
            }
            case MSG_SET_PIR_SENSITIVITY_FAILED: {
                view.showSetPirSensitivity(false);
                break;
            }
            case MSG_SWITCH_HUMAN_DETECTION_SUCCESS: {
                view.showSwitchHumanDet(true);
                break;
            }
            case MSG_SWITCH_HUMAN_DETECTION_FAILED: {
                view.showSwitchHumanDet(false);
                break;
            }
            case MSG_SWITCH_HUMAN_DETECTION_DAY_SUCCESS: {
                view.showSwitchHumanDetDay(true);
                break;
            }
            case MSG_SWITCH_HUMAN_DETECTION_DAY_FAILED: {
                view.showSwitchHumanDetDay(false);
                break;
            }
            case MSG_SWITCH_HUMAN_DETECTION_NIGHT_SUCCESS: {
                view.showSwitchHumanDetNight(true);
                break;
            }
            case MSG_SWITCH_HUMAN_DETECTION_NIGHT_FAILED: {
                view.showSwitchHumanDetNight(false);
                break;
            }
            case MSG_SET_ALARM_FREQUENCY_SUCCESS: {
                view.showSetAlarmFrequency(true);
                break;
            }
            case MSG_SET_ALARM_FREQUENCY_FAILED: {
                view.showSetAlarmFrequency(false);
                break;
            }
            case MSG_SET_DOUBLE_PIR_ENABLE_SUCCESS: {
                view.showSetDoublePir(true);
                break;
            }
            case MSG_SET_DOUBLE_PIR_ENABLE_FAILED: {
                view.showSetDoublePir(false);
                break;
            }
            case MSG_SET_LINK_LIGHT_ON_SUCCESS: {
                view.showSetLinkLightOn(true);
                break;
            }
            case MSG_SET_LINK_LIGHT_ON_FAILED: {
                view.showSetLinkLightOn(false);
                break;
            }
            case MSG_SET_LINK_SIREN_SUCCESS: {
                view.showSetLinkSiren(true);
                break;
            }
            case MSG_SET_LINK_SIREN_FAILED: {
                view.showSetLinkSiren(false);
                break;
            }
            case MSG_SET_PIR_LEVEL_SUCCESS: {
                view.showSetPirLevel(true);
                break;
            }
            case MSG_SET_PIR_LEVEL_FAILED: {
                view.showSetPirLevel(false);
                break;
            }
            case MSG_SWITCH_REMOVE_PROTECT_ALERT_SUCCESS: {
                view.showSwitchRemoveProtectAlert(true);
                break;
            }
            case MSG_SWITCH_REMOVE_PROTECT_ALERT_FAILED: {
                view.showSwitchRemoveProtectAlert(false);
                break;
            }
            // Reads the field written by getAutoSensitivity just before this code was posted;
            // exactly "1" shows the switch on, any other string shows it off.
            case MSG_GET_SENSITIVITY_SUCCESS:
                view.showSetSensitivitySwitch(this.sensitivity.equals("1"));
                break;
            case MSG_SET_SENSITIVITY_SUCCESS:
                view.showSetSensitivitySwitchResult(true);
                break;
            case MSG_SET_SENSITIVITY_FAIL:
                view.showSetSensitivitySwitchResult(false);
                break;
        }
        return false;
    });

    /**
     * Current PIR sensitivity selection: enable flag and value from the cached params, replaced by
     * the chosen item when setPirSensitivity succeeds.
     */
    private SettingItemInfo settingItemInfo;
    /**
     * Sensitivity options built in initData; the getters hand out these same objects, so callers
     * see later changes.
     */
    private List<SettingItemInfo> settingItemInfoList;
    /**
     * Current alarm-frequency selection, filled from the device only when the camera reports
     * frequency support, and replaced when setAlarmFrequency succeeds.
     */
    private SettingItemInfo settingItemFrequencyInfo;
    private List<SettingItemInfo> settingItemFrequencyInfoList;


    public SettingItemInfo getSettingItemInfo() {
        return settingItemInfo;
    }

    public List<SettingItemInfo> getSettingItemInfoList() {
        return settingItemInfoList;
    }

    public SettingItemInfo getSettingItemFrequencyInfo() {
        return settingItemFrequencyInfo;
    }

    public List<SettingItemInfo> getSettingItemFrequencyInfoList() {
        return settingItemFrequencyInfoList;
    }

    /**
     * Built by Dagger through PirPresenter_Factory; the view is the only dependency and is kept
     * for the presenter's lifetime.
     */
    @Inject
    public PirPresenter(PirContract.View view) {
        this.view = view;
    }

    @Override
    public void initData(Context context, Bundle bundle) {
        // Runs before anything below reads cameraInfo or the cached device params.
        super.initData(context, bundle);
        // Objects are created only when null and nothing in this class clears the lists, so
        // calling initData twice appends a second copy of every option.
        if (settingItemInfo == null) {
            settingItemInfo = new SettingItemInfo();
        }
        if (settingItemInfoList == null) {
            settingItemInfoList = new ArrayList<>();
        }
        if (settingItemFrequencyInfo == null) {
            settingItemFrequencyInfo = new SettingItemInfo();
        }
        if (settingItemFrequencyInfoList == null) {
            settingItemFrequencyInfoList = new ArrayList<>();
        }
        // Without cached params no options are built and the lists stay empty, but the low-power
        // sensitivity fetch at the end still runs.
        DeviceParams deviceParams = getCacheDeviceParams();
        if (deviceParams != null) {
            // Name and value arrays are read in parallel by index, so the value array must be at
            // least as long as the name array or the loop throws.
            String[] settingStrArr = context.getResources().getStringArray(R.array.com_setting_name);
            int[] settingIntArr = context.getResources().getIntArray(R.array.com_setting_value);
            for (int i = 0; i < settingStrArr.length; i++) {

                int pir = cameraInfo.getPir();
                // && binds tighter than ||, so pir 2 skips every option while pir 4, 5 or 6 skips
                // only index 1; with three names and pir 5, items 0 and 2 are kept.
                if (pir == 2 || (pir == 4 || pir == 5 || pir == 6) && i == 1) {
                    continue;
                }
                SettingItemInfo itemInfo = new SettingItemInfo();
                // Each option carries the device's current enable flag, so the whole list follows
                // the PIR switch.
                itemInfo.setEnable(deviceParams.getPirDetEnable());
                itemInfo.setName(settingStrArr[i]);
                itemInfo.setValue(settingIntArr[i]);
                settingItemInfoList.add(itemInfo);
            }
            settingItemInfo.setEnable(deviceParams.getPirDetEnable());
            settingItemInfo.setValue(deviceParams.getPirDetSensitivity());
            String[] alarmFrequencySettingStrArr = context.getResources().getStringArray(R.array.alarm_frequency_name);
            int[] alarmFrequencySettingIntArr = context.getResources().getIntArray(R.array.alarm_frequency_value);
            List<String> alarmFrequencySettingStrList = new ArrayList<>();
            List<Integer> alarmFrequencySettingIntList = new ArrayList<>();
            // Frequency options need ver 22 or later and a positive afq; otherwise the frequency
            // list stays empty and the selection keeps its default values.
            if (cameraInfo.getVer() >= 22 && cameraInfo.getAfq() > 0) {
                // Example: afq 21 (binary 10101) keeps options 0, 2 and 4; the name and value
                // lists grow together so index i in both refers to the same option.
                int afq = cameraInfo.getAfq();
                // each set bit of afq enables the frequency option at the matching index
                if (1 == (afq & 1)) {
                    alarmFrequencySettingStrList.add(alarmFrequencySettingStrArr[0]);
                    alarmFrequencySettingIntList.add(alarmFrequencySettingIntArr[0]);
                }
                if (2 == (afq & 2)) {
                    alarmFrequencySettingStrList.add(alarmFrequencySettingStrArr[1]);
                    alarmFrequencySettingIntList.add(alarmFrequencySettingIntArr[1]);
                }
                if (4 == (afq & 4)) {
                    alarmFrequencySettingStrList.add(alarmFrequencySettingStrArr[2]);
                    alarmFrequencySettingIntList.add(alarmFrequencySettingIntArr[2]);
                }
                if (8 == (afq & 8)) {
                    alarmFrequencySettingStrList.add(alarmFrequencySettingStrArr[3]);
                    alarmFrequencySettingIntList.add(alarmFrequencySettingIntArr[3]);
                }
                // Bits 0x10 and 0x20 select indices 4 and 5, so the resource arrays need six
                // entries when those bits are set.
                if (16 == (afq & 0x10)) {
                    alarmFrequencySettingStrList.add(alarmFrequencySettingStrArr[4]);
                    alarmFrequencySettingIntList.add(alarmFrequencySettingIntArr[4]);
                }
                if (32 == (afq & 0x20)) {
                    alarmFrequencySettingStrList.add(alarmFrequencySettingStrArr[5]);
                    alarmFrequencySettingIntList.add(alarmFrequencySettingIntArr[5]);
                }
                // The lists were filled in bit order, so options appear in ascending array order
                // whatever afq holds.
                for (int i = 0; i < alarmFrequencySettingStrList.size(); i++) {
                    SettingItemInfo itemInfo = new SettingItemInfo();
                    itemInfo.setEnable(deviceParams.getPirDetEnable());
                    itemInfo.setName(alarmFrequencySettingStrList.get(i));
                    itemInfo.setValue(alarmFrequencySettingIntList.get(i));
                    settingItemFrequencyInfoList.add(itemInfo);
                }
                settingItemFrequencyInfo.setEnable(deviceParams.getPirDetEnable());
                settingItemFrequencyInfo.setValue(deviceParams.getAlarmFrequency());
            }
        }
        // Only low-power devices fetch the auto-sensitivity flag; its result reaches the view
        // later through MSG_GET_SENSITIVITY_SUCCESS.
        if(FenrofenDeviceUtil.isLowPowerDevice(cameraInfo)){
            getAutoSensitivity();
        }

    }

    @Override
    public void setPirEnable(int enable) {
        // The request returns at once; the SDK reports through the callback, which only posts a
        // code so the view updates on the handler's thread, and no local state changes here.
        FenrofenUser.getInstance().setPirDetectionEnable(enable, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (handler != null && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_SET_PIR_ENABLE_SUCCESS);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (handler != null && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_SET_PIR_ENABLE_FAILED);
                }
            }
        });

    }

    @Override
    public void setPirSensitivity(final SettingItemInfo info) {
        // info is stored only after the device confirms, so a failed request leaves
        // getSettingItemInfo at the previous selection.
        FenrofenUser.getInstance().setPirDetectionSensitivity(info.getValue(), new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (handler != null && !view.isViewClose()) {
                    settingItemInfo = info;
                    handler.sendEmptyMessage(MSG_SET_PIR_SENSITIVITY_SUCCESS);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (handler != null && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_SET_PIR_SENSITIVITY_FAILED);
                }
            }
        });
    }

    @Override
    public void setPirLevel(int level) {
        // Same SDK call as setPirSensitivity but with a raw level; the stored selection is not
        // updated and the result goes through its own message pair.
        FenrofenUser.getInstance().setPirDetectionSensitivity(level, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (handler != null && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_SET_PIR_LEVEL_SUCCESS);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (handler != null && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_SET_PIR_LEVEL_FAILED);
                }
            }
        });
    }

    @Override
    public void setAlarmFrequency(final SettingItemInfo info) {
        // As with sensitivity, settingItemFrequencyInfo changes only on success, so the stored
        // frequency always matches the last confirmed value.
        FenrofenUser.getInstance().setAlarmFrequency(info.getValue(), new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (handler != null && !view.isViewClose()) {
                    settingItemFrequencyInfo = info;
                    handler.sendEmptyMessage(MSG_SET_ALARM_FREQUENCY_SUCCESS);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (handler != null && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_SET_ALARM_FREQUENCY_FAILED);
                }
            }
        });
    }

    @Override
    public void switchHumanDet(int enable) {
        FenrofenUser.getInstance().setHumanDetection(enable, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (handler != null && !view.isViewClose()) {
                    // Message.obtain with only what set has the same effect as the
                    // sendEmptyMessage used by the other setters.
                    Message msg = Message.obtain();
                    msg.what = MSG_SWITCH_HUMAN_DETECTION_SUCCESS;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (handler != null && !view.isViewClose()) {
                    Message msgn = Message.obtain();
                    msgn.what = MSG_SWITCH_HUMAN_DETECTION_FAILED;
                    handler.sendMessage(msgn);
                }
            }
        });
    }

    /**
     * The day and night variants follow the same pattern as switchHumanDet, each with its own
     * message pair so the view can update the right switch.
     */
    @Override
    public void switchHumanDetDay(int enable) {
        FenrofenUser.getInstance().setHumanDetectionDay(enable, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (handler != null && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_SWITCH_HUMAN_DETECTION_DAY_SUCCESS);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (handler != null && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_SWITCH_HUMAN_DETECTION_DAY_FAILED);
                }
            }
        });
    }

    @Override
    public void switchHumanDetNight(int enable) {
        FenrofenUser.getInstance().setHumanDetectionNight(enable, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (handler != null && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_SWITCH_HUMAN_DETECTION_NIGHT_SUCCESS);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (handler != null && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_SWITCH_HUMAN_DETECTION_NIGHT_FAILED);
                }
            }
        });
    }

    @Override
    public void setDoublePir(int enable) {
        FenrofenUser.getInstance().setDoublePirStatus(enable, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (handler != null && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_SET_DOUBLE_PIR_ENABLE_SUCCESS);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (handler != null && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_SET_DOUBLE_PIR_ENABLE_FAILED);
                }
            }
        });
    }

    @Override
    public void setLinkLightOn(int enable) {
        FenrofenUser.getInstance().setFlightLinkLightingEnable(enable, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (handler != null && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_SET_LINK_LIGHT_ON_SUCCESS);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (handler != null && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_SET_LINK_LIGHT_ON_FAILED);
                }
            }
        });
    }

    /**
     * Like setLinkLightOn, the SDK outcome is only relayed to the view; no local state records the
     * new siren setting.
     */
    @Override
    public void setLinkSiren(int enable) {
        FenrofenUser.getInstance().setFlightLinkSirenEnable(enable, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (handler != null && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_SET_LINK_SIREN_SUCCESS);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (handler != null && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_SET_LINK_SIREN_FAILED);
                }
            }
        });
    }

    @Override
    public void switchRemoveProtectAlert(final int status) {
        FenrofenUser.getInstance().setRemoveProtectAlert(status, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (!view.isViewClose() && handler != null) {
                    Message message = Message.obtain();
                    message.what = MSG_SWITCH_REMOVE_PROTECT_ALERT_SUCCESS;
                    message.obj = status;
                    handler.sendMessage(message);
                }

            }

            @Override
            public void onFailed(int code, String msg) {
                if (!view.isViewClose() && handler != null) {
                    handler.sendEmptyMessage(MSG_SWITCH_REMOVE_PROTECT_ALERT_FAILED);
                }
            }
        });
    }

    /**
     * Written on the SDK callback and read by the handler; null until the first successful fetch.
     */
    public String sensitivity;

    public void getAutoSensitivity() {
        // Asks the device, by its ID, for its sensitivity ability; the reply is a JSON string
        // whose sensitivity key is stored before the view is notified.
        FenrofenUser.getInstance().getDeviceAbility(cameraInfo.getDeviceID(), "sensitivity", new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                // A null result, unparseable JSON or onError leaves the view untouched, so the
                // switch keeps whatever it showed before.
                if (result != null) {
                    try {
                        BaseJSONObject jsonObject = new BaseJSONObject(result);
                        sensitivity = jsonObject.optString("sensitivity");
                        // Posted without an isViewClose check; the handler drops it if the view
                        // has closed by dispatch time.
                        handler.sendEmptyMessage(MSG_GET_SENSITIVITY_SUCCESS);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(int code, String error) {

            }
        });

    }

    public void setAutoSensitivity(String value) {
        // The result text is ignored, so any onSuccess counts as success; both outcomes are posted
        // unconditionally and filtered only by the handler's view check.
        FenrofenUser.getInstance().setDeviceAbility(cameraInfo.getDeviceID(), "sensitivity", value, new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                handler.sendEmptyMessage(MSG_SET_SENSITIVITY_SUCCESS);
            }

            @Override
            public void onError(int i, String s) {
                handler.sendEmptyMessage(MSG_SET_SENSITIVITY_FAIL);
            }
        });
    }
}
