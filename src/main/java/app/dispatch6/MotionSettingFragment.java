/*
 * Builds the option lists for a motion settings screen from device data: motion sensitivity, alarm
 * frequency and SD record type. Each list is paired with one SettingItemInfo holding the device's
 * current value and, when an option's value matches it, that option's name. Current values come
 * from the DeviceParams held by the DeviceManager singleton, and which options appear depends on
 * bitmasks from the inherited cameraInfo, so both must be loaded before initArgs runs.
 */
package app.dispatch6;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.weeye.view.activity.setting.MotionActivity;

import java.util.ArrayList;

import app.callback11.DeviceManager;
import app.callback11.SettingsHelper;

public final class MotionSettingFragment extends CameraSettingBase {

    public ArrayList alarmFrequencyItems;
    /**
     * Holds the device's current sensitivity value and enable flag; its name is set only if some
     * option's value equals that value.
     */
    public SettingItemInfo motionSensitivityItem;
    /**
     * One entry per name in the sensitivity arrays, in array order.
     */
    public ArrayList motionSensitivityItems;
    /**
     * Current alarm frequency; filled only when the device reports version 22 or later and a
     * positive frequency mask.
     */
    public SettingItemInfo alarmFrequencyItem;
    public SettingItemInfo sdRecordItem;
    public ArrayList sdRecordItems;
    public MotionActivity activity;
    public Handler handler;

    public MotionSettingFragment() {
    }

    @Override
    public final void initArgs(Context context, Bundle bundle) {
        // Base setup runs first; everything below reads the inherited cameraInfo and context.
        super.initArgs(context, bundle);
        // Null checks keep existing objects across calls, but the lists are appended to and never
        // cleared, so a second initArgs call adds each option again.
        if (this.motionSensitivityItem == null) {
            this.motionSensitivityItem = new SettingItemInfo();
        }

        if (this.motionSensitivityItems == null) {
            this.motionSensitivityItems = new ArrayList();
        }

        if (this.alarmFrequencyItem == null) {
            this.alarmFrequencyItem = new SettingItemInfo();
        }

        if (this.alarmFrequencyItems == null) {
            this.alarmFrequencyItems = new ArrayList();
        }

        if (this.sdRecordItem == null) {
            this.sdRecordItem = new SettingItemInfo();
        }

        if (this.sdRecordItems == null) {
            this.sdRecordItems = new ArrayList();
        }

        // 移动侦测灵敏度
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        // Without DeviceParams the sensitivity and frequency lists stay empty.
        if (deviceParams != null) {
            String[] mdList = context.getResources().getStringArray(R.array.com_setting_name);
            int[] mdValueList = context.getResources().getIntArray(R.array.com_setting_value);

            motionSensitivityItem.setEnable(deviceParams.getMotionDetEnable());
            motionSensitivityItem.setValue(deviceParams.getMotionDetSensitivity());

            // The loop runs over the name array, so the value array must be at least as long; if
            // several values match the current one, the last name wins.
            for (int i = 0; i < mdList.length; i++) {
                SettingItemInfo settingItemInfo = new SettingItemInfo();
                settingItemInfo.setEnable(deviceParams.getMotionDetEnable());
                settingItemInfo.setName(mdList[i]);
                settingItemInfo.setValue(mdValueList[i]);
                if (mdValueList[i] == motionSensitivityItem.getValue()) {
                    motionSensitivityItem.setName(mdList[i]);
                }
                motionSensitivityItems.add(settingItemInfo);
            }

            // 报警间隔频率
            String[] afNames = context.getResources().getStringArray(R.array.alarm_frequency_name);
            int[] afValues = context.getResources().getIntArray(R.array.alarm_frequency_value);
            ArrayList afNamesList = new ArrayList();
            ArrayList afValuesList = new ArrayList();

            // Version 22 or later with a positive mask is required; otherwise the frequency list
            // stays empty and alarmFrequencyItem gets no value or name.
            if (this.cameraInfo.getVer() >= 22 && this.cameraInfo.getAfq() > 0) {
                int afq = this.cameraInfo.getAfq();
                // Bit 64 is tested first, so its option (index 6) leads the list, followed by bits
                // 1 to 32 mapped to indexes 0 to 5; e.g. afq 69 (64+4+1) gives options 6, 0, 2 in
                // that order. The arrays need at least seven entries.
                if (64 == (afq & 64)) {
                    afNamesList.add(afNames[6]);
                    afValuesList.add(afValues[6]);
                }
                if (1 == (afq & 1)) {
                    afNamesList.add(afNames[0]);
                    afValuesList.add(afValues[0]);
                }
                if (2 == (afq & 2)) {
                    afNamesList.add(afNames[1]);
                    afValuesList.add(afValues[1]);
                }
                if (4 == (afq & 4)) {
                    afNamesList.add(afNames[2]);
                    afValuesList.add(afValues[2]);
                }
                if (8 == (afq & 8)) {
                    afNamesList.add(afNames[3]);
                    afValuesList.add(afValues[3]);
                }
                if (16 == (afq & 16)) {
                    afNamesList.add(afNames[4]);
                    afValuesList.add(afValues[4]);
                }
                if (32 == (afq & 32)) {
                    afNamesList.add(afNames[5]);
                    afValuesList.add(afValues[5]);
                }
                alarmFrequencyItem.setEnable(deviceParams.getMotionDetEnable());
                alarmFrequencyItem.setValue(deviceParams.getAlarmFrequency());

                for (int i = 0; i < afNamesList.size(); i++) {
                    SettingItemInfo settingItemInfo = new SettingItemInfo();
                    // Each option's enable flag comes from the motion enable, like the selected item
                    // above.
                    settingItemInfo.setEnable(deviceParams.getMotionDetEnable());
                    settingItemInfo.setName((String) afNamesList.get(i));
                    // The selected name is picked by comparing the helper's returned value with
                    // the device's current alarm frequency.
                    int value = (Integer) SettingsHelper.setValueAndGet((Integer) afValuesList.get(i), settingItemInfo, afValuesList, i);
                    if (value == alarmFrequencyItem.getValue()) {
                        this.alarmFrequencyItem.setName((String) afNamesList.get(i));
                    }
                    alarmFrequencyItems.add(settingItemInfo);
                }
            }
        }

        // 录像类型
        String[] arrNames = this.context.getResources().getStringArray(R.array.event_item_low_power_name);
        int[] arrValues = this.context.getResources().getIntArray(R.array.event_item_low_power_value);
        ArrayList arrNamesList = new ArrayList();
        ArrayList arrValuesList = new ArrayList();

        BaseDeviceInfo deviceInfo = this.cameraInfo;
        if (deviceInfo != null) {
            int esd = deviceInfo.getEsd();
            if (esd > 0) {
                // Bits map to indexes out of order, 128 to 7, 64 to 0, 16 to 1, 1 to 2, 32 to 3, 2
                // to 4, 4 to 5, 8 to 6, and the list follows that test order; e.g. esd 131
                // (128+2+1) gives options 7, 2, 4. The arrays need at least eight entries.
                if (128 == (esd & 128)) {
                    arrNamesList.add(arrNames[7]);
                    arrValuesList.add(arrValues[7]);
                }
                if (64 == (esd & 64)) {
                    arrNamesList.add(arrNames[0]);
                    arrValuesList.add(arrValues[0]);
                }
                if (16 == (esd & 16)) {
                    arrNamesList.add(arrNames[1]);
                    arrValuesList.add(arrValues[1]);
                }
                if (1 == (esd & 1)) {
                    arrNamesList.add(arrNames[2]);
                    arrValuesList.add(arrValues[2]);
                }
                if (32 == (esd & 32)) {
                    arrNamesList.add(arrNames[3]);
                    arrValuesList.add(arrValues[3]);
                }
                if (2 == (esd & 2)) {
                    arrNamesList.add(arrNames[4]);
                    arrValuesList.add(arrValues[4]);
                }
                if (4 == (esd & 4)) {
                    arrNamesList.add(arrNames[5]);
                    arrValuesList.add(arrValues[5]);
                }
                if (8 == (esd & 8)) {
                    arrNamesList.add(arrNames[6]);
                    arrValuesList.add(arrValues[6]);
                }
            } else {
                // A zero or negative mask falls back to the options at indexes 4, 5 and 6.
                arrNamesList.add(arrNames[4]);
                arrValuesList.add(arrValues[4]);

                arrNamesList.add(arrNames[5]);
                arrValuesList.add(arrValues[5]);

                arrNamesList.add(arrNames[6]);
                arrValuesList.add(arrValues[6]);

            }

            // Read again from the singleton; if null here, the record options are collected but
            // never added and sdRecordItem gets no value.
            DeviceParams deviceParams3 = DeviceManager.getInstance().deviceParams;

            if (deviceParams3 != null) {
                this.sdRecordItem.setEnable(deviceParams3.getSdRecordType());
                this.sdRecordItem.setValue(deviceParams3.getSdRecordDuration());

                for (int i = 0; i < arrNamesList.size(); i++) {
                    // Unlike the motion options, these entries get no enable flag.
                    SettingItemInfo settingItemInfo = new SettingItemInfo();
                    settingItemInfo.setName((String) arrNamesList.get(i));
                    int v = (Integer) SettingsHelper.setValueAndGet((Integer) arrValuesList.get(i), settingItemInfo, arrValuesList, i);
                    if (v == this.sdRecordItem.getValue()) {
                        this.sdRecordItem.setName((String) arrNamesList.get(i));
                    }

                    this.sdRecordItems.add(settingItemInfo);
                }

            }
        }
    }
}
