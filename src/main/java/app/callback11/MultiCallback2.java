/*
 * Fans results from many callback interfaces out to one target object, picking the branch from a
 * callbackType integer fixed at construction. Most callback methods switch on that type, cast
 * target to the class the type expects, and pass the outcome on as an Android Handler message code
 * or a direct UI call. They usually skip the message when the handler is null or the screen is
 * finishing. The MQTT methods drive the connect, subscribe and reconnect cycle of an
 * MqttConnectionManager through its flags and its fenrofenHandler, while apply merges two
 * VideoDayResult lists. Type 6 instead holds an EnumMap of consent values, set through the two
 * setters and serialised by toString.
 */
package app.callback11;

import app.text2.MiscUtils;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.provider.OooO0o_2;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.DeviceSettingCallback;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.BabyVitalSignsData;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.DeviceUpgradeInfo;
import com.fenrofen.sdk.bean.UserInfo;
import com.dormelin.utils.FenrofenMediaUtil;
import com.dormelin.weeye.view.activity.setting.BasicFeatureActivity;
import com.dormelin.weeye.view.activity.setting.DecibelAlarmActivity;
import com.dormelin.weeye.view.activity.setting.DeviceInfoActivity;
import com.dormelin.weeye.view.activity.setting.PirDoubleActivity;
import com.dormelin.weeye.view.activity.setting.RelayManageActivity;
import com.dormelin.weeye.view.activity.setting.WifiSleepActivity;
import com.dormelin.weeye.view.activity.setting.chime.ChimeVersionActivity;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

import app.devicesetup.adapter.CommonHelper;

import app.core.GsonUtil;

import app.playback.ui.BaseLoadingActivity;

import app.util.CommonUtils2;
import app.util.AppUtils;

import app.playback.CloudPlaybackPresenter;
import app.playback.CloudPlaybackController;
import app.playback.PlaybackController2;
import app.playback.VideoDayResult;
import app.playback.RefreshTask2;

import app.zaldavo.HuntingRecorder;
import app.zaldavo.HuntingPreviewView;
import app.zaldavo.PlayVideoControlMode;
import app.zaldavo.VoiceRecorder;
import app.zaldavo.AlertMessagePresenter;
import app.zaldavo.ZaldaVoListener;
import app.zaldavo.DeviceInfoHolder;
import app.zaldavo.PrtpLoginCallback;
import app.zaldavo.LockLogView;

import app.dispatch6.DeviceSettingActions;
import app.dispatch6.DeviceUpgradePresenter;
import app.dispatch6.MotionSettingFragment;
import app.dispatch6.DeviceSettingPage;
import app.dispatch6.DeviceSettingsFragment;
import app.dispatch6.EventItemFragment;
import app.dispatch6.CallbackDispatcher;
import app.dispatch6.VoiceMailHolder;

import app.hunting.listener.TaskRunnable;

import app.callback11.RemoteCallback;

import app.mqtt.MqttConnectionManager;
import app.mqtt.MqttCallbackListener;

import app.callback13.SuccessCallback;
import app.callback13.StringCallback;

import app.json.SafeJsonObject;

import app.device.SdkUtils;
import app.device.FileLogger;
import app.device.PreferenceStore;

import analytics.upload.ConsentType;
import analytics.upload.ConsentValue;

import app.util.function.BinaryMapper;

import http.HttpRequest;
import http.HttpRequestBase;

import app.callback.device.CompleteCallback;
import app.callback.device.ResultCallback;
import app.callback.device.DeviceParamsCallback;
import app.callback.device.DeviceUpgradeCallback;
import app.callback.device.CameraInfoCallback;
import app.callback.device.AlarmListCallback;
import app.callback.device.TextCallback;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.json.JSONException;

/**
 * The interface method being called and callbackType together decide the cast of target, so each
 * instance must be built with a type that matches its target's class. A mismatch only shows up as
 * a ClassCastException when the callback fires.
 */
public final class MultiCallback2 implements StringCallback, MqttCallbackListener, SuccessCallback, BinaryMapper, CompleteCallback, ResultCallback, DeviceParamsCallback, DeviceUpgradeCallback, ErrorCallback, CameraInfoCallback, AlarmListCallback,
        io.reactivex.functions.BiFunction {
    /**
     * Selects the branch inside each callback; 6 is used by the consent constructors below, and
     * callbacks whose switch lacks a case fall to their default branch.
     */
    public final int callbackType;
    /**
     * Receiver of every result; for type 6 it is an EnumMap created and owned by this instance
     * rather than something supplied by the caller.
     */
    public final Object target;

    private final void handleEvent(int param, String msg) {
    }

    /**
     * Routes a plain error string to the target's own two-argument onError, always passing -1 as
     * the code; types 2 and 3 share the same target type, and any unlisted type is treated as a
     * TextCallback.
     */
    @Override
    public void onError(String result) {
        switch (this.callbackType) {
            case 0:
                ((PtzTouchListener2) this.target).onError(-1, result);
                return;
            case 1:
                ((PtzParamCallback) this.target).onError(-1, result);
                return;
            case 2:
                ((IndexedCallback) this.target).onError(-1, result);
                return;
            case 3:
                ((IndexedCallback) this.target).onError(-1, result);
                return;
            default:
                ((TextCallback) this.target).onError(-1, result);
                return;
        }
    }

    /**
     * Nothing here checks that obj fits type i; the pairing is only exercised when a callback
     * arrives.
     */
    public MultiCallback2(Object obj, int i) {
        this.callbackType = i;
        this.target = obj;
    }

    /**
     * Completion carries no work for any type; outcomes are handled only in the success and error
     * callbacks.
     */
    @Override
    public void onFinished() {
    }

    /**
     * Only type 11 uses code and msg, and only for logging; every other branch turns the failure
     * into a fixed handler message or toast. Several codes pair with a success code sent
     * elsewhere: 2002 with 2001 and 2006 with 2005 in onSuccess(), 1002 with 1001 in
     * onDeviceParams, and 1008 with the 1007 sent by onSuccess() for type 22.
     */
    @Override
    public void onError2(int code, String msg) {
        switch (this.callbackType) {
            case 11:
                RefreshTask2 refreshTask2 = (RefreshTask2) this.target;
                CommonHelper.sendWithLabel("refresh--VitalSignData--errorCode: ", "; errorMsg: ", code, msg, refreshTask2.controller.tag);
                // If the playback controller has dropped its handler the error is discarded; 4184
                // is the failure counterpart of the 4167 message sent by onVitalSignsData.
                if (refreshTask2.controller.handler != null) {
                    Message message = Message.obtain();
                    message.what = 4184;
                    refreshTask2.controller.handler.sendMessage(message);
                    return;
                }
                return;
            case 13:
                DeviceSettingPage deviceSettingPage = (DeviceSettingPage) this.target;
                // The lifecycle check keeps a message from reaching a handler whose screen is
                // finishing or destroyed; the activity cast fixes which screen this type serves.
                if (deviceSettingPage.handler != null && !((DecibelAlarmActivity) deviceSettingPage.activity).isFinishingOrDestroyed()) {
                    deviceSettingPage.handler.sendEmptyMessage(2002);
                    return;
                }
                return;
            case 14:
                DeviceSettingActions deviceSettingActions2 = (DeviceSettingActions) this.target;
                // DeviceSettingActions keeps its Handler in the untyped value field, so it is cast
                // here and may be null.
                Handler handler2 = (Handler) deviceSettingActions2.value;
                if (handler2 != null && !((DeviceInfoActivity) deviceSettingActions2.activity).isFinishingOrDestroyed()) {
                    handler2.sendEmptyMessage(1002);
                    return;
                }
                return;
            case 17:
                MotionSettingFragment motionSettingFragment = (MotionSettingFragment) this.target;
                // The activity check comes first, so a finishing screen is skipped even when its
                // handler is still set.
                if (motionSettingFragment.activity.isFinishingOrDestroyed() || motionSettingFragment.handler == null) {
                    return;
                }
                motionSettingFragment.handler.sendEmptyMessage(2002);
                return;
            case 18:
                DeviceSettingPage deviceSettingPage2 = (DeviceSettingPage) this.target;
                if (deviceSettingPage2.handler != null && !((PirDoubleActivity) deviceSettingPage2.activity).isFinishingOrDestroyed()) {
                    deviceSettingPage2.handler.sendEmptyMessage(2006);
                    return;
                }
                return;
            case 19:
                DeviceSettingsFragment deviceSettingsFragment = (DeviceSettingsFragment) this.target;
                if (deviceSettingsFragment.handler != null && !((BaseLoadingActivity) deviceSettingsFragment.context).isFinishingOrDestroyed()) {
                    deviceSettingsFragment.handler.sendEmptyMessage(2006);
                    return;
                }
                return;
            case 20:
                DeviceSettingActions deviceSettingActions3 = (DeviceSettingActions) this.target;
                ((RelayManageActivity) deviceSettingActions3.activity).showToastMessage(deviceSettingActions3.context.getString(R.string.toast_fail));
                return;
            default:
                // Any type not listed above lands here and must carry a DeviceSettingActions whose
                // activity is a WifiSleepActivity.
                DeviceSettingActions deviceSettingActions4 = (DeviceSettingActions) this.target;
                if (((WifiSleepActivity) deviceSettingActions4.activity).isFinishingOrDestroyed()) {
                    return;
                }
                Handler handler3 = (Handler) deviceSettingActions4.value;
                if (handler3 != null) {
                    handler3.sendEmptyMessage(1008);
                    return;
                }
                return;
        }
    }

    /**
     * Handles types 12, 15, 16, 26 and 27, and every other type goes to the chime-screen default;
     * code and msg are never read.
     */
    @Override
    public void onFailure(int code, String msg) {
        switch (this.callbackType) {
            case 12:
                DeviceSettingActions deviceSettingActions = (DeviceSettingActions) this.target;
                if (((Handler) deviceSettingActions.value) != null && !((BasicFeatureActivity) deviceSettingActions.activity).isFinishingOrDestroyed()) {
                    ((Handler) deviceSettingActions.value).sendEmptyMessage(3012);
                    return;
                }
                return;
            case 15:
                ((DeviceUpgradePresenter) this.target).handler.sendEmptyMessage(1002);
                return;
            case 16:
                ((VoiceMailHolder) this.target).handler.sendEmptyMessage(1012);
                return;
            case 26:
                ((HuntingPreviewView) ((AlertMessagePresenter) this.target).fragment).onStop();
                return;
            case 27:
                // Type 27 ignores the failure entirely.
                break;
            default:
                // Loading is dismissed before the toast so the spinner does not stay over the
                // error.
                EventItemFragment eventItemFragment = (EventItemFragment) this.target;
                ((ChimeVersionActivity) eventItemFragment.activity).dismissLoading();
                ((ChimeVersionActivity) eventItemFragment.activity).showToast(R.string.toast_fail);
                break;
        }
    }

    /**
     * Always treats target as a RefreshTask2, whatever callbackType is; the reading travels as
     * message 4167 with the data object, and it is dropped when the controller has no handler.
     */
    public void onVitalSignsData(BabyVitalSignsData data) {
        PlaybackController2 controller = ((RefreshTask2) this.target).controller;
        FileLogger.logWarn(controller.tag, "refresh--VitalSignData--heartrate: " + data.getHtb() + "; breathe: " + data.getBh());
        if (controller.handler == null) {
            return;
        }
        Message message = Message.obtain();
        message.what = 4167;
        message.obj = data;
        controller.handler.sendMessage(message);
    }

    @Override
    public void onCameraInfo(CameraInfo cameraInfo) {
        HuntingRecorder recorder = ((PrtpLoginCallback) this.target).controller;
        CameraInfo cameraInfo2 = recorder.cameraInfo;
        if (cameraInfo2 == null || cameraInfo == null) {
            return;
        }
        cameraInfo.setWifiName(cameraInfo2.getWifiName());
        cameraInfo.setVtk(recorder.cameraInfo.getVtk());
        cameraInfo.setDevTypeID(recorder.cameraInfo.getDevTypeID());
        // The device id is filled from the old serial number, not from an old device id, so after
        // the merge both fields hold the serial.
        cameraInfo.setDeviceID(recorder.cameraInfo.getSnNum());
        cameraInfo.setSnNum(recorder.cameraInfo.getSnNum());
        cameraInfo.setDeviceName(recorder.cameraInfo.getDeviceName());
        cameraInfo.setMac(recorder.cameraInfo.getMac());
        // The swap happens only after all copies, because until now recorder.cameraInfo is the old
        // object the values are read from.
        recorder.cameraInfo = cameraInfo;
        FileLogger.logWarn("PrtpDeviceController", "重新设置presenter camerainfo的值：" + GsonUtil.toJson(recorder.cameraInfo));
    }

    /**
     * The string reports a failure for types 4, 23 and 24 and the default voice talk, each matched
     * by a branch of onSuccess(String) that sends the success code instead.
     */
    @Override
    public void onName(String str) {
        // Starting at -1 means a payload that fails to parse, or has no code field, is treated
        // like any code other than -25.
        int i = -1;
        switch (this.callbackType) {
            case 4:
                PlaybackCallbacks playbackCallbacks = (PlaybackCallbacks) this.target;
                try {
                    i = new SafeJsonObject(str, 0).optInt("code", -1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // For example a payload carrying code -25 issues formatSdcard again with the same
                // serial payload and holder, while code 5 or a non-JSON string goes straight to
                // the holder's onError with -1.
                if (i == -25) {
                    FenrofenIotManager.getInstance().formatSdcard((String) playbackCallbacks.payload, (TextCallback) playbackCallbacks.holder, 0);
                    return;
                } else {
                    ((TextCallback) playbackCallbacks.holder).onError(-1, str);
                    return;
                }
            case 23:
                ZaldaVoListener zaldaVoListener = (ZaldaVoListener) this.target;
                Handler handler = zaldaVoListener.host.handler;
                if (handler != null) {
                    handler.sendEmptyMessage(4103);
                    // Two messages go to the same handler, 4103 first and then 4113 carrying the
                    // text with arg1 set to 2, so they are handled in that order.
                    Message obtain = Message.obtain();
                    obtain.what = 4113;
                    obtain.obj = str;
                    obtain.arg1 = 2;
                    zaldaVoListener.host.handler.sendMessage(obtain);
                    return;
                }
                return;
            case 24:
                HuntingRecorder huntingRecorder = (HuntingRecorder) this.target;
                boolean recordingMp4 = huntingRecorder.recordingMp4;
                Handler handler2 = huntingRecorder.handler;
                // The failure message is sent only while no mp4 recording is running, but the
                // record view is reset either way; its third argument is false here and true in
                // the matching success path.
                if (!recordingMp4 && handler2 != null) {
                    Message obtain2 = Message.obtain();
                    obtain2.what = 4134;
                    obtain2.obj = str;
                    handler2.sendMessage(obtain2);
                }
                huntingRecorder.hostActivity.showRecordView(0, true, false);
                return;
            default:
                // The failure is logged before the cast, so it is recorded even if the voice
                // recorder's screen has gone.
                CommonHelper.sendConcat("ixneLix--startVoiceTalk--failed：", str, "tag");
                VoiceRecorder voiceRecorder = (VoiceRecorder) this.target;
                Handler handler3 = voiceRecorder.uiHandler;
                if (handler3 != null && !voiceRecorder.voiceActivity.isFinishingOrDestroyed()) {
                    handler3.sendEmptyMessage(1001);
                    return;
                }
                return;
        }
    }

    @Override
    public void connectionLost(Throwable th) {
        MqttConnectionManager mqttConnectionManager = (MqttConnectionManager) this.target;
        if (th == null) {
            FileLogger.logWarn("tag", "fenrofen mqttIot服务--断开连接：arg0为空：");
        } else {
            FileLogger.logWarn("tag", "fenrofen mqttIot服务--断开连接：" + th.toString());
        }
        mqttConnectionManager.fenrofenLoggedIn = false;
        // No reconnect is scheduled when the account logged in elsewhere or a connect is already
        // running; the retry-count test is false only when the count equals Integer.MAX_VALUE.
        if (!mqttConnectionManager.loggedInElsewhere && !mqttConnectionManager.fenrofenConnecting && mqttConnectionManager.fenrofenRetryCount < Integer.MAX_VALUE) {
            MqttConnectionManager.scheduleFenrofenReconnect(mqttConnectionManager, mqttConnectionManager.fenrofenRetryInterval);
        }
    }

    @Override
    public void onMessageReceived(String str, String payload) {
        MqttConnectionManager mqttConnectionManager = (MqttConnectionManager) this.target;
        OooO0o_2.OooOoo0("fenrofen mqttIot服务--消息：", str, " ", payload, "tag");
        // This is the presence-disconnected topic subscribed in onActionSuccess; it schedules a
        // reconnect with the argument 3 instead of the configured retry interval.
        if (str.contains("presence/disconnected")) {
            mqttConnectionManager.fenrofenLoggedIn = false;
            if (mqttConnectionManager.loggedInElsewhere || mqttConnectionManager.fenrofenConnecting || mqttConnectionManager.fenrofenRetryCount >= Integer.MAX_VALUE) {
                return;
            }
            MqttConnectionManager.scheduleFenrofenReconnect(mqttConnectionManager, 3);
            return;
        }
        try {
            // A payload that is not JSON or lacks params or result throws JSONException and is
            // dropped without logging.
            mqttConnectionManager.handleMessage(new SafeJsonObject(payload, 0).getJSONObject("params").getJSONObject("result").toString());
        } catch (JSONException unused) {
        }
    }

    /**
     * Publish acknowledgements need no handling.
     */
    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }

    @Override
    public void onDeviceParams(DeviceParams deviceParams) {
        FileLogger.logInfo("deviceParams----", GsonUtil.toJson(deviceParams));
        DeviceSettingActions deviceSettingActions = (DeviceSettingActions) this.target;
        Handler handler = (Handler) deviceSettingActions.value;
        if (handler != null && !((DeviceInfoActivity) deviceSettingActions.activity).isFinishingOrDestroyed()) {
            handler.sendEmptyMessage(1001);
        }
    }

    @Override
    public void onSuccess(String str) {
        switch (this.callbackType) {
            case 4:
                FenrofenIotManager iotManager = FenrofenIotManager.getInstance();
                PlaybackCallbacks playbackCallbacks = (PlaybackCallbacks) this.target;
                iotManager.formatSdcard((String) playbackCallbacks.payload, (TextCallback) playbackCallbacks.holder, 0);
                return;
            // The typed password is accepted when commonCheckMediaPwd returns 0; it is then kept
            // in memory, may be saved, and the download and lock-state refresh run.
            case 9:
                CloudPlaybackController cloudPlaybackController = (CloudPlaybackController) this.target;
                PlayVideoControlMode controlMode = cloudPlaybackController.device;
                if (controlMode == null) {
                    return;
                }
                BaseDeviceInfo cameraInfo = controlMode.getCameraInfo();
                if (cameraInfo != null) {
                    if (FenrofenMediaUtil.commonCheckMediaPwd(1, cloudPlaybackController.keyCheckStr, cloudPlaybackController.encVersion, str) == 0) {
                        // Set.add returns false for a password already held, so a repeated
                        // password skips saving but still starts the download.
                        if (cloudPlaybackController.getDecryptKeys().add(str)) {
                            String snNum = cameraInfo.getSnNum();
                            AppUtils.saveCloudPwdSn(snNum, str);
                            StringBuilder builder = new StringBuilder();
                            String prefix = PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX;
                            String str2 = MiscUtils.appendTwo(prefix, snNum, builder);
                            // The password goes into the preference store only when nothing is
                            // stored yet under the key built from the prefix and serial, so an
                            // earlier saved password is not overwritten.
                            if (TextUtils.isEmpty(PreferenceStore.defaultStore.decodeString(str2))) {
                                PreferenceStore.appendToCommaList(prefix + snNum);
                                PreferenceStore.putString(prefix + snNum, str);
                            }
                        }
                        // Download and lock-state refresh run for every accepted password, new or
                        // not.
                        cloudPlaybackController.downloadFile(null);
                        ((LockLogView) cloudPlaybackController.player).refreshLockState();
                        return;
                    }
                    // Any non-zero check result leaves the keys unchanged and only shows the
                    // wrong-password toast.
                    cloudPlaybackController.player.showToast(R.string.device_setting_video_encryption_wrong_pwd);
                    return;
                }
                return;
            case 23:
                Handler handler2 = ((ZaldaVoListener) this.target).host.handler;
                if (handler2 != null) {
                    handler2.sendEmptyMessage(4112);
                    return;
                }
                return;
            case 24:
                HuntingRecorder huntingRecorder = (HuntingRecorder) this.target;
                if (!huntingRecorder.recordingMp4) {
                    Handler handler3 = huntingRecorder.handler;
                    if (handler3 != null) {
                        handler3.sendEmptyMessage(4133);
                    }
                }
                huntingRecorder.hostActivity.showRecordView(0, true, true);
                return;
            default:
                CommonHelper.sendConcat("ixneLix--startVoiceTalk--success：", str, "tag");
                VoiceRecorder voiceRecorder = (VoiceRecorder) this.target;
                Handler handler4 = voiceRecorder.uiHandler;
                if (handler4 != null && !voiceRecorder.voiceActivity.isFinishingOrDestroyed()) {
                    // isRecording becomes true only when the success message is actually posted,
                    // so a closed voice screen leaves the flag untouched.
                    voiceRecorder.isRecording = true;
                    handler4.sendEmptyMessage(1000);
                    return;
                }
                return;
        }
    }

    /**
     * On connect success all connection flags are reset and any pending reconnect tasks on
     * fenrofenHandler are cancelled before subscribing, so a queued retry cannot start a second
     * connection.
     */
    @Override
    public void onActionSuccess(IMqttToken iMqttToken) {
        MqttConnectionManager mqttConnectionManager = (MqttConnectionManager) this.target;
        if (iMqttToken != null) {
            FileLogger.logWarn("tag", "fenrofen mqttIot服务--连接成功：" + iMqttToken.toString());
        } else {
            FileLogger.logWarn("tag", "fenrofen mqttIot服务--连接成功：");
        }
        mqttConnectionManager.fenrofenLoggedIn = true;
        mqttConnectionManager.fenrofenConnecting = false;
        mqttConnectionManager.reconnectSuspended = false;
        mqttConnectionManager.loggedInElsewhere = false;
        mqttConnectionManager.resetRetryCount(3);
        mqttConnectionManager.fenrofenHandler.removeCallbacksAndMessages(null);
        // With no client or no logged-in user the connection stays up but nothing is subscribed.
        if (mqttConnectionManager.mqttFenrofenClient == null || CommonHelper.getUserInfo() == null) {
            return;
        }
        long userId = CommonHelper.getUserId();
        String topic = MiscUtils.appendLongString(MiscUtils.buildWithLong(userId, "$bsssvr/iot/", "/"), userId, "/event/update/accepted");
        AppConfig2.getInstance();
        // On special devices with a non-empty client id the topic takes the client id as its first
        // segment; for example client c1 and user 42 give $bsssvr/iot/c1/42/event/update/accepted.
        if (AppConfig2.isSpecialDevice() && !TextUtils.isEmpty(mqttConnectionManager.userInfo.getClientId())) {
            topic = "$bsssvr/iot/" + mqttConnectionManager.userInfo.getClientId() + "/" + userId + "/event/update/accepted";
        }
        // Both topics use QoS 2; the second is built from the user id and the
        // presence-disconnected prefix that onMessageReceived checks for.
        mqttConnectionManager.mqttFenrofenClient.subscribe(new String[]{topic, OooO00o_2.OooO(String.valueOf(userId), "$bsssvr/iot/presence/disconnected/")}, new int[]{2, 2});
    }

    @Override
    public void onActionCompleted(IMqttToken iMqttToken) {
        if (iMqttToken == null || iMqttToken.getTopics() == null) {
            return;
        }
        FileLogger.logWarn("tag", "fenrofen mqttIot服务--订阅成功：" + Arrays.toString(iMqttToken.getTopics()));
    }

    @Override
    public void onConnectionReset() {
        FileLogger.logWarn("tag", "fenrofen mqttIot服务--订阅失败：" + ((MqttConnectionManager) this.target).iotInfo.getSubTopic());
    }

    @Override
    public void onActionFailure(IMqttToken iMqttToken, Throwable th) {
        MqttConnectionManager mqttConnectionManager = (MqttConnectionManager) this.target;
        Handler handler = mqttConnectionManager.fenrofenHandler;
        // While suspended by the "(32111)" branch, further failures are ignored completely,
        // including the flag resets below.
        if (mqttConnectionManager.reconnectSuspended) {
            return;
        }
        OooO0o_2.OooOoo0("fenrofen mqttIot服务--连接失败：object: ", iMqttToken != null ? iMqttToken.toString() : "", "; msg: ", th != null ? th.toString() : "", "tag");
        mqttConnectionManager.fenrofenLoggedIn = false;
        mqttConnectionManager.fenrofenConnecting = false;
        // Once the account is logged in elsewhere no retry of any kind is started.
        if (mqttConnectionManager.loggedInElsewhere) {
            return;
        }
        // The tests run in this order, so a message that contains both "(4)" and "(5)" is handled
        // as the "(4)" case.
        if (th != null && th.toString().contains("(4)")) {
            SafeJsonObject safeJsonObject = new SafeJsonObject();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA);
            long currentTimeMillis = System.currentTimeMillis();
            String format = simpleDateFormat.format(Long.valueOf(currentTimeMillis));
            safeJsonObject.put("msgid", 104);
            safeJsonObject.put("invalidtype", "错误的用户名或密码 (4)");
            safeJsonObject.put("invalidtime", format);
            // "t" carries the same instant as invalidtime, as epoch milliseconds in string form.
            safeJsonObject.put("t", MiscUtils.appendLongString(new StringBuilder(), currentTimeMillis, ""));
            MqttConnectionManager manager = MqttConnectionManager.getInstance();
            String safeJsonObject2 = safeJsonObject.toString();
            FileLogger.logWarn("tag", "mqttIot服务--接口返回；错误的 (4)--异地登录104");
            manager.handleMessage(safeJsonObject2);
        } else if (th != null && th.toString().contains("(32111)")) {
            // Pending reconnects are cancelled and the client reference is cleared, so the only
            // queued work is the delayed task posted next.
            mqttConnectionManager.reconnectSuspended = true;
            handler.removeCallbacksAndMessages(null);
            if (mqttConnectionManager.mqttFenrofenClient != null) {
                mqttConnectionManager.mqttFenrofenClient = null;
            }
            // The task goes on fenrofenHandler itself, so a later
            // removeCallbacksAndMessages(null), as in onActionSuccess, cancels it.
            handler.postDelayed(new TaskRunnable(this, 16), 60000L);
        } else if (th != null && th.toString().contains("(5)")) {
            // Throttles the report: after a report at 0 s, a failure at 4 s is skipped because
            // 4000 is not above 10000, while one at 10.5 s is reported and resets the timestamp.
            if (System.currentTimeMillis() - mqttConnectionManager.lastConnectTime > 10000L) {
                mqttConnectionManager.lastConnectTime = System.currentTimeMillis();
                DeviceManager deviceManager = DeviceManager.getInstance();
                DeviceSettingCallback deviceSettingCallback = new DeviceSettingCallback(24);
                UserRequestManager.getInstance().reportError(deviceManager, "001", new DeviceSettingCallback(deviceSettingCallback));
            }
        } else if (!mqttConnectionManager.fenrofenConnecting && !mqttConnectionManager.fenrofenLoggedIn && mqttConnectionManager.fenrofenRetryCount < Integer.MAX_VALUE) {
            MqttConnectionManager.scheduleFenrofenReconnect(mqttConnectionManager, mqttConnectionManager.fenrofenRetryInterval);
        }
    }

    @Override
    public void onUpgradeInfo(DeviceUpgradeInfo deviceUpgradeInfo) {
        switch (this.callbackType) {
            case 15:
                DeviceUpgradePresenter deviceUpgradePresenter = (DeviceUpgradePresenter) this.target;
                // The cache is written before the presenter field and message, so whatever handles
                // 1001 can already read it from the cache.
                CommonUtils2.cacheFirmwareInfo(deviceUpgradePresenter.cameraInfo.getSnNum(), deviceUpgradeInfo);
                deviceUpgradePresenter.upgradeInfo = deviceUpgradeInfo;
                deviceUpgradePresenter.handler.sendEmptyMessage(1001);
                return;
            default:
                EventItemFragment eventItemFragment = (EventItemFragment) this.target;
                // Both locals refer to the same activity object, cast twice.
                BaseLoadingActivity loadingActivity = (ChimeVersionActivity) eventItemFragment.activity;
                ChimeVersionActivity chimeVersionActivity = (ChimeVersionActivity) eventItemFragment.activity;
                loadingActivity.dismissLoading();
                eventItemFragment.upgradeInfo = deviceUpgradeInfo;
                String upgradeDescription = deviceUpgradeInfo.getUpgradeDescription();
                // Read back from the fragment field that was just set, so these values come from
                // deviceUpgradeInfo.
                int upgradeStatus = ((DeviceUpgradeInfo) eventItemFragment.upgradeInfo).getUpgradeStatus();
                String newVersion = ((DeviceUpgradeInfo) eventItemFragment.upgradeInfo).getNewVersion();
                // The short version is the part after the last dash; for example "chime-v1-2.3.4"
                // gives "2.3.4" and a string with no dash is kept whole. A string made only of
                // dashes splits to an empty array and leaves it empty.
                String shortVersion = "";
                if (newVersion != null) {
                    String[] split = newVersion.split("-");
                    if (split.length != 0) {
                        shortVersion = split[split.length - 1];
                    }
                }
                // An empty short version falls back to the current version text, so the two labels
                // then match.
                if (!TextUtils.isEmpty(shortVersion)) {
                    chimeVersionActivity.tvNewVersion.setText(shortVersion);
                } else {
                    chimeVersionActivity.tvNewVersion.setText(chimeVersionActivity.tvCurrentVersion.getText().toString());
                }
                if (!TextUtils.isEmpty(upgradeDescription)) {
                    chimeVersionActivity.showUpdateDes(upgradeDescription);
                    chimeVersionActivity.showUpdateDes();
                } else {
                    chimeVersionActivity.hideUpdateDes();
                }
                // A non-zero status shows the update button; nothing here hides it for status 0.
                if (upgradeStatus != 0) {
                    chimeVersionActivity.btnUpdate.setVisibility(0);
                    String string = eventItemFragment.context.getString(R.string.device_update);
                    chimeVersionActivity.btnUpdate.setText(string);
                }
                // The IoT model lookup answers to a CallbackDispatcher of type 7 built on the same
                // fragment.
                DeviceManager deviceManager = DeviceManager.getInstance();
                String snNum = eventItemFragment.cameraInfo.getSnNum();
                CallbackDispatcher callbackDispatcher = new CallbackDispatcher(eventItemFragment, 7);
                UserRequestManager userRequestManager = UserRequestManager.getInstance();
                // The iot type and thing name come from DeviceManager's camera, not from the
                // fragment's camera whose serial is read above.
                int iotType = deviceManager.cameraInfo.getIotType();
                String awsThingName = deviceManager.cameraInfo.getAwsThingName();
                // For iot type 2 the lookup goes to TimeRecordFilterTask, which reports its error to
                // the callback, and the HTTP request below is skipped.
                if (iotType == 2) {
                    new TimeRecordFilterTask(awsThingName, new DeviceCallbackRouter(callbackDispatcher, 3)).execute(new Void[0]);
                    return;
                }
                // The same fields are built twice: hashMap becomes the plain request params and
                // hashMap2 the encrypted body.
                HashMap hashMap = new HashMap();
                UserInfo userInfo = CommonHelper.getUserInfo();
                // Phone code and user fields are added only when checkFlag is true.
                if (CommonHelper.checkFlag()) {
                    hashMap.put("phoneCode", CommonHelper.fillUserParams(userInfo, hashMap, "userToken", "userID", "countryCode"));
                }
                CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.fillCommonParams(hashMap, "phoneType", "a", "appVer", "appVerCode").application, hashMap, "lngType", "t");
                hashMap.put("sourceApp", AppConfig2.deviceType);
                if (snNum != null) {
                    hashMap.put("sn", snNum);
                }
                StringBuilder sb = new StringBuilder();
                String url = sb.append("/fenrofen/app/iot/model/get?iotType=4&countryCode=" + com.google.android.gms.common.internal.OooOo00.OooO(sb, AppConfig2.userId, userRequestManager)).toString();
                HttpRequestBase httpRequest = new HttpRequest(url);
                HashMap hashMap2 = new HashMap();
                UserInfo userInfo2 = CommonHelper.getUserInfo();
                if (CommonHelper.checkFlag()) {
                    hashMap2.put("phoneCode", CommonHelper.fillUserParams(userInfo2, hashMap2, "userToken", "userID", "countryCode"));
                }
                CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.fillCommonParams(hashMap2, "phoneType", "a", "appVer", "appVerCode").application, hashMap2, "lngType", "t");
                com.google.android.gms.common.internal.OooOo00.OooOOoo(hashMap2, "sourceApp", AppConfig2.deviceType, hashMap2, "请求参数:");
                // The body is encrypted with the token of UserRequestManager's user, which must
                // already be logged in.
                httpRequest.setBody(SdkUtils.buildEncryptedParams(hashMap2, userRequestManager.getUserInfo().getUserToken()));
                // the user token is left out of the logged parameters
                HashMap loggedParams = new HashMap(hashMap);
                loggedParams.remove("userToken");
                FileLogger.logWarn("请求参数:", GsonUtil.toJson(loggedParams));
                // Tagging the request with the fragment ties the call to that screen.
                httpRequest.setParams(hashMap);
                httpRequest.tag = eventItemFragment;
                // The response reaches the dispatcher through ResponseHandler3 of type 23 wrapped
                // in RemoteCallback.
                httpRequest.execute(new RemoteCallback(new ResponseHandler3(callbackDispatcher, 23)));
                return;
        }
    }

    @Override
    public void onList(ArrayList arrayList) {
        DeviceInfoHolder pairVideoPlayPresenter = (DeviceInfoHolder) this.target;
        // With ivr at or below 0 each call replaces the pending list, even with an empty one. For
        // example pending [x, y] and incoming [a] give [a], while with ivr 1 they give [x, y, a].
        if (pairVideoPlayPresenter.cameraInfo.getIvr() <= 0) {
            pairVideoPlayPresenter.pendingList = arrayList;
        } else {
            if (arrayList.size() <= 0) {
                return;
            }
            // Empty batches are skipped only in the appending case.
            pairVideoPlayPresenter.pendingList.addAll(arrayList);
        }
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        VideoDayResult videoDayResult = (VideoDayResult) obj;
        VideoDayResult videoDayResult2 = (VideoDayResult) obj2;
        VideoDayResult videoDayResult3 = new VideoDayResult();
        // The log labels call the inputs 1.0 and 2.0; a failure of either gives a failed result
        // and logs both codes.
        if (videoDayResult.success && videoDayResult2.success) {
            ArrayList arrayList = videoDayResult.days;
            ArrayList arrayList2 = videoDayResult2.days;
            ArrayList arrayList3 = new ArrayList(arrayList);
            arrayList3.addAll(arrayList2);
            // Duplicates are removed through a HashSet, which depends on the elements' equals and
            // hashCode and loses the order. For example [1, 3] and [3, 5] give 1, 3 and 5 in no
            // fixed order.
            HashSet hashSet = new HashSet(arrayList3);
            videoDayResult3.success = true;
            // The first result's message wins unless it is empty, in which case the second's is
            // used.
            String str = videoDayResult.errorMessage;
            if (TextUtils.isEmpty(str)) {
                str = videoDayResult2.errorMessage;
            }
            videoDayResult3.errorMessage = str;
            videoDayResult3.days = new ArrayList(hashSet);
        } else {
            videoDayResult3.success = false;
            String tag = ((CloudPlaybackPresenter) this.target).TAG;
            OooO00o_2.OooOo0o(new StringBuilder("postGetVideoDay error ------ 1.0:").append(videoDayResult.code).append("_2.0:"), tag, videoDayResult2.code);
        }
        return videoDayResult3;
    }

    @Override
    public void onSuccess() {
        switch (this.callbackType) {
            case 12:
                DeviceSettingActions deviceSettingActions = (DeviceSettingActions) this.target;
                if (((Handler) deviceSettingActions.value) != null && !((BasicFeatureActivity) deviceSettingActions.activity).isFinishingOrDestroyed()) {
                    ((Handler) deviceSettingActions.value).sendEmptyMessage(3011);
                    return;
                }
                return;
            case 13:
                DeviceSettingPage deviceSettingPage = (DeviceSettingPage) this.target;
                if (deviceSettingPage.handler != null && !((DecibelAlarmActivity) deviceSettingPage.activity).isFinishingOrDestroyed()) {
                    deviceSettingPage.handler.sendEmptyMessage(2001);
                    return;
                }
                return;
            case 17:
                MotionSettingFragment motionSettingFragment = (MotionSettingFragment) this.target;
                if (motionSettingFragment.activity.isFinishingOrDestroyed() || motionSettingFragment.handler == null) {
                    return;
                }
                motionSettingFragment.handler.sendEmptyMessage(2001);
                return;
            case 18:
                DeviceSettingPage deviceSettingPage2 = (DeviceSettingPage) this.target;
                if (deviceSettingPage2.handler != null && !((PirDoubleActivity) deviceSettingPage2.activity).isFinishingOrDestroyed()) {
                    deviceSettingPage2.handler.sendEmptyMessage(2005);
                    return;
                }
                return;
            case 19:
                DeviceSettingsFragment deviceSettingsFragment = (DeviceSettingsFragment) this.target;
                if (deviceSettingsFragment.handler != null && !((BaseLoadingActivity) deviceSettingsFragment.context).isFinishingOrDestroyed()) {
                    deviceSettingsFragment.handler.sendEmptyMessage(2005);
                    return;
                }
                return;
            case 20:
                DeviceSettingActions deviceSettingActions2 = (DeviceSettingActions) this.target;
                ((RelayManageActivity) deviceSettingActions2.activity).showToastMessage(deviceSettingActions2.context.getString(R.string.toast_open_success));
                return;
            // Type 22 sends 1007 with a boxed Integer 3 as obj; 1008 from the onError2 default is
            // its failure code.
            case 22:
                DeviceSettingActions deviceSettingActions3 = (DeviceSettingActions) this.target;
                Handler handler = (Handler) deviceSettingActions3.value;
                if (((WifiSleepActivity) deviceSettingActions3.activity).isFinishingOrDestroyed() || handler == null) {
                    return;
                }
                Message obtain = Message.obtain();
                obtain.what = 1007;
                obtain.obj = 3;
                handler.sendMessage(obtain);
                return;
            // Any type not listed here must carry an AlertMessagePresenter.
            default:
                AlertMessagePresenter alertMessagePresenter = (AlertMessagePresenter) this.target;
                // The cloud dropped the whole day: the camera's stored alerts of that day go too.
                alertMessagePresenter.queryMessages();
                alertMessagePresenter.messageAdapter.deleteSelected();
                ((HuntingPreviewView) alertMessagePresenter.fragment).onPosition(1);
                return;
        }
    }

    /**
     * Consent mode starting with no entries, so toString reports every type as UNSET.
     */
    public MultiCallback2() {
        this.callbackType = 6;
        this.target = new EnumMap(ConsentType.class);
    }

    @Override
    public String toString() {
        switch (this.callbackType) {
            case 6:
                StringBuilder sb = new StringBuilder("1");
                for (ConsentType consentType : ConsentType.values()) {
                    ConsentValue consentValue = (ConsentValue) ((EnumMap) this.target).get(consentType);
                    if (consentValue == null) {
                        consentValue = ConsentValue.UNSET;
                    }
                    sb.append(consentValue.code);
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * The entries are copied into a new EnumMap, so later changes to the caller's map do not reach
     * this instance.
     */
    public MultiCallback2(EnumMap enumMap) {
        this.callbackType = 6;
        this.target = new EnumMap(ConsentType.class);
        ((EnumMap) this.target).putAll(enumMap);
    }

    /**
     * Maps a numeric source code to a ConsentValue and stores it, replacing any earlier value for
     * that type.
     */
    public void setConsentFromCode(ConsentType consentType, int i) {
        ConsentValue consentValue;
        ConsentValue consentValue2 = ConsentValue.UNSET;
        // -30 gives TCF, -20 and 0 both give API, -10 gives MANIFEST and 30 gives INITIALIZATION.
        // Any other number, such as 15, stores UNSET.
        if (i == -30) {
            consentValue = ConsentValue.TCF;
        } else if (i != -20) {
            if (i != -10) {
                switch (i) {
                    case 0:
                        consentValue = ConsentValue.API;
                        break;
                    case 30:
                        consentValue = ConsentValue.INITIALIZATION;
                        break;
                    default:
                        consentValue = consentValue2;
                        break;
                }
            } else {
                consentValue = ConsentValue.MANIFEST;
            }
        } else {
            consentValue = ConsentValue.API;
        }
        ((EnumMap) this.target).put(consentType, consentValue);
    }

    /**
     * Stores the value as given; a null is accepted by EnumMap and toString then reports it as
     * UNSET.
     */
    public void setConsentValue(ConsentType consentType, ConsentValue consentValue) {
        ((EnumMap) this.target).put(consentType, consentValue);
    }
}
