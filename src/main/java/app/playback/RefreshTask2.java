/*
 * Runs one of several jobs for a PlaybackController2, picked by mode: polling device state (bit
 * rate, network info, vital signs, laser and tease mode, baby status, stuck feed, lights), ticking
 * the clock, reloading recorded days or doing a full refresh. Modes 1 to 5 and 13 first check the
 * controller's stopped flag, the player view's background state and a player position of 0. They
 * then start a DeviceManager or HTTP request, or report error 101 when a precondition fails, and
 * the result goes to a callback built around this task with a sub-mode number. The next run is
 * posted on the controller's handler without waiting for that reply, so replies and later runs may
 * overlap. The handler, the task fields that get reposted and the listeners set on the MQTT
 * handler are state shared with the controller and with other runs.
 */
package app.playback;

import android.os.Handler;


import com.elvifen.module_add_device.view.chime.DeviceTokenCallback;
import com.google.android.gms.common.internal.OooOo00;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;

import app.adddevice.BackgroundJobTask;
import app.callback8.CallbackAdapter;
import app.callback11.AppConfig2;
import app.callback11.CallbackRouter;
import com.dormelin.ppsplayer.CameraPlayer;
import app.callback11.DeviceCallbackDispatcher;
import app.callback11.DeviceCallbackRouter;
import app.callback11.DeviceManager;
import app.callback11.ResponseHandler2;
import app.callback11.IotCloudManager;
import app.callback11.AppManager;
import app.callback11.MultiCallback2;
import app.callback11.MultiCallbackAdapter;
import app.callback11.ResultDispatcher2;
import app.callback11.UserRequestManager;
import app.devicesetup.adapter.CommonHelper;
import app.fenrofen.http.StringResponseHandler;
import app.mqtt.MqttMessageHandler;
import app.zaldavo.PlayVideoControlMode;
import app.device.FileLogger;
import app.json.SafeJsonArray;
import app.json.SafeJsonObject;
import http.HttpRequest2;

import org.json.JSONArray;

/**
 * One Runnable class serving many periodic jobs; mode selects the job. Most cases reschedule
 * themselves or a task field on the controller's handler, so each loop keeps running until a guard
 * returns early. Modes 6 (the player seek) and 12 (the 2-second records poll), which no file
 * constructs, are in this class's second copy under src/main/java-extra.
 */
public final class RefreshTask2 implements Runnable {

    /**
     * Fixed at construction; 0 to 5, 7 to 11 and 13 have their own branch, and every other value
     * runs the default full refresh.
     */
    public final int mode;

    public RefreshTask2(PlaybackController2 playbackController2, int i) {
        this.mode = i;
        this.controller = playbackController2;
    }

    /**
     * Source of all the state each branch reads: the handler, the stopped and resumePending flags,
     * controlMode, player, cameraPlayer and the task fields that get reposted.
     */
    public final PlaybackController2 controller;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                PlaybackController2 playbackController2 = this.controller;
                if (playbackController2.handler == null) {
                    return;
                }
                // Any one of these ends the loop, because the return skips the repost; the task
                // only runs again if it is posted anew.
                if (playbackController2.stopped || playbackController2.controlMode.playerView.isBackground() || playbackController2.player.getCurrentPosition() != 0) {
                    return;
                }
                if (playbackController2.cameraPlayer != null) {
                    // Speed text is the bit rate with the unit appended, so a rate of 128 gives
                    // "128KB/s"; without a camera player the previous text is left as it was.
                    StringBuilder sb = new StringBuilder();
                    sb.append(playbackController2.deviceController.getBitRate());
                    sb.append("KB/s");
                    playbackController2.speedText = sb.toString();
                }
                // 4132 goes out on every pass, even when speedText was not refreshed, and this
                // same task is posted again 2 s later.
                playbackController2.handler.sendEmptyMessage(4132);
                playbackController2.handler.postDelayed(this, 2000L);
                return;

            case 1:
                PlaybackController2 playbackController22 = this.controller;
                if (playbackController22.stopped || playbackController22.controlMode.playerView.isBackground() || playbackController22.player.getCurrentPosition() != 0) {
                    return;
                }
                FileLogger.log(playbackController22.deviceId, "refresh--tempAndHum--start");
                // The network info reply arrives on CallbackRouter with sub-mode 19; this run does
                // not wait for it.
                DeviceManager.getInstance().getDeviceNetworkInfo(new CallbackRouter(this, 19));
                // Reposts whatever task tempHumTask holds, not necessarily this instance, 10 s
                // later.
                playbackController22.handler.postDelayed(playbackController22.tempHumTask, 10000L);
                return;

            case 2:
                PlaybackController2 playbackController23 = this.controller;
                if (playbackController23.stopped || playbackController23.controlMode.playerView.isBackground() || playbackController23.player.getCurrentPosition() != 0) {
                    return;
                }
                // Each polling pass logs its start against deviceId before sending, so the log
                // shows one start line per run that got past the guard.
                FileLogger.log(playbackController23.deviceId, "refresh--VitalSignData--start");
                DeviceManager deviceManager = DeviceManager.getInstance();
                // Every outcome below, whether the request is sent or refused, reaches this one
                // callback, so its error path also receives the 101 codes raised here.
                MultiCallback2 vitalSignCallback = new MultiCallback2(this, 11);
                if (DeviceManager.canUseCameraFeature(deviceManager.cameraInfo)) {
                    // In this branch the MQTT handler's vital signs listener is replaced with this
                    // run's callback before the share request for key 1040 goes out, so a push and
                    // the request reply both land on it; each run overwrites the previous run's
                    // listener.
                    if (deviceManager.cameraInfo.getMrda() > 0) {
                        ((MqttMessageHandler) AppManager.getInstance().source).vitalSignsListener = vitalSignCallback;
                        ArrayList list = CommonHelper.wrapInList("1040");
                        CameraInfo cameraInfo = deviceManager.cameraInfo;
                        ResponseHandler2 wrapper = new ResponseHandler2(vitalSignCallback, 0);
                        DeviceManager.sendDeviceShare(cameraInfo, list, deviceManager, wrapper);
                    } else {
                        vitalSignCallback.onError2(101, "getMrda is false");
                    }
                } else {
                    vitalSignCallback.onError2(101, "isIothub is false");
                }
                // The 3 s repost happens whether the request went out or failed at once.
                playbackController23.handler.postDelayed(playbackController23.vitalSignsTask, 3000L);
                return;

            case 3:
                PlaybackController2 playbackController24 = this.controller;
                if (playbackController24.stopped || playbackController24.controlMode.playerView.isBackground() || playbackController24.player.getCurrentPosition() != 0) {
                    return;
                }
                FileLogger.log(playbackController24.deviceId, "refresh--getLaserAndTeaseMode--start");
                DeviceManager deviceManager2 = DeviceManager.getInstance();
                DeviceCallbackDispatcher laserCallback = new DeviceCallbackDispatcher(this, 22);
                // Checks run in order, controller presence first and the camera feature second,
                // and the first failure reports 101 with its reason.
                if (deviceManager2.deviceController == null) {
                    laserCallback.onError2(101, "FenrofenDeviceController is null");
                } else if (DeviceManager.canUseCameraFeature(deviceManager2.cameraInfo)) {
                    ((MqttMessageHandler) AppManager.getInstance().source).lasListener = laserCallback;
                    UserRequestManager requestManager = UserRequestManager.getInstance();
                    int iotType = deviceManager2.cameraInfo.getIotType();
                    deviceManager2.cameraInfo.getAwsThingName();
                    String snNum = deviceManager2.cameraInfo.getSnNum();
                    // Laser and tease replies pass through this DeviceTokenCallback with sub-mode
                    // 21, which wraps the dispatcher holding this task with sub-mode 22.
                    DeviceTokenCallback resultCallback = new DeviceTokenCallback(laserCallback, 21);
                    // iotType picks the transport: 2 runs a BackgroundJobTask, 3 asks
                    // IotCloudManager for keys 291 and 292 of the device with this serial, and any
                    // other value posts them to the model/set endpoint over HTTP.
                    if (iotType == 2) {
                        String timestamp = String.valueOf(System.currentTimeMillis());
                        JSONArray jsonArray = new SafeJsonArray();
                        jsonArray.put("291");
                        jsonArray.put("292");
                        jsonArray.put(timestamp);
                        SafeJsonObject desired = new SafeJsonObject();
                        desired.put("809", jsonArray.toString());
                        desired.put("1000", timestamp + "-809-" + requestManager.getUserInfo().getUserID());
                        SafeJsonObject state = new SafeJsonObject();
                        state.put("desired", desired);
                        new SafeJsonObject().put("state", state);
                        // The job's result reaches resultCallback through CallbackAdapter with
                        // sub-mode 25.
                        new BackgroundJobTask(new CallbackAdapter(resultCallback, 25)).execute(new Void[0]);
                    } else if (iotType == 3) {
                        ArrayList list = new ArrayList<>();
                        list.add("291");
                        list.add("292");
                        IotCloudManager.getInstance().getDeviceConfigOfCurrent(snNum, list, false, resultCallback);
                    } else {
                        JSONArray jsonArray = new SafeJsonArray();
                        jsonArray.put("291");
                        jsonArray.put("292");
                        SafeJsonObject modelParams = new SafeJsonObject();
                        // The key list is stored as text, so 809 maps to the string ["291","292"]
                        // rather than to a nested array.
                        modelParams.put("809", jsonArray.toString());
                        HashMap requestParams = new HashMap<>();
                        UserInfo userInfo = CommonHelper.getUserInfo();
                        // Token, user id and country code are only added when logged in, and
                        // whatever putUserParams returns is stored under phoneCode.
                        if (CommonHelper.isLoggedIn()) {
                            requestParams.put("phoneCode",
                                    CommonHelper.putUserParams(userInfo, requestParams, "userToken", "userID", "countryCode"));
                        }
                        // App and language fields are added whether or not the user is logged in.
                        CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(requestParams, "phoneType", "a",
                                "appVer", "appVerCode").application, requestParams, "lngType", "t");
                        requestParams.put("sourceApp", AppConfig2.deviceType);
                        String paramsJson = modelParams.toString();
                        if (paramsJson != null) {
                            requestParams.put("", paramsJson);
                        }
                        // snNum fills %1$s of the path and the value OooOo00.OooO returns fills
                        // %2$s.
                        Object[] formatArgs = new Object[2];
                        formatArgs[0] = snNum;
                        StringBuilder builder = new StringBuilder();
                        formatArgs[1] = OooOo00.OooO(builder, AppConfig2.userId, requestManager);
                        String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s",
                                formatArgs, builder);
                        HttpRequest2 request = new HttpRequest2(url);
                        // Headers get the same login, app, language and sourceApp fields as the
                        // body, built into a separate map.
                        HashMap requestHeaders = new HashMap<>();
                        UserInfo headerUserInfo = CommonHelper.getUserInfo();
                        if (CommonHelper.isLoggedIn()) {
                            requestHeaders.put("phoneCode",
                                    CommonHelper.putUserParams(headerUserInfo, requestHeaders, "userToken", "userID", "countryCode"));
                        }
                        CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(requestHeaders, "phoneType", "a",
                                "appVer", "appVerCode").application, requestHeaders, "lngType", "t");
                        OooOo00.OooOOoo(requestHeaders, "sourceApp", AppConfig2.deviceType, requestHeaders, "\u8bf7\u6c42\u53c2\u6570:");
                        OooOo00.OooOo0(requestManager, requestHeaders, request, requestParams, "\u8bf7\u6c42\u53c2\u6570:");
                        request.setParams(requestParams);
                        // The DeviceManager instance is the tag; the reply text goes through
                        // StringResponseHandler and then ResultDispatcher2 with sub-mode 15 to
                        // resultCallback.
                        request.tag = deviceManager2;
                        request.enqueue(new StringResponseHandler(new ResultDispatcher2(15, resultCallback)));
                    }
                } else {
                    laserCallback.onError2(101, "isIothub is false");
                }
                // laserTask is reposted 5 s later on every pass that got past the guard, whichever
                // branch ran above.
                playbackController24.handler.postDelayed(playbackController24.laserTask, 5000L);
                return;

            case 4:
                PlaybackController2 playbackController25 = this.controller;
                if (playbackController25.stopped || playbackController25.controlMode.playerView.isBackground() || playbackController25.player.getCurrentPosition() != 0) {
                    return;
                }
                FileLogger.log(playbackController25.deviceId, "refresh--refreshBabyStatus--start");
                DeviceManager deviceManager3 = DeviceManager.getInstance();
                MultiCallbackAdapter babyStatusCallback = new MultiCallbackAdapter(this, 25);
                // The controller readiness check takes 1 when loginType is 1 and 3 for any other
                // value.
                if (!DeviceManager.isServiceAvailable(AppConfig2.loginType != 1 ? 3 : 1)) {
                    babyStatusCallback.onError2(101, "FenrofenDeviceController is null");
                } else if (deviceManager3.cameraInfo.getBsi() > 0) {
                    if (DeviceManager.canUseCameraFeature(deviceManager3.cameraInfo)) {
                        ((MqttMessageHandler) AppManager.getInstance().source).babyStatusListener = babyStatusCallback;
                        UserRequestManager requestManager = UserRequestManager.getInstance();
                        int iotType = deviceManager3.cameraInfo.getIotType();
                        deviceManager3.cameraInfo.getAwsThingName();
                        String snNum = deviceManager3.cameraInfo.getSnNum();
                        // Replies reach babyStatusCallback (this task, sub-mode 25) through
                        // DeviceTokenCallback with sub-mode 22.
                        DeviceTokenCallback resultCallback = new DeviceTokenCallback(babyStatusCallback, 22);
                        // Uses the same three transports as mode 3, asking only for key 863.
                        if (iotType == 2) {
                            String timestamp = String.valueOf(System.currentTimeMillis());
                            JSONArray jsonArray = new SafeJsonArray();
                            jsonArray.put("863");
                            jsonArray.put(timestamp);
                            SafeJsonObject desired = new SafeJsonObject();
                            desired.put("809", jsonArray.toString());
                            desired.put("1000", timestamp + "-809-" + requestManager.getUserInfo().getUserID());
                            SafeJsonObject state = new SafeJsonObject();
                            state.put("desired", desired);
                            new SafeJsonObject().put("state", state);
                            // Here the job's result goes through DeviceCallbackDispatcher with
                            // sub-mode 4, not through the CallbackAdapter used by mode 3.
                            new BackgroundJobTask(new DeviceCallbackDispatcher(resultCallback, 4)).execute(new Void[0]);
                        } else if (iotType == 3) {
                            ArrayList list = CommonHelper.wrapInList("863");
                            IotCloudManager.getInstance().getDeviceConfigOfCurrent(snNum, list, false, resultCallback);
                        } else {
                            JSONArray jsonArray = new SafeJsonArray();
                            jsonArray.put("863");
                            SafeJsonObject modelParams = new SafeJsonObject();
                            // 809 maps to the text ["863"].
                            modelParams.put("809", jsonArray.toString());
                            HashMap requestParams = new HashMap<>();
                            UserInfo userInfo = CommonHelper.getUserInfo();
                            if (CommonHelper.isLoggedIn()) {
                                requestParams.put("phoneCode",
                                        CommonHelper.putUserParams(userInfo, requestParams, "userToken", "userID", "countryCode"));
                            }
                            CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(requestParams, "phoneType",
                                    "a", "appVer", "appVerCode").application, requestParams, "lngType", "t");
                            requestParams.put("sourceApp", AppConfig2.deviceType);
                            String paramsJson = modelParams.toString();
                            if (paramsJson != null) {
                                requestParams.put("", paramsJson);
                            }
                            Object[] formatArgs = new Object[2];
                            formatArgs[0] = snNum;
                            StringBuilder builder = new StringBuilder();
                            formatArgs[1] = OooOo00.OooO(builder, AppConfig2.userId, requestManager);
                            String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s",
                                    formatArgs, builder);
                            HttpRequest2 request = new HttpRequest2(url);
                            HashMap requestHeaders = new HashMap<>();
                            UserInfo headerUserInfo = CommonHelper.getUserInfo();
                            if (CommonHelper.isLoggedIn()) {
                                requestHeaders.put("phoneCode",
                                        CommonHelper.putUserParams(headerUserInfo, requestHeaders, "userToken", "userID",
                                        "countryCode"));
                            }
                            CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(requestHeaders, "phoneType",
                                    "a", "appVer", "appVerCode").application, requestHeaders, "lngType", "t");
                            OooOo00.OooOOoo(requestHeaders, "sourceApp", AppConfig2.deviceType, requestHeaders,
                                    "\u8bf7\u6c42\u53c2\u6570:");
                            OooOo00.OooOo0(requestManager, requestHeaders, request, requestParams, "\u8bf7\u6c42\u53c2\u6570:");
                            request.setParams(requestParams);
                            request.tag = deviceManager3;
                            request.enqueue(new StringResponseHandler(new ResultDispatcher2(15, resultCallback)));
                        }
                    } else {
                        babyStatusCallback.onError2(101, "isIothub is false");
                    }
                } else {
                    babyStatusCallback.onError2(101, "bsi is null");
                }
                // babyStatusTask is posted again 5 s later even when a check above failed.
                playbackController25.handler.postDelayed(playbackController25.babyStatusTask, 5000L);
                return;

            case 5:
                PlaybackController2 playbackController26 = this.controller;
                if (playbackController26.stopped || playbackController26.controlMode.playerView.isBackground() || playbackController26.player.getCurrentPosition() != 0) {
                    return;
                }
                FileLogger.log(playbackController26.deviceId, "refresh--getStuckFeedRepair--start");
                // The IoT model reply goes to DeviceCallbackRouter with sub-mode 18; stuckFeedTask
                // follows 5 s later without waiting for it.
                DeviceManager.getInstance().setIotModel(new DeviceCallbackRouter(this, 18));
                playbackController26.handler.postDelayed(playbackController26.stuckFeedTask, 5000L);
                return;

            case 7:
                PlaybackController2 playbackController28 = this.controller;
                // A one-shot step with no repost: setSoundEnabled(false) is called only while
                // sound is off, and with sound on nothing happens.
                if (playbackController28.controlMode.isSoundOn()) {
                    return;
                }
                playbackController28.setSoundEnabled(false);
                return;

            case 8:
                // Sends 4165 once and posts nothing further.
                this.controller.handler.sendEmptyMessage(4165);
                return;

            case 9:
                PlaybackController2 playbackController29 = this.controller;
                // Records are reloaded only while resumePending is set, month first and then the
                // day, both for the date held in controlMode.
                if (playbackController29.resumePending) {
                    PlayVideoControlMode playVideoControlMode = playbackController29.controlMode;
                    playbackController29.loadMonthRecords(playVideoControlMode.year, playVideoControlMode.month);
                    PlayVideoControlMode playVideoControlMode2 = playbackController29.controlMode;
                    playbackController29.loadDayRecords(playVideoControlMode2.year, playVideoControlMode2.month, playVideoControlMode2.day);
                    return;
                }
                return;

            case 10:
                PlaybackController2 playbackController210 = this.controller;
                // The loop runs on clockTask rather than on this, so a run from any mode-10
                // instance starts or restarts the one held in that field.
                RefreshTask2 refreshTask2 = playbackController210.clockTask;
                CameraPlayer cameraPlayer = playbackController210.cameraPlayer;
                // The player is active while it plays back; its play mode is the id the screen
                // resumes on.
                if (cameraPlayer != null && cameraPlayer.IsPlaybacking() && playbackController210.isResume(playbackController210.cameraPlayer.getPlayMode()) && playbackController210.handler != null) {
                    playbackController210.handler.sendEmptyMessage(4150);
                }
                Handler handler = playbackController210.handler;
                if (handler == null) {
                    return;
                }
                // Removing before posting keeps at most one clockTask pending on this handler, so
                // ticks stay 1 s apart even if it was already queued.
                handler.removeCallbacks(refreshTask2);
                playbackController210.handler.postDelayed(refreshTask2, 1000L);
                return;

            case 11:
                PlaybackController2 playbackController211 = this.controller;
                // Only stopped ends this loop; a background view does not, since no background
                // check is made here.
                if (playbackController211.stopped) {
                    return;
                }
                // Here the position must be 1, where the polling modes need 0, and a camera player
                // must exist; otherwise only the repost below runs.
                if (playbackController211.cameraPlayer != null && playbackController211.player.getCurrentPosition() == 1) {
                    PlayVideoControlMode playVideoControlMode3 = playbackController211.controlMode;
                    int i = playVideoControlMode3.year;
                    int i2 = playVideoControlMode3.month;
                    int i3 = playVideoControlMode3.day;
                    // The day's records are read again every minute, as mode 9 and the
                    // presenter's minute refresh (DeviceControllerTask 6) read them.
                    playbackController211.loadDayRecords(i, i2, i3);
                }
                Handler handler2 = playbackController211.handler;
                if (handler2 != null) {
                    // Removing and then posting keeps a single pending copy of this task, so
                    // reloads stay 60 s apart.
                    handler2.removeCallbacks(this);
                    playbackController211.handler.postDelayed(this, 60000L);
                    return;
                }
                return;

            case 13:
                PlaybackController2 playbackController213 = this.controller;
                if (playbackController213.stopped || playbackController213.controlMode.playerView.isBackground() || playbackController213.player.getCurrentPosition() != 0) {
                    return;
                }
                FileLogger.log(playbackController213.deviceId, "refresh--lightStatus--start: ");
                // The light state reply arrives on CallbackRouter with sub-mode 20; lightTask
                // follows 5 s later.
                DeviceManager.getInstance().fetchStateAndNotify(new CallbackRouter(this, 20));
                playbackController213.handler.postDelayed(playbackController213.lightTask, 5000L);
                return;

            default:
                PlaybackController2 playbackController214 = this.controller;
                // Has no guard, so every run refreshes everything and posts defaultTask again; an
                // intervalSeconds of 30 gives a 30000 ms delay.
                playbackController214.refreshAll();
                playbackController214.handler.postDelayed(playbackController214.defaultTask, playbackController214.intervalSeconds * 1000);
                return;
        }
    }
}
