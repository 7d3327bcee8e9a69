package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ActivityClickDispatcher;
import com.elvifen.module_add_device.view.ClickDispatcher;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.widget.NumberPickerView;
import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.weeye.databinding.ActivityPowerProtectionBinding;
import com.dormelin.weeye.view.pop.ActionDialog;

import app.callback11.DeviceManager;

/**
 * 功率保护: shows the device's power protection state and its power limit (CameraSettingActivity
 * passes "snNum"). The limit row opens a picker of ActionDialog.OPTIONS; its confirm
 * (ClickDispatcher 13) sends a changed value, and SettingResultCallback3 (kind 8) stores it in
 * deviceParams and calls updatePowerProtection.
 */
public class PowerProtectionActivity extends BaseActivity {
    public ActivityPowerProtectionBinding binding;
    /** The current device's params; read by the picker's confirm and the result callback. */
    public DeviceParams deviceParams;
    public String snNum;
    /** The limit picker; made on the first click and reused. */
    public ActionDialog settingDialog;
    public NumberPickerView picker;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPowerProtectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle2(getString(R.string.device_setting_power_protection));
        if (getIntent().getExtras() != null) {
            snNum = getIntent().getExtras().getString("snNum");
        }
        deviceParams = DeviceManager.getInstance().deviceParams;
        binding.layoutPowerProtectionSetting.setOnClickListener(new ActivityClickDispatcher(this, 13));
        if (deviceParams != null) {
            binding.switchPowerProtection.setChecked(deviceParams.getPowerProtectionEnable() == 1);
            updatePowerProtection(deviceParams.getPowerProtection());
        }
    }

    /** Shows the power limit in watts. */
    public final void updatePowerProtection(int level) {
        binding.tvPower.setText(level + "W");
    }

    /**
     * Opens the limit picker with the current value selected; its confirm sends the pick through
     * ClickDispatcher 13, which finds this screen as the target of the dialog's callback.
     */
    public final void onPowerProtectionSettingClick() {
        if (deviceParams == null) {
            return;
        }
        if (settingDialog == null) {
            settingDialog = new ActionDialog(this, R.style.custom_dialog2);
            View view = getLayoutInflater().inflate(R.layout.dialog_power_protection_setting, null);
            picker = view.findViewById(R.id.picker);
            picker.setDisplayedValues(ActionDialog.OPTIONS);
            picker.setMinAndMaxShowIndex(0, ActionDialog.OPTIONS.length - 1, false);
            view.findViewById(R.id.tv_confirm).setOnClickListener(new ClickDispatcher(13, settingDialog, picker));
            settingDialog.setCallback(new SettingCallbackDispatcher2(this, 13));
            settingDialog.setContentView(view);
            settingDialog.setCancelable(true);
            Window window = settingDialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            window.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog);
            window.setGravity(Gravity.BOTTOM);
        }
        String current = String.valueOf(deviceParams.getPowerProtection());
        for (int i = 0; i < ActionDialog.OPTIONS.length; i++) {
            if (ActionDialog.OPTIONS[i].equals(current)) {
                picker.setValue(i);
            }
        }
        settingDialog.show();
    }
}
