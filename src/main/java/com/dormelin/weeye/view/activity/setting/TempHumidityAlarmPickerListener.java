/*
 * Sends the temperature and humidity alarm thresholds picked in four pickers to the device config.
 * Actions 0 and 1 set the minimum and maximum temperature, 2 the minimum humidity, and any other
 * value the maximum humidity. Each branch reads the picked label from its list, scales it by 1000,
 * and calls IotCloudManager.setDeviceConfigOfCurrent with the camera serial number and an object
 * built from the value and a key string. Nothing is sent when DeviceManager has no cameraInfo;
 * results go to callbacks tied to the presenter with codes 1 to 4.
 */
package com.dormelin.weeye.view.activity.setting;

import com.dormelin.weeye.view.pop.OnPositionChangeListener;

import app.callback11.DeviceManager;
import app.callback11.DeviceParamCallback;
import app.callback11.IotCloudManager;
import app.callback11.ParamSetCallback2;
import app.callback11.UserRequestManager;
import app.json.SafeJsonObject;
import app.encoding.StringFormatter;
import app.dispatch6.DeviceSettingActions;
import app.dispatch6.HandlerMessageCallback;

public final class TempHumidityAlarmPickerListener implements OnPositionChangeListener {
    public final int action;
    public final TempHumidityAlarmActivity activity;

    public TempHumidityAlarmPickerListener(TempHumidityAlarmActivity tempHumidityAlarmActivity, int i) {
        this.action = i;
        this.activity = tempHumidityAlarmActivity;
    }

    @Override
    public final void onPositionChanged(int i, int i2) {
        double temperature;
        switch (this.action) {
            case 0:
                // Only this branch checks the position against its list; an out-of-range position
                // sends nothing.
                if (i < this.activity.tempMinItems.size()) {
                    this.activity.setLoadingVisible(true);
                    DeviceSettingActions deviceSettingActions = this.activity.presenter;
                    // Labels must be plain integers; a non-numeric label makes parseInt throw
                    // NumberFormatException.
                    temperature = Integer.parseInt((String) this.activity.tempMinItems.get(i));
                    // When tempUnit is 1 the label is passed through fahrenheitToCelsius before
                    // scaling.
                    if (this.activity.tempUnit == 1) {
                        temperature = DeviceSettingActions.fahrenheitToCelsius(temperature);
                    }
                    if (DeviceManager.getInstance().cameraInfo != null) {
                        DeviceManager deviceManager = DeviceManager.getInstance();
                        // Thresholds are sent in thousandths
                        int value = (int) Math.round(temperature * 1000.0);
                        HandlerMessageCallback handlerMessageCallback = new HandlerMessageCallback(deviceSettingActions, 1);
                        UserRequestManager.getInstance();
                        String snNum = deviceManager.cameraInfo.getSnNum();
                        ParamSetCallback2 paramSetCallback2 = new ParamSetCallback2(deviceManager, value, handlerMessageCallback, 28);
                        // Key 243 carries the minimum temperature; the other branches use 242, 245
                        // and 244.
                        SafeJsonObject params = StringFormatter.mapOf(value, "243");
                        IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, paramSetCallback2, params);
                    }
                }
                return;
            case 1: {
                this.activity.setLoadingVisible(true);
                DeviceSettingActions deviceSettingActions2 = this.activity.presenter;
                // i must be a valid index into tempMaxItems, since this branch does not check it.
                temperature = Integer.parseInt((String) this.activity.tempMaxItems.get(i));
                if (this.activity.tempUnit == 1) {
                    temperature = DeviceSettingActions.fahrenheitToCelsius(temperature);
                }
                if (DeviceManager.getInstance().cameraInfo != null) {
                    DeviceManager deviceManager2 = DeviceManager.getInstance();
                    // Rounding keeps fractions from the unit conversion: 21.5 becomes 21500, and a
                    // label of 30 in Celsius becomes 30000.
                    int value2 = (int) Math.round(temperature * 1000.0);
                    HandlerMessageCallback handlerMessageCallback2 = new HandlerMessageCallback(deviceSettingActions2, 2);
                    UserRequestManager.getInstance();
                    String snNum2 = deviceManager2.cameraInfo.getSnNum();
                    ParamSetCallback2 paramSetCallback22 = new ParamSetCallback2(deviceManager2, value2, handlerMessageCallback2, 27);
                    SafeJsonObject params2 = StringFormatter.mapOf(value2, "242");
                    IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum2, paramSetCallback22, params2);
                }
                return;
            }
            case 2: {
                this.activity.setLoadingVisible(true);
                DeviceSettingActions deviceSettingActions3 = this.activity.presenter;
                int humidity = Integer.parseInt((String) this.activity.humidityMinItems.get(i));
                if (DeviceManager.getInstance().cameraInfo != null) {
                    DeviceManager deviceManager3 = DeviceManager.getInstance();
                    // Humidity needs no unit conversion, so the label is scaled directly: 60
                    // becomes 60000.
                    int value3 = humidity * 1000;
                    HandlerMessageCallback handlerMessageCallback3 = new HandlerMessageCallback(deviceSettingActions3, 3);
                    UserRequestManager.getInstance();
                    String snNum3 = deviceManager3.cameraInfo.getSnNum();
                    // This branch reports through DeviceParamCallback instead of
                    // ParamSetCallback2.
                    DeviceParamCallback deviceParamCallback = new DeviceParamCallback(deviceManager3, value3, handlerMessageCallback3, 0);
                    SafeJsonObject params3 = StringFormatter.mapOf(value3, "245");
                    IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum3, deviceParamCallback, params3);
                }
                return;
            }
            default: {
                // This branch sends without turning on the loading view first.
                DeviceSettingActions deviceSettingActions4 = this.activity.presenter;
                int humidity2 = Integer.parseInt((String) this.activity.humidityMaxItems.get(i));
                if (DeviceManager.getInstance().cameraInfo != null) {
                    DeviceManager deviceManager4 = DeviceManager.getInstance();
                    int value4 = humidity2 * 1000;
                    HandlerMessageCallback handlerMessageCallback4 = new HandlerMessageCallback(deviceSettingActions4, 4);
                    UserRequestManager.getInstance();
                    String snNum4 = deviceManager4.cameraInfo.getSnNum();
                    ParamSetCallback2 paramSetCallback24 = new ParamSetCallback2(deviceManager4, value4, handlerMessageCallback4, 29);
                    SafeJsonObject params4 = StringFormatter.mapOf(value4, "244");
                    IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum4, paramSetCallback24, params4);
                }
                return;
            }
        }
    }
}
