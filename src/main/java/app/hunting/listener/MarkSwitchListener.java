/*
 * Writes the state of one of three on/off switches on the incident record screen to a device data
 * point as 1 or 0. Index 0 targets "190", index 1 targets "314", and any other index targets
 * "315". Each enabled toggle shows the loading indicator, reads the current camera from the
 * DeviceManager2 singleton and, when canUseCameraFeature allows it, picks a transport from the
 * camera's IoT type: 2 runs a BackgroundJobTask, 3 goes through IotCloudManager, and anything else
 * builds an HttpRequest2 against the model-set path. A ParamSetCallback2 wrapping a screen-side
 * callback is built before the transport is chosen and is handed to whichever one runs.
 */
package app.hunting.listener;

import android.widget.CompoundButton;

import com.google.android.gms.common.internal.OooOo00;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.device.hunting.view.InncidentRecordActivity;
import com.fenrofen.sdk.bean.UserInfo;

import java.util.HashMap;

import app.devicesetup.adapter.CommonHelper;

import app.adddevice.BackgroundJobTask;

import app.encoding.StringFormatter;

import app.callback8.CallbackAdapter;

import app.device.control.CallbackDispatcher;


import app.callback11.UserRequestManager;
import app.callback11.IotCloudManager;
import app.callback11.AppConfig2;
import app.callback11.DeviceManager;
import app.callback11.DeviceManager2;
import app.callback11.ParamSetCallback2;
import app.callback11.ErrorRelay;
import app.callback11.ResponseDispatcher;
import app.callback11.ResponseDispatcher2;

import app.fenrofen.http.StringResponseHandler;

import http.HttpRequest2;

import app.json.SafeJsonObject;

/**
 * The index fixed at construction decides which data point every later toggle of the attached
 * switch writes.
 */
public final class MarkSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final InncidentRecordActivity activity;
    /**
     * 0 and 1 have their own branches; every other value, negative ones included, takes the
     * default branch for data point "315".
     */
    public final int switchIndex;
    public MarkSwitchListener(InncidentRecordActivity activity, int switchIndex) {
        this.switchIndex = switchIndex;
        this.activity = activity;
    }

    /**
     * Called on every check change of the attached button, including changes made from code; a
     * disabled button is skipped whole, so nothing is shown or sent for it.
     */
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        InncidentRecordActivity view;
        DeviceManager manager;
        String sn;
        int data;
        UserRequestManager sender;
        int iot;
        String awsThing;
        ParamSetCallback2 response;
        view = this.activity;
        switch (switchIndex) {
            case 0:
                //时间标记设置
                if (button.isEnabled()) {
                    // Shown as soon as an enabled switch changes, before the camera feature check
                    // runs.
                    view.setLoadingVisible(true);
                    manager = DeviceManager2.getInstance();
                    // Checked maps to 1 and unchecked to 0; this same value goes into every
                    // transport and into ParamSetCallback2.
                    data = isChecked ? 1 : 0;
                    // Created even when nothing is sent; it reaches a transport only by being
                    // wrapped in the ParamSetCallback2 built below.
                    CallbackAdapter callback = new CallbackAdapter(view,5);
                    // The camera must pass this check before any field of cameraInfo is read for a
                    // request.
                    if (!DeviceManager2.canUseCameraFeature(manager.cameraInfo)) {
                        // camera feature unavailable: nothing is sent
                    } else {
                        sender= UserRequestManager.getInstance();
                        // The IoT type chooses the transport: 2 and 3 have their own branches,
                        // while 0, 1, 4 or any other value take the HTTP path.
                        iot = manager.cameraInfo.getIotType();
                        awsThing = manager.cameraInfo.getAwsThingName();
                        sn = manager.cameraInfo.getSnNum();
                        // Code 14 marks the time switch; the other switches use 15 and 16 and the
                        // photo-count picker uses 2 with the same class, and the manager and 0/1
                        // value travel along with it.
                        response = new ParamSetCallback2(manager,data,callback,14);
                        if (iot == 2) {
                            SafeJsonObject jsonObject = OooOo00.OooOOO0("desired", StringFormatter.mapOf(data, "190"));
                            SafeJsonObject reported = new SafeJsonObject();
                            reported.put("state",jsonObject);
                            // For type 2 the job wraps response in an ErrorRelay with code 18 and
                            // runs it as a BackgroundJobTask.
                            new BackgroundJobTask(new ErrorRelay(18, response)).execute();
                        } else if (iot == 3) {
                            // For type 3 one entry, data point "190" with the 0/1 value, is sent
                            // for the camera's serial number through the IotCloudManager
                            // singleton.
                            SafeJsonObject dpValues = StringFormatter.mapOf(data, "190");
                            IotCloudManager.getInstance().setDeviceConfigOfCurrent(sn, response, dpValues);
                        } else {
                            // %1$s takes the serial number and %2$s the user's country code, both
                            // filled in by the formatting call below.
                            String url2 = "/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s";
                            // params becomes the request body: user fields when allowed, common
                            // app fields, timestamp and id, then the data-point JSON.
                            HashMap<String, String> params = new HashMap();
                            UserInfo userInfo = CommonHelper.getUserInfo();
                            // Token, user id, country code and phoneCode are added only when
                            // checkFlag holds; otherwise the body goes without them.
                            if (CommonHelper.checkFlag()) {
                                params.put("phoneCode", CommonHelper.fillUserParams(userInfo, params, "userToken", "userID", "countryCode"));
                            }

                            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(params, "phoneType", "a", "appVer", "appVerCode").application, params, "lngType", "t");
                            // When putPairToJson returns null, params carries no data-point
                            // entry.
                            String dpParams = StringFormatter.putPairToJson(params, "sourceApp", AppConfig2.deviceType, "190", data);
                            if (dpParams != null) {
                                params.put("", dpParams);
                            }
                            // The builder starts from the setMarkTime tag, the serial number and
                            // the 0/1 value, then gets the user id appended, and is handed to the
                            // URL formatting call with the two format arguments.
                            StringBuilder builder = StringFormatter.appendAndSend("--->setMarkTime--IOT: snNum: ", sn, data, "; enable: ","UserRequestManager").append(AppConfig2.userId);
                            String url = OooOo00.OooO0oo(url2,new Object[]{sn, CommonHelper.getUserInfo().getCountryCode()},builder);
                            HttpRequest2 request = new HttpRequest2(url);
                            // params3 is filled the same way as params but never gets the data
                            // point; it goes only to the two OooOo00 calls, while params is what
                            // is set on the request.
                            HashMap<String, String> params3 = new HashMap();
                            UserInfo userInfo2 = CommonHelper.getUserInfo();
                            if (CommonHelper.checkFlag()) {
                                params3.put("phoneCode", CommonHelper.fillUserParams(userInfo2, params3, "userToken", "userID", "countryCode"));
                            }

                            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(params3, "phoneType", "a", "appVer", "appVerCode").application, params3, "lngType", "t");
                            OooOo00.OooOOoo(params3, "sourceApp", AppConfig2.deviceType, params3, "\u8bf7\u6c42\u53c2\u6570:");
                            OooOo00.OooOo0(sender,params3,request,params,"\u8bf7\u6c42\u53c2\u6570:");
                            request.setParams(params);
                            // Ties the request to the DeviceManager2 singleton read at the start
                            // of this branch.
                            request.owner = manager;
                            // The reply goes through a ResponseDispatcher with code 9 that holds
                            // both the request manager and response.
                            StringResponseHandler handler = new StringResponseHandler(new ResponseDispatcher(sender,response,9));
                            request.setHandler(handler);
                        }
                    }
                }
                break;
            // Same flow as case 0, with data point "314". It uses CallbackDispatcher (app.device.control) with
            // codes 9 and 24 and ParamSetCallback2 code 15.
            case 1:
                //温度标记设置
                if (button.isEnabled()) {
                    view.setLoadingVisible(true);
                    manager = DeviceManager2.getInstance();
                    data = isChecked ? 1 : 0;
                    // Not the app.camera.dispatch CallbackDispatcher the photo-count picker uses,
                    // although the simple names match.
                    CallbackDispatcher callback = new CallbackDispatcher(view,9);
                    if (!DeviceManager2.canUseCameraFeature(manager.cameraInfo)) {
                        // camera feature unavailable: nothing is sent
                    } else {
                        sender= UserRequestManager.getInstance();
                        iot = manager.cameraInfo.getIotType();
                        awsThing = manager.cameraInfo.getAwsThingName();
                        sn = manager.cameraInfo.getSnNum();
                        // Code 15 marks the temperature switch in ParamSetCallback2.
                        response = new ParamSetCallback2(manager,data,callback,15);
                        if (iot == 2) {
                            SafeJsonObject jsonObject = OooOo00.OooOOO0("desired", StringFormatter.mapOf(data, "314"));
                            SafeJsonObject reported = new SafeJsonObject();
                            reported.put("state",jsonObject);
                            new BackgroundJobTask(new ErrorRelay(24, response)).execute();
                        } else if (iot == 3) {
                            SafeJsonObject dpValues = StringFormatter.mapOf(data, "314");
                            IotCloudManager.getInstance().setDeviceConfigOfCurrent(sn, response, dpValues);
                        } else {
                            String url2 = "/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s";
                            HashMap<String, String> params = new HashMap();
                            UserInfo userInfo = CommonHelper.getUserInfo();
                            if (CommonHelper.checkFlag()) {
                                params.put("phoneCode", CommonHelper.fillUserParams(userInfo, params, "userToken", "userID", "countryCode"));
                            }

                            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(params, "phoneType", "a", "appVer", "appVerCode").application, params, "lngType", "t");
                            // When putPairToJson returns null, params carries no data-point
                            // entry.
                            String dpParams = StringFormatter.putPairToJson(params, "sourceApp", AppConfig2.deviceType, "314", data);
                            if (dpParams != null) {
                                params.put("", dpParams);
                            }
                            // Only the log tag and the data point differ from the time switch
                            // here; the URL template and both parameter maps are built the same
                            // way.
                            StringBuilder builder = StringFormatter.appendAndSend("--->setMarkTemperature--IOT: snNum: ", sn, data, "; enable: ","UserRequestManager").append(AppConfig2.userId);
                            String url = OooOo00.OooO0oo(url2,new Object[]{sn, CommonHelper.getUserInfo().getCountryCode()},builder);
                            HttpRequest2 request = new HttpRequest2(url);
                            HashMap<String, String> params3 = new HashMap();
                            UserInfo userInfo2 = CommonHelper.getUserInfo();
                            if (CommonHelper.checkFlag()) {
                                params3.put("phoneCode", CommonHelper.fillUserParams(userInfo2, params3, "userToken", "userID", "countryCode"));
                            }

                            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(params3, "phoneType", "a", "appVer", "appVerCode").application, params3, "lngType", "t");
                            OooOo00.OooOOoo(params3, "sourceApp", AppConfig2.deviceType, params3, "\u8bf7\u6c42\u53c2\u6570:");
                            OooOo00.OooOo0(sender,params3,request,params,"\u8bf7\u6c42\u53c2\u6570:");
                            request.setParams(params);
                            request.owner = manager;
                            // Unlike the other two switches, the reply is routed through
                            // ResponseDispatcher2, with code 13.
                            StringResponseHandler handler = new StringResponseHandler(new ResponseDispatcher2(sender,response,13));
                            request.setHandler(handler);
                        }
                    }
                }
                break;
            // Every index other than 0 and 1 lands here, with data point "315". It uses
            // app.callback8.CallbackAdapter with codes 5 and 20 and ParamSetCallback2 code 16.
            default:
                //月亮标记设置
                if (button.isEnabled()) {
                    view.setLoadingVisible(true);
                    manager = DeviceManager2.getInstance();
                    data = isChecked ? 1 : 0;
                    // The same class case 0 uses, so the time and moon switches share screen-side
                    // callback code 5.
                    app.callback8.CallbackAdapter callback = new app.callback8.CallbackAdapter(view,5);
                    if (!DeviceManager2.canUseCameraFeature(manager.cameraInfo)) {
                        // camera feature unavailable: nothing is sent
                    } else {
                        sender= UserRequestManager.getInstance();
                        iot = manager.cameraInfo.getIotType();
                        awsThing = manager.cameraInfo.getAwsThingName();
                        sn = manager.cameraInfo.getSnNum();
                        // Code 16 marks the moon switch in ParamSetCallback2.
                        response = new ParamSetCallback2(manager,data,callback,16);
                        if (iot == 2) {
                            SafeJsonObject jsonObject = OooOo00.OooOOO0("desired", StringFormatter.mapOf(data, "315"));
                            SafeJsonObject reported = new SafeJsonObject();
                            reported.put("state",jsonObject);
                            new BackgroundJobTask(new ErrorRelay(20, response)).execute();
                        } else if (iot == 3) {
                            SafeJsonObject dpValues = StringFormatter.mapOf(data, "315");
                            IotCloudManager.getInstance().setDeviceConfigOfCurrent(sn, response, dpValues);
                        } else {
                            String url2 = "/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s";
                            HashMap<String, String> params = new HashMap();
                            UserInfo userInfo = CommonHelper.getUserInfo();
                            if (CommonHelper.checkFlag()) {
                                params.put("phoneCode", CommonHelper.fillUserParams(userInfo, params, "userToken", "userID", "countryCode"));
                            }

                            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(params, "phoneType", "a", "appVer", "appVerCode").application, params, "lngType", "t");
                            // When putPairToJson returns null, params carries no data-point
                            // entry.
                            String dpParams = StringFormatter.putPairToJson(params, "sourceApp", AppConfig2.deviceType, "315", data);
                            if (dpParams != null) {
                                params.put("", dpParams);
                            }
                            // The setMarkMoon tag is what tells this log line apart from the other
                            // two switches.
                            StringBuilder builder = StringFormatter.appendAndSend("--->setMarkMoon--IOT: snNum: ", sn, data, "; enable: ","UserRequestManager").append(AppConfig2.userId);
                            String url = OooOo00.OooO0oo(url2,new Object[]{sn, CommonHelper.getUserInfo().getCountryCode()},builder);
                            HttpRequest2 request = new HttpRequest2(url);
                            HashMap<String, String> params3 = new HashMap();
                            UserInfo userInfo2 = CommonHelper.getUserInfo();
                            if (CommonHelper.checkFlag()) {
                                params3.put("phoneCode", CommonHelper.fillUserParams(userInfo2, params3, "userToken", "userID", "countryCode"));
                            }

                            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(params3, "phoneType", "a", "appVer", "appVerCode").application, params3, "lngType", "t");
                            OooOo00.OooOOoo(params3, "sourceApp", AppConfig2.deviceType, params3, "\u8bf7\u6c42\u53c2\u6570:");
                            OooOo00.OooOo0(sender,params3,request,params,"\u8bf7\u6c42\u53c2\u6570:");
                            request.setParams(params);
                            request.owner = manager;
                            // ResponseDispatcher code 8 here, against 9 for the time switch.
                            StringResponseHandler handler = new StringResponseHandler(new ResponseDispatcher(sender,response,8));
                            request.setHandler(handler);
                        }
                    }
                }
        }
    }



}
