/*
 * Shows whether a Wi-Fi network is bound to the camera for the geo-fencing-off feature, and offers
 * to bind the device's current network. onCreate builds a DeviceSettingActions presenter with a
 * message Handler and a reference back to this activity, then runs onBeforeLoad and runAfterLoad
 * in that order. onWifiBound updates the button and the Wi-Fi receivers after a bind attempt, and
 * finish always reports RESULT_OK.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.DeviceParams;

import app.callback11.DeviceManager;
import app.dispatch6.DeviceSettingActions;
import app.hunting.listener.ActivityMessageCallback;
import app.util.CommonUtils;
import app.util.ConfigUtils;
import app.util.TimeSlotManager;
import app.wifi.WifiChangeReceiver;

public class WifiSleepActivity extends BaseActivity {
    @BindView(R.id.tv_wifi_bind)
    TextView tvWifiBind;
    @BindView(R.id.tv_wifi_device)
    TextView tvWifiDevice;
    @BindView(R.id.btn_bind)
    TextView btnBind;

    /**
     * Must be created and wired in onCreate before onBeforeLoad, which hands it the intent extras.
     */
    public DeviceSettingActions presenter;
    public static final int DEFAULT_STATE = 0x00;

    @Override
    public final void onBeforeLoad() {
        presenter.initArgs(this, getIntent().getExtras());
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_geo_fencing_off));

        // A non-empty Wi-Fi name on the camera means it is already bound, so the button is shown
        // as bound and disabled.
        if (!TextUtils.isEmpty(presenter.getCameraInfo().getWifiName())) {
            tvWifiBind.setText(presenter.getCameraInfo().getWifiName());
            btnBind.setBackgroundResource(R.drawable.img_geofence_binded);
            btnBind.setText(R.string.device_setting_geo_already_bind);
            btnBind.setEnabled(false);
        } else {
            tvWifiBind.setText(R.string.device_not_setting);
            btnBind.setBackgroundResource(R.drawable.img_geofence_bind);
            btnBind.setText(R.string.device_setting_geo_bind);
            btnBind.setEnabled(true);
        }
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        // Without device params the button gets no click listener, so binding cannot start.
        if (deviceParams == null) return;

        tvWifiDevice.setText(deviceParams.getWifiName());
        btnBind.setOnClickListener(new SettingItemClickListener2(this, 5));
    }

    /**
     * Hides the loading state; on success shows the device's Wi-Fi name as bound and sets
     * triggerType "3" before changeWifi is called with the phone's current connection.
     */
    public final void onWifiBound(boolean success) {
        dismissLoading();
        if (success) {
            tvWifiBind.setText(DeviceManager.getInstance().deviceParams.getWifiName());
            btnBind.setBackgroundResource(R.drawable.img_geofence_binded);
            btnBind.setText(R.string.device_setting_geo_already_bind);
            btnBind.setEnabled(false);
            WifiChangeReceiver.getInstance().triggerType = "3";
            TimeSlotManager.getInstance().updateCameraInfo(presenter.getCameraInfo());
            WifiChangeReceiver.getInstance().changeWifi(CommonUtils.getWifiConnectionInfo(this));
            showToast(R.string.toast_set_success);
        } else {
            showToast(R.string.toast_setting_fail);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_sleep);
        ConfigUtils.setDefaultStatusBar(this);

        presenter = new DeviceSettingActions(10);
        // The Handler's messages go through ActivityMessageCallback to the presenter, which also
        // holds this activity.
        presenter.value = new Handler(new ActivityMessageCallback(presenter, 24));
        presenter.activity = this;

        onBeforeLoad();
        runAfterLoad();
    }

    @Override
    public final void finish() {
        // Every close, including back, returns RESULT_OK to the caller.
        setResult(RESULT_OK);
        super.finish();
    }


}
