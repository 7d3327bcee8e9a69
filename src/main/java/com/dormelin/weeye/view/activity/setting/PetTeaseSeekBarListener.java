/*
 * Listens to two seek bars on the pet-tease screen: mode 0 is the brightness bar (model key "312")
 * and any other mode is the PTZ speed bar (key "402"). While the bar is dragged, only the matching
 * label on the activity, lbrText or pslText, shows the progress. When the touch ends, the final
 * progress goes down one of three send paths chosen by the camera's iot type. Type 2 runs a
 * background job, type 3 sends a config map through IotCloudManager, and any other type builds an
 * HTTP request to the model-set endpoint with user and app parameters. The reply comes back
 * through a request callback that wraps a PetTeaseCallback for the activity.
 */
package com.dormelin.weeye.view.activity.setting;

import app.callback11.DeviceParamCallback;
import app.callback11.ParamSetCallback2;
import app.callback11.SettingResponseHandler;
import app.callback11.RequestCallback;
import android.widget.SeekBar;

import com.google.android.gms.common.internal.OooOo00;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.UserInfo;

import java.util.HashMap;

import app.callback11.AppConfig2;
import app.callback11.CallbackRouter;
import app.callback11.DeviceManager;
import app.callback11.IotCloudManager;
import app.callback11.UserRequestManager;
import app.encoding.StringFormatter;
import app.devicesetup.adapter.CommonHelper;
import http.HttpRequest2;
import app.callback11.ErrorRelay;
import app.json.JsonObjectWrapper;
import app.json.SafeJsonObject;
import app.fenrofen.http.StringResponseHandler;
import app.adddevice.BackgroundJobTask;

public final class PetTeaseSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final PetTeaseSettingActivity activity;

    public final int mode;

    public PetTeaseSeekBarListener(PetTeaseSettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    private void releaseBar(SeekBar seekBar) {
    }

    private void resetBar(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        switch (mode) {
            case 0:
                // Only the label changes during the drag; no request is made until the touch ends,
                // so moving the bar does not send one request per step.
                this.activity.lbrText.setText(Integer.toString(i));
                break;
            default:
                this.activity.pslText.setText(Integer.toString(i));
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // A drag starting does nothing in either mode.
        switch (mode) {
            case 0:
                break;
            default:
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0:
                // Model key "312": laser brightness.
                PetTeaseSettingActivity activity = this.activity;
                // Loading is shown before anything is sent; the PetTeaseCallback built below, in
                // mode 0, is what links the reply back to the activity.
                activity.setLoadingVisible(true);
                // The progress at release is the value sent; releasing at 70 sends 70 under key
                // "312".
                int progress = seekBar.getProgress();
                DeviceManager manager = DeviceManager.getInstance();
                PetTeaseCallback paramCallback = new PetTeaseCallback(activity, 0);
                manager.getClass();
                UserRequestManager userRequest = UserRequestManager.getInstance();
                // The iot type decides which send path runs below; the serial number read next
                // identifies the device on the type 3 and HTTP paths.
                int iotType = manager.cameraInfo.getIotType();
                manager.cameraInfo.getAwsThingName();
                String uid = manager.cameraInfo.getSnNum();
                // The request callback holds the manager, the progress and the PetTeaseCallback;
                // selector 22 chooses how it handles the reply.
                ParamSetCallback2 reqCallback = new ParamSetCallback2(manager, progress, paramCallback, 22);
                userRequest.getClass();
                // Type 2 runs a BackgroundJobTask whose ErrorRelay (selector 29) reports to
                // reqCallback.
                if (iotType == 2) {
                    JsonObjectWrapper desired = OooOo00.OooOOO0("desired",
                            StringFormatter.mapOf(progress, "312"));
                    new JsonObjectWrapper().put("state", desired);
                    new BackgroundJobTask(
                            new ErrorRelay(29, reqCallback)).execute(new Void[0]);
                } else if (iotType == 3) {
                    // Type 3 sends a config map built from key "312" and the progress for the
                    // current serial number.
                    SafeJsonObject config = StringFormatter.mapOf(progress, "312");
                    IotCloudManager.getInstance().setDeviceConfigOfCurrent(uid, reqCallback, config);
                } else {
                    // Every other type goes over HTTP; this map collects the request parameters:
                    // user fields when CommonHelper.checkFlag() is true, then the common app
                    // fields, timestamp and id, and language type.
                    HashMap headers = new HashMap<>();
                    UserInfo userInfo = CommonHelper.getUserInfo();
                    if (CommonHelper.checkFlag())
                        headers.put("phoneCode", CommonHelper.fillUserParams(userInfo,
                                headers, "userToken", "userID", "countryCode"));
                    CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(headers,
                            "phoneType", "a", "appVer", "appVerCode").application, headers,
                            "lngType", "t");

                    String key = "312";
                    // putAndCreate adds the source app and returns the model JSON for the key and
                    // progress; its string form is then added to the same parameter map.
                    JsonObjectWrapper params = StringFormatter.putAndCreate(headers, "sourceApp",
                            AppConfig2.deviceType, key, progress);
                    String par = params.toString();
                    if (par != null)
                        headers.put("", par);
                    // The URL gets the serial number as %1$s and, as %2$s, the value a helper
                    // returns from the log text, user id and request manager.
                    Object[] formatArgs = new Object[2];
                    formatArgs[0] = uid;
                    StringBuilder logBuilder = OooOo00.OooOO0(params, new StringBuilder("--->setLaserBrightness: "),
                            "tag");
                    formatArgs[1] = OooOo00.OooO(logBuilder, AppConfig2.userId, userRequest);
                    String uril = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s",
                            formatArgs, logBuilder);
                    HttpRequest2 request = new HttpRequest2(uril);
                    // A second map is filled the same way as the first and passed to a helper
                    // along with it; setParams then uses the first map as the request parameters.
                    HashMap requestHeaders = new HashMap<>();
                    UserInfo requestUserInfo = CommonHelper.getUserInfo();
                    if (CommonHelper.checkFlag()) requestHeaders.put("phoneCode",
                            CommonHelper.fillUserParams(requestUserInfo, requestHeaders, "userToken", "userID", "countryCode"));

                    CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(requestHeaders,
                            "phoneType", "a", "appVer", "appVerCode").application, requestHeaders,
                            "lngType", "t");

                    OooOo00.OooOOoo(requestHeaders, "sourceApp", AppConfig2.deviceType, requestHeaders,
                            "请求参数:");
                    OooOo00.OooOo0(userRequest, requestHeaders, request, headers,
                            "请求参数:");
                    request.setParams(headers);
                    // The DeviceManager is set as the request's owner, and the reply goes through
                    // RequestCallback with selector 22 to reqCallback.
                    request.owner = manager;
                    request.send(new StringResponseHandler(new RequestCallback(reqCallback, 22)));
                }
                break;
            // Any mode other than 0 repeats the same three paths for key "402", with
            // PetTeaseCallback in mode 1 and DeviceParamCallback (selector 13) as request
            // callback.
            default:
                // Model key "402": PTZ speed level.
                activity = this.activity;
                activity.setLoadingVisible(true);
                progress = seekBar.getProgress();
                manager = DeviceManager.getInstance();
                paramCallback = new PetTeaseCallback(activity, 1);
                manager.getClass();
                userRequest = UserRequestManager.getInstance();
                iotType = manager.cameraInfo.getIotType();
                manager.cameraInfo.getAwsThingName();
                uid = manager.cameraInfo.getSnNum();
                DeviceParamCallback reqCallback2 = new DeviceParamCallback(manager, progress, paramCallback, 13);
                userRequest.getClass();
                if (iotType == 2) {
                    JsonObjectWrapper desired = OooOo00.OooOOO0("desired",
                            StringFormatter.mapOf(progress, "402"));
                    new JsonObjectWrapper().put("state", desired);
                    // Unlike the brightness path, type 2 reports through CallbackRouter with
                    // selector 3.
                    new BackgroundJobTask(
                            new CallbackRouter(reqCallback2, 3)).execute(new Void[0]);
                } else if (iotType == 3) {
                    SafeJsonObject config = StringFormatter.mapOf(progress, "402");
                    IotCloudManager.getInstance().setDeviceConfigOfCurrent(uid, reqCallback2, config);
                } else {
                    HashMap headers = new HashMap<>();
                    UserInfo userInfo = CommonHelper.getUserInfo();
                    if (CommonHelper.checkFlag())
                        headers.put("phoneCode", CommonHelper.fillUserParams(userInfo,
                                headers, "userToken", "userID", "countryCode"));
                    CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(headers,
                            "phoneType", "a", "appVer", "appVerCode").application, headers,
                            "lngType", "t");

                    String key = "402";
                    JsonObjectWrapper params = StringFormatter.putAndCreate(headers, "sourceApp",
                            AppConfig2.deviceType, key, progress);
                    String par = params.toString();
                    if (par != null)
                        headers.put("", par);
                    Object[] formatArgs = new Object[2];
                    formatArgs[0] = uid;
                    StringBuilder logBuilder = OooOo00.OooOO0(params, new StringBuilder("--->setPtzSpeedLevel: "),
                            "tag");
                    formatArgs[1] = OooOo00.OooO(logBuilder, AppConfig2.userId, userRequest);
                    String uril = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s",
                            formatArgs, logBuilder);
                    HttpRequest2 request = new HttpRequest2(uril);
                    HashMap requestHeaders = new HashMap<>();
                    UserInfo requestUserInfo = CommonHelper.getUserInfo();
                    if (CommonHelper.checkFlag()) requestHeaders.put("phoneCode",
                            CommonHelper.fillUserParams(requestUserInfo, requestHeaders, "userToken", "userID", "countryCode"));

                    CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(requestHeaders,
                            "phoneType", "a", "appVer", "appVerCode").application, requestHeaders,
                            "lngType", "t");

                    OooOo00.OooOOoo(requestHeaders, "sourceApp", AppConfig2.deviceType, requestHeaders,
                            "请求参数:");
                    OooOo00.OooOo0(userRequest, requestHeaders, request, headers,
                            "请求参数:");
                    request.setParams(headers);
                    request.owner = manager;
                    // The HTTP reply goes through SettingResponseHandler with selector 20, where
                    // the brightness path uses RequestCallback with 22.
                    request.send(new StringResponseHandler(new SettingResponseHandler(reqCallback2, 20)));
                }
        }
    }
}
