/*
 * Power management screen showing the power source, battery level and estimated remaining days
 * from the DeviceParams cached in the DeviceManager singleton. onCreate builds a
 * DeviceSettingActions presenter with a Handler and links it to the activity. onBeforeLoad then
 * passes it the intent extras, and runAfterLoad draws the cached values at once and starts a
 * device state query through a callback bound to the presenter. finish reports RESULT_OK to the
 * caller on every exit.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.DeviceParams;

import app.hunting.listener.ActivityMessageCallback;
import app.callback11.DeviceManager;
import app.callback11.CallbackDispatcher6;
import app.dispatch6.DeviceSettingActions;
import app.util.ConfigUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class PowerManageActivity extends BaseActivity {
    /**
     * These fields are package-private so that the binding class in the same package can assign
     * them.
     */
    @BindView(R.id.tv_power_type)
    TextView tvPowerType;
    @BindView(R.id.tv_battery_percent)
    TextView tvPowerPercent;
    @BindView(R.id.layout_battery_percent)
    View layoutBatteryPercent;
    @BindView(R.id.tv_remaining_day)
    TextView tvRemainingDay;
    public DeviceSettingActions presenter;

    @Override
    public final void onBeforeLoad() {
        presenter.initArgs(this, getIntent().getExtras());
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_setting_power_manager));
        refreshPowerInfo();
        DeviceManager.getInstance().queryDeviceState(new CallbackDispatcher6(presenter, 23));
    }

    public final void refreshPowerInfo() {
        String str;
        String str2;
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        if (deviceParams == null) {
            return;
        }
        int powerType = deviceParams.getPowerType();
        str = deviceParams.getBatteryPercent() + "%";
        // powerType 1 shows wired power and hides the percent row and the remaining days. 2 shows
        // battery powered, hides the remaining days, and shows 100% when getChargeStatus() is 2,
        // otherwise the charging text. Any other value shows battery powered with the raw percent,
        // so 80 gives 80%.
        if (powerType != 1) {
            if (powerType != 2) {
                str2 = getString(R.string.device_setting_battery_powered);
            } else {
                str2 = getString(R.string.device_setting_battery_powered);
                tvRemainingDay.setVisibility(View.GONE);
                str = deviceParams.getChargeStatus() == 2 ? "100%" : getString(R.string.device_charge);
            }
        } else {
            str2 = getString(R.string.device_setting_wire_power);
            layoutBatteryPercent.setVisibility(View.GONE);
            tvRemainingDay.setVisibility(View.GONE);
        }
        tvPowerType.setText(str2);
        tvPowerPercent.setText(str);
        int batteryRemaining2 = deviceParams.getBatteryRemaining();
        // The CHINA locale forces '.' as the decimal separator. The pattern "0.0" keeps the leading
        // zero, so a value of 720 shows as "0.5".
        DecimalFormat decimalFormat2 = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.CHINA));
        String string2 = getString(R.string.device_setting_power_remain);
        String format2 = decimalFormat2.format(batteryRemaining2 / 1440.0f);
        // Zero or negative values print a plain 0 instead of the formatted value, so 0 shows as 0
        // rather than 0.0 and -720 never shows as -0.5; 2160 gives 1.5.
        if (batteryRemaining2 > 0) {
            string2 = String.format(Locale.CHINA, string2, format2);
        } else {
            string2 = String.format(Locale.CHINA, string2, "0");
        }
        tvRemainingDay.setText(string2);
    }

    @Override
    public final void finish() {
        // -1 is RESULT_OK, set on every exit whatever happened on this screen.
        setResult(-1);
        super.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_power_manage);
        ConfigUtils.setDefaultStatusBar(this);

        DeviceSettingActions fragmentPresenter = new DeviceSettingActions(6);
        fragmentPresenter.value = new Handler(new ActivityMessageCallback(fragmentPresenter, 15));
        fragmentPresenter.activity = this;
        presenter = fragmentPresenter;
        onBeforeLoad();
        runAfterLoad();
    }
}
