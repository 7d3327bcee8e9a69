/*
 * Adapts many callback interfaces in one class and routes each incoming call by the integer kind
 * fixed at construction, casting the untyped owner and listener fields to the types that kind
 * expects. For the chained kinds (2, 6, 7, 13 and the default), onSuccess issues the next request
 * on a FenrofenDeviceController owner, and onName reports a failure to the same listener. For P2P
 * kinds, PPSuccessHandler and PPFailureError log with the owner's tag, parse the reply where
 * needed and forward it. onResponse, onDevice, onDeviceParams and subscribe ignore kind: they
 * handle a device deletion reply, store results on a DeviceManager and request the device list.
 * Callers must pair kind with owner and listener objects of matching types, or the casts throw
 * ClassCastException at callback time.
 */
package app.callback11;

import com.fenrofen.sdk.FenrofenDeviceController;

import app.camera.dispatch.CallbackDispatcher;

import app.callback.device.CameraInfoCallback;
import app.callback.device.CompleteCallback;
import app.callback.device.DeviceCallback;
import app.callback.device.DeviceParamsCallback;
import app.callback.device.NameListCallback;
import app.callback.device.RefreshCallback;
import app.callback.device.ProgressCallback;
import app.callback.device.SdCardCallback;
import app.callback.device.StringBoolListCallback;

import app.callback13.StringCallback;

import app.device.CameraInfoUtils;
import app.device.DeviceJsonParser;
import app.device.DeviceState;
import app.device.FileLogger;
import app.device.PreferenceStore;

import app.devicesetup.adapter.CommonHelper;

import app.json.SafeJsonArray;
import app.json.SafeJsonObject;

import app.fenrofen.http.NetworkClient;
import app.fenrofen.http.ResponseData;
import app.fenrofen.http.StringResponseHandler;

import app.text2.MiscUtils;

import http.HttpRequest2;

import io.reactivex.ObservableEmitter;

import io.reactivex.ObservableOnSubscribe;

import app.callback5.MultiListener;

import com.fenrofen.sdk.http.RequestParams;

import app.playback.PlaybackCallback;

import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.FenrofenDevice;
import com.fenrofen.sdk.bean.RequestResult;
import com.dormelin.ppsplayer.CameraMsg;
import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.utils.FenrofenExecutors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiResultListener implements CameraPlayerListener, StringCallback, DeviceParamsCallback, DeviceCallback, NetworkClient, ObservableOnSubscribe {
    /**
     * Selector read by onName, onSuccess, PPSuccessHandler and PPFailureError; a value no case
     * matches goes to each switch's default branch, which expects a HandlerCallback in onName and
     * onSuccess but a CameraInfoCallback in the P2P methods.
     */
    public final int kind;
    /**
     * Context the callback acts on, such as a FenrofenDeviceController, CameraController,
     * DeviceManager or CompleteCallback depending on the entry point; kept as Object and cast
     * where used.
     */
    public final Object owner;
    /**
     * Receiver of the outcome, or the device serial string for the two-argument constructor; its
     * runtime type must match what the chosen method casts it to.
     */
    public final Object listener;

    /**
     * Builds the instance used by onResponse for device deletion: the serial goes into listener
     * and the completion callback into owner.
     */
    public MultiResultListener(String deviceSn, CompleteCallback executor) {
        kind = 13;
        listener = deviceSn;
        owner = executor;
    }



    /**
     * No checks are made here, so a mismatch between i12 and the two objects only shows up as a
     * ClassCastException when a callback fires.
     */
    public MultiResultListener(int i12, Object obj, Object obj2) {
        this.kind = i12;
        this.owner = obj;
        this.listener = obj2;

    }

    /**
     * Forwards a parameter error unchanged to the listener, whatever kind is set.
     */
    @Override
    public void onError2(int i,String str){
        DeviceParamsCallback callback =
                (DeviceParamsCallback) this.listener;
        callback.onError2(i, str);

    }

    /**
     * Failure path for the kinds whose onSuccess starts a stream. Every failure is reported as
     * code 102 carrying the raw message, and kind 13 (the upgrade info) reports it to its ProgressCallback, and any other kind falls to the
     * HandlerCallback cast (kind 8, the upgrade progress).
     */
    @Override
    public void onName(String str) {
        switch (kind){
            case 2:
                CallbackDispatcher CallbackDispatcher2 =
                        (CallbackDispatcher) this.listener;
                CallbackDispatcher2.onError2(102, str);
                break;
            case 6:
                RefreshCallback callback6 =
                        (RefreshCallback) this.listener;
                callback6.onError2(102, str);
                break;
            case 7:
                SdCardCallback playbackCallback7 =
                        (SdCardCallback) this.listener;
                playbackCallback7.onError2(102, str);

                break;
            case 13:
                ((ProgressCallback) this.listener).onError(102, str);
                break;
            default:
                HandlerCallback callback =
                        (HandlerCallback) this.listener;
                callback.onError(102, str);
                break;
        }



    }

    /**
     * Passes device fetch failures through with their original code and message, unlike onName,
     * which replaces the code with 102.
     */
    @Override
    public void onFailure(int i,String str){
        DeviceCallback callback = (DeviceCallback) this.listener;
        callback.onFailure(i, str);
    }

    /**
     * Handles the device deletion reply; the body is logged before the result code is checked.
     */
    @Override
    public void onResponse(ResponseData responseData) {
        CompleteCallback completeCallback = (CompleteCallback) this.owner;
        String str2 = (String) this.listener;
        CommonHelper.appendAndSend(responseData.body,"tag", new StringBuilder("--->deleteDevice:"));

            // Only result code 1001 counts as success; the install guide flags for this serial are
            // then removed from preferences and system properties before the caller is told.
            // Example: serial ABC removes IS_SHOW_BABY_INSTALL_GUIDE_NO_FIRST_ABC and
            // IS_SHOW_BABY_INSTALL_GUIDE_ABC.
            if (responseData.resultCode == 1001){
                PreferenceStore.removeKey("IS_SHOW_BABY_INSTALL_GUIDE_NO_FIRST" + '_' + str2);
                PreferenceStore.removeKey("IS_SHOW_BABY_INSTALL_GUIDE_" + str2);
                System.clearProperty("IS_SHOW_BABY_INSTALL_GUIDE_" + str2);
                completeCallback.onSuccess();

            }else {
                // Any other code is handed back as is, with the response message.
                completeCallback.onFailure(responseData.resultCode, responseData.getMessage());
            }

    }

    @Override
    public void onDeviceParams(DeviceParams deviceParams){
        DeviceParamsCallback callback = (DeviceParamsCallback) this.listener;
        // A null result stands for unparsable JSON; it is reported as 101, and the DeviceManager
        // keeps its previous params.
        if (deviceParams == null) {
            callback.onError2(101, "Parse json error");
            return;
        }

        // The params are stored before the listener is notified, so a listener reading
        // deviceParams from the manager sees the new value.
        DeviceManager deviceManager = (DeviceManager) this.owner;
        deviceManager.deviceParams = deviceParams;

        callback.onDeviceParams(deviceParams);
    }



    /**
     * Runs when the Observable is subscribed: it posts funSwitch=1 to the device info path on the
     * server held in AppConfig2.userId. The emitter, an empty RequestResult and this object go to
     * CallbackDispatcher4 inside a StringResponseHandler, so the reply is handled there rather
     * than here.
     */
    @Override
    public void subscribe(ObservableEmitter resultCallback) {
        RequestResult requestResult = new RequestResult();
        RequestParams requestParams = new RequestParams(5);
        requestParams.put("funSwitch", "1");
        String tag = UserRequestManager.TAG;
        StringBuilder builder = new StringBuilder();
        StringBuilder logBuilder = SettingsHelper.logFormatted(4, "UserRequestManager", "--->getDeviceList--start: ",
                MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/device/info/get", builder));
        String deviceListUrl = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/device/info/get", logBuilder);

        HttpRequest2 build = new HttpRequest2(deviceListUrl);
        // The parameters pass through CommonHelper.sendAndGetMap together with the path and
        // request, and the DeviceManager held in listener is attached to the request as its
        // manager.
        build.setParams(CommonHelper.sendAndGetMap("/v1/app/device/info/get", build, requestParams));
        build.manager = (DeviceManager) this.listener;
        build.execute(new StringResponseHandler(new CallbackDispatcher4(this, requestResult, resultCallback, 1)));
    }

    /**
     * Stores the device on the DeviceManager owner and notifies the listener first. It then
     * subscribes the IoT devices by serial and publishes the full list to DeviceState.
     */
    @Override
    public void onDevice(FenrofenDevice fenrofenDevice) {
        ((DeviceManager) this.owner).fenrofenDevice = fenrofenDevice;
        ((DeviceCallback) this.listener).onDevice(fenrofenDevice);

        // 收集 IoT 类型设备的 SN 并订阅
        List<CameraInfo> allList = fenrofenDevice.getAllList();
        ArrayList mQTTDeviceList = new ArrayList();
        for (CameraInfo it2 : allList) {
            // Only entries with iotType 3 are collected, and addSubscriptions is skipped when none
            // match; for example, three cameras of type 1 cause no call.
            if (it2.getIotType() == 3) {
                mQTTDeviceList.add(it2.getSnNum());
            }
        }
        if (mQTTDeviceList.size() > 0) {
            FenrofenIotManager.getInstance().addSubscriptions(mQTTDeviceList);
        }

        // 采集全部设备列表
        DeviceState holder = DeviceState.INSTANCE;
        ArrayList deviceItems = CameraInfoUtils.collectAllDevices(fenrofenDevice);
        // pendingItems gets a fresh copy when there are devices and otherwise the shared immutable
        // Collections.EMPTY_LIST, so code writing into pendingItems must not assume it is mutable.
        if (!deviceItems.isEmpty()) {
            holder.pendingItems = new ArrayList<>(deviceItems);
            return;
        }
        holder.pendingItems = Collections.EMPTY_LIST;
    }

    /**
     * Reports a P2P failure to the listener for each kind; most branches log with the controller
     * tag and forward msg unchanged, while kinds 1 and 11 first turn it into an error message.
     */
    @Override // com.dormelin.ppsplayer.CameraPlayerListener
    public void PPFailureError(final String msg) {
        switch (kind) {
            case 0:
                FenrofenDeviceController deviceController = (FenrofenDeviceController) this.owner;
                final StringBoolListCallback stringBoolListCallback = (StringBoolListCallback) this.listener;
                CommonHelper.sendConcat("--->getPlayMusicStatus--P2P: ", msg, deviceController.tag);
                stringBoolListCallback.onMessage(msg);
                break;
            case 1:
                FenrofenDeviceController deviceController2 = (FenrofenDeviceController) this.owner;
                NameListCallback nameListCallback = (NameListCallback) this.listener;
                String str2 = deviceController2.tag;
                FileLogger.logWarn(str2, "--->getPlaybackVideoDaysInMonth--failed: " + msg);
                
                // commonDeviceError wraps msg as an error code through CameraMsg.createMsg; a
                // non-numeric msg becomes code -1.
                String commonDeviceError = PlaybackErrorMessages.commonDeviceError(msg);
                
                nameListCallback.onName(commonDeviceError);
                break;
            case 4:
                FenrofenDeviceController deviceController3 = (FenrofenDeviceController) this.owner;
                final MultiListener multiListener = (MultiListener) this.listener;
                CommonHelper.sendConcat("--->setRelayStatus--P2P--errorMsg: ", msg, deviceController3.tag);
                // Relay failures, like the alarm type failures of kind 3, carry a fixed code -1
                // with the raw message.
                multiListener.onError2(-1, msg);
                break;
            case 11:
                CameraController cameraController = (CameraController) this.owner;
                CallbackDispatcher callback9 = (CallbackDispatcher) this.listener;
                CommonHelper.sendConcat("--->startPlaybackSDCard--failed: ", msg, cameraController.tag);
                String str4 = LogTag.TAG;
                // msg is read as a numeric error code; if parsing fails, -1 is used and the
                // failure is only logged.
                int intValue = -1;
                try {
                    intValue = Integer.parseInt(msg);
                } catch (Exception unused) {
                    FileLogger.logDebug(str4, "[[[error]]] errorStartPlaybackSd msg=" + msg);
                }
                String errorJson;
                try {
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("errorcode", intValue);
                    // The reply is built as {errorcode, errormsg}: -14 gets its own text, and
                    // every other code, including the -1 fallback, gets "playback failed".
                    // Example: msg "-14" yields errorcode -14 with "somebody is looking history".
                    if (intValue == -14) {
                        jSONObject.put("errormsg", "somebody is looking history");
                    } else {
                        jSONObject.put("errormsg", "playback failed");
                    }
                    errorJson = jSONObject.toString();
                } catch (JSONException e2) {
                    // If building the JSON throws, the exception text is wrapped with code -5
                    // instead.
                    errorJson = CameraMsg.createMsg(e2.getMessage(), -5);
                }
                // The error JSON goes to the dispatcher's onName rather than to an error method.
                callback9.onName(errorJson);
                break;
            case 3:
                FenrofenDeviceController deviceController4 = (FenrofenDeviceController) this.owner;
                final HttpResponseHolder httpResponseHolder = (HttpResponseHolder) this.listener;
                CommonHelper.sendConcat("--->setFlightSoundLightAlarmType--P2P--errorMsg: ", msg, deviceController4.tag);
                httpResponseHolder.onError2(-1, msg);
                break;
            case 5:
                final FenrofenDeviceController deviceController5 = (FenrofenDeviceController) this.owner;
                String tag5 = deviceController5.tag;
                FileLogger.logWarn(tag5, "--->seekPlaybackSDCard--failed: " + msg);
                // Seek results reach the caller on the main thread through AlarmCallbackTask; this
                // branch passes flag 1, and the success branch passes 0.
                FenrofenExecutors.runOnMainThread(new AlarmCallbackTask(this, msg, 1));
                break;
            // The default kind, whose success path parses camera capabilities, only signals
            // completion with onFinished and drops msg.
            default:
                CameraInfoCallback callback6 = (CameraInfoCallback) this.listener;
                callback6.onFinished();
                break;
        }

    }

    @Override
    public void PPSuccessHandler(final String json) {
        switch (kind) {
            case 0:
                FenrofenDeviceController deviceController = (FenrofenDeviceController) this.owner;
                final StringBoolListCallback stringBoolListCallback = (StringBoolListCallback) this.listener;
                CommonHelper.sendConcat("--->getPlayMusicStatus--P2P: ; successMsg: ", json, deviceController.tag);
                try {
                    // Reads the music status: play_list becomes the music list, current_musicID
                    // defaults to an empty string and is_playing defaults to false.
                    SafeJsonObject jsonObject = new SafeJsonObject(json, 0);
                    SafeJsonArray playList = jsonObject.optSafeJSONArray("play_list");
                    String musicId = jsonObject.optString("current_musicID", "");
                    boolean isPlaying = jsonObject.optBoolean("is_playing", false);
                    jsonObject.optString("mode", "");
                    stringBoolListCallback.onStatusList(musicId, isPlaying, app.device.JsonListParser.parseMusicList(playList));
                    break;
                } catch (JSONException e2) {
                    FileLogger.logError(MultiResultListener.class.getName(), e2.getMessage());
                    // A malformed reply reaches the listener through onMessage with a fixed text,
                    // the same method the P2P failure path uses.
                    stringBoolListCallback.onMessage("Parse json error");
                    break;
                }
            case 1:
                FenrofenDeviceController deviceController2 = (FenrofenDeviceController) this.owner;
                NameListCallback nameListCallback = (NameListCallback) this.listener;
                CommonHelper.sendConcat("--->getPlaybackVideoDaysInMonth--success: ", json, deviceController2.tag);
                
                ArrayList arrayList = new ArrayList();
                try {
                    // Each array index i whose entry equals 1 adds i+1 to the list. Example:
                    // [0,1,0,1] yields [2,4].
                    SafeJsonArray safeJSONArray = new SafeJsonArray(json, 0);
                    for (int i2 = 0; i2 < safeJSONArray.length(); i2++) {
                        if (Integer.parseInt(safeJSONArray.get(i2).toString()) == 1) {
                            arrayList.add(Integer.valueOf(i2 + 1));
                        }
                    }
                    
                    nameListCallback.onList(arrayList);
                    break;
                } catch (JSONException e3) {
                    e3.printStackTrace();
                    
                    nameListCallback.onList(arrayList);
                    break;
                }
            case 3:
                FenrofenDeviceController deviceController3 = (FenrofenDeviceController) this.owner;
                final HttpResponseHolder httpResponseHolder = (HttpResponseHolder) this.listener;
                CommonHelper.sendConcat("--->setFlightSoundLightAlarmType--P2P--successMsg: ", json, deviceController3.tag);
                httpResponseHolder.onSuccess();
                break;
            case 4:
                FenrofenDeviceController deviceController4 = (FenrofenDeviceController) this.owner;
                final MultiListener multiListener = (MultiListener) this.listener;
                CommonHelper.sendConcat("--->setRelayStatus--P2P--successMsg: ", json, deviceController4.tag);
                multiListener.onSuccess();
                break;
            case 5:
                final FenrofenDeviceController deviceController5 = (FenrofenDeviceController) this.owner;
                String tag5 = deviceController5.tag;
                FileLogger.logWarn(tag5, "--->seekPlaybackSDCard--success: " + json);
                FenrofenExecutors.runOnMainThread(new AlarmCallbackTask(this, json, 0));
                break;
            case 11:
                CameraController cameraController = (CameraController) this.owner;
                CallbackDispatcher callback10 = (CallbackDispatcher) this.listener;
                CommonHelper.sendConcat("--->startPlaybackSDCard--success: ", json, cameraController.tag);
                callback10.onSuccess(json);
                break;
            default:
                CameraController cameraController7 = (CameraController) this.owner;
                CameraInfoCallback callback = (CameraInfoCallback) this.listener;
                // Replaces the controller's cached CameraInfo with a new object filled by
                // parseCapabilities from the reply, then hands that object to the listener.
                cameraController7.cameraInfo = new CameraInfo();
                DeviceJsonParser.parseCapabilities(cameraController7.cameraInfo, json);
                callback.onCameraInfo(cameraController7.cameraInfo);
                break;
        }

    }

    /**
     * str is ignored: success only starts the follow-up request on the controller, which gets the
     * same listener so that its outcome goes straight to the caller. Failures of the first step
     * arrive in onName instead.
     */
    @Override
    public void onSuccess(String str) {
        switch(kind){
            case 2:
                FenrofenDeviceController deviceController11 = (FenrofenDeviceController) this.owner;
                CallbackDispatcher CallbackDispatcher2 = (CallbackDispatcher) this.listener;

                deviceController11.bindWirelessChime(CallbackDispatcher2);
                break;
            case 6:
                FenrofenDeviceController deviceController6 = (FenrofenDeviceController) this.owner;
                RefreshCallback callback6 = (RefreshCallback) this.listener;
                deviceController6.refresh(callback6);
                break;
            case 7:
                FenrofenDeviceController deviceController77 = (FenrofenDeviceController) this.owner;
                SdCardCallback playbackCallback7 = (SdCardCallback) this.listener;
                deviceController77.getSDCardInfo(playbackCallback7);
                break;
            case 13:
                ((FenrofenDeviceController) this.owner).fetchUpgradeInfo((ProgressCallback) this.listener);
                break;
            default:
                FenrofenDeviceController deviceController1 = (FenrofenDeviceController) this.owner;
                HandlerCallback callback1 = (HandlerCallback) this.listener;

                deviceController1.getDeviceUpgradePercent(callback1);
                break;
        }

    }


}
