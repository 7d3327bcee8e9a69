/*
 * Lets the user turn a camera's temperature/humidity alarm on or off, pick the temperature display
 * unit and choose the minimum and maximum thresholds, all read from and shown against the shared
 * DeviceManager device params. onCreate builds the presenter and then runs onBeforeLoad, which
 * loads values and builds the four pickers, and then runAfterLoad, which wires the unit list and
 * alarm switch. Thresholds come from the device in thousandths and are shown in whole units. Each
 * on...Set callback re-reads the device value, updates its label and rebuilds the opposite
 * picker's list so a minimum never offers values above the maximum or the reverse.
 */
package com.dormelin.weeye.view.activity.setting;

import app.util.ConfigUtils;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.weeye.view.adapter.ItemSelectAdapter;
import com.dormelin.weeye.view.pop.TimePickerPop;

import app.util.CommonUtils2;
import app.callback11.DeviceManager;
import app.dispatch6.DeviceSettingActions;
import app.devicesetup.adapter.CommonHelper;
import app.device.PreferenceStore;

import java.util.ArrayList;

public class TempHumidityAlarmActivity extends BaseActivity {
    /**
     * Doubles as the index of the Celsius entry in unitItems; every unit value other than 0 is
     * treated as Fahrenheit throughout this class.
     */
    public static final int CELSIUS_UNIT = 0;



    @BindView(R.id.switch_temp_humidity_alarm)
    SwitchButton switchAlarm;
    /**
     * Created in onCreate before anything else runs; supplies camera info, the Fahrenheit
     * conversion and argument setup.
     */
    public DeviceSettingActions presenter;
    
    @BindView(R.id.tv_temperature_unit)
    TextView temperatureUnit;
    @BindView(R.id.tv_temperature_minimum)
    TextView temperatureMinimum;
    @BindView(R.id.temperature_maximum)
    TextView temperatureMaximum;
    @BindView(R.id.group1)
    LinearLayout layoutTemp;
    @BindView(R.id.tv_humidity_minimum)
    TextView humidityMinimum;
    @BindView(R.id.tv_humidity_maximum)
    TextView humidityMaximum;
    @BindView(R.id.group2)
    LinearLayout layoutHumidity;
    @BindView(R.id.tv_motion_title)
    TextView tvSwitch;
    //  温度单位选择列表
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.layout_temperature_minimum)
    View layoutTemperatureMinimum;

    @BindView(R.id.layout_temperature_maximum)
    View layoutTemperatureMaximum;

    @BindView(R.id.layout_humidity_minimum)
    View layoutHumidityMinimum;

    @BindView(R.id.layout_humidity_maximum)
    View layoutHumidityMaximum;



    /**
     * Built in onBeforeLoad and read again in runAfterLoad, so the unit is stored per user and per
     * camera serial.
     */
    public String tempUnitKey;
    /**
     * Holds Celsius at index 0 and Fahrenheit at index 1, so a stored unit value can index it
     * directly.
     */
    public final ArrayList unitItems = new ArrayList();
    /**
     * 1 means Fahrenheit; this default is replaced in onBeforeLoad by the stored or camera-derived
     * unit.
     */
    public int tempUnit = 1;
    /**
     * Temperature bounds are kept in the display unit and unrounded; they are rounded only when
     * shown or used to build picker lists.
     */
    public double tempMin = 0;
    public double tempMax = 40;
    public int humidityMin = 0;
    public int humidityMax = 100;
    public TimePickerPop tempMinPicker;
    public TimePickerPop tempMaxPicker;
    public TimePickerPop humidityMinPicker;
    public TimePickerPop humidityMaxPicker;
    /**
     * Option lists are cleared and refilled in place when the opposite bound changes, so each
     * picker keeps the same list object.
     */
    public ArrayList tempMinItems;
    public ArrayList tempMaxItems;
    public ArrayList humidityMinItems;
    public ArrayList humidityMaxItems;

    public ItemSelectAdapter unitAdapter;
    /**
     * Every way of closing this screen reports RESULT_OK to the caller.
     */
    @Override
    public void finish() {
        setResult(Activity.RESULT_OK);
        super.finish();
    }

    @Override
    public void onBeforeLoad() {
        StringBuilder sb = new StringBuilder();
        // The key is the user id, then the camera serial, then "TempUnit".
        CommonHelper.appendUserId(sb);
        sb.append(presenter.getCameraInfo().getSnNum());
        sb.append("TempUnit");
        String key = sb.toString();
        tempUnitKey = key;
        // When no unit is stored for this key, the default is derived from the camera info.
        tempUnit = PreferenceStore.defaultStore.decodeInt(key, CommonUtils2.getDefaultUnitType(this.presenter.getCameraInfo()));
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        // With no device params there is nothing to show, so the screen closes.
        if (deviceParams == null) {
            finish();
        } else {
            // The device reports thousandths of a degree Celsius: 25000 becomes 25.0.
            tempMin = ((double) deviceParams.getTemperatureMin()) / 1000;
            tempMax = ((double) deviceParams.getTemperatureMax()) / 1000;
            if (tempUnit == 1) {
                tempMin = presenter.celsiusToFahrenheit(tempMin);
                tempMax = presenter.celsiusToFahrenheit(tempMax);
            }
            String unitText = tempUnit == CELSIUS_UNIT ? "℃" : "℉";
            temperatureUnit.setText(unitText);
            // Rounded for display: 24.6 shows as "25℃".
            temperatureMinimum.setText(Math.round(tempMin) + unitText);
            temperatureMaximum.setText(Math.round(tempMax) + unitText);

            // Integer division truncates: 45900 becomes 45, not 46.
            humidityMin = deviceParams.getHumidityMin() / 1000;
            humidityMax = deviceParams.getHumidityMax() / 1000;
            humidityMinimum.setText(humidityMin + "%RH");
            humidityMaximum.setText(humidityMax + "%RH");
            presenter.initArgs(this, getIntent().getExtras());

            tempMinItems = new ArrayList();
            tempMinPicker = new TimePickerPop(TempHumidityAlarmActivity.this);
            // The minimum picker offers values only up to the current maximum.
            populateTempMinItems(tempUnit, Math.round(tempMax));
            tempMinPicker.listener = new TempHumidityAlarmPickerListener(TempHumidityAlarmActivity.this, 0);

            tempMaxItems = new ArrayList();
            tempMaxPicker = new TimePickerPop(TempHumidityAlarmActivity.this);
            populateTempMaxItems(tempUnit, Math.round(tempMin));
            tempMaxPicker.listener = new TempHumidityAlarmPickerListener(TempHumidityAlarmActivity.this, 1);

            humidityMinItems = new ArrayList();
            // The list runs from 0, so each item's index equals its value; onViewClicked relies on
            // this when preselecting.
            for (int i = 0; i <= humidityMax; i++) {
                humidityMinItems.add(String.valueOf(i));
            }
           humidityMinPicker = new TimePickerPop(TempHumidityAlarmActivity.this);
            humidityMinPicker.setOptions(humidityMinItems);
            humidityMinPicker.listener = new TempHumidityAlarmPickerListener(TempHumidityAlarmActivity.this, 2);

            humidityMaxItems = new ArrayList();
            // Runs from the current minimum to 100, so an item's index is its value minus
            // humidityMin.
            for (int i = humidityMin; i <= 100; i++) {
                humidityMaxItems.add(String.valueOf(i));
            }
            humidityMaxPicker = new TimePickerPop(TempHumidityAlarmActivity.this);
            humidityMaxPicker.setOptions(humidityMaxItems);
            humidityMaxPicker.listener = new TempHumidityAlarmPickerListener(TempHumidityAlarmActivity.this, 3);

        }
    }

    @Override
    public void runAfterLoad() {
        switchAlarm.setOnCheckedChangeListener(new HomekitCheckListener(TempHumidityAlarmActivity.this, 4));
        SettingItemInfo celsiusItem = new SettingItemInfo(CELSIUS_UNIT, "℃");
        SettingItemInfo fahrenheitItem = new SettingItemInfo(1, "℉");
        unitItems.add(celsiusItem);
        unitItems.add(fahrenheitItem);
        // The stored unit is used as a list index, so it must be 0 or 1; any other value makes get
        // throw.
        SettingItemInfo selectedItem = (SettingItemInfo) unitItems.get(PreferenceStore.defaultStore.decodeInt(this.tempUnitKey, CommonUtils2.getDefaultUnitType(this.presenter.getCameraInfo())));
        unitAdapter = new ItemSelectAdapter(this, selectedItem);
        recyclerView.setAdapter(unitAdapter);
        androidx.core.provider.OooO0o_2.OooOoO0(recyclerView);
        unitAdapter.setNewData(unitItems);
        unitAdapter.setOnItemClickListener(new TemperatureUnitClickListener(TempHumidityAlarmActivity.this));
        updateAlarmVisibility();
    }

    /**
     * Syncs the switch and the visible rows with the device's enable flag and the camera's Ttc and
     * Hts values, and picks the title.
     */
    public void updateAlarmVisibility() {

        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        if (deviceParams == null) {
            return;
        }
        // The switch is on only when the device's enable value is exactly 1.
        setSwitchStateSilently(switchAlarm, deviceParams.getTempHumidityAlarmEnable() == 1);
        if(deviceParams.getTempHumidityAlarmEnable() == 1){
            // The temperature section appears only when the alarm is on and Ttc is above 0;
            // humidity likewise needs Hts above 0.
            if(presenter.getCameraInfo() != null && presenter.getCameraInfo().getTtc() > 0){
                layoutTemp.setVisibility(View.VISIBLE);
                layoutTemperatureMinimum.setEnabled(true);
                layoutTemperatureMaximum.setEnabled(true);
            }else {
                layoutTemp.setVisibility(View.GONE);
            }
            if(presenter.getCameraInfo() != null && presenter.getCameraInfo().getHts() > 0){
                layoutHumidity.setVisibility(View.VISIBLE);
                layoutHumidityMinimum.setEnabled(true);
                layoutHumidityMaximum.setEnabled(true);
            }else {
                layoutHumidity.setVisibility(View.GONE);
            }
        }else {
            // With the alarm off both sections are hidden and their rows disabled.
            layoutTemp.setVisibility(View.GONE);
            layoutHumidity.setVisibility(View.GONE);
            layoutTemperatureMinimum.setEnabled(false);
            layoutTemperatureMaximum.setEnabled(false);
            layoutHumidityMinimum.setEnabled(false);
            layoutHumidityMaximum.setEnabled(false);
        }
        // Title: both Ttc and Hts above 0 gives the combined alarm text, only Ttc the temperature
        // text, only Hts the other humidity text; with neither, the title is left unchanged.
        if (presenter.getCameraInfo() != null) {
            if (presenter.getCameraInfo().getTtc() > 0 && presenter.getCameraInfo().getHts()>0) {
                tvSwitch.setText(getResources().getString(R.string.device_humiture_alarm));
                setTitle2(getResources().getString(R.string.device_humiture_alarm));
            } else if(presenter.getCameraInfo().getTtc() > 0){
                tvSwitch.setText(getResources().getString(R.string.device_temperature_alarm));
                setTitle2(getResources().getString(R.string.device_temperature_alarm));
            } else if(presenter.getCameraInfo().getHts()>0){
                tvSwitch.setText(getResources().getString(R.string.device_humiture_alarm1));
                setTitle2(getResources().getString(R.string.device_humiture_alarm1));
            }
        }

    }

    /**
     * Fills the minimum list from 0 (Celsius) or 32 (Fahrenheit) up to maxVal, so Celsius with
     * maxVal 30 gives "0" to "30", 31 items; if maxVal is below the start the list is empty.
     */
    public void populateTempMinItems(int unit, long maxVal) {
        int minVal = unit == CELSIUS_UNIT ? 0 : 32;
        tempMinItems.clear();
        for (int i = minVal; i <= maxVal; i++) {
            tempMinItems.add(String.valueOf(i));
        }
        tempMinPicker.setOptions(tempMinItems);
    }

    /**
     * Fills the maximum list from minVal up to 40 (Celsius) or 104 (Fahrenheit): Celsius with
     * minVal 10 gives "10" to "40", 31 items.
     */
    public void populateTempMaxItems(int unit, long minVal) {
        int maxVal = unit == CELSIUS_UNIT ? 40 : 104;
        tempMaxItems.clear();
        for (long i = minVal; i <= maxVal; i++) {
            tempMaxItems.add(String.valueOf(i));
        }
        tempMaxPicker.setOptions(tempMaxItems);
    }

    /**
     * Reports the result of a minimum-temperature change, then redisplays whatever the device
     * params now hold and narrows the maximum list to match.
     */
    public void onTempMinSet(boolean z) {
        dismissLoading();
        if (z) {
            showToastMessage(getString(R.string.toast_set_success));
        } else {
            showToastMessage(getString(R.string.toast_setting_fail));
        }
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        if (deviceParams == null) {
            return;
        }
        // The value is re-read whether or not setting succeeded, so on failure the label reflects
        // what the device params hold.
        double newTempMin = ((double) deviceParams.getTemperatureMin()) / 1000;
        if (tempUnit == 1) {
            newTempMin = presenter.celsiusToFahrenheit(newTempMin);
        }
        String unitText = tempUnit == CELSIUS_UNIT ? "℃" : "℉";
        temperatureMinimum.setText(Math.round(newTempMin) + unitText);
        tempMin = newTempMin;
        // Rebuilding the maximum list from the new minimum keeps the maximum picker from offering
        // values below it.
        populateTempMaxItems(tempUnit, Math.round(newTempMin));

    }


    /**
     * Mirror of onTempMinSet for the maximum: refreshes the label, then caps the minimum list at
     * the new maximum.
     */
    public void onTempMaxSet(boolean z) {
        dismissLoading();
        if (z) {
            showToastMessage(getString(R.string.toast_set_success));
        } else {
            showToastMessage(getString(R.string.toast_setting_fail));
        }
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        if (deviceParams == null) {
            return;
        }
        double newTempMax = ((double) deviceParams.getTemperatureMax()) / 1000;
        if (tempUnit == 1) {
            newTempMax = presenter.celsiusToFahrenheit(newTempMax);
        }
        String unitText = tempUnit == CELSIUS_UNIT ? "℃" : "℉";
        temperatureMaximum.setText(Math.round(newTempMax) + unitText);
        tempMax = newTempMax;
        populateTempMinItems(tempUnit, Math.round(newTempMax));

    }

    /**
     * Refreshes the humidity minimum from the device params and restarts the maximum list at it,
     * so the maximum cannot go below the minimum.
     */
    public void onHumidityMinSet(boolean z) {
        dismissLoading();
        if (z) {
            showToastMessage(getString(R.string.toast_set_success));
        } else {
            showToastMessage(getString(R.string.toast_setting_fail));
        }
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        if (deviceParams == null) {
            return;
        }
        int newHumidityMin = deviceParams.getHumidityMin() / 1000;
        com.tencent.mm.opensdk.channel.OooO00o_2.OooOOOO(newHumidityMin, humidityMinimum, "%RH");
        humidityMin = newHumidityMin;
        humidityMaxItems.clear();
        for (int i = humidityMin; i <= 100; i++) {
            humidityMaxItems.add(String.valueOf(i));
        }
        humidityMaxPicker.setOptions(humidityMaxItems);

    }

    /**
     * Refreshes the humidity maximum and rebuilds the minimum list as 0 up to the new maximum.
     */
    public void onHumidityMaxSet(boolean z) {
        dismissLoading();
        if (z) {
            showToastMessage(getString(R.string.toast_set_success));
        } else {
            showToastMessage(getString(R.string.toast_setting_fail));
        }
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        if (deviceParams == null) {
            return;
        }
        int newHumidityMax = deviceParams.getHumidityMax() / 1000;
        com.tencent.mm.opensdk.channel.OooO00o_2.OooOOOO(newHumidityMax, humidityMaximum, "%RH");
        humidityMax = newHumidityMax;
        humidityMinItems.clear();
        for (int i = 0; i <= humidityMax; i++) {
            humidityMinItems.add(String.valueOf(i));
        }
        humidityMinPicker.setOptions(humidityMinItems);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temp_humidity);
        ConfigUtils.setDefaultStatusBar(this);
        presenter = new DeviceSettingActions(TempHumidityAlarmActivity.this);
        // Without camera info there is no key or capabilities to work with, so the screen closes
        // at once.
        if (presenter.getCameraInfo() == null) {
                finish();
            } else {
                // Order matters: runAfterLoad reads tempUnitKey, which onBeforeLoad sets.
                onBeforeLoad();
                runAfterLoad();
        }

    }

    @OnClick({R.id.rl_temperature_humidity_alarm, R.id.layout_temperature_maximum, R.id.layout_temperature_minimum, R.id.layout_humidity_maximum, R.id.layout_humidity_minimum})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_temperature_humidity_alarm:
                // Taps on the alarm row itself do nothing here.
                break;
            case R.id.layout_temperature_minimum: {
                tempMinPicker.setFocusable(true);
                if(tempMinPicker.isShowing()){
                    tempMinPicker.dismiss();
                }else{
                    // Index is value minus the list start: Fahrenheit 68 gives 68 - 32 = 36, the
                    // item "68".
                    tempMinPicker.setCurrentItem((int) (Math.round(tempMin)-(tempUnit == CELSIUS_UNIT? 0 : 32)));
                    tempMinPicker.showAtLocation(temperatureMinimum, Gravity.BOTTOM, 0, 0);
                }
                break;
            }
            case R.id.layout_temperature_maximum: {
                tempMaxPicker.setFocusable(true);
                if(tempMaxPicker.isShowing()){
                    tempMaxPicker.dismiss();
                }else{
                    // Index is counted from the current minimum: minimum 10 and maximum 35 give
                    // index 25, the item "35".
                    tempMaxPicker.setCurrentItem((int) (Math.round(tempMax)-Math.round(tempMin)));
                    tempMaxPicker.showAtLocation(temperatureMaximum, Gravity.BOTTOM, 0, 0);
                }
                break;
            }
            case R.id.layout_humidity_minimum: {
                humidityMinPicker.setFocusable(true);
                if(humidityMinPicker.isShowing()){
                    humidityMinPicker.dismiss();
                }else{
                    // The minimum list starts at 0, so the value is its own index.
                    humidityMinPicker.setCurrentItem(humidityMin);
                    humidityMinPicker.showAtLocation(humidityMinimum, Gravity.BOTTOM, 0, 0);
                }
                break;
            }
            case R.id.layout_humidity_maximum: {
                humidityMaxPicker.setFocusable(true);
                if(humidityMaxPicker.isShowing()){
                    humidityMaxPicker.dismiss();
                }else{
                    // Minimum 30 and maximum 80 give index 50, the item "80".
                    humidityMaxPicker.setCurrentItem(humidityMax-humidityMin);
                    humidityMaxPicker.showAtLocation(humidityMaximum, Gravity.BOTTOM, 0, 0);
                }
                break;
            }
        }
    }
}
