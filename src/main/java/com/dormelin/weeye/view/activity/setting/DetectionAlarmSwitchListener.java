/*
 * Routes each detection-alarm switch of DetectionAlarmActivity to the device request for that
 * feature, chosen by the type given at construction. Every branch first ignores changes on a
 * disabled button. It then usually shows the loading view and hands the new state, as 1 for on and
 * 0 for off, to a DeviceManager setter together with a callback bound to the activity's presenter.
 * Turning push or the pet alarm off goes through a confirmation dialog first. Type 6 builds its
 * request inline and picks between three transports by the camera's IoT type.
 */
package com.dormelin.weeye.view.activity.setting;

import android.widget.CompoundButton;

import app.adddevice.BackgroundJobTask;
import app.callback11.AppConfig2;
import app.callback11.CallbackRouter2;
import app.callback11.DeviceCallbackRouter;
import app.callback11.DeviceManager;
import app.callback11.DeviceParamCallback;
import app.callback11.IotCloudManager;
import app.callback11.UserRequestManager;
import app.callback11.MultiCallbackAdapter;
import app.callback11.RequestCallback;
import app.devicesetup.adapter.CommonHelper;
import app.dispatch6.AlarmResultCallback;
import app.dispatch6.CallbackDispatcher2;
import app.dispatch6.CameraSettingBase;
import app.dispatch6.DeviceSettingPage;
import app.encoding.StringFormatter;
import app.json.SafeJsonObject;
import app.fenrofen.http.StringResponseHandler;
import app.util.CommonUtils2;
import com.velrizo.smarteye.R;
import com.google.android.gms.common.internal.OooOo00;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.FoodShortageDetectionData;
import com.fenrofen.sdk.bean.UserInfo;
import http.HttpRequest2;

import java.util.HashMap;

public final class DetectionAlarmSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Picks the switch being handled: 0 to 10 each have their own case, and any other value is
     * treated as the abnormal-noise switch.
     */
    public final int type;
    public final DetectionAlarmActivity activity;

    public DetectionAlarmSwitchListener(DetectionAlarmActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.type;
        DetectionAlarmActivity activity2 = this.activity;
        switch (i) {
            case 0:
                int i2 = DetectionAlarmActivity.DEFAULT_VALUE;
                // A disabled button is left alone, so it produces no request and no dialog. Every
                // case starts with this same guard.
                if (!compoundButton.isEnabled()) {
                    return;
                }
                // Turning push off only happens through a confirmation dialog.
                // SwitchConfirmListener receives the button and the new state, and
                // SwitchEnableListener receives the button, both with mode 2.
                if (!z) {
                    CommonUtils2.showTwoButtonDialog(activity2, activity2.getResources().getString(R.string.alert_close_push_title), activity2.getResources().getString(R.string.alert_close_push_des), activity2.getString(R.string.com_ok), new SwitchConfirmListener(activity2, compoundButton, z, 2), activity2.getString(R.string.com_cancel), new SwitchEnableListener(2, activity2, compoundButton), true);
                    return;
                } else if (compoundButton.isEnabled()) {
                    activity2.setLoadingVisible(true);
                    CameraSettingBase cameraSettingBase = activity2.presenter;
                    // getClass() is called only to throw NullPointerException on a null presenter
                    // before any request starts. The same pattern recurs in each case below.
                    cameraSettingBase.getClass();
                    // The flag is inverted. Since this branch runs only for on, z is true and
                    // closeAlarmPush receives 0; an off state would map to 1. The reply goes
                    // through DeviceCallbackRouter code 24.
                    DeviceManager.getInstance().closeAlarmPush(cameraSettingBase.cameraInfo.getDeviceID(), !z ? 1 : 0, null, new DeviceCallbackRouter(cameraSettingBase, 24));
                    return;
                } else {
                    return;
                }
            case 1:
                int i5 = DetectionAlarmActivity.DEFAULT_VALUE;
                if (!compoundButton.isEnabled()) {
                    return;
                }
                // Turning the pet alarm on is sent at once as setFlightLinkSirenEnable4(1). The
                // off request is sent only from the dialog's OK button.
                if (z) {
                    activity2.setLoadingVisible(true);
                    DeviceSettingPage deviceSettingPage = activity2.presenter;
                    deviceSettingPage.getClass();
                    DeviceManager.getInstance().setFlightLinkSirenEnable4(1, new AlarmResultCallback(deviceSettingPage, 1, 2));
                    return;
                }
                // OK uses DetectionAlarmDialogListener type 1, which sends 0. Cancel uses type 0,
                // which re-checks switch_pet_alarm.
                CommonUtils2.createMessageDialog(activity2, activity2.getString(R.string.privacy_policy_kind_tips), activity2.getString(R.string.device_pet_detection_off_tips), activity2.getString(R.string.com_ok), new DetectionAlarmDialogListener(activity2, 1), activity2.getString(R.string.com_cancel), new DetectionAlarmDialogListener(activity2, 0), false);
                return;
            case 2:
                int i6 = DetectionAlarmActivity.DEFAULT_VALUE;
                if (!compoundButton.isEnabled()) {
                    return;
                }
                // Both branches do the same work for cry detection: show loading and send the
                // value to setCryDetEnable. For example, turning the switch off sends
                // setCryDetEnable(0) with AlarmResultCallback(presenter, 0, 3).
                if (z) {
                    activity2.setLoadingVisible(true);
                    DeviceSettingPage deviceSettingPage2 = activity2.presenter;
                    deviceSettingPage2.getClass();
                    DeviceManager deviceManager = DeviceManager.getInstance();
                    AlarmResultCallback alarmResultCallback = new AlarmResultCallback(deviceSettingPage2, z ? 1 : 0, 3);
                    deviceManager.setCryDetEnable(z ? 1 : 0, alarmResultCallback);
                    return;
                }
                activity2.setLoadingVisible(true);
                DeviceSettingPage deviceSettingPage3 = activity2.presenter;
                deviceSettingPage3.getClass();
                DeviceManager deviceManager2 = DeviceManager.getInstance();
                AlarmResultCallback alarmResultCallback2 = new AlarmResultCallback(deviceSettingPage3, z ? 1 : 0, 3);
                deviceManager2.setCryDetEnable(z ? 1 : 0, alarmResultCallback2);
                return;
            case 3:
                int i7 = DetectionAlarmActivity.DEFAULT_VALUE;
                if (!compoundButton.isEnabled()) {
                    return;
                }
                // Dog alarm follows the same shape as cry detection, using setPetDogAlarmEnable
                // and callback kind 4.
                if (z) {
                    activity2.setLoadingVisible(true);
                    DeviceSettingPage deviceSettingPage4 = activity2.presenter;
                    deviceSettingPage4.getClass();
                    DeviceManager deviceManager3 = DeviceManager.getInstance();
                    AlarmResultCallback alarmResultCallback3 = new AlarmResultCallback(deviceSettingPage4, z ? 1 : 0, 4);
                    deviceManager3.setPetDogAlarmEnable(z ? 1 : 0, alarmResultCallback3);
                    return;
                }
                activity2.setLoadingVisible(true);
                DeviceSettingPage deviceSettingPage5 = activity2.presenter;
                deviceSettingPage5.getClass();
                DeviceManager deviceManager4 = DeviceManager.getInstance();
                AlarmResultCallback alarmResultCallback4 = new AlarmResultCallback(deviceSettingPage5, z ? 1 : 0, 4);
                deviceManager4.setPetDogAlarmEnable(z ? 1 : 0, alarmResultCallback4);
                return;
            case 4:
                int i8 = DetectionAlarmActivity.DEFAULT_VALUE;
                if (!compoundButton.isEnabled()) {
                    return;
                }
                // Cat alarm uses setPetCatAlarmEnable with the value and callback kind 5.
                if (z) {
                    activity2.setLoadingVisible(true);
                    DeviceSettingPage deviceSettingPage6 = activity2.presenter;
                    deviceSettingPage6.getClass();
                    DeviceManager deviceManager5 = DeviceManager.getInstance();
                    AlarmResultCallback alarmResultCallback5 = new AlarmResultCallback(deviceSettingPage6, z ? 1 : 0, 5);
                    deviceManager5.setPetCatAlarmEnable(z ? 1 : 0, alarmResultCallback5);
                    return;
                }
                activity2.setLoadingVisible(true);
                DeviceSettingPage deviceSettingPage7 = activity2.presenter;
                deviceSettingPage7.getClass();
                DeviceManager deviceManager6 = DeviceManager.getInstance();
                AlarmResultCallback alarmResultCallback6 = new AlarmResultCallback(deviceSettingPage7, z ? 1 : 0, 5);
                deviceManager6.setPetCatAlarmEnable(z ? 1 : 0, alarmResultCallback6);
                return;
            case 5:
                int i9 = DetectionAlarmActivity.DEFAULT_VALUE;
                if (!compoundButton.isEnabled()) {
                    return;
                }
                // Food-shortage alarm: the presenter receives a fresh data object with enable set
                // to 1. The start and stop times are copied from the stored detection data, so
                // only the flag changes.
                if (z) {
                    activity2.setLoadingVisible(true);
                    activity2.presenter.getClass();
                    FoodShortageDetectionData foodShortageDetection = DeviceManager.getInstance().deviceParams.getFoodShortageDetection();
                    // With no stored detection data there are no times to copy, so nothing is
                    // sent.
                    if (foodShortageDetection != null) {
                        FoodShortageDetectionData foodShortageDetectionData = new FoodShortageDetectionData();
                        foodShortageDetectionData.setEnable(1);
                        foodShortageDetectionData.setStart_time(foodShortageDetection.getStart_time());
                        foodShortageDetectionData.setStop_time(foodShortageDetection.getStop_time());
                        activity2.presenter.setFoodAlarmEnable(foodShortageDetectionData);
                        return;
                    }
                    return;
                }
                activity2.setLoadingVisible(true);
                activity2.presenter.getClass();
                FoodShortageDetectionData foodShortageDetection2 = DeviceManager.getInstance().deviceParams.getFoodShortageDetection();
                if (foodShortageDetection2 != null) {
                    FoodShortageDetectionData foodShortageDetectionData2 = new FoodShortageDetectionData();
                    // The off path makes the same copy, with enable set to 0.
                    foodShortageDetectionData2.setEnable(0);
                    foodShortageDetectionData2.setStart_time(foodShortageDetection2.getStart_time());
                    foodShortageDetectionData2.setStop_time(foodShortageDetection2.getStop_time());
                    activity2.presenter.setFoodAlarmEnable(foodShortageDetectionData2);
                    return;
                }
                return;
            case 6:
                int i10 = DetectionAlarmActivity.DEFAULT_VALUE;
                if (!compoundButton.isEnabled()) {
                    return;
                }
                // Type 6 has no on/off split: loading is shown, and the new value, 1 or 0, goes
                // out through the request built below.
                activity2.setLoadingVisible(true);
                DeviceSettingPage deviceSettingPage8 = activity2.presenter;
                deviceSettingPage8.getClass();
                DeviceManager deviceManager7 = DeviceManager.getInstance();
                // This callback gets the value and kind 1. DeviceParamCallback wraps it together
                // with the device manager and code 6, so each transport below reports through the
                // same chain.
                AlarmResultCallback alarmResultCallback7 = new AlarmResultCallback(deviceSettingPage8, z ? 1 : 0, 1);
                // A request is made only when canUseCameraFeature accepts the current camera;
                // otherwise nothing is sent.
                if (DeviceManager.canUseCameraFeature(deviceManager7.cameraInfo)) {
                    UserRequestManager iotServerManager = UserRequestManager.getInstance();
                    int iotType = deviceManager7.cameraInfo.getIotType();
                    deviceManager7.cameraInfo.getAwsThingName();
                    String snNum = deviceManager7.cameraInfo.getSnNum();
                    DeviceParamCallback deviceParamCallback = new DeviceParamCallback(deviceManager7, z ? 1 : 0, alarmResultCallback7, 6);
                    iotServerManager.getClass();
                    // IoT type 2 runs a BackgroundJobTask with MultiCallbackAdapter code 8 around
                    // the callback.
                    if (iotType == 2) {
                        SafeJsonObject desiredJson = OooOo00.OooOOO0("desired", StringFormatter.mapOf(z ? 1 : 0, "353"));
                        new SafeJsonObject().put("state", desiredJson);
                        new BackgroundJobTask(new MultiCallbackAdapter(deviceParamCallback, 8)).execute(new Void[0]);
                    } else if (iotType == 3) {
                        SafeJsonObject valueJson = StringFormatter.mapOf(z ? 1 : 0, "353");
                        IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, deviceParamCallback, valueJson);
                    } else {
                        HashMap hashMap = new HashMap();
                        UserInfo userInfo = CommonHelper.getUserInfo();
                        if (CommonHelper.checkFlag()) {
                            hashMap.put("phoneCode", CommonHelper.fillUserParams(userInfo, hashMap, "userToken", "userID", "countryCode"));
                        }
                        CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(hashMap, "phoneType", "a", "appVer", "appVerCode").application, hashMap, "lngType", "t");
                        // putAndCreate receives the map, the sourceApp key with
                        // AppConfig2.deviceType, and "353" with the value. The JSON it returns is
                        // used both as the body text and in the log builder.
                        SafeJsonObject requestJson = StringFormatter.putAndCreate(hashMap, "sourceApp", AppConfig2.deviceType, "353", z ? 1 : 0);
                        String requestText = requestJson.toString();
                        if (requestText != null) {
                            hashMap.put("", requestText);
                        }
                        // formatArgs fills the two placeholders of the path: %1$s gets the serial
                        // number, and %2$s gets the value that OooOo00.OooO returns for the user
                        // id.
                        Object[] formatArgs = new Object[2];
                        formatArgs[0] = snNum;
                        // The builder starts with a log prefix naming setNoEatDetEnable, then the
                        // JSON, and is passed through the OooOo00 calls that also produce the URL.
                        StringBuilder builder = OooOo00.OooOO0(requestJson, new StringBuilder("--->setNoEatDetEnable: "), "tag");
                        formatArgs[1] = OooOo00.OooO(builder, AppConfig2.userId, iotServerManager);
                        String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", formatArgs, builder);
                        HttpRequest2 httpRequest2 = new HttpRequest2(url);
                        // A second parameter map is built the same way and then given sourceApp.
                        // It is passed with hashMap and the request to OooOo00.OooOo0, and
                        // setParams then installs hashMap as the request's parameters.
                        HashMap hashMap2 = new HashMap();
                        UserInfo userInfo2 = CommonHelper.getUserInfo();
                        if (CommonHelper.checkFlag()) {
                            hashMap2.put("phoneCode", CommonHelper.fillUserParams(userInfo2, hashMap2, "userToken", "userID", "countryCode"));
                        }
                        CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(hashMap2, "phoneType", "a", "appVer", "appVerCode").application, hashMap2, "lngType", "t");
                        OooOo00.OooOOoo(hashMap2, "sourceApp", AppConfig2.deviceType, hashMap2, "\u8bf7\u6c42\u53c2\u6570:");
                        OooOo00.OooOo0(iotServerManager, hashMap2, httpRequest2, hashMap, "\u8bf7\u6c42\u53c2\u6570:");
                        httpRequest2.setParams(hashMap);
                        // owner is set to the device manager before send. The string response is
                        // handled by RequestCallback code 2, which wraps the same callback chain.
                        httpRequest2.owner = deviceManager7;
                        httpRequest2.send(new StringResponseHandler(new RequestCallback(deviceParamCallback, 2)));
                    }
                }
                return;
            case 7:
                int i11 = DetectionAlarmActivity.DEFAULT_VALUE;
                if (!compoundButton.isEnabled()) {
                    return;
                }
                // Remove-protect alert uses setRemoveProtectAlertEnable with the 1 or 0 value and
                // callback kind 6, the same way for on and off.
                if (z) {
                    activity2.setLoadingVisible(true);
                    DeviceSettingPage deviceSettingPage10 = activity2.presenter;
                    deviceSettingPage10.getClass();
                    DeviceManager deviceManager9 = DeviceManager.getInstance();
                    AlarmResultCallback alarmResultCallback9 = new AlarmResultCallback(deviceSettingPage10, z ? 1 : 0, 6);
                    deviceManager9.setRemoveProtectAlertEnable(z ? 1 : 0, alarmResultCallback9);
                    return;
                }
                activity2.setLoadingVisible(true);
                DeviceSettingPage deviceSettingPage11 = activity2.presenter;
                deviceSettingPage11.getClass();
                DeviceManager deviceManager10 = DeviceManager.getInstance();
                AlarmResultCallback alarmResultCallback10 = new AlarmResultCallback(deviceSettingPage11, z ? 1 : 0, 6);
                deviceManager10.setRemoveProtectAlertEnable(z ? 1 : 0, alarmResultCallback10);
                return;
            case 8:
                int i12 = DetectionAlarmActivity.DEFAULT_VALUE;
                if (!compoundButton.isEnabled()) {
                    return;
                }
                // Cover detection uses setCoverDetectEnable with the value and callback kind 7.
                if (z) {
                    activity2.setLoadingVisible(true);
                    DeviceSettingPage deviceSettingPage12 = activity2.presenter;
                    deviceSettingPage12.getClass();
                    DeviceManager deviceManager11 = DeviceManager.getInstance();
                    AlarmResultCallback alarmResultCallback11 = new AlarmResultCallback(deviceSettingPage12, z ? 1 : 0, 7);
                    deviceManager11.setCoverDetectEnable(z ? 1 : 0, alarmResultCallback11);
                    return;
                }
                activity2.setLoadingVisible(true);
                DeviceSettingPage deviceSettingPage13 = activity2.presenter;
                deviceSettingPage13.getClass();
                DeviceManager deviceManager12 = DeviceManager.getInstance();
                AlarmResultCallback alarmResultCallback12 = new AlarmResultCallback(deviceSettingPage13, z ? 1 : 0, 7);
                deviceManager12.setCoverDetectEnable(z ? 1 : 0, alarmResultCallback12);
                return;
            case 9:
                int i13 = DetectionAlarmActivity.DEFAULT_VALUE;
                if (!compoundButton.isEnabled()) {
                    return;
                }
                // setDownDetEnable receives the value with callback kind 8, the same for both
                // positions.
                if (z) {
                    activity2.setLoadingVisible(true);
                    DeviceSettingPage deviceSettingPage14 = activity2.presenter;
                    deviceSettingPage14.getClass();
                    DeviceManager deviceManager13 = DeviceManager.getInstance();
                    AlarmResultCallback alarmResultCallback13 = new AlarmResultCallback(deviceSettingPage14, z ? 1 : 0, 8);
                    deviceManager13.setDownDetEnable(z ? 1 : 0, alarmResultCallback13);
                    return;
                }
                activity2.setLoadingVisible(true);
                DeviceSettingPage deviceSettingPage15 = activity2.presenter;
                deviceSettingPage15.getClass();
                DeviceManager deviceManager14 = DeviceManager.getInstance();
                AlarmResultCallback alarmResultCallback14 = new AlarmResultCallback(deviceSettingPage15, z ? 1 : 0, 8);
                deviceManager14.setDownDetEnable(z ? 1 : 0, alarmResultCallback14);
                return;
            case 10:
                int i14 = DetectionAlarmActivity.DEFAULT_VALUE;
                if (!compoundButton.isEnabled()) {
                    return;
                }
                // Sound detection sends the enable flag together with the stored sound
                // sensitivity, so toggling leaves the sensitivity as it was. The reply goes
                // through CallbackRouter2 code 18.
                if (z) {
                    activity2.setLoadingVisible(true);
                    DeviceSettingPage deviceSettingPage16 = activity2.presenter;
                    deviceSettingPage16.getClass();
                    DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
                    // Without loaded device parameters there is no sensitivity to resend, so no
                    // request is made.
                    if (deviceParams != null) {
                        DeviceManager.getInstance().setSoundDetection(1, deviceParams.getSoundDetSensitivity(), new CallbackRouter2(deviceSettingPage16, 18));
                        return;
                    }
                    return;
                }
                activity2.setLoadingVisible(true);
                DeviceSettingPage deviceSettingPage17 = activity2.presenter;
                deviceSettingPage17.getClass();
                DeviceParams deviceParams2 = DeviceManager.getInstance().deviceParams;
                if (deviceParams2 != null) {
                    DeviceManager.getInstance().setSoundDetection(0, deviceParams2.getSoundDetSensitivity(), new CallbackRouter2(deviceSettingPage17, 18));
                    return;
                }
                return;
            // Every type above 10 or below 0 lands here: setAbnormalNoiseInspection with the value
            // and CallbackDispatcher2 code 1. Unlike the callbacks above, this one is not given
            // the value.
            default:
                int i15 = DetectionAlarmActivity.DEFAULT_VALUE;
                if (!compoundButton.isEnabled()) {
                    return;
                }
                if (z) {
                    activity2.setLoadingVisible(true);
                    DeviceSettingPage deviceSettingPage18 = activity2.presenter;
                    deviceSettingPage18.getClass();
                    DeviceManager deviceManager15 = DeviceManager.getInstance();
                    CallbackDispatcher2 callbackDispatcher2 = new CallbackDispatcher2(deviceSettingPage18, 1);
                    deviceManager15.setAbnormalNoiseInspection(z ? 1 : 0, callbackDispatcher2);
                    return;
                }
                activity2.setLoadingVisible(true);
                DeviceSettingPage deviceSettingPage19 = activity2.presenter;
                deviceSettingPage19.getClass();
                DeviceManager deviceManager16 = DeviceManager.getInstance();
                CallbackDispatcher2 callbackDispatcher22 = new CallbackDispatcher2(deviceSettingPage19, 1);
                deviceManager16.setAbnormalNoiseInspection(z ? 1 : 0, callbackDispatcher22);
                return;
        }
    }
}
