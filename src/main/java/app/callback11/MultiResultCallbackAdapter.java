/*
 * One adapter answers many device requests by implementing several callback interfaces and letting
 * kind decide, in each callback, how to read source and target and which listener to notify. P2P
 * replies arrive through PPSuccessHandler and PPFailureError; success strings are parsed from JSON
 * into beans such as RefreshInfo and SDCardInfo, or into a number, and failures are logged and
 * passed on. Kinds 0, 3 and 6 move their result to the main thread through small task objects,
 * while the others call the listener on the current thread. In onSuccess, kind 5 and the default
 * branch start a follow-up device request instead of ending the flow. All three fields are final
 * and set once in a constructor.
 */
package app.callback11;

import com.fenrofen.sdk.FenrofenDeviceController;

import android.text.TextUtils;

import androidx.core.provider.OooO00o_2;

import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.RefreshInfo;
import com.fenrofen.sdk.bean.RequestResult;
import com.fenrofen.sdk.bean.SDCardInfo;
import com.fenrofen.sdk.bean.TimeLapseRecordingInfo;
import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.utils.FenrofenExecutors;

import java.util.ArrayList;
import java.util.List;

import app.callback3.CallbackRouter;

import app.callback.device.CodeTextCallback;
import app.callback.device.DeviceParamsCallback;
import com.dormelin.weeye.view.activity.device.DeviceRequestCallback;
import app.callback.device.ObjectCallback;
import app.callback.device.RefreshCallback;
import app.callback.device.StringListResultCallback;

import app.callback13.StringCallback;

import app.core.GsonUtil;

import app.devicesetup.adapter.LogUtil;

import app.hunting.listener.DispatchTask;

import app.json.SafeJsonArray;
import app.json.SafeJsonObject;

import app.nvr.settings.ProgressForwarder;

import app.photography.DelegatingCallbackHandler;

import app.device.DeviceJsonParser;
import app.device.FileLogger;

import app.result.ResultCallback;

import app.playback.SdCardInfoCallback;

import maps.delegate.CallbackDispatcher;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiResultCallbackAdapter implements CameraPlayerListener, StringCallback, DeviceParamsCallback,
        StringListResultCallback, ObjectCallback {

    // Selects which operation this instance reports for.
    public final int kind;
    /**
     * Holds the per-kind input or listener: a RequestResult to fill, a callback to notify, a list
     * of extra entries, or, in the default branch of the P2P handlers, the data string being
     * logged.
     */
    public final Object source;
    /**
     * Usually the FenrofenDeviceController or DeviceManager the kind works with, or the callback
     * that receives the final result.
     */
    public final Object target;

    /**
     * Nothing is checked here, so each cast in the callbacks depends on the caller pairing the
     * right objects with the right kind.
     */
    public MultiResultCallbackAdapter(int kind, Object target, Object source) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    private final void ignoreMessage(String message) {}

    @Override
    public void onError2(int i, String s) {
        // Kinds 12 and 13 pass the failure straight to the callback in source; every other kind
        // treats source as a RequestResult to fill and hand to target.
        switch (kind) {
            case 12:
                ((CodeTextCallback) source).onMessage(s);
                break;
            case 13:
                ((DeviceParamsCallback) source).onError2(i, s);
                break;
            default:
                // The failure is written into the RequestResult before delivery, so the receiver
                // reads everything from one object; for example (-1, "timeout") gives success
                // false, errorMsg "timeout" and resultCode -1.
                RequestResult requestResult = (RequestResult) source;
                requestResult.setSuccess(false);
                requestResult.setErrorMsg(s);
                requestResult.setResultCode(i);
                ((ResultCallback) target).onResult(requestResult);
                break;
        }
    }

    @Override
    public void onName(String result) {
        // A failure of the first step always reaches its listener with code 102; kind 5 goes to a
        // CallbackRouter, while kind 8 and every other kind go to a ProgressForwarder.
        switch (kind) {
            case 5:
                ((CallbackRouter) source).onError2(102, result);
                break;
            case 8:
                ((ProgressForwarder) source).dispatchFailure(102, result);
                break;
            default:
                ((ProgressForwarder) source).dispatchFailure(102, result);
                break;
        }
    }

    @Override
    public void onFailure(int statusCode, String detail) {
        ((StringListResultCallback) target).onFailure(statusCode, detail);
    }

    @Override
    public void onData(Object data) {
        // The incoming list is copied into a new ArrayList before it is stored; the RequestResult
        // in source is then marked successful and passed to target.
        List list = (List) data;
        RequestResult result = (RequestResult) source;

        result.setSuccess(true);
        result.setDeviceList(new ArrayList<>(list));
        ((ResultCallback) target).onResult(result);
    }

    @Override
    public void onStringList(String source, ArrayList target) {
        // The parameters shadow the fields, so source and target here are the call's arguments.
        // this.source holds an optional list that is appended to the incoming list; an incoming
        // [a] with a stored [b] delivers [a, b].
        ArrayList list = (ArrayList) this.source;
        if (list != null) {
            target.addAll(list);
        }

        ((StringListResultCallback) this.target).onStringList(source, target);
    }

    @Override
    public void onDeviceParams(DeviceParams deviceParams) {
        // Both branches treat a null DeviceParams as a parse failure, and otherwise cache it on
        // the DeviceManager before notifying. Kind 12 reports only the music volume, through
        // onCode; other kinds forward the whole object, and their parse failure carries code 101.
        switch (kind) {
            case 12:
                CodeTextCallback callback = (CodeTextCallback) source;
                if (deviceParams == null) {
                    callback.onMessage("Parse json error");
                } else {
                    ((DeviceManager) target).deviceParams = deviceParams;
                    callback.onCode(deviceParams.getMusicVolume());
                }
                break;
            default:
                DeviceParamsCallback deviceParamsCallback = (DeviceParamsCallback) source;
                if (deviceParams == null) {
                    deviceParamsCallback.onError2(101, "Parse json error");
                } else {
                    ((DeviceManager) target).deviceParams = deviceParams;
                    deviceParamsCallback.onDeviceParams(deviceParams);
                }
                break;
        }

    }

    @Override
    public void PPFailureError(final String errorMsg) {
        // Every listed kind casts target to FenrofenDeviceController for its log tag. Unless noted,
        // failures are reported with code -1.
        int errorCode;
        switch (kind) {
            case 0:
                LogUtil.logConcat("--->getTimeLapseRecordingInfo--P2P:; errorMsg: ", errorMsg, ((FenrofenDeviceController) target).tag);
                final DelegatingCallbackHandler handler = (DelegatingCallbackHandler) source;
                // The raw message reaches the main thread inside a DispatchTask of type 11.
                FenrofenExecutors.runOnMainThread(new DispatchTask(11, handler, errorMsg));
                break;
            case 1:
                LogUtil.logConcat("--->getPlaybackVideoTimesInDay--failed: ", errorMsg, ((FenrofenDeviceController) target).tag);
                CommandResultListener resultListener = (CommandResultListener) source;
                resultListener.onName(errorMsg);
                break;
            case 2:
                LogUtil.logConcat("--->bindWirelessChime--P2P: errorMsg", errorMsg, ((FenrofenDeviceController) target).tag);
                ((CallbackDispatcher) source).onError2(-1, errorMsg);
                break;
            case 3:
                // The failure message is used as the code when it is numeric, so "5" gives 5. Text
                // that does not parse becomes -1 and is logged, and the code then goes to the main
                // thread with mode 1.
                try {
                    errorCode = Integer.parseInt(errorMsg);
                } catch (final Exception e) {
                    errorCode = -1;

                    FileLogger.logDebug(((FenrofenDeviceController) target).tag, "[[[error]]] startDownloadPlayback msg=" + errorMsg);
                }

                FenrofenExecutors.runOnMainThread(new CmdResultTask(this, errorCode, 1));
                break;
            case 4:
                LogUtil.logConcat("--->setDoublePirStatus--P2P--errorMsg: ", errorMsg, ((FenrofenDeviceController) target).tag);
                DeviceParamNoArgCallback deviceParamNoArgCallback = (DeviceParamNoArgCallback) source;
                deviceParamNoArgCallback.onError2(-1, errorMsg);
                break;
            case 6:
                FileLogger.logWarn(((FenrofenDeviceController) target).tag, "--->getSdRecordDeleteProgress--P2P:; errorMsg: " + errorMsg);
                FenrofenExecutors.runOnMainThread(new MainThreadTask(this, errorMsg, 1));
                break;
            case 7:
                LogUtil.logConcat("--->getRefreshInfo--P2P: ", errorMsg, ((FenrofenDeviceController) target).tag);
                RefreshCallback refreshCallback = (RefreshCallback) source;
                refreshCallback.onError2(-1, errorMsg);
                break;
            case 9:
                LogUtil.logConcat("--->getSDCardInfo--P2P--failed: ", errorMsg, ((FenrofenDeviceController) target).tag);
                SdCardInfoCallback sdCardInfoCallback = (SdCardInfoCallback) source;
                sdCardInfoCallback.onError2(-1, errorMsg);
                break;
            case 11:
                LogUtil.logConcat("--->DeviceUpgradePercent--P2P: ", errorMsg, ((FenrofenDeviceController) target).tag);
                HandlerCallback handlerCallback = (HandlerCallback) source;
                // This kind reports through onError rather than onError2.
                handlerCallback.onError(-1, errorMsg);
                break;
            default:
                // In the default branch source holds the data string and target the
                // app.callback.device.ResultCallback. This is the reverse of the other branches, where target is
                // the FenrofenDeviceController.
                SettingsHelper.appendThreeAndLog(new StringBuilder("data="), (String) this.source, " 失败：", errorMsg, "setdpinfo");
                app.callback.device.ResultCallback operationCallback = (app.callback.device.ResultCallback) this.target;
                operationCallback.onError2(-1, errorMsg);
                break;
        }

    }

    @Override
    public void PPSuccessHandler(final String successMsg) {
        // Success replies are parsed per kind. Kinds 0, 3 and 6 post their result to the main
        // thread; the others call their callback directly.
        switch (kind) {
            case 0:
                FileLogger.logWarn(((FenrofenDeviceController) target).tag, "--->getTimeLapseRecordingInfo--P2P:; successMsg: " + successMsg);
                // Gson reads the reply through the TypeToken subclass. A null result becomes an
                // empty list, so the DispatchTask of type 12 never carries null.
                final List<TimeLapseRecordingInfo> infos = (List<TimeLapseRecordingInfo>) GsonUtil.fromJsonWithType(successMsg, new TimeLapseRecordingListType());
                List<TimeLapseRecordingInfo> timeLapseRecordingInfos;
                if (infos == null) {
                    timeLapseRecordingInfos = new ArrayList<>();
                } else {
                    timeLapseRecordingInfos = infos;
                }

                final DelegatingCallbackHandler handler = (DelegatingCallbackHandler) source;
                FenrofenExecutors.runOnMainThread(new DispatchTask(12, handler, timeLapseRecordingInfos));
                break;
            case 1:
                LogUtil.logConcat("--->getPlaybackVideoTimesInDay--success: ", successMsg, ((FenrofenDeviceController) target).tag);
                CommandResultListener resultListener = (CommandResultListener) source;
                resultListener.onSuccess(successMsg);
                break;
            case 2:
                LogUtil.logConcat("--->bindWirelessChime--P2P: successMsg", successMsg, ((FenrofenDeviceController) target).tag);
                ((CallbackDispatcher) source).onSuccess();
                break;
            case 3:
                // Unlike the failure path, there is no fallback to -1 here; the parsed code goes
                // to the main thread with mode 0.
                int errorCode = Integer.parseInt(successMsg);
                FenrofenExecutors.runOnMainThread(new CmdResultTask(this, errorCode, 0));
                break;
            case 4:
                LogUtil.logConcat("--->setDoublePirStatus--P2P--successMsg: ", successMsg, ((FenrofenDeviceController) target).tag);
                DeviceParamNoArgCallback deviceParamNoArgCallback = (DeviceParamNoArgCallback) source;
                deviceParamNoArgCallback.onSuccess();
                break;
            case 6:
                // Progress stays 0 when the reply is empty or parsing throws, so a bad reply
                // reports 0 percent instead of failing; otherwise the "deletepercent" value is
                // posted.
                int progress = 0;
                final FenrofenDeviceController device = (FenrofenDeviceController) target;
                FileLogger.logWarn(device.tag, "--->getSdRecordDeleteProgress--P2P:; successMsg: " + successMsg);
                if (!TextUtils.isEmpty(successMsg)) {
                    try {
                        final SafeJsonObject safeJsonObject = new SafeJsonObject(successMsg, 0);
                        progress = safeJsonObject.getInt("deletepercent");
                    } catch (final JSONException e) {
                        FileLogger.logError(device.tag, "getSdRecordDeleteProgress:" + e.getMessage());
                    }
                }

                FenrofenExecutors.runOnMainThread(new OooO00o_2(this, progress, 7));
                break;
            case 7:
                FileLogger.logWarn(((FenrofenDeviceController) target).tag, "--->getRefreshInfo--P2P: " + successMsg);
                // Only the fields present in the reply are set. If parsing throws, whatever was
                // filled in before the error is still delivered through onRefresh.
                final RefreshInfo refreshInfo = new RefreshInfo();
                try {
                    final SafeJsonObject json = new SafeJsonObject(successMsg, 0);
                    if (json.has("wlan")) {
                        final JSONObject wifiObj = json.optSafeJSONObject("wlan");
                        if (wifiObj.has("signal")) {
                            int wifiStrength;
                            wifiStrength = wifiObj.optInt("signal");
                            refreshInfo.setWifiStrength(wifiStrength);
                        }
                    }
                    if (json.has("4G")) {
                        final JSONObject fourGObj = json.optSafeJSONObject("4G");
                        if (fourGObj.has("signal")) {
                            int fourGStrength = fourGObj.optInt("signal");
                            refreshInfo.setFourGStrength(fourGStrength);
                        }
                    }
                    if (json.has("flight")) {
                        final JSONObject flightObj = json.optSafeJSONObject("flight");
                        if (flightObj.has("light_state")) {
                            // light_state is normalised: 1 stays 1, and any other number, such as
                            // 2, gives 0.
                            int lightStatus = 0;
                            if (flightObj.optInt("light_state") == 1) {
                                lightStatus = 1;
                            }
                            refreshInfo.setLightStatus(lightStatus);
                        }

                        if (flightObj.has("siren_timeout")) {
                            final int sirenTimeout = flightObj.optInt("siren_timeout");
                            refreshInfo.setSirenTimeout(sirenTimeout);
                        }
                    }
                } catch (final JSONException e) {
                    e.printStackTrace();
                }
                RefreshCallback refreshCallback = (RefreshCallback) source;
                refreshCallback.onRefresh(refreshInfo);
                break;
            case 9:
                FileLogger.logWarn(((FenrofenDeviceController) target).tag, "--->getSDCardInfo--P2P--success: " + successMsg);
                SDCardInfo sdCardInfo = new SDCardInfo();
                // An empty reply yields status 0 with no capacities. Otherwise only the first
                // array element is read, the sizes go through formatStorageSize, and a JSON error
                // leaves the defaults while the info is still delivered.
                if (TextUtils.isEmpty(successMsg)) {
                    sdCardInfo.setSdStatus(0);
                } else {
                    try {
                        SafeJsonArray safeJsonArray = new SafeJsonArray(successMsg, 0);
                        JSONObject jSONObject = safeJsonArray.getJSONObject(0);
                        int infoStatus = jSONObject.optInt("status");
                        String totalSpace = app.device.JsonListParser.formatStorageSize(jSONObject.optInt("total_space"));
                        String freeSpace = app.device.JsonListParser.formatStorageSize(jSONObject.optInt("free_space"));
                        sdCardInfo.setSdStatus(infoStatus);
                        sdCardInfo.setSdCapacity(totalSpace);
                        sdCardInfo.setSdRemainingCapacity(freeSpace);
                    } catch (JSONException json) {
                    }
                }

                SdCardInfoCallback callbackSdCard = ((SdCardInfoCallback) source);
                callbackSdCard.onSdCard(sdCardInfo);
                break;
            case 11:
                LogUtil.logConcat("--->DeviceUpgradePercent--P2P: ", successMsg, ((FenrofenDeviceController) target).tag);
                // percent falls back to 0 when the key is missing or parsing throws, and it is
                // reported on the current thread.
                int percent = 0;
                try {
                    SafeJsonObject safeJSONObject = new SafeJsonObject(successMsg, 0);
                    percent = safeJSONObject.optInt("percent", 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                HandlerCallback callbackSdk = (HandlerCallback) source;
                callbackSdk.onCode(percent);
                break;
            default:
                SettingsHelper.appendThreeAndLog(new StringBuilder("data="), (String) this.source, " 成功：", successMsg, "setdpinfo");
                app.callback.device.ResultCallback operationCallback = (app.callback.device.ResultCallback) this.target;
                operationCallback.onSuccess();
                break;
        }

    }

    @Override
    public void onSuccess(String msg) {
        switch (kind) {
            // When the first step succeeds, kind 5 goes on to reboot the controller and reports to
            // the same CallbackRouter.
            case 5:
                ((FenrofenDeviceController) target).reboot((CallbackRouter) source);
                break;
            default:
                // For other kinds, a successful first step is logged and followed by a
                // device-parameter request on the controller's camera player.
                FileLogger.logWarn(((FenrofenDeviceController) target).tag, "--->SDCardFormatPercent-P2P-start");
                FenrofenDeviceController deviceController2 = (FenrofenDeviceController) this.target;
                ProgressForwarder callback = (ProgressForwarder) source;
                // The follow-up result reaches the ProgressForwarder through a
                // DisconnectCallback of kind 9.
                deviceController2.getCameraPlayer().getdeviceparams(5, new DisconnectCallback(9, deviceController2, callback));
                break;
        }
    }

    // Same as the three-argument constructor, with the two object arguments in reverse order.
    public MultiResultCallbackAdapter(int kind, Object source, Object target, boolean swappedOrder) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

}
