/*
 * Sends temperature and humidity alarm settings from a settings screen to the device through the
 * FenrofenUser SDK and reports each outcome back to the view. Each device call first requires
 * cached device parameters from the SettingPresenter base, scales its value by 1000, and posts a
 * success or error message code to one Handler. That Handler's callback maps the code to the
 * matching view method with true or false. The temperature unit choice is stored locally in MMKV
 * instead of being sent to the device.
 */
package com.dormelin.weeye.presenter.setting;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.utils.MMKVUtil;

import javax.inject.Inject;

public class TempHumidityAlarmPresenter extends SettingPresenter implements TempHumidityAlarmContract.Presenter {

    TempHumidityAlarmContract.View view;
    /**
     * Message codes come in success/error pairs, one pair per device call; the handler at the
     * bottom turns each code into a true or false view callback, so a new operation needs its own
     * unique pair and matching cases.
     */
    private final int MSG_SWITCH_TEMP_HUMIDITY_ALARM_SUCCESS = 10001;
    private final int MSG_SWITCH_TEMP_HUMIDITY_ALARM_ERROR = 10002;
    private final int MSG_SET_TEMPERATURE_MIN_SUCCESS = 10003;
    private final int MSG_SET_TEMPERATURE_MIN_ERROR = 10004;
    private final int MSG_SET_TEMPERATURE_MAX_SUCCESS = 10005;
    private final int MSG_SET_TEMPERATURE_MAX_ERROR = 10006;
    private final int MSG_SET_HUMIDITY_MIN_SUCCESS = 10007;
    private final int MSG_SET_HUMIDITY_MIN_ERROR = 10008;
    private final int MSG_SET_HUMIDITY_MAX_SUCCESS = 10009;
    private final int MSG_SET_HUMIDITY_MAX_ERROR = 10010;


    @Inject
    public TempHumidityAlarmPresenter(TempHumidityAlarmContract.View view) {
        this.view = view;
    }

    @Override
    public void initData(Context context, Bundle bundle) {
        super.initData(context, bundle);
    }

    @Override
    public void switchTempHumidityAlarm(int alarmType) {
        // Without cached device parameters the call returns silently, so the view gets neither a
        // success nor a failure callback.
        if (getCacheDeviceParams() == null) {
            return;
        }
        FenrofenUser.getInstance().setTemHumidityAlarm(alarmType, new IStringResultCallback() {
            @Override
            public void onSuccess(String value) {
                // Results go through the handler rather than straight to the view, so the view is
                // updated on the handler's looper thread whichever thread the SDK calls back on.
                handler.sendEmptyMessage(MSG_SWITCH_TEMP_HUMIDITY_ALARM_SUCCESS);
            }

            @Override
            public void onError(int errorCode, String error) {
                handler.sendEmptyMessage(MSG_SWITCH_TEMP_HUMIDITY_ALARM_ERROR);
            }
        });
    }

    @Override
    public void switchTempMode(int tempMode) {
        // Saved only to local MMKV under DEVICE_TEMPERATURE_UNIT; nothing is sent to the device,
        // and the view is told of success at once on the caller's thread, not through the handler.
        MMKVUtil.mmkv.encode("DEVICE_TEMPERATURE_UNIT", tempMode);

        if (view != null) {
            view.switchTempModeSuccess(tempMode);
        }
    }

    @Override
    public void setMinTemp(int temperature, int degressType) {
        double value = temperature;
        // Only degressType 1 is converted; any other value is taken as already in Celsius, so the
        // device is always sent Celsius.
        if (degressType == 1) {
            //华氏度转换为摄氏度
            value = degreeFConvertC(value);
        }
        if (getCacheDeviceParams() == null) {
            return;
        }
        // The Celsius value is sent in thousandths, rounded: 100 °F becomes (100 − 32) × 5 / 9 ≈
        // 37.7778, times 1000 ≈ 37777.8, rounded to 37778.
        FenrofenUser.getInstance().setTemperatureMin((int) Math.round(value * 1000), new IStringResultCallback() {
            @Override
            public void onSuccess(String value) {
                handler.sendEmptyMessage(MSG_SET_TEMPERATURE_MIN_SUCCESS);
            }

            @Override
            public void onError(int errorCode, String error) {
                handler.sendEmptyMessage(MSG_SET_TEMPERATURE_MIN_ERROR);
            }
        });
    }

    @Override
    public void setMaxTemp(int temperature, int degressType) {
        double value = temperature;
        if (degressType == 1) {
            //华氏度转换为摄氏度
            value = degreeFConvertC(value);
        }
        if (getCacheDeviceParams() == null) {
            return;
        }
        // Same scaling as the minimum: 50 °F gives 10.0 °C, sent as 10000.
        FenrofenUser.getInstance().setTemperatureMax((int) Math.round(value * 1000), new IStringResultCallback() {
            @Override
            public void onSuccess(String value) {
                handler.sendEmptyMessage(MSG_SET_TEMPERATURE_MAX_SUCCESS);
            }

            @Override
            public void onError(int errorCode, String error) {
                handler.sendEmptyMessage(MSG_SET_TEMPERATURE_MAX_ERROR);
            }
        });
    }

    @Override
    public void setMinHumidity(int humidity) {
        if (getCacheDeviceParams() == null) {
            return;
        }
        // Humidity is sent in thousandths with no conversion or rounding: 60 becomes 60000.
        FenrofenUser.getInstance().setHumidityMin(humidity * 1000, new IStringResultCallback() {
            @Override
            public void onSuccess(String value) {
                handler.sendEmptyMessage(MSG_SET_HUMIDITY_MIN_SUCCESS);
            }

            @Override
            public void onError(int errorCode, String error) {
                handler.sendEmptyMessage(MSG_SET_HUMIDITY_MIN_ERROR);
            }
        });
    }

    @Override
    public void setMaxHumidity(int humidity) {
        if (getCacheDeviceParams() == null) {
            return;
        }
        FenrofenUser.getInstance().setHumidityMax(humidity * 1000, new IStringResultCallback() {
            @Override
            public void onSuccess(String value) {
                handler.sendEmptyMessage(MSG_SET_HUMIDITY_MAX_SUCCESS);
            }

            @Override
            public void onError(int errorCode, String error) {
                handler.sendEmptyMessage(MSG_SET_HUMIDITY_MAX_ERROR);
            }
        });
    }

    /**
     * 摄氏度转换为华氏度
     */
    @Override
    public double degreeCConvertF(double c) {
        // Inverse of degreeFConvertC: 20 °C gives 20 × 1.8 + 32 = 68 °F.
        return c * 1.8 + 32;
    }

    /**
     * 华氏度转换为摄氏度
     */
    @Override
    public double degreeFConvertC(double f) {
        // 212 °F gives (212 − 32) × 5 / 9 = 100 °C; setMinTemp and setMaxTemp apply this before
        // scaling by 1000.
        return (f - 32) * 5 / 9.0;
    }

    /**
     * Built with the Looper of the thread that constructs the presenter, so view callbacks run
     * there; messages arriving after the view reports itself closed are dropped without touching
     * it.
     */
    private final Handler handler = new Handler(message -> {
        if (view.isViewClose()) {
            return false;
        }
        // A code outside the ten known ones matches no case and produces no view call.
        switch (message.what) {
            case MSG_SWITCH_TEMP_HUMIDITY_ALARM_SUCCESS:
                view.switchTempHumidityAlarm(true);
                break;
            case MSG_SWITCH_TEMP_HUMIDITY_ALARM_ERROR:
                view.switchTempHumidityAlarm(false);
                break;
            case MSG_SET_TEMPERATURE_MIN_SUCCESS:
                view.setMinTempSuccess(true);
                break;
            case MSG_SET_TEMPERATURE_MIN_ERROR:
                view.setMinTempSuccess(false);
                break;
            case MSG_SET_TEMPERATURE_MAX_SUCCESS:
                view.setMaxTempSuccess(true);
                break;
            case MSG_SET_TEMPERATURE_MAX_ERROR:
                view.setMaxTempSuccess(false);
                break;
            case MSG_SET_HUMIDITY_MIN_SUCCESS:
                view.setMinHumiditySuccess(true);
                break;
            case MSG_SET_HUMIDITY_MIN_ERROR:
                view.setMinHumiditySuccess(false);
                break;
            case MSG_SET_HUMIDITY_MAX_SUCCESS:
                view.setMaxHumiditySuccess(true);
                break;
            case MSG_SET_HUMIDITY_MAX_ERROR:
                view.setMaxHumiditySuccess(false);
                break;
        }
        // Returning false lets the Handler go on to its own handleMessage, which does nothing here
        // because it is not overridden.
        return false;
    });
}
