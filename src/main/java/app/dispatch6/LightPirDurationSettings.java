/*
 * Offers light-on duration choices for a PIR light screen and sends the chosen duration to the
 * device. initArgs builds display names and SettingItemInfo entries, dropping the first resource
 * entry unless the camera allows an off option. It then marks the current duration from the shared
 * DeviceManager parameters. setPirDuration maps a chosen list item to seconds and hands them to
 * setFlightPirDuration. That method routes the write through an IoT cloud path or a local device
 * controller, or reports an error when neither exists.
 */
package app.dispatch6;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ResultDispatcher;
import com.google.android.gms.common.internal.OooOo00;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.UserInfo;
import com.dormelin.weeye.view.activity.setting.LightPirActivity;

import java.util.ArrayList;
import java.util.HashMap;

import app.adddevice.BackgroundJobTask;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;
import app.callback11.FlightPirDurationCallback;
import app.callback11.HttpResponseHolder;
import app.callback11.IotCloudManager;
import app.callback11.SettingResponseHandler;
import app.callback11.UserRequestManager;
import app.callback11.AppConfig2;
import app.device.CameraInfoUtils;
import app.device.SdkUtils;
import app.devicesetup.adapter.CommonHelper;
import app.device.control.CallbackDispatcher;
import app.encoding.StringFormatter;
import app.json.SafeJsonObject;
import app.fenrofen.http.StringResponseHandler;
import http.HttpRequest2;

/**
 * 亮灯或设置PIR时间
 */
public final class LightPirDurationSettings extends CameraSettingBase {
    public LightPirActivity activity;
    public ArrayList durationItems;
    public SettingItemInfo currentItem;
    public ArrayList durationNames;
    /**
     * Read from the bundle key "type"; it stays 0 when the bundle is null and defaults to 0 when
     * the key is missing.
     */
    public int type;
    public int pirDuration;
    /**
     * Set only when getPir() returns 6 and never reset here, so it stays true on later initArgs
     * calls.
     */
    public boolean hasOffOption;
    public Handler handler;

    @Override
    public final void initArgs(Context context, Bundle bundle) {
        super.initArgs(context, bundle);
        if (bundle != null) {
            type = bundle.getInt("type", 0);
        }
        if (cameraInfo != null && cameraInfo.getPir() == 6) {
            hasOffOption = true;
        }
        pirDuration = CameraInfoUtils.getPirType(cameraInfo);
        // Rebuilt on each call: four names with the off option, otherwise three.
        durationNames = new ArrayList();
        if (hasOffOption) {
            durationNames.add(context.getString(R.string.device_not_turn_on_light));
        }
        durationNames.add("20s");
        durationNames.add("40s");
        durationNames.add("60s");

        if (currentItem == null) {
            currentItem = new SettingItemInfo();
        }
        // Unlike durationNames, this list is reused and appended to on each call.
        if (durationItems == null) {
            durationItems = new ArrayList();
        }

        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        // Without device parameters the names exist, but durationItems gets no entries and
        // currentItem keeps its previous value.
        if (deviceParams == null) {
            return;
        }
        String[] s = context.getResources().getStringArray(R.array.light_duration_name);
        int[] ints = context.getResources().getIntArray(R.array.com_setting_value);
        // When index 0 is skipped, each list position is one less than its resource index:
        // position 0 then holds resource entry 1.
        for (int i = 0; i < s.length; ++i) {
            if (hasOffOption || i != 0) { // 不支持不亮灯的话第一个直接过滤掉
                SettingItemInfo settingItemInfo = new SettingItemInfo();
                settingItemInfo.setName(s[i]);
                settingItemInfo.setValue(ints[i]);
                durationItems.add(settingItemInfo);
            }
        }
        // The stored duration level is converted with SdkUtils.mapLevelToIndex before being marked
        // current.
        currentItem.setValue(SdkUtils.mapLevelToIndex(deviceParams.flightParams.getPirDuration()));
    }

    public final void setPirDuration(int position) {
        // Seconds come from the item's value, not its position: value 1 gives 20, 2 gives 40, 3
        // gives 60, and 0 or anything else gives 0. The raw value is passed on too, with callback
        // type 1.
        int value = ((SettingItemInfo) durationItems.get(position)).getValue();
        setFlightPirDuration(value != 0 ? value != 1 ? value != 2 ? value != 3 ? 0 : 60 : 40 : 20 : 0, 1, (int) value);
    }

    /**
     * 设置亮灯时长（秒）
     */
    private void setFlightPirDuration(int duration, int callbackType, int value) {
        DeviceManager deviceManager = DeviceManager.getInstance();
        // Created once and handed to whichever branch runs, including the missing-controller error
        // below.
        LightDurationCallback callback = new LightDurationCallback(this, value, callbackType);
        // Cloud-capable cameras are written through a path chosen by IoT type; other cameras need
        // the local controller.
        if (DeviceManager.canUseCameraFeature(deviceManager.cameraInfo)) {
            UserRequestManager userRequestManager = UserRequestManager.getInstance();
            int iot = deviceManager.cameraInfo.getIotType();
            deviceManager.cameraInfo.getAwsThingName();
            String snNum = deviceManager.cameraInfo.getSnNum();
            ResultDispatcher resultDispatcher = new ResultDispatcher(deviceManager, duration, callback, 21);
            // IoT type 2 runs the write as a BackgroundJobTask and returns before reaching the
            // HTTP path.
            if (iot == 2) {
                SafeJsonObject state = OooOo00.OooOOO0("desired", StringFormatter.mapOf(duration, "171"));
                new SafeJsonObject().put("state", state);
                new BackgroundJobTask(new CallbackDispatcher(resultDispatcher, 25)).execute(new Void[0]);
                return;
            }
            // IoT type 3 sends the duration under property key "171" through IotCloudManager for
            // the current SN number.
            if (iot == 3) {
                SafeJsonObject property = StringFormatter.mapOf(duration, "171");
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, resultDispatcher, property);
                return;
            }
            // Any other IoT type posts to the model-set endpoint. The URL template's first
            // placeholder takes the SN number and its second takes the value built into
            // formatArgs[1].
            HashMap map = new HashMap<>();
            UserInfo userInfo = CommonHelper.getUserInfo();
            // Credentials are added only when logged in; the common app and timestamp parameters
            // are always added.
            if (CommonHelper.isLoggedIn()) {
                map.put("phoneCode", CommonHelper.putUserParams(userInfo, map, "userToken", "userID", "countryCode"));
            }
            CommonHelper.addTimestampParams((FenrofenApplication) CommonHelper.addCommonParams(map, "phoneType", "a", "appVer", "appVerCode").application,
                    map, "lngType", "t");
            String paramsJson = StringFormatter.putPairToJson(map, "sourceApp", AppConfig2.deviceType, "171", duration);
            if (paramsJson != null) {
                map.put("", paramsJson);
            }
            Object[] formatArgs = new Object[2];
            formatArgs[0] = snNum;
            StringBuilder builder = StringFormatter.appendAndSend("--->setFlightPirDuration--IOT: snNum: ", snNum, duration, "; duration: ",
                    "UserRequestManager");
            formatArgs[1] = OooOo00.OooO(builder, AppConfig2.userId, userRequestManager);
            String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", formatArgs, builder);
            HttpRequest2 request = new HttpRequest2(url);
            HashMap map1 = new HashMap<>();
            UserInfo userInfo1 = CommonHelper.getUserInfo();
            if (CommonHelper.isLoggedIn()) {
                map1.put("phoneCode", CommonHelper.putUserParams(userInfo1, map1, "userToken", "userID", "countryCode"));
            }
            CommonHelper.addTimestampParams((FenrofenApplication) CommonHelper.addCommonParams(map1, "phoneType", "a", "appVer", "appVerCode").application,
                    map1, "lngType", "t");
            OooOo00.OooOOoo(map1, "sourceApp", AppConfig2.deviceType, map1, "请求参数:");
            OooOo00.OooOo0(userRequestManager, map1, request, map, "请求参数:");
            request.setParams(map);
            request.owner = deviceManager;
            request.setCallback(new StringResponseHandler(new SettingResponseHandler(6, userRequestManager, resultDispatcher)));
        } else if (deviceManager.deviceController2 != null) {
            HttpResponseHolder callback2 = new HttpResponseHolder(deviceManager, duration, callback, 3);
            FenrofenDeviceController controller = deviceManager.deviceController2;

            // A connected controller takes the duration at once. Otherwise a
            // FlightPirDurationCallback carrying the controller, duration and wrapped callback is
            // handed to runWhenReady.
            if (controller.isConnected()) {
                controller.setFlightPirDuration(duration, callback2);
            } else {
                controller.runWhenReady(new FlightPirDurationCallback(controller, duration, callback2));
            }
        } else {
            // With neither a cloud path nor a controller, the callback gets error 101 directly.
            callback.onError2(101, "FenrofenDeviceController is null");
        }
    }
}
