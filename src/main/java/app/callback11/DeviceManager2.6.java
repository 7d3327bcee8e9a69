package app.callback11;

import app.text2.MiscUtils;
import androidx.core.provider.OooO0o_2;
import com.google.android.gms.common.internal.OooOo00;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.UserInfo;
import java.util.HashMap;

import app.request.RequestParams;

import app.devicesetup.adapter.CommonHelper;

import app.adddevice.BackgroundJobTask;

import app.camera.dispatch.CallbackDispatcher;
import app.fenrofen.http.StringResponseHandler;

import app.network.HttpRequest;
import app.network.HttpRequest2;
import app.json.SafeJsonObject;
import app.device.Base64Codec;
import app.device.FileLogger;
import app.callback.device.CustomAiCallback;
import app.callback.device.EmptySuccessCallback;
import app.callback.device.ResultCallback;
import app.callback.device.TextCallback;
import app.tasks.CallbackTask;
import app.encoding.StringFormatter;
import com.elvifen.module_add_device.view.DeviceSettingCallback;

/**
 * Routes per-device settings either to the cloud, when canUseCameraFeature accepts cameraInfo, or
 * to the local deviceController2. Each cloud property key is repeated in the iotType 2, iotType 3
 * and HTTP branches, so changing a key means changing all three.
 */
public final class DeviceManager2 {

    /**
     * Used only when canUseCameraFeature rejects cameraInfo. It may be null: setters then report
     * error 101, and the PTZ calls return without doing anything.
     */
    public DeviceController deviceController2;
    
    /**
     * Must be set before calling any method except getCustomAiList. setH265EnableText and
     * setWarmLightBrightness dereference it with no guard.
     */
    public CameraInfo cameraInfo;
    /**
     * Sets property "124" to i. The cloud path picks a transport by iotType; otherwise the local
     * controller is used. resultCallback must be non-null, because the null-controller path calls
     * it directly.
     */
    public final void setH265Enable(int i, final ResultCallback resultCallback) {
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager userRequestManager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            CloudSettingCallback settingCallback = new CloudSettingCallback(this, i, resultCallback, 0);
            // iotType 2 runs the work on a background job and returns. The HTTP branch below is
            // not reached.
            if (iotType == 2) {
                SafeJsonObject $ = OooOo00.OooOOO0("desired", StringFormatter.mapOf(i , "124"));
                SafeJsonObject payload_state = new SafeJsonObject();
                payload_state.put("state", $);
                MultiCallbackAdapter multiCallbackAdapter = new MultiCallbackAdapter(settingCallback, 13);
                new BackgroundJobTask(multiCallbackAdapter).execute(new Void[0]);
                return;
            }
            // iotType 3 sends the property map for the current device by serial number.
            if (iotType == 3) {
                SafeJsonObject $3 = StringFormatter.mapOf(i , "124");
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, settingCallback, $3);
                return;
            }
            // Any other iotType falls through to HTTP. The URL always carries iotType=4, whatever
            // getIotType returned.
            HashMap params = new HashMap();
            UserInfo userInfo = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                params.put("phoneCode", CommonHelper.fillUserParams(userInfo, params, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(params, "phoneType", "a", "appVer", "appVerCode").startedActivityCount, params, "lngType", "t");
            SafeJsonObject $$ = StringFormatter.putAndCreate(params, "sourceApp", AppConfig2.deviceType, "124", i);
            String sb = $$.toString();
            if (sb != null) {
                // The serialized property JSON is stored under the empty-string key in the same
                // map that becomes the request body.
                params.put("", sb);
            }
            StringBuilder $$$ = OooOo00.OooOO0($$, new StringBuilder("--->setH265Enable: "), "tag");
            Object[] sadfadsf = new Object[]{snNum, OooOo00.OooO($$$, AppConfig2.userId, userRequestManager)};
            String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", sadfadsf, $$$);

            HttpRequest2 req = new HttpRequest2(url);
            // This second map is filled the same way, but only params is passed to setParams
            // below.
            HashMap sdKBSC = new HashMap<>();
            UserInfo userInfo2 = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                sdKBSC.put("phoneCode", CommonHelper.fillUserParams(userInfo2, sdKBSC, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(sdKBSC, "phoneType", "a", "appVer", "appVerCode").startedActivityCount, sdKBSC, "lngType", "t");
            OooOo00.OooOOoo(sdKBSC, "sourceApp", AppConfig2.deviceType, sdKBSC, "请求参数:");
            OooOo00.OooOo0(userRequestManager, sdKBSC, req, params, "请求参数:");
            req.setParams(params);
            req.owner = this;
            req.send(new StringResponseHandler(new ResponseDispatcher(settingCallback, 14)));
            return;
        }
        // Local path, taken only when the cloud gate fails.
        DeviceController deviceController = this.deviceController2;
        if (deviceController == null) {
            resultCallback.onError(101, "FenrofenDeviceController is null");
            return;
        }
        LocalSettingCallback localCallback = new LocalSettingCallback(this, i, resultCallback, 0);
        // Newer firmware takes the value directly. Older firmware gets a wrapper callback that
        // carries i and localCallback, so the old-protocol exchange runs from inside that
        // callback.
        if (deviceController.isSupportNewProtocol()) {
            deviceController.setH265Enable(i, localCallback);
        } else {
            deviceController.setCallback(new VideoEncodingCallback(deviceController, i, localCallback));
        }
    }

    /**
     * Acts only for iotType 3. For any other type nothing is sent and textCallback is never
     * called. Example: s = "x" gives {"843": "{\"url\":\"x\"}"}, so the value is a JSON string,
     * not a nested object.
     */
    public final void setH265EnableText(String s, TextCallback textCallback) {
        UserRequestManager.getInstance();
        int iotType = this.cameraInfo.getIotType();
        String snNum = this.cameraInfo.getSnNum();
        ParamSettingCallback paramSettingCallback = new ParamSettingCallback(0, s, this, textCallback);
        if (iotType == 3) {
            SafeJsonObject payload = new SafeJsonObject();

            SafeJsonObject $ = new SafeJsonObject();
            $.put("url", s);
            payload.put("843", $.toString());

            IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, paramSettingCallback, payload);
        }
    }

    /**
     * Sets property "289". Unlike the other setters, there is no canUseCameraFeature check and no
     * local fallback, so this always goes through the cloud, even when deviceController2 is set.
     */
    public final void setWarmLightBrightness(int i, final ResultCallback resultCallback) {
        UserRequestManager requestManager = UserRequestManager.getInstance();
        int iotType = cameraInfo.getIotType();
        cameraInfo.getAwsThingName();
        String snNum = cameraInfo.getSnNum();
        SettingCallback settingCallback = new SettingCallback(this, i, resultCallback, 3);
        if (iotType == 2) {
            SafeJsonObject $ = OooOo00.OooOOO0("desired", StringFormatter.mapOf(i , "289"));
            SafeJsonObject payload_state = new SafeJsonObject();
            payload_state.put("state", $);
            CallbackDispatcher dispatcher = new CallbackDispatcher(settingCallback, 28);
            new BackgroundJobTask(dispatcher).execute(new Void[0]);
            return;
        }
        if (iotType == 3) {
            SafeJsonObject config = StringFormatter.mapOf(i , "289");
            IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, settingCallback, config);
            return;
        }
        HashMap hash = new HashMap<>();
        UserInfo userInfo = CommonHelper.getUserInfo();
        if (CommonHelper.checkFlag()) {
            hash.put("phoneCode", CommonHelper.fillUserParams(userInfo, hash, "userToken", "userID", "countryCode"));
        }
        CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(hash, "phoneType", "a", "appVer", "appVerCode").startedActivityCount, hash, "lngType", "t");
        SafeJsonObject $u = StringFormatter.putAndCreate(hash, "sourceApp", AppConfig2.deviceType, "289", i);
        String restIdOther = $u.toString();
        if (restIdOther != null) {
            hash.put("", restIdOther);
        }
        StringBuilder sb2 = OooOo00.OooOO0($u, new StringBuilder("--->setWarmLightBri: "), "tag");
        Object[] adsoihiudsfao = new Object[]{snNum, OooOo00.OooO(sb2, AppConfig2.userId, requestManager)};
        String resolvedInfo = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", adsoihiudsfao, sb2);
        HttpRequest2 resolvedInfo2 = new HttpRequest2(resolvedInfo);
        HashMap hashMap = new HashMap();
        UserInfo userInfo2 = CommonHelper.getUserInfo();
        if (CommonHelper.checkFlag()) {
            hashMap.put("phoneCode", CommonHelper.fillUserParams(userInfo2, hashMap, "userToken", "userID", "countryCode"));
        }
        CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(hashMap, "phoneType", "a", "appVer", "appVerCode").startedActivityCount, hashMap, "lngType", "t");
        OooOo00.OooOOoo(hashMap, "sourceApp", AppConfig2.deviceType, hashMap, "请求参数:");
        OooOo00.OooOo0(requestManager, hashMap, resolvedInfo2, hash, "请求参数:");
        resolvedInfo2.setParams(hash);
        resolvedInfo2.owner = this;
        resolvedInfo2.send(new StringResponseHandler(new ResponseDispatcher2(settingCallback, 5)));
    }

    /**
     * Sets property "157". It follows the same cloud/local split as setH265Enable. The HTTP reply
     * is handled by ResponseHandler3, which also receives requestManager.
     */
    public final void setWirelessChimeEnable(int i, final ResultCallback resultCallback) {
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager requestManager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            CloudSettingCallback settingCallback = new CloudSettingCallback(this, i, resultCallback, 18);
            if (iotType == 2) {
                SafeJsonObject $ = OooOo00.OooOOO0("desired", StringFormatter.mapOf(i , "157"));
                SafeJsonObject payload_state = new SafeJsonObject();
                payload_state.put("state", $);
                CallbackTask callbackTask = new CallbackTask(settingCallback, 26);
                new BackgroundJobTask(callbackTask).execute(new Void[0]);
                return;
            }
            if (iotType == 3) {
                SafeJsonObject config = StringFormatter.mapOf(i , "157");
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, settingCallback, config);
                return;
            }

            HashMap paramsMap = new HashMap<>();
            UserInfo userInfo = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                String phoneCode = CommonHelper.fillUserParams(userInfo, paramsMap, "userToken", "userID", "countryCode");
                String phoneCodeLiteral = "phoneCode";
                paramsMap.put(phoneCodeLiteral, phoneCode);
            }
            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(paramsMap, "phoneType", "a", "appVer", "appVerCode").startedActivityCount, paramsMap, "lngType", "t");
            String sb = StringFormatter.putPairToJson(paramsMap, "sourceApp", AppConfig2.deviceType, "157", i);
            if (sb != null) {
                paramsMap.put("", sb);
            }
            // The log line includes both snNum and the enable value, which the other setters do
            // not log.
            StringBuilder $ = StringFormatter.appendAndSend("--->setWirelessChimeEnable: snNum-", snNum, i , ",enable-", "UserRequestManager");
            Object[] $2 = new Object[]{snNum, OooOo00.OooO($, AppConfig2.userId, requestManager)};

            String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", $2, $);

            HttpRequest2 req2 = new HttpRequest2(url);
            HashMap params2 = new HashMap();
            UserInfo userInfo2 = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                String phoneCode = CommonHelper.fillUserParams(userInfo2, params2, "userToken", "userID", "countryCode");
                String phoneCodeLiteral = "phoneCode";
                params2.put(phoneCodeLiteral, phoneCode);
            }
            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(params2, "phoneType", "a", "appVer", "appVerCode").startedActivityCount, params2, "lngType", "t");
            OooOo00.OooOOoo(params2, "sourceApp", AppConfig2.deviceType, params2, "请求参数:");

            OooOo00.OooOo0(requestManager, params2, req2, paramsMap, "请求参数:");
            req2.setParams(paramsMap);
            req2.owner = this;

            StringResponseHandler stringResponseHandler = new StringResponseHandler(new ResponseHandler3(23, requestManager, settingCallback));
            req2.send(stringResponseHandler);
            return;
        }
        DeviceController deviceController = deviceController2;
        if (deviceController == null) {
            resultCallback.onError(101, "FenrofenDeviceController is null");
            return;
        }
        LocalSettingCallback localCallback = new LocalSettingCallback(this, i, resultCallback, 14);
        if (deviceController.isSupportNewProtocol()) {
            deviceController.setWirelessChimeEnable(i , localCallback);
        } else {
            deviceController.setCallback(new WirelessChimeEnableCallback(deviceController, i , localCallback));
        }
    }

    /**
     * Sets property "201" with the same cloud/local split as setH265Enable.
     */
    public final void setWorkMode(int i, final ResultCallback resultCallback) {
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager requestManager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            CloudSettingCallback settingCallback = new CloudSettingCallback(this, i, resultCallback, 7);
            if (iotType == 2) {
                SafeJsonObject desired = OooOo00.OooOOO0("desired", StringFormatter.mapOf(i , "201"));
                SafeJsonObject payload_state = new SafeJsonObject();
                payload_state.put("state", desired);
                CallbackRunnable callbackRunnable = new CallbackRunnable(settingCallback, 5);
                new BackgroundJobTask(callbackRunnable).execute(new Void[0]);
                return;
            }
            if (iotType == 3) {
                SafeJsonObject config = StringFormatter.mapOf(i , "201");
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, settingCallback, config);
                return;
            }

            HashMap params = new HashMap();
            UserInfo userInfo = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                params.put("phoneCode", CommonHelper.fillUserParams(userInfo, params, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(params, "phoneType", "a", "appVer", "appVerCode").startedActivityCount, params, "lngType", "t");
            SafeJsonObject payload = StringFormatter.putAndCreate(params, "sourceApp", AppConfig2.deviceType, "201", i);
            String sb = payload.toString();
            if (sb != null) {
                params.put("", sb);
            }
            StringBuilder $$$ = OooOo00.OooOO0(payload, new StringBuilder("--->setWorkMode: "), "tag");
            Object[] sadfadsf = new Object[]{snNum, OooOo00.OooO($$$, AppConfig2.userId, requestManager)};
            String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", sadfadsf, $$$);

            HttpRequest2 req = new HttpRequest2(url);
            HashMap sdKBSC = new HashMap<>();
            UserInfo userInfo2 = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                sdKBSC.put("phoneCode", CommonHelper.fillUserParams(userInfo2, sdKBSC, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(sdKBSC, "phoneType", "a", "appVer", "appVerCode").startedActivityCount, sdKBSC, "lngType", "t");
            OooOo00.OooOOoo(sdKBSC, "sourceApp", AppConfig2.deviceType, sdKBSC, "请求参数:");
            OooOo00.OooOo0(requestManager, sdKBSC, req, params, "请求参数:");
            req.setParams(params);
            req.owner = this;
            req.send(new StringResponseHandler(new ResultResponseDispatcher(settingCallback, 14)));
            return;
        }
        DeviceController deviceController = this.deviceController2;
        if (deviceController == null) {
            resultCallback.onError(101, "FenrofenDeviceController is null");
            return;
        }

        LocalSettingCallback localCallback = new LocalSettingCallback(this, i, resultCallback, 6);
        if (deviceController.isSupportNewProtocol()) {
            deviceController.setWorkMode(i , localCallback);
        } else {
            deviceController.setCallback(new WorkModeSetListener(deviceController, i , localCallback));
        }
    }

    /**
     * str is the firmware URL, str2 the version, and str3/str4 the optional 4G URL and version.
     * The cloud path sends them as one JSON string through sendUpgradeCommand.
     */
    public final void upgradeFirmware(String str, String str2, String str3, String str4, final EmptySuccessCallback emptySuccessCallback) {
        if (canUseCameraFeature(cameraInfo)) {
            SafeJsonObject $ = OooOo00.OooOO0o("url", str);
            // The suffix is always appended. Example: str2 = "1.2.3" is sent as
            // "1.2.3-upgrade.bin".
            $.put("version", str2 + "-upgrade.bin");
            // The 4G fields are added only when both are non-blank. If either is blank, neither is
            // sent.
            if (!Base64Codec.isBlank(str3) && !Base64Codec.isBlank(str4)) {
                $.put("url_4g", str3);
                $.put("version_4g", str4);
            }
            UserRequestManager userRequestManager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            String jSONObject = $.toString();
            UpgradeResultCallback upgradeCallback = new UpgradeResultCallback(emptySuccessCallback, 4);
            userRequestManager.sendUpgradeCommand(iotType, snNum, jSONObject, this, upgradeCallback);
            return;
        }
        DeviceController deviceController = this.deviceController2;
        if (deviceController == null) {
            emptySuccessCallback.onError2(101, "FenrofenDeviceController is null");
            return;
        }
        // This dispatcher class is from a different package than the CallbackDispatcher imported
        // at the top.
        app.device.upgrade.CallbackDispatcher upgradeDispatcher = new app.device.upgrade.CallbackDispatcher(emptySuccessCallback, 20);
        if (deviceController.isSupportNewProtocol()) {
            // The local path passes only str and str2, so str3 and str4 have no effect here.
            deviceController.upgradeFirmware(str, str2, upgradeDispatcher);
        } else {
            deviceController.setCallback(new com.google.firebase.messaging.o00Ooo_2(deviceController, str, str2, upgradeDispatcher, 24));
        }
    }

    /**
     * On the cloud path, the direction string becomes a step of ±10 on one axis. On the local
     * path, the raw string is passed through.
     */
    public final void movePtz(String str) {
        int i;
        int i2;
        // str must be non-null on this path, because switching on a null String throws
        // NullPointerException.
        if (canUseCameraFeature(cameraInfo)) {
            // i2 is the horizontal step, i the vertical step
            switch (str) {
                case "up":
                    i2 = 0;
                    i = 10;
                    break;
                case "down":
                    i2 = 0;
                    i = -10;
                    break;
                case "left":
                    i2 = -10;
                    i = 0;
                    break;
                case "right":
                    i2 = 10;
                    i = 0;
                    break;
                // An unknown direction gives a 0/0 step, and the request is still sent.
                default:
                    i2 = 0;
                    i = 0;
                    break;
            }
            UserRequestManager requestManager = UserRequestManager.getInstance();
            CameraInfo cameraInfo = this.cameraInfo;
            int iotType = cameraInfo.getIotType();
            this.cameraInfo.getAwsThingName();
            DeviceSettingCallback weiXian = new DeviceSettingCallback(16);
            // The arguments are passed in horizontal, vertical order, i2 before i.
            requestManager.movePtz(cameraInfo, iotType, this.cameraInfo.getSnNum(), i2, i, this, weiXian);
            return;
        }
        DeviceController deviceController = this.deviceController2;
        // No callback exists here, so a missing controller is silently ignored.
        if (deviceController == null) {
            return;
        }
        deviceController.movePtz(str);
    }

    /**
     * Cloud only. When canUseCameraFeature rejects cameraInfo, nothing is sent and resultCallback
     * is never called.
     */
    public final void syncDeviceTime(final ResultCallback resultCallback) {
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager requestManager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            final IndexedCallback indexedCallback = new IndexedCallback(7, resultCallback);
            if (iotType == 2) {
                SafeJsonObject payload_delta = new SafeJsonObject();
                SafeJsonObject t5c = new SafeJsonObject();
                // The device time is taken from the phone clock in epoch milliseconds, stored as
                // "t" inside a JSON string under "822".
                t5c.put("t", System.currentTimeMillis());

                payload_delta.put("822", t5c.toString());

                SafeJsonObject payload_desired = new SafeJsonObject();
                payload_desired.put("desired", payload_delta);

                SafeJsonObject $$ = new SafeJsonObject();
                $$.put("state", payload_desired);

                MultiCallback2 indexedCallback2 = new MultiCallback2(indexedCallback, 5);

                new BackgroundJobTask(indexedCallback2).execute(new Void[0]);
                return;
            }
            if (iotType == 3) {

                SafeJsonObject payload = new SafeJsonObject();
                // This object stays empty, so the iotType 3 request carries no "t" value, unlike
                // the iotType 2 branch.
                SafeJsonObject t5c = new SafeJsonObject();

                payload.put("822", t5c.toString());

                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, indexedCallback, payload);
                return;
            }
            HashMap params = new HashMap();
            UserInfo userInfo = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                params.put("phoneCode", CommonHelper.fillUserParams(userInfo, params, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(params, "phoneType", "a", "appVer", "appVerCode").startedActivityCount, params, "lngType", "t");

            // The map gets sourceApp and deviceType before the JSON is built from it.
            SafeJsonObject payload_desired = JsonParamHelper.putAndCreateResult(params, "sourceApp", AppConfig2.deviceType);
            payload_desired.put("822", payload_desired.toString());

            String sb = payload_desired.toString();
            if (sb != null) {
                params.put("", sb);
            }
            StringBuilder $$$ = new StringBuilder();
            Object[] sadfadsf = new Object[]{snNum, OooOo00.OooO($$$, AppConfig2.userId, requestManager)};
            String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", sadfadsf, $$$);

            HttpRequest2 req = new HttpRequest2(url);
            HashMap sdKBSC = new HashMap<>();
            UserInfo userInfo2 = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                sdKBSC.put("phoneCode", CommonHelper.fillUserParams(userInfo2, sdKBSC, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(sdKBSC, "phoneType", "a", "appVer", "appVerCode").startedActivityCount, sdKBSC, "lngType", "t");
            OooOo00.OooOOoo(sdKBSC, "sourceApp", AppConfig2.deviceType, sdKBSC, "请求参数:");
            OooOo00.OooOo0(requestManager, sdKBSC, req, params, "请求参数:");
            req.setParams(params);
            req.owner = this;
            req.send(new StringResponseHandler(new ResponseDispatcher3(indexedCallback, 24)));
        }
    }

    /**
     * Same routing as movePtz, with no direction. A null controller on the local path is ignored
     * silently.
     */
    public final void stopPtz() {
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager requestManager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            DeviceSettingCallback weiXian = new DeviceSettingCallback(18);

            requestManager.stopPtz(cameraInfo, iotType, snNum, this, weiXian);
            return;
        }
        DeviceController deviceController = this.deviceController2;
        if (deviceController == null) {
            return;
        }
        deviceController.stopPtz();
    }

    /**
     * Does not read cameraInfo, so it works whatever canUseCameraFeature would say. str is sent as
     * the deviceID parameter.
     */
    public final void getCustomAiList(String str, final CustomAiCallback customAiCallback) {
        UserRequestManager requestManager = UserRequestManager.getInstance();
        RequestParams requestParams = OooO0o_2.OooOo0O(requestManager, 5, "deviceID", str);
        FileLogger.logWarn("UserRequestManager", "--->getCustomAiList--deviceID: " + str);
        StringBuilder $$$ = new StringBuilder();
        // The endpoint path is combined with AppConfig2.userId. The same path string is passed
        // again below when the request parameters are finalized, so both must change together.
        String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/ai/custom/tags/get", $$$);
        HttpRequest request = new HttpRequest(url);
        RequestParams request2 = OooO0o_2.OooOo00("/v1/app/ai/custom/tags/get", request, requestParams);
        request.setParams(request2);
        request.owner = this;

        StringResponseHandler stringResponseHandler = new StringResponseHandler(new ResponseHandler2Ext(19, requestManager, customAiCallback));
        request.send(stringResponseHandler);
    }
}
