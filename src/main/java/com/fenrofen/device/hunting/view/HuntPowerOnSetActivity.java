/*
 * Settings screen for the device's power-on options: a password switch with a layout that opens
 * password setup, a voice switch, and a volume seek bar with its label. runAfterLoad binds the
 * views and attaches listeners that are given this activity and a code. Each onResume asks the
 * shared CameraController for the device parameters through CallbackDispatcher code 8, so the
 * values are requested again whenever the screen comes back. Messages on the handler go to
 * ChimeMessageHandler with code 24.
 */
package com.fenrofen.device.hunting.view;

import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.preference.oo000o_2;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.chime.ChimeMessageHandler;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.widget.SwitchButton;
import com.fenrofen.sdk.bean.DeviceParams;

import app.device.control.CallbackDispatcher;

import app.hunting.listener.PowerOnSetCheckListener;
import app.hunting.listener.ClickDispatcher;

import app.callback11.DeviceManager;

public class HuntPowerOnSetActivity extends BaseActivity {

    public static final int DEFAULT_INT = 0;
    public DeviceParams mParam;
    /**
     * Final and created with the activity; nothing in this class removes its messages.
     */
    public final Handler handler = new Handler(new ChimeMessageHandler(this, 24));
    public LinearLayout pwdSetLayout;
    public SwitchButton powerOnPwdSwitch;
    public LinearLayout powerOnVoiceLayout;
    public SwitchButton powerOnVoiceSwitch;
    public SeekBar volumeSeekBar;
    public TextView volumeText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hunt_power_on_set);
        runAfterLoad();
    }

    public void initView() {
        powerOnPwdSwitch = findViewById(R.id.sb_power_on_pwd);
        pwdSetLayout = findViewById(R.id.ll_pwd_set);
        powerOnVoiceSwitch = findViewById(R.id.sb_power_on_voice);
        powerOnVoiceLayout = findViewById(R.id.ll_power_on_voice_set);
        volumeSeekBar = findViewById(R.id.sb_volume);
        volumeText = findViewById(R.id.tv_volume);
        // Each listener receives this activity and a code, so the switches and seek bar report
        // back through the public fields.
        pwdSetLayout.setOnClickListener(new ClickDispatcher(this, 3));
        powerOnPwdSwitch.setOnCheckedChangeListener(new PowerOnSetCheckListener(this, 0));
        powerOnVoiceSwitch.setOnCheckedChangeListener(new PowerOnSetCheckListener(this, 1));
        volumeSeekBar.setOnSeekBarChangeListener(new oo000o_2(this, 3));
    }

    @Override
    public final void onBeforeLoad() {
        // Throws NullPointerException if called; onCreate in this class goes straight to
        // runAfterLoad without calling it.
        throw null;
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_setting_poweron_setting));
        initView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // When no controller is set, no parameters are requested and the controls keep their
        // current state.
        if (DeviceManager.getInstance().cameraController != null) {
            DeviceManager.getInstance().cameraController.getDeviceParams(new CallbackDispatcher(this, 8));
        }
    }
}
