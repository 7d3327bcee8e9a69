package app.callback11;

import app.text2.MiscUtils;
import app.devicesetup.adapter.LogUtil;
import app.adddevice.BackgroundJobTask;
import app.bridge.CallbackAdapter;
import app.callback5.MultiListener;
import app.callback.device.ListenerHub;
import app.device.AppUtils.DeviceJsonParser;
import app.device.AppUtils.FileLogger;
import app.device.control.CallbackDispatcher;
import app.encoding.IotParamBuilder;
import app.json.SafeJSONObject;
import app.fenrofen.http.StringResponseHandler;
import app.request.HttpRequest2;
import com.elvifen.module_add_device.view.CameraSettingItemHost;
import com.google.android.gms.common.internal.OooOo00;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.UserInfo;
import java.util.HashMap;

/**
 * Sends single device settings to the camera held in cameraInfo. A setting goes by one of three
 * cloud routes chosen by the camera's iotType, or straight to deviceController2. Both fields are
 * read fresh on every call, so they must be set before any setter runs.
 */
public final class DeviceManager {
    public DeviceController deviceController2;
    public CameraInfo cameraInfo;

    // iotType 2 updates the device shadow, 3 goes through the IoT cloud, anything else uses the HTTP API
    public final void setPlaybackRecordVideo(int i, int i2, ListenerHub.ResultCallback resultCallback)
    {
        UserRequestManager userRequestManager;
        int iotType;
        String snNum;
        DetectionParamCallback responseCallback;
        // When canUseCameraFeature accepts the camera, the setting goes through the cloud and this
        // method returns. Otherwise it falls through to the local controller path below, which
        // ignores iotType.
        if (canUseCameraFeature(cameraInfo)) {
            userRequestManager = UserRequestManager.getInstance();
            iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            snNum = cameraInfo.getSnNum();
            // The same callback object serves all three cloud routes, so the caller gets its
            // result the same way whichever route the iotType picks.
            responseCallback = new DetectionParamCallback(this, i, i2, resultCallback, 2);
            if(iotType==2){
                // Property "104" carries i as given. Property "105" carries the index that
                // mapIntervalToIndex derives from i2, not i2 itself. All three routes must encode
                // the pair the same way.
                SafeJSONObject iotParams1= IotParamBuilder.StringFormatter.mapOf2(i, "104");
                iotParams1.put("105", DeviceJsonParser.mapIntervalToIndex(i2));
                SafeJSONObject safeJSONObject13 = new SafeJSONObject();
                // The shadow document wraps the properties as {"state":{"desired":{...}}}.
                safeJSONObject13.put("desired",iotParams1);
                SafeJSONObject safeJSONObject14 = new SafeJSONObject();
                safeJSONObject14.put("state",safeJSONObject13);
                new BackgroundJobTask(new CallbackRouter2(responseCallback,3)).execute(new Void[0]);
            }else if (iotType == 3) {
                SafeJSONObject iotParams2 = IotParamBuilder.StringFormatter.mapOf2(i, "104");
                iotParams2.put("105", DeviceJsonParser.mapIntervalToIndex(i2));

                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum,responseCallback,iotParams2);
            } else {
                HashMap hashMap17 = new HashMap();
                UserInfo userInfo17 = LogUtil.getUserInfo();
                if (LogUtil.checkFlag()) {
                    // phoneCode and the user fields are added only when LogUtil.checkFlag() is
                    // true. Otherwise the request carries only the common fields.
                    hashMap17.put("phoneCode", LogUtil.fillUserParams(userInfo17,hashMap17,"userToken","userID","countryCode"));
                }
                LogUtil.putTimestampAndId((FenrofenApplication) LogUtil.fillCommonParams(hashMap17,"phoneType","a","appVer","appVerCode").appContext,hashMap17,"lngType","t");
                // The property JSON is built on top of the common request map, so "104"/"105"
                // travel with the same sourceApp value as the HTTP parameters.
                SafeJSONObject safeJSONObject25 = IotParamBuilder.StringFormatter.putAndCreate(hashMap17,"sourceApp", AppConfig2.deviceType,"104",i);
                safeJSONObject25.put("105", DeviceJsonParser.mapIntervalToIndex(i2));
                String string36 = safeJSONObject25.toString();
                // The check keeps a null serialization out of the parameter map.
                if (string36 != null) {
                    hashMap17.put("", string36);
                }
                // The iotType in this URL is fixed at 4 whatever the camera reports. The serial
                // number fills %1$s and the value built from AppConfig2.userId fills countryCode
                // (%2$s).
                String string37 = "/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s";
                Object[] objArr17 = new Object[2];
                objArr17[0] = snNum;
                StringBuilder sbsetPlaybackRecordVideo = OooOo00.OooOO0(safeJSONObject25, new StringBuilder("--->setPlaybackRecordVideo: "), "tag");
                objArr17[1] = OooOo00.OooO(sbsetPlaybackRecordVideo, AppConfig2.userId,userRequestManager);
                String formatURLGenerator17 = OooOo00.OooO0oo(string37,objArr17,sbsetPlaybackRecordVideo);
                HttpRequest2 httpRequest17 = new HttpRequest2(formatURLGenerator17);
                // This second map is rebuilt from scratch with the same common fields. hashMap17,
                // not this map, is what setParams attaches to the request.
                HashMap hashMap18 = new HashMap();
                UserInfo userInfo18 = LogUtil.getUserInfo();
                if (LogUtil.checkFlag()) {
                    hashMap18.put("phoneCode", LogUtil.fillUserParams(userInfo18,hashMap18,"userToken","userID","countryCode"));
                }
                LogUtil.putTimestampAndId((FenrofenApplication) LogUtil.fillCommonParams(hashMap18, "phoneType", "a", "appVer", "appVerCode").appContext, hashMap18, "lngType", "t");
                OooOo00.OooOOoo(hashMap18, "sourceApp", AppConfig2.deviceType, hashMap18,"请求参数:");

                OooOo00.OooOo0(userRequestManager, hashMap18, httpRequest17, hashMap17,"请求参数:");
                httpRequest17.setParams(hashMap17);
                // The response handler goes on last, after the URL, params and listener are all
                // set on the request.
                httpRequest17.listener = this;
                httpRequest17.setResponseHandler(new StringResponseHandler(new ResponseDispatcher3(responseCallback,26)));
            }
            return;
        }
        // The local path needs a controller. Without one the caller gets error 101 right away and
        // no setting is sent.
        if (deviceController2 == null) {
            resultCallback.onError2(101, "FenrofenDeviceController is null");
            return;
        }
        // The field is read once into a local, so the connected check and the send or post below
        // use the same controller even if the field is reassigned meanwhile.
        DeviceController deviceController2=this.deviceController2;
        MotionSoundCallback motionSoundCallback = new MotionSoundCallback(this,i,i2,resultCallback,2);
        // A connected controller sends now. Otherwise the send is handed to the controller as a
        // Runnable with the same arguments and callback.
        if (deviceController2.isConnected()) {
            deviceController2.sendSetting(i,i2,motionSoundCallback);
        } else {
            Runnable runnable = new PlaybackRecordCallback(deviceController2,i,i2,motionSoundCallback);
            deviceController2.post(runnable);
        }
    }





    /**
     * Only iotType 3 sends property "357". For any other iotType the method returns without
     * sending anything and without calling resultCallback. There is no canUseCameraFeature check
     * and no local controller path.
     */
    public final void setIotProperty357(int i, ListenerHub.ResultCallback resultCallback) {
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        int iotType = cameraInfo.getIotType();
        String snNum = cameraInfo.getSnNum();
        SettingCallback responseCallback = new SettingCallback(this, i, resultCallback, 10);
        if (iotType == 3) {
            SafeJSONObject iotParams = IotParamBuilder.StringFormatter.mapOf2(i, "357");
            // The callback is wrapped once more before reaching IotCloudManager, unlike the other
            // setters, which pass their callback directly.
            IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, new ConfigResultCallback(responseCallback, 17), iotParams);
            return;
        }
    }




    /**
     * There is no canUseCameraFeature check and no local controller path, so every camera takes
     * one of the three cloud routes. cameraInfo must not be null.
     */
    public final void setRgbLightTiming(int i,String str,String str2, ListenerHub.ResultCallback resultCallback) {
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        int iotType = cameraInfo.getIotType();
        cameraInfo.getAwsThingName();
        String snNum = cameraInfo.getSnNum();
        ScheduleCallback scheduleCallback = new ScheduleCallback(this,i,str,str2,resultCallback,1);


        if (iotType == 2) {
            SafeJSONObject scheduleJson25 = new SafeJSONObject();
            // The schedule is an object with enable, from and to. from and to are passed through
            // as given, with no format check here.
            scheduleJson25.put("enable",i);
            scheduleJson25.put("from",str);
            scheduleJson25.put( "to",str2);

            SafeJSONObject safeJSONObject26 = new SafeJSONObject();
            // Property "199" holds the schedule serialized as a JSON string, not as a nested
            // object. The iotType 3 and HTTP routes do the same.
            safeJSONObject26.put("199",scheduleJson25.toString());
            SafeJSONObject safeJSONObject27 = new SafeJSONObject();
            safeJSONObject27.put("desired",safeJSONObject26);
            SafeJSONObject safeJSONObject28 = new SafeJSONObject();
            safeJSONObject28.put("state",safeJSONObject27);
            new BackgroundJobTask(new TaskCallbackWrapper(scheduleCallback,4)).execute(new Void[0]);
        } else if (iotType == 3) {
            SafeJSONObject iotParams25 = new SafeJSONObject();
            SafeJSONObject scheduleJson=new SafeJSONObject();
            scheduleJson.put("enable",i);
            scheduleJson.put("from",str);
            scheduleJson.put( "to",str2);
            iotParams25.put("199",scheduleJson.toString());

            IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum,scheduleCallback,iotParams25);

        } else {
            SafeJSONObject scheduleJson26=new SafeJSONObject();
            scheduleJson26.put("enable",i);
            scheduleJson26.put("from",str);
            scheduleJson26.put( "to",str2);

            HashMap hashMap21 = new HashMap();
            UserInfo userInfo21 = LogUtil.getUserInfo();
            if (LogUtil.checkFlag()) {
                hashMap21.put("phoneCode", LogUtil.fillUserParams(userInfo21,hashMap21,"userToken","userID","countryCode"));
            }
            LogUtil.putTimestampAndId((FenrofenApplication) LogUtil.fillCommonParams(hashMap21,"phoneType","a","appVer","appVerCode").appContext,hashMap21,"lngType","t");
            SafeJSONObject safeJSONObjectPutAndCreateResult2 = SettingsHelper.putAndCreateResult(hashMap21,"sourceApp", AppConfig2.deviceType);
            // The schedule string is added after the common request fields, matching the "199"
            // encoding used on the other two routes.
            safeJSONObjectPutAndCreateResult2.put("199", scheduleJson26.toString());
            String string66 = safeJSONObjectPutAndCreateResult2.toString(); ;
            if (string66 != null) {
                hashMap21.put("", string66);
            }
            String string67 = "/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s";
            Object[] objArr21 = new Object[2];
            objArr21[0] = snNum;
            StringBuilder sb22 = OooOo00.OooOO0(scheduleJson26, MiscUtils.newBuilderTriple("--->setRgbLightTiming--IOT: snNum: ",snNum,"; scheduleJson: "),"UserRequestManager");
            objArr21[1] = OooOo00.OooO(sb22, AppConfig2.userId, userRequestManager);
            String formatURLGenerator21 = OooOo00.OooO0oo(string67,objArr21,sb22);
            HttpRequest2 httpRequest21 = new HttpRequest2(formatURLGenerator21);
            HashMap hashMap22 = new HashMap();
            UserInfo userInfo22 = LogUtil.getUserInfo();
            if (LogUtil.checkFlag()) {
                hashMap22.put("phoneCode", LogUtil.fillUserParams(userInfo22,hashMap22,"userToken","userID","countryCode"));
            }
            LogUtil.putTimestampAndId((FenrofenApplication) LogUtil.fillCommonParams(hashMap22, "phoneType", "a", "appVer", "appVerCode").appContext, hashMap22, "lngType", "t");
            OooOo00.OooOOoo(hashMap22, "sourceApp", AppConfig2.deviceType, hashMap22,"请求参数:");
            OooOo00.OooOo0(userRequestManager, hashMap22, httpRequest21, hashMap21,"请求参数:");
            httpRequest21.setParams(hashMap21);
            httpRequest21.listener = this;
            httpRequest21.setResponseHandler(new StringResponseHandler(new ResponseDispatcher(userRequestManager,scheduleCallback,21)));
        }

    }


    /**
     * This follows the same routing as setPlaybackRecordVideo, with the single property "166" set
     * to i.
     */
    public final void setRemoveProtectAlertEnable(int i, ListenerHub.ResultCallback resultCallback) {
        UserRequestManager userRequestManager;
        int iotType;
        String snNum;
        SettingCallback responseCallback;
        if (canUseCameraFeature(cameraInfo)) {
            userRequestManager = UserRequestManager.getInstance();
            iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            snNum = cameraInfo.getSnNum();
            responseCallback = new SettingCallback(this,i,resultCallback,1);
            if(iotType==2){
                // The shadow document wraps the properties as {"state":{"desired":{"166":i}}}.
                SafeJSONObject safeJSONObject14 = OooOo00.OooOOO0("desired",IotParamBuilder.StringFormatter.mapOf2(i,"166"));
                SafeJSONObject safeJSONObject15 = new SafeJSONObject();
                safeJSONObject15.put("state",safeJSONObject14);
                new BackgroundJobTask(new CallbackDispatcher(responseCallback,27)).execute(new Void[0]);
            }else if (iotType == 3) {
                SafeJSONObject iotParams3 = IotParamBuilder.StringFormatter.mapOf2(i,"166");
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum,responseCallback,iotParams3);
            } else {
                HashMap hashMap19 = new HashMap();
                UserInfo userInfo19 = LogUtil.getUserInfo();
                if (LogUtil.checkFlag()) {
                    hashMap19.put("phoneCode", LogUtil.fillUserParams(userInfo19,hashMap19,"userToken","userID","countryCode"));
                }
                LogUtil.putTimestampAndId((FenrofenApplication) LogUtil.fillCommonParams(hashMap19,"phoneType","a","appVer","appVerCode").appContext,hashMap19,"lngType","t");

                SafeJSONObject safeJSONObject27 = IotParamBuilder.StringFormatter.putAndCreate(hashMap19,"sourceApp", AppConfig2.deviceType,"166",i);
                String string38 = safeJSONObject27.toString();
                if (string38 != null) {
                    hashMap19.put("", string38);
                }
                String string39 = "/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s";
                Object[] objArr19 = new Object[2];
                objArr19[0] = snNum;
                StringBuilder sbsetRemoveProtectAlertEnable = OooOo00.OooOO0(safeJSONObject27, new StringBuilder("--->setRemoveProtectAlertEnable: "), "tag");
                objArr19[1] = OooOo00.OooO(sbsetRemoveProtectAlertEnable, AppConfig2.userId,userRequestManager);
                String formatURLGenerator19 = OooOo00.OooO0oo(string39,objArr19,sbsetRemoveProtectAlertEnable);
                HttpRequest2 httpRequest19 = new HttpRequest2(formatURLGenerator19);
                HashMap hashMap20 = new HashMap();
                UserInfo userInfo20 = LogUtil.getUserInfo();
                if (LogUtil.checkFlag()) {
                    hashMap20.put("phoneCode", LogUtil.fillUserParams(userInfo20,hashMap20,"userToken","userID","countryCode"));
                }
                LogUtil.putTimestampAndId((FenrofenApplication) LogUtil.fillCommonParams(hashMap20,"phoneType","a","appVer","appVerCode").appContext,hashMap20,"lngType","t");
                OooOo00.OooOOoo(hashMap20,"sourceApp", AppConfig2.deviceType, hashMap20,"请求参数:");
                OooOo00.OooOo0(userRequestManager,hashMap20,httpRequest19,hashMap19,"请求参数:");
                httpRequest19.setParams(hashMap19);
                httpRequest19.listener = this;
                httpRequest19.setResponseHandler(new StringResponseHandler(new ResponseDispatcher2(responseCallback,14)));
            }
            return;
        }
        if (deviceController2 == null) {
            resultCallback.onError2(101, "FenrofenDeviceController is null");
            return;
        }
        DeviceController deviceController2=this.deviceController2;
        // The callback for the local path differs from the cloud one, so a caller may get its
        // result from either wrapper depending on canUseCameraFeature.
        CallbackProxy callbackProxy = new CallbackProxy(this, i,resultCallback, 23);
        if (deviceController2.isConnected()) {
            deviceController2.setRemoveProtectAlertEnable(i,callbackProxy);
        } else {
            RemoveProtectAlertTask removeProtectAlertTask = new RemoveProtectAlertTask(deviceController2, i, callbackProxy);
            deviceController2.post(removeProtectAlertTask);
        }
    }

    // Uses the given controller and its camera, or this manager's own when none is given
    public final void setRelayStatus(DeviceController deviceController2, ListenerHub.ResultCallback resultCallback) {
        CameraInfo cameraInfo2;
        UserRequestManager userRequestManager;
        int iotType;
        String snNum;
        IndexedCallback cmdIndexedCallback;
        if (deviceController2!=null){
            cameraInfo2=deviceController2.cameraInfo;
        }else { deviceController2=this.deviceController2;
            cameraInfo2=this.cameraInfo;
        }
        if (canUseCameraFeature(cameraInfo2)) {
            userRequestManager = UserRequestManager.getInstance();
            iotType = cameraInfo2.getIotType();
            cameraInfo2.getAwsThingName();
            snNum = cameraInfo2.getSnNum();

            // The relay value is not a parameter. Every route writes 1 to property "824".
            cmdIndexedCallback = new IndexedCallback(5,resultCallback);

            if(iotType==2){
                SafeJSONObject desiredJson24 = OooOo00.OooOOO0("desired",IotParamBuilder.StringFormatter.mapOf2(1,"824"));
                SafeJSONObject safeJSONObject26 = new SafeJSONObject();
                safeJSONObject26.put("state",desiredJson24);
                new BackgroundJobTask(new CallbackDispatcher(cmdIndexedCallback,26)).execute(new Void[0]);;

            }else if (iotType == 3) {
                SafeJSONObject safeJSONObject27 = IotParamBuilder.StringFormatter.mapOf2(1,"824");
                // This route passes cameraInfo2 through setDeviceConfigChecked, where the other
                // setters use setDeviceConfigOfCurrent, so it can target a camera other than this
                // manager's.
                IotCloudManager.getInstance().setDeviceConfigChecked(cameraInfo2,snNum,cmdIndexedCallback,safeJSONObject27);

            } else {
                HashMap hashMap23 = new HashMap();
                UserInfo userInfo23 = LogUtil.getUserInfo();
                if (LogUtil.checkFlag()) {
                    hashMap23.put("phoneCode", LogUtil.fillUserParams(userInfo23,hashMap23,"userToken","userID","countryCode"));
                }
                LogUtil.putTimestampAndId((FenrofenApplication) LogUtil.fillCommonParams(hashMap23,"phoneType","a","appVer","appVerCode").appContext,hashMap23,"lngType","t");
                // This route serializes the property map in one step and gets back a string, not a
                // SafeJSONObject.
                String strA28 = IotParamBuilder.StringFormatter.putAndCreateResult(hashMap23,"sourceApp", AppConfig2.deviceType,"824",1);
                if (strA28 != null) {
                    hashMap23.put("", strA28);
                }
                // The log line states status 1 because the value sent is always 1.
                FileLogger.logWarn("UserRequestManager", "--->setRelayStatus--IOT: snNum: " + snNum + "; status: 1");
                String string72 = "/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s";
                Object[] objArr23 = new Object[2];
                objArr23[0] = snNum;
                StringBuilder stringBuilder5=new StringBuilder();
                objArr23[1] = OooOo00.OooO(stringBuilder5,AppConfig2.userId, userRequestManager);
                String formatURLGenerator23 = OooOo00.OooO0oo(string72,objArr23,stringBuilder5);
                HttpRequest2 httpRequest23 = new HttpRequest2(formatURLGenerator23);
                HashMap hashMap24 = new HashMap();
                UserInfo userInfo24 = LogUtil.getUserInfo();
                if (LogUtil.checkFlag()) {
                    hashMap24.put("phoneCode", LogUtil.fillUserParams(userInfo24,hashMap24,"userToken","userID","countryCode"));
                }
                LogUtil.putTimestampAndId((FenrofenApplication) LogUtil.fillCommonParams(hashMap24,"phoneType","a","appVer","appVerCode").appContext,hashMap24,"lngType","t");
                OooOo00.OooOOoo(hashMap24,"sourceApp", AppConfig2.deviceType, hashMap24,"请求参数:");
                OooOo00.OooOo0(userRequestManager,hashMap24,httpRequest23,hashMap23,"请求参数:");
                httpRequest23.setParams(hashMap23);
                httpRequest23.listener = this;
                httpRequest23.setResponseHandler(new StringResponseHandler(new ResponseDispatcher3Wrapper(22,userRequestManager,cmdIndexedCallback)));
            }
            return;
        }
        // deviceController2 here is the argument, or this manager's field when the argument was
        // null. If both are null the caller gets error 101.
        if (deviceController2 == null) {
            resultCallback.onError2(101, "FenrofenDeviceController is null");
            return;
        }
        // The local path sends no value. It only dispatches the callback through the controller,
        // directly or posted, depending on the connection.
        MultiListener multiListener = new MultiListener(resultCallback,24);
        if (deviceController2.isConnected()) {
            deviceController2.dispatchCallback(multiListener);
        } else {
            Runnable runnable = new ResultDispatcher(3,deviceController2,multiListener);
            deviceController2.post(runnable);
        }
    }


    /**
     * There is no canUseCameraFeature check and no local controller path. Property "200" carries
     * the mode i. str is kept only by the callback and is not sent on any route.
     */
    public final void switchRgbLightMode(int i, String str, ListenerHub.ResultCallback resultCallback) {
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        int iotType = cameraInfo.getIotType();
        cameraInfo.getAwsThingName();
        String snNum = cameraInfo.getSnNum();
        RgbModeCallback rgbModeCallback = new RgbModeCallback(this, i, str, resultCallback, 1);
        if (iotType == 2) {
            // The shadow document wraps the properties as {"state":{"desired":{"200":i}}}.
            SafeJSONObject desiredJson = OooOo00.OooOOO0("desired", IotParamBuilder.StringFormatter.mapOf2(i, "200"));
            SafeJSONObject stateJson = new SafeJSONObject();
            stateJson.put("state", desiredJson);
            new BackgroundJobTask(new CallbackAdapter(rgbModeCallback, 29)).execute(new Void[0]);
            return;
        }
        if (iotType == 3) {
            SafeJSONObject iotParams = IotParamBuilder.StringFormatter.mapOf2(i, "200");
            IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, rgbModeCallback, iotParams);
            return;
        }
        HashMap hashMap = new HashMap();
        UserInfo userInfo = LogUtil.getUserInfo();
        if (LogUtil.checkFlag()) {
            hashMap.put("phoneCode", LogUtil.fillUserParams(userInfo, hashMap, "userToken", "userID", "countryCode"));
        }
        LogUtil.putTimestampAndId((FenrofenApplication) LogUtil.fillCommonParams(hashMap, "phoneType", "a", "appVer", "appVerCode").appContext, hashMap, "lngType", "t");
        // Property "200" is added after the common request fields, so the JSON body also carries
        // them.
        SafeJSONObject requestJson = IotParamBuilder.StringFormatter.putAndCreate(hashMap, "sourceApp", AppConfig2.deviceType, "200", i);
        String requestString = requestJson.toString();
        if (requestString != null) {
            hashMap.put("", requestString);
        }
        Object[] urlArgs = new Object[2];
        urlArgs[0] = snNum;
        StringBuilder sbSwitchRgbLightMode = OooOo00.OooOO0(requestJson, new StringBuilder("--->switchRgbLightMode: "), "tag");
        urlArgs[1] = OooOo00.OooO(sbSwitchRgbLightMode, AppConfig2.userId, userRequestManager);
        String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", urlArgs, sbSwitchRgbLightMode);
        HttpRequest2 httpRequest = new HttpRequest2(url);
        HashMap hashMap2 = new HashMap();
        UserInfo userInfo2 = LogUtil.getUserInfo();
        if (LogUtil.checkFlag()) {
            hashMap2.put("phoneCode", LogUtil.fillUserParams(userInfo2, hashMap2, "userToken", "userID", "countryCode"));
        }
        LogUtil.putTimestampAndId((FenrofenApplication) LogUtil.fillCommonParams(hashMap2, "phoneType", "a", "appVer", "appVerCode").appContext, hashMap2, "lngType", "t");
        OooOo00.OooOOoo(hashMap2, "sourceApp", AppConfig2.deviceType, hashMap2, "请求参数:");
        OooOo00.OooOo0(userRequestManager, hashMap2, httpRequest, hashMap, "请求参数:");
        httpRequest.setParams(hashMap);
        httpRequest.listener = this;
        httpRequest.setResponseHandler(new StringResponseHandler(new RgbModeResponseHandler(rgbModeCallback, 3)));
    }


    /**
     * Property "118" is set to i by the same three routes as the other gated setters. When the
     * camera is not accepted, the value goes to the controller instead.
     */
    public final void setSleepMode(int i, ListenerHub.ResultCallback resultCallback) {
        UserRequestManager userRequestManager;
        int iotType;
        String snNum;
        SettingCallback responseCallback;
        if (canUseCameraFeature(cameraInfo)) {
            userRequestManager = UserRequestManager.getInstance();
            iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            snNum = cameraInfo.getSnNum();
            responseCallback = new SettingCallback(this,i,resultCallback,16);
            if(iotType==2){
                // The shadow document wraps the properties as {"state":{"desired":{"118":i}}}.
                SafeJSONObject desiredJson = OooOo00.OooOOO0("desired",IotParamBuilder.StringFormatter.mapOf2(i, "118"));
                SafeJSONObject safeJSONObject10 = new SafeJSONObject();
                safeJSONObject10.put("state",desiredJson);
                new BackgroundJobTask(new TaskCallbackWrapper(responseCallback,15)).execute(new Void[0]);;
            }else if (iotType == 3) {
                SafeJSONObject iotParams = IotParamBuilder.StringFormatter.mapOf2(i, "118");
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum,responseCallback,iotParams);
            } else {
                HashMap hashMap15 = new HashMap();
                UserInfo userInfo15 = LogUtil.getUserInfo();
                if (LogUtil.checkFlag()) {
                    hashMap15.put("phoneCode", LogUtil.fillUserParams(userInfo15,hashMap15,"userToken","userID","countryCode"));
                }
                LogUtil.putTimestampAndId((FenrofenApplication) LogUtil.fillCommonParams(hashMap15,"phoneType","a","appVer","appVerCode").appContext,hashMap15,"lngType","t");
                SafeJSONObject jSONObjectPutAndCreate = IotParamBuilder.StringFormatter.putAndCreate(hashMap15,"sourceApp", AppConfig2.deviceType,"118",i);
                String string30 = jSONObjectPutAndCreate.toString();
                if (string30 != null) {
                    hashMap15.put("", string30);
                }
                Object[] objArr15 = new Object[2];
                objArr15[0] = snNum;
                StringBuilder sbSetSleepMode = OooOo00.OooOO0(jSONObjectPutAndCreate, new StringBuilder("--->setSleepMode: "), "tag");
                objArr15[1] = OooOo00.OooO(sbSetSleepMode, AppConfig2.userId, userRequestManager);
                String string31 = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", objArr15, sbSetSleepMode);
                HttpRequest2 httpRequest15 = new HttpRequest2(string31);
                HashMap hashMap16 = new HashMap();
                UserInfo userInfo16 = LogUtil.getUserInfo();
                if (LogUtil.checkFlag()) {
                    hashMap16.put("phoneCode", LogUtil.fillUserParams(userInfo16,hashMap16,"userToken","userID","countryCode"));
                }
                LogUtil.putTimestampAndId((FenrofenApplication) LogUtil.fillCommonParams(hashMap16,"phoneType","a","appVer","appVerCode").appContext,hashMap16, "lngType", "t");
                OooOo00.OooOOoo(hashMap16,"sourceApp", AppConfig2.deviceType, hashMap16,"请求参数:");
                OooOo00.OooOo0(userRequestManager,hashMap16,httpRequest15,hashMap15,"请求参数:");
                httpRequest15.setParams(hashMap15);
                httpRequest15.listener = this;
                httpRequest15.setResponseHandler(new StringResponseHandler(new ResultForwarder(responseCallback,28)));
            }
            return;
        }
        if (deviceController2 == null) {
            resultCallback.onError2(101, "FenrofenDeviceController is null");
            return;
        }
        // The field is read once into a local, so the connected check and the send or post use the
        // same controller even if the field changes meanwhile.
        DeviceController deviceController2=this.deviceController2;
        CallbackProxy callbackProxy = new CallbackProxy(this,i, resultCallback, 29);
        if (deviceController2.isConnected()) {
            deviceController2.setSleepMode(i,callbackProxy);
        } else {
            // While disconnected, the sleep-mode send is posted to the controller as a Runnable
            // carrying the same value and callback.
            CameraSettingItemHost cameraSettingItemHost = new CameraSettingItemHost(deviceController2, i,callbackProxy, 24);
            deviceController2.post(cameraSettingItemHost);
        }
    }

}
