/*
 * Receives a picked string from a dialog for DetectionAlarmActivity and applies it according to
 * the type given at construction. Types 0 and 1 set the food-shortage start or end time after
 * checking it against the stored opposite end, and save it through the activity. Any other type
 * treats the string as a whole number of hours, shows it, and sends it to the device under key
 * "355". That send picks one of three transports by IoT type, the same pattern the detection-alarm
 * switch listener uses.
 */
package com.dormelin.weeye.view.activity.setting;

import app.callback11.RequestCallback;
import app.adddevice.BackgroundJobTask;
import app.callback11.AppConfig2;
import app.callback11.DeviceManager;
import app.callback11.DeviceParamCallback;
import app.callback11.IotCloudManager;
import app.callback11.UserRequestManager;
import app.dialog2.StringResultListener;
import app.devicesetup.adapter.CommonHelper;
import app.dispatch6.AlarmResultCallback;
import app.dispatch6.DeviceSettingPage;
import app.encoding.StringFormatter;
import app.json.SafeJsonObject;
import app.fenrofen.http.StringResponseHandler;
import com.velrizo.smarteye.R;
import com.google.android.gms.common.internal.OooOo00;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.UserInfo;
import maps.delegate.CallbackDispatcher;
import http.HttpRequest2;

import java.util.HashMap;

public final class DetectionAlarmTimeListener implements StringResultListener {
    public final int type;
    public final DetectionAlarmActivity activity;

    public DetectionAlarmTimeListener(DetectionAlarmActivity detectionAlarmActivity, int i) {
        this.type = i;
        this.activity = detectionAlarmActivity;
    }

    @Override
    public final void onResult3(String str) {
        int i = this.type;
        DetectionAlarmActivity detectionAlarmActivity = this.activity;
        switch (i) {
            case 0:
                detectionAlarmActivity.presenter.getClass();
                // Times are compared as integers after dropping colons. With a stored stop of
                // 18:30 (1830), a start of 19:00 (1900) or 18:30 is rejected with a toast, while
                // 08:00 (800) is accepted. The stored food-shortage data must exist, or this line
                // throws.
                if (Integer.parseInt(DeviceManager.getInstance().deviceParams.getFoodShortageDetection().getStop_time().replace(":", "")) <= Integer.parseInt(str.replace(":", ""))) {
                    detectionAlarmActivity.showToast(detectionAlarmActivity.getString(R.string.toast_time_period_fail));
                    return;
                } else {
                    detectionAlarmActivity.tvFoodAlarmStart.setText(str);
                    detectionAlarmActivity.saveFoodShortageTime(str, null);
                    return;
                }
            case 1:
                detectionAlarmActivity.presenter.getClass();
                // An end must be strictly after the stored start. With a start of 08:00 (800), an
                // end of 07:30 (730) or 08:00 is rejected, and 20:00 (2000) is accepted.
                if (Integer.parseInt(DeviceManager.getInstance().deviceParams.getFoodShortageDetection().getStart_time().replace(":", "")) >= Integer.parseInt(str.replace(":", ""))) {
                    detectionAlarmActivity.showToast(detectionAlarmActivity.getString(R.string.toast_time_period_fail));
                    return;
                } else {
                    detectionAlarmActivity.tvFoodAlarmEnd.setText(str);
                    detectionAlarmActivity.saveFoodShortageTime(null, str);
                    return;
                }
            default:
                int i2 = DetectionAlarmActivity.DEFAULT_VALUE;
                // The default type expects a plain integer string. For example, "6" gives 6 and is
                // shown as 6 followed by the hours text, while a string with a colon would make
                // parseInt throw NumberFormatException.
                int parseInt = Integer.parseInt(str);
                detectionAlarmActivity.tvEatAlarmTime.setText(parseInt + detectionAlarmActivity.getString(R.string.com_hours));
                DeviceSettingPage deviceSettingPage = detectionAlarmActivity.presenter;
                deviceSettingPage.getClass();
                DeviceManager deviceManager = DeviceManager.getInstance();
                // The hour count is passed both to this callback (kind 0) and, below, as the value
                // for key "355". DeviceParamCallback adds the device manager and code 7.
                AlarmResultCallback alarmResultCallback = new AlarmResultCallback(deviceSettingPage, parseInt, 0);
                // Only a camera accepted by canUseCameraFeature gets a request; the label above is
                // already updated either way.
                if (DeviceManager.canUseCameraFeature(deviceManager.cameraInfo)) {
                    UserRequestManager iotServerManager = UserRequestManager.getInstance();
                    int iotType = deviceManager.cameraInfo.getIotType();
                    deviceManager.cameraInfo.getAwsThingName();
                    String snNum = deviceManager.cameraInfo.getSnNum();
                    DeviceParamCallback deviceParamCallback = new DeviceParamCallback(deviceManager, parseInt, alarmResultCallback, 7);
                    iotServerManager.getClass();
                    // IoT type 2 runs a BackgroundJobTask with CallbackDispatcher code 29. Type 3
                    // goes to IotCloudManager with the JSON built from the hours and "355", and
                    // any other type uses the HTTP path.
                    if (iotType == 2) {
                        SafeJsonObject desiredJson = OooOo00.OooOOO0("desired", StringFormatter.mapOf(parseInt, "355"));
                        new SafeJsonObject().put("state", desiredJson);
                        new BackgroundJobTask(new CallbackDispatcher(deviceParamCallback, 29)).execute(new Void[0]);
                    } else if (iotType == 3) {
                        SafeJsonObject valueJson = StringFormatter.mapOf(parseInt, "355");
                        IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, deviceParamCallback, valueJson);
                    } else {
                        // On the HTTP path, the parameters, the URL with the serial number and the
                        // OooOo00.OooO result, the second parameter map and the owner are set up
                        // as in the switch listener's type 6. The log prefix here names
                        // setNoEatWaitTime.
                        HashMap hashMap = new HashMap();
                        UserInfo userInfo = CommonHelper.getUserInfo();
                        if (CommonHelper.checkFlag()) {
                            hashMap.put("phoneCode", CommonHelper.fillUserParams(userInfo, hashMap, "userToken", "userID", "countryCode"));
                        }
                        CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(hashMap, "phoneType", "a", "appVer", "appVerCode").application, hashMap, "lngType", "t");
                        SafeJsonObject requestJson = StringFormatter.putAndCreate(hashMap, "sourceApp", AppConfig2.deviceType, "355", parseInt);
                        String requestText = requestJson.toString();
                        if (requestText != null) {
                            hashMap.put("", requestText);
                        }
                        Object[] formatArgs = new Object[2];
                        formatArgs[0] = snNum;
                        StringBuilder builder = OooOo00.OooOO0(requestJson, new StringBuilder("--->setNoEatWaitTime: "), "tag");
                        formatArgs[1] = OooOo00.OooO(builder, AppConfig2.userId, iotServerManager);
                        String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", formatArgs, builder);
                        HttpRequest2 httpRequest2 = new HttpRequest2(url);
                        HashMap hashMap2 = new HashMap();
                        UserInfo userInfo2 = CommonHelper.getUserInfo();
                        if (CommonHelper.checkFlag()) {
                            hashMap2.put("phoneCode", CommonHelper.fillUserParams(userInfo2, hashMap2, "userToken", "userID", "countryCode"));
                        }
                        CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(hashMap2, "phoneType", "a", "appVer", "appVerCode").application, hashMap2, "lngType", "t");
                        OooOo00.OooOOoo(hashMap2, "sourceApp", AppConfig2.deviceType, hashMap2, "\u8bf7\u6c42\u53c2\u6570:");
                        OooOo00.OooOo0(iotServerManager, hashMap2, httpRequest2, hashMap, "\u8bf7\u6c42\u53c2\u6570:");
                        httpRequest2.setParams(hashMap);
                        httpRequest2.owner = deviceManager;
                        // The response goes through RequestCallback code 18 into the same callback
                        // chain.
                        httpRequest2.send(new StringResponseHandler(new RequestCallback(deviceParamCallback, 18)));
                    }
                }
                return;
        }
    }
}
