/*
 * Handles responses for two HTTP flows chosen by the constructor, keeping their context in untyped
 * fields that onResponse casts back. Kind 0 handles the IoT device configuration reply for
 * IotCloudManager: it returns the iot object on success, asks DeviceManager for IoT info again on
 * a 401 Timeout, and otherwise reports the errid. Kind 1 handles the server redirect reply for
 * UserRequestManager: it writes the returned server addresses into AppConfig2, caches them in
 * memory and preferences, then notifies the caller and requests IoT info. Any other redirect
 * result repeats the redirect request.
 */
package app.callback11;

import android.content.Context;
import android.text.TextUtils;

import androidx.camera.camera2.internal.o000O00O_2;

import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.RedirectInfo;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import java.io.Serializable;
import java.util.List;

import app.core.GsonUtil;

import holder.CountFunc;

import app.core.ErrorMessages;

import app.deploy.DeploymentTimeBinding;

import app.fenrofen.http.NetworkClient;
import app.fenrofen.http.ResponseData;

import app.json.SafeJsonObject;

import app.device.FileLogger;
import app.device.PreferenceStore;

import app.callback.device.CompleteCallback;
import app.callback.device.TextCallback;

import app.callbacks.ResultFlagHandler;

import org.json.JSONObject;

public final class RedirectCallback implements NetworkClient{
    /**
     * Set to 0 by the IotCloudManager constructor and 1 by the UserRequestManager one; onResponse
     * treats every nonzero value as the redirect flow.
     */
    public final int kind;
    public final Object owner;
    /**
     * info, devices and extra hold different things per kind: a CameraInfo, a serial list and a
     * SafeJsonObject for kind 0, or two strings and an arbitrary object for kind 1.
     */
    public final Serializable info;
    public final Object listener;
    public final Object devices;
    public final Object extra;
    /**
     * Passed on unchanged to the follow-up or repeated request in both flows.
     */
    public final String mode;

    public RedirectCallback(IotCloudManager iotCloudManager, TextCallback textCallback, CameraInfo cameraInfo, String str, List list, SafeJsonObject jSONObject) {
        this.kind = 0;
        this.owner = iotCloudManager;
        this.listener = textCallback;
        this.info = cameraInfo;
        this.mode = str;
        this.devices = list;
        this.extra = jSONObject;

    }

    public RedirectCallback(UserRequestManager userRequestManager,String str, CompleteCallback successCallback,String str2, String str3, Object extra) {
        this.kind = 1;
        this.owner = userRequestManager;
        this.mode = str;
        this.listener = successCallback;
        this.info = str2;
        this.devices = str3;
        this.extra = extra;
    }


    @Override
    public final void onResponse(ResponseData responseData) {
        switch (this.kind){
            case 0:

                IotCloudManager iotCloudManager = (IotCloudManager) this.owner;
                TextCallback listener = (TextCallback) this.listener;
                CameraInfo cameraInfo = (CameraInfo) this.info;

                List sNs = (List) this.devices;
                SafeJsonObject jSONObject = (SafeJsonObject) this.extra;
                String str = iotCloudManager.TAG;
                // An invalid response is reported as error 0 with its localized message before
                // anything is logged.
                if (IotCloudManager.isInvalidParam(responseData)) {
                    listener.onError(0, ErrorMessages.getErrorMessage(0,AppConfig2.app));
                    return;
                }
                FileLogger.logWarn(str,
                        SettingsHelper.appendLogAndReset(new StringBuilder("fenrofenIot--getDeviceConfig--URL:"), responseData.url,str,
                                "fenrofenIot--getDeviceConfig--data:")
                        .append(responseData.body).toString());
                // A reply without errid counts as success, and the listener receives the iot
                // sub-object as a JSON string.
                if (!responseData.getJson().has("errid")) {
                    listener.onSuccess(responseData.getJson().optSafeJSONObject("iot").toString());
                    return;
                } else if (responseData.getJson().optInt("errid") == 401) {
                    // Only errid 401 with reason Timeout starts a new IoT info request, with all
                    // original arguments and the response handed to DeploymentTimeBinding; any
                    // other 401 reason falls through to the error path.
                    if (responseData.getJson().optString("reason", "").equals("Timeout")) {
                        DeviceManager deviceManager = DeviceManager.getInstance();
                        deviceManager.requestIotInfo(new DeploymentTimeBinding(iotCloudManager, cameraInfo, this.mode, sNs, jSONObject, listener, responseData), 1);
                        return;
                    }
                }
                // The errid overwrites resultCode, and the message is replaced by the localized
                // text for that code before the listener is told.
                responseData.resultCode = responseData.getJson().optInt("errid");
                responseData.message = ErrorMessages.getErrorMessage(responseData.resultCode, AppConfig2.app);
                listener.onError(responseData.resultCode, responseData.getMessage());
                break;
            default:

                UserRequestManager userRequestManager = (UserRequestManager) this.owner;
                CompleteCallback successCallback = (CompleteCallback) this.listener;
                String str2 = (String) this.info;
                String str3 = (String) this.devices;
                OooO00o_2.OooOo0o(new StringBuilder("--->redirect: ").append(responseData.body).append(" statusCode="),"tag", responseData.httpStatus);
                // Success needs result code 1001 and a result object; in every other case the
                // redirect request is issued again with the same arguments.
                if (responseData.resultCode == 1001) {
                    if (responseData.getJson().has("result")) {
                        JSONObject jO = responseData.getJson().optSafeJSONObject("result");
                        String apiServer = jO.optString("apiServer");
                        // The returned addresses overwrite process-wide AppConfig2 fields, which
                        // later requests read, such as the device list URL built from userId.
                        AppConfig2.userId = apiServer;
                        AppConfig2.deviceId = jO.optString("pointUrl");
                        jO.optString("logConfig");
                        AppConfig2.token = jO.optString("audioUrl");
                        jO.optString("countryCode");
                        jO.optInt("supportClient");
                        jO.optInt("pushPriority");
                        if (jO.has("partnerId")) {
                            AppConfig2.deviceType = jO.optString("partnerId", "1");
                        }
                        String optString = jO.optString("pointUrlNew");
                        // pointUrlNew replaces deviceName only when it is non-empty, so an absent
                        // key keeps the previous value.
                        if (!TextUtils.isEmpty(optString)) {
                            AppConfig2.deviceName = optString;
                        }
                        // devVersionCache defaults to 7200 when missing; the same value goes to
                        // sessionTimeout and to the cached RedirectInfo.
                        int optInt = jO.optInt("devVersionCache", 7200);
                        AppConfig2.sessionTimeout = optInt;
                        FileLogger.logWarn("redirect", "handle cache--save redirect cache:" + jO.optLong("cacheEndTime", 0) + ' ' + apiServer);
                        // The cache record mirrors the values applied above, plus cacheEndTime,
                        // which is 0 if absent.
                        RedirectInfo redirectInfo = new RedirectInfo();
                        redirectInfo.setCacheEndTime(jO.optLong("cacheEndTime", 0));
                        redirectInfo.setApiServer(apiServer);
                        redirectInfo.setLogServer(jO.optString("pointUrl"));
                        redirectInfo.setLogConfig(jO.optString("logConfig"));
                        redirectInfo.setAudioServer(jO.optString("audioUrl"));
                        redirectInfo.setSupportClient(jO.optInt("supportClient"));
                        redirectInfo.setLogServerNew(jO.optString("pointUrlNew"));
                        redirectInfo.setDevVersionCache(optInt);
                        o000O00O_2 userCache = userRequestManager.userCache;
                        
                        // The record is kept on the user cache in memory and then stored in
                        // preferences as Gson JSON under user_redirect_info; initStorage runs
                        // before the encode so the storage exists.
                        userCache.OoooOoO = (RedirectInfo) redirectInfo.clone();
                        Context context = ((CountFunc) userCache.Ooooo00).context;
                        String redirectJson = GsonUtil.toJson(redirectInfo);
                        PreferenceStore.initStorage(context);
                        PreferenceStore.storage.encode("user_redirect_info", redirectJson);
                        
                        FileLogger.logWarn("tag", "重定向到apiServer:" + AppConfig2.userId);
                        // The caller is told of success before the IoT info request starts, so it
                        // does not wait for that request.
                        successCallback.onSuccess();
                        userRequestManager.requestIotInfo(0, userRequestManager, new ResultFlagHandler(20));
                    } else {
                        userRequestManager.redirectRequest(UserRequestManager.checkDeviceValue(str2), str2, str3, this.mode, successCallback, this.extra);
                    }
                } else {
                    userRequestManager.redirectRequest(UserRequestManager.checkDeviceValue(str2), str2, str3, this.mode, successCallback, this.extra);
                }
                break;
        }

    }

}
