/*
 * Bridges many callback interfaces onto one object: the int type chosen at construction picks a
 * branch in most methods, and each branch casts target to the concrete controller, presenter or
 * callback that branch expects. Results become Android Handler messages with fixed what codes, log
 * lines, forwarded onError(-1, message) calls, or direct calls on the target. onResponse parses a
 * page of visitor messages, merges the new ones into a shared list held by an HttpResponseHolder
 * and refreshes the fragment. A wrong target class for a type surfaces as a ClassCastException
 * only when the matching callback fires.
 */
package app.callback11;

import com.fenrofen.sdk.FenrofenDeviceController;

import android.os.Handler;
import android.os.Message;

import com.elvifen.module_add_device.view.ResultDispatcher;
import com.fenrofen.sdk.bean.VisitorMessage;
import com.dormelin.weeye.view.activity.setting.BasicFeatureActivity;
import com.dormelin.weeye.view.fragment.VisitorMessageFragment;

import com.google.android.gms.common.wrappers.PackageManagerWrapper;

import java.util.ArrayList;
import java.util.Collections;

import app.devicesetup.adapter.CommonHelper;

import compat.EditingPluginHolder;

import app.settings3.PermissionRequest;
import com.dormelin.weeye.presenter.setting.CameraSettingPresenter;

import app.util.SettingsStore;

import app.fenrofen.http.NetworkClient;
import app.fenrofen.http.ResponseData;


import app.json.SafeJsonArray;
import app.json.SafeJsonObject;

import app.mqtt.ListCallback;

import app.callback13.StringCallback;

import app.playback.PlaybackCloudControlMode;
import app.playback.DeviceController2;
import app.playback.DeviceFragmentHost;
import app.playback.DeviceControllerTask;
import app.playback.LocalPlaybackTask;
import app.playback.PlaybackController2;
import app.playback.PlaybackPresenter;
import app.playback.RefreshTask2;

import app.zaldavo.CallbackRouter;

import app.device.FileLogger;

import app.dispatch6.DeviceController;
import app.dispatch6.DeviceSettingActions;

import app.callback.device.DetailCallback;
import app.callback.device.PositionCallback;
import app.callback.device.ResultCallback;
import app.callback.device.ServiceListCallback;
import app.callback.device.TextCallback;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.json.JSONException;
import org.json.JSONObject;

public final class MultiCallbackAdapter implements ErrorCallback, DetailCallback, NetworkClient, IMqttActionListener, StringCallback, PositionCallback, ServiceListCallback, ResultCallback {
    /**
     * Branch selector read by the switch-based methods; onBabyStatus, onList, onResponse, onDetail
     * and the MQTT callbacks ignore it.
     */
    public final int type;
    /**
     * Untyped receiver; every use casts it, so its runtime class has to suit both the type and the
     * callback being fired.
     */
    public final Object target;

    /**
     * The callback's runtime class must match what the methods expect for this type, e.g. type 28
     * needs DeviceSettingActions and type 22 needs DeviceFragmentHost.
     */
    public MultiCallbackAdapter(Object callback, int descriptor) {
        this.type = descriptor;
        this.target = callback;
    }

    private final void ignore(int code, String message) {
    }

    /**
     * Failure counterpart of onSuccess(): type 28 posts 2008 instead of 2007, the default posts
     * 2010 instead of 2009, and type 25 only logs code and message.
     */
    @Override
    public void onError2(int code, String message) {
        switch (type) {
            case 25:
                CommonHelper.sendWithLabel("refresh--getLaserAndTeaseMode--errorCode: ", "; errorMsg: ", code, message, ((RefreshTask2) target).controller.tag);
                break;
            case 28:
                DeviceSettingActions actions = (DeviceSettingActions) target;
                // The message is sent only while a handler exists and the activity is not
                // finished, so a callback arriving after teardown is dropped.
                if (actions.value != null && !((BasicFeatureActivity) actions.activity).isActivityFinished()) {
                    ((Handler) actions.value).sendEmptyMessage(2008);
                }
                break;
            // Every type other than 25 and 28 lands here, so the target must then be a
            // CameraSettingPresenter.
            default:
                CameraSettingPresenter controller = (CameraSettingPresenter) target;
                if (controller.handler != null && !controller.view.isViewClose()) {
                    controller.handler.sendEmptyMessage(2010);
                }
                break;
        }
    }

    /**
     * Not tied to type: target is always treated as a RefreshTask2, and the status travels in arg1
     * of message 4213.
     */
    public void onBabyStatus(int status) {
        RefreshTask2 controllerTask = (RefreshTask2) target;
        // Without a handler nothing is logged or sent.
        if (controllerTask.controller.handler == null) {
            return;
        }
        FileLogger.logWarn(controllerTask.controller.tag, "refresh--getBabyStatus--babyStatus: " + status);
        // Message.obtain takes a message from Android's pool instead of allocating a new one.
        Message message = Message.obtain();
        message.what = 4213;
        message.arg1 = status;
        controllerTask.controller.handler.sendMessage(message);
    }

    /**
     * The raw alarm list goes to loadAlarmRecords only while the controller still holds a device;
     * otherwise the result is dropped.
     */
    @Override
    public void onList(ArrayList alarms) {
        PlaybackCloudControlMode controller2 = (PlaybackCloudControlMode) target;
        if (controller2.device == null) {
            return;
        }
        controller2.loadAlarmRecords(alarms);
    }

    /**
     * Preview or seek failure handler: type 22 decodes the response as JSON, while type 23 and the
     * default clear the busy or seeking flag, report play state and replay the next queued seek.
     */
    @Override
    public void onName(String response) {
        switch (type) {
            case 22:
                DeviceFragmentHost controller2 = (DeviceFragmentHost) target;
                CommonHelper.sendConcat("deviceController-预览失败:", response, controller2.tag);
                if (controller2.handler != null) {
                    try {
                        JSONObject jsonObject = new SafeJsonObject(response, 0);
                        // Code -10 is treated like a started preview: 4099 now and 4130 one second
                        // later; any other code, a missing code, or unparsable text sends 4100.
                        if (jsonObject.has("code") && jsonObject.optInt("code") == -10) {
                            controller2.handler.sendEmptyMessage(4099);
                            controller2.handler.sendEmptyMessageDelayed(4130, 1000);
                        } else {
                            controller2.handler.sendEmptyMessage(4100);
                        }
                    } catch (JSONException e) {
                        controller2.handler.sendEmptyMessage(4100);
                    }
                }
                break;
            case 23:
                LocalPlaybackTask controllerTask2 = (LocalPlaybackTask) target;
                CommonHelper.sendConcat("deviceController-SeekVideo失败:", response, controllerTask2.controller.tag);
                if (controllerTask2.controller.handler != null) {
                    DeviceFragmentHost controller3 = controllerTask2.controller;
                    controller3.busy = false;
                    if (controller3.playerHolder.isPlaybacking()) {
                        controllerTask2.controller.deviceState.getClass();
                        // Removing speedTask before re-posting it with zero delay leaves at most
                        // one pending copy on the handler; 4161 follows when isPlaybacking() is
                        // true, 4162 otherwise.
                        controllerTask2.controller.handler.removeCallbacks(controllerTask2.controller.speedTask);
                        controllerTask2.controller.handler.postDelayed(controllerTask2.controller.speedTask, 0);
                        controllerTask2.controller.handler.sendEmptyMessage(4161);
                    } else {
                        controllerTask2.controller.deviceState.getClass();
                        controllerTask2.controller.handler.sendEmptyMessage(4162);
                    }
                    // Run the next queued seek, if any
                    String pollFirst = (String) controllerTask2.controller.seekQueue.poll();
                    // One queued entry is consumed per failure callback and passed to the static
                    // seekPlayback with this controller.
                    if (pollFirst != null) {
                        DeviceFragmentHost.seekPlayback(controllerTask2.controller, pollFirst);
                        break;
                    }
                }
                break;
            default:
                // The default serves every type except 22 and 23 and expects a RefreshTask2 whose
                // controller is a PlaybackController2.
                PlaybackController2 controllerTask3 = ((RefreshTask2) target).controller;
                CommonHelper.sendConcat("deviceController-SeekVideo失败:", response, controllerTask3.tag);
                if (controllerTask3.handler != null) {
                    PlaybackController2 controller4 = controllerTask3;
                    // Mirrors the type 23 branch for PlaybackController2, but also has
                    // the player delay its progress-ruler update.
                    controller4.seeking = false;
                    if (controller4.player.isPlaying()) {
                        controllerTask3.player.setDelayedChangeProgressRule();
                        controllerTask3.handler.removeCallbacks(controllerTask3.clockTask);
                        controllerTask3.handler.postDelayed(controllerTask3.clockTask, 0);
                        controllerTask3.handler.sendEmptyMessage(4161);
                    } else {
                        controllerTask3.player.setDelayedChangeProgressRule();
                        controllerTask3.handler.sendEmptyMessage(4162);
                    }
                    // Same queue handling as type 23, using commandQueue and the instance
                    // seekPlayback.
                    String pollFirst = (String) controllerTask3.commandQueue.poll();
                    if (pollFirst != null) {
                        controllerTask3.seekPlayback(pollFirst);
                        break;
                    }
                }
                break;
        }
    }

    /**
     * Only type 5 forwards the failure to a DetailCallback target; for any other type the call is
     * silently dropped.
     */
    @Override
    public void onFailure(int code, String message) {
        switch (type) {
            case 5:
                ((DetailCallback) target).onFailure(code, message);
                break;
        }
    }

    /**
     * Both branches send message 4168 with arg1 and arg2 as the values cast to int, which
     * truncates toward zero: temp 23.7 and humidity 55.9 give arg1 23 and arg2 55.
     */
    @Override
    public void onPosition(float temp, float humidity) {
        switch (type) {
            case 21:
                DeviceControllerTask controllerTask = (DeviceControllerTask) target;
                PlaybackPresenter controller = controllerTask.controller;
                if (controller.uiHandler != null) {
                    FileLogger.logWarn(controller.tag, "refresh--tempAndHum--temp: " + temp + "; hum: " + humidity);
                    Message message = Message.obtain();
                    message.what = 4168;
                    message.arg1 = (int) temp;
                    message.arg2 = (int) humidity;
                    // The float is boxed to a Float here, so the receiver can still read 23.7 from
                    // obj.
                    message.obj = temp;
                    controllerTask.controller.uiHandler.sendMessage(message);
                    break;
                }
                break;
            // Every type but 21 expects a LocalPlaybackTask; with no handler the reading is
            // neither logged nor sent.
            default:
                LocalPlaybackTask controllerTask2 = (LocalPlaybackTask) target;
                DeviceFragmentHost controller2 = controllerTask2.controller;
                if (controller2.handler != null) {
                    FileLogger.logWarn(controller2.tag, "refresh--tempAndHum--temp: " + temp + "; hum: " + humidity);
                    Message message = Message.obtain();
                    message.what = 4168;
                    message.arg1 = (int) temp;
                    message.arg2 = (int) humidity;
                    // As in type 21, obj carries the exact temperature.
                    message.obj = temp;
                    controllerTask2.controller.handler.sendMessage(message);
                    break;
                }
                break;
        }
    }

    /**
     * Handles the visitor-message page response; the target must be a CallbackRouter whose
     * managerRef is an HttpResponseHolder holding the page index, the shared message list and the
     * fragment.
     */
    @Override
    public void onResponse(ResponseData response) {
        CallbackRouter callbackAdapter = (CallbackRouter) target;
        String currentHost = UserRequestManager.currentHost;
        StringBuilder builder = new StringBuilder("--->getVisitorMessages: ");
        // The raw body is logged before the result code is checked, so failed responses are logged
        // as well.
        CommonHelper.appendAndSend(response.body, "UserRequestManager", builder);
        // 1001 is the success code, as in ResponseHandler; any other code leaves the list, page
        // index and fragment untouched.
        if (response.resultCode == 1001) {
            SafeJsonObject jsonObject = response.getJson();
            ArrayList<VisitorMessage> newMessages = new ArrayList<>();
            // Each array entry becomes a VisitorMessage with six fields read through opt getters,
            // which do not throw when a key is missing.
            SafeJsonArray jsonArray = jsonObject.optSafeJSONArray("ixneLixMsgList");
            int size = jsonArray.length();
            for (int i = 0; i < size; i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                VisitorMessage message = new VisitorMessage();
                message.setMsgID(object.optLong("msgID"));
                message.setDeviceID(object.optLong("deviceID"));
                message.setMsgType(object.optString("msgType"));
                message.setVoiceUrl(object.optString("voiceUrl"));
                message.setVoiceDuration(object.optLong("voiceDuration"));
                message.setCreateDate(object.optLong("createDate"));
                newMessages.add(message);
            }
            HttpResponseHolder uploadTask = (HttpResponseHolder) callbackAdapter.managerRef;
            int currentPage = uploadTask.arrayIndex;
            ArrayList<VisitorMessage> existingMessages = (ArrayList<VisitorMessage>) uploadTask.data;
            // The page index advances on every successful response, even when the page brings no
            // new messages.
            uploadTask.arrayIndex = currentPage + 1;
            int i;
            int j;
            // Drop messages that are already in the list
            for (i = 0; i < newMessages.size(); i++) {
                for (j = 0; j < existingMessages.size(); j++) {
                    if (newMessages.get(i).getMsgID() == existingMessages.get(j).getMsgID()) {
                        newMessages.remove(i);
                        break;
                    }
                }
            }
            // The page is reversed before being prepended, so its entries sit at the head of the
            // list in the opposite of the server's order.
            Collections.reverse(newMessages);
            ArrayList<VisitorMessage> parsedMessages = new ArrayList<>();
            if (newMessages.isEmpty()) {
                newMessages = parsedMessages;
            } else if (!(existingMessages == null || existingMessages.size() == 0)) {
                for (VisitorMessage message : newMessages) {
                    boolean isDuplicate = false;
                    for (j = 0; j < existingMessages.size(); j++) {
                        if (existingMessages.get(j).getMsgID() == message.getMsgID()) {
                            isDuplicate = true;
                            break;
                        }
                    }
                    if (!isDuplicate) {
                        parsedMessages.add(message);
                    }
                }
                newMessages = parsedMessages;
            }

            // Prepending with addAll(0, ...) keeps earlier pages behind this one; e.g. a page [A,
            // B] reversed to [B, A] and an existing list [C, D] give [B, A, C, D].
            existingMessages.addAll(0, newMessages);
            j = newMessages.size();
            // Show the time on the first message and after gaps of more than three minutes
            for (i = 0; i < j; i++) {
                if (i == 0) {
                    newMessages.get(0).setShowTime(true);
                } else {
                    // Gaps are measured only between neighbours in this page, never against the
                    // list's old head: createDate 1,000,000 then 1,200,000 differ by 200,000 and
                    // show the time, while 1,000,000 then 1,150,000 do not.
                    boolean z = newMessages.get(i).getCreateDate() - newMessages.get(i - 1).getCreateDate() > 180000;
                    newMessages.get(i).setShowTime(z);
                }
            }
            ((VisitorMessageFragment) uploadTask.array).refreshList();
        } else {
            String message = response.getMessage();
        }
    }

    /**
     * Forwarded unchanged to a DetailCallback target for every type.
     */
    @Override
    public void onDetail(long startTime, long endTime, String filePath, String fileUrl, ArrayList segments, ArrayList keyframes) {
        ((DetailCallback) target).onDetail(startTime, endTime, filePath, fileUrl, segments, keyframes);
    }

    /**
     * The one-argument error carries no code, so every branch passes -1 to the target's
     * two-argument onError; the type only picks which callback class target is cast to.
     */
    @Override
    public void onError(String message) {
        switch (type) {
            case 0:
                ((DeviceParamCallback2) target).onError(-1, message);
                break;
            case 1:
                ((ParamSetCallback2) target).onError(-1, message);
                break;
            case 2:
                ((ParamSetCallback2) target).onError(-1, message);
                break;
            case 3:
                ((TextCallback) target).onError(-1, message);
                break;
            case 4:
                ((ScheduleCallback) target).onError(-1, message);
                break;
            case 7:
                ((DeviceParamCallback) target).onError(-1, message);
                break;
            case 8:
                ((DeviceParamCallback) target).onError(-1, message);
                break;
            case 9:
                ((com.elvifen.module_add_device.view.ChimeSongCallback) target).onError(-1, message);
                break;
            case 10:
                ((MultiCallback) target).onError(-1, message);
                break;
            case 11:
                ((ParamSetCallback2) target).onError(-1, message);
                break;
            case 12:
                ((ResultDispatcher) target).onError(-1, message);
                break;
            case 13:
                ((DeviceParamCallback2) target).onError(-1, message);
                break;
            case 14:
                ((DeviceParamCallback2) target).onError(-1, message);
                break;
            case 15:
                ((SettingCallback) target).onError(-1, message);
                break;
            // Types 5, 6 and every other value without its own case end here as a
            // ParamSetCallback2.
            default:
                ((ParamSetCallback2) target).onError(-1, message);
                break;
        }
    }

    /**
     * Both MQTT action results go straight to a DeviceCallbackDispatcher target, whatever the
     * type.
     */
    @Override
    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
        ((DeviceCallbackDispatcher) target).onFailure(asyncActionToken, exception);
    }

    @Override
    public void onSuccess(IMqttToken asyncActionToken) {
        ((DeviceCallbackDispatcher) target).onSuccess(asyncActionToken);
    }

    /**
     * Success counterpart of onError2: type 28 posts 2007 to the activity's handler and every
     * other type posts 2009 to a CameraSettingPresenter, each only while its activity or view is
     * still open.
     */
    @Override
    public void onSuccess() {
        switch (type) {
            case 28:
                DeviceSettingActions actions = (DeviceSettingActions) target;
                if (actions.value != null && !((BasicFeatureActivity) actions.activity).isActivityFinished()) {
                    ((Handler) actions.value).sendEmptyMessage(2007);
                }
                break;
            default:
                CameraSettingPresenter controller = (CameraSettingPresenter) target;
                if (controller.handler != null && !controller.view.isViewClose()) {
                    controller.handler.sendEmptyMessage(2009);
                }
                break;
        }
    }

    /**
     * Fixes type 6 and stores only callbackAdapter as target, the router that onResponse casts;
     * the manager argument is not kept.
     */
    public MultiCallbackAdapter(UserRequestManager manager, CallbackRouter callbackAdapter) {
        this.type = 6;
        this.target = callbackAdapter;
    }

    /**
     * Success side of onName: type 22 marks the preview as started, while type 23 and the default
     * only log the seek response.
     */
    @Override
    public void onSuccess(String response) {
        switch (type) {
            case 22:
                DeviceFragmentHost controller2 = (DeviceFragmentHost) target;
                CommonHelper.sendConcat("deviceController-预览成功:", response, controller2.tag);
                // An empty response is logged but triggers no message or counter update.
                if (controller2.handler != null && response.length() != 0) {
                    // A started preview resets retryCount to 1, sends 4099, bumps the stored
                    // preview count and, when camera info exists, sets the preview user account
                    // with a PermissionRequest(28) callback.
                    controller2.retryCount = 1;
                    controller2.handler.sendEmptyMessage(4099);
                    SettingsStore.getCacheInstance();
                    SettingsStore.incrementPreviewCount();
                    if (controller2.cameraInfo != null) {
                        DeviceManager.getInstance().setPreviewUserAccount(controller2.cameraInfo, new PermissionRequest(28));
                        break;
                    }
                }
                break;
            case 23:
                LocalPlaybackTask controllerTask = (LocalPlaybackTask) target;
                CommonHelper.sendConcat("deviceController-SeekVideo成功:", response, controllerTask.controller.tag);
                Handler handler = controllerTask.controller.handler;
                break;
            default:
                RefreshTask2 controllerTask2 = (RefreshTask2) target;
                CommonHelper.sendConcat("deviceController-SeekVideo成功:", response, controllerTask2.controller.tag);
                Handler handler2 = controllerTask2.controller.handler;
                break;
        }
    }
}
