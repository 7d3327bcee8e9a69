package app.callback11;

import app.text2.MiscUtils;
import android.text.TextUtils;
import androidx.core.provider.OooO0o_2;

import com.elvifen.module_add_device.view.chime.DeviceTokenCallback;
import com.google.android.gms.common.internal.OooOo00;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import request.RequestParams;

import app.devicesetup.adapter.CommonHelper;

import app.adddevice.BackgroundJobTask;
import app.core.GsonUtil;

import app.bridge.CallbackAdapter;

import app.fenrofen.http.StringResponseHandler;

import httprequest.HttpRequest;
import httprequest.HttpRequestBase;
import httprequest.HttpRequest2;

import app.json.SafeJsonArray;
import app.json.SafeJsonObject;
import app.device.SdkUtils;
import app.device.FileLogger;

import app.callback.device.CodeErrorCallback;
import app.callback.device.GroupListCallback;
import app.callback.device.ListResponseCallback;
import app.callback.device.ObjectCallback;
import app.callback.device.PositionCallback;
import app.callback.device.RangeCallback;
import app.callback.device.RefreshCallback;
import app.callback.device.SdCardCallback;
import app.callback.device.ShareListCallback;
import app.callback.device.StringResultCallback;
import app.callback.device.TextCallback;
import app.callback.device.TrialCallback;

import app.mqtt.MqttMessageHandler;

import org.json.JSONArray;

// Device and account requests: preset points, upload tokens, promotions, device properties,
// STS tokens, system messages, share lists and API tokens.
public final class DeviceManager {
    public static DeviceManager instance;
    /**
     * This is the current device. Most methods read this field rather than taking the device as an
     * argument.
     */
    public CameraInfo cameraInfo;
    /**
     * A null controller makes the controller-based paths report an error or do nothing, depending
     * on the method.
     */
    public CameraPlayerHolder deviceController2;
    public ActivitySettingCallback deviceHelper;
    public final String tag = DeviceManager.class.getSimpleName();

    public final void getPresetPoints(String str, int i, ShareListCallback callback) {
        UserRequestManager requestManager = UserRequestManager.getInstance();
        RequestParams requestParams = OooO0o_2.OooOo0O(requestManager, 5, "deviceID", str);
        // The channel is sent only when positive, so 0 or a negative value requests points without
        // a channel.
        if (i > 0) {
            requestParams.put("channel", "" + i);
        }
        StringBuilder sb = new StringBuilder();
        String url = MiscUtils.appendUrl(AppConfig2.apiServer, "/v1/app/preset/point/list/get", sb);
        HttpRequestBase request = new HttpRequest2(url);
        HashMap<String, Object> map = new HashMap<>();
        UserInfo userInfo = CommonHelper.getUserInfo();
        // The user fields are added only when checkFlag holds. The timestamp, app and source
        // fields are always added.
        if (CommonHelper.checkFlag()) {
            map.put("phoneCode", CommonHelper.fillUserParams(userInfo, map, "userToken", "userID", "countryCode"));
        }
        CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(map, "phoneType", "a", "appVer", "appVerCode").application, map, "lngType", "t");
        OooOo00.OooOOoo(map, "sourceApp", AppConfig2.sourceApp, map, "请求参数:");
        // Headers are encrypted with the current user token, and the request values travel
        // separately as params.
        request.setHeaders(SdkUtils.buildEncryptedParams(map, requestManager.getUserInfo().getUserToken()));
        request.setParams(requestParams.toMap());
        request.tag = this;
        request.send(new StringResponseHandler(new ResponseDispatcher2(callback, 19)));
    }

    public final void getOssUploadToken(String str, TextCallback neeCallback) {
        RequestParams requestParams = CommonHelper.newRequest(5);
        // deviceID is left out when null or empty, so the token request is not tied to a device.
        if (!TextUtils.isEmpty(str)) {
            requestParams.put("deviceID", str);
        }
        StringBuilder sb = new StringBuilder();
        String url = MiscUtils.appendUrl(AppConfig2.apiServer, "/v1/app/oss/upload/token/get", sb);
        HttpRequest request = new HttpRequest(url);
        request.setParams(OooO0o_2.OooOo00("/v1/app/oss/upload/token/get", request, requestParams));
        request.tag = this;
        request.send(new StringResponseHandler(new ApiResponseHandler3(0, neeCallback)));
    }

    public final void getPromotionList(ArrayList arrayList, TextCallback neeCallback) {
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        RequestParams list = OooO0o_2.OooOo0(userRequestManager, 5);
        // The list is serialized to one JSON string under "tpList".
        list.put("tpList", GsonUtil.toJson(arrayList));
        StringBuilder sb = new StringBuilder();
        String url = MiscUtils.appendUrl(AppConfig2.apiServer, "/v1/app/promotion/list", sb);
        HttpRequest request = new HttpRequest(url);
        request.setParams(OooO0o_2.OooOo00("/v1/app/promotion/list", request, list));
        request.tag = this;
        request.send(new StringResponseHandler(new ApiResponseHandler3(userRequestManager, neeCallback, 29)));
    }

    public final void sendDeviceCommand(SafeJsonObject safeJsonObject, TextCallback neeCallback) {
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        // Reads the current cameraInfo field, which must be set before this call.
        String snNum = cameraInfo.getSnNum();
        SafeJsonObject jSONObjectSafe = new SafeJsonObject();
        // The caller's payload is nested under key "5051" rather than sent as is.
        jSONObjectSafe.put("5051", safeJsonObject);
        DeviceConfigManager.getInstance().getDormancyConfigOfCurrent(snNum, null, jSONObjectSafe, neeCallback);
    }

    public final void queryDeviceAbilities(RefreshCallback neeCallback) {
        // If the gate passes, abilities are queried over MQTT with a list of codes. Otherwise they
        // come from the player controller.
        if (canUseCameraFeature(cameraInfo)) {
            ((MqttMessageHandler) AppManager.getInstance().source).refreshInfoListener = neeCallback;
            // "1007" is always requested. The other codes are added from this device's fields and
            // firmware version.
            ArrayList arrayList = CommonHelper.wrapInList("1007");
            // Type 8 gets "1010" unconditionally. Otherwise ver 56 and up decides by Lgl/Lgh and
            // older versions by Flt, both only when control is allowed.
            if (cameraInfo.getDevTypeID() == 8) {
                arrayList.add("1010");
            } else if (cameraInfo.getVer() >= 56) {
                if (cameraInfo.isAllowControl() && (cameraInfo.getLgl() > 0 || cameraInfo.getLgh() > 0)) {
                    arrayList.add("1010");
                }
            } else if (cameraInfo.isAllowControl() && cameraInfo.getFlt() > 0) {
                arrayList.add("1010");
            }
            // Same split at ver 56 for "1013": Sir on newer firmware, Flt on older.
            if (cameraInfo.getVer() >= 56) {
                if (cameraInfo.isAllowControl() && cameraInfo.getSir() > 0) {
                    arrayList.add("1013");
                }
            } else if (cameraInfo.isAllowControl() && cameraInfo.getFlt() > 0) {
                arrayList.add("1013");
            }
            if (cameraInfo.isAllowControl() && cameraInfo.getRgb() > 0) {
                arrayList.add("1014");
            }
            // "269" depends only on Ssc, not on isAllowControl.
            if (cameraInfo.getSsc() > 0) {
                arrayList.add("269");
            }
            getInstance().sendDeviceShare(cameraInfo, arrayList, this, new DeviceTokenCallback(neeCallback, 26));
            return;
        }
        CameraPlayerHolder holder = this.deviceController2;
        if (holder == null) {
            neeCallback.onError2(101, "FenrofenDeviceController is null");
            return;
        }
        CallbackAdapter callbackAdapter = new CallbackAdapter(neeCallback, 20);
        // A ready controller is asked now. Otherwise the request is queued until it becomes ready.
        if (holder.isReady()) {
            holder.requestInfo(callbackAdapter);
        } else {
            holder.runWhenReady(new MultiResultListener(6, holder, callbackAdapter));
        }
    }

    public final void getS3StsToken(TextCallback neeCallback) {
        RequestParams requestParams = CommonHelper.newRequest(5);
        StringBuilder sb = new StringBuilder();
        String url = MiscUtils.appendUrl(AppConfig2.apiServer, "/v1/app/s3/sts/token/get", sb);
        HttpRequestBase request = new HttpRequest(url);
        // Headers are signed with the request path here, not built from the user-token header map.
        request.setHeaders(SdkUtils.buildSignedHeaders("/v1/app/s3/sts/token/get"));
        request.tag = this;
        request.setParams(requestParams.toMap());
        request.send(new StringResponseHandler(new ApiResponseHandler(26, neeCallback)));
    }

    public final void getSystemMessages(ListResponseCallback neeCallback) {
        RequestParams requestParams = CommonHelper.newRequest(5);
        StringBuilder sb = new StringBuilder();
        String url = MiscUtils.appendUrl(AppConfig2.apiServer, "/v1/app/system/msg/list", sb);
        HttpRequest2 request = new HttpRequest2(url);
        request.setParams(CommonHelper.sendAndGetMap("/v1/app/system/msg/list", request, requestParams));
        request.tag = this;
        request.send(new StringResponseHandler(new ApiResponseHandler4(neeCallback, 9)));
    }

    public final void connectIotDevice(CameraInfo cameraInfo2, SdCardCallback sdCardCallback) {
        // The check uses the cameraInfo field, while the request is built from the cameraInfo2
        // argument. When the check fails, sdCardCallback is never called.
        if (canUseCameraFeature(cameraInfo)) {
            ((MqttMessageHandler) AppManager.getInstance().source).sdCardListener = sdCardCallback;
            UserRequestManager instance = UserRequestManager.getInstance();
            int iotType = cameraInfo2.getIotType();
            cameraInfo2.getAwsThingName();
            instance.sendCrySootheMusic(cameraInfo2, iotType, cameraInfo2.getSnNum(), this, new ResponseHandler2(cameraInfo2, sdCardCallback));
        }
    }

    public final void setIotModel(StringResultCallback stringResultCallback) {
        // The controller is checked before the IoT gate. So a missing controller fails with 101
        // even though the IoT branches never use it.
        if (deviceController2 == null) {
            stringResultCallback.onError2(101, "FenrofenDeviceController is null");
        } else if (canUseCameraFeature(cameraInfo)) {
            ((MqttMessageHandler) AppManager.getInstance().source).lasListener = stringResultCallback;
            UserRequestManager userRequestManager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            DeviceTokenCallback deviceTokenCallback = new DeviceTokenCallback(stringResultCallback, 28);
            // iotType selects the transport. 2 runs a background task, 3 goes through
            // DeviceConfigManager, and any other value posts to the model/set endpoint.
            if (iotType == 2) {
                // The state payload built here is not sent; the background task reports the result.
                String valueOf = String.valueOf(System.currentTimeMillis());
                JSONArray jSONArraySafe = new SafeJsonArray();
                jSONArraySafe.put("875");
                jSONArraySafe.put(valueOf);
                SafeJsonObject jSONObjectSafe = new SafeJsonObject();
                jSONObjectSafe.put("809", jSONArraySafe.toString());
                jSONObjectSafe.put("1000", valueOf + "-809-" + userRequestManager.getUserInfo().getUserID());
                SafeJsonObject jSONObjectSafe2 = new SafeJsonObject();
                jSONObjectSafe2.put("desired", jSONObjectSafe);
                new SafeJsonObject().put("state", jSONObjectSafe2);
                new BackgroundJobTask(new CallbackDispatcher6(deviceTokenCallback, 4)).execute(new Void[0]);
            } else if (iotType == 3) {
                ArrayList list = CommonHelper.wrapInList("875");
                DeviceConfigManager.getInstance().getDeviceConfigOfCurrent(snNum, list, false, deviceTokenCallback);
            } else {
                JSONArray jSONArraySafe2 = new SafeJsonArray();
                jSONArraySafe2.put("875");
                SafeJsonObject jSONObjectSafe4 = new SafeJsonObject();
                jSONObjectSafe4.put("809", jSONArraySafe2.toString());
                HashMap<String, Object> map = new HashMap<>();
                UserInfo userInfo = CommonHelper.getUserInfo();
                if (CommonHelper.checkFlag()) {
                    map.put("phoneCode", CommonHelper.fillUserParams(userInfo, map, "userToken", "userID", "countryCode"));
                }
                CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(map, "phoneType", "a", "appVer", "appVerCode").application, map, "lngType", "t");
                map.put("sourceApp", AppConfig2.sourceApp);
                String jSONObjectSafe5 = jSONObjectSafe4.toString();
                if (jSONObjectSafe5 != null) {
                    map.put("", jSONObjectSafe5);
                }
                Object[] objArr = new Object[2];
                objArr[0] = snNum;
                StringBuilder sb = new StringBuilder();
                objArr[1] = OooOo00.OooO(sb, AppConfig2.apiServer, userRequestManager);
                // %1$s takes the serial number and %2$s takes the value built into the same
                // builder on the previous line. The iotType in the query is fixed at 4, whatever
                // the device's own type.
                String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", objArr, sb);
                HttpRequest2 request = new HttpRequest2(url);
                HashMap<String, Object> map2 = new HashMap<>();
                UserInfo userInfo2 = CommonHelper.getUserInfo();
                if (CommonHelper.checkFlag()) {
                    map2.put("phoneCode", CommonHelper.fillUserParams(userInfo2, map2, "userToken", "userID", "countryCode"));
                }
                CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(map2, "phoneType", "a", "appVer", "appVerCode").application, map2, "lngType", "t");
                OooOo00.OooOOoo(map2, "sourceApp", AppConfig2.sourceApp, map2, "请求参数:");
                OooOo00.OooOo0(userRequestManager, map2, request, map, "请求参数:");
                request.setParams(map);
                request.tag = this;
                request.send(new StringResponseHandler(new ErrorCallbackWrapper(deviceTokenCallback, 6)));
            }
        } else {
            stringResultCallback.onError2(101, "isIothub is false");
        }
    }

    public final void getShareAcceptList(GroupListCallback neeCallback) {
        RequestParams requestParams = CommonHelper.newRequest(5);
        StringBuilder sb = new StringBuilder();
        String url = MiscUtils.appendUrl(AppConfig2.apiServer, "/v1/app/share/accept/list", sb);
        HttpRequest2 request = new HttpRequest2(url);
        request.setParams(CommonHelper.sendAndGetMap("/v1/app/share/accept/list", request, requestParams));
        request.tag = this;
        request.send(new StringResponseHandler(new ResponseHandler3(10, this, neeCallback)));
    }

    public final void getTokenRelay(RangeCallback rangeCallback, int i) {
        // Only type 9 goes through the token relay endpoint. Every other value falls back to
        // getApiToken.
        if (i == 9) {
            UserRequestManager instance = UserRequestManager.getInstance();
            TimeZone timeZone = TimeZone.getDefault();
            int rawOffset = timeZone.getRawOffset();
            String id = timeZone.getID();
            // Hours truncate toward zero and minutes keep no sign or padding. For example,
            // +19800000 ms gives "UTC5:30", -12600000 ms gives "UTC-3:30" and +3600000 ms gives
            // "UTC1:0". Locale.CHINA keeps the digits ASCII whatever the default locale is. Raw
            // offset means daylight saving is not included.
            String format = String.format(Locale.CHINA, "UTC%d:%d", Integer.valueOf(rawOffset / 1000 / 3600), Integer.valueOf(Math.abs(rawOffset / 60000 % 60)));
            // This map becomes the request body: common user/app fields plus region, timezone,
            // type and userID. A second map built below feeds only the encrypted headers.
            HashMap<String, Object> map = new HashMap<>();
            UserInfo userInfo = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                map.put("phoneCode", CommonHelper.fillUserParams(userInfo, map, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(map, "phoneType", "a", "appVer", "appVerCode").application, map, "lngType", "t");
            map.put("sourceApp", AppConfig2.sourceApp);
            if (id != null) {
                map.put("region", id);
            }
            map.put("timezone", format);
            String valueOf = String.valueOf(1);
            if (valueOf != null) {
                map.put("type", valueOf);
            }
            String valueOf2 = String.valueOf(instance.getUserInfo().getUserID());
            if (valueOf2 != null) {
                map.put("userID", valueOf2);
            }
            StringBuilder sb = new StringBuilder();
            String url = MiscUtils.appendUrl(AppConfig2.apiServer, "/app/token-relay/get", sb);
            HttpRequestBase request = new HttpRequest(url);
            // Header map, built apart from the body map so the body keeps its extra fields. It is
            // encrypted with the current user token.
            HashMap<String, Object> map2 = new HashMap<>();
            UserInfo userInfo2 = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                map2.put("phoneCode", CommonHelper.fillUserParams(userInfo2, map2, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(map2, "phoneType", "a", "appVer", "appVerCode").application, map2, "lngType", "t");
            OooOo00.OooOOoo(map2, "sourceApp", AppConfig2.sourceApp, map2, "请求参数:");
            request.setHeaders(SdkUtils.buildEncryptedParams(map2, instance.getUserInfo().getUserToken()));
            // type is set before the request is sent.
            request.type = 6;
            FileLogger.logWarn("请求参数:", GsonUtil.toJson(map));
            request.setParams(map);
            request.tag = this;
            request.send(new StringResponseHandler(new TokenRequestCallback(instance, rangeCallback, 1)));
            return;
        }
        getApiToken(rangeCallback);
    }

    public final void getDeviceNetworkInfo(PositionCallback temperatureHumidityCallback) {
        // The gate chooses MQTT codes "1008"/"1009" or the player controller, as in
        // queryDeviceAbilities.
        if (canUseCameraFeature(cameraInfo)) {
            ((MqttMessageHandler) AppManager.getInstance().source).temperatureListener = temperatureHumidityCallback;
            ArrayList arrayList = new ArrayList();
            arrayList.add("1008");
            arrayList.add("1009");
            getInstance().sendDeviceShare(cameraInfo, arrayList, this, new DeviceTokenCallback(temperatureHumidityCallback, 29));
            return;
        }
        CameraPlayerHolder holder = this.deviceController2;
        // If the gate fails and there is no controller, the callback is never invoked.
        if (holder != null) {
            if (holder.isReady()) {
                holder.requestPosition(temperatureHumidityCallback);
            } else {
                holder.runWhenReady(new TemperatureHumidityListener(holder, temperatureHumidityCallback));
            }
        }
    }

    public final void getSdRecordDownloadProgress(CodeErrorCallback codeErrorCallback) {
        int i;
        // Missing controller or camera info reports -1. A missing player reports 0.
        if (deviceController2 == null) {
            codeErrorCallback.onError2(-1, "controller=null!");
        } else if (cameraInfo == null) {
            codeErrorCallback.onError2(-1, "CameraInfo is null");
        } else {
            // Channel 0 is used for anything that is not a positive NVR channel id, so negative
            // ids also map to 0.
            if (cameraInfo.getNvrChannelId() > 0) {
                i = cameraInfo.getNvrChannelId();
            } else {
                i = 0;
            }
            CameraPlayerHolder holder = deviceController2;
            if (holder.cameraPlayer == null) {
                FileLogger.logWarn(holder.tag, "--->getSdRecordDownloadProgress--CameraPlayer is null");
                codeErrorCallback.onError2(0, "CameraPlayer is null");
                return;
            }
            SafeJsonObject jSONObjectSafe = OooO0o_2.OooOo0o("action", "GET", "deviceurl", "http://127.0.0.1/devices/sdrecord/delete/progress");
            jSONObjectSafe.put("channel", i);
            // The command goes to the device through the camera player as a JSON string, with the
            // channel chosen above.
            holder.cameraPlayer.commondeviceparams2(jSONObjectSafe.toString(), new MultiResultCallbackAdapter(6, holder, codeErrorCallback));
        }
    }

    public final void getLeaveWorkTopicList(String str, String str2, ObjectCallback neeCallback) {
        // Without user info, nothing is sent and the callback is never called.
        if (getUserInfo() != null) {
            UserRequestManager userRequestManager = UserRequestManager.getInstance();
            RequestParams list = OooO0o_2.OooOo0(userRequestManager, 5);
            list.put("userID", String.valueOf(getInstance().getUserInfo().getUserID()));
            list.put("status", str);
            list.put("currentPage", str2);
            // The page size is fixed at 20. status and currentPage are passed through as given
            // strings.
            list.put("pageSize", "20");
            StringBuilder sb = new StringBuilder();
            String url = MiscUtils.appendUrl(AppConfig2.apiServer, "/v1/app/customer/leave/work/topic/list", sb);
            HttpRequest request = new HttpRequest(url);
            request.setParams(OooO0o_2.OooOo00("/v1/app/customer/leave/work/topic/list", request, list));
            request.tag = this;
            request.send(new StringResponseHandler(new RequestResponseHandler2(userRequestManager, neeCallback, 4)));
        }
    }

    public final void getTrafficReminder(String str, TextCallback neeCallback) {
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        RequestParams list = OooO0o_2.OooOo0O(userRequestManager, 5, "deviceID", str);
        StringBuilder logAndAppend = OooO0o_2.OooOOo(new StringBuilder("--->getTrafficReminder: url--"), AppConfig2.apiServer, "/v1/app/4g/traffic/buy/reminder", "UserRequestManager");
        String url = MiscUtils.appendUrl(AppConfig2.apiServer, "/v1/app/4g/traffic/buy/reminder", logAndAppend);
        HttpRequest request = new HttpRequest(url);
        request.setParams(OooO0o_2.OooOo00("/v1/app/4g/traffic/buy/reminder", request, list));
        request.tag = this;
        request.send(new StringResponseHandler(new ApiResponseHandler(userRequestManager, neeCallback, 8)));
    }

    public final void getTrialPackageStatus(String str, TrialCallback neeCallback) {
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        RequestParams list = OooO0o_2.OooOo0O(userRequestManager, 5, "deviceID", str);
        StringBuilder formatted = SettingsHelper.logFormatted(4, "UserRequestManager", "--->getTrialServerPackageStatus--deviceID: ", str);
        String url = MiscUtils.appendUrl(AppConfig2.apiServer, "/v1/app/trial/status", formatted);
        HttpRequest request = new HttpRequest(url);
        request.setParams(OooO0o_2.OooOo00("/v1/app/trial/status", request, list));
        request.tag = this;
        request.send(new StringResponseHandler(new ResponseDispatcher3(userRequestManager, neeCallback, 6)));
    }

    public final void getUserLabels(TextCallback neeCallback) {
        UserRequestManager instance = UserRequestManager.getInstance();
        RequestParams requestParams = new RequestParams(5);
        FileLogger.logWarn("UserRequestManager", "--->getUserLabelAndConfig--: ");
        StringBuilder sb = new StringBuilder();
        String url = MiscUtils.appendUrl(AppConfig2.apiServer, "/v1/app/user/label", sb);
        HttpRequest request = new HttpRequest(url);
        request.setParams(OooO0o_2.OooOo00("/v1/app/user/label", request, requestParams));
        request.tag = this;
        request.send(new StringResponseHandler(new ApiResponseHandler(instance, neeCallback, 27)));
    }

    public final void getApiToken(RangeCallback rangeCallback) {
        UserRequestManager instance = UserRequestManager.getInstance();
        TimeZone timeZone = TimeZone.getDefault();
        int rawOffset = timeZone.getRawOffset();
        String id = timeZone.getID();
        // Same timezone string as getTokenRelay. For example, a raw offset of +19800000 ms gives
        // "UTC5:30", and DST is ignored.
        String format = String.format(Locale.CHINA, "UTC%d:%d", Integer.valueOf(rawOffset / 1000 / 3600), Integer.valueOf(Math.abs(rawOffset / 60000 % 60)));
        RequestParams requestParams = new RequestParams(5);
        requestParams.put("region", id);
        requestParams.put("timezone", format);
        // userID comes from the user info held by UserRequestManager.
        requestParams.put("userID", String.valueOf(instance.getUserInfo().getUserID()));
        FileLogger.logWarn("tag", "getToken apiServer:" + AppConfig2.apiServer);
        StringBuilder sb = new StringBuilder();
        String url = MiscUtils.appendUrl(AppConfig2.apiServer, "/v1/app/token/get", sb);
        HttpRequest request = new HttpRequest(url);
        request.setParams(OooO0o_2.OooOo00("/v1/app/token/get", request, requestParams));
        request.tag = this;
        request.send(new StringResponseHandler(new TokenRequestCallback(instance, rangeCallback, 0)));
    }
}
