package app.callback11;

import app.text2.MiscUtils;

import app.core2.DayRecordTask;
import com.google.android.gms.common.internal.OooOo00;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.AiModel;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.UserInfo;
import java.util.HashMap;

import app.request.RequestParams;

import app.devicesetup.adapter.CommonHelper;

import app.core.helper.AddTaskNameBinding;

import app.adddevice.BackgroundJobTask;

import app.wifi.ResultForwarder;
import app.fenrofen.http.StringResponseHandler;

import app.http.HttpRequest;
import app.http.HttpRequestBase;
import app.http.HttpRequest2;

import app.json.SafeJsonArray;
import app.json.SafeJsonObject;
import app.device.SdkUtils;
import app.device.FileLogger;
import app.encoding.IotParamBuilder;
import app.callback.device.ListenerHub;

// Pushes device settings (recording type, sleep time, smart detection, AI models, polygon areas and
// soothing music) to the camera over IoT or HTTP.
public final class DeviceManager {
   public CameraInfo cameraInfo;
   public DeviceController deviceController2;
   public DeviceParams deviceParams;

   /**
    * Routes by cameraInfo's iotType: 2 goes through BackgroundJobTask, 3 through IotCloudManager,
    * and any other value is sent as an HTTP request. The device is always addressed by the
    * thingName argument, not by the serial number in cameraInfo.
    */
   public final void setSdRecordType(int channel, Object target, String thingName, ListenerHub.TextCallback resultCallback) {
      UserRequestManager userManager = UserRequestManager.getInstance();
      int iotType = cameraInfo.getIotType();
      cameraInfo.getAwsThingName();
      if (iotType == 2) {
         SafeJsonObject requestParams = OooOo00.OooOOO0("desired", IotParamBuilder.StringFormatter.mapOf(channel, "104"));
         new SafeJsonObject().put("state", requestParams);
         new BackgroundJobTask(new SimpleErrorRouter(0, resultCallback)).execute(new Void[0]);
         return;
      }
      if (iotType == 3) {
         SafeJsonObject params = IotParamBuilder.StringFormatter.mapOf(channel, "104");
         IotCloudManager.getInstance().setDeviceConfigOfCurrent(thingName, resultCallback, params);
         return;
      }
      // For HTTP, the common user, app and timestamp fields go into requestMap, and the settings
      // JSON text is then stored under the empty key.
      HashMap requestMap = new HashMap();
      UserInfo userInfo = CommonHelper.getUserInfo();
      if (CommonHelper.checkFlag()) {
         requestMap.put("phoneCode", CommonHelper.fillUserParams(userInfo, requestMap, "userToken", "userID", "countryCode"));
      }
      CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(requestMap, "phoneType", "a", "appVer", "appVerCode").appInstance,
            requestMap, "lngType", "t");
      SafeJsonObject requestParams = IotParamBuilder.StringFormatter.putAndCreate(requestMap, "sourceApp", AppConfig2.deviceType, "104", channel);
      String paramsText = requestParams.toString();
      // Only non-null JSON text is added, so the map never holds a null value under the empty key.
      if (paramsText != null) {
         requestMap.put("", paramsText);
      }

      Object[] urlArgs = new Object[2];
      urlArgs[0] = thingName;
      StringBuilder logBuilder = OooOo00.OooOO0(requestParams, new StringBuilder("--->setSdRecordType: "), "tag");
      urlArgs[1] = OooOo00.OooO(logBuilder, AppConfig2.userId, userManager);
      // The path always sends iotType=4, whatever cameraInfo reports. The sn placeholder takes
      // urlArgs[0] and countryCode takes urlArgs[1].
      String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", urlArgs, logBuilder);
      HttpRequest2 request = new HttpRequest2(url);
      // logMap gets the same common fields as requestMap but is a separate map. Only requestMap
      // becomes the request params.
      HashMap logMap = new HashMap();
      UserInfo userInfo2 = CommonHelper.getUserInfo();
      if (CommonHelper.checkFlag()) {
         logMap.put("phoneCode", CommonHelper.fillUserParams(userInfo2, logMap, "userToken", "userID", "countryCode"));
      }
      CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(logMap, "phoneType", "a", "appVer", "appVerCode").appInstance,
            logMap, "lngType", "t");
      OooOo00.OooOOoo(logMap, "sourceApp", AppConfig2.deviceType, logMap, "请求参数:");
      OooOo00.OooOo0(userManager, logMap, request, requestMap, "请求参数:");
      request.setParams(requestMap);
      request.target = target;
      request.send(new StringResponseHandler(new ApiResponseHandler3(4, resultCallback)));
   }

   /**
    * When canUseCameraFeature passes, key "119" is set to timeList through IoT or HTTP, as in
    * setSdRecordType, but the device is addressed by its serial number. In every other case the
    * request goes through deviceController2.
    */
   public final void setSleepTimeList(String timeList, ListenerHub.ResultCallback resultCallback) {
      if (canUseCameraFeature(cameraInfo)) {
         UserRequestManager userManager = UserRequestManager.getInstance();
         int iotType = cameraInfo.getIotType();
         cameraInfo.getAwsThingName();
         String deviceThingName = cameraInfo.getSnNum();
         DeviceParamSetter requester = new DeviceParamSetter(this, timeList, resultCallback, 10);
         if (iotType == 2) {
            SafeJsonObject requestParams = OooOo00.OooOOO0("desired", OooOo00.OooOO0o("119", timeList));
            new SafeJsonObject().put("state", requestParams);
            new BackgroundJobTask(new DeviceCallbackRouter(requester, 10)).execute(new Void[0]);
            return;
         }
         if (iotType == 3) {
            SafeJsonObject params = OooOo00.OooOO0o("119", timeList);
            IotCloudManager.getInstance().setDeviceConfigOfCurrent(deviceThingName, requester, params);
            return;
         }
         HashMap requestMap = new HashMap();
         UserInfo userInfo = CommonHelper.getUserInfo();
         if (CommonHelper.checkFlag()) {
            requestMap.put("phoneCode", CommonHelper.fillUserParams(userInfo, requestMap, "userToken", "userID", "countryCode"));
         }
         CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(requestMap, "phoneType", "a", "appVer", "appVerCode").appInstance,
               requestMap, "lngType", "t");
         requestMap.put("sourceApp", AppConfig2.deviceType);
         SafeJsonObject requestParams = new SafeJsonObject();
         requestParams.put("119", timeList);
         String paramsText = requestParams.toString();
         if (paramsText != null) {
            requestMap.put("", paramsText);
         }

         Object[] urlArgs = new Object[2];
         urlArgs[0] = deviceThingName;
         StringBuilder logBuilder = OooOo00.OooOO0(requestParams, new StringBuilder("--->setSleepTimeList: "), "tag");
         urlArgs[1] = OooOo00.OooO(logBuilder, AppConfig2.userId, userManager);
         String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", urlArgs, logBuilder);
         HttpRequest2 request = new HttpRequest2(url);
         HashMap logMap = new HashMap();
         UserInfo userInfo2 = CommonHelper.getUserInfo();
         if (CommonHelper.checkFlag()) {
            logMap.put("phoneCode", CommonHelper.fillUserParams(userInfo2, logMap, "userToken", "userID", "countryCode"));
         }
         CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(logMap, "phoneType", "a", "appVer", "appVerCode").appInstance,
               logMap, "lngType", "t");
         OooOo00.OooOOoo(logMap, "sourceApp", AppConfig2.deviceType, logMap, "请求参数:");
         OooOo00.OooOo0(userManager, logMap, request, requestMap, "请求参数:");
         request.setParams(requestMap);
         request.target = this;
         request.send(new StringResponseHandler(new ApiResponseHandler2(22, requester)));
         return;
      }
      // Without a controller the call fails at once with code 101, and nothing is sent.
      DeviceController controller = deviceController2;
      if (controller == null) {
         resultCallback.onError2(101, "FenrofenDeviceController is null");
         return;
      }
      AddTaskNameBinding binding = new AddTaskNameBinding(this, timeList, resultCallback, 23);
      // An online controller is queried directly. An offline one is connected first, and the query
      // then runs from DayRecordTask.
      if (controller.isOnline()) {
         controller.queryByName(timeList, binding);
         return;
      }
      // Connect first, then run the query.
      controller.connectThen(new DayRecordTask(controller, timeList, binding, 18));
   }

   /**
    * Sends the "enable" status plus a "type" object holding the flag of each detection class the
    * camera supports. Category 0 reads aid and the Front getters. Any other category reads idt and
    * the plain getters. Classes whose bit is clear are left out of "type".
    */
   public final void setSmartDetectTypes(int category, int status, ListenerHub.ResultCallback resultCallback) {
      SafeJsonObject params1 = IotParamBuilder.StringFormatter.mapOf(status, "enable");
      SafeJsonObject params2 = new SafeJsonObject();
      if (category != 0) {
         int idt = cameraInfo.getIdt();
         // -1 has every bit set, so the explicit -1 check stops an unreported mask from adding all
         // four keys. For example, idt 6 (2|4) sends only person and pet, and idt 18 (2|16) sends
         // person and package.
         if (idt != -1 && 2 == (2 & idt)) {
            params2.put("person", deviceParams.getSmartDetPersonEnable());
         }

         if (idt != -1 && 4 == (4 & idt)) {
            params2.put("pet", deviceParams.getSmartDetPetEnable());
         }

         if (idt != -1 && 8 == (8 & idt)) {
            params2.put("car", deviceParams.getSmartDetCarEnable());
         }

         if (idt != -1 && 16 == (16 & idt)) {
            params2.put("package", deviceParams.getSmartDetPackageEnable());
         }
      } else {
         int aid = cameraInfo.getAid();
         if (aid != -1 && 2 == (2 & aid)) {
            params2.put("person", deviceParams.getSmartDetFrontPersonEnable());
         }

         if (aid != -1 && 4 == (4 & aid)) {
            params2.put("pet", deviceParams.getSmartDetFrontPetEnable());
         }

         if (aid != -1 && 8 == (8 & aid)) {
            params2.put("car", deviceParams.getSmartDetFrontCarEnable());
         }

         if (aid != -1 && 16 == (16 & aid)) {
            params2.put("package", deviceParams.getSmartDetFrontPackageEnable());
         }
      }

      params1.put("type", params2);
      UserRequestManager.getInstance();
      int iotType = cameraInfo.getIotType();
      String deviceId = cameraInfo.getSnNum();
      DetectionParamCallback callback = new DetectionParamCallback(this, category, status, resultCallback, 3);
      UserRequestManager.sendIotDesiredState(category, iotType, deviceId, params1, callback);
   }

   /**
    * Builds the full "type" object the same way as setSmartDetectTypes. The class whose name
    * equals model.getLocalTag() takes the new status, and every other supported class resends its
    * current value from deviceParams. This method also checks bits 256 (fire), 512 (animal) and
    * 1024 (bicycle). If the tag matches no supported class, status is not sent at all.
    */
   public final void setAiModelEnable(int category, AiModel model, int status, ListenerHub.ResultCallback resultCallback) {
      FileLogger.logInfo("setDeviceConfig---", "setDeviceConfig---8");
      SafeJsonObject params1 = new SafeJsonObject();
      // The top-level "enable" always comes from deviceParams, never from status.
      params1.put("enable", deviceParams.getSmartDetEnable());
      SafeJsonObject params2 = new SafeJsonObject();
      if (category != 0) {
         int idt = cameraInfo.getIdt();
         // With idt -1 no key is added, so "type" goes out as an empty object.
         if (idt != -1 && 2 == (2 & idt)) {
            if ("person".equals(model.getLocalTag())) {
               params2.put("person", status);
            } else {
               params2.put("person", deviceParams.getSmartDetPersonEnable());
            }
         }

         if (idt != -1 && 4 == (4 & idt)) {
            if ("pet".equals(model.getLocalTag())) {
               params2.put("pet", status);
            } else {
               params2.put("pet", deviceParams.getSmartDetPetEnable());
            }
         }

         if (idt != -1 && 8 == (8 & idt)) {
            if ("car".equals(model.getLocalTag())) {
               params2.put("car", status);
            } else {
               params2.put("car", deviceParams.getSmartDetCarEnable());
            }
         }

         if (idt != -1 && 16 == (16 & idt)) {
            if ("package".equals(model.getLocalTag())) {
               params2.put("package", status);
            } else {
               params2.put("package", deviceParams.getSmartDetPackageEnable());
            }
         }

         if (idt != -1 && 256 == (256 & idt)) {
            if ("fire".equals(model.getLocalTag())) {
               params2.put("fire", status);
            } else {
               params2.put("fire", deviceParams.getSmartDetFireEnable());
            }
         }

         FileLogger.logInfo("setDeviceConfig---", "setDeviceConfig---1" + idt);
         if (idt != -1 && 512 == (512 & idt)) {
            FileLogger.logInfo("setDeviceConfig---", "setDeviceConfig---2" + idt);
            if ("animal".equals(model.getLocalTag())) {
               params2.put("animal", status);
            } else {
               params2.put("animal", deviceParams.getSmartDetAnimalEnable());
            }
         }

         if (idt != -1 && 1024 == (1024 & idt)) {
            if ("bicycle".equals(model.getLocalTag())) {
               params2.put("bicycle", status);
            } else {
               // The "bicycle" key is filled from the non-vehicle setting, not from a
               // bicycle-specific getter.
               params2.put("bicycle", deviceParams.getSmartDetNonVehicleEnable());
            }
         }
      } else {
         int aid = cameraInfo.getAid();
         // The Front getters pair with aid here, mirroring the idt branch above key for key.
         if (aid != -1 && 2 == (2 & aid)) {
            if ("person".equals(model.getLocalTag())) {
               params2.put("person", status);
            } else {
               params2.put("person", deviceParams.getSmartDetFrontPersonEnable());
            }
         }

         if (aid != -1 && 4 == (4 & aid)) {
            if ("pet".equals(model.getLocalTag())) {
               params2.put("pet", status);
            } else {
               params2.put("pet", deviceParams.getSmartDetFrontPetEnable());
            }
         }

         if (aid != -1 && 8 == (8 & aid)) {
            if ("car".equals(model.getLocalTag())) {
               params2.put("car", status);
            } else {
               params2.put("car", deviceParams.getSmartDetFrontCarEnable());
            }
         }

         if (aid != -1 && 16 == (16 & aid)) {
            if ("package".equals(model.getLocalTag())) {
               params2.put("package", status);
            } else {
               params2.put("package", deviceParams.getSmartDetFrontPackageEnable());
            }
         }

         if (aid != -1 && 256 == (256 & aid)) {
            if ("fire".equals(model.getLocalTag())) {
               params2.put("fire", status);
            } else {
               params2.put("fire", deviceParams.getSmartDetFrontFireEnable());
            }
         }

         FileLogger.logInfo("setDeviceConfig---", "setDeviceConfig---3");
         if (aid != -1 && 512 == (512 & aid)) {
            FileLogger.logInfo("setDeviceConfig---", "setDeviceConfig---4");
            if ("animal".equals(model.getLocalTag())) {
               params2.put("animal", status);
            } else {
               params2.put("animal", deviceParams.getSmartDetFrontAnimalEnable());
            }
         }

         if (aid != -1 && 1024 == (1024 & aid)) {
            if ("bicycle".equals(model.getLocalTag())) {
               params2.put("bicycle", status);
            } else {
               params2.put("bicycle", deviceParams.getSmartDetFrontNonVehicleEnable());
            }
         }
      }

      params1.put("type", params2);
      UserRequestManager.getInstance();
      int iotType = cameraInfo.getIotType();
      String deviceId = cameraInfo.getSnNum();
      AiModelEnableCallback callback = new AiModelEnableCallback(this, model, category, status, resultCallback);
      UserRequestManager.sendIotDesiredState(category, iotType, deviceId, params1, callback);
   }

   /**
    * Only iotType 3 sends anything. For every other type no request is made and resultCallback is
    * never called. Type 0 writes key "300", and any other type writes "142".
    */
   public final void setDeviceOption(int type, int enable, ListenerHub.ResultCallback resultCallback) {
      UserRequestManager.getInstance();
      int iotType = cameraInfo.getIotType();
      String deviceThingName = cameraInfo.getSnNum();
      DetectionParamCallback callback = new DetectionParamCallback(this, type, enable, resultCallback, 4);
      if (iotType == 3) {
         SafeJsonObject params = new SafeJsonObject();
         if (type == 0) {
            params.put("300", enable);
         } else {
            params.put("142", enable);
         }

         IotCloudManager.getInstance().setDeviceConfigOfCurrent(deviceThingName, new ResponseHandler2(callback, 14), params);
      }
   }

   /**
    * "5055" is both the config name passed to IotCloudManager and the key wrapping propertyObject,
    * so the two must stay equal.
    */
   public final void setDeviceProperty(SafeJsonObject propertyObject, ListenerHub.TextCallback resultCallback) {
      UserRequestManager.getInstance();
      String deviceThingName = cameraInfo.getSnNum();
      SafeJsonObject params = new SafeJsonObject();
      params.put("5055", propertyObject);
      IotCloudManager.getInstance().setDormancyConfigOfCurrent(deviceThingName, "5055", params, resultCallback);
   }

   /**
    * Same shape as setDeviceOption, using keys "301" for type 0 and "143" otherwise. The same rule
    * holds: nothing is sent unless iotType is 3.
    */
   public final void setDeviceOptionB(int type, int enable, ListenerHub.ResultCallback resultCallback) {
      UserRequestManager.getInstance();
      int iotType = cameraInfo.getIotType();
      String deviceThingName = cameraInfo.getSnNum();
      DetectionParamCallback callback = new DetectionParamCallback(this, type, enable, resultCallback, 5);
      if (iotType == 3) {
         SafeJsonObject params = new SafeJsonObject();
         if (type == 0) {
            params.put("301", enable);
         } else {
            params.put("143", enable);
         }

         IotCloudManager.getInstance().setDeviceConfigOfCurrent(deviceThingName, new ResponseHandler2(callback, 24), params);
      }
   }

   /**
    * The signed headers are built from the same path string that forms the URL. A change to the
    * path must be made in both places, or the signature will not match the request.
    */
   public final void getAnnouncement(ListenerHub.ObjectCallback resultCallback) {
      RequestParams params = CommonHelper.newRequest(5);
      StringBuilder builder = new StringBuilder();
      String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/announcement/current", builder);
      HttpRequestBase httpRequest = new HttpRequest(url);
      httpRequest.setSignedHeaders(SdkUtils.buildSignedHeaders("/v1/app/announcement/current"));
      httpRequest.target = this;
      httpRequest.setParams(params.toMap());
      httpRequest.send(new StringResponseHandler(new RequestResponseHandler2(resultCallback, 12)));
   }

   /**
    * When canUseCameraFeature fails, nothing is sent and resultCallback is never called.
    */
   public final void setSootheMusicList(String audio, SafeJsonArray list, ListenerHub.ResultCallback resultCallback) {
      if (canUseCameraFeature(cameraInfo)) {
         UserRequestManager userManager = UserRequestManager.getInstance();
         int iotType = cameraInfo.getIotType();
         cameraInfo.getAwsThingName();
         String deviceThingName = cameraInfo.getSnNum();
         ResultForwarder callback = new ResultForwarder(this, audio, list, resultCallback, 2);
         // url and list are nested in one object, and its JSON text is sent under "391". The
         // device therefore receives a string value such as "{\"url\":\"a.mp3\",\"list\":[]}"
         // rather than a nested object.
         SafeJsonObject sound = new SafeJsonObject();
         sound.put("url", audio);
         sound.put("list", list);
         if (iotType == 2) {
            SafeJsonObject params = new SafeJsonObject();
            params.put("391", sound.toString());
            SafeJsonObject requestParams = new SafeJsonObject();
            requestParams.put("desired", params);
            new SafeJsonObject().put("state", requestParams);
            new BackgroundJobTask(new MqttCallbackAdapter(callback, 4)).execute(new Void[0]);
            return;
         }
         if (iotType == 3) {
            SafeJsonObject params = new SafeJsonObject();
            params.put("391", sound.toString());
            // Unlike the other setters, iotType 3 here goes through sendDeviceCommand with a null
            // first argument rather than through IotCloudManager.
            UserRequestManager.sendDeviceCommand(null, deviceThingName, callback, params);
            return;
         }
         HashMap requestMap = new HashMap();
         UserInfo userInfo = CommonHelper.getUserInfo();
         if (CommonHelper.checkFlag()) {
            requestMap.put("phoneCode", CommonHelper.fillUserParams(userInfo, requestMap, "userToken", "userID", "countryCode"));
         }
         CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(requestMap, "phoneType", "a", "appVer", "appVerCode").appInstance,
               requestMap, "lngType", "t");
         SafeJsonObject requestParams = RequestParamHelper.putAndNewJson(requestMap, "sourceApp", AppConfig2.deviceType);
         // The HTTP path uses the same "391" key and the same stringified sound object as the IoT
         // paths, so all three stay in step.
         requestParams.put("391", sound.toString());
         String paramsText = requestParams.toString();
         if (paramsText != null) {
            requestMap.put("", paramsText);
         }

         Object[] urlArgs = new Object[2];
         urlArgs[0] = deviceThingName;
         StringBuilder logBuilder = OooOo00.OooOO0(requestParams, new StringBuilder("--->setSootheMusicList: "), "tag");
         urlArgs[1] = OooOo00.OooO(logBuilder, AppConfig2.userId, userManager);
         String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", urlArgs, logBuilder);
         HttpRequest2 request = new HttpRequest2(url);
         HashMap logMap = new HashMap();
         UserInfo userInfo2 = CommonHelper.getUserInfo();
         if (CommonHelper.checkFlag()) {
            logMap.put("phoneCode", CommonHelper.fillUserParams(userInfo2, logMap, "userToken", "userID", "countryCode"));
         }
         CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(logMap, "phoneType", "a", "appVer", "appVerCode").appInstance,
               logMap, "lngType", "t");
         OooOo00.OooOOoo(logMap, "sourceApp", AppConfig2.deviceType, logMap, "请求参数:");
         OooOo00.OooOo0(userManager, logMap, request, requestMap, "请求参数:");
         request.setParams(requestMap);
         request.target = this;
         request.send(new StringResponseHandler(new ResponseDispatcher2(callback, 27)));
      }
   }

   /**
    * Sends the polygon area string. Only the iotType 3 path picks its key by cameraType: "303" for
    * 0 and "247" otherwise. The iotType 2 and HTTP paths always use "247", whatever cameraType is.
    */
   public final void setPolygonRoi(int cameraType, String polygonRoi, ListenerHub.ResultCallback resultCallback) {
      UserRequestManager userManager = UserRequestManager.getInstance();
      int iotType = cameraInfo.getIotType();
      cameraInfo.getAwsThingName();
      String deviceThingName = cameraInfo.getSnNum();
      OnvifSettingCallback callback = new OnvifSettingCallback(this, cameraType, polygonRoi, resultCallback, 2);
      if (iotType == 2) {
         SafeJsonObject requestParams = OooOo00.OooOOO0("desired", OooOo00.OooOO0o("247", polygonRoi));
         new SafeJsonObject().put("state", requestParams);
         new BackgroundJobTask(new MqttCallbackAdapter(callback, 0)).execute(new Void[0]);
         return;
      }
      if (iotType == 3) {
         SafeJsonObject params = new SafeJsonObject();
         if (cameraType == 0) {
            params.put("303", polygonRoi);
         } else {
            params.put("247", polygonRoi);
         }

         IotCloudManager.getInstance().setDeviceConfigOfCurrent(deviceThingName, callback, params);
         return;
      }
      HashMap requestMap = new HashMap();
      UserInfo userInfo = CommonHelper.getUserInfo();
      if (CommonHelper.checkFlag()) {
         requestMap.put("phoneCode", CommonHelper.fillUserParams(userInfo, requestMap, "userToken", "userID", "countryCode"));
      }
      CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(requestMap, "phoneType", "a", "appVer", "appVerCode").appInstance,
            requestMap, "lngType", "t");
      // Unlike the other HTTP setters, the ROI JSON is not added to requestMap. It is only built
      // for the log line and the URL arguments.
      requestMap.put("sourceApp", AppConfig2.deviceType);
      Object[] urlArgs = new Object[2];
      urlArgs[0] = deviceThingName;
      SafeJsonObject params = new SafeJsonObject();
      params.put("247", polygonRoi);
      StringBuilder logBuilder = OooOo00.OooOO0(params, new StringBuilder("--->setPolygonRoi: "), "tag");
      urlArgs[1] = OooOo00.OooO(logBuilder, AppConfig2.userId, userManager);
      String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", urlArgs, logBuilder);
      HttpRequest2 request = new HttpRequest2(url);
      HashMap logMap = new HashMap();
      UserInfo userInfo2 = CommonHelper.getUserInfo();
      if (CommonHelper.checkFlag()) {
         logMap.put("phoneCode", CommonHelper.fillUserParams(userInfo2, logMap, "userToken", "userID", "countryCode"));
      }
      CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(logMap, "phoneType", "a", "appVer", "appVerCode").appInstance,
            logMap, "lngType", "t");
      OooOo00.OooOOoo(logMap, "sourceApp", AppConfig2.deviceType, logMap, "请求参数:");
      OooOo00.OooOo0(userManager, logMap, request, requestMap, "请求参数:");
      request.setParams(requestMap);
      request.target = this;
      request.send(new StringResponseHandler(new ResponseDispatcher(callback, 19)));
   }
}
