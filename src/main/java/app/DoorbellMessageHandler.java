/*
 * Turns incoming push payloads and account or provisioning results into in-app signals: local
 * broadcasts, event-bus posts, a toast with a system notification, analytics records submitted
 * through EventReporter, and the closing of screens tied to one device. dispatchMqttMessage is the
 * main entry. It parses the raw JSON once, switches on a numeric message code, and hands each code
 * to a broadcast, a typed bean posted on the bus, or showCallAnsweredNotification. Two buses are
 * in play: the public eventBus field, which callers must set before invoking the methods that read
 * it, and the EventBus.getInstance() singleton used by the rest. No method returns a value; every
 * result leaves as a side effect.
 */
package app;

import app.text2.MiscUtils;

import notification.NotificationBuilder;
import notification.NotificationStyle;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.core.provider.OooO0o_2;

import app.cache2.EventRecord;
import app.cache2.EventReporter;
import app.callback11.DeviceManager;
import app.device.CloudTracker;
import app.device.Logger2;
import app.devicesetup.adapter.CommonHelper;
import app.encoding.StringFormatter;
import app.json.SafeJsonObject;
import app.pay.wechat.DelayedDialogTask;
import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.CommonUtils3;
import app.util.SettingsStore;

import com.velrizo.smarteye.R;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.entity.app_bean.LockMqttMessageBean;
import com.fenrofen.base.entity.app_bean.MqttAlarmFrequentlyBean;
import com.fenrofen.base.entity.app_bean.MqttAlarmFrequentlyPirBean;
import com.fenrofen.base.entity.app_bean.MqttCustomMessageBean;
import com.fenrofen.base.entity.app_bean.MqttCustomMessageChatBean;
import com.fenrofen.base.entity.app_bean.MqttFinishCustomMessageChatBean;
import com.fenrofen.base.entity.app_bean.MqttPushMessage;
import com.fenrofen.base.entity.app_bean.MqttScreenConnectStatusBean;
import com.fenrofen.base.entity.app_bean.SmartVoiceBoxBean;
import com.fenrofen.base.entity.app_bean.TrafficAlarmBean;
import com.fenrofen.base.entity.entity.DistributionInfo;
import com.fenrofen.base.route_name.route_interface.AppInterface;
import com.fenrofen.base.route_name.route_interface.ZaldaVoActivitynterface;
import com.fenrofen.base.route_name.route_interface.MainActivityInterface;
import com.fenrofen.base.route_name.route_interface.PreviewServiceInterface;
import com.fenrofen.sdk.bean.Announcement;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.FamilyMqttMsg;
import com.fenrofen.sdk.bean.UserInfo;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class DoorbellMessageHandler {
    /**
     * Read by the distribution reports, sendDistributionSn, dispatchMqttMessage and
     * postFamilyMessage. Nothing in this class assigns it, so it must be set from outside before
     * those run. The other methods post to EventBus.getInstance() instead.
     */
    public EventBus eventBus;

    /**
     * Static, so it can run without an instance. It reads the answer time "t" from the root and
     * userName, msgID and deviceID from the nested "data" object. It then informs any open call
     * screen, shows a toast and posts a notification.
     */
    public static void showCallAnsweredNotification(SafeJsonObject jsonObject) {
        ZaldaVoActivitynterface navigateToObject = (ZaldaVoActivitynterface) CommonUtils3.navigateToObject("/app/bell/activity/finish");
        String string = FenrofenApplication.instance.getString(R.string.com_call_has_been_answer);
        long optLong = jsonObject.optLong("t");
        // The epoch-millisecond time is rendered as month/day followed by a 24-hour clock down to
        // the second.
        String formatTimeWithFormat = StringFormatter.formatDate(optLong, new SimpleDateFormat("MM/dd HH:mm:ss", Locale.CHINA));
        SafeJsonObject optSafeJSONObject = jsonObject.optSafeJSONObject("data");
        String optString = optSafeJSONObject.optString("userName");
        String optString2 = optSafeJSONObject.optString("msgID");
        String optString3 = optSafeJSONObject.optString("deviceID");
        // The broadcast only goes out when the bell-screen handle reports non-null. The data
        // object first gets the answer time and the answering user, so receivers of
        // "fenrofen.bell.callcall" find both inside "bellInfo".
        if (navigateToObject.isNotNull()) {
            optSafeJSONObject.put("t", optLong);
            optSafeJSONObject.put("acceptUser", optString);
            Bundle bundle = new Bundle();
            bundle.putString("bellInfo", optSafeJSONObject.toString());
            Intent intent = new Intent();
            intent.setAction("fenrofen.bell.callcall");
            intent.putExtras(bundle);
            LocalBroadcastManager.getInstance(FenrofenApplication.instance).sendBroadcast(intent);
        }
        // The string resource must hold two placeholders, filled with the formatted time and then
        // the user name, in that order. The same text feeds the toast, the log line and both
        // notification text fields.
        String format = String.format(Locale.CHINA, string, formatTimeWithFormat, optString);
        CommonUtils2.showToast(format, true);
        Logger2.logWarn("tag", "--->toast:" + format);
        NotificationStyle notificationStyle = new NotificationStyle();
        notificationStyle.bigText = NotificationBuilder.limitCharSequenceLength(format);
        // Tapping the notification launches this explicitly named activity with a VIEW action.
        ComponentName componentName = new ComponentName("com.dormelin.weeye.view.activity", "com.dormelin.weeye.view.activity.MainActivity");
        Intent intent2 = new Intent();
        intent2.setComponent(componentName);
        intent2.addFlags(268435456);
        intent2.setAction("android.intent.action.VIEW");
        FenrofenApplication fenrofenApplication = FenrofenApplication.instance;
        // From API 31 upward this flag value is passed to PendingIntent.getActivity; older
        // releases get zero.
        int i = 67108864;
        if (Build.VERSION.SDK_INT < 31) {
            i = 0;
        }
        NotificationBuilder notificationBuilder = new NotificationBuilder(fenrofenApplication, "107117");
        notificationBuilder.contentIntent = PendingIntent.getActivity(fenrofenApplication, 0, intent2, i);
        notificationBuilder.setFlag(16, true);
        notificationBuilder.notification.icon = R.mipmap.ic_small_app;
        // The notification is silenced: no sound, lights set to zero and a single zero-length
        // vibration pattern.
        notificationBuilder.setSound(null);
        notificationBuilder.contentTitle = NotificationBuilder.limitCharSequenceLength(FenrofenApplication.instance.getString(R.string.real_app_name));
        notificationBuilder.setFlag(2, false);
        notificationBuilder.setLights(0, 0, 0);
        notificationBuilder.notification.vibrate = new long[]{0};
        notificationBuilder.color = fenrofenApplication.getColor(R.color.color_main);
        notificationBuilder.setPriority(8);
        notificationBuilder.contentText = NotificationBuilder.limitCharSequenceLength(format);
        notificationBuilder.setStyle(notificationStyle);
        ((NotificationManager) fenrofenApplication.getSystemService("notification")).notify(100, notificationBuilder.build());
        // getCacheInstance is invoked before SettingsStore.preferences is read. The value passed
        // under "msg_id" joins msgID, deviceID and time with dashes; for example "5", "42" and
        // 1000 give "5-42-1000".
        SettingsStore.getCacheInstance();
        OooO00o_2.OooOOo(SettingsStore.preferences, "msg_id", optString2 + "-" + optString3 + "-" + optLong);
    }

    /**
     * Tears down the views showing the given device. The single video player, the bell screen and
     * the floating preview each close only when their device id equals deviceId, and deviceId must
     * be non-null because equals is called on it. The main screen is then refreshed if present,
     * and a DelayedDialogTask for sn and deviceId is scheduled one second later on the main
     * handler.
     */
    public final void finishDeviceViews(String deviceId, String sn) {
        FenrofenApplication fenrofenApplication = FenrofenApplication.instance;
        // Without the application instance there is no context for the float window or the
        // handler, so nothing happens.
        if (fenrofenApplication == null) {
            return;
        }
        PreviewServiceInterface previewServiceInterface = (PreviewServiceInterface) CommonUtils3.navigateToObject("/app/previewService/stop");
        ZaldaVoActivitynterface navigateToObject = (ZaldaVoActivitynterface) CommonUtils3.navigateToObject("/app/bell/activity/finish");
        MainActivityInterface navigateToObject2 = (MainActivityInterface) CommonUtils3.navigateToObject("/app/main/activity/take");
        AppInterface navigateToObject3 = (AppInterface) CommonUtils3.navigateToObject("/app/app/activity/take");
        // All three checks must pass: a live player, camera info on it, and a device id equal to
        // deviceId.
        if (navigateToObject3.isNotNullSingleVideoPlayActivity() && navigateToObject3.isNotNullSingleVideoPlayActivityCameraInfo() && deviceId.equals(navigateToObject3.getSingleVideoPlayActivityDeviceId())) {
            navigateToObject3.setSingleVideoPlayActivityNotShowFloat(true);
            navigateToObject3.setSingleVideoPlayActivityFinish();
        }
        if (navigateToObject.isNotNull()) {
            BaseDeviceInfo cameraInfo = navigateToObject.getCameraInfo();
            // cameraInfo may be null even while the screen exists, so it is checked before its
            // device id is compared.
            if (cameraInfo != null && cameraInfo.getDeviceID().equals(deviceId)) {
                navigateToObject.finish();
            }
        }
        if (previewServiceInterface.isNotNull() && previewServiceInterface.isNotNullCameraInfo() && deviceId.equals(previewServiceInterface.getDeviceId())) {
            previewServiceInterface.stopFloatWindow(fenrofenApplication);
        }
        if (navigateToObject2.isNotNull()) {
            CommonHelper.notifyResult(true, EventBus.getInstance());
        }
        // The delayed task is posted only after all the closing calls above have been issued.
        fenrofenApplication.getMainHandler().postDelayed(new DelayedDialogTask(fenrofenApplication, sn, deviceId, 19), 1000L);
    }


    /**
     * Both variants forward their four arguments unchanged to showShareDialog. They differ only in
     * the leading boolean, which is true here and false in startFloatingCallUnflagged. With no
     * application instance both do nothing.
     */
    public final void startFloatingCall(String arg1, String arg2, String arg3, String arg4) {
        FenrofenApplication application = FenrofenApplication.instance;
        if (application != null) {
            application.showShareDialog(true, arg1, arg2, arg3, arg4);
        }
    }

    public final void startFloatingCallUnflagged(String arg1, String arg2, String arg3, String arg4) {
        FenrofenApplication application = FenrofenApplication.instance;
        if (application != null) {
            application.showShareDialog(false, arg1, arg2, arg3, arg4);
        }
    }

    /**
     * Posts the same true result on the singleton bus as refreshMainScreen does.
     */
    public final void refreshMainActivity() {
        CommonHelper.notifyResult(true, EventBus.getInstance());
    }

    /**
     * The false-flag holder is posted before the payload is parsed, so subscribers learn of the
     * failure even when json does not parse; in that case requestId is null. The analytics record
     * carries a null sn and msgid "171", against "170" on the success path.
     */
    public final void reportDistributionFailure(String json) {
        DistributionHolder holder = new DistributionHolder();
        holder.flag = false;
        this.eventBus.post(holder);
        DistributionInfo info = (DistributionInfo) CommonUtils.fromJsonSafe(DistributionInfo.class, json);
        String requestId = info == null ? null : info.getRequestID();
        EventRecord eventRecord = CommonHelper.addParams(EventReporter.EVENT_020804, "sn", null, "msgid", "171");
        eventRecord.putExtra("requestid", requestId);
        EventReporter.submitEvent(eventRecord);
    }

    public final void sendP2pAllReady(String json) {
        Bundle bundle = OooO0o_2.OooO0O0("jsonObject", json);
        Intent intent = new Intent();
        intent.setAction("fenrofen.camera.p2pallready");
        intent.putExtras(bundle);
        LocalBroadcastManager.getInstance(FenrofenApplication.instance).sendBroadcast(intent);
    }

    /**
     * Same action and the same "jsonObject" extra as sendP2pAllReady.
     */
    public final void sendP2pAllReadyEvent(String json) {
        Bundle bundle = OooO0o_2.OooO0O0("jsonObject", json);
        Intent intent = new Intent();
        intent.setAction("fenrofen.camera.p2pallready");
        intent.putExtras(bundle);
        LocalBroadcastManager.getInstance(FenrofenApplication.instance).sendBroadcast(intent);
    }

    /**
     * Unlike the failure path, info and its data are dereferenced directly, so json must parse
     * into a DistributionInfo whose data is present. Subscribers get the parsed info with a true
     * flag, analytics gets the serial number and msgid "170", and the main screen is refreshed
     * last.
     */
    public final void reportDistributionSuccess(String json) {
        DistributionInfo info = (DistributionInfo) CommonUtils.fromJsonSafe(DistributionInfo.class, json);
        DistributionHolder holder = new DistributionHolder();
        holder.flag = true;
        holder.distributionInfo = info;
        this.eventBus.post(holder);
        String sn = info.getData().getSnNum();
        String requestID = info.getRequestID();
        EventRecord eventRecord = CommonHelper.addParams(EventReporter.EVENT_020804, "sn", sn, "msgid", "170");
        eventRecord.putExtra("requestid", requestID);
        EventReporter.submitEvent(eventRecord);
        CommonHelper.notifyResult(true, EventBus.getInstance());
    }

    public final void refreshMainScreen() {
        CommonHelper.notifyResult(true, EventBus.getInstance());
    }

    /**
     * Closes the bell screen, stops playback, marks the app as logged out, clears user data and
     * reports the logout. new Handler() binds to the calling thread's Looper, so this must run on
     * a thread that has one, such as the main thread.
     */
    public final void logout() {
        ZaldaVoActivitynterface zaldaVoActivity = (ZaldaVoActivitynterface) CommonUtils3.navigateToObject("/app/bell/activity/finish");
        AppInterface appInterface = (AppInterface) CommonUtils3.navigateToObject("/app/app/activity/take");
        if(zaldaVoActivity.isNotNull()) {
            zaldaVoActivity.finish();
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    // A bell screen still standing over the stack a second later is finished too.
                    ((ZaldaVoActivitynterface) CommonUtils3.navigateToObject("/app/bell/activity/finish")).finish();
                }
            }, 1000);
        }

        appInterface.setSingleVideoPlayActivityStopPlay();
        appInterface.setLoginOut();
        // DeviceManager.logout is posted rather than called, so it runs on a later loop turn. By
        // then clearUserData has run and the login time below has already been read.
        new Handler().post(new Runnable() {
            public void run() {
                DeviceManager.logout();
            }
        });
        CommonUtils2.clearUserData();
        // getUserInfo() is dereferenced without a check, so a user info object must still be
        // available after clearUserData.
        String loginTime = DeviceManager.getInstance().getUserInfo().getLoginTime();
        EventRecord eventRecord = EventReporter.EVENT_070301.copy();
        eventRecord.putObject(0, "invalidtype");
        eventRecord.putExtra("logintime", loginTime);
        eventRecord.putExtra("url", null);
        EventReporter.submitEvent(eventRecord);
    }

    /**
     * The serial number from the parsed payload is posted as a sticky NameHolder on the instance
     * bus. json must parse and contain data, since both are dereferenced directly.
     */
    public final void sendDistributionSn(String json) {
        DistributionInfo info = (DistributionInfo) CommonUtils.fromJsonSafe(DistributionInfo.class, json);
        EventBus eventBus = this.eventBus;
        String snNum = info.getData().getSnNum();
        NameHolder holder = new NameHolder();
        holder.name = snNum;
        eventBus.postSticky(holder);
    }

    /**
     * Wraps the text in a TextHolderA and posts it on the singleton bus, not the eventBus field.
     */
    public final void sendCustomerMessage(String customerMessageText) {
        Logger2.logWarn("onCustomerMessage", "rxbux发送" + customerMessageText);
        EventBus eventBus = EventBus.getInstance();
        TextHolderA event = new TextHolderA();
        event.text = customerMessageText;
        eventBus.post(event);
    }

    /**
     * Records every incoming call in analytics, then drops calls older than two minutes. A fresh
     * call reaches the screens as a sticky TextHolderC when hasScreenshotImage is true, or as a
     * "fenrofen.bell.call" broadcast otherwise. In both cases it also goes out as a
     * "fenrofen.bell.callcall" broadcast.
     */
    public final void handleDoorbellCall(String doorbellMessageJson, boolean hasScreenshotImage) {
        long currentTime = System.currentTimeMillis();
        long timestamp = 0;
        try {
            // If the payload cannot be parsed or lacks "t", timestamp stays 0. The age below then
            // equals the whole current epoch time, so the call counts as expired.
            timestamp = new SafeJsonObject(doorbellMessageJson, 0).optLong("t");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger2.logWarn("onDoorbellCall",
                MiscUtils.buildWithLong(currentTime, "curTime=", " timestamp=").append(timestamp).toString());
        // Expired means at least 120000 ms old. With currentTime 1000000, t 880000 gives an age of
        // 120000 and is dropped, while t 880001 gives 119999 and is handled. A timestamp ahead of
        // the clock yields a negative age and is never expired.
        boolean isExpired = currentTime - timestamp >= 1000 * 120L;
        String userId = "";
        UserInfo userInfo = CommonHelper.getUserInfo();
        // With no logged-in user the analytics userid stays an empty string.
        if (userInfo != null) {
            userId = "" + userInfo.getUserID();
        }
        EventRecord defaultRecord = EventReporter.EVENT_080401;
        String bellJson = doorbellMessageJson;
        if (!TextUtils.isEmpty(doorbellMessageJson)) {
            // The nested "capability" and "caps" values arrive as JSON strings; turn them into objects
            try {
                JSONObject jsonObject = new JSONObject(doorbellMessageJson);
                JSONObject capabilityObj = new JSONObject(jsonObject.getString("capability"));
                JSONObject capsObj = new JSONObject(capabilityObj.getString("caps"));
                capabilityObj.put("caps", capsObj);
                jsonObject.put("capability", capabilityObj);
                bellJson = jsonObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
                // A missing "capability" or "caps" key, or one that is not valid JSON, leaves the
                // analytics payload exactly as received.
                bellJson = doorbellMessageJson;
            }
        }
        // Only this analytics record gets the rewritten bellJson; the bus post and both broadcasts
        // below still carry doorbellMessageJson as received.
        EventRecord eventRecord = CommonHelper.addParams(EventReporter.EVENT_080401,
                "bellJson", bellJson, "userid", userId);
        // Both flags are stored as 1 or 0. The record is submitted before the expiry check, so
        // dropped calls are still reported.
        eventRecord.putObject(hasScreenshotImage ? 1 : 0, "isUpdateScreenshot");
        eventRecord.putObject(isExpired ? 1 : 0, "isExpire");
        EventReporter.submitEvent(eventRecord);
        if (isExpired) {
            return;
        }
        Bundle bundle = OooO0o_2.OooO0O0("bellInfo", doorbellMessageJson);
        if (hasScreenshotImage) {
            EventBus eventBus = EventBus.getInstance();
            TextHolderC event = new TextHolderC();
            event.text = doorbellMessageJson;
            eventBus.postSticky(event);
        } else {
            Intent intent = new Intent();
            intent.setAction("fenrofen.bell.call");
            intent.putExtras(bundle);
            LocalBroadcastManager.getInstance(FenrofenApplication.instance).sendBroadcast(intent);
        }
        // This second broadcast goes out in both branches, reusing the same bundle.
        Intent intent2 = new Intent();
        intent2.setAction("fenrofen.bell.callcall");
        intent2.putExtras(bundle);
        LocalBroadcastManager.getInstance(FenrofenApplication.instance).sendBroadcast(intent2);
    }

    /**
     * If rawPayload is not a JSON object, the JSONException is printed and no code is handled.
     * Codes not listed fall to default and are ignored. Several cases reparse rawPayload into a
     * typed bean with CommonUtils.fromJsonSafe instead of reading root.
     */
    public final void dispatchMqttMessage(int messageCode, String rawPayload) {
        EventBus eventBus = this.eventBus;
        try {
            SafeJsonObject root = new SafeJsonObject(rawPayload, 0);
            switch (messageCode) {
                // Codes 101 and 102 send the same "fenrofen.camera.status" broadcast carrying the
                // device id, with state true for 101 and false for 102. A missing id becomes an
                // empty string, and without an application instance nothing is sent.
                case 101:
                    SafeJsonObject dataPayload = root.optSafeJSONObject("data");
                    Intent statusIntent = new Intent();
                    Bundle deviceBundle = new Bundle();
                    deviceBundle.putString("deviceID", dataPayload.optString("deviceID", ""));
                    deviceBundle.putBoolean("state", true);
                    statusIntent.putExtras(deviceBundle);
                    statusIntent.setAction("fenrofen.camera.status");
                    FenrofenApplication application = FenrofenApplication.instance;
                    if (application != null) {
                        LocalBroadcastManager.getInstance(application).sendBroadcast(statusIntent);
                        return;
                    }
                    return;
                case 102:
                    SafeJsonObject offlinePayload = root.optSafeJSONObject("data");
                    Intent offlineIntent = new Intent();
                    Bundle offlineBundle = new Bundle();
                    offlineBundle.putString("deviceID", offlinePayload.optString("deviceID", ""));
                    offlineBundle.putBoolean("state", false);
                    offlineIntent.putExtras(offlineBundle);
                    offlineIntent.setAction("fenrofen.camera.status");
                    FenrofenApplication application2 = FenrofenApplication.instance;
                    if (application2 != null) {
                        LocalBroadcastManager.getInstance(application2).sendBroadcast(offlineIntent);
                        return;
                    }
                    return;
                // Code 188 hands the parsed root straight to the answered-call notification.
                case 188:
                    showCallAnsweredNotification(root);
                    return;
                // Code 189 posts the payload as an MqttPushMessage, the same bus handling that 232
                // and 233 get.
                case 189:
                    eventBus.post((MqttPushMessage) CommonUtils.fromJsonSafe(MqttPushMessage.class, rawPayload));
                    String userId = "";
                    UserInfo userInfo = DeviceManager.getInstance().getUserInfo();
                    if (userInfo != null) {
                        userId = "" + userInfo.getUserID();
                    }
                    HashMap map = new HashMap();
                    map.put("userid", userId);
                    map.put("message", rawPayload);
                    com.android.billingclient.api.OooO00o_2.OooO00o().getClass();
                    return;
                case 200:
                    eventBus.post((Announcement) CommonUtils.fromJsonSafe(Announcement.class, rawPayload));
                    return;
                case 225:
                    eventBus.post((MqttCustomMessageBean) CommonUtils.fromJsonSafe(MqttCustomMessageBean.class, rawPayload));
                    return;
                case 226:
                    eventBus.post((MqttCustomMessageChatBean) CommonUtils.fromJsonSafe(MqttCustomMessageChatBean.class, rawPayload));
                    return;
                case 227:
                    eventBus.post((MqttFinishCustomMessageChatBean) CommonUtils.fromJsonSafe(MqttFinishCustomMessageChatBean.class, rawPayload));
                    return;
                // Both codes store the alarm end time under a key built from the prefix, the user
                // id and the serial number; for example, user 7 and snNum "AB" give prefix +
                // "7AB". They then post a bean whose type is "228" for both codes. A missing
                // endTime or "t" becomes 0. getUserInfo() is dereferenced directly, so a user must
                // be logged in.
                case 228:
                case 229:
                    SafeJsonObject freqAlarmJson = root;
                    String freqDeviceName = freqAlarmJson.optString("snNum", "");
                    long freqEndTime = freqAlarmJson.optLong("endTime", 0L);
                    long freqStartTime = freqAlarmJson.optLong("t", 0L);
                    String freqKeyPrefix = CloudTracker.MQTT_ALARM_FREQUENTLY_KEY;
                    CloudTracker.putLong(freqEndTime, freqKeyPrefix + DeviceManager.getInstance().getUserInfo().getUserID() + freqDeviceName);
                    eventBus.post(new MqttAlarmFrequentlyBean("228", freqDeviceName, freqStartTime, freqEndTime));
                    return;
                case 232:
                case 233:
                    eventBus.post((MqttPushMessage) CommonUtils.fromJsonSafe(MqttPushMessage.class, rawPayload));
                    String userId2 = "";
                    UserInfo userInfo3 = DeviceManager.getInstance().getUserInfo();
                    if (userInfo3 != null) {
                        userId2 = "" + userInfo3.getUserID();
                    }
                    HashMap map2 = new HashMap();
                    map2.put("userid", userId2);
                    map2.put("message", rawPayload);
                    com.android.billingclient.api.OooO00o_2.OooO00o().getClass();
                    return;
                // Codes 241 and 280 post the same bean class, tagged "241" or "280", with the
                // device name defaulting to empty.
                case 241:
                    String pirDeviceName = root.optString("deviceName", "");
                    eventBus.post(new MqttAlarmFrequentlyPirBean("241", pirDeviceName));
                    return;
                // alarmType is the code as text, "250" or "251". Absent fields default to device
                // id 0, empty strings, forced true and a five-second countdown.
                case 250:
                case 251:
                    String alarmType = "" + messageCode;
                    String trafficDeviceName = root.optString("deviceName", "");
                    long trafficDeviceId = root.optLong("deviceID", 0L);
                    String trafficPushType = root.optString("pushType", "");
                    String trafficDeviceUrl = root.optString("deviceUrl", "");
                    boolean trafficIsForce = root.optBoolean("isForce", true);
                    int trafficCountDown = root.optInt("countDownSecond", 5);
                    eventBus.post(new TrafficAlarmBean(alarmType, trafficDeviceName, trafficDeviceId, trafficPushType, trafficDeviceUrl, trafficIsForce, trafficCountDown));
                    return;
                // Codes 252 and 290 post events that carry no payload data.
                case 252:
                    eventBus.post(new Mqtt252Event());
                    return;
                // The bean is posted even without a "data" object, in which case its fields keep
                // whatever the bean itself starts with.
                case 260:
                    SmartVoiceBoxBean voiceBoxBean = new SmartVoiceBoxBean();
                    if (root.has("data")) {
                        SafeJsonObject voiceBoxJson = root.optSafeJSONObject("data");
                        voiceBoxBean.setCapability(voiceBoxJson.optString("capability"));
                        voiceBoxBean.setProtocolVersion(voiceBoxJson.optString("protocolVersion"));
                        voiceBoxBean.setHostKey(voiceBoxJson.optString("hostKey"));
                        voiceBoxBean.setDeviceVersionID(voiceBoxJson.optString("deviceVersionID"));
                        voiceBoxBean.setSnNum(voiceBoxJson.optString("snNum"));
                        voiceBoxBean.setDeviceID(voiceBoxJson.optString("deviceID"));
                        voiceBoxBean.setDeviceName(voiceBoxJson.optString("deviceName"));
                        voiceBoxBean.setDevTypeID(voiceBoxJson.optString("devTypeID"));
                        voiceBoxBean.setThirdVoiceType(voiceBoxJson.optInt("thirdVoiceType"));
                    }
                    eventBus.post(voiceBoxBean);
                    return;
                // Code 261 posts the connection status read from the nested "data" object, tagged
                // "261".
                case 261:
                    SafeJsonObject screenBox = root.optSafeJSONObject("data");
                    int screenConnectionStatus = screenBox.optInt("status");
                    eventBus.post(new MqttScreenConnectStatusBean("261", screenConnectionStatus));
                    return;
                // As with 260, the lock bean is posted even when "data" is absent, leaving its
                // type, message id and device id unset.
                case 262:
                    LockMqttMessageBean lockMsgBean = new LockMqttMessageBean();
                    if (root.has("data")) {
                        SafeJsonObject lockMsgObj = root.optSafeJSONObject("data");
                        int messageType262 = lockMsgObj.optInt("messageType");
                        String msgID262 = lockMsgObj.optString("msgID");
                        long lockDeviceID = lockMsgObj.optLong("deviceID");
                        lockMsgBean.setMessageType(messageType262);
                        lockMsgBean.setMsgID(msgID262);
                        lockMsgBean.setDeviceID(lockDeviceID);
                    }
                    eventBus.post(lockMsgBean);
                    return;
                case 280:
                    String alarmDeviceName = root.optString("deviceName", "");
                    eventBus.post(new MqttAlarmFrequentlyPirBean("280", alarmDeviceName));
                    return;
                // Code 281 posts only the serial number taken from the root.
                case 281:
                    String bindDeviceName = root.optString("snNum");
                    MqttSnNumEvent snNumEvent = new MqttSnNumEvent();
                    snNumEvent.snNum = bindDeviceName;
                    eventBus.post(snNumEvent);
                    return;
                case 290:
                    eventBus.post(new Mqtt290Event());
                    return;
                // Code 300 posts an event whose value is always true.
                case 300:
                    Mqtt300Event event300 = new Mqtt300Event();
                    event300.value = true;
                    eventBus.post(event300);
                    return;
                default:
                    return;
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards a family message unchanged to the instance bus, which must already be set.
     */
    public final void postFamilyMessage(FamilyMqttMsg msg) {
        this.eventBus.post(msg);
    }

}
