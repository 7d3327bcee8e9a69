/*
 * Chooses which chime options the screen shows and sets the mechanical chime switch from the
 * stored device parameters. runAfterLoad finds the layouts and decides their visibility from the
 * camera info version, local config values and CameraInfoUtils checks. It attaches the listeners
 * last.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;

import app.device.CameraInfoUtils;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;
import app.util.ConfigUtils;

@Route(path = "/app/device/set/ring/activity")
public class RingSettingActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public static final int defaultFlag = 0;

    public RelativeLayout radioSignalLayout;
    public RelativeLayout mechanicalBellLayout;
    public SwitchButton mechanicalBellSwitch;
    public RelativeLayout wirelessBellLayout;
    public final Handler handler = new Handler(new ActivityMessageHandler(this, 17));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ring_setting);
        runAfterLoad();
    }

    @Override
    public final void runAfterLoad() {
        CameraInfo info = DeviceManager.getInstance().cameraInfo;
        // Without camera info the activity closes before touching any view.
        if (info == null) {
            finish();
            return;
        }
        setTitle2(getResources().getString(R.string.device_setting_chime_setting));
        radioSignalLayout = findViewById(R.id.layout_radio_signal);
        mechanicalBellLayout = findViewById(R.id.layout_mechanical_bell);
        mechanicalBellSwitch = findViewById(R.id.switch_mechanical_bell);
        wirelessBellLayout = findViewById(R.id.layout_wireless_bell);

        boolean mechanicalEnable = ConfigUtils.getMechanicalBellEnable(this) == 1;
        boolean wirelessEnable = ConfigUtils.getWirelessBellEnable(this) == 1;
        // From version 8 on, the mechanical row needs config value 1 and hasRngFlag1, the wireless
        // row needs config value 1 and hasRngFlags, and the radio row needs only hasRngFlag128.
        // For example, mechanical config 1 with hasRngFlag1 false hides the mechanical row.
        if (info.getVer() >= 8) {
            if (!mechanicalEnable || !CameraInfoUtils.hasRngFlag1(info)) {
                mechanicalBellLayout.setVisibility(View.GONE);
            } else {
                mechanicalBellLayout.setVisibility(View.VISIBLE);
            }

            if (!wirelessEnable || !CameraInfoUtils.hasRngFlags(info)) {
                wirelessBellLayout.setVisibility(View.GONE);
            } else {
                wirelessBellLayout.setVisibility(View.VISIBLE);
            }

            if (CameraInfoUtils.hasRngFlag128(info)) {
                radioSignalLayout.setVisibility(View.VISIBLE);
            } else {
                radioSignalLayout.setVisibility(View.GONE);
            }
        } else {
            // Below version 8, the wireless row is hidden unless the device type is 4 or 6; those
            // two keep it as the layout defines it. The radio and mechanical rows are always
            // hidden.
            if (info.getDevTypeID() != 4 && info.getDevTypeID() != 6) {
                wirelessBellLayout.setVisibility(View.GONE);
            }

            radioSignalLayout.setVisibility(View.GONE);
            mechanicalBellLayout.setVisibility(View.GONE);
        }

        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        if (deviceParams != null) {
            // A mechanical chime value of 2 means on. This runs before the toggle listener is
            // attached, and without device parameters the switch keeps its layout state.
            setSwitchStateSilently(mechanicalBellSwitch, deviceParams.getMechanicalChimeEnable() == 2);
        }

        Bundle bundle = getIntent().getExtras();
        // The launch extras are read once here and passed to the wireless row's click handler.
        wirelessBellLayout.setOnClickListener(new SettingClickListener2(4, this, bundle));
        mechanicalBellSwitch.setOnCheckedChangeListener(new SettingToggleListener(this, 29));
    }
}
