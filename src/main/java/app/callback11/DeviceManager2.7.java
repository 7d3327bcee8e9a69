package app.callback11;

import app.text2.MiscUtils;
import android.text.TextUtils;
import androidx.core.provider.OooO0o_2;
import com.google.android.gms.common.internal.OooOo00;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.UserInfo;
import com.dormelin.weeye.view.activity.user.PhotoResultCallback;

import java.util.ArrayList;
import java.util.HashMap;

import app.params.RequestParams;

import app.nvr.settings.CommonHelper;

import app.adddevice.BackgroundJobTask;
import app.core.GsonUtil;

import app.fenrofen.http.StringResponseHandler;

import app.callback.device.ListenerHub;
import app.encoding.IotParamBuilder.StringFormatter;
import app.device.upgrade.CallbackDispatcher;

import app.network.HttpRequest;
import app.network.HttpRequestBase;
import app.network.HttpRequest2;
import app.json.JsonHelper.SafeJsonObject;
import app.device.AppUtils.SdkUtils;
import app.device.AppUtils.FileLogger;

/**
 * Builds and sends cloud and device requests for one camera. Every method answers through the
 * callback it is given. Every HTTP request is tagged with this instance.
 */
public final class DeviceManager2 {

    public DeviceController deviceController2;
    /**
     * switchRgbLight reads this field without a null check, so it must be set before that call.
     * getAlarmEvents accepts null here and then sends no channel.
     */
    public CameraInfo cameraInfo;

    public final void requestPackageInfo(String str, int i, String str2, ListenerHub.ServicePackageCallback callback) {
        UserRequestManager instance = UserRequestManager.getInstance();
        RequestParams params = OooO0o_2.OooOo0O(instance, 5, "packageId", str);
        // payType is sent as its decimal string. supportDiscounts and versionFlag are always the
        // fixed values below.
        params.put("payType", String.valueOf(i));
        params.put("supportDiscounts", "1");
        // countryCode is left out when null or empty, not sent blank.
        if (!TextUtils.isEmpty(str2)) {
            params.put("countryCode", str2);
        }
        params.put("versionFlag", "v3");
        StringBuilder sb = SettingsHelper.logFormatted(4, "UserRequestManager", "--->switchingPackage--serverType: ", "0; packageId: " + str + "; payType: " + i + "; countryCode: " + str2);
        String concat = MiscUtils.appendTwo(AppConfig2.userId, "/v4/app/cloud/package/info/get", sb);
        HttpRequest httpRequest = new HttpRequest(concat);
        httpRequest.setParams(OooO0o_2.OooOo00("/v4/app/cloud/package/info/get", httpRequest, params));
        httpRequest.tag = this;
        httpRequest.enqueue(new StringResponseHandler(new DeviceEventCallback(18, instance, callback)));
    }

    public final void switchRgbLight(int i, ListenerHub.ResultCallback callback) {
        UserRequestManager instance = UserRequestManager.getInstance();
        int iotType = this.cameraInfo.getIotType();
        this.cameraInfo.getAwsThingName();
        String snNum = this.cameraInfo.getSnNum();
        Result result = new Result(this, i, callback, 2);
        // This throws NullPointerException here if getInstance() returned null, before any request
        // is built.
        instance.getClass();
        // iotType 2 and 3 are sent without the HTTP model-set request
        if (iotType == 2) {
            // The property value is built from i under key "197". The iotType 3 and HTTP branches
            // use the same key.
            SafeJsonObject desired = OooOo00.OooOOO0("desired", StringFormatter.createIntParam(i, "197"));
            SafeJsonObject jsonObject = new SafeJsonObject();
            jsonObject.put("state", desired);
            new BackgroundJobTask(new DeviceCallbackDispatcher(result, 1)).execute(new Void[0]);
            return;
        }
        if (iotType == 3) {
            SafeJsonObject param = StringFormatter.createIntParam(i, "197");
            // For iotType 3 the value goes through IotCloudManager and the callback is left to it.
            IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, result, param);
            return;
        }
        // Two parameter maps are built. hashMap carries the serialized payload and is the one
        // passed to setParams below. hashMap2 is filled with the same common fields on its own and
        // handed to the helper calls before that.
        HashMap hashMap = new HashMap();
        UserInfo userInfo = CommonHelper.getUserInfo();
        // The user fields and phoneCode are added only when checkFlag() returns true. Otherwise
        // the map holds only the app-level fields.
        if (CommonHelper.checkFlag()) {
            hashMap.put("phoneCode", CommonHelper.fillUserParams(userInfo, hashMap, "userToken", "userID", "countryCode"));
        }
        CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(hashMap, "phoneType", "a", "appVer", "appVerCode").application, hashMap, "lngType", "t");
        SafeJsonObject putAndCreate = StringFormatter.putAndCreate(hashMap, "sourceApp", AppConfig2.deviceType, "197", i);
        String jsonObject2 = putAndCreate.toString();
        // The payload's JSON text is added to hashMap, the same map that becomes the request
        // parameters. Build the payload fully before this line, or later changes will not reach
        // the request.
        if (jsonObject2 != null) {
            hashMap.put("", jsonObject2);
        }
        StringBuilder sb2 = OooOo00.OooOO0(putAndCreate, new StringBuilder("--->switchRgbLight: "), "tag");
        String countryCode = OooOo00.OooO(sb2, AppConfig2.userId, instance);
        // %1$s takes snNum and %2$s takes countryCode. For sn "ABC123" and code "US" the query is
        // "?sn=ABC123&iotType=4&countryCode=US". iotType=4 is fixed here because this branch is
        // reached only when the camera's iotType is neither 2 nor 3.
        HttpRequest2 httpRequest2 = new HttpRequest2(OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", new Object[]{snNum, countryCode}, sb2));
        HashMap hashMap2 = new HashMap();
        UserInfo userInfo2 = CommonHelper.getUserInfo();
        if (CommonHelper.checkFlag()) {
            hashMap2.put("phoneCode", CommonHelper.fillUserParams(userInfo2, hashMap2, "userToken", "userID", "countryCode"));
        }
        CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(hashMap2, "phoneType", "a", "appVer", "appVerCode").application, hashMap2, "lngType", "t");
        OooOo00.OooOOoo(hashMap2, "sourceApp", AppConfig2.deviceType, hashMap2, "请求参数:");
        OooOo00.OooOo0(instance, hashMap2, httpRequest2, hashMap, "请求参数:");
        httpRequest2.setParams(hashMap);
        httpRequest2.tag = this;
        httpRequest2.enqueue(new StringResponseHandler(new ErrorCallbackWrapper(result, 28)));
    }

    public final void trialPackage(int packageType, String packageId, String str, int i, int i2, ListenerHub.TextCallback callback) {
        UserRequestManager instance = UserRequestManager.getInstance();
        RequestParams params = OooO0o_2.OooOo0(instance, 5);
        params.put("packageType", String.valueOf(packageType));
        params.put("packageId", packageId);
        params.put("deviceID", str);
        // serverTime goes out as the decimal text of i. For example, 1700 becomes "1700".
        params.put("serverTime", "" + i);
        // freeFromSource is sent only for a positive source. Zero or a negative value leaves it
        // out.
        if (i2 > 0) {
            params.put("freeFromSource", "" + i2);
        }
        StringBuilder sb = SettingsHelper.logFormatted(4, "UserRequestManager", "--->trialServerPackage--packageType: ", packageType + "; packageId: " + packageId + "; deviceID: " + str);
        String concat = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/order/trial", sb);
        HttpRequest httpRequest = new HttpRequest(concat);
        httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/order/trial", httpRequest, params));
        httpRequest.tag = this;
        httpRequest.enqueue(new StringResponseHandler(new ApiResponseHandler(instance, callback, 24)));
    }

    public final void trialPromotionPackage(int packageType, String packageId, String saleId, ArrayList devices, ListenerHub.TextCallback callback) {
        UserRequestManager instance = UserRequestManager.getInstance();
        RequestParams params = OooO0o_2.OooOo0(instance, 5);
        params.put("packageType", String.valueOf(packageType));
        params.put("packageId", packageId);
        // The device list is sent as one JSON array string. bindDeviceNum stays "1" whatever the
        // list length, so a list of two ids still sends "1".
        String json = GsonUtil.toJson(devices);
        params.put("deviceIdList", json);
        params.put("bindDeviceNum", "1");
        params.put("saleId", saleId);
        StringBuilder logMessage = new StringBuilder();
        logMessage.append(packageType);
        logMessage.append("; packageId: ");
        OooO0o_2.OooOoo(logMessage, packageId, "; bindDeviceNum: 1; saleId: ", saleId, "; deviceIdList: ");
        FileLogger.logFormatted(4, "UserRequestManager", "--->trialServerPackage--packageType: ", logMessage.append(json).toString());
        StringBuilder sb2 = new StringBuilder();
        String concat = MiscUtils.appendTwo(AppConfig2.userId, "/v2/app/order/promotion/trial", sb2);
        HttpRequest httpRequest = new HttpRequest(concat);
        httpRequest.setParams(OooO0o_2.OooOo00("/v2/app/order/promotion/trial", httpRequest, params));
        httpRequest.tag = this;
        httpRequest.enqueue(new StringResponseHandler(new ApiResponseHandler3(instance, callback, 27)));
    }

    public final void queryDeviceStatus(ListenerHub.ResultCallback callback) {
        // When canUseCameraFeature is true, the query goes through UserRequestManager. Otherwise
        // the method falls back to the local device controller.
        if (canUseCameraFeature(this.cameraInfo)) {
            UserRequestManager instance = UserRequestManager.getInstance();
            int iotType = this.cameraInfo.getIotType();
            this.cameraInfo.getAwsThingName();
            // Only the iot type and serial number of the camera are passed on to this call.
            instance.unbindWirelessChime(iotType, this.cameraInfo.getSnNum(), this, new IndexedCallback(2, callback));
            return;
        }
        DeviceController deviceController = this.deviceController2;
        // Without a controller, the callback gets error 101 and nothing is sent.
        if (deviceController == null) {
            callback.onError2(101, "FenrofenDeviceController is null");
            return;
        }
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(callback, 19);
        // If already connected, the status is queried directly without reconnecting.
        if (deviceController.isConnected()) {
            deviceController.queryStatus(callbackDispatcher);
        } else {
            // connect first; the router runs the query afterwards
            deviceController.connect(new CameraCallbackRouter(1, deviceController, callbackDispatcher));
        }
    }

    public final void updateAiProjects(String projects, String deviceID, ListenerHub.TextCallback callback) {
        UserRequestManager instance = UserRequestManager.getInstance();
        RequestParams params = OooO0o_2.OooOo0O(instance, 5, "deviceID", deviceID);
        params.put("projects", projects);
        StringBuilder sb = OooO0o_2.OooOOo(new StringBuilder("--->updateAiProjects: ").append(projects), "--", deviceID, "UserRequestManager");
        String concat = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/ai/alarm/projects/update", sb);
        HttpRequest httpRequest = new HttpRequest(concat);
        httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/ai/alarm/projects/update", httpRequest, params));
        httpRequest.tag = this;
        httpRequest.enqueue(new StringResponseHandler(new ApiResponseHandler(instance, callback, 29)));
    }

    public final void uploadVoiceMail(int i, String deviceId, String voiceMailData, ArrayList files, ListenerHub.TextCallback callback) {
        UserRequestManager instance = UserRequestManager.getInstance();
        RequestParams params = OooO0o_2.OooOo0O(instance, 5, "deviceID", deviceId);
        params.put("voiceMailData", voiceMailData);
        params.put("deviceType", String.valueOf(i));
        StringBuilder sb = OooO0o_2.OooOOo(new StringBuilder("--->uploadPetVoiceMail: "), AppConfig2.userId, "/v2/app/voice/mail/put", "UserRequestManager");
        String concat = MiscUtils.appendTwo(AppConfig2.userId, "/v2/app/voice/mail/put", sb);
        HttpRequest2 httpRequest2 = new HttpRequest2(concat);
        httpRequest2.requestType = 1;
        httpRequest2.tag = this;
        // The same path literal feeds both the URL and buildSignedHeaders. Change both together
        // when editing the endpoint.
        httpRequest2.setHeaders(SdkUtils.buildSignedHeaders("/v2/app/voice/mail/put"));
        // The files go as a multipart part named "voiceMailFile". The text fields are set
        // separately by setParams.
        httpRequest2.addFiles("voiceMailFile", files);
        httpRequest2.setParams(params.getParams());
        httpRequest2.enqueue(new StringResponseHandler(new ApiResponseHandler3(instance, callback, 6)));
    }

    public final void updateImageUrl(ArrayList files, PhotoResultCallback callback) {
        UserRequestManager instance = UserRequestManager.getInstance();
        instance.getClass();
        StringBuilder sb = new StringBuilder();
        String concat = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/img/url/update", sb);
        HttpRequest2 httpRequest2 = new HttpRequest2(concat);
        httpRequest2.tag = this;
        httpRequest2.setHeaders(SdkUtils.buildSignedHeaders("/v1/app/img/url/update"));
        // Only the image files and the base parameters of RequestParams(5) are sent. The method
        // adds no fields of its own.
        httpRequest2.addFiles("image", files);
        httpRequest2.setParams(new RequestParams(5).getParams());
        httpRequest2.enqueue(new StringResponseHandler(new CallbackDispatcher5(2, instance, callback)));
    }

    public final void getDeviceVersion(String sn, ListenerHub.TextCallback callback) {
        UserRequestManager.getInstance().getClass();
        RequestParams params = new RequestParams(5);
        params.put("deviceID", sn);
        StringBuilder sb = new StringBuilder();
        String concat = MiscUtils.appendTwo(AppConfig2.userId, "/ppstrongs/device/version", sb);
        HttpRequestBase httpRequestBase = new HttpRequest(concat);
        // Unlike the other RequestParams calls, this one sets signed headers directly and passes
        // the raw parameter map.
        httpRequestBase.setHeaders(SdkUtils.buildSignedHeaders("/ppstrongs/device/version"));
        httpRequestBase.tag = this;
        httpRequestBase.setParams(params.getParams());
        httpRequestBase.enqueue(new StringResponseHandler(new ApiResponseHandler(18, callback)));
    }

    public final void getAlarmPushSettings(String deviceID, ListenerHub.TextCallback callback) {
        UserRequestManager.getInstance().getClass();
        RequestParams params = new RequestParams(5);
        params.put("deviceID", deviceID);
        StringBuilder sb = SettingsHelper.appendThreeLogReturn(new StringBuilder("--->getDeviceAlarmPush--start:"), AppConfig2.userId, "/v1/app/home/room/remove; deviceId-", deviceID, "tag");
        String concat = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/push/custome-push/get", sb);
        HttpRequest2 httpRequest2 = new HttpRequest2(concat);
        httpRequest2.setParams(CommonHelper.sendAndGetMap("/v1/app/push/custome-push/get", httpRequest2, params));
        httpRequest2.tag = this;
        httpRequest2.enqueue(new StringResponseHandler(new ApiResponseHandler(10, callback)));
    }

    public final void setSootheMusic(String url, ListenerHub.ResultCallback callback) {
        // When canUseCameraFeature is false, the method returns without calling callback, so the
        // caller gets no answer.
        if (canUseCameraFeature(this.cameraInfo)) {
            UserRequestManager instance = UserRequestManager.getInstance();
            int iotType = this.cameraInfo.getIotType();
            this.cameraInfo.getAwsThingName();
            String snNum = this.cameraInfo.getSnNum();
            DeviceParamSetter deviceParamSetter = new DeviceParamSetter(this, url, callback, 8);
            instance.getClass();
            SafeJsonObject urlJson = OooOo00.OooOO0o("url", url);
            if (iotType == 2) {
                SafeJsonObject jsonObject = new SafeJsonObject();
                // urlJson is added in its string form. The property value is therefore JSON text
                // rather than a nested object. The iotType 3 and HTTP branches below do the same.
                jsonObject.put("385", urlJson.toString());
                SafeJsonObject jsonObject2 = new SafeJsonObject();
                jsonObject2.put("desired", jsonObject);
                SafeJsonObject jsonObject3 = new SafeJsonObject();
                jsonObject3.put("state", jsonObject2);
                new BackgroundJobTask(new CallbackDispatcher6(deviceParamSetter, 3)).execute(new Void[0]);
                return;
            }
            if (iotType == 3) {
                SafeJsonObject jsonObject4 = new SafeJsonObject();
                jsonObject4.put("385", urlJson.toString());
                // For iotType 3 the property is sent through sendDeviceCommand with a null first
                // argument.
                UserRequestManager.sendDeviceCommand(null, snNum, deviceParamSetter, jsonObject4);
                return;
            }
            HashMap hashMap = new HashMap();
            UserInfo userInfo = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                hashMap.put("phoneCode", CommonHelper.fillUserParams(userInfo, hashMap, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(hashMap, "phoneType", "a", "appVer", "appVerCode").application, hashMap, "lngType", "t");
            SafeJsonObject putAndCreateResult = SettingsHelper.putAndCreateResult(hashMap, "sourceApp", AppConfig2.deviceType);
            putAndCreateResult.put("385", urlJson.toString());
            String jsonObject5 = putAndCreateResult.toString();
            if (jsonObject5 != null) {
                hashMap.put("", jsonObject5);
            }
            StringBuilder sb2 = OooOo00.OooOO0(putAndCreateResult, new StringBuilder("--->setCurrentSootheMusic: "), "tag");
            String countryCode = OooOo00.OooO(sb2, AppConfig2.userId, instance);
            HttpRequest2 httpRequest2 = new HttpRequest2(OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", new Object[]{snNum, countryCode}, sb2));
            HashMap hashMap2 = new HashMap();
            UserInfo userInfo2 = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                hashMap2.put("phoneCode", CommonHelper.fillUserParams(userInfo2, hashMap2, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(hashMap2, "phoneType", "a", "appVer", "appVerCode").application, hashMap2, "lngType", "t");
            OooOo00.OooOOoo(hashMap2, "sourceApp", AppConfig2.deviceType, hashMap2, "请求参数:");
            OooOo00.OooOo0(instance, hashMap2, httpRequest2, hashMap, "请求参数:");
            httpRequest2.setParams(hashMap);
            httpRequest2.tag = this;
            httpRequest2.enqueue(new StringResponseHandler(new ResponseDispatcher3(deviceParamSetter, 22)));
        }
    }

    public final void saveBabyInfo(String babyId, String nickName, String avatar, String gender, String babyYear, String babyMonth, String babyDay, ListenerHub.TextCallback callback) {
        RequestParams sdkParams = CommonHelper.newRequest(5);
        // TextUtils.isEmpty treats null and "" alike. Each profile field that is null or empty is
        // left out of the request, not sent blank.
        if (!TextUtils.isEmpty(babyId)) {
            sdkParams.put("babyId", babyId);
        }
        if (!TextUtils.isEmpty(nickName)) {
            sdkParams.put("nickName", nickName);
        }
        if (!TextUtils.isEmpty(avatar)) {
            sdkParams.put("avatar", avatar);
        }
        if (!TextUtils.isEmpty(gender)) {
            sdkParams.put("gender", gender);
        }
        // The birthday is sent only when year, month and day are all non-empty. If year and month
        // are given but day is empty, no birthday field is sent at all, not a partial one.
        if (!TextUtils.isEmpty(babyYear) && !TextUtils.isEmpty(babyMonth) && !TextUtils.isEmpty(babyDay)) {
            SafeJsonObject birthday = OooO0o_2.OooOo0o("year", babyYear, "month", babyMonth);
            birthday.put("day", babyDay);
            sdkParams.put("birthday", birthday.toString());
        }
        StringBuilder sb2 = new StringBuilder();
        String concat = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/baby/info/save", sb2);
        HttpRequest httpRequest = new HttpRequest(concat);
        httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/baby/info/save", httpRequest, sdkParams));
        httpRequest.tag = this;
        httpRequest.enqueue(new StringResponseHandler(new ApiResponseHandler(21, callback)));
    }

    public final void getAlarmEvents(String deviceId, String year, ListenerHub.TimelineListCallback callback) {
        CameraInfo cameraInfo = this.cameraInfo;
        // The channel is taken only when cameraInfo exists and its NVR channel id is positive. For
        // id 3 the request gets "channel"="3". For null, 0 or -1 the channel field is left out.
        int nvrChannelId = (cameraInfo == null || cameraInfo.getNvrChannelId() <= 0) ? 0 : this.cameraInfo.getNvrChannelId();
        RequestParams sdkParams = SettingsHelper.createWithPairs("deviceID", deviceId, 5, "alertDate", year);
        if (nvrChannelId > 0) {
            sdkParams.put("channel", String.valueOf(nvrChannelId));
        }
        FileLogger.logWarn("tag", "--->getAlarmEvent:" + deviceId + "--" + year);
        StringBuilder sb2 = new StringBuilder();
        String concat = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/msg/alert/date/point", sb2);
        HttpRequest2 httpRequest2 = new HttpRequest2(concat);
        httpRequest2.setParams(CommonHelper.sendAndGetMap("/v1/app/msg/alert/date/point", httpRequest2, sdkParams));
        httpRequest2.tag = this;
        httpRequest2.enqueue(new StringResponseHandler(new ResponseDispatcher3(callback, 20)));
    }

    public final void setDeviceAttribute(String value, ListenerHub.ResultCallback callback) {
        // As in setSootheMusic, nothing is sent and callback is never called when
        // canUseCameraFeature is false.
        if (canUseCameraFeature(this.cameraInfo)) {
            UserRequestManager instance = UserRequestManager.getInstance();
            int iotType = this.cameraInfo.getIotType();
            this.cameraInfo.getAwsThingName();
            String snNum = this.cameraInfo.getSnNum();
            DeviceParamSetter deviceParamSetter = new DeviceParamSetter(this, value, callback, 3);
            instance.getClass();
            if (iotType == 2) {
                SafeJsonObject jsonObject = new SafeJsonObject();
                SafeJsonObject jsonObject2 = new SafeJsonObject();
                jsonObject2.put("t", System.currentTimeMillis());
                jsonObject.put("196", value);
                SafeJsonObject jsonObject3 = new SafeJsonObject();
                jsonObject3.put("desired", jsonObject);
                SafeJsonObject jsonObject4 = new SafeJsonObject();
                jsonObject4.put("state", jsonObject3);
                new BackgroundJobTask(new DeviceCallbackDispatcher(deviceParamSetter, 14)).execute(new Void[0]);
                return;
            }
            if (iotType == 3) {
                SafeJsonObject param = OooOo00.OooOO0o("196", value);
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, deviceParamSetter, param);
                return;
            }
            HashMap hashMap = new HashMap();
            UserInfo userInfo = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                hashMap.put("phoneCode", CommonHelper.fillUserParams(userInfo, hashMap, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(hashMap, "phoneType", "a", "appVer", "appVerCode").application, hashMap, "lngType", "t");
            hashMap.put("sourceApp", AppConfig2.deviceType);
            SafeJsonObject jsonObject5 = new SafeJsonObject();
            // The value is sent as given, with no check or conversion. The iotType 2 and 3
            // branches use the same key.
            jsonObject5.put("196", value);
            String jsonObject6 = jsonObject5.toString();
            if (jsonObject6 != null) {
                hashMap.put("", jsonObject6);
            }
            StringBuilder sb2 = new StringBuilder();
            String countryCode = OooOo00.OooO(sb2, AppConfig2.userId, instance);
            HttpRequest2 httpRequest2 = new HttpRequest2(OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", new Object[]{snNum, countryCode}, sb2));
            HashMap hashMap2 = new HashMap();
            UserInfo userInfo2 = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                hashMap2.put("phoneCode", CommonHelper.fillUserParams(userInfo2, hashMap2, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(hashMap2, "phoneType", "a", "appVer", "appVerCode").application, hashMap2, "lngType", "t");
            OooOo00.OooOOoo(hashMap2, "sourceApp", AppConfig2.deviceType, hashMap2, "请求参数:");
            OooOo00.OooOo0(instance, hashMap2, httpRequest2, hashMap, "请求参数:");
            httpRequest2.setParams(hashMap);
            httpRequest2.tag = this;
            httpRequest2.enqueue(new StringResponseHandler(new RequestResponseHandler(deviceParamSetter, 13)));
        }
    }
}
