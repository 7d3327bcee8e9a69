/*
 * Routes callbacks from MQTT, device-setting, cloud and local playback, voice-mail and SD-card
 * requests to one `target` object, casting it to the class that the final `type` value selects and
 * then setting that object's flags, posting codes to its Handler or starting a follow-up request.
 * The MQTT methods form a cycle on an MqttConnectionManager: success sets the login flags and
 * subscribes, while failure or a lost connection clears them and leads to a reconnect, a token
 * refresh, a delayed restart or a synthetic logged-in-elsewhere message. The static and cache
 * methods store CacheEntity rows in "cache_table" through an AlarmDatabaseHelper target, using
 * Java serialization for the header and data blobs. Every instance method assumes `target` has the
 * class its `type` expects; otherwise the cast throws ClassCastException.
 */
package app.callback11;

import app.text2.MiscUtils;
import app.binder2.FragmentDelegate;
import app.binder2.LifecycleListener;
import app.binder2.PendingAction;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.provider.OooO0o_2;

import com.velrizo.smarteye.R;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.UserInfo;
import com.dormelin.weeye.view.activity.setting.BasicFeatureActivity;
import com.dormelin.weeye.view.activity.setting.DeviceInfoActivity;
import com.dormelin.weeye.view.activity.setting.PirDoubleActivity;
import com.dormelin.weeye.view.activity.setting.RelayManageActivity;
import com.dormelin.weeye.view.fragment.BasePlayBackFragment;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import com.fenrofen.sdk.http.RequestParams;

import app.devicesetup.adapter.CommonHelper;

import app.core.GsonUtil;

import app.playback.ui.BaseLoadingActivity;

import app.database.AlarmDatabaseHelper;

import app.hunting.listener.TaskRunnable;

import app.fenrofen.http.StringResponseHandler;

import cache.entity.CacheEntity;

import http.HttpRequest2;

import app.http.HttpHeaders;

import app.mqtt.MqttCallbackListener;
import app.mqtt.MqttConnectionManager;

import app.callback13.StringCallback;
import app.callback13.DoneCallback;

import app.playback.PlaybackPresenter;
import app.playback.CloudPlaybackPresenter;
import app.playback.FragmentClickListener;
import app.playback.CloudPlaybackPresenter2;
import app.playback.PlaybackController2;
import app.playback.DeviceControllerTask;
import app.playback.DeviceController2;
import app.playback.VideoDayResult;
import app.playback.RefreshTask2;

import app.zaldavo.PlaybackView;

import app.guide.CalendarDialog;

import app.json.SafeJsonObject;

import app.callback.device.PositionCallback;
import app.callback.device.NameCodeCallback;
import app.callback.device.ResultCallback;
import app.callback.device.DeviceParamsCallback;
import app.callback.device.TextCallback;

import app.dispatch6.DayNightModeSettings;
import app.dispatch6.DeviceSettingActions;
import app.dispatch6.DeviceSettingPage;
import app.dispatch6.DeviceSettingsFragment;
import app.dispatch6.DeviceUpgradePresenter;
import app.dispatch6.MotionSettingFragment;
import app.dispatch6.VoiceMailHolder;

import app.device.FileLogger;
import app.device.SdkUtils;

import app.util.function.ValueConsumer;

import http.HttpRequest;

import sign.RequestSigner;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.json.JSONException;

// Shared callback implementation; type selects which target class and which action a callback uses.
public final class CallbackRouter implements
        ErrorCallback, StringCallback, MqttCallbackListener,
        ValueConsumer, DoneCallback, PositionCallback, NameCodeCallback,
        ResultCallback, DeviceParamsCallback, com.fenrofen.sdk.listener.FenrofenDeviceVideoSeekListener {
    /**
     * Fixed at construction and read by the switches in onError, accept, onError2, onSuccess,
     * onVideoSeek, onName and onDeviceParams; any value without its own case takes that method's
     * default branch.
     */
    public final int type;
    /**
     * Public and not final, so it can be set or replaced after construction; the no-argument
     * constructor leaves it null.
     */
    public Object target;

    public CallbackRouter() {
        type = 10;
    }

    public CallbackRouter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }

    private final void logMessage(String msg) {
    }

    /**
     * Called when the MQTT connect succeeds: it marks the manager as logged in, clears the flags
     * that block or redirect retries, and subscribes to the device topic.
     */
    @Override
    public void onActionSuccess(IMqttToken token) {
        MqttConnectionManager manager = (MqttConnectionManager) target;
        if (token != null) {
            FileLogger.logWarn("tag", "mqttIot服务--连接成功：" + token.toString());
        } else {
            FileLogger.logWarn("tag", "mqttIot服务--连接成功：");
        }
        manager.iotLoggedIn = true;
        manager.iotConnecting = false;
        manager.stopSubscription = false;
        manager.loggedInElsewhere = false;
        // Puts the retry counter back to its starting value, so later failures start their backoff
        // again from that value.
        manager.resetRetryCount(1);
        // Clears every pending message and runnable on the IoT handler, including the one-minute
        // restart that onActionFailure posts for "(32111)", so no scheduled reconnect fires on a
        // live connection.
        manager.iotHandler.removeCallbacksAndMessages(null);
        // The client can have been set to null by the "(32111)" branch of onActionFailure; the
        // subscription is skipped in that case.
        if (manager.mqttIotClient != null) {
            String[] strArr = {manager.iotInfo.getSubTopic()};
            // Subscribes to a single topic with QoS 2, the exactly-once MQTT delivery level.
            manager.mqttIotClient.subscribe(strArr, new int[]{2});
        }
    }

    /**
     * Handles a failed connect. Checks run in this order: a stop in progress, a login elsewhere, a
     * bad-credentials code, a closed-client code, and only then a plain reconnect.
     */
    @Override
    public void onActionFailure(final IMqttToken token, final Throwable cause) {
        MqttConnectionManager manager = (MqttConnectionManager) target;
        Handler handler = manager.iotHandler;
        // Once stopSubscription is set, including by the "(32111)" branch below, every later
        // failure returns here without logging or changing any flag, until onActionSuccess clears
        // it.
        if (manager.stopSubscription) {
            return;
        }
        OooO0o_2.OooOoo0("mqttIot服务--连接失败：object: ", token != null ? token.toString() : "", "; msg: ",
                cause != null ? cause.toString() : "", "tag");
        manager.iotLoggedIn = false;
        manager.iotConnecting = false;
        // After a login elsewhere the client is not reconnected; only the login flags above are
        // cleared.
        if (manager.loggedInElsewhere) {
            return;
        }
        // The parentheses make the match exact, so a message ending in "(32104)" does not count as
        // code 4, which the logged text describes as a wrong username or password.
        if (cause != null && cause.toString().contains("(4)")) {
            // Builds a message with msgid 104 and passes it to handleMessage, the same entry
            // onMessageReceived uses, so the failure is treated like a server-sent
            // logged-in-elsewhere notice.
            SafeJsonObject json = new SafeJsonObject();
            Format format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA);
            long currentTimeMillis = System.currentTimeMillis();
            // Formats the current time with "yyyy-MM-dd HH:mm:ss.SSS" as the invalid time; field
            // "t" carries the same instant as raw milliseconds.
            String invalidTime = format.format(Long.valueOf(currentTimeMillis));
            json.put("msgid", 104);
            json.put("invalidtype", "错误的用户名或密码 (4)");
            json.put("invalidtime", invalidTime);
            json.put("t", MiscUtils.appendLongString(new StringBuilder(), currentTimeMillis, ""));
            // Uses the singleton from getInstance rather than `target`; the message reaches
            // `target` only when both refer to the same manager.
            MqttConnectionManager instance = MqttConnectionManager.getInstance();
            String content = json.toString();
            FileLogger.logWarn("tag", "mqttIot服务--接口返回；错误的 (4)--异地登录104");
            instance.handleMessage(content);
            return;
        }
        if (cause != null && cause.toString().contains("(32111)")) {
            // Blocks any further failure handling, drops the pending handler work and discards the
            // client, then posts TaskRunnable type 15 to run after 60000 ms, one minute.
            manager.stopSubscription = true;
            handler.removeCallbacksAndMessages(null);
            if (manager.mqttIotClient != null) {
                manager.mqttIotClient = null;
            }
            handler.postDelayed(new TaskRunnable(this, 15), 60000L);
            return;
        }
        if (manager.iotLoggedIn || manager.iotConnecting || manager.iotRetryCount >= Integer.MAX_VALUE) {
            return;
        }
        // Plain failures are retried through scheduleIotReconnect, with the manager's current
        // retry interval passed as the delay.
        MqttConnectionManager.scheduleIotReconnect(manager, manager.iotRetryInterval);
    }

    /**
     * Handles a dropped MQTT connection: it clears the login flag and then either refreshes the
     * IoT token, when the user's login is old, or asks the manager to reconnect.
     */
    @Override
    public void connectionLost(Throwable cause) {
        MqttConnectionManager manager = (MqttConnectionManager) target;
        if (cause == null) {
            FileLogger.logWarn("tag", "mqttIot服务--断开连接：arg0为空：");
        } else {
            FileLogger.logWarn("tag", "mqttIot服务--断开连接：" + cause.toString());
        }
        manager.iotLoggedIn = false;
        // A connection dropped after a login elsewhere is left down, with no token refresh and no
        // reconnect.
        if (manager.loggedInElsewhere) {
            return;
        }
        UserInfo userInfo = CommonHelper.getUserInfo();
        if (userInfo != null) {
            String loginTime = userInfo.getLoginTime();
            // A null, empty or "0" login time skips the age check and goes straight to the plain
            // reconnect; a non-numeric value makes Long.valueOf throw NumberFormatException out of
            // this method.
            if (loginTime != null && !loginTime.equals("") && !loginTime.equals("0")) {
                long loginTimeMillis = Long.valueOf(loginTime);
                // 518400000 ms is 6 × 86,400,000 ms, six days. For example, a login time of
                // 1,000,000,000,000 leads to a refresh once the clock reaches 1,000,518,400,000.
                if (System.currentTimeMillis() - loginTimeMillis >= 518400000L) {
                    FileLogger.logWarn("tag", "mqttIot服务--断开连接：超过5天，重新获取token重连");
                    DeviceManager deviceManager = DeviceManager.getInstance();
                    // The token response goes through ClickListener6 into this dispatcher, built
                    // with type 7 around the manager; the reconnect with the new token is driven
                    // from there, not from this method.
                    ResultCallbackDispatcher dispatcher = new ResultCallbackDispatcher(manager, 7);
                    UserRequestManager userRequestManager = UserRequestManager.getInstance();
                    // With no user held by the request manager, the method returns without a token
                    // request or a reconnect, so the connection stays down.
                    if (userRequestManager.getUserInfo() == null) {
                        return;
                    }
                    RequestParams requestParams = new RequestParams(5);
                    StringBuilder builder = new StringBuilder();
                    String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/iot/token/get", builder);
                    HttpRequest httpRequest = new HttpRequest(url);
                    HashMap hashMap = new HashMap<>();
                    UserInfo userInfo3 = CommonHelper.getUserInfo();
                    // phoneCode is added only when checkFlag is true; the helper calls then add
                    // the common app, time, language and sourceApp parameters before signing.
                    if (CommonHelper.checkFlag()) {
                        hashMap.put("phoneCode", CommonHelper.fillUserParams(userInfo3, hashMap, "userToken", "userID", "countryCode"));
                    }
                    CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(hashMap, "phoneType", "a",
                            "appVer", "appVerCode").application, hashMap, "lngType", "t");
                    com.google.android.gms.common.internal.OooOo00.OooOOoo(hashMap, "sourceApp", AppConfig2.deviceType,
                            hashMap, "请求参数:");
                    // RequestSigner.sign turns the collected map and request parameters into the
                    // signed parameter set the request sends.
                    httpRequest.setParams(RequestSigner.sign(userRequestManager, hashMap, httpRequest, requestParams));
                    httpRequest.tag = deviceManager;
                    httpRequest.execute(new StringResponseHandler(new ClickListener6(dispatcher, 0)));
                    // Returns so that the plain reconnect below does not run alongside the token
                    // refresh.
                    return;
                }
            }
        }
        if (manager.iotLoggedIn || manager.iotConnecting || manager.iotRetryCount >= Integer.MAX_VALUE) {
            return;
        }
        // Reconnects through requestCheck1023 with argument 1, unlike onActionFailure, which uses
        // scheduleIotReconnect with the retry interval.
        MqttConnectionManager.requestCheck1023(manager, 1);
    }

    /**
     * Forwards a message-only error to the target's own onError with code -1, since no numeric
     * code comes with this callback.
     */
    @Override
    public void onError(String info) {
        // Types 1 to 4 and 6 call DeviceParamCallback, 0 calls DeviceParamSetter, 5 calls
        // SettingCallback, and 7 and all other types call DeviceParamCallback2.
        switch (type) {
            case 0:
                ((DeviceParamSetter) target).onError(-1, info);
                break;
            case 1:
                ((DeviceParamCallback) target).onError(-1, info);
                break;
            case 2:
                ((DeviceParamCallback) target).onError(-1, info);
                break;
            case 3:
                ((DeviceParamCallback) target).onError(-1, info);
                break;
            case 4:
                ((DeviceParamCallback) target).onError(-1, info);
                break;
            case 5:
                ((SettingCallback) target).onError(-1, info);
                break;
            case 6:
                ((DeviceParamCallback) target).onError(-1, info);
                break;
            case 7:
                ((DeviceParamCallback2) target).onError(-1, info);
                break;
            default:
                ((DeviceParamCallback2) target).onError(-1, info);
                break;
        }
    }

    /**
     * Receives a VideoDayResult for a month of cloud recordings and caches its days under the
     * result's errorMessage field, which serves as the map key.
     */
    @Override
    public void accept(Object info) {
        switch (type) {
            case 13: {
                VideoDayResult result = (VideoDayResult) info;
                CloudPlaybackPresenter2 presenter = (CloudPlaybackPresenter2) target;
                // The player check drops results that arrive after the presenter's player is gone,
                // so the map is not filled for a closed view.
                if (result.success && presenter.player != null) {
                    presenter.dateRecordMap.put(result.errorMessage, result.days);
                }
                break;
            }
            default: {
                VideoDayResult result = (VideoDayResult) info;
                CloudPlaybackPresenter presenter = (CloudPlaybackPresenter) target;
                // A null view means the presenter is detached, so the result is dropped; otherwise
                // the days are cached and the calendar dialog, if it is showing, gets message 101.
                if (result.success && presenter.view != null) {
                    presenter.monthDataCache.put(result.errorMessage, result.days);
                    CalendarDialog calendarDialog = presenter.progressDialog;
                    if (calendarDialog != null) {
                        calendarDialog.handler.sendEmptyMessage(101);
                    }
                }
                break;
            }
        }
    }

    /**
     * Failure path for device-setting requests. The int and message arguments are ignored, and
     * each type posts a fixed failure code to its screen's Handler.
     */
    @Override
    public void onError2(int info, String msg) {
        switch (type) {
            case 21:
                DeviceSettingActions callback21 =
                        (DeviceSettingActions) target;
                // Sends only when a handler exists and its activity is not finishing or destroyed,
                // so nothing is posted to a screen that is going away; every handler case below
                // uses the same guard.
                if ((Handler) callback21.value != null
                        && !((BasicFeatureActivity)
                                callback21.activity)
                                        .isFinishingOrDestroyed()) {
                    ((Handler) callback21.value).sendEmptyMessage(2004);
                }
                break;
            case 22:
                DayNightModeSettings callback22 =
                        (DayNightModeSettings) target;
                if (callback22.handler != null
                        && !callback22.activity.isFinishingOrDestroyed()) {
                    // For type 22 the failure code is 2006, paired with 2005 on success.
                    callback22.handler.sendEmptyMessage(2006);
                }
                break;
            case 23:
                DeviceSettingActions callback23 =
                        (DeviceSettingActions) target;
                Handler handler23 = (Handler) callback23.value;
                if (handler23 != null
                        && !((DeviceInfoActivity)
                                callback23.activity)
                                        .isFinishingOrDestroyed()) {
                    // For type 23 the failure code is 1002; its success, 1001, comes from
                    // onDeviceParams rather than onSuccess.
                    handler23.sendEmptyMessage(1002);
                }
                break;
            case 24:
                DeviceUpgradePresenter callback24 =
                        (DeviceUpgradePresenter) target;
                if (callback24.handler != null
                        && !callback24.activity.isFinishingOrDestroyed()) {
                    // For type 24 the failure code is 2002; its success, 2001, comes from the
                    // default branch of onDeviceParams.
                    callback24.handler.sendEmptyMessage(2002);
                }
                break;
            case 26:
                MotionSettingFragment callback26 =
                        (MotionSettingFragment) target;
                if (callback26.handler != null
                        && !callback26.activity.isFinishingOrDestroyed()) {
                    // For type 26 the failure code is 2029, paired with 2028 on success.
                    callback26.handler.sendEmptyMessage(2029);
                }
                break;
            case 27:
                DeviceSettingPage callback27 =
                        (DeviceSettingPage) target;
                if (callback27.handler != null
                        && !((PirDoubleActivity)
                                callback27.activity)
                                        .isFinishingOrDestroyed()) {
                    // For type 27 the failure code is 2002, paired with 2001 on success; the same
                    // numbers are used by type 24 on a different handler.
                    callback27.handler.sendEmptyMessage(2002);
                }
                break;
            case 28:
                DeviceSettingsFragment callback28 =
                        (DeviceSettingsFragment) target;
                if (callback28.handler != null
                        && !((BaseLoadingActivity) callback28.context).isFinishingOrDestroyed()) {
                    // For type 28 the failure code is 2020, paired with 2019 on success.
                    callback28.handler.sendEmptyMessage(2020);
                }
                break;
            default:
                // For the default type the relay screen shows the unbind-failed toast directly,
                // with no handler or lifecycle check.
                DeviceSettingActions callback6 =
                        (DeviceSettingActions) target;
                ((RelayManageActivity) callback6.activity)
                        .showToastMessage(callback6.context.getString(R.string.toast_unbind_fail));
                break;
        }
    }

    /**
     * Success path mirroring onError2: each type posts the code one below its failure code, and
     * the default type shows the unbind-success toast.
     */
    @Override
    public void onSuccess() {
        switch (type) {
            case 21:
                DeviceSettingActions callback21 =
                        (DeviceSettingActions) target;
                if ((Handler) callback21.value != null
                        && !((BasicFeatureActivity)
                                callback21.activity)
                                        .isFinishingOrDestroyed()) {
                    ((Handler) callback21.value).sendEmptyMessage(2003);
                }
                break;
            case 22:
                DayNightModeSettings callback22 =
                        (DayNightModeSettings) target;
                if (callback22.handler != null
                        && !callback22.activity.isFinishingOrDestroyed()) {
                    callback22.handler.sendEmptyMessage(2005);
                }
                break;
            case 26:
                MotionSettingFragment callback26 =
                        (MotionSettingFragment) target;
                if (callback26.handler != null
                        && !callback26.activity.isFinishingOrDestroyed()) {
                    callback26.handler.sendEmptyMessage(2028);
                }
                break;
            case 27:
                DeviceSettingPage callback27 =
                        (DeviceSettingPage) target;
                if (callback27.handler != null
                        && !((PirDoubleActivity)
                                callback27.activity)
                                        .isFinishingOrDestroyed()) {
                    callback27.handler.sendEmptyMessage(2001);
                }
                break;
            case 28:
                DeviceSettingsFragment callback28 =
                        (DeviceSettingsFragment) target;
                if (callback28.handler != null
                        && !((BaseLoadingActivity) callback28.context).isFinishingOrDestroyed()) {
                    callback28.handler.sendEmptyMessage(2019);
                }
                break;
            default:
                DeviceSettingActions callback6 =
                        (DeviceSettingActions) target;
                ((RelayManageActivity) callback6.activity)
                        .showToastMessage(callback6.context.getString(R.string.toast_unbind_success));
                break;
        }
    }

    /**
     * Receives a light status value and passes it to the playback controller's handler as message
     * 4134, with the value in obj.
     */
    @Override
    public void onCode(int info) {
        RefreshTask2 callback3 =
                (RefreshTask2) target;
        OooO00o_2.OooOOOo(info, "refresh-lightStatus: ",
                callback3.controller.tag);
        // With no handler the value is dropped after logging.
        if (callback3.controller.handler != null) {
            Message msg = Message.obtain();
            msg.what = 4134;
            msg.obj = info;
            callback3.controller.handler.sendMessage(msg);
        }
    }

    @Override
    public void onVideoSeek() {
        switch (type) {
            case 14: {
                PlaybackPresenter presenter = ((DeviceControllerTask) target).controller;
                FileLogger.logWarn(presenter.tag,
                        "deviceController-SeekVideo回调:");
                presenter.isSeekQueued = false;
                presenter.player.setDelayedChangeProgressRule();
                // Removing before reposting with zero delay leaves exactly one pending pauseTask,
                // so repeated seek callbacks do not stack copies.
                presenter.uiHandler.removeCallbacks(
                        presenter.pauseTask);
                presenter.uiHandler.postDelayed(
                        presenter.pauseTask, 0L);
                // Message 4161 tells the UI handler that a seek has finished.
                presenter.uiHandler.sendEmptyMessage(
                        4161);
                // Seeks requested while one was in flight wait in pendingSeekQueue; only one is taken per
                // completion, so they run one after another.
                String time =
                        (String) presenter.pendingSeekQueue.poll();
                if (time != null) {
                    presenter.seekTo(time);
                }
                break;
            }
            default: {
                // Default branch for the local controller: the same steps as type 14, applied to
                // DeviceController2 through the fragment listener.
                DeviceController2 controller = ((FragmentClickListener) target).playbackController;
                FileLogger.logWarn(controller.tag,
                        "deviceController-SeekVideo回调:");
                controller.seeking = false;
                ((BasePlayBackFragment) (PlaybackView) controller.presenter).delayRulerUpdate();
                // Same remove-then-post as the type 14 branch, so only one retryRunnable stays
                // pending.
                controller.handler.removeCallbacks(
                        controller.retryRunnable);
                controller.handler.postDelayed(
                        controller.retryRunnable, 0L);
                controller.handler.sendEmptyMessage(
                        4161);
                // Takes at most one queued seek time per completion, like the type 14 branch.
                String time =
                        (String) controller.seekQueue.poll();
                if (time != null) {
                    controller.seekPlayback(time);
                }
                break;
            }
        }
    }

    /**
     * Receives temperature and humidity and sends them as message 4168; both are dropped when the
     * controller has no handler.
     */
    @Override
    public void onPosition(float info, float errCode) {
        RefreshTask2 callback4 =
                (RefreshTask2) target;
        PlaybackController2 controller = callback4.controller;
        if (controller.handler == null) {
            return;
        }
        FileLogger.logWarn(controller.tag,
                "refresh--tempAndHum--temp: " + info + "; hum: "
                        + errCode);
        Message msg = Message.obtain();
        msg.what = 4168;
        // arg1 and arg2 keep only the integer parts, for example 23.7 and 45.2 become 23 and 45,
        // so obj carries the exact temperature as a Float; humidity has no exact copy.
        msg.arg1 = (int) info;
        msg.arg2 = (int) errCode;
        msg.obj = Float.valueOf(info);
        callback4.controller.handler.sendMessage(msg);
    }

    /**
     * Called when subscribing to the device topic fails; only the topic is logged, and no retry is
     * started here.
     */
    @Override
    public void onConnectionReset() {
        FileLogger.logWarn("tag",
                "mqttIot服务--订阅失败：" + ((MqttConnectionManager) target).iotInfo.getSubTopic());
    }

    /**
     * Called when the subscription succeeds; it only logs the topic, since onActionSuccess has
     * already set the login flags.
     */
    @Override
    public void onActionCompleted(IMqttToken token) {
        FileLogger.logWarn("tag",
                "mqttIot服务--订阅成功：" + ((MqttConnectionManager) target).iotInfo.getSubTopic());
    }

    /**
     * Failure-message callback for SD-card formatting, local playback stop, light status and
     * voice-mail steps, chosen by type.
     */
    @Override
    public void onName(String msg) {
        switch (type) {
            case 9:
                PlaybackCallbacks callback9 = (PlaybackCallbacks) target;
                int int1 = -1;
                try {
                    // If the message is not valid JSON, code stays -1 and the error is passed on
                    // below.
                    int1 = new SafeJsonObject(msg, 0).optInt("code", -1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Code -25 retries formatSdcard with the same payload and holder; any other code
                // is reported to the holder as error -1 with the original message.
                if (int1 == -25) {
                    FenrofenIotManager.getInstance().formatSdcard(
                            (String) callback9.payload,
                            (TextCallback) callback9.holder,
                            0);
                } else {
                    ((TextCallback) callback9.holder)
                            .onError(-1, msg);
                }
                break;
            // Type 15 deliberately does nothing on failure; only success clears the playback flag.
            case 15:
                break;
            case 17:
                CommonHelper.sendConcat(
                        "deviceController-停止本地回放-onFailed ", msg,
                        ((DeviceController2) target).tag);
                break;
            case 20:
                CommonHelper.sendConcat(
                        "refresh-lightStatus errorMsg : ", msg,
                        ((RefreshTask2) target).controller.tag);
                return;
            default:
                VoiceMailHolder callback5 = (VoiceMailHolder) target;
                // Message 1012 reports a voice-mail failure; onSuccess sends the same code when
                // the recorded file is missing.
                callback5.handler.sendEmptyMessage(
                        1012);
                return;
        }
    }

    /**
     * Success callback sharing the types of onName: it continues or finishes the step that type
     * stands for.
     */
    @Override
    public void onSuccess(String info) {
        switch (type) {
            case 9:
                FenrofenIotManager callback9 = FenrofenIotManager.getInstance();
                PlaybackCallbacks callback10 = (PlaybackCallbacks) target;
                // Type 9 starts formatSdcard with the stored payload and holder; that call's
                // result goes to the holder, not back to this router.
                callback9.formatSdcard((String) callback10.payload,
                        (TextCallback) callback10.holder, 0);
                break;
            case 15:
                ((PlaybackPresenter) target).isPlaybackStarted =
                        false;
                return;
            case 17:
                DeviceController2 callback17 =
                        (DeviceController2) target;
                // Type 17 clears alreadyPlayback before logging the success text.
                callback17.alreadyPlayback =
                        false;
                CommonHelper.sendConcat(
                        "deviceController-停止本地回放-onSuccess", info,
                        callback17.tag);
                return;
            default:
                // Default branch: the voice message has been recorded, and the WAV file at wavPath
                // is uploaded for the holder's camera.
                VoiceMailHolder callback5 = (VoiceMailHolder) target;
                File file = new File(callback5.wavPath);
                ArrayList arrayList = new ArrayList();
                arrayList.add(file);
                // Only an existing file is uploaded; otherwise the holder gets failure code 1012.
                if (file.exists()) {
                    if (TextUtils.isEmpty(callback5.voiceName)) {
                        // An empty or null name is replaced with "voiceMailName" and stored back
                        // in the holder, so the same default is used if the upload is repeated.
                        callback5.voiceName = "voiceMailName";
                    }
                    DeviceManager instance4 =
                            DeviceManager
                                    .getInstance();
                    String deviceId =
                            callback5.cameraInfo.getDeviceID();
                    int channelId =
                            callback5.cameraInfo.getNvrChannelId();
                    String voiceName = callback5.voiceName;
                    MultiCallback2 uploadCallback =
                            new MultiCallback2(
                                    callback5, 16);
                    UserRequestManager requestManager =
                            UserRequestManager
                                    .getInstance();
                    RequestParams requestParams =
                            OooO0o_2.OooOo0O(
                                    requestManager, 5, "deviceID", deviceId);
                    // The channel parameter is sent only for channel ids above 0, so a camera
                    // without an NVR channel sends deviceID and voiceDate only.
                    if (channelId > 0) {
                        requestParams.put(
                                "channel", String.valueOf(channelId));
                    }
                    StringBuilder request =
                            OooO0o_2.OooOOo(
                                    OooO0o_2.OooOOoo(requestParams,
                                            "voiceDate", voiceName,
                                            "--->uploadVoiceMail: "),
                                    AppConfig2.userId,
                                    "/v1/app/bell/voice/upload",
                                    "UserRequestManager");
                    String url = MiscUtils.appendTwo(
                            AppConfig2.userId, "/v1/app/bell/voice/upload", request);
                    HttpRequest2 httpRequestCompat2 =
                            new HttpRequest2(
                                    url);
                    // Request mode 1 together with the "bellVoice" file list sends the WAV file as
                    // a file part of the request.
                    httpRequestCompat2.requestMode = 1;
                    httpRequestCompat2.tag = instance4;
                    // The headers are signed for the upload path alone and are built separately
                    // from the signed body parameters.
                    httpRequestCompat2.setHeaders(
                            SdkUtils.buildSignedHeaders(
                                    "/v1/app/bell/voice/upload"));
                    httpRequestCompat2.addFileParams(
                            "bellVoice", arrayList);
                    httpRequestCompat2
                            .setParams((requestParams.build()));
                    // The response goes to RequestResponseHandler type 4, which holds the request
                    // manager and a MultiCallback2 of type 16 wrapping the voice-mail holder.
                    httpRequestCompat2.execute(
                            new StringResponseHandler(
                                    new RequestResponseHandler(4, requestManager,
                                    uploadCallback)));
                } else {
                    callback5.handler.sendEmptyMessage(1012);
                }
                return;
        }
    }

    @Override
    public void onMessageReceived(String topic, String msg) {
        // Every incoming message, whatever its topic, is logged and passed unchanged to
        // handleMessage; the topic argument is not used.
        FileLogger.logWarn("tag", "mqttIot服务--消息：".concat(msg));
        ((MqttConnectionManager) target).handleMessage(msg);
    }

    /**
     * Receives device parameters; type 23 also caches them globally, and both branches then signal
     * success to their screen.
     */
    @Override
    public void onDeviceParams(DeviceParams info) {
        switch (type) {
            case 23:
                FileLogger.logInfo(
                        "deviceParams----", GsonUtil.toJson(info));
                // Storing the parameters on the DeviceManager singleton lets other screens read
                // them after this callback.
                DeviceManager.getInstance().deviceParams =
                        info;
                DeviceSettingActions callback23 =
                        (DeviceSettingActions) target;
                Handler handler23 = (Handler) callback23.value;
                if (handler23 != null
                        && !((DeviceInfoActivity)
                                callback23.activity)
                                        .isFinishingOrDestroyed()) {
                    // Code 1001 is the success counterpart of the 1002 that onError2 sends for
                    // type 23.
                    handler23.sendEmptyMessage(1001);
                }
                break;
            default:
                DeviceUpgradePresenter callback6 =
                        (DeviceUpgradePresenter) target;
                if (callback6.handler != null
                        && !callback6.activity.isFinishingOrDestroyed()) {
                    // Default branch: DeviceUpgradePresenter gets 2001, the success counterpart of
                    // 2002 from onError2 type 24.
                    callback6.handler.sendEmptyMessage(2001);
                }
                break;
        }
    }

    /**
     * Rebuilds a CacheEntity from the current cursor row, reversing toContentValues; the cursor
     * must already point at a row.
     */
    public static CacheEntity fromCursor(Cursor cursor) {
        CacheEntity cacheEntity = new CacheEntity();
        cacheEntity.id = cursor.getInt(cursor.getColumnIndex("_id"));
        cacheEntity.key = cursor.getString(cursor.getColumnIndex("key"));
        cacheEntity.localExpire = cursor.getLong(cursor.getColumnIndex("localExpire"));

        //序列化读取
        byte[] head = cursor.getBlob(cursor.getColumnIndex("head"));
        // A null blob leaves the headers unset; a failed deserialization is only printed, so the
        // entity is still returned without headers.
        if (head != null) {
            ByteArrayInputStream bais = null;
            ObjectInputStream ois = null;
            try {
                bais = new ByteArrayInputStream(head);
                ois = new ObjectInputStream(bais);
                cacheEntity.responseHeaders = (HttpHeaders) ois.readObject();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    // Both streams are closed in the finally block, so they are released even when
                    // readObject throws.
                    if (ois != null) {
                        ois.close();
                    }
                    if (bais != null) {
                        bais.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        byte[] data = cursor.getBlob(cursor.getColumnIndex("data"));
        // The payload is read the same way as the headers; its class must be loadable here, or the
        // exception is printed and data stays unset.
        if (data != null) {
            ByteArrayInputStream byteArrayInputStream = null;
            ObjectInputStream objectInputStream = null;
            try {
                byteArrayInputStream = new ByteArrayInputStream(data);
                objectInputStream = new ObjectInputStream(byteArrayInputStream);
                cacheEntity.data = objectInputStream.readObject();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (objectInputStream != null) {
                        objectInputStream.close();
                    }
                    if (byteArrayInputStream != null) {
                        byteArrayInputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return cacheEntity;
    }

    /**
     * Builds the column values for one cache row; the two object fields are stored as
     * Java-serialized byte arrays.
     */
    public static ContentValues toContentValues(CacheEntity cacheEntity) {
        ContentValues values = new ContentValues();
        values.put("key", cacheEntity.key);
        values.put("localExpire", Long.valueOf(cacheEntity.localExpire));

        //序列化存储
        HttpHeaders responseHeaders = cacheEntity.responseHeaders;
        // When headers are null, the "head" column is left out of the values entirely rather than
        // set to null.
        if (responseHeaders != null) {
            ByteArrayOutputStream baos = null;
            ObjectOutputStream oos = null;
            try {
                baos = new ByteArrayOutputStream();
                oos = new ObjectOutputStream(baos);
                // Anything that cannot be serialized throws an IOException, such as
                // NotSerializableException; that is caught below and the column is left out.
                oos.writeObject(responseHeaders);
                oos.flush();
                values.put("head", baos.toByteArray());
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (oos != null) {
                        oos.close();
                    }
                    if (baos != null) {
                        baos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        Object data = cacheEntity.data;
        // The payload follows the same rule: a null or unserializable value is simply not written.
        if (data != null) {
            ByteArrayOutputStream baos = null;
            ObjectOutputStream oos = null;
            try {
                baos = new ByteArrayOutputStream();
                oos = new ObjectOutputStream(baos);
                oos.writeObject(data);
                oos.flush();
                values.put("data", baos.toByteArray());
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (oos != null) {
                        oos.close();
                    }
                    if (baos != null) {
                        baos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return values;
    }

    /**
     * The cursor may be null, as it is for the write helpers; the database must be non-null, since
     * isOpen is called on it unconditionally.
     */
    public static void closeDatabaseAndCursor(SQLiteDatabase database, Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        if (database.isOpen()) {
            database.close();
        }
    }

    /**
     * Deletes the rows with the given key and returns true only if at least one was removed; any
     * exception counts as zero rows and returns false.
     */
    public boolean removeCache(String str) {
        SQLiteDatabase writableDatabase = ((AlarmDatabaseHelper) target).getWritableDatabase();
        int i = 0;
        try {
            writableDatabase.beginTransaction();
            i = writableDatabase.delete("cache_table", "key=?", new String[]{str});
            writableDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            i = 0;
        } finally {
            // Ending the transaction without setTransactionSuccessful rolls the delete back; the
            // database is then closed, so each call opens it again through the helper.
            writableDatabase.endTransaction();
            closeDatabaseAndCursor(writableDatabase, null);
        }
        return i > 0;
    }

    /**
     * Writes the entity through replace, so the row is inserted or, if it conflicts with an
     * existing row, swapped for the new one; failures are printed and not thrown.
     */
    public void saveCache(CacheEntity cacheEntity) {
        SQLiteDatabase writableDatabase = ((AlarmDatabaseHelper) target).getWritableDatabase();
        try {
            try {
                writableDatabase.beginTransaction();
                writableDatabase.replace("cache_table", null, toContentValues(cacheEntity));
                writableDatabase.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            // If replace threw, setTransactionSuccessful was never reached, so ending the
            // transaction rolls the write back before the database is closed.
            writableDatabase.endTransaction();
            closeDatabaseAndCursor(writableDatabase, null);
        }
    }

    /**
     * Returns the first entity stored under the key, or null when there is none or the query
     * fails.
     */
    public CacheEntity loadCache(String str) {
        SQLiteDatabase readableDatabase = ((AlarmDatabaseHelper) target).getReadableDatabase();
        Cursor cursor = null;
        ArrayList arrayList = new ArrayList();
        try {
            readableDatabase.beginTransaction();
            cursor = readableDatabase.query("cache_table", null, "key=?", new String[]{str}, null, null, null, null);
            // Every matching row is read, but only the first is returned below.
            while (!cursor.isClosed() && cursor.moveToNext()) {
                arrayList.add(fromCursor(cursor));
            }
            readableDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            readableDatabase.endTransaction();
            // If the query throws, the cursor is still null here, which closeDatabaseAndCursor
            // accepts.
            closeDatabaseAndCursor(readableDatabase, cursor);
        }
        if (arrayList.size() > 0) {
            return (CacheEntity) arrayList.get(0);
        }
        return null;
    }

    /**
     * Type 1: the FragmentDelegate's delegate now exists; the lifecycle calls queued until now run
     * on it in order, and the queue and the saved state are dropped.
     */
    public void detachListener(LifecycleListener listener) {
        FragmentDelegate delegate = (FragmentDelegate) target;
        // The listener is set before the queued actions run, so any action that reads
        // delegate.listener already sees it.
        delegate.listener = listener;
        // A null list means nothing was queued, and only the saved state is cleared.
        if (delegate.pendingActions != null) {
            for (Object action : delegate.pendingActions) {
                ((PendingAction) action).run();
            }
            delegate.pendingActions.clear();
        }
        delegate.savedState = null;
    }
}
