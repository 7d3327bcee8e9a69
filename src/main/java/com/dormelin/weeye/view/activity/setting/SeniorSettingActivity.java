/*
 * Builds the advanced-services settings screen, which shows or hides rows for ONVIF, Echo Show,
 * Chromecast and HomeKit. Each row's visibility depends on capability counters in the current
 * camera's info and, for Echo Show and Chromecast, on flags in the cloud IoT config. onCreate
 * calls onBeforeLoad, which caches the camera and params from DeviceManager, and then
 * runAfterLoad, which binds views and sets visibility. Row clicks route through onClick to other
 * screens. The HomeKit switch reports changes to HomekitCheckListener, and onHomekitSetResult
 * resyncs the switch with the cached params after a set attempt.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.cloudconfig.CloudConfigLoader;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.weeye.view.CommonWebViewActivity;

import app.callback11.DeviceManager;
import app.util.ConfigUtils;

/**
 * Registers the screen with ARouter under this path so it can be opened by path instead of by
 * class.
 */
@Route(path = "/app/device/set/senior/activity")
public class SeniorSettingActivity extends BaseActivity implements View.OnClickListener {

    public CameraInfo cameraInfo;
    public View onvifLayout, echoShowLayout, chromeCastLayout, homekitLayout;
    public TextView echoShowText;
    public SwitchButton homekitSwitch;
    /**
     * Snapshot taken in onBeforeLoad; onHomekitSetResult reads its homekitEnable, where 1 means
     * on.
     */
    public DeviceParams deviceParams;

    public static final int DEFAULT_VALUE = 0;

    /**
     * Hides loading, shows a success or failure toast, then sets the switch to the cached
     * homekitEnable value. If deviceParams is null, the switch keeps whatever position the user
     * left it in.
     */
    public final void onHomekitSetResult(boolean success) {
        dismissLoading();
        if (success) {
            showToastMessage(getString(R.string.toast_set_success));
        } else {
            showToastMessage(getString(R.string.toast_setting_fail));   //设置失败
        }
        if (deviceParams != null) {
            setSwitchStateSilently(homekitSwitch, deviceParams.getHomekitEnable() == 1);
        }
    }

    @Override
    public final void onBeforeLoad() {
        cameraInfo = DeviceManager.getInstance().cameraInfo;
        deviceParams = DeviceManager.getInstance().deviceParams;
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_setting_advanced_service));
        // With no camera only the title is set; no views are bound and no listeners are attached.
        if (cameraInfo == null) return;
        onvifLayout = findViewById(R.id.layout_onvif_settings);
        echoShowLayout = findViewById(R.id.layout_echo_show);
        echoShowText = findViewById(R.id.tv_echo_show);
        chromeCastLayout = findViewById(R.id.layout_chrome_cast);
        homekitLayout = findViewById(R.id.layout_homekit);
        homekitSwitch = findViewById(R.id.switch_homekit);
        onvifLayout.setOnClickListener(this);
        echoShowLayout.setOnClickListener(this);
        chromeCastLayout.setOnClickListener(this);

        // The first test already requires svc > 0, so the row shows exactly when svc > 0. For
        // example, svc 0 with vec 2 hides it.
        if (cameraInfo.getSvc() > 0 && (cameraInfo.getSvc() > 0 || cameraInfo.getVec() > 0)) {
            onvifLayout.setVisibility(View.VISIBLE);
        } else {
            onvifLayout.setVisibility(View.GONE);
        }

        // Needs both the cloud flag echoShowEnable equal to 1 and an ecs count above 0 on the
        // camera.
        if (CloudConfigLoader.loadIotConfig(this).device.echoShowEnable == 1
                && cameraInfo.getEcs() > 0) {
            echoShowLayout.setVisibility(View.VISIBLE);
            echoShowText.setText(R.string.alexa_link_title);
        } else {
            echoShowLayout.setVisibility(View.GONE);
        }

        // Same two-part rule as Echo Show, using chromeCastEnable and cct.
        if (CloudConfigLoader.loadIotConfig(this).device.chromeCastEnable == 1
                && cameraInfo.getCct() > 0) {
            chromeCastLayout.setVisibility(View.VISIBLE);
        } else {
            chromeCastLayout.setVisibility(View.GONE);
        }

        // HomeKit shows only when the camera reports hkt > 0 and also allows control.
        if (cameraInfo.getHkt() > 0 && cameraInfo.isAllowControl()) {
            homekitLayout.setVisibility(View.VISIBLE);
            // Missing params leave the value at 0, so the switch starts off.
            int isEnable = DEFAULT_VALUE;
            if (deviceParams != null) {
                isEnable = deviceParams.getHomekitEnable();
            }
            // The state is set before the listener is attached below, so this initial state is
            // never reported to HomekitCheckListener.
            setSwitchStateSilently(homekitSwitch, isEnable == 1);
            homekitSwitch.setOnCheckedChangeListener(new HomekitCheckListener(this, 1));
        } else {
            homekitLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        if (id == R.id.layout_onvif_settings) {
            intent.setClass(this, OnvifSettingActivity.class);
            // Request code 67 identifies the ONVIF screen's result when it returns.
            startActivityForResult(intent, 67);
            return;
        }
        if (id == R.id.layout_echo_show) {
            startActivityTo(AlexaActivity.class);
            return;
        }
        if (id == R.id.layout_chrome_cast) {
            CommonWebViewActivity.startChromeAssistant(this);
            return;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_senior_setting);
        ConfigUtils.setDefaultStatusBar(this);
        // onBeforeLoad must run first because runAfterLoad reads the cached cameraInfo and
        // deviceParams.
        onBeforeLoad();
        runAfterLoad();
    }
}
