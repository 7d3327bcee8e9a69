/*
 * Applies a time picked for the pet light's sleep period. It writes the time into the chosen
 * SleepTimeInfo, serialises the activity's whole sleepTimes list to JSON and sends it through
 * DeviceManager.setSleepTimeList. The result goes to a PetLightCallback, and loading is shown
 * before the request starts.
 */
package com.dormelin.weeye.view.activity.setting;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.SleepTimeInfo;

import app.callback11.DeviceManager;
import app.dialog2.StringResultListener;

public final class PetLightTimePickedCallback implements StringResultListener {
    public final int type;
    public final BaseActivity activity;
    /**
     * Typed as Object but cast to SleepTimeInfo in onResult3. It holds the list entry being
     * edited, so any other type fails at the cast.
     */
    public final Object info;

    public PetLightTimePickedCallback(BaseActivity baseActivity, Object obj, int i2) {
        this.type = i2;
        this.activity = baseActivity;
        this.info = obj;
    }

    @Override
    public void onResult3(String time) {
        int i2 = this.type;
        Object obj = this.info;
        PetLightSettingActivity petLightSettingActivity = (PetLightSettingActivity) this.activity;
        SleepTimeInfo sleepTimeInfo = (SleepTimeInfo) obj;
        switch (i2) {
            case 0: {
                int i3 = PetLightSettingActivity.DEFAULT_VALUE;
                petLightSettingActivity.setLoadingVisible(true);
                // The entry is changed in place. Because it came from sleepTimes, the JSON built
                // next already holds the new start time.
                sleepTimeInfo.setStartTime(time);
                String json = PetLightSettingActivity.toJsonString(petLightSettingActivity.sleepTimes);
                // The full list is sent even though only one field changed. Both branches use
                // PetLightCallback with 1 for the result.
                DeviceManager.getInstance().setSleepTimeList(json, new PetLightCallback(petLightSettingActivity, 1));
                return;
            }
            default: {
                int i4 = PetLightSettingActivity.DEFAULT_VALUE;
                petLightSettingActivity.setLoadingVisible(true);
                sleepTimeInfo.setEndTime(time);
                String json2 = PetLightSettingActivity.toJsonString(petLightSettingActivity.sleepTimes);
                // As with the start time, only the end field differs, and the rest of the list is
                // sent as it is.
                DeviceManager.getInstance().setSleepTimeList(json2, new PetLightCallback(petLightSettingActivity, 1));
                return;
            }
        }
    }
}
