package app.callback11;

import android.text.TextUtils;
import androidx.core.provider.OooO0o_2;

import app.device.AppUtils.FileLogger;
import app.device.AppUtils.SdkUtils;
import app.devicesetup.adapter.Logging.CommonHelper;
import app.handler.CallbackHandler;
import app.json.SafeJsonObject;
import app.messaging.RequestTask;

import com.elvifen.module_add_device.view.chime.DeviceTokenCallback;
import com.google.android.gms.common.internal.OooOo00;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import listeners.ListenerRegistry;

import maps.delegate.CallbackDispatcher;

import params.RequestParams;

import app.callback11.RemoteCallback;

import request.HttpRequest;
import request.HttpRequest2;
import request.HttpRequestBase;

import urls.UrlHelper;

/**
 * Holds the current camera and its local controller. Each call sends a cloud request or routes to
 * deviceController2; a null controller means there is no local path.
 */
public final class DeviceManager  {

    public static DeviceManager instance;

    public DeviceController deviceController2;

    public CameraInfo cameraInfo;

    public DeviceParams deviceParams;


    /**
     * 获取时光轨迹
     */
    public final void getVlogList(String deviceId, String yearMonth, ListenerHub.TextCallback callback) {
        // Builds the signed request for one device and month. Results come back through the
        // handler passed to RemoteCallback.
        UserRequestManager manager = UserRequestManager.getInstance();
        RequestParams params = OooO0o_2.OooOo0O(manager, 5, "deviceID", deviceId);
        params.put("yearMonth", yearMonth);
        // The filter flag is sent as the string "true", not a boolean.
        params.put("timeTrajectoryFilter", "true");
        FileLogger.logWarn("UserRequestManager", "--->getVlogList: " + deviceId + "--" + yearMonth);
        HttpRequest2 request = new HttpRequest2(UrlHelper.appendTwo(ApiConfig.userId, "/v1/app/timeTrajectory/get", new StringBuilder()));
        String path = "/v1/app/timeTrajectory/get";
        request.setParams(CommonHelper.sendAndGetMap(path, request, params));
        request.tag = this;
        request.setCallback(new RemoteCallback(new FetchResultHandler(manager, callback, 19)));
    }


    public final void getFaceList(ListenerHub.RecordListCallback callback) {
        String path = "/v1/app/face/list/get";
        RequestParams params = CommonHelper.createRequest(5);
        HttpRequest request = new HttpRequest(UrlHelper.appendTwo(ApiConfig.userId, "/v1/app/face/list/get", new StringBuilder()));
        request.setParams(OooO0o_2.OooOo00(path, request, params));
        request.tag = this;
        request.setCallback(new RemoteCallback(new CallbackDispatcher3(28, this, callback)));
    }


    public final void getSimInfo(String deviceId, String simId, ListenerHub.TextCallback callback) {
        UserRequestManager manager = UserRequestManager.getInstance();
        String path = "/v1/app/sim/info/get";
        RequestParams params = OooO0o_2.OooOo0O(manager, 5, "deviceID", deviceId);
        params.put("simID", simId);
        HttpRequest request = new HttpRequest(UrlHelper.appendTwo(ApiConfig.userId, "/v1/app/sim/info/get", new StringBuilder()));
        request.setParams(OooO0o_2.OooOo00(path, request, params));
        request.tag = this;
        request.setCallback(new RemoteCallback(new FetchResultHandler(manager, callback, 4)));
    }


    public final void getChimeList(ListenerHub.StateCallback wifiStrengthListener) {
        // Three paths: a cloud request when the camera feature is usable, immediate completion
        // when there is no controller, or a deferred call once the controller is ready.
        if (this.canUseCameraFeature(this.cameraInfo)) {
            ((ListenerRegistry) AppManager.getInstance().source).wifiStrengthListener = wifiStrengthListener;
            getInstance().sendDeviceShare(this.cameraInfo, CommonHelper.wrapInList("1007"), this, new DeviceTokenCallback(wifiStrengthListener, 25));
        } else if (this.deviceController2 == null) {
            // With no controller there is nothing to query, so the listener completes at once with
            // no result.
            wifiStrengthListener.onComplete();
        } else {
            deviceController2.whenReady(new ResultDispatcher(12, this, wifiStrengthListener));
        }
    }


    public final void checkDeviceFeature(ListenerHub.TextCallback callback) {
        UserRequestManager.getInstance();
        // cameraInfo must be non-null here, since its serial number is read without a check.
        String snNum = this.cameraInfo.getSnNum();
        DeviceConfigManager.getInstance().getDeviceConfigOfCurrent(snNum, Collections.singletonList("384"), true, new AiSettingListener(0, callback));
    }


    public final void connectDevice(ListenerHub.SdCardCallback callback) {
        String deviceId;
        // The controller is checked before anything else, so even the cloud path needs a non-null
        // deviceController2.
        if (this.deviceController2 == null) {
            callback.onError2(101, "CameraInfo is null");
        } else {
            if (this.canUseCameraFeature(this.cameraInfo)) {
                ((ListenerRegistry) AppManager.getInstance().source).sdCardListener = callback;
                // prefer the relay licence id, fall back to the serial number
                if (TextUtils.isEmpty(this.cameraInfo.getRelayLicenseID())) {
                    deviceId = this.cameraInfo.getSnNum();
                } else {
                    deviceId = this.cameraInfo.getRelayLicenseID();
                }

                UserRequestManager manager = UserRequestManager.getInstance();
                int iotType = this.cameraInfo.getIotType();
                this.cameraInfo.getAwsThingName();
                manager.sendCrySootheMusic(this.cameraInfo, iotType, deviceId, this, new ResultDispatchCallback(this, callback, 5));
            } else if (this.deviceController2 == null) {
                callback.onError2(101, "FenrofenDeviceController is null");
            } else {
                CallbackDispatcher dispatcher = new CallbackDispatcher(callback, 21);
                DeviceController controller = this.deviceController2;
                // If the controller is ready the dispatcher runs now; otherwise it is queued and
                // runs once the controller becomes ready.
                if (controller.isReady()) {
                    controller.runReady(dispatcher);
                } else {
                    controller.queueOnReady(new ActivityCallback3(7, controller, dispatcher));
                }
            }
        }
    }


    public final void getSdRecordDownloadProgress2(ListenerHub.CodeErrorCallback callback) {
        // Missing controller or camera info reports -1, while a missing player reports 0, so
        // callers can tell them apart by code.
        if (this.deviceController2 == null) {
            callback.onError2(-1, "controller=null!");
        } else {
            if (this.cameraInfo == null) {
                callback.onError2(-1, "CameraInfo is null");
            } else {
                String tag;
                int channelId;
                // Channel priority is NVR channel, then base channel, then 0. Only positive ids
                // count, so a 0 or negative NVR id falls through to the base id.
                if (this.cameraInfo.getNvrChannelId() > 0) {
                    channelId = this.cameraInfo.getNvrChannelId();
                } else if (this.cameraInfo.getBaseChannelId() > 0) {
                    channelId = this.cameraInfo.getBaseChannelId();
                } else {
                    channelId = 0;
                }

                DeviceController controller = this.deviceController2;
                tag = controller.tag;
                if (controller.player == null) {
                    FileLogger.logWarn(tag, "--->getSdRecordDownloadProgress--CameraPlayer is null");
                    callback.onError2(0, "CameraPlayer is null");
                } else {
                    SafeJsonObject params = OooO0o_2.OooOo0o("action", "GET", "deviceurl", "http://127.0.0.1/devices/sdrecord/download/progress");
                    // The same channel id is sent as both channel and videoid.
                    params.put("channel", channelId);
                    params.put("videoid", channelId);
                    FileLogger.logWarn(tag, "--->getSdRecordDownloadProgress--params: " + params.toString());
                    controller.player.commondeviceparams2(params.toString(), new SdDownloadProgressCallback(controller, callback, 0));
                }

            }
        }
    }


    public final void unbindDevice(String deviceId, ListenerHub.TextCallback callback) {
        UserRequestManager manager = UserRequestManager.getInstance();
        String path = "/v1/jingle/device/unbind";
        RequestParams params = OooO0o_2.OooOo0O(manager, 5, "deviceID", deviceId);
        HttpRequest request = new HttpRequest(UrlHelper.appendTwo(ApiConfig.userId, "/v1/jingle/device/unbind", new StringBuilder()));
        request.setParams(OooO0o_2.OooOo00(path, request, params));
        request.tag = this;
        request.setCallback(new RemoteCallback(new FetchResultHandler(manager, callback, 22)));
    }


    public final void logout(ListenerHub.IndexCallback callback) {
        ApiConfig.getInstance();
        // A clientId is sent only when both conditions hold; otherwise null is passed and
        // logoutClient leaves the field out.
        if (ApiConfig.isSpecialDevice() && getUserInfo() != null) {
            this.logoutClient(getUserInfo().getClientId(), callback);
        } else {
            this.logoutClient(null, callback);
        }

    }


    public final void logoutClient(String clientId, ListenerHub.IndexCallback callback) {
        RequestParams params = CommonHelper.createRequest(5);
        // An empty or null clientId leaves the field out rather than sending a blank value.
        if (!TextUtils.isEmpty(clientId)) {
            params.put("clientId", clientId);
        }

        String path = "/v1/app/user/logout";
        StringBuilder builder = OooO0o_2.OooOOo(new StringBuilder("--->logout: "), ApiConfig.userId, "/v1/app/user/logout", "tag");
        HttpRequest2 request = new HttpRequest2(UrlHelper.appendTwo(ApiConfig.userId, "/v1/app/user/logout", builder));
        request.setParams(CommonHelper.sendAndGetMap(path, request, params));
        request.tag = this;
        request.setCallback(new RemoteCallback(new ResponseDispatcher3(callback, 3)));
    }


    public final void openAiSearch(ListenerHub.TextCallback callback) {
        UserRequestManager manager = UserRequestManager.getInstance();
        RequestParams params = OooO0o_2.OooOo0(manager, 5);
        StringBuilder builder = OooO0o_2.OooOOo(new StringBuilder("--->openAiSearch: "), ApiConfig.userId, "/v1/app/ai/search/open", "UserRequestManager");
        HttpRequest request = new HttpRequest(UrlHelper.appendTwo(ApiConfig.userId, "/v1/app/ai/search/open", builder));
        request.setParams(OooO0o_2.OooOo00("/v1/app/ai/search/open", request, params));
        request.tag = this;
        request.setCallback(new RemoteCallback(new ApiResponseHandler3(manager, callback, 23)));
    }


    public final void pausePlayback(String deviceId, CameraInfo info, ListenerHub.StringCallback callback) {
        // The check is made on this.cameraInfo, but the request is built from info. When the check
        // fails, the callback is never called.
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager userRequest = UserRequestManager.getInstance();
            int iotType = info.getIotType();
            info.getAwsThingName();
            userRequest.playCrySootheMusic(info, iotType,
                    info.getSnNum(), deviceId, "pause", this,
                    new PlaybackTrigger(callback, deviceId, 5));
        }
    }


    public final void startPlayback(String deviceId, ListenerHub.StringCallback callback) {
        startPlaybackWithInfo(deviceId, cameraInfo, callback);
    }

    public final void startPlaybackWithInfo(String deviceId, CameraInfo cameraInfo, ListenerHub.StringCallback callback) {
        // The feature check and the first argument use this manager's own cameraInfo, while
        // iotType and serial number come from the cameraInfo parameter. When the check fails,
        // nothing is sent and the callback is never called.
        if (canUseCameraFeature(this.cameraInfo)) {
            UserRequestManager userRequest = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            userRequest.playCrySootheMusic(
                    getInstance().cameraInfo,
                    iotType,
                    cameraInfo.getSnNum(),
                    deviceId,
                    "play",
                    this,
                    new PlaybackTrigger(callback, deviceId, 4));
        }
    }


    public final void playMainStream(String deviceId, ListenerHub.StringCallback callback) {
        // Cloud control is used when the camera feature is usable; otherwise the local controller
        // plays, now or once ready.
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager userRequest = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            userRequest.playMusicControl(iotType,
                    cameraInfo.getSnNum(),
                    deviceId,
                    "play",
                    this,
                    new PlaybackTrigger(callback, deviceId, 2));
        } else if (deviceController2 == null) {
            // No cloud path and no controller: the call returns silently and the callback is never
            // invoked.
            return;
        } else {
            if (deviceController2.isReady()) {
                deviceController2.playbackOnReady(deviceId, callback);
            } else {
                deviceController2.queueOnReady(new MusicModeCallback(deviceController2, deviceId, callback));
            }
        }
    }


    public final void playSubStream(String deviceId, ListenerHub.StringCallback callback) {
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager userRequest = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            userRequest.playMusicControl(iotType,
                    cameraInfo.getSnNum(),
                    deviceId,
                    "play",
                    this,
                    new PlaybackTrigger(callback, deviceId, 1));
            return;
        }
        // No cloud path and no controller: the callback is never invoked.
        if (deviceController2 == null) {
            return;
        }
        if (deviceController2.isReady()) {
            // Index 1 here matches the 1 given to PlaybackTrigger on the cloud path.
            deviceController2.startPlaybackOnReady(1, callback);
        } else {
            deviceController2.queueOnReady(new SwitchMusicCallback(deviceController2, 1, callback));
        }
    }


    public final void sendBellCallback(String clientId, String deviceId, String msgId, UserInfoCallback callback) {
        String path = "/v1/app/bell/callback";
        RequestParams params = SettingsHelper.createWithPairs("deviceID", deviceId, 5, "msgID", msgId);
        // clientId is optional and is sent only when non-empty.
        if (!TextUtils.isEmpty(clientId)) {
            params.put("clientId", clientId);
        }
        HttpRequestBase req = new HttpRequest2(UrlHelper.appendTwo(ApiConfig.userId, path, new StringBuilder()));
        // The body comes straight from params.build(), and the signed headers depend only on the
        // path.
        req.setParams(params.build());
        req.setHeaders(SdkUtils.buildSignedHeaders(path));
        req.tag = this;
        req.setCallback(new RemoteCallback(new CallbackDispatcher3(callback, 29)));
    }


    public final void playBaseStream(String deviceId, ListenerHub.StringCallback callback) {
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager userRequest = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            userRequest.playMusicControl(iotType,
                    cameraInfo.getSnNum(),
                    deviceId,
                    "play",
                    this,
                    new PlaybackTrigger(callback, deviceId, 0));
            return;
        }
        if (deviceController2 == null) {
            return;
        }
        if (deviceController2.isReady()) {
            // Index 0 here matches the 0 given to PlaybackTrigger on the cloud path.
            deviceController2.startPlaybackOnReady(0, callback);
        } else {
            deviceController2.queueOnReady(new SwitchMusicCallback(deviceController2, 0, callback));
        }
    }


    public final void getImageVerifyCode(String countryCode, String phoneCode, String phone, ListenerHub.TextCallback callback) {
        RequestParams params = CommonHelper.createRequest(6);
        long timestamp = System.currentTimeMillis();
        // userAccount is encrypted with the first timestamp and this endpoint's path, and
        // localTime carries that same timestamp.
        params.put("userAccount", SdkUtils.encryptParam(timestamp, phone, "/v1/app/image/verify/code/get"));
        params.put("localTime", String.valueOf(timestamp));
        params.put("countryCode", countryCode);
        params.put("phoneCode", phoneCode);
        // The clock is read again here, so the signing timestamp can differ from the localTime
        // used to encrypt userAccount; each value stays paired with its own use.
        timestamp = System.currentTimeMillis();
        String nonce = SdkUtils.generateRandomDigits();
        params.put("signatureNonce", nonce);
        params.put("timestamp", String.valueOf(timestamp));
        String path = "/v1/app/image/verify/code/get";
        HttpRequestBase req = new HttpRequest(UrlHelper.appendTwo(ApiConfig.userId, path, new StringBuilder()));
        req.setHeaders(SdkUtils.buildSignedHeaders(path));
        // The nonce and timestamp passed to sign are the same strings put into signatureNonce and
        // timestamp just above, so the signature covers exactly the values sent.
        req.setParams(params.sign(nonce, String.valueOf(timestamp)));
        req.tag = this;
        req.setCallback(new RemoteCallback(new ApiResponseHandler3(2, callback)));
    }


    public final void postPushToken(String clientId, int type, String pushToken, final RequestTask task) {
        UserRequestManager manager = UserRequestManager.getInstance();
        // The request needs the user's token for its headers, so without user info the task fails
        // at once with -1 and nothing is sent.
        if (manager.getUserInfo() == null) {
            task.onError5(-1, "user info is null");
            return;
        }

        RequestParams params = new RequestParams(5);
        params.put("type", String.valueOf(type));
        params.put("pushToken", pushToken);
        if (!TextUtils.isEmpty(clientId)) {
            params.put("clientId", clientId);
        }
        StringBuilder sb = OooO0o_2.OooOOo(new StringBuilder("--->postPushToken:"), ApiConfig.userId, "/push/token/put", "tag");
        HttpRequestBase request = new HttpRequest2(UrlHelper.appendTwo(ApiConfig.userId, "/push/token/put", sb));
        HashMap<String, String> headers = new HashMap<String, String>();
        UserInfo userInfo = CommonHelper.getUserInfo();
        // The phoneCode header and user fields are added only when the flag is set. The phone
        // type, language and sourceApp headers are always added.
        if (CommonHelper.checkFlag()) {
            headers.put("phoneCode", CommonHelper.fillUserParams(userInfo, headers, "userToken", "userID", "countryCode"));
        }

        CommonHelper.putLanguageType((FenrofenApplication) CommonHelper.putPhoneType(headers, "phoneType", "a", "appVer", "appVerCode").application,
                headers, "lngType", "t");
        OooOo00.OooOOoo(headers, "sourceApp", ApiConfig.deviceType, headers, "请求参数:");

        // Headers are encrypted with the user token. getUserInfo is called again here and relies
        // on the non-null check at the top.
        request.setHeaders(SdkUtils.buildEncryptedParams(headers, manager.getUserInfo().getUserToken()));
        request.setParams(params.build());
        request.tag = this;

        request.setCallback(new RemoteCallback(new CallbackDispatcher3(task, 1)));
    }


    /**
     * 检查当前版本是否是审核版
     */
    public final void checkAuditVersion(String sourceApp, String channel, ListenerHub.NoticeCallback callback) {
        // checkVersion is a fixed string, so the server always sees the same version whatever
        // build is running.
        RequestParams params = SettingsHelper.createWithPairs("sourceApp", sourceApp, 5, "checkVersion", "6.3.2");
        params.put("channel", channel);
        String path = "/v1/app/audit/check";
        HttpRequest req = new HttpRequest(UrlHelper.appendTwo(ApiConfig.userId, path, new StringBuilder()));
        req.setParams(OooO0o_2.OooOo00(path, req, params));
        req.tag = this;
        req.setCallback(new RemoteCallback(new ErrorCallbackWrapper(7, this, callback)));
    }


    /**
     * 门铃保活接口
     */
    public final void keepBellAlive(String deviceId) {
        UserRequestManager userRequest = UserRequestManager.getInstance();
        String path = "/v1/app/bell/keepalive";
        RequestParams params = OooO0o_2.OooOo0O(userRequest, 5, "deviceID", deviceId);
        HttpRequestBase req = new HttpRequest2(UrlHelper.appendTwo(ApiConfig.userId, path, new StringBuilder()));
        // Like the bell callback, the params are built plainly and the headers are signed from the
        // path alone.
        req.setParams(params.build());
        req.setHeaders(SdkUtils.buildSignedHeaders(path));
        req.tag = this;
        req.setCallback(new RemoteCallback(new CallbackHandler(userRequest, 19)));
    }


    public final void getDeviceList(String nvrSnNum, ListenerHub.PtzCallback callback) {
        // The single NVR serial number is wrapped in a one-element list because sendDeviceShare
        // takes a list.
        ArrayList<String> snNums = CommonHelper.wrapInList(nvrSnNum);
        sendDeviceShare(this.cameraInfo, snNums, this, new PtzParseCallback(nvrSnNum, callback));
    }


    public final void setTimeType(boolean use12Hour, ListenerHub.CompleteCallback callback) {
        UserRequestManager manager = UserRequestManager.getInstance();
        String value;
        // true sends "12", false sends "24", stored under the user ability name timeType.
        if (use12Hour) {
            value = "12";
        } else {
            value = "24";
        }

        String path = "/v1/app/user/ability/set";
        RequestParams params = OooO0o_2.OooOo0O(manager, 5, "name", "timeType");
        params.put("value", value);
        HttpRequest2 request = new HttpRequest2(UrlHelper.appendTwo(ApiConfig.userId, "/v1/app/user/ability/set", new StringBuilder()));
        request.setParams(CommonHelper.sendAndGetMap(path, request, params));
        request.tag = this;
        request.setCallback(new RemoteCallback(new CompleteCallbackWrapper(callback, 1)));
    }



}
