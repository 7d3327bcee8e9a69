package com.fenrofen.sdk;
import com.fenrofen.sdk.bean.AppConfigInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.fenrofen.sdk.bean.IoTDeviceBindingInfo;
import com.fenrofen.sdk.bean.RequestResult;
import com.fenrofen.sdk.bean.ThirdLoginStatus;
import com.fenrofen.sdk.bean.iot.NewIoTDeviceInfo;
import com.fenrofen.sdk.callback.IBaseModelCallback;
import com.fenrofen.sdk.callback.IDeviceAlarmMessagesCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.callback.IThitdLoginStatusCallback;
import com.fenrofen.sdk.http.OkGo;
import com.fenrofen.sdk.http.RequestParams;
import com.fenrofen.sdk.http.StringCallback;
import com.fenrofen.sdk.http.request.GetRequest;
import com.fenrofen.sdk.json.BaseJSONArray;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.utils.DesUtils;
import com.fenrofen.sdk.utils.GsonUtil;
import com.fenrofen.sdk.utils.JsonUtil;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.SdkUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.json.JSONException;

public class UserRequestManager {
  String TAG = UserRequestManager.class.getSimpleName();

  void getAiTrial(final String deviceId, Object tag, final IStringResultCallback callback) {
    RequestParams params = new RequestParams(5);
    params.put("deviceID", deviceId);

    ((GetRequest) ((GetRequest) OkGo.get(FenrofenSmartSdk.apiServer + "/v1/app/ai/trial")
        .headers(SdkUtils.getOKHttpHeader("/v1/app/ai/trial")))
        .params(params.getSignatureParams())
        .tag(tag))
        .execute(new StringCallback((result, error) -> {
          Logger.i(TAG, "--->getAiTrial: " + result.getResultCode() + "--" + result.getResult());
          if (result.getResultCode() == 1001) {
            callback.onSuccess(result.getResult());

          } else {
            callback.onError(result.getResultCode(), result.getErrorMessage());
          }
        }));


  }
  void getTimeZoneList(final String version, Object tag, final IStringResultCallback callback) {
    RequestParams params = new RequestParams(5);
    params.put("version", version);

    ((GetRequest) ((GetRequest) OkGo.get(FenrofenSmartSdk.apiServer + "/v1/app/time/zone/get")
        .headers(SdkUtils.getOKHttpHeader("/v1/app/time/zone/get")))
        .params(params.getSignatureParams())
        .tag(tag))
        .execute(new StringCallback((result, error) -> {
          Logger.i(TAG, "--->getTimeZoneList: " + result.getResultCode() + "--" + result.getResult());
          if (result.getResultCode() == 1001) {
            callback.onSuccess(result.getResult());

          } else {
            callback.onError(result.getResultCode(), result.getErrorMessage());
          }
        }));


  }
  void feedbackAlarmImage(String deviceId,
                          String msgId,
                          String type,
                          String description,
                          Object tag, final IStringResultCallback callback) {
    RequestParams params = new RequestParams(5);
    params.put("deviceID", deviceId);
    params.put("msgID", msgId);
    params.put("type", type);
    params.put("description", description);
    Logger.i(TAG,"--->feedbackAlarmImage--deviceID: "+deviceId+"; msgID: "+msgId+"; type: "+type+"; description: "+description);
    ((GetRequest) ((GetRequest) OkGo.get(FenrofenSmartSdk.apiServer + "/v1/app/ai/alarm/feedback")
        .headers(SdkUtils.getOKHttpHeader("/v1/app/ai/alarm/feedback")))
        .params(params.getSignatureParams())
        .tag(tag))
        .execute(new StringCallback((result, error) -> {
          Logger.i(TAG, "--->feedbackAlarmImage: " + result.getResultCode() + "--" + result.getResult());
          if (result.getResultCode() == 1001) {
            callback.onSuccess(result.getResult());
          } else {
            callback.onError(result.getResultCode(), result.getErrorMessage());
          }
        }));

  }
  void setJingleVolume(String deviceId,int volume,IStringResultCallback callback){
    BaseJSONObject dpJson = new BaseJSONObject();
    dpJson.put("829",volume);
    FenrofenIotManager.getInstance().setDeviceConfig(deviceId,dpJson,callback);
  }
  void setJinglePlanEnable(String deviceId,boolean enable,IStringResultCallback callback){
    BaseJSONObject dpJson = new BaseJSONObject();
    dpJson.put("828",enable?1:0);
    FenrofenIotManager.getInstance().setDeviceConfig(deviceId,dpJson,callback);
  }
  void setJinglePlan(String deviceId,Object param,IStringResultCallback callback){
    BaseJSONObject dpJson = new BaseJSONObject();
    dpJson.put("827",param);
    FenrofenIotManager.getInstance().setDeviceConfig(deviceId,dpJson,callback);
  }

  void getJinglePlan(String deviceId,IStringResultCallback callback){
    FenrofenIotManager.getInstance().getDeviceConfig(deviceId, Collections.singletonList("827"), false, new IStringResultCallback() {
      @Override
      public void onSuccess(String result) {
        try {
          BaseJSONObject baseJSONObject = new BaseJSONObject(result);
          String string827 = baseJSONObject.optString("827");
          string827 = string827.replace("\\","");
          result = string827;
        } catch (JSONException e) {
          e.printStackTrace();
        }
        callback.onSuccess(result);

      }

      @Override
      public void onError(int resultCode, String errorMsg) {
        callback.onError(resultCode,errorMsg);
      }
    });
  }
  void getJingleInfo(String deviceId,IStringResultCallback callback){
    FenrofenIotManager.getInstance().getDeviceConfig(deviceId, Arrays.asList("827","828"), false, new IStringResultCallback() {
      @Override
      public void onSuccess(String result) {
        try {
          BaseJSONObject baseJSONObject = new BaseJSONObject(result);
          String string827 = baseJSONObject.optString("827");
          string827 = string827.replace("\\","");
          baseJSONObject.putOpt("827",new BaseJSONArray(string827));
          result = baseJSONObject.toString();
        } catch (JSONException e) {
        }
        callback.onSuccess(result);

      }

      @Override
      public void onError(int resultCode, String errorMsg) {
        callback.onError(resultCode,errorMsg);
      }
    });
  }
  void jingleUnbind(Object tag, String deviceId, IStringResultCallback callback) {

    RequestParams params = new RequestParams(5);
    params.put("deviceID", deviceId);
    ((GetRequest) ((GetRequest) OkGo.get(FenrofenSmartSdk.apiServer + "/v1/jingle/device/unbind")
        .headers(SdkUtils.getOKHttpHeader("/v1/jingle/device/unbind")))
        .params(params.getSignatureParams())
        .tag(tag))
        .execute(new StringCallback((result, error) -> {
          Logger.i(TAG, "--->jingle4Unbind: " + result.getResultCode() + "--" + result.getResult());
          if (result.getResultCode() == 1001) {
            callback.onSuccess(result.getResult());
          } else {
            callback.onError(result.getResultCode(), result.getErrorMessage());
          }
        }));
  }

  void IoTDeviceBindDevice(Object tag,String deviceId,String bindDeviceId,IStringResultCallback callback){
    RequestParams params = new RequestParams(5);
    params.put("deviceID", deviceId);
    params.put("bindDeviceID", bindDeviceId);
    ((GetRequest) ((GetRequest) OkGo.get(FenrofenSmartSdk.apiServer + "/v1/app/iot/device/bind")
        .headers(SdkUtils.getOKHttpHeader("/v1/app/iot/device/bind")))
        .params(params.getSignatureParams())
        .tag(tag))
        .execute(new StringCallback((result, error) -> {
          Logger.i(TAG, "--->IoTDeviceBindDevice: " + result.getResultCode() + "--" + result.getResult());
          if (result.getResultCode() == 1001) {
            callback.onSuccess(result.getResult());
          } else {
            callback.onError(result.getResultCode(), result.getErrorMessage());
          }
        }));
  }

  void getIoTDeviceBindingInfo(Object tag,String deviceId,IBaseModelCallback<IoTDeviceBindingInfo> callback){
    RequestParams params = new RequestParams(5);
    params.put("deviceID", deviceId);
    ((GetRequest) ((GetRequest) OkGo.get(FenrofenSmartSdk.apiServer + "/v1/app/iot/device/bind/info/get")
        .headers(SdkUtils.getOKHttpHeader("/v1/app/iot/device/bind/info/get")))
        .params(params.getSignatureParams())
        .tag(tag))
        .execute(new StringCallback((result, error) -> {
          Logger.i(TAG, "--->getIoTDeviceBindingInfo: " + result.getResultCode() + "--" + result.getResult());
          if (result.getResultCode() == 1001) {
            BaseJSONObject jsonResult = result.getJsonResult();
            IoTDeviceBindingInfo info = null;
            if(jsonResult!=null){
              info = GsonUtil.fromJson(jsonResult.optString("result"),IoTDeviceBindingInfo.class);
            }
            callback.onSuccess(info);
          } else {
            callback.onFailed(result.getResultCode(), result.getErrorMessage());
          }
        }));
  }

  Observable<RequestResult> createIoTDeviceListRequest(Object tag) {

    return Observable.create(new ObservableOnSubscribe<RequestResult>() {
      @Override
      public void subscribe(final ObservableEmitter<RequestResult> emitter) throws Exception {
        final RequestResult requestResult = new RequestResult();
        if(FenrofenSmartSdk.partnerId.equals("39")){
          requestResult.setSuccess(true);
          requestResult.setDeviceList(new ArrayList<>());
          emitter.onNext(requestResult);
          return;
        }
        getIoTDeviceList(tag, new IBaseModelCallback<List<NewIoTDeviceInfo>>() {
          @Override
          public void onSuccess(final List<NewIoTDeviceInfo> deviceInfos) {
            requestResult.setSuccess(true);
            requestResult.setDeviceList(new ArrayList<>(deviceInfos));
            emitter.onNext(requestResult);
          }

          @Override
          public void onFailed(final int resultCode, final String errorMsg) {
            requestResult.setSuccess(false);
            requestResult.setErrorMsg(errorMsg);
            requestResult.setResultCode(resultCode);
            emitter.onNext(requestResult);
          }
        });
      }
    });
  }
  void getIoTDeviceList(Object tag,final IBaseModelCallback<List<NewIoTDeviceInfo>> callback){
    callback.onSuccess(Collections.emptyList());
  }

  void deleteCloudVideoByDay(Object tag, String deviceId,String day, IStringResultCallback callback) {

    RequestParams params = new RequestParams(5);
    params.put("deviceID", deviceId);
    params.put("day", day);
    ((GetRequest) ((GetRequest) OkGo.get(FenrofenSmartSdk.apiServer + "/v2/app/cloud/manage/remove-video/day")
        .headers(SdkUtils.getOKHttpHeader("/v2/app/cloud/manage/remove-video/day")))
        .params(params.getSignatureParams())
        .tag(tag))
        .execute(new StringCallback((result, error) -> {
          Logger.i(TAG, "--->deleteCloudVideoByDay: " + result.getResultCode() + "--" + result.getResult());
          if (result.getResultCode() == 1001) {
            callback.onSuccess(result.getResult());
          } else {
            callback.onError(result.getResultCode(), result.getErrorMessage());
          }
        }));
  }

  void deleteCloudVideo(Object tag, String deviceId,String startTime,String endTime, IStringResultCallback callback) {

    RequestParams params = new RequestParams(5);
    params.put("deviceID", deviceId);
    params.put("startTime", startTime);
    params.put("endTime", endTime);
    ((GetRequest) ((GetRequest) OkGo.get(FenrofenSmartSdk.apiServer + "/v2/app/cloud/manage/remove-video/part")
        .headers(SdkUtils.getOKHttpHeader("/v2/app/cloud/manage/remove-video/part")))
        .params(params.getSignatureParams())
        .tag(tag))
        .execute(new StringCallback((result, error) -> {
          Logger.i(TAG, "--->deleteCloudVideo: " + result.getResultCode() + "--" + result.getResult());
          if (result.getResultCode() == 1001) {
            callback.onSuccess(result.getResult());
          } else {
            callback.onError(result.getResultCode(), result.getErrorMessage());
          }
        }));
  }

  void getAccountMoveStatus(Object tag, IStringResultCallback callback) {

    RequestParams params = new RequestParams(5);

    ((GetRequest) ((GetRequest) OkGo.get(FenrofenSmartSdk.apiServer + "/v1/app/user/migration/status/get")
        .headers(SdkUtils.getOKHttpHeader("/v1/app/user/migration/status/get")))
        .params(params.getSignatureParams())
        .tag(tag))
        .execute(new StringCallback((result, error) -> {
          Logger.i(TAG, "--->getAccountMoveStatus: " + result.getResultCode() + "--" + result.getResult());
          if (result.getResultCode() == 1001) {
            callback.onSuccess(result.getResult());
          } else {
            callback.onError(result.getResultCode(), result.getErrorMessage());
          }
        }));
  }

  void setAccountMove(Object tag, IStringResultCallback callback) {

    RequestParams params = new RequestParams(5);

    ((GetRequest) ((GetRequest) OkGo.get(FenrofenSmartSdk.apiServer + "/v1/app/user/migration")
        .headers(SdkUtils.getOKHttpHeader("/v1/app/user/migration")))
        .params(params.getSignatureParams())
        .tag(tag))
        .execute(new StringCallback((result, error) -> {
          Logger.i(TAG, "--->setAccountMove: " + result.getResultCode() + "--" + result.getResult());
          if (result.getResultCode() == 1001) {
            callback.onSuccess(result.getResult());
          } else {
            callback.onError(result.getResultCode(), result.getErrorMessage());
          }
        }));
  }

  void checkThirdLoginEmailStatus(String userID, Object tag, IThitdLoginStatusCallback callback) {
    RequestParams params = new RequestParams(5);
    params.put("userID",userID);
    Logger.i("tag","--->checkThirdLoginEmailStatus: userID--"+userID);

    ((GetRequest) ((GetRequest) OkGo.get(FenrofenSmartSdk.apiServer + "/v2/app/third/login/bind/email/state")
        .headers(SdkUtils.getOKHttpHeader("/v2/app/third/login/bind/email/state")))
        .params(params.getSignatureParams())
        .tag(tag))
        .execute(new StringCallback((result, error) -> {
          Logger.i(TAG, "--->checkThirdLoginEmailStatus: " + result.getResultCode() + "--" +
              result.getResult());
          if (result.getResultCode() == 1001) {
            ThirdLoginStatus thirdLoginStatus = GsonUtil.fromJson(result.getJsonResult().optBaseJSONObject("result").toString(), ThirdLoginStatus.class);
            callback.onSuccess(thirdLoginStatus);
          } else {
            callback.onError(result.getResultCode(), result.getErrorMessage());
          }
        }));
  }

  void bindThirdLoginEmail(String emailAccount, String verificationCode,String pwd, Object tag,
                           IStringResultCallback callback) {
    RequestParams params = new RequestParams(5);
    params.put("emailAccount",emailAccount);
    params.put("verificationCode",verificationCode);
    try {
      params.put("password", DesUtils.encode(pwd));
    } catch (Exception e) {
      e.printStackTrace();
    }
    Logger.i("tag","--->bindThirdLoginEmail: emailAccount--"+emailAccount);
    ((GetRequest) ((GetRequest) OkGo.get(FenrofenSmartSdk.apiServer + "/v2/app/third/login/bind/email")
        .headers(SdkUtils.getOKHttpHeader("/v2/app/third/login/bind/email")))
        .params(params.getSignatureParams())
        .tag(tag))
        .execute(new StringCallback((result, error) -> {
          Logger.i(TAG, "--->bindThirdLoginEmail: " + result.getResultCode() + "--" +
              result.getResult());
          if (result.getResultCode() == 1001) {
            callback.onSuccess(result.getResult());
          } else {
            callback.onError(result.getResultCode(), result.getErrorMessage());
          }
        }));
  }

  void checkThirdLoginEmailPwd(String emailAccount, String pwd, Object tag,
                               IStringResultCallback callback) {
    RequestParams params = new RequestParams(5);
    params.put("emailAccount",emailAccount);
    try {
      params.put("password", DesUtils.encode(pwd));
    } catch (Exception e) {
      e.printStackTrace();
    }
    Logger.i("tag","--->checkThirdLoginEmailPwd: emailAccount--"+emailAccount);
    ((GetRequest) ((GetRequest) OkGo.get(FenrofenSmartSdk.apiServer + "/v2/app/third/login/bind/email/password/check")
        .headers(SdkUtils.getOKHttpHeader("/v2/app/third/login/bind/email/password/check")))
        .params(params.getSignatureParams())
        .tag(tag))
        .execute(new StringCallback((result, error) -> {
          Logger.i(TAG, "--->checkThirdLoginEmailPwd: " + result.getResultCode() + "--" +
              result.getResult());
          if (result.getResultCode() == 1001) {
            callback.onSuccess(result.getResult());
          } else {
            callback.onError(result.getResultCode(), result.getErrorMessage());
          }
        }));
  }

  void checkThirdLoginEmailCode(String emailAccount, String verificationCode,Object tag,
                                IStringResultCallback callback) {
    RequestParams params = new RequestParams(5);
    params.put("emailAccount",emailAccount);
    params.put("verificationCode",verificationCode);
    Logger.i("tag","--->checkThirdLoginEmailCode: emailAccount--"+emailAccount+"; code--"+verificationCode);
    ((GetRequest) ((GetRequest) OkGo.get(FenrofenSmartSdk.apiServer + "/v2/app/third/login/bind/email/verification-code/check")
        .headers(SdkUtils.getOKHttpHeader("/v2/app/third/login/bind/email/verification-code/check")))
        .params(params.getSignatureParams())
        .tag(tag))
        .execute(new StringCallback((result, error) -> {
          Logger.i(TAG, "--->checkThirdLoginEmailCode: " + result.getResultCode() + "--" +
              result.getResult());
          if (result.getResultCode() == 1001) {
            callback.onSuccess(result.getResult());
          } else {
            callback.onError(result.getResultCode(), result.getErrorMessage());
          }
        }));
  }


  void getAppConfig(Object tag, int oldCloudVersion,final IBaseModelCallback<AppConfigInfo> callback){
    RequestParams params = new RequestParams(5);
    params.put("oldCloudVersion",String.valueOf(oldCloudVersion));
    ((GetRequest) ((GetRequest) OkGo.get(FenrofenSmartSdk.apiServer + "/v2/app/cfg")
        .headers(SdkUtils.getOKHttpHeader("/v2/app/cfg")))
        .params(params.getSignatureParams())
        .tag(tag))
        .execute(new StringCallback((result, error) -> {
          Logger.i(TAG, "--->getAppConfig: " + result.getResultCode() + "--" +
              result.getResult());
          if (result.getResultCode() == 1001) {
            BaseJSONObject jsonResult = result.getJsonResult();
            AppConfigInfo appConfigInfo = null;
            if(jsonResult!=null){
              appConfigInfo = GsonUtil.fromJson(jsonResult.optString("result"),AppConfigInfo.class);
            }
            callback.onSuccess(appConfigInfo);
          } else {
            callback.onFailed(result.getResultCode(), result.getErrorMessage());
          }
        }));
  }

  void getAlertMsgWithVideo(long deviceID, String day, String index, int direction, int eventTypeVal, int[] aiType, IDeviceAlarmMessagesCallback callback, Object tag) {
    RequestParams params = new RequestParams(5);
    params.put("deviceID", String.valueOf(deviceID));
    params.put("day", day);
    params.put("index", String.valueOf(index));
    params.put("direction", String.valueOf(direction));
    if (eventTypeVal > 0) {
      params.put("eventType", String.valueOf(eventTypeVal));
    }
    if (aiType != null && aiType.length > 0) {
      Logger.i("getAlertMsgWithVideo aiType:", GsonUtil.toJson(aiType));
      params.put("aiType", GsonUtil.toJson(aiType));
    }
    ((GetRequest) ((GetRequest) OkGo.get(FenrofenSmartSdk.apiServer + "/v3/app/event/list")
        .headers(SdkUtils.getOKHttpHeader("/v3/app/event/list")))
        .params(params.getSignatureParams())
        .tag(tag))
        .execute(new StringCallback((result, error) -> {
          Logger.i("tag", "--->getAlertMsg:", result.getResult());

          if (result.getResultCode() == 1001) {
            CameraInfo cameraInfo = new CameraInfo();
            cameraInfo.setRegion(result.getJsonResult()
                .optString("region", ""));
            cameraInfo.setTimeZone(result.getJsonResult().optString("timeZone"));
            cameraInfo.setIotType(result.getJsonResult().optInt("iotType", -1));
            cameraInfo.setCloudType(result.getJsonResult().optInt("cloudType", -1));
            cameraInfo.setAwsThingName(result.getJsonResult().optString("awsThingName", ""));
            cameraInfo.setAwsCloudCompat(result.getJsonResult().optInt("awsCloudCompat", -1));
            cameraInfo.setBindingTy(result.getJsonResult().optString("cloudStatus", "N"));
            cameraInfo.setHostKey(result.getJsonResult().optString("hostKey", "admin"));
            cameraInfo.setNvrPort(result.getJsonResult().optInt("nvrPort", -1));
            cameraInfo.setDeviceUUID(result.getJsonResult().optString("uuid", ""));
            cameraInfo.setNvrUUID(result.getJsonResult().optString("nvrUUID", ""));
            cameraInfo.setNvrKey(result.getJsonResult().optString("nvrKey", ""));
            cameraInfo.setAsFriend(result.getJsonResult().optBoolean("asFriend", false));
            cameraInfo.setSnNum(result.getJsonResult().optString("snNum", ""));
            cameraInfo.setDeviceIcon(result.getJsonResult().optString("deviceTypeName", ""));
            cameraInfo.setDevTypeID(result.getJsonResult().optInt("devTypeID", 2));
            cameraInfo.setUpdatePersion(result.getJsonResult().optString("updatePersion", "N"));
            cameraInfo.setRelayLicenseID(result.getJsonResult().optString("relayLicenseID", ""));
            cameraInfo.setProtocolVersion(result.getJsonResult().optInt("protocolVersion", 1));
            cameraInfo.setCloudStatus(result.getJsonResult().optInt("cloudstatus", 0));
            cameraInfo.setHostKey1(result.getJsonResult().optString("hostKey1", ""));
            cameraInfo.setDeviceID(String.valueOf(deviceID));
            cameraInfo.setDeviceVersionID(result.getJsonResult().optString("deviceVersionID", ""));
            cameraInfo.setInitstring(result.getJsonResult().optString("p2pInit", ""));
            cameraInfo.setDeviceP2P(result.getJsonResult().optString("deviceP2P", ""));
            cameraInfo.setFactory(cameraInfo.getDeviceP2P().equals("ppcs") ? 9 : 3);
            cameraInfo.setUserID(Long.valueOf(result.getJsonResult().optString("userID", "")));
            cameraInfo.setUserAccount(result.getJsonResult().optString("userAccount", ""));
            cameraInfo.setTp(result.getJsonResult().optString("tp", ""));
            cameraInfo.setAlarmImgOSSState(result.getJsonResult().optInt("state", 0));
            cameraInfo.setFrequentAlarm(result.getJsonResult().optInt("alarmMsgState", 0) == 1);
            cameraInfo.setDeviceName(result.getJsonResult().optString("deviceName", ""));
            cameraInfo.setHistoryEventEnable(result.getJsonResult().optLong("historyEventEnable", 0));
            cameraInfo.setCloudEndTime(result.getJsonResult().optLong("cloudEndTime",0));
            JsonUtil.getCameraCapability(cameraInfo, result.getJsonResult());
            ArrayList<DeviceAlarmMessage> deviceAlarmMessages = JsonUtil.getAlarmMessageInfos(result.getJsonResult().optBaseJSONArray("alertMsg"), result.getJsonResult().optString("uuid", ""));
            result.getJsonResult().optInt("deviceStatus", 0);
            callback.onSuccess(deviceAlarmMessages, cameraInfo);
          } else {
            callback.onError(result.getResultCode(), result.getErrorMessage());
          }
        }));
  }


}
