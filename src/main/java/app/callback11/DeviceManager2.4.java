package app.callback11;

import android.text.TextUtils;
import androidx.core.provider.OooO0o_2;
import app.account.AccountCallback;
import app.adddevice.BackgroundJobTask;
import app.callback.device.ObjectCallback;
import app.callback.device.ResultCallback;
import app.callback.device.ShareUserCallback;
import app.callback.device.TextCallback;
import app.callback6.CallbackRouter;
import app.core.TripleDesCipher;
import app.device.FileLogger;
import app.device.RequestSigner;
import app.encoding.IotParamBuilder;
import app.http.HttpRequest;
import app.http.HttpRequest2;
import app.http.HttpRequestBase;
import app.json.SafeJsonObject;
import app.fenrofen.http.StringResponseHandler;
import app.params.RequestParams;
import app.callback11.RequestHelper;
import app.text2.MiscUtils;
import com.google.android.gms.common.internal.OooOo00;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.UserInfo;
import java.util.HashMap;
import java.util.List;

public final class DeviceManager2 {
   public final String tag = DeviceManager2.class.getSimpleName();
   public CameraInfo cameraInfo;
   public DeviceController deviceController;
   public DeviceController deviceController2;

   /**
    * petId and caseDateTime are always sent, while caseId, caseContent and caseFileName are sent
    * only when non-null and non-empty. caseDateTime is the decimal string of j, so 1234 becomes
    * "1234".
    */
   public final void savePetCase(String str, String str2, String str3, String str4, long j, TextCallback textCallback) {
      UserRequestManager.getInstance();
      RequestParams requestParams = new RequestParams(5);
      requestParams.put("petId", str);
      if (!TextUtils.isEmpty(str2)) {
         requestParams.put("caseId", str2);
      }
      if (!TextUtils.isEmpty(str3)) {
         requestParams.put("caseContent", str3);
      }
      if (!TextUtils.isEmpty(str4)) {
         requestParams.put("caseFileName", str4);
      }
      requestParams.put("caseDateTime", String.valueOf(j));
      StringBuilder stringBuilder = new StringBuilder();
      String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/pet/case/save", stringBuilder);
      HttpRequest apiRequest = new HttpRequest(url);
      apiRequest.setParams(OooO0o_2.OooOo00("/v1/app/pet/case/save", apiRequest, requestParams));
      apiRequest.requestTag = this;
      apiRequest.send(new StringResponseHandler(new AccountAuthHandler(12, textCallback)));
   }

   /**
    * account must not be null: it is lowercased before the try, so a null throws instead of
    * reaching onError. The same path literal feeds both encryptions, the URL and the header
    * signing, so changing the endpoint means changing every use.
    */
   public final void resetAccountPassword(String clientId, String countryCode, String phoneCode, String account, String verificationCode, String password, AccountCallback accountCallback) {
      UserRequestManager instance = UserRequestManager.getInstance();
      String lowerAccount = account.toLowerCase();
      RequestParams requestParams = OooO0o_2.OooOo0(instance, 5);
      long currentTimeMillis = System.currentTimeMillis();
      // One clock read feeds the account encryption, localTime and the verification-code
      // encryption, so all three carry the same value; a second read could make them disagree.
      requestParams.put("userAccount", RequestSigner.encryptData(currentTimeMillis, lowerAccount, "/v1/app/passwd/update"));
      requestParams.put("localTime", String.valueOf(currentTimeMillis));
      requestParams.put("phoneCode", phoneCode);
      requestParams.put("countryCode", countryCode);
      if (!TextUtils.isEmpty(clientId)) {
         requestParams.put("clientId", clientId);
      }
      requestParams.put("encryStatus", "1");
      // adds the encrypted verification code to the params and starts the log line
      StringBuilder logBuilder = OooO0o_2.OooOOoo(requestParams, "verificationCode", RequestSigner.encryptData(currentTimeMillis, verificationCode, "/v1/app/passwd/update"), "--->resetAccountPassword2:");
      FileLogger.logWarn("UserRequestManager", logBuilder.toString());
      // Failures from here on are caught, logged and reported as onError(-1, message). If the
      // password encryption throws, no request is sent.
      try {
         requestParams.put("password", TripleDesCipher.encrypt(password));
         String url = AppConfig2.userId + "/v1/app/passwd/update";
         HttpRequestBase request = new HttpRequest2(url);
         request.setParams(requestParams.buildParams());
         request.setHeaders(RequestSigner.signHeaders("/v1/app/passwd/update"));
         request.requestTag = this;
         request.send(new StringResponseHandler(new CallbackRouter(24, instance, accountCallback)));
      } catch (Exception e) {
         FileLogger.logError(UserRequestManager.class.getName(), e.getMessage());
         accountCallback.onError(-1, e.getMessage());
      }
   }

   /**
    * Every field is optional and is left out when null or empty.
    */
   public final void savePetInfo(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, TextCallback textCallback) {
      RequestParams createParams = RequestHelper.createParams(5);
      if (!TextUtils.isEmpty(str)) {
         createParams.put("breedId", str);
      }
      if (!TextUtils.isEmpty(str2)) {
         createParams.put("gender", str2);
      }
      if (!TextUtils.isEmpty(str3)) {
         createParams.put("nickName", str3);
      }
      // age is sent only when year, month and day are all non-empty. For example, "2", "5" and "1"
      // go out as one JSON string with those three keys, and a missing day drops the whole age.
      if (!TextUtils.isEmpty(str4) && !TextUtils.isEmpty(str5) && !TextUtils.isEmpty(str6)) {
         SafeJsonObject ageJson = OooO0o_2.OooOo0o("year", str4, "month", str5);
         ageJson.put("day", str6);
         createParams.put("age", ageJson.toString());
      }
      if (!TextUtils.isEmpty(str7)) {
         createParams.put("weight", str7);
      }
      if (!TextUtils.isEmpty(str8)) {
         createParams.put("isNeutered", str8);
      }
      if (!TextUtils.isEmpty(str9)) {
         createParams.put("avatar", str9);
      }
      if (!TextUtils.isEmpty(str10)) {
         createParams.put("petId", str10);
      }
      StringBuilder stringBuilder = new StringBuilder();
      String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/pet/info/save", stringBuilder);
      HttpRequest apiRequest = new HttpRequest(url);
      apiRequest.setParams(OooO0o_2.OooOo00("/v1/app/pet/info/save", apiRequest, createParams));
      apiRequest.requestTag = this;
      apiRequest.send(new StringResponseHandler(new AccountAuthHandler(3, textCallback)));
   }

   /**
    * The account is encrypted as given, without the lowercasing done in searchShareContactInfo.
    * homeID is sent unencrypted.
    */
   public final void searchHomeMember(String str, String str2, ObjectCallback objectCallback) {
      RequestParams createParams = RequestHelper.createParams(5);
      long currentTimeMillis = System.currentTimeMillis();
      createParams.put("localTime", String.valueOf(currentTimeMillis));
      createParams.put("encryStatus", "1");
      createParams.put("memberAccount", RequestSigner.encryptData(currentTimeMillis, str, "/v1/app/home/member/user/search"));
      createParams.put("homeID", str2);
      StringBuilder logBuilder = new StringBuilder("--->searchContactForAddHomeMember--start:");
      OooO0o_2.OooOoo(logBuilder, AppConfig2.userId, "/v1/app/home/member/user/search; account-", str, "; FamilyId-");
      FileLogger.logWarn("tag", logBuilder.append(str2).append("params").append(createParams.toMap().get("memberAccount")).toString());
      StringBuilder stringBuilder = new StringBuilder();
      String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/home/member/user/search", stringBuilder);
      HttpRequest apiRequest = new HttpRequest(url);
      apiRequest.setParams(OooO0o_2.OooOo00("/v1/app/home/member/user/search", apiRequest, createParams));
      apiRequest.requestTag = this;
      apiRequest.send(new StringResponseHandler(new ObjectHandler(this, objectCallback, 10)));
   }

   /**
    * str must not be null because it is lowercased first. The lowercased form is the one both
    * encrypted and logged.
    */
   public final void searchShareContactInfo(String str, String str2, ShareUserCallback shareUserCallback) {
      UserRequestManager instance = UserRequestManager.getInstance();
      String account = str.toLowerCase();
      RequestParams createParams = OooO0o_2.OooOo0(instance, 5);
      long currentTimeMillis = System.currentTimeMillis();
      createParams.put("localTime", String.valueOf(currentTimeMillis));
      createParams.put("shareAccount", RequestSigner.encryptData(currentTimeMillis, account, "/v1/app/share/user"));
      createParams.put("deviceID", str2);
      FileLogger.logWarn(DeviceManager2.class.getSimpleName(), "--->searchShareContactInfo: deviceID: " + str2 + "; account: " + account);
      StringBuilder stringBuilder = new StringBuilder();
      String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/share/user", stringBuilder);
      HttpRequest2 googleDeviceRequest = new HttpRequest2(url);
      googleDeviceRequest.setParams(RequestHelper.signParams("/v1/app/share/user", googleDeviceRequest, createParams));
      googleDeviceRequest.requestTag = this;
      googleDeviceRequest.send(new StringResponseHandler(new UserHandler(10, this, shareUserCallback)));
   }

   /**
    * Nothing is sent unless canUseCameraFeature accepts the cameraInfo field and the argument's
    * iotType is 3. In every other case resultCallback is never called.
    */
   public final void setIotUrl(String str, CameraInfo cameraInfo, ResultCallback resultCallback) {
      if (canUseCameraFeature(this.cameraInfo)) {
         UserRequestManager.getInstance();
         int iotType = cameraInfo.getIotType();
         cameraInfo.getAwsThingName();
         IotCallbackAdapter callback = new IotCallbackAdapter(0, resultCallback);
         if (iotType == 3) {
            SafeJsonObject iotData = new SafeJsonObject();
            SafeJsonObject urlData = new SafeJsonObject();
            urlData.put("url", str);
            iotData.put("818", urlData.toString());
            IotCloudManager.getInstance().setDeviceConfigChecked(cameraInfo, cameraInfo.getSnNum(), callback, iotData);
         }
      }
   }

   /**
    * As in setIotUrl, only iotType 3 sends anything, through setDeviceConfigOfCurrent keyed by the
    * serial number. For other types, or when the check fails, the callback is not called.
    */
   public final void setIotStatus(int i, ResultCallback resultCallback) {
      if (canUseCameraFeature(cameraInfo)) {
         UserRequestManager.getInstance();
         int iotType = cameraInfo.getIotType();
         cameraInfo.getAwsThingName();
         String snNum = cameraInfo.getSnNum();
         DeviceParamCallback2 controller = new DeviceParamCallback2(this, i, resultCallback, 17);
         if (iotType == 3) {
            SafeJsonObject iotValue = IotParamBuilder.createIotValue(i, "861");
            IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, controller, iotValue);
         }
      }
   }

   /**
    * If canUseCameraFeature rejects the camera, nothing happens and resultCallback is not called.
    * Unlike setIotEnable, there is no controller fallback.
    */
   public final void setFlightLinkSirenEnable(int i, ResultCallback resultCallback) {
      if (canUseCameraFeature(cameraInfo)) {
         UserRequestManager instance = UserRequestManager.getInstance();
         int iotType = cameraInfo.getIotType();
         cameraInfo.getAwsThingName();
         String snNum = cameraInfo.getSnNum();
         DeviceParamCallback2 controller = new DeviceParamCallback2(this, i, resultCallback, 25);
         // Type 2 goes through ShadowUpdateJob on a background task, type 3 through
         // IotCloudManager, and any other type through the HTTP request below.
         if (iotType == 2) {
            SafeJsonObject desired = OooOo00.OooOOO0("desired", IotParamBuilder.createIotValue(i, "267"));
            new SafeJsonObject().put("state", desired);
            new BackgroundJobTask(new ShadowUpdateJob(controller, 0)).execute(new Void[0]);
            return;
         } else if (iotType == 3) {
            SafeJsonObject iotValue = IotParamBuilder.createIotValue(i, "267");
            IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, controller, iotValue);
            return;
         } else {
            // createOrLogParams becomes the request body. createOrLogParams2 is built with the
            // same user and device fields and is passed only to the two OooOo00 calls. The user
            // fields and phoneCode are added only while logged in.
            HashMap<String, String> createOrLogParams = new HashMap<>();
            UserInfo userInfo = RequestHelper.getUserInfo();
            if (RequestHelper.isLoggedIn()) {
               createOrLogParams.put("phoneCode", RequestHelper.putUserParams(userInfo, createOrLogParams, "userToken", "userID", "countryCode"));
            }
            RequestHelper.putLanguage((FenrofenApplication) RequestHelper.putDeviceInfo(createOrLogParams, "phoneType", "a", "appVer", "appVerCode").application, createOrLogParams, "lngType", "t");
            String createTriMapAndGetValue = IotParamBuilder.createTriMapAndGetValue(createOrLogParams, "sourceApp", AppConfig2.deviceType, "267", i);
            if (createTriMapAndGetValue != null) {
               createOrLogParams.put("", createTriMapAndGetValue);
            }
            StringBuilder builder = IotParamBuilder.createLogBuilder("--->setFlightLinkSirenEnable--IOT: snNum: ", snNum, i, "; enable: ", "UserRequestManager").append(AppConfig2.userId);
            String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", new Object[]{snNum}, builder);
            HttpRequest2 googleDeviceRequest = new HttpRequest2(url);
            HashMap<String, String> createOrLogParams2 = new HashMap<>();
            UserInfo userInfo2 = RequestHelper.getUserInfo();
            if (RequestHelper.isLoggedIn()) {
               createOrLogParams2.put("phoneCode", RequestHelper.putUserParams(userInfo2, createOrLogParams2, "userToken", "userID", "countryCode"));
            }
            RequestHelper.putLanguage((FenrofenApplication) RequestHelper.putDeviceInfo(createOrLogParams2, "phoneType", "a", "appVer", "appVerCode").application, createOrLogParams2, "lngType", "t");
            OooOo00.OooOOoo(createOrLogParams2, "sourceApp", AppConfig2.deviceType, createOrLogParams2, "请求参数:");
            OooOo00.OooOo0(instance, createOrLogParams2, googleDeviceRequest, createOrLogParams, "请求参数:");
            googleDeviceRequest.setParams(createOrLogParams);
            googleDeviceRequest.requestTag = this;
            googleDeviceRequest.send(new StringResponseHandler(new DeviceCallbackHandler(instance, controller, 17)));
            return;
         }
      }
   }

   /**
    * i is sent as appCloudCode in decimal, so 3 becomes "3". The headers are signed with the same
    * path literal used in the URL.
    */
   public final void getUserAbility(int i, TextCallback textCallback) {
      RequestParams createParams = RequestHelper.createParams(5);
      createParams.put("appCloudCode", String.valueOf(i));
      StringBuilder stringBuilder = new StringBuilder();
      String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/user/ability/get", stringBuilder);
      HttpRequestBase apiRequest = new HttpRequest(url);
      apiRequest.setHeaders(RequestSigner.signHeaders("/v1/app/user/ability/get"));
      apiRequest.requestTag = this;
      apiRequest.setParams(createParams.buildParams());
      apiRequest.send(new StringResponseHandler(new AccountResponseHandler(21, textCallback)));
   }

   public final void setIotEnable(int i, ResultCallback resultCallback) {
      if (canUseCameraFeature(cameraInfo)) {
         UserRequestManager instance = UserRequestManager.getInstance();
         // The field is read once into a local that shadows it, so every branch below uses the
         // same camera.
         CameraInfo cameraInfo = this.cameraInfo;
         int iotType = cameraInfo.getIotType();
         cameraInfo.getAwsThingName();
         String snNum = cameraInfo.getSnNum();
         DeviceParamCallback2 deviceParamCallback2 = new DeviceParamCallback2(this, i, resultCallback, 4);
         // Type 2 goes through ShadowStateJob on a background task, type 3 through
         // setDeviceConfigChecked, and any other type through HTTP.
         if (iotType == 2) {
            SafeJsonObject desired = OooOo00.OooOOO0("desired", IotParamBuilder.createIotValue(i, "178"));
            new SafeJsonObject().put("state", desired);
            new BackgroundJobTask(new ShadowStateJob(deviceParamCallback2, 9)).execute(new Void[0]);
            return;
         } else if (iotType == 3) {
            SafeJsonObject iotValue = IotParamBuilder.createIotValue(i, "178");
            IotCloudManager.getInstance().setDeviceConfigChecked(cameraInfo, snNum, deviceParamCallback2, iotValue);
            return;
         } else {
            HashMap<String, String> createOrLogParams = new HashMap<>();
            UserInfo userInfo = RequestHelper.getUserInfo();
            if (RequestHelper.isLoggedIn()) {
               createOrLogParams.put("phoneCode", RequestHelper.putUserParams(userInfo, createOrLogParams, "userToken", "userID", "countryCode"));
            }
            RequestHelper.putLanguage((FenrofenApplication) RequestHelper.putDeviceInfo(createOrLogParams, "phoneType", "a", "appVer", "appVerCode").application, createOrLogParams, "lngType", "t");
            String createTriMapAndGetValue = IotParamBuilder.createTriMapAndGetValue(createOrLogParams, "sourceApp", AppConfig2.deviceType, "178", i);
            if (createTriMapAndGetValue != null) {
               createOrLogParams.put("", createTriMapAndGetValue);
            }
            // The first format argument is the serial number; the second comes from OooOo00.OooO,
            // which also receives the builder that the URL is then formatted into.
            Object[] formatArgs = new Object[2];
            formatArgs[0] = snNum;
            StringBuilder builder = new StringBuilder();
            formatArgs[1] = OooOo00.OooO(builder, AppConfig2.userId, instance);
            String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", formatArgs, builder);
            HttpRequest2 googleDeviceRequest2 = new HttpRequest2(url);
            HashMap<String, String> createOrLogParams2 = new HashMap<>();
            UserInfo userInfo2 = RequestHelper.getUserInfo();
            if (RequestHelper.isLoggedIn()) {
               createOrLogParams2.put("phoneCode", RequestHelper.putUserParams(userInfo2, createOrLogParams2, "userToken", "userID", "countryCode"));
            }
            RequestHelper.putLanguage((FenrofenApplication) RequestHelper.putDeviceInfo(createOrLogParams2, "phoneType", "a", "appVer", "appVerCode").application, createOrLogParams2, "lngType", "t");
            OooOo00.OooOOoo(createOrLogParams2, "sourceApp", AppConfig2.deviceType, createOrLogParams2, "请求参数:");
            OooOo00.OooOo0(instance, createOrLogParams2, googleDeviceRequest2, createOrLogParams, "请求参数:");
            googleDeviceRequest2.setParams(createOrLogParams);
            googleDeviceRequest2.requestTag = this;
            googleDeviceRequest2.send(new StringResponseHandler(new AlarmFrequencyResponseHandler(deviceParamCallback2, 17)));
            return;
         }
      }
      // This controller path runs only when canUseCameraFeature rejects the camera, because every
      // branch above returns once the check passes.
      DeviceController controller = deviceController2;
      if (controller == null) {
         // With no controller the call ends here with error code 101, and nothing is sent.
         resultCallback.onError(101, "FenrofenDeviceController is null");
         return;
      }
      DeviceParamNoArgCallback controller2 = new DeviceParamNoArgCallback(this, i, resultCallback, 3);
      if (controller.isReady()) {
         controller.fetchParam(i, controller2);
         return;
      }
      // The controller is not ready yet, so the fetch is handed to runWhenReady instead of being
      // called now.
      controller.runWhenReady(new AlarmFrequencySetListener(controller, i, controller2));
   }

   /**
    * The base URL here is AppConfig2.deviceName, not AppConfig2.userId as in the other methods. If
    * it is null or empty, only a warning is logged and textCallback is never called.
    */
   public final void setAddResult(String str, TextCallback textCallback) {
      UserRequestManager instance = UserRequestManager.getInstance();
      if (TextUtils.isEmpty(AppConfig2.deviceName)) {
         FileLogger.logWarn("UserRequestManager", "--->setAddResult: url--isNull");
      } else {
         RequestParams createParams = new RequestParams(5);
         createParams.put("params", str);
         StringBuilder stringBuilder = OooO0o_2.OooOOo(new StringBuilder("--->setAddResult: url--"), AppConfig2.deviceName, "/v3/app/add/logs", "UserRequestManager");
         String url = MiscUtils.appendTwo(AppConfig2.deviceName, "/v3/app/add/logs", stringBuilder);
         HttpRequest networkRequest = new HttpRequest(url);
         networkRequest.setParams(OooO0o_2.OooOo00("/v3/app/add/logs", networkRequest, createParams));
         networkRequest.requestTag = this;
         networkRequest.send(new StringResponseHandler(new DeviceCallbackRouter(instance, textCallback, 11)));
      }
   }

   /**
    * Device IDs go out as one comma-joined string. A null or empty list still sends the request,
    * with deviceIdList as an empty string.
    */
   public final void setAlarmStatus(List<CameraInfo> list, TextCallback textCallback) {
      UserRequestManager instance = UserRequestManager.getInstance();
      RequestParams createParams = OooO0o_2.OooOo0(instance, 5);
      StringBuffer stringBuffer = new StringBuffer();
      if (list != null && !list.isEmpty()) {
         for (int i = 0; i < list.size(); i++) {
            BaseDeviceInfo deviceInfo = list.get(i);
            // Only the last ID gets no trailing comma, so IDs A, B and C become "A,B,C" and a
            // single ID is sent alone.
            if (i == list.size() - 1) {
               stringBuffer.append(deviceInfo.getDeviceID());
            } else {
               stringBuffer.append(deviceInfo.getDeviceID() + ",");
            }
         }
      }
      createParams.put("deviceIdList", stringBuffer.toString());
      StringBuilder stringBuilder = LogHelper.logAndCreate(4, "UserRequestManager", "--->setAlarmStatus--deviceIdList: ", stringBuffer.toString());
      String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/device/notify/update", stringBuilder);
      HttpRequest apiRequest = new HttpRequest(url);
      apiRequest.setParams(OooO0o_2.OooOo00("/v1/app/device/notify/update", apiRequest, createParams));
      apiRequest.requestTag = this;
      apiRequest.send(new StringResponseHandler(new AccountAuthHandler(instance, textCallback, 7)));
   }
}
