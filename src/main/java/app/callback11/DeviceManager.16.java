package app.callback11;

import app.text2.MiscUtils;
import android.text.TextUtils;
import androidx.camera.camera2.internal.o00O0O_2;
import androidx.core.provider.OooO0o_2;
import com.google.android.gms.common.internal.OooOo00;
import com.google.android.gms.internal.measurement.u6;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.UserInfo;
import com.dormelin.weeye.view.fragment.IotResponseCallback;
import java.util.HashMap;
import java.util.regex.Pattern;

import app.request.RequestParams;

import app.devicesetup.adapter.CommonHelper;

import app.adddevice.BackgroundJobTask;

import app.cache4.ResultCode;
import app.core.HmacUtil;

import app.player.callback.PlayerCallbackHub;

import app.callback8.CallbackAdapter;
import app.fenrofen.http.StringResponseHandler;
import app.mqtt.MqttMessageHandler;

import app.http.HttpRequest;
import app.http.HttpRequestBase;
import app.http.HttpRequest2;
import app.json.SafeJsonObject;

import app.device.CameraInfoUtils;
import app.device.SdkUtils;
import app.device.Base64Codec;
import app.device.FileLogger;
import app.device.SignUtil;

import app.schedulers.BackgroundSchedulers;

import app.async.AsyncTask2;

import app.scheduling.SchedulerProvider;

import app.tasks.DelayedTask;

import app.settings.DeviceSettingUtil;

import app.util5.BatteryTask;

import app.callback5.MultiListener;

import app.encoding.StringFormatter;

import app.callback.device.CodeCallback;
import app.callback.device.CountCallback;
import app.callback.device.DeviceCallback;
import app.callbacks.DeviceParamsListener;
import app.callback.device.ObjectCallback;
import app.callback.device.ResultCallback;
import app.callback.device.StringListResultCallback;
import app.callback.device.TextCallback;

/**
 * Routes each device operation either to the IoT cloud path, when canUseCameraFeature holds, or to
 * the local controller in deviceController2.
 */
public final class DeviceManager {
    public final String TAG = DeviceManager.class.getSimpleName();
    public CameraInfo cameraInfo;
    public DeviceController deviceController;
    public DeviceController deviceController2;
    public DeviceParams deviceParams;

    public boolean pending = false;


    /**
     * Empty or null fields are left out rather than sent blank. The record time is always sent,
     * even when it is 0.
     */
    public final void saveGrowthRecord(String babyId, String growthRecordId, String height, String weight, long recordTime, TextCallback callback) {
        RequestParams requestParams = CommonHelper.newRequest(5);
        if (!TextUtils.isEmpty(babyId)) {
            requestParams.put("babyId", babyId);
        }
        if (!TextUtils.isEmpty(growthRecordId)) {
            requestParams.put("growthRecordId", growthRecordId);
        }
        if (!TextUtils.isEmpty(height)) {
            requestParams.put("height", height);
        }
        if (!TextUtils.isEmpty(weight)) {
            requestParams.put("weight", weight);
        }
        requestParams.put("time", String.valueOf(recordTime));

        String path = "/v1/app/baby/growthRecord/save";
        HttpRequest httpRequest = new HttpRequest(MiscUtils.appendTwo(AppConfig2.userId, path, new StringBuilder()));
        httpRequest.setParams(OooO0o_2.OooOo00(path, httpRequest, requestParams));

        httpRequest.owner = this;
        httpRequest.execute(new StringResponseHandler(new ApiResponseHandler3(1, callback)));
    }





    /**
     * IoT-capable devices get upgrade progress through the MQTT handler, and IoT type 3 also
     * through the per-serial map. Other devices go through the local controller.
     */
    public final void setCallback(CodeCallback deviceController) {
        if (this.canUseCameraFeature(this.cameraInfo)) {
            if (((MqttMessageHandler) AppManager.getInstance().source).upgradeDeviceListener != deviceController) {
                ((MqttMessageHandler) AppManager.getInstance().source).upgradeDeviceListener = deviceController;
            }
            if (this.cameraInfo.getIotType() == 3) {
                FenrofenIotManager instance = FenrofenIotManager.getInstance();
                String snNum = this.cameraInfo.getSnNum();

                // Keyed by normalized serial, so a new listener for the same device replaces the
                // old one.
                instance.upgradeProgressListeners.put(SdkUtils.normalizeSerial(snNum), deviceController);
            }
            return;
        }
        DeviceController deviceController2 = this.deviceController2;
        if (deviceController2 == null) {
            deviceController.onError(101, "FenrofenDeviceController is null");
            return;
        }
        HandlerCallback handlerCallback = new HandlerCallback(deviceController, 0);
        // A ready controller runs the request now; otherwise it is queued to run once the
        // controller is ready.
        if (deviceController2.isReady()) {
            deviceController2.dispatch(handlerCallback);
        } else {
            deviceController2.post(new MultiResultListener(8, deviceController2, handlerCallback));
        }
    }


    /**
     * Does nothing, and never calls back, when cameraInfo or the user info is null.
     */
    public final void queryDeviceState(DeviceParamsListener callback) {
        if (this.cameraInfo != null) {
            if (this.getUserInfo() == null) {
                return;
            }
            // Power-managed devices with no relay license are woken first. The wake-up is not
            // awaited; the query below starts right after it.
            if (CameraInfoUtils.isPowerManaged(this.cameraInfo) && this.cameraInfo.getRelayLicenseID().isEmpty()) {
                getInstance().remoteWakeUp(this.cameraInfo.getDeviceID(), new BatteryTask(20));
            }
            if (this.canUseCameraFeature(this.cameraInfo)) {
                UserRequestManager userRequestManager = UserRequestManager.getInstance();
                int iot2 = this.cameraInfo.getIotType();
                String awsThingName = this.cameraInfo.getAwsThingName();
                String snNum = this.cameraInfo.getSnNum();

                DeviceParamsCallback deviceParamsCallback = new DeviceParamsCallback(this, callback, 0);
                userRequestManager.requestIotModel(getInstance().cameraInfo, iot2, awsThingName, snNum, this, deviceParamsCallback);
            } else {
                DeviceController deviceController = this.deviceController2;
                if (deviceController == null) {
                    callback.onError2(101, "FenrofenDeviceController is null");
                    return;
                }
                CameraPreviewTask resultDispatcher = new CameraPreviewTask(11, this, callback);
                deviceController.execute(resultDispatcher);
            }
        }
    }


    public final void getDeviceStatus(String sn, TextCallback callback) {
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        RequestParams rp = OooO0o_2.OooOo0(userRequestManager, 5);
        // 9 or 10 digits is a serial number, anything else is a device uuid
        if (!TextUtils.isEmpty(sn) && Pattern.compile("^\\d{9,10}$").matcher(sn).matches()) {
            rp.put("sn", sn);
        } else {
            rp.put("uuid", sn);
        }
        String i = "/v1/app/iot/device/status/get";

        StringBuilder sb = OooO0o_2.OooOOo(new StringBuilder("--->getDeviceStatus: url--"), AppConfig2.userId, i, "UserRequestManager");
        HttpRequest httpRequest = new HttpRequest(MiscUtils.appendTwo(AppConfig2.userId, i, sb));
        httpRequest.setParams(OooO0o_2.OooOo00(i, httpRequest, rp));


        httpRequest.owner = this;
        httpRequest.execute(new StringResponseHandler(new ApiResponseHandler(userRequestManager, callback, 15)));
    }



    public final void getValidateCode(String countryCode, String phoneCode, String account, String indexOnPage, CountCallback callback) {
        this.releaseRequests();
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        userRequestManager.getClass();
        // Without a known host the redirect service is asked first
        if (TextUtils.isEmpty((String) AppManager.getInstance().tag)) {
            RequestParams requestParams = new RequestParams(1, false);
            long l = System.currentTimeMillis();
            String access = SdkUtils.generateRandomDigits();

            requestParams.put("t", String.valueOf(l));
            String sDK = "";

            if (AppConfig2.getInstance().partnerMode == 1) {
                sDK = "/camsoft/redirect";
                requestParams.put("partnerId", AppConfig2.deviceType);
                // Signed text is method, path, timestamp and host joined by "|"; with l = 1000 it
                // reads "GET|/camsoft/redirect|1000|api.camvendor.example".
                requestParams.put("sign", SignUtil.getInstance().sign("GET|" + sDK + "|" + l + "|" + "api.camvendor.example"));
            } else {
                sDK = "/camsoft/app/sdk/redirect";
                String partnerKey = "null";
                requestParams.put("partnerKey", partnerKey);
                requestParams.put("partnerSecret", null);
                String signStr = o00O0O_2.OooO0o0("api=/camsoft/app/sdk/redirect|X-Ca-Key=null|X-Ca-Timestamp=",
                        String.valueOf(l), "|X-Ca-Nonce=", access);
                String signResult = "";
                try {
                    byte[] result = HmacUtil.computeHmac(signStr, null);
                    signResult = Base64Codec.encode(result);
                } catch (Exception e) {
                    FileLogger.logError(UserRequestManager.class.getName(), e.getMessage());
                }
                requestParams.put("sign", signResult);
            }

            // This second timestamp is used both to encrypt the account and as localTime, so the
            // two fields always carry the same value. Keep them taken from one variable, apart
            // from the earlier "t".
            long l2 = System.currentTimeMillis();
            requestParams.put("userAccount", SdkUtils.encryptParam(l2, account, sDK));
            requestParams.put("localTime", String.valueOf(l2));
            requestParams.put("nonce", access);
            requestParams.put("countryCode", countryCode);
            requestParams.put("phoneCode", phoneCode);


            // The host must be switched to the country's region before currentHost is read to
            // build the URL below, or the redirect goes to the previous region.
            UserRequestManager.switchHost(countryCode);

            FileLogger.logWarn(DeviceManager.class.getSimpleName(), "--->getValidateCode--redirect:" + requestParams.build().toString());

            String url = MiscUtils.appendTwo(UserRequestManager.currentHost, sDK, new StringBuilder());
            HttpRequestBase httpRequest = new HttpRequest(url);
            httpRequest.setHeaders(SdkUtils.buildSignedHeaders(sDK));
            httpRequest.setParams(requestParams.build());

            httpRequest.owner = this;
            httpRequest.execute(new StringResponseHandler(new IotResponseCallback(userRequestManager, this, account, phoneCode, indexOnPage, callback)));
            return;
        }
        // With a known host the stored values become the active user and device ids before the
        // code is requested, so later requests build their URLs from them.
        AppConfig2.userId = (String) AppManager.getInstance().tag;
        AppConfig2.deviceId = (String) AppManager.getInstance().buffer;
        UserRequestManager.requestVerificationCode(account, countryCode, phoneCode, indexOnPage, callback, this);
    }



    /**
     * cameraInfo must be set. Compat 1 uses the Ali query, 2 and 3 the AWS query with that value;
     * any other value sends nothing and the callback is never called.
     */
    public final void dispatchByCloudCompat(String deviceId, int year, int day, int page, StringListResultCallback stringListResultCallback) {
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        int awsCloudCompat = this.cameraInfo.getAwsCloudCompat();
        if (awsCloudCompat == 1) {
            userRequestManager.requestVideoMinutesAli((String) null, deviceId, year, day, page, this, stringListResultCallback);
            return;
        }
        if (awsCloudCompat == 2) {
            userRequestManager.requestVideoMinutesAws(2, deviceId, year, day, page, this, stringListResultCallback);
            return;
        }
        if (awsCloudCompat == 3) {
            userRequestManager.requestVideoMinutesAws(3, deviceId, year, day, page, this, stringListResultCallback);
            return;
        }
        userRequestManager.getClass();
    }



    /**
     * Chime setting uses model key "161". The IoT path is taken when canUseCameraFeature holds,
     * and the local controller path otherwise.
     */
    public final void setMechanicalChime(int enable, ResultCallback callback) {
        if (this.canUseCameraFeature(this.cameraInfo)) {
            UserRequestManager userRequestManager = UserRequestManager.getInstance();
            int iot2 = this.cameraInfo.getIotType();
            this.cameraInfo.getAwsThingName();
            String snNum = this.cameraInfo.getSnNum();
            SettingCallback settingCallback = new SettingCallback(this, enable, callback, 13);
            userRequestManager.getClass();
            // IoT types 2 and 3 use the IoT channel, all others the HTTP model API
            if (iot2 == 2) {
                SafeJsonObject desired = OooOo00.OooOOO0("desired", StringFormatter.mapOf(enable, "161"));
                new SafeJsonObject().put("state", desired);
                (new BackgroundJobTask(new CallbackAdapter(settingCallback, 16))).execute(new Void[0]);
            } else if (iot2 == 3) {
                SafeJsonObject settings = StringFormatter.mapOf(enable, "161");
                IotCloudManager iotCloudManager = IotCloudManager.getInstance();
                iotCloudManager.setDeviceConfigOfCurrent(snNum, settingCallback, settings);
            } else {
                // HTTP model API path: common user and app params form the body, and the serial
                // and country code fill the URL template.
                HashMap params = new HashMap<>();
                UserInfo userInfo = CommonHelper.currentUserInfo();
                if (CommonHelper.checkFlag()) {
                    String phoneAreaCode = CommonHelper.fillUserParams(userInfo, params, "userToken", "userID", "countryCode");
                    params.put("phoneCode", phoneAreaCode);
                }
                CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(params, "phoneType", "a", "appVer", "appVerCode").application,
                        params, "lngType", "t");
                String sourceApp = StringFormatter.putPairToJson(params, "sourceApp", AppConfig2.deviceType, "161", enable);
                if (sourceApp != null) {
                    params.put("", sourceApp);
                }

                Object[] formatArgs = new Object[2];
                formatArgs[0] = snNum;
                StringBuilder sb = StringFormatter.startLog("--->setMechanicalChimeEnable: snNum-", snNum, enable,
                        ",enable-", "UserRequestManager");
                formatArgs[1] = OooOo00.OooO(sb, AppConfig2.userId, userRequestManager);
                // %1$s is the serial and %2$s the value built from the user id above; iotType is
                // fixed at 4 in the URL.
                String url = OooOo00.OooO0oo("/camvendor/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", formatArgs, sb);
                HttpRequest2 request = new HttpRequest2(url);

                HashMap paramsCopy = new HashMap<>();
                UserInfo userInfo2 = CommonHelper.currentUserInfo();
                if (CommonHelper.checkFlag()) {
                    String code = CommonHelper.fillUserParams(userInfo2, paramsCopy, "userToken", "userID", "countryCode");
                    paramsCopy.put("phoneCode", code);
                }
                CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(paramsCopy, "phoneType", "a", "appVer", "appVerCode").application,
                        paramsCopy, "lngType", "t");
                OooOo00.OooOOoo(paramsCopy, "sourceApp", AppConfig2.deviceType, paramsCopy, "请求参数:");
                OooOo00.OooOo0(userRequestManager, paramsCopy, request, params, "请求参数:");
                request.setParams(params);
                request.owner = this;
                request.execute(new StringResponseHandler(new ErrorCallbackWrapper(17, userRequestManager, settingCallback)));
            }
        } else {
            // Without a controller the caller gets error 101 at once instead of a queued request.
            DeviceController deviceController = this.deviceController2;
            if (deviceController == null) {
                callback.onError2(101, "FenrofenDeviceController is null");
                return;
            }
            DeviceParamNoArgCallback operationCallback = new DeviceParamNoArgCallback(this, enable, callback, 26);
            // Applied at once when the controller is ready, otherwise posted to run later.
            if (deviceController.isReady()) {
                deviceController.applyWithCode(enable, operationCallback);
            } else {
                deviceController.post(new MechanicalChimeListener(deviceController, enable, operationCallback));
            }

        }
    }



    /**
     * cameraInfo must be set. Key "848" with the device id is always sent through the IoT cloud
     * config call, whatever the IoT type.
     */
    public final void queryDeviceConfig(String deviceId, TextCallback callback) {
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        String snNum = this.cameraInfo.getSnNum();
        ParamSettingCallback paramSettingCallback = new ParamSettingCallback(2, deviceId, this, callback);

        userRequestManager.getClass();
        SafeJsonObject safeJsonObject = OooOo00.OooOO0o("848", deviceId);
        IotCloudManager iotCloudManager = IotCloudManager.getInstance();
        iotCloudManager.setDeviceConfigOfCurrent(snNum, paramSettingCallback, safeJsonObject);

    }

    /**
     * Both async tasks must finish; their results are zipped on the io scheduler, and the combined
     * result is delivered on the main thread.
     */
    public final void fetchDeviceInfo(DeviceCallback deviceCallback) {
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        MultiResultListener multiResultListener = new MultiResultListener(10, this, deviceCallback);
        userRequestManager.getClass();
        MultiResultListener multiResultListener2 = new MultiResultListener(14, userRequestManager, this);
        AsyncTask2 asyncTask2 = new AsyncTask2(multiResultListener2,0);
        ResultCode resultCode = new ResultCode(userRequestManager, this);
        AsyncTask2 asyncTask3 = new AsyncTask2(resultCode,0);
        PlayerCallbackHub playerCallbackHub = new PlayerCallbackHub(20);
        DelayedTask.zip(asyncTask2, asyncTask3, playerCallbackHub)
                .subscribeOn(BackgroundSchedulers.io())
                .observeOn(SchedulerProvider.mainThread)
                .subscribe(new CameraCallbackRouter(15, userRequestManager, multiResultListener));
    }


    /**
     * Does nothing, and never calls back, when cameraInfo or the user info is null.
     */
    public final void refreshDeviceByInfo(CameraInfo cameraInfo, DeviceParamsListener callback) {
        if (cameraInfo != null) {
            if (this.getUserInfo() == null) {
                return;
            }
            if (CameraInfoUtils.isPowerManaged(cameraInfo) && cameraInfo.getRelayLicenseID().isEmpty()) {
                getInstance().remoteWakeUp(cameraInfo.getDeviceID(), new DeviceSettingUtil(20));
            }
            if (this.canUseCameraFeature(this.cameraInfo)) {
                UserRequestManager userRequestManager = UserRequestManager.getInstance();
                int iot2 = cameraInfo.getIotType();
                String awsThingName = cameraInfo.getAwsThingName();
                String snNum = cameraInfo.getSnNum();

                MultiResultListener multiResultListener = new MultiResultListener(9, this, callback);
                userRequestManager.requestIotModel(cameraInfo, iot2, awsThingName, snNum, this, multiResultListener);
            }
        }
    }

    /**
     * A null controller is reported as error 101 before any request is built.
     */
    public final void queryDeviceOnController(DeviceController deviceController, DeviceParamsListener callback) {
        if (deviceController == null) {
            callback.onError2(101, "FenrofenDeviceController is null");
            return;
        }
        // The feature check and request fields come from the controller's own cameraInfo, not this
        // manager's.
        if (this.canUseCameraFeature(deviceController.cameraInfo)) {
            UserRequestManager userRequestManager = UserRequestManager.getInstance();
            CameraInfo cameraInfo = deviceController.cameraInfo;
            int iot2 = cameraInfo.getIotType();
            String awsThingName = deviceController.cameraInfo.getAwsThingName();
            String snNum = deviceController.cameraInfo.getSnNum();

            MultiResultCallbackAdapter multiResultCallbackAdapter = new MultiResultCallbackAdapter(13, this, callback);
            userRequestManager.requestIotModel(cameraInfo, iot2, awsThingName, snNum, this, multiResultCallbackAdapter);
        } else {
            DeviceParamsCallback deviceParamsCallback = new DeviceParamsCallback(this, callback, 1);
            deviceController.execute(deviceParamsCallback);
        }
    }



    public final void searchContactForJoinHome(String account, ObjectCallback callback) {
        RequestParams rp = CommonHelper.newRequest(5);
        // The same timestamp feeds localTime and the account encryption; changing one without the
        // other desynchronises the pair.
        long currentTime = System.currentTimeMillis();
        rp.put("localTime", String.valueOf(currentTime));
        rp.put("encryStatus", "1");
        String i = "/v1/app/home/member/user/search";
        String encryptedAccount = SdkUtils.encryptParam(currentTime, account, i);
        StringBuilder sb = SettingsHelper.appendThreeLogReturn(OooO0o_2.OooOOoo(rp, "memberAccount", encryptedAccount, "--->searchContactForJoinHome--start:"), AppConfig2.userId, "/v1/app/home/member/user/search; account-", account, "tag");
        HttpRequest httpRequest = new HttpRequest(MiscUtils.appendTwo(AppConfig2.userId, i, sb));
        String url = "/v1/app/home/member/user/search";
        RequestParams requestParams = OooO0o_2.OooOo00(url, httpRequest, rp);
        httpRequest.setParams(requestParams);

        httpRequest.owner = this;
        httpRequest.execute(new StringResponseHandler(new RequestResponseHandler2(this, callback, 11)));
    }



    /**
     * Siren setting uses model key "277". When canUseCameraFeature is false it returns without
     * calling back.
     */
    public final void setFlightLinkSiren(int flag, ResultCallback callback) {
        if (!this.canUseCameraFeature(this.cameraInfo)) {
            return;
        }

        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        int iotType = this.cameraInfo.getIotType();
        this.cameraInfo.getAwsThingName();
        String serial = this.cameraInfo.getSnNum();
        DeviceParamCallback2 callbackWrapper = new DeviceParamCallback2(this, flag, callback, 28);

        userRequestManager.getClass();
        if (iotType == 2) {
            SafeJsonObject desired = OooOo00.OooOOO0("desired", StringFormatter.mapOf(flag, "277"));
            new SafeJsonObject().put("state", desired);
            BackgroundJobTask backgroundJobTask = new BackgroundJobTask(new MultiListener(callbackWrapper, 28));
            backgroundJobTask.execute(new Void[0]);
        } else if (iotType == 3) {
            SafeJsonObject settings = StringFormatter.mapOf(flag, "277");
            IotCloudManager.getInstance().setDeviceConfigOfCurrent(serial, callbackWrapper, settings);
        } else {
            // Any other IoT type goes through the HTTP model API, with the serial in the URL.
            HashMap params = new HashMap<>();

            UserInfo user = CommonHelper.currentUserInfo();
            if (CommonHelper.checkFlag()) {
                String areaCode = CommonHelper.fillUserParams(user, params, "userToken", "userID", "countryCode");
                params.put("phoneCode", areaCode);
            }

            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(params, "phoneType", "a", "appVer", "appVerCode").application,
                    params, "lngType", "t");

            String sourceApp = StringFormatter.putPairToJson(params, "sourceApp", AppConfig2.deviceType, "277", flag);
            if (sourceApp != null) {
                params.put("", sourceApp);
            }

            StringBuilder sb = StringFormatter.startLog("--->setFlightLinkSirenEnable--IOT: snNum: ", serial, flag,
                    "; enable: ", "UserRequestManager").append(AppConfig2.userId);

            String urlTemplate = "/camvendor/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s";
            String url = OooOo00.OooO0oo(urlTemplate, new Object[]{serial}, sb);
            HttpRequest2 request = new HttpRequest2(url);

            HashMap paramsCopy = new HashMap<>();
            UserInfo userInfo = CommonHelper.currentUserInfo();
            if (CommonHelper.checkFlag()) {
                String code = CommonHelper.fillUserParams(userInfo, paramsCopy, "userToken", "userID", "countryCode");
                paramsCopy.put("phoneCode", code);
            }

            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(paramsCopy, "phoneType", "a", "appVer", "appVerCode").application,
                    paramsCopy, "lngType", "t");
            OooOo00.OooOOoo(paramsCopy, "sourceApp", AppConfig2.deviceType, paramsCopy, "请求参数:");
            OooOo00.OooOo0(userRequestManager, paramsCopy, request, params, "请求参数:");

            request.setParams(params);
            request.owner = this;
            request.execute(new StringResponseHandler(new ResponseDispatcher(userRequestManager, callbackWrapper, 15)));
        }
    }


    /**
     * A channel is sent only for NVR channels above 0. With a null cameraInfo or channel 0 the
     * request covers the device without a channel.
     */
    public final void getAlarmEvents(String deviceId, String alertDate, u6 callback) {
        int channel = 0;
        if (this.cameraInfo != null && this.cameraInfo.getNvrChannelId() > 0) {
            channel = this.cameraInfo.getNvrChannelId();
        }
        RequestParams params = SettingsHelper.createWithPairs("deviceID", deviceId, 5, "alertDate", alertDate);
        if (channel > 0) {
            params.put("channel", String.valueOf(channel));
        }

        FileLogger.logWarn("tag", "--->getAlarmEvent2:" + deviceId + "--" + alertDate);

        String path = "/v3/app/event/point/list";
        String url = MiscUtils.appendTwo(AppConfig2.userId, path, new StringBuilder());

        HttpRequest request = new HttpRequest(url);
        request.setParams(OooO0o_2.OooOo00(path, request, params));

        request.owner = this;
        RequestCallback handler = new RequestCallback(callback, 9);
        request.execute(new StringResponseHandler(handler));
    }



    /**
     * Only IoT type 3 sends anything, as key "430". Other types and non-IoT devices return without
     * calling back.
     */
    public final void setIotDeviceOption(int selectionIndex, ResultCallback callback) {
        if (this.canUseCameraFeature(this.cameraInfo)) {
            UserRequestManager userRequestManager = UserRequestManager.getInstance();
            int iotType = this.cameraInfo.getIotType();
            this.cameraInfo.getAwsThingName();
            String snNum = this.cameraInfo.getSnNum();
            DeviceParamCallback2 deviceParamCallback = new DeviceParamCallback2(this, selectionIndex, callback, 26);
            userRequestManager.getClass();
            if (iotType == 3) {
                SafeJsonObject safeJsonObject = StringFormatter.mapOf(selectionIndex, "430");
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, deviceParamCallback, safeJsonObject);
            }
        }
    }

}
