/*
 * Smart-care settings screen for the camera currently held by DeviceManager. onCreate sets the
 * layout and status bar, then calls onBeforeLoad to read cameraInfo before runAfterLoad uses it.
 * runAfterLoad wires the sleep and play rows to their own screens and shows the alarm-push switch
 * only for cameras outside the excluded cases. A toggle goes to SettingToggleListener kind 14, and
 * onPushSwitchResult reports the outcome, flipping the switch back on failure.
 */
package com.dormelin.weeye.view.activity.setting;

import app.device.CameraInfoUtils;
import app.devicesetup.adapter.CommonHelper;
import app.util.ConfigUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.EventBus;
import app.callback11.DeviceManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.bean.CameraInfo;

@Route(path = "/app/device/set/care/activity")
public class IntelligenceCareActivity extends BaseActivity implements View.OnClickListener {

    public CameraInfo cameraInfo;
    public static final int DEFAULT_VALUE = 0;

    public View layoutCareSleep;
    public View layoutCarePlay;
    public View layoutReceiveAlarm;
    public SwitchButton switchAlarmPush;

    @Override
    public final void onBeforeLoad() {
        // This is read once per screen; later changes to DeviceManager's camera are not picked up.
        cameraInfo = DeviceManager.getInstance().cameraInfo;
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_setting_smart_care));

        // 如果摄像机信息为空，直接返回
        if (cameraInfo == null) {
            return;
        }

        // 初始化界面元素
        layoutReceiveAlarm = findViewById(R.id.layout_receive_alarm);
        switchAlarmPush = findViewById(R.id.switch_alarm_push);
        layoutCareSleep = findViewById(R.id.layout_care_sleep);
        layoutCarePlay = findViewById(R.id.layout_care_play);

        // 设置点击事件
        layoutCareSleep.setOnClickListener(this);
        layoutCarePlay.setOnClickListener(this);

        // NVR通道或特定设备类型不显示报警推送开关
        if (CameraInfoUtils.isNvrDevice(cameraInfo) &&
                cameraInfo.getNvrChannelId() > 0 || cameraInfo.isMaster() && 12 == cameraInfo.getDevTypeID() || 13 == cameraInfo.getDevTypeID()) {
            layoutReceiveAlarm.setVisibility(View.GONE);
        } else {
            layoutReceiveAlarm.setVisibility(View.VISIBLE);
            // A closePush value of 0 turns the switch on; any other value turns it off.
            int mute = cameraInfo.getClosePush();
            setSwitchStateSilently(switchAlarmPush, mute == DEFAULT_VALUE);
            switchAlarmPush.setOnCheckedChangeListener(new SettingToggleListener(this, 14));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        if (id == R.id.layout_care_sleep) {
            intent.setClass(this, SleepCareActivity.class);
            // Both care rows use request code 65 when they start their screens.
            startActivityForResult(intent, 65);
        } else if (id == R.id.layout_care_play) {
            intent.setClass(this, PlayCareActivity.class);
            startActivityForResult(intent, 65);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intelligence_care);
        ConfigUtils.setDefaultStatusBar(this);
        onBeforeLoad();
        runAfterLoad();
    }

    public final void onPushSwitchResult(boolean success) {
        // The loading dialog is closed first, whatever the outcome.
        dismissLoading();
        if (success) {
            showToastMessage(getString(R.string.toast_set_success));
            // On success the result is posted through CommonHelper on the default EventBus.
            CommonHelper.notifyResult(true, EventBus.getDefault());
        } else {
            showToastMessage(getString(R.string.toast_setting_fail));
            // On failure the switch is set to the opposite of its current checked state, undoing
            // the user's toggle.
            setSwitchStateSilently(switchAlarmPush, !switchAlarmPush.checked);
        }
    }
}
