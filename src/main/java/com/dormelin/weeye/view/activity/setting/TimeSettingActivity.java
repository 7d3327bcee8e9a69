/*
 * Builds the device time settings screen from the current camera's CameraInfo. The time-format row
 * shows only if the camera reports ttp above 0 and the app's time setting mode is 1. The time row
 * shows only for version 60 or above, a tmz above 0, and a master device. is24Hour mirrors
 * TimeFormatStore, where 1 means 24-hour. onSwitchResult applies the outcome of a format change:
 * success flips and saves the value, while failure puts the switch back.
 */
package com.dormelin.weeye.view.activity.setting;

import com.fenrofen.base.util.AppUtil;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.bean.CameraInfo;

import app.callback11.DeviceManager;
import util.TimeFormatStore;

public class TimeSettingActivity extends BaseActivity {
    public static final int FLAG_NONE = 0;
    public RelativeLayout timeSettingLayout;
    public SwitchButton timeFormatSwitch;
    public RelativeLayout timeLayout;
    public boolean is24Hour;

    public final Handler handler = new Handler(new ActivityMessageHandler(this, 23));

    @Override
    public final void initView() {
        CameraInfo cameraInfo = DeviceManager.getInstance().cameraInfo;
        setTitle2(getResources().getString(R.string.device_setting_time));
        timeSettingLayout = (RelativeLayout) findViewById(R.id.layout_time_setting);
        timeFormatSwitch = (SwitchButton) findViewById(R.id.switch_time_format);
        timeLayout = (RelativeLayout) findViewById(R.id.layout_time);

        boolean hasTimeFormatCapability = AppUtil.getTimeSettingMode(this) == 1;
        // Both conditions are needed; a camera with ttp 1 still hides the row when the app mode is
        // not 1.
        if (cameraInfo.getTtp() > 0 && hasTimeFormatCapability) {
            timeSettingLayout.setVisibility(View.VISIBLE);
        }else {
            timeSettingLayout.setVisibility(View.GONE);
        }
        if (cameraInfo.getVer() >= 60 && cameraInfo.getTmz() > 0 && cameraInfo.isMaster()) {
            timeLayout.setVisibility(View.VISIBLE);
        } else {
            timeLayout.setVisibility(View.GONE);
        }
        timeFormatSwitch.setOnCheckedChangeListener(new HomekitCheckListener(this,5));
        TimeFormatStore.getInstance();
        // The store is initialised with this context before getTimeFormat is read just below.
        TimeFormatStore.init(this);
        is24Hour = TimeFormatStore.getTimeFormat() == 1;
        setSwitchStateSilently(timeFormatSwitch, is24Hour);
        timeLayout.setOnClickListener(new SettingClickHandler(this,13));
    }

    public final void onSwitchResult(boolean success) {
        dismissLoading();
        if (success) {
            // Example: showing 12-hour (false), a successful change makes it true and saves 1.
            is24Hour = !is24Hour;
            setSwitchStateSilently(timeFormatSwitch, is24Hour);
            TimeFormatStore.getInstance();
            TimeFormatStore.setTimeFormat(is24Hour ? 1 : 0);
            showToast(R.string.toast_set_success);
        } else {
            // On failure is24Hour is left as is, so the switch goes back to the format that is
            // still in effect.
            setSwitchStateSilently(timeFormatSwitch, is24Hour);
            showToast(R.string.toast_setting_fail);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_time_setting);
        initView();
    }
}
