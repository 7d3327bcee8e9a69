package app.callback11;

import app.text2.MiscUtils;
import android.content.Context;
import android.text.TextUtils;

import androidx.camera.camera2.internal.o000O00O_2;
import androidx.core.provider.OooO0o_2;
import com.google.android.gms.common.internal.OooOo00;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.RedirectInfo;
import com.fenrofen.sdk.bean.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;

import requestparams.RequestParams;

import app.devicesetup.adapter.CommonHelper;

import app.adddevice.BackgroundJobTask;
import appstate.AppContextHolder;
import bitmappool.ReleaseCallback;
import app.core.GsonUtil;
import app.core.HmacUtil;

import app.bridge.CallbackAdapter;

import app.fenrofen.http.StringResponseHandler;

import httpclient.HttpRequestBase;
import httpclient.HttpRequest;
import httpclient.HttpRequest2;
import iotjson.IotJsonHelper;
import app.json.SafeJsonObject;
import app.device.SdkUtils;
import app.device.Base64Codec;
import app.device.FileLogger;
import app.device.PreferenceStore;
import app.device.SignHelper;
import shadow.ShadowRequestTask;

/**
 * Sends per-device settings and account requests for the current cameraInfo. Each setter picks a
 * route by iotType: 2 goes through a shadow background task, 3 through the IoT config call, and
 * anything else through the HTTP IoT model endpoint. When canUseCameraFeature is false, the
 * setters fall back to deviceController2.
 */
public final class DeviceManager2 {

  public CameraInfo cameraInfo;
  public DeviceController deviceController2;
  public final String tag = DeviceManager2.class.getSimpleName();
  public boolean pending = false;

  public void requestRedirect(Object requestTag, String countryCode, String phoneCode, String account, app.callback11.RedirectCallback callback) {
        this.pending = false;
        UserRequestManager instance = UserRequestManager.getInstance();
        // The lowercased account is used both for encryption and for the response callback, so
        // cached and fresh lookups see the same form whatever case the user typed.
        String lowerAccount = account.toLowerCase();
        RedirectInfo redirectInfo = instance.getRedirectInfo();
        // A still valid cached redirect is applied without asking the server
        if (redirectInfo != null && redirectInfo.getCacheEndTime() > System.currentTimeMillis()) {
            FileLogger.logWarn("redirect",
                    "handle cache--apply redirect cache:" + redirectInfo.getCacheEndTime() + " " + System.currentTimeMillis()
                    + " " + redirectInfo.getApiServer());
            // The cached servers are copied into the HostConfig statics, and every later request
            // built from HostConfig.currentHost goes to this host.
            HostConfig.currentHost = redirectInfo.getApiServer();
            HostConfig.logServer = redirectInfo.getLogServer();
            redirectInfo.getLogConfig();
            HostConfig.audioServer = redirectInfo.getAudioServer();
            redirectInfo.getSupportClient();
            HostConfig.logServerNew = redirectInfo.getLogServerNew();
            HostConfig.devVersionCache = redirectInfo.getDevVersionCache();
            callback.onSuccess();
            // On a cache hit, onSuccess has already fired before this background job is queued, so
            // callers cannot rely on that job having run.
            instance.runAsync(0, instance, new ReleaseCallback(20));
            return;
        }
        RequestParams params = new RequestParams(1, false);
        // This one timestamp goes into both "t" and the sign source, so the server can recompute
        // the same signature; taking a second reading for either would break the match.
        long currentTimeMillis = System.currentTimeMillis();
        String nonce = SdkUtils.getNonce();
        params.put("t", String.valueOf(currentTimeMillis));
        String api;
        // Platform 1 signs the method, path, timestamp and host with the partner id; every other
        // platform uses an HMAC over the SDK redirect path, key, timestamp and nonce.
        if (HostConfig.getInstance().platform == 1) {
            params.put("partnerId", HostConfig.partnerId);
            params.put("sign",
                    SignHelper.getInstance()
                    .sign("GET|/ppstrongs/redirect|" + String.valueOf(currentTimeMillis) + "|api.cloud.example"));
            api = "/ppstrongs/redirect";
        } else {
            params.put("partnerKey", "null");
            params.put("partnerSecret", null);
            String signSource = androidx.camera.camera2.internal.o00O0O_2.OooO0o0("api=/ppstrongs/app/sdk/redirect|X-Ca-Key=null|X-Ca-Timestamp=",
                    String.valueOf(currentTimeMillis), "|X-Ca-Nonce=", nonce);
            String sign;
            try {
                sign = Base64Codec.encode(HmacUtil.computeHmac(signSource, null));
            } catch (Exception e) {
                FileLogger.logError(UserRequestManager.class.getName(), e.getMessage());
                sign = "";
            }
            params.put("sign", sign);
            api = "/ppstrongs/app/sdk/redirect";
        }
        // localTime and the account encryption share requestTime, which is read after signing and
        // may be a few milliseconds later than "t".
        long requestTime = System.currentTimeMillis();
        params.put("userAccount", SdkUtils.encryptAccount(requestTime, lowerAccount, api));
        params.put("localTime", String.valueOf(requestTime));
        params.put("nonce", nonce);
        params.put("countryCode", countryCode);
        params.put("phoneCode", phoneCode);
        // The country code is saved before the request is sent, so it persists even if the
        // redirect request fails.
        UserRequestManager.saveCountryCode(countryCode);
        StringBuilder sb = OooO0o_2.OooOOo(new StringBuilder("--->redirect: "), UserRequestManager.redirectHost, api, "tag");
        String url = MiscUtils.appendTwo(UserRequestManager.redirectHost, api, sb);
        HttpRequestBase httpRequest = new HttpRequest(url);
        httpRequest.setHeaders(SdkUtils.buildApiHeaders(api));
        httpRequest.setParams(params.build());
        httpRequest.listener = requestTag;
        httpRequest.execute(new StringResponseHandler(new RedirectResponseCallback(instance, lowerAccount, callback, countryCode, phoneCode, requestTag)));
    }

  public void removeUserInfo() {
        boolean flag = false;
        o000O00O_2 holder = UserRequestManager.getInstance().userCache;
        // The three cached fields and the four preference stores are cleared only when the cache
        // holder exists. The logged flag tells whether that happened.
        if (holder != null) {
            holder.OoooOOO = null;
            holder.OoooOoO = null;
            holder.OoooOoo = null;
            Context context = ((AppContextHolder) holder.Ooooo00).context;
            PreferenceStore.clear(context, "user_info");
            PreferenceStore.clear(context, "user_redirect_info");
            PreferenceStore.clear(context, "user_fenrofen_iot");
            PreferenceStore.clear(context, "user_mqtt");
            flag = true;
        }
        FileLogger.logWarn(this.tag, "--->removeUserInfo: " + flag);
    }

  public void requestDeviceConfig(String str, app.callback.device.ModeCallback callback) {
        String str2 = str;
        CameraInfo cameraInfo2 = this.cameraInfo;
        ArrayList arrayList = CommonHelper.wrapInList(str2);
        // This needs a non-null cameraInfo. Only key "128" on a device whose getNhc() is 1 goes
        // through IotCloudManager; every other key, or any other device, goes through
        // sendDeviceShare.
        if (cameraInfo2.getNhc() == 1 && "128".equals(str2)) {
            String snNum = cameraInfo2.getSnNum();
            IntFieldCallback intFieldCallback = new IntFieldCallback(callback, str2, 0);
            IotCloudManager iotCloudManager = IotCloudManager.getInstance();
            iotCloudManager.getDeviceConfig2Setting(getInstance().cameraInfo, snNum, arrayList, true, intFieldCallback, 2);
            return;
        }
        sendDeviceShare(cameraInfo2, arrayList, this, new IntFieldCallback(callback, str2, 1));
    }


  public void requestDeviceConfig(CameraInfo cameraInfo, String str, app.callback.device.TokenCallback callback) {
        sendDeviceShare(cameraInfo, CommonHelper.wrapInList(str), this, new ResultDispatchCallback(6, str, callback));
    }

  public void remoteWakeUp(String str2, app.callback.device.CompleteCallback callback) {
        BaseDeviceInfo deviceInfo = this.cameraInfo;
        // With no cameraInfo, or with iotType 3, no request is made and the callback is never
        // invoked.
        if (deviceInfo != null && deviceInfo.getIotType() != 3) {
            RequestParams params = CommonHelper.newRequest(5);
            params.put("deviceID", String.valueOf(str2));
            StringBuilder sb = OooO0o_2.OooOOo(new StringBuilder("--->remoteWakeUp--deviceId: ").append(str2)
                    .append("--"), HostConfig.currentHost, "/v1/app/bell/remote/wake", "UserRequestManager");
            String appendTwo = MiscUtils.appendTwo(HostConfig.currentHost, "/v1/app/bell/remote/wake", sb);
            HttpRequest2 httpRequest2 = new HttpRequest2(appendTwo);
            httpRequest2.setParams(CommonHelper.sendAndGetMap("/v1/app/bell/remote/wake", httpRequest2, params));
            httpRequest2.listener = this;
            httpRequest2.execute(new StringResponseHandler(new CallbackAdapter(callback, 26)));
        }
    }

  public void removePetInfo(String str, String str2, app.callback.device.TextCallback callback) {
        UserRequestManager.getInstance();
        RequestParams requestParams = new RequestParams(5);
        requestParams.put("petId", str);
        // caseIds is sent only when it is non-empty; null or "" leaves the field out.
        if (!TextUtils.isEmpty(str2)) {
            requestParams.put("caseIds", str2);
        }
        HttpRequest httpRequest = new HttpRequest(MiscUtils.appendTwo(HostConfig.currentHost, "/v1/app/pet/info/remove", new StringBuilder()));
        httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/pet/info/remove", httpRequest, requestParams));
        httpRequest.listener = this;
        httpRequest.execute(new StringResponseHandler(new ApiResponseHandler3(19, callback)));
    }

  public void removeIpcFromNvr(app.callback.device.ResultCallback callback) {
        // When canUseCameraFeature is false this method does nothing and the callback is never
        // called.
        if (canUseCameraFeature(this.cameraInfo)) {
            UserRequestManager instance = UserRequestManager.getInstance();
            int iotType = this.cameraInfo.getIotType();
            this.cameraInfo.getAwsThingName();
            String snNum = this.cameraInfo.getSnNum();
            IndexedCallback indexedCallback = new IndexedCallback(13, callback);
            // Each route asks for key "830" set to 1.
            if (iotType == 2) {
                SafeJsonObject desired = OooOo00.OooOOO0("desired", IotJsonHelper.jsonOf(1, "830"));
                new SafeJsonObject().put("state", desired);
                new BackgroundJobTask(new ShadowUpdateTask(indexedCallback, 6)).execute(new Void[0]);
                return;
            }
            if (iotType == 3) {
                SafeJsonObject config = new SafeJsonObject();
                config.put("830", 1);
                UserRequestManager.setIotConfig(null, snNum, indexedCallback, config);
                return;
            }
            HashMap hashMap = new HashMap<>();
            UserInfo userInfo = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                hashMap.put("phoneCode", CommonHelper.fillUserParams(userInfo, hashMap, "userToken", "userID", "countryCode"));
            }
            CommonHelper.fillLanguageParams((FenrofenApplication) CommonHelper.fillCommonParams(hashMap, "phoneType", "a", "appVer", "appVerCode").application,
                    hashMap, "lngType", "t");
            SafeJsonObject body = IotJsonHelper.buildIotBody(hashMap, "sourceApp", HostConfig.partnerId, "830", 1);
            String bodyString = body.toString();
            if (bodyString != null) {
                hashMap.put("", bodyString);
            }
            Object[] args = new Object[2];
            args[0] = snNum;
            StringBuilder sb = OooOo00.OooOO0(body, new StringBuilder("--->removeIpcFromNvr: "), "tag");
            args[1] = OooOo00.OooO(sb, HostConfig.currentHost, instance);
            // %1$s takes the serial number and %2$s takes args[1]. For example, serial "A1" and
            // "86" give sn=A1 and countryCode=86 in the path.
            String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", args, sb);
            HttpRequest2 httpRequest2 = new HttpRequest2(url);
            // hashMap2 is built the same way as hashMap but without the model body. Both maps go
            // to OooOo00.OooOo0 before hashMap is set as the request params.
            HashMap hashMap2 = new HashMap<>();
            UserInfo userInfo2 = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                hashMap2.put("phoneCode", CommonHelper.fillUserParams(userInfo2, hashMap2, "userToken", "userID", "countryCode"));
            }
            CommonHelper.fillLanguageParams((FenrofenApplication) CommonHelper.fillCommonParams(hashMap2, "phoneType", "a", "appVer", "appVerCode").application,
                    hashMap2, "lngType", "t");
            OooOo00.OooOOoo(hashMap2, "sourceApp", HostConfig.partnerId, hashMap2, "\u8bf7\u6c42\u53c2\u6570:");
            OooOo00.OooOo0(instance, hashMap2, httpRequest2, hashMap, "\u8bf7\u6c42\u53c2\u6570:");
            httpRequest2.setParams(hashMap);
            httpRequest2.listener = this;
            httpRequest2.execute(new StringResponseHandler(new IotResponseCallback(indexedCallback, 8)));
        }
    }

  public void updateDeviceName(String str, int i, String str2, app.callback.device.CompleteCallback callback) {
          UserRequestManager.getInstance();
          // A type of 1 means the NVR name endpoint, which skips null name or id fields. Any other
          // type renames a device and sends the type as deviceTypeID.
          if (i == 1) {
            HashMap hashMap = new HashMap<>();
            UserInfo userInfo = UserRequestManager.getInstance().getUserInfo();
            if (CommonHelper.checkFlag()) {
                  hashMap.put("phoneCode", CommonHelper.fillUserParams(userInfo, hashMap, "userToken", "userID", "countryCode"));
              }
            CommonHelper.fillLanguageParams((FenrofenApplication) CommonHelper.fillCommonParams(hashMap, "phoneType", "a", "appVer", "appVerCode").application,
                    hashMap, "lngType", "t");
            hashMap.put("sourceApp", HostConfig.partnerId);
            if (str2 != null) {
              hashMap.put("nvrName", str2);
            }
            if (str != null) {
              hashMap.put("nvrID", str);
            }
            HttpRequestBase httpRequest2 = new HttpRequest2(MiscUtils.appendTwo(HostConfig.currentHost, "/ppstrongs/postNVRName.action", new StringBuilder()));
            httpRequest2.setHeaders(SdkUtils.buildApiHeaders("/ppstrongs/postNVRName.action"));
            FileLogger.logWarn("\u8bf7\u6c42\u53c2\u6570:", GsonUtil.toJson(hashMap));
            httpRequest2.setParams(hashMap);
            httpRequest2.listener = this;
            httpRequest2.execute(new StringResponseHandler(new ShareRequestCallback(callback, 0)));
            return;
          } else {
            RequestParams params = new RequestParams(5);
            params.put("deviceName", str2);
            // String.valueOf turns a null id into the text "null" instead of leaving the field
            // out.
            params.put("deviceID", String.valueOf(str));
            params.put("deviceTypeID", String.valueOf(i));
            HttpRequest2 httpRequest22 = new HttpRequest2(MiscUtils.appendTwo(HostConfig.currentHost, "/v1/app/device/name/update", new StringBuilder()));
            httpRequest22.setParams(CommonHelper.sendAndGetMap("/v1/app/device/name/update", httpRequest22, params));
            httpRequest22.listener = this;
            httpRequest22.execute(new StringResponseHandler( new ResponseHandler(callback, 1)));
            return;
          }
    }
 
  public void setFlightLightStatus(int i, app.callback.device.ResultCallback callback) {
          if (canUseCameraFeature(this.cameraInfo)) {
              UserRequestManager instance = UserRequestManager.getInstance();
              int iotType = this.cameraInfo.getIotType();
              this.cameraInfo.getAwsThingName();
              String snNum = this.cameraInfo.getSnNum();
              DeviceParamCallback2 deviceParamCallback2 = new DeviceParamCallback2(this, i, callback, 20);
              // Every route writes key "167" with value i, so the same key must stay in all three
              // branches.
              if (iotType == 2) {
                  SafeJsonObject desired = OooOo00.OooOOO0("desired", IotJsonHelper.jsonOf(i, "167"));
                  new SafeJsonObject().put("state", desired);
                  new BackgroundJobTask(new ShadowRequestTask(deviceParamCallback2, 23)).execute(new Void[0]);
                  return;
              }
              if (iotType == 3) {
                  SafeJsonObject config = IotJsonHelper.jsonOf(i, "167");
                  IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, deviceParamCallback2, config);
                  return;
              }
              HashMap hashMap = new HashMap<>();
              UserInfo userInfo = CommonHelper.getUserInfo();
              if (CommonHelper.checkFlag()) {
                  hashMap.put("phoneCode", CommonHelper.fillUserParams(userInfo, hashMap, "userToken", "userID", "countryCode"));
              }
              CommonHelper.fillLanguageParams((FenrofenApplication) CommonHelper.fillCommonParams(hashMap, "phoneType", "a", "appVer", "appVerCode").application,
                      hashMap, "lngType", "t");
              // If no body is produced, the map is sent with the common params only.
              String body = IotJsonHelper.buildIotBodyString(hashMap, "sourceApp", HostConfig.partnerId, "167", i);
              if (body != null) {
                  hashMap.put("", body);
              }
              Object[] args = new Object[2];
              args[0] = snNum;
              StringBuilder sb = IotJsonHelper.logBuilder("--->setFlightLightStatus--IOT: snNum: ", snNum, i,
                      "; status: ", "UserRequestManager");
              args[1] = OooOo00.OooO(sb, HostConfig.currentHost, instance);
              String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", args, sb);
              HttpRequest2 httpRequest2 = new HttpRequest2(url);
              HashMap hashMap2 = new HashMap<>();
              UserInfo userInfo2 = CommonHelper.getUserInfo();
              if (CommonHelper.checkFlag()) {
                  hashMap2.put("phoneCode", CommonHelper.fillUserParams(userInfo2, hashMap2, "userToken", "userID", "countryCode"));
              }
              CommonHelper.fillLanguageParams((FenrofenApplication) CommonHelper.fillCommonParams(hashMap2, "phoneType", "a", "appVer", "appVerCode").application,
                      hashMap2, "lngType", "t");
              OooOo00.OooOOoo(hashMap2, "sourceApp", HostConfig.partnerId, hashMap2, "\u8bf7\u6c42\u53c2\u6570:");
              OooOo00.OooOo0(instance, hashMap2, httpRequest2, hashMap, "\u8bf7\u6c42\u53c2\u6570:");
              httpRequest2.setParams(hashMap);
              httpRequest2.listener = this;
              httpRequest2.execute(new StringResponseHandler(new ResponseDispatcher(instance, deviceParamCallback2, 20)));
              return;
          }
          // This is the fallback when the camera route does not apply. A missing controller is
          // reported as error 101 rather than thrown.
          DeviceController controller = this.deviceController2;
          if (controller == null) {
              callback.onError2(101, "FenrofenDeviceController is null");
              return;
          }
          DeviceParamNoArgCallback deviceOperationResultCallback2 = new DeviceParamNoArgCallback(this, i, callback, 16);
          // If the controller is not ready yet, the same value is queued with runWhenReady, so the
          // callback fires only once the controller becomes ready.
          if (controller.isReady()) {
              controller.setFlightLight(i, deviceOperationResultCallback2);
              return;
          }
          controller.runWhenReady(new FlightEnableCallback(controller, i, deviceOperationResultCallback2));
    }

  public void setAbnormalNoiseInspection(int i, app.callback.device.ResultCallback callback) {
        if (canUseCameraFeature(this.cameraInfo)) {
            UserRequestManager instance = UserRequestManager.getInstance();
            int iotType = this.cameraInfo.getIotType();
            this.cameraInfo.getAwsThingName();
            String snNum = this.cameraInfo.getSnNum();
            DeviceParamCallback2 deviceParamCallback2 = new DeviceParamCallback2(this, i, callback, 6);
            // Every route writes key "195" with value i, and the branches must agree on that key.
            if (iotType == 2) {
                SafeJsonObject desired = OooOo00.OooOOO0("desired", IotJsonHelper.jsonOf(i, "195"));
                new SafeJsonObject().put("state", desired);
                new BackgroundJobTask(new ShadowSetTask(deviceParamCallback2, 9)).execute(new Void[0]);
                return;
            }
            if (iotType == 3) {
                SafeJsonObject config = IotJsonHelper.jsonOf(i, "195");
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, deviceParamCallback2, config);
                return;
            }
            HashMap hashMap = new HashMap<>();
            UserInfo userInfo = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                hashMap.put("phoneCode", CommonHelper.fillUserParams(userInfo, hashMap, "userToken", "userID", "countryCode"));
            }
            CommonHelper.fillLanguageParams((FenrofenApplication) CommonHelper.fillCommonParams(hashMap, "phoneType", "a", "appVer", "appVerCode").application,
                    hashMap, "lngType", "t");
            SafeJsonObject body = IotJsonHelper.buildIotBody(hashMap, "sourceApp", HostConfig.partnerId, "195", i);
            String bodyString = body.toString();
            if (bodyString != null) {
                hashMap.put("", bodyString);
            }
            Object[] args = new Object[2];
            args[0] = snNum;
            StringBuilder sb = OooOo00.OooOO0(body, new StringBuilder("--->setAbnormalNoiseInspection: "), "tag");
            args[1] = OooOo00.OooO(sb, HostConfig.currentHost, instance);
            String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", args, sb);
            HttpRequest2 httpRequest2 = new HttpRequest2(url);
            HashMap hashMap2 = new HashMap<>();
            UserInfo userInfo2 = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                hashMap2.put("phoneCode", CommonHelper.fillUserParams(userInfo2, hashMap2, "userToken", "userID", "countryCode"));
            }
            CommonHelper.fillLanguageParams((FenrofenApplication) CommonHelper.fillCommonParams(hashMap2, "phoneType", "a", "appVer", "appVerCode").application,
                    hashMap2, "lngType", "t");
            OooOo00.OooOOoo(hashMap2, "sourceApp", HostConfig.partnerId, hashMap2, "\u8bf7\u6c42\u53c2\u6570:");
            OooOo00.OooOo0(instance, hashMap2, httpRequest2, hashMap, "\u8bf7\u6c42\u53c2\u6570:");
            httpRequest2.setParams(hashMap);
            httpRequest2.listener = this;
            httpRequest2.execute(new StringResponseHandler(new DeviceEventCallback(deviceParamCallback2, 11)));
            return;
        }
        DeviceController controller = this.deviceController2;
        if (controller == null) {
            callback.onError2(101, "FenrofenDeviceController is null");
            return;
        }
        DeviceParamNoArgCallback deviceOperationResultCallback22 = new DeviceParamNoArgCallback(this, i, callback, 5);
        // Works the same way as the flight light: it is set at once when ready and otherwise
        // deferred until the controller is ready.
        if (controller.isReady()) {
            controller.setAbnormalNoise(i, deviceOperationResultCallback22);
            return;
        }
        controller.runWhenReady(new AbnormalNoiseListener(controller, i, deviceOperationResultCallback22));
    }

  public void savePresetPoints(String str, int i, String str2, app.callback.device.CompleteCallback callback) {
        UserRequestManager instance = UserRequestManager.getInstance();
        RequestParams createParams = OooO0o_2.OooOo0O(instance, 5, "deviceID", str);
        // The channel is sent only when it is positive. For example, 2 is sent as "2", while 0 or
        // a negative value leaves the field out.
        if (i > 0) {
            createParams.put("channel", "" + i);
        }
        createParams.put("presetPointList", str2);
        HttpRequestBase httpRequest2 = new HttpRequest2(MiscUtils.appendTwo(HostConfig.currentHost, "/v1/app/preset/point/save", new StringBuilder()));
        HashMap hashMap = new HashMap<>();
        UserInfo userInfo = CommonHelper.getUserInfo();
        if (CommonHelper.checkFlag()) {
            hashMap.put("phoneCode", CommonHelper.fillUserParams(userInfo, hashMap, "userToken", "userID", "countryCode"));
        }
        CommonHelper.fillLanguageParams((FenrofenApplication) CommonHelper.fillCommonParams(hashMap, "phoneType", "a", "appVer", "appVerCode").application, hashMap,
                "lngType", "t");
        OooOo00.OooOOoo(hashMap, "sourceApp", HostConfig.partnerId, hashMap, "\u8bf7\u6c42\u53c2\u6570:");
        // The headers are built from the common params and the user token, so getUserInfo() must
        // be non-null here. The preset fields travel separately as the params.
        httpRequest2.setHeaders(SdkUtils.buildEncryptedParams(hashMap, instance.getUserInfo().getUserToken()));
        httpRequest2.setParams(createParams.toMap());
        httpRequest2.listener = this;
        httpRequest2.execute(new StringResponseHandler(new ShareRequestCallback(13, instance, callback)));
    }
}
