package com.dormelin.weeye.view.activity.setting;

import app.dispatch6.DeviceSettingActions;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.SwitchButton;

/**
 * The encode-mode switch listener of {@code AdvancedSettingsActivity} (src/main/java) as it stood:
 * an anonymous subclass of a SettingToggleListener with onToggle (SettingToggleListener is the
 * final dispatcher) over DeviceSettingActions' getDeviceSetting / requestH265Switch, which exist
 * nowhere. The screen now hands the switch to SettingToggleListener type 8 (its speed-mode, i.e.
 * H.265, switch with the confirmation dialog); kept here, outside the build.
 */
public class AdvancedSettingsActivity extends BaseActivity {
    SwitchButton switchEncodeMode;
    public DeviceSettingActions deviceActions;

    public final void runAfterLoad() {
        switchEncodeMode.setOnCheckedChangeListener(new SettingToggleListener(this) {
            @Override
            protected void onToggle(boolean isChecked) {
                // When the new state already matches the stored H.265 flag, the call is skipped,
                // so silent switch updates send no request.
                if (isChecked == (deviceActions.getDeviceSetting().getH265Enable() == 1)) {
                    return;
                }
                showLoading();
                deviceActions.requestH265Switch(switchEncodeMode, isChecked);
            }
        });
    }
}
