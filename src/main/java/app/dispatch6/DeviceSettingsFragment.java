/*
 * Builds the option lists behind a camera's PIR sensitivity, alarm frequency and SD record
 * duration pickers, and sends changes to the device or the server. initArgs runs the base setup
 * first, then reads cameraInfo, DeviceManager's deviceParams and resource arrays. It filters the
 * arrays by capability fields of the camera: pir, ver, afq and esd. For each picker it fills a
 * SettingItemInfo with the current enable flag, value and matching display name, plus a list of
 * selectable entries. For power-managed cameras it also asks the server for the "sensitivity"
 * ability. The setter methods hand each change to DeviceManager or to an HTTP request, with a
 * callback built around this instance.
 */
package app.dispatch6;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import androidx.core.provider.OooO0o_2;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ResultDispatcher;
import com.google.android.gms.common.internal.OooOo00;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;

import app.adddevice.BackgroundJobTask;
import app.callback11.SettingResponseHandler;
import app.callback11.AppConfig2;
import app.callback11.CallbackDispatcher;
import app.callback11.CallbackDispatcher3;
import app.callback11.CallbackDispatcher6;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;
import app.callback11.IotCloudManager;
import app.callback11.ReleaseTask;
import app.callback11.MultiCallback2;
import app.callback11.PirDetectCallback;
import app.callback11.PirDetectionCallback;
import app.callback11.OnLayoutReadyListener;
import app.callback11.ResponseHandler3;
import app.callback11.SettingsHelper;
import app.callback11.UserRequestManager;
import app.device.CameraInfoUtils;
import app.devicesetup.adapter.CommonHelper;
import app.encoding.StringFormatter;
import app.hunting.listener.SettingMessageHandler;
import app.json.SafeJsonObject;
import app.fenrofen.http.StringResponseHandler;
import app.text2.MiscUtils;

import com.fenrofen.sdk.http.RequestParams;

import http.HttpRequest;
import http.HttpRequest2;

public final class DeviceSettingsFragment extends CameraSettingBase {

    /**
     * Current PIR detection state: the enable flag and sensitivity from deviceParams, and the name
     * of the pirItems entry whose value matches that sensitivity.
     */
    public SettingItemInfo pirSetting;
    /**
     * Selectable sensitivity entries, filled by initArgs; it stays empty when deviceParams is
     * missing or the camera's pir is 2.
     */
    public ArrayList pirItems;
    /**
     * Current alarm frequency; its name is set only when an offered entry carries the same value.
     */
    public SettingItemInfo alarmFrequencySetting;
    public ArrayList alarmFrequencyItems;
    /**
     * Current SD record setting: the enable flag comes from the SD record type and the value from
     * the record duration.
     */
    public SettingItemInfo sdRecordSetting;
    public ArrayList sdRecordItems;
    public final SwitchController switchController;
    /**
     * Built over a SettingMessageHandler that receives this fragment and the code 20; the existing
     * comment on setDoublePirStatus says message codes such as 2013/2014 arrive here.
     */
    public final Handler handler;
    public String pendingValue;
    /** The sensitivity mode that the server answered (SensitivityResponseCallback case 0, message 2023). */
    public String sensitivity;

    public DeviceSettingsFragment(SwitchController switchController) {
        super();
        this.switchController = switchController;
        this.handler = new Handler(new SettingMessageHandler(this, 20));
    }

    @Override
    public final void initArgs(Context context, Bundle bundle) {
        super.initArgs(context, bundle);
        if (pirSetting == null) pirSetting = new SettingItemInfo();
        if (pirItems == null) pirItems = new ArrayList();
        if (alarmFrequencySetting == null) alarmFrequencySetting = new SettingItemInfo();
        if (alarmFrequencyItems == null) alarmFrequencyItems = new ArrayList();
        if (sdRecordSetting == null) sdRecordSetting = new SettingItemInfo();
        if (sdRecordItems == null) sdRecordItems = new ArrayList();

        // A null deviceParams leaves the PIR and alarm frequency lists empty. The SD record
        // entries below are still collected from cameraInfo, but none are added without
        // deviceParams.
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        BaseDeviceInfo info = cameraInfo;
        // With no camera, every list stays as the empty list created above and no server request
        // is sent.
        if (info == null) return;

        if (deviceParams != null) {
            String[] sensNames = context.getResources().getStringArray(R.array.com_setting_name);
            int[] sensValues = context.getResources().getIntArray(R.array.com_setting_value);
            pirSetting.setEnable(deviceParams.getPirDetEnable());
            pirSetting.setValue(deviceParams.getPirDetSensitivity());
            // The names and values arrays are paired by index. When pir is 2, every entry is
            // skipped. When pir is 4, 5 or 6, only index 1 is dropped: with three entries and pir
            // 5, entries 0 and 2 are offered.
            for (int i = 0; i < sensNames.length; i++) {
                int pir = info.getPir();
                if (pir == 2) continue;
                if ((pir == 4 || pir == 5 || pir == 6) && i == 1) continue;
                SettingItemInfo item = new SettingItemInfo();
                item.setEnable(deviceParams.getPirDetEnable());
                item.setName(sensNames[i]);
                item.setValue(sensValues[i]);
                // The name is picked by value, not by position; if no entry matches, pirSetting
                // keeps whatever name it already had.
                if (sensValues[i] == pirSetting.getValue()) {
                    pirSetting.setName(sensNames[i]);
                }
                pirItems.add(item);
            }

            String[] freqNames = context.getResources().getStringArray(R.array.alarm_frequency_name);
            int[] freqValues = context.getResources().getIntArray(R.array.alarm_frequency_value);
            ArrayList names = new ArrayList();
            ArrayList values = new ArrayList();
            // Alarm frequencies are offered only when ver is at least 22 and afq is positive;
            // otherwise the list stays empty and alarmFrequencySetting is left untouched.
            if (info.getVer() >= 22) {
                int afq = info.getAfq();
                // Bit 64 maps to resource index 6 and is listed first, then bits 1 to 32 map to
                // indexes 0 to 5. For example, afq 69 (64 + 4 + 1) yields the entries at indexes
                // 6, 0 and 2, in that order.
                if (afq > 0) {
                    // Supported alarm frequencies come as a bitmask
                    if (64 == (afq & 64)) { names.add(freqNames[6]); values.add(Integer.valueOf(freqValues[6])); }
                    if (1 == (afq & 1)) { names.add(freqNames[0]); values.add(Integer.valueOf(freqValues[0])); }
                    if (2 == (afq & 2)) { names.add(freqNames[1]); values.add(Integer.valueOf(freqValues[1])); }
                    if (4 == (afq & 4)) { names.add(freqNames[2]); values.add(Integer.valueOf(freqValues[2])); }
                    if (8 == (afq & 8)) { names.add(freqNames[3]); values.add(Integer.valueOf(freqValues[3])); }
                    if (16 == (afq & 16)) { names.add(freqNames[4]); values.add(Integer.valueOf(freqValues[4])); }
                    if (32 == (afq & 32)) { names.add(freqNames[5]); values.add(Integer.valueOf(freqValues[5])); }
                    alarmFrequencySetting.setEnable(deviceParams.getPirDetEnable());
                    alarmFrequencySetting.setValue(deviceParams.getAlarmFrequency());
                    for (int i2 = 0; i2 < names.size(); i2++) {
                        SettingItemInfo item2 = new SettingItemInfo();
                        item2.setEnable(deviceParams.getPirDetEnable());
                        item2.setName((String) names.get(i2));
                        // The Integer that SettingsHelper returns for position i2 is compared with
                        // the current alarm frequency, and on a match that entry's name labels
                        // alarmFrequencySetting.
                        if (((Integer) SettingsHelper.setValueAndGet((Integer) values.get(i2), item2, values, i2)).intValue() == alarmFrequencySetting.getValue()) {
                            alarmFrequencySetting.setName((String) names.get(i2));
                        }
                        alarmFrequencyItems.add(item2);
                    }
                }
            }
        }

        // Record durations are collected whenever cameraInfo exists, independent of the
        // deviceParams branch above.
        String[] recNames = this.context.getResources().getStringArray(R.array.event_item_low_power_name);
        int[] recValues = this.context.getResources().getIntArray(R.array.event_item_low_power_value);
        ArrayList recNameList = new ArrayList();
        ArrayList recValueList = new ArrayList();
        BaseDeviceInfo cam = cameraInfo;
        if (cam != null) {
            int esd = cam.getEsd();
            // The bits map to resource indexes in a fixed order: 128→7, 64→0, 16→1, 1→2, 32→3,
            // 2→4, 4→5, 8→6. For example, esd 3 (1 + 2) offers the entries at indexes 2 and 4, in
            // that order.
            if (esd > 0) {
                // Supported record durations come as a bitmask
                if (128 == (esd & 128)) { recNameList.add(recNames[7]); recValueList.add(Integer.valueOf(recValues[7])); }
                if (64 == (esd & 64)) { recNameList.add(recNames[0]); recValueList.add(Integer.valueOf(recValues[0])); }
                if (16 == (esd & 16)) { recNameList.add(recNames[1]); recValueList.add(Integer.valueOf(recValues[1])); }
                if (1 == (esd & 1)) { recNameList.add(recNames[2]); recValueList.add(Integer.valueOf(recValues[2])); }
                if (32 == (esd & 32)) { recNameList.add(recNames[3]); recValueList.add(Integer.valueOf(recValues[3])); }
                if (2 == (esd & 2)) { recNameList.add(recNames[4]); recValueList.add(Integer.valueOf(recValues[4])); }
                if (4 == (esd & 4)) { recNameList.add(recNames[5]); recValueList.add(Integer.valueOf(recValues[5])); }
                if (8 == (esd & 8)) { recNameList.add(recNames[6]); recValueList.add(Integer.valueOf(recValues[6])); }
            } else {
                // When esd is zero or negative, the fixed entries at indexes 4, 5 and 6 are
                // offered instead.
                recNameList.add(recNames[4]); recValueList.add(Integer.valueOf(recValues[4]));
                recNameList.add(recNames[5]); recValueList.add(Integer.valueOf(recValues[5]));
                recNameList.add(recNames[6]); recValueList.add(Integer.valueOf(recValues[6]));
            }

            DeviceParams params2 = DeviceManager.getInstance().deviceParams;
            if (params2 != null) {
                sdRecordSetting.setEnable(params2.getSdRecordType());
                sdRecordSetting.setValue(params2.getSdRecordDuration());
                for (int m = 0; m < recNameList.size(); m++) {
                    // Unlike the PIR and alarm frequency entries, these items get no enable flag.
                    SettingItemInfo item3 = new SettingItemInfo();
                    item3.setName((String) recNameList.get(m));
                    if (((Integer) SettingsHelper.setValueAndGet((Integer) recValueList.get(m), item3, recValueList, m)).intValue() == sdRecordSetting.getValue()) {
                        sdRecordSetting.setName((String) recNameList.get(m));
                    }
                    sdRecordItems.add(item3);
                }
            }
        }

        BaseDeviceInfo camEnd = cameraInfo;
        // Only power-managed cameras query the server; SensitivityResponseCallback case 0 handles
        // the answer.
        if (camEnd != null && CameraInfoUtils.isPowerManaged((CameraInfo) camEnd)) {
            DeviceManager mgr = DeviceManager.getInstance();
            String cameraId = cameraInfo.getDeviceID();
            SensitivityResponseCallback callback = new SensitivityResponseCallback(this, 0);
            UserRequestManager userInstance = UserRequestManager.getInstance();
            // The request carries the camera's deviceID and key "sensitivity" for the ability
            // "get" path; setSensitivityAbility builds the same shape for "set".
            RequestParams params3 = OooO0o_2.OooOo0O(userInstance, 5, "deviceID", cameraId);
            StringBuilder sb = OooO0o_2.OooOOo(OooO0o_2.OooOOoo(params3, "key", "sensitivity", "--->getDeviceAbility: "), AppConfig2.userId, "/v1/app/device/ability/get", "UserRequestManager");
            String sig = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/device/ability/get", sb);
            HttpRequest httpReq = new HttpRequest(sig);
            httpReq.setBody(OooO0o_2.OooOo00("/v1/app/device/ability/get", httpReq, params3));
            // The request is tied to the DeviceManager instance, as in the other HTTP calls in
            // this class.
            httpReq.owner = mgr;
            CallbackDispatcher3 dispatcher = new CallbackDispatcher3(19, userInstance, callback);
            httpReq.send(new StringResponseHandler(dispatcher));
        }
    }

    /**
     * Sends the chosen item's value through DeviceManager; CallbackAdapter receives code 2, this
     * fragment and the item itself.
     */
    public final void setPirSensitivityItem(SettingItemInfo item) {
        DeviceManager.getInstance().setPirDetSensitivity(item.getValue(), new CallbackAdapter(2, this, item));
    }

    /**
     * Dereferences cameraInfo without a null check, so it must only be called once initArgs has
     * found a camera. The answer goes to SensitivityResponseCallback case 1 through
     * SettingResponseHandler code 25.
     */
    public final void setSensitivityAbility(String mode) {
        DeviceManager mgr = DeviceManager.getInstance();
        String cameraId = cameraInfo.getDeviceID();
        SensitivityResponseCallback cb = new SensitivityResponseCallback(this, 1);
        UserRequestManager userInstance = UserRequestManager.getInstance();
        RequestParams params = OooO0o_2.OooOo0O(userInstance, 5, "deviceID", cameraId);
        params.putParam("key", "sensitivity");
        params.putParam("value", mode);
        StringBuilder sb = OooO0o_2.OooOOo(new StringBuilder("--->setDeviceAbility: "), AppConfig2.userId, "/v1/app/device/ability/set", "UserRequestManager");
        String sig = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/device/ability/set", sb);
        HttpRequest httpReq = new HttpRequest(sig);
        httpReq.setBody(OooO0o_2.OooOo00("/v1/app/device/ability/set", httpReq, params));
        httpReq.owner = mgr;
        SettingResponseHandler dispatcher = new SettingResponseHandler(25, userInstance, cb);
        httpReq.send(new StringResponseHandler(dispatcher));
    }

    /** The double PIR switch (key "170"), answered 2013/2014 on the handler. */
    public final void setDoublePirStatus(int status) {
        DeviceManager.getInstance().setDoublePirStatus(status, new HandlerMessageCallback2(this, 2));
    }

    /**
     * Takes one of two routes. If DeviceManager.canUseCameraFeature accepts the camera, the change
     * goes through the cloud, chosen by iotType. Otherwise it goes through the local
     * FenrofenDeviceController. Each route is handed cb (CallbackDispatcher code 17), either
     * directly or wrapped.
     */
    public final void setPirDetEnable(int enable) {
        DeviceManager mgr = DeviceManager.getInstance();
        CallbackDispatcher cb = new CallbackDispatcher(this, 17);
        if (DeviceManager.canUseCameraFeature(mgr.cameraInfo)) {
            UserRequestManager userInstance = UserRequestManager.getInstance();
            int iotType = mgr.cameraInfo.getIotType();
            mgr.cameraInfo.getAwsThingName();
            String snNum = mgr.cameraInfo.getSnNum();

            // The same ResultDispatcher wraps cb and the requested enable value for all three
            // cloud branches.
            ResultDispatcher resultDisp = new ResultDispatcher(mgr, enable, cb, 5);
            // iotType 2 and 3 use their own channels; the rest go through the IoT model HTTP API
            if (iotType == 2) {
                // For iotType 2, the branch builds a "desired" state object under key "150", runs
                // a ReleaseTask holding resultDisp on a BackgroundJobTask, and returns.
                SafeJsonObject desired = OooOo00.OooOOO0("desired", StringFormatter.mapOf(enable, "150"));
                new SafeJsonObject().put("state", desired);
                new BackgroundJobTask(new ReleaseTask(resultDisp, 12)).execute(new Void[0]);
                return;
            }
            if (iotType == 3) {
                // For iotType 3, the key "150" with the enable value goes to IotCloudManager for
                // the camera's serial number.
                SafeJsonObject iotJson = StringFormatter.mapOf(enable, "150");
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, resultDisp, iotJson);
                return;
            }
            // Both bodyMap and headerMap receive the same app, language and source-app fields; the
            // user fields are added only when logged in.
            HashMap bodyMap = new HashMap();
            UserInfo userInfo = CommonHelper.getUserInfo();
            if (CommonHelper.isLogin()) {
                bodyMap.put("phoneCode", CommonHelper.putUserParams(userInfo, bodyMap, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(bodyMap, "phoneType", "a", "appVer", "appVerCode").application,
                    bodyMap, "lngType", "t");
            // The key "150" paired with enable is turned into a JSON value, which is added to the
            // body only when non-null.
            String iotValue = StringFormatter.putPairToJson(bodyMap, "sourceApp", AppConfig2.deviceType, "150", enable);
            if (iotValue != null) {
                bodyMap.put("", iotValue);
            }
            // The URL template fills %1$s with snNum and %2$s with urlArgs[1], in the countryCode
            // slot.
            Object[] urlArgs = new Object[2];
            urlArgs[0] = snNum;
            StringBuilder sb = StringFormatter.appendAndSend("--->setPirDetEnable: snNum-", snNum, enable, ",enable-",
                    "UserRequestManager");
            urlArgs[1] = OooOo00.OooO(sb, AppConfig2.userId, userInstance);
            String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", urlArgs, sb);
            HttpRequest2 httpReq = new HttpRequest2(url);
            HashMap headerMap = new HashMap();
            UserInfo userInfo2 = CommonHelper.getUserInfo();
            if (CommonHelper.isLogin()) {
                headerMap.put("phoneCode", CommonHelper.putUserParams(userInfo2, headerMap, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(headerMap, "phoneType", "a", "appVer", "appVerCode").application,
                    headerMap, "lngType", "t");
            OooOo00.OooOOoo(headerMap, "sourceApp", AppConfig2.deviceType, headerMap, "\u8bf7\u6c42\u53c2\u6570:");
            OooOo00.OooOo0(userInstance, headerMap, httpReq, bodyMap, "\u8bf7\u6c42\u53c2\u6570:");
            httpReq.setBody(bodyMap);
            httpReq.owner = mgr;
            // ResponseHandler3 with code 0 forwards the server answer to resultDisp.
            httpReq.send(new StringResponseHandler(new ResponseHandler3(0, userInstance, resultDisp)));
        } else {
            // Without a local controller, cb gets error 101 right away and nothing is sent.
            if (mgr.deviceController2 == null) {
                cb.onError2(101, "FenrofenDeviceController is null");
                return;
            }
            // Cameras that pass hasPlv use setPirDetectionEnable. The others use
            // setPirSensitivity, which sends the new enable flag together with the sensitivity
            // already stored in deviceParams; that path needs deviceParams to be non-null.
            if (CameraInfoUtils.hasPlv(mgr.cameraInfo)) {
                FenrofenDeviceController ctrl = mgr.deviceController2;
                PirDetectCallback pirCb = new PirDetectCallback(mgr, enable, cb, 0);
                // When the controller is connected the call goes out now; otherwise a wrapper
                // holding the same arguments and callback is queued with runWhenReady.
                if (ctrl.isConnected()) {
                    ctrl.setPirDetectionEnable(enable, pirCb);
                } else {
                    PirDetectionCallback penCb = new PirDetectionCallback(ctrl, enable, pirCb);
                    ctrl.runWhenReady(penCb);
                }
            } else {
                FenrofenDeviceController ctrl2 = mgr.deviceController2;
                int sensitivity = mgr.deviceParams.getPirDetSensitivity();
                PirDetectCallback pirCb2 = new PirDetectCallback(mgr, enable, cb, 1);
                // Same pattern as above: call now if connected, else queue through runWhenReady.
                if (ctrl2.isConnected()) {
                    ctrl2.setPirSensitivity(enable, sensitivity, pirCb2);
                } else {
                    OnLayoutReadyListener psCb = new OnLayoutReadyListener(ctrl2, enable, sensitivity, pirCb2, 0);
                    ctrl2.runWhenReady(psCb);
                }
            }
        }
    }

    /**
     * Passes the frequency to DeviceManager.setIotEnable; HandlerMessageCallback2 gets code 1
     * here, while setDoublePirStatus uses code 2.
     */
    public final void setAlarmFrequency(int frequency) {
        DeviceManager.getInstance().setIotEnable(frequency, new HandlerMessageCallback2(this, 1));
    }
}
