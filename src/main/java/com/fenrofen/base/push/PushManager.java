/*
 * Picks one push vendor, registers for notifications with it, uploads its token, unregisters it
 * again, and turns taps on push notifications into app navigation. init must run first: it stores
 * the application context, creates three notification channels and fills pushQueue from a fixed
 * vendor list. selectNextPushType then polls that queue until a vendor registers or the queue is
 * empty, leaving the choice in pushType, which unregisterPush later reads to pick the vendor
 * teardown. The singleton INSTANCE holds this state, the retry counters and pushHelper. Vendor
 * classes are reached by reflection, and their failures are logged or ignored.
 * handleNotificationClick is static and uses none of this state.
 */
package com.fenrofen.base.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.CallbackDispatcher;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.route_name.route_interface.ZaldaVoActivitynterface;
import com.fenrofen.sdk.bean.DeviceMessageStatus;
import com.dormelin.weeye.view.fragment.IotResponseCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Stack;

import router.Router;

import app.devicesetup.adapter.CommonHelper;

import app.handler.ShowDialogTask;

import app.playback.ui.BaseLoadingActivity;

import app.cache2.EventReporter;
import app.cache2.EventRecord;

import app.util.CommonUtils2;
import app.util.DialogUtils;
import app.util.CommonUtils3;

import app.database.AlarmQueryParams;

import app.callback11.AppConfig2;
import app.callback11.DeviceManager;

import app.json.JsonObjectWrapper;

import app.device.FileLogger;
import app.device.PreferenceStore;

import io.reactivex.Observable;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.schedulers.Schedulers;

import app.messaging.RequestTask;

import org.json.JSONException;

public final class PushManager {
    /**
     * The only instance, built in the static block; all vendor state lives on it.
     */
    public static final PushManager INSTANCE;
    public static final String TAG;
    /**
     * Set by init to the application; used for string resources and the notification service.
     */
    public Context appContext;
    /**
     * Vendors still to try. init fills it and selectNextPushType removes one per try with poll.
     */
    public LinkedList pushQueue;

    /**
     * Per-vendor retry counters; unregisterPush sets these, vivoRetries, honorRetries and
     * retryCount back to 0, while both limits keep their values.
     */
    public int xiaomiRetries;
    public int oppoRetries;

    /**
     * Both limits start at 5 in the static block.
     */
    public int initialRetryLimit;
    public int retryLimit;
    public int vivoRetries;
    public int honorRetries;
    /** Retries of the failed token upload so far (RequestTask kind 2; CallbackAction kind 19 counts them). */
    public int retryCount;

    /**
     * Vendor names split from the constant string in init, in the order they are queued.
     */
    public List vendorList;
    /**
     * Cleared at the start of unregisterPush; CompositeDisposable.clear disposes what it holds but
     * leaves it usable for new additions.
     */
    public CompositeDisposable pushHelper;
    /**
     * Vendor chosen by selectNextPushType. It starts as GOOGLE before init and becomes null once
     * every queued vendor has failed.
     */
    public PushType pushType;

    /**
     * Decodes the tapped notification's JSON and navigates by msgType. A JSONException is logged
     * and nothing navigates. Missing keys keep their defaults (evt "-1", msgType "", deviceId 0),
     * so a payload without msgType reaches the final else branch and opens the splash route with
     * an empty msgType.
     */
    public static void handleNotificationClick(BaseLoadingActivity context, String data) {
        JsonObjectWrapper parsedData = null;
        try {
            parsedData = new JsonObjectWrapper(data, 0);
        } catch (JSONException e) {
            FileLogger.logError(PushManager.class.getName(), e.getMessage());
        }

        if (parsedData != null) {
            FileLogger.logInfo("tag", "push--splash-hv-click：" + data);
            String pushId = "", evt = "-1", msgType = "", link = "",
                    uuid = "", deviceIdStr = "", deviceName = "", channel = "", deviceIcon = "", actionIntent = "", actionName = "", licenseId = "";
            long deviceId = 0L;
            int aiPasswordStatus = 0;

            Iterator<String> keys = parsedData.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                switch (next) {
                    case "pushId":
                        pushId = parsedData.optString("pushId");
                        break;
                    case "evt":
                        evt = parsedData.optString("evt");
                        break;
                    case "tp":
                        parsedData.optString(next, "");
                        break;
                    case "t":
                        parsedData.optLong(next, 0);
                        break;
                    case "msgDate":
                        parsedData.optString("msgDate");
                        break;
                    case "msgType":
                        msgType = parsedData.optString(next, "0");
                        break;
                    case "uuid":
                        uuid = parsedData.optString(next, "");
                        break;
                    case "msgID":
                        parsedData.optString(next, "0");
                        break;
                    // deviceID is read twice: as a long for the message model, and as a string for
                    // preferences and the password dialogs.
                    case "deviceID":
                        deviceId = parsedData.optLong(next, 0);
                        deviceIdStr = parsedData.optString(next, "");
                        break;
                    case "deviceName":
                        deviceName = parsedData.optString(next, "");
                        break;
                    case "channel":
                        channel = parsedData.optString(next, "");
                        break;
                    case "deviceIcon":
                        deviceIcon = parsedData.optString(next, "");
                        break;
                    case "actionIntent":
                        actionIntent = parsedData.optString("actionIntent");
                        break;
                    case "actionName":
                        actionName = parsedData.optString("actionName");
                        break;
                    case "licenseID":
                        licenseId = parsedData.optString(next, "");
                        break;
                    case "link":
                        link = parsedData.optString("link");
                        break;
                    case "aiPasswordStatus":
                        aiPasswordStatus = parsedData.optInt(next, 0);
                        break;
                }
            }

            // When CommonHelper.checkFlag() is false, every payload goes to the login route in the
            // last else, whatever it contains.
            if (CommonHelper.checkFlag()) {
                // The bell test searches the raw string, so a match anywhere in keys or values
                // counts, and bell data takes precedence over every msgType.
                if (data != null
                        && data.contains("bellVoice")
                        && (data.contains("timeStamp") || data.contains("msgTime"))) {
                    long timeStamp;
                    if (data.contains("timeStamp")) {
                        timeStamp = parsedData.getLong("timeStamp");
                    } else {
                        timeStamp = Long.valueOf(parsedData.getString("msgTime"));
                        parsedData.put("timeStamp", timeStamp);
                    }
                    // The timestamp must be in epoch milliseconds. For example, a timestamp 10,000
                    // ms old gives realTime 10000 < 15000 and opens the bell screen, while a value
                    // in seconds gives a huge difference and shows the expired toast.
                    long realTime = System.currentTimeMillis() - timeStamp;
                    if (realTime < 15000) {
                        Router.getInstance();
                        ((ZaldaVoActivitynterface) Router.build("/app/bell/activity/finish").navigation()).finish();
                        Bundle bundle = new Bundle();
                        bundle.putString("bellInfo", data);
                        FileLogger.logError("wwk", "FenrofenPushManager onMessageClick bellInfo");
                        Router.getInstance();
                        Router.build("/app/bell/activity").withFlags(268435456).with(bundle).navigation();
                    } else {
                        CommonUtils2.showToast(
                            context.getString(R.string.alert_visitor_message_expired),
                            true
                        );
                    }
                } else if (msgType.equals("0")) {
                    // parseInt on evt or channel throws for non-numeric text; the empty catch then
                    // drops the tap with no navigation and no log.
                    try {
                        DeviceMessageStatus model = new DeviceMessageStatus();
                        model.setDeviceName(deviceName);
                        model.setDeviceID(deviceId);
                        model.setDeviceUUID(uuid);
                        model.setEvt(Integer.parseInt(evt));
                        Bundle bundle = new Bundle();
                        if (!android.text.TextUtils.isEmpty(channel)) {
                            model.setChannel(Integer.parseInt(channel));
                            bundle.putInt("CHANNEL_ID", Integer.parseInt(channel));
                        }
                        bundle.putSerializable("msgInfo", model);
                        CommonUtils3.navigateWithFlagsAndBundle(805306368, "/app/message/device", bundle);
                    } catch (Exception e) {
                    }
                } else if (msgType.equals("1") || msgType.equals("3")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("msgType", msgType);
                    CommonUtils3.navigateWithFlagsAndBundle(805306368, "/app/splash/activity", bundle);
                } else if (msgType.equals("30")) {
                    // Both 30 and 31 store deviceIdStr under PUSH_ALARM_FREQUENTLY_KEY and pass
                    // msgType 30, so the bundle is the same for both.
                    Bundle bundle = androidx.core.provider.OooO0o_2.OooO0O0("msgType", "30");
                    PreferenceStore.putString(PreferenceStore.PUSH_ALARM_FREQUENTLY_KEY, deviceIdStr);
                    CommonUtils3.navigateWithFlagsAndBundle(
                        Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP,
                        "/app/splash/activity",
                        bundle
                    );
                } else if (msgType.equals("31")) {
                    Bundle bundle = androidx.core.provider.OooO0o_2.OooO0O0("msgType", "30");
                    PreferenceStore.putString(PreferenceStore.PUSH_ALARM_FREQUENTLY_KEY, deviceIdStr);
                    CommonUtils3.navigateWithFlagsAndBundle(
                        Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP,
                        "/app/splash/activity",
                        bundle
                    );
                } else if (msgType.equals("28")) {
                    // 28 and 29 open device selection with servicePackageType 0, and 32 and 33
                    // with 1; 34 and 35 open the order route with 0 and 1.
                    Bundle bundle = new Bundle();
                    bundle.putInt("servicePackageType", 0);
                    CommonUtils3.navigateWithFlagsAndBundle(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_SINGLE_TOP, "/app/cloud/select/device", bundle);
                } else if (msgType.equals("29")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("servicePackageType", 0);
                    CommonUtils3.navigateWithFlagsAndBundle(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_SINGLE_TOP, "/app/cloud/select/device", bundle);
                } else if (msgType.equals("32")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("servicePackageType", 1);
                    CommonUtils3.navigateWithFlagsAndBundle(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_SINGLE_TOP, "/app/cloud/select/device", bundle);
                } else if (msgType.equals("33")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("servicePackageType", 1);
                    CommonUtils3.navigateWithFlagsAndBundle(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_SINGLE_TOP, "/app/cloud/select/device", bundle);
                } else if (msgType.equals("34") || msgType.equals("35")) {
                    Bundle bundle = new Bundle();
                    if (msgType.equals("34")) {
                        bundle.putInt("servicePackageType", 0);
                    } else {
                        bundle.putInt("servicePackageType", 1);
                    }
                    CommonUtils3.navigateWithFlagsAndBundle(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_SINGLE_TOP, "/app/setting/cloud/order", bundle);
                } else if (msgType.equals("8")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("msgType", msgType);
                    CommonUtils3.navigateWithFlagsAndBundle(
                        Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP, 
                        "/app/splash/activity", 
                        bundle
                    );
                } else if (msgType.equals("41")) {
                    // aiPasswordStatus 1 shows the password authorization dialog; any other value
                    // passes the same device fields to showDelayedInfoDialog.
                    if (aiPasswordStatus == 1) {
                        FenrofenApplication application = FenrofenApplication.instance;
                        Stack stack = application.getActivityStack();
                        // With an empty activity stack there is no activity to attach a dialog to,
                        // so ShowDialogTask is posted on the main handler to run 3000 ms later;
                        // otherwise the dialog uses the top activity, the stack's last element.
                        if (stack.isEmpty()) {
                            application.getMainHandler().postDelayed(
                                new ShowDialogTask(
                                    application, 
                                    deviceIdStr, 
                                    licenseId, 
                                    deviceIcon, 
                                    deviceName, 
                                    1
                                ), 
                                3000L
                            );
                        } else {
                            if (!stack.isEmpty()) {
                                Context topActivity = (Context) stack.lastElement();
                                String title = deviceIcon;
                                DialogUtils.showPasswordAuthorizationDialog(
                                    topActivity, title, deviceName,
                                    new IotResponseCallback(application, deviceIdStr, licenseId, title, deviceName, 2)
                                );
                            }
                        }
                    } else {
                        FenrofenApplication.instance.showDelayedInfoDialog(deviceIdStr, licenseId, deviceIcon, deviceName);
                    }
                    // This runs at once, ahead of the 3000 ms task, so with no activity the main
                    // route is navigated to before the delayed dialog runs.
                    if (FenrofenApplication.instance.getActivityStack().isEmpty()) {
                        CommonUtils3.navigate("/app/main/activity");
                    }
                } else if (msgType.equals("52")) {
                    // 52 opens the web view with actionIntent as the file name and actionName as
                    // the title.
                    Bundle bundle = CommonHelper.createBundle("WEBVIEW_FILENAME", actionIntent, "WEBVIEW_TITLE", actionName);
                    bundle.putInt("WEBVIEW_TYPE", 1);
                    bundle.putInt("WEBVIEW_SHOW_TYPE", 0);
                    CommonUtils3.navigateWithBundle(bundle, "/app/activity/webview");
                } else if (msgType.equals("55")) {
                    // 55 first reports a copy of EventReporter.eventName tagged with pushid, then
                    // opens the discount web view on link.
                    EventRecord record = EventReporter.eventName.copy();
                    record.putExtra("pushid", pushId);
                    EventReporter.submitEvent(record);
                    Bundle bundle = new Bundle();
                    bundle.putString("webUrl", link);
                    CommonUtils3.navigateWithBundle(bundle, "/app/activity/discount/webview");
                } else {
                    // Every other msgType, including "" and unknown codes, goes to the splash
                    // route with msgType passed through; 53 also writes 0 via
                    // PreferenceStore.putInt with SN_ALARM_FREQUENTLY_TIME first.
                    Bundle bundle = androidx.core.provider.OooO0o_2.OooO0O0("msgType", msgType);
                    if (msgType.equals("53")) {
                        PreferenceStore.putInt(0, "SN_ALARM_FREQUENTLY_TIME");
                    }
                    CommonUtils3.navigateWithFlagsAndBundle(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_SINGLE_TOP, "/app/splash/activity", bundle);
                }
            } else {
                CommonUtils3.navigateWithFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_SINGLE_TOP, "/app/login/activity");
            }
        }
    }

    /**
     * Calls the static MyFirebaseMessagingService.getFCMToken by reflection, passing
     * AlarmQueryParams(13, this, context) as the FcmTokenCallback argument. Every failure,
     * including a missing class or an argument of the wrong type, is swallowed without a log, so a
     * token that never arrives leaves no trace here.
     */
    public final void requestFcmToken(Context context) {
        try {
            Class[] paramTypes = new Class[] { FcmTokenCallback.class };
            MyFirebaseMessagingService.class.getMethod("getFCMToken", paramTypes)
                    .invoke(null, new AlarmQueryParams(13, this, context));
        } catch (NoClassDefFoundError | Exception e) {
        }
    }

    /**
     * Clearing pushQueue first keeps a second call from queueing each vendor twice.
     */
    public final void init(FenrofenApplication context) {
        this.appContext = context;
        this.pushQueue.clear();
        
        // The string is a constant, so this always yields the six names Google, Huawei, Xiaomi,
        // Vivo, Oppo, Honor, and the queue follows that order.
        vendorList = TextUtils.isEmpty("Google,Huawei,Xiaomi,Vivo,Oppo,Honor") ? new ArrayList() : Arrays.asList("Google,Huawei,Xiaomi,Vivo,Oppo,Honor".split(","));
        NotificationManager notificationManager = (NotificationManager) this.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26, so older devices skip this block; all
        // three use importance 4, which is NotificationManager.IMPORTANCE_HIGH.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channel_name = this.appContext.getString(R.string.user_call_ringtone);
            // Android keeps a channel's sound, vibration and do-not-disturb settings once the
            // channel exists, so changes here reach only installs that have not yet created
            // channel 107117.
            NotificationChannel channel = new NotificationChannel("107117", channel_name, 4);
            channel.enableLights(true);
            Uri uri = Uri.parse("android.resource://" + this.appContext.getPackageName() + "/" + R.raw.doorbell_ring);
            channel.enableVibration(true);
            // setAllowBubbles is called only on API 29 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                channel.setAllowBubbles(true);
            }
            channel.setBypassDnd(true);
            channel.setSound(uri, new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).setUsage(AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_REQUEST).build());
            notificationManager.createNotificationChannel(channel);

            String msg_channel_name = this.appContext.getString(R.string.msg_alarm_messages);
            NotificationChannel msg_channel = new NotificationChannel("107118", msg_channel_name, 4);
            notificationManager.createNotificationChannel(msg_channel);

            String maket_channel_name = this.appContext.getString(R.string.user_information);
            NotificationChannel maket_channel = new NotificationChannel("107119", maket_channel_name, 4);
            notificationManager.createNotificationChannel(maket_channel);
        }

        // Names without a case are skipped; after queueing, selectNextPushType picks the first
        // vendor that registers.
        if (this.vendorList != null) {
            for (int i = 0; i < this.vendorList.size(); i++) {
                String vendor = (String) this.vendorList.get(i);
                switch (vendor) {
                    case "Huawei":
                        this.pushQueue.add(PushType.HUAWEI);
                        break;
                    case "Honor":
                        this.pushQueue.add(PushType.HONOR);
                        break;
                    case "Xiaomi":
                        this.pushQueue.add(PushType.XIAOMI);
                        break;
                    case "Vivo":
                        this.pushQueue.add(PushType.VIVO);
                        break;
                    case "Oppo":
                        this.pushQueue.add(PushType.OPPO);
                        break;
                    case "Google":
                        this.pushQueue.add(PushType.GOOGLE);
                        break;
                    case "Jpush":
                        this.pushQueue.add(PushType.JPUSH);
                        break;
                }
            }
            this.selectNextPushType(context);
        }
    }

    /**
     * Polls one vendor and, if it does not register, recurses on the next, so the depth is at most
     * the queue length and the call ends when poll returns null. Only GOOGLE can set registered,
     * and it does so once the token request is issued, whether or not a token arrives. For
     * example, the queue [GOOGLE, HUAWEI, XIAOMI, VIVO, OPPO, HONOR] stops at GOOGLE with five
     * vendors left when Play is supported; otherwise all six are polled and pushType ends null.
     */
    public final void selectNextPushType(Context context) {
        this.pushType = (PushType) this.pushQueue.poll();
        FileLogger.logInfo(TAG, "push-PushType: " + this.pushType);
        boolean registered = false;
        if (this.pushType != null) {
            switch (this.pushType) {
                case GOOGLE:
                    DeviceManager.getInstance();
                    // Google registers only for a non-China account and when Play services are
                    // reported as supported; a reflection failure counts as unsupported.
                    if (!DeviceManager.isChinaUser()) {
                        boolean supported = false;
                        try {
                            supported = (Boolean) MyFirebaseMessagingService.class.getMethod("isSupportGooglePlay", Context.class).invoke(null, context);
                        } catch (NoClassDefFoundError | Exception e) {
                            FileLogger.logError("isSupportGooglePlay", e.getMessage());
                        }
                        if (supported) {
                            this.requestFcmToken(context);
                            registered = true;
                        }
                    }
                    break;
                case VIVO:
                    break;
                case OPPO:
                    break;
                case HONOR:
                    break;
                case HUAWEI:
                    break;
                case XIAOMI:
                    break;
                case JPUSH:
                    break;
            }
            // Fall back to the next queued vendor when this one could not register
            if (!registered) {
                this.selectNextPushType(context);
            }
        }
    }

    /**
     * Sends the token to the server; special devices attach the logged-in user's client id when
     * user info exists, otherwise null is sent.
     */
    public final void registerPushToken(Context context, String token) {
        // Only the first argument to postPushToken differs between the branches; token, 1 and the
        // same RequestTask are passed in both.
        DeviceManager manager = DeviceManager.getInstance();
        RequestTask task = new RequestTask(this, token, 1, context);
        AppConfig2.getInstance();
        if (AppConfig2.isSpecialDevice() && DeviceManager.getCurrentUser() != null) {
            manager.postPushToken(
                    DeviceManager.getCurrentUser().getClientId(),
                    1,
                    token,
                    task
            );
        } else {
            manager.postPushToken(null, 1, token, task);
        }
    }

    /**
     * Tears down the vendor that pushType names. If pushType is null, only pushHelper is cleared
     * and the counters keep their values. VIVO and OPPO do nothing, and JPUSH has no case at all.
     */
    public final void unregisterPush(ContextWrapper context) {
        this.pushHelper.clear();
        if (this.pushType != null) {
            this.xiaomiRetries = 0;
            this.oppoRetries = 0;
            this.vivoRetries = 0;
            this.honorRetries = 0;
            this.retryCount = 0;
            switch (this.pushType) {
                case XIAOMI:
                    // supported is true only when isSupportXiaomiPush returns true and the ROM
                    // reports MIUI. If the reflective call throws, supported stays false and
                    // unregisterPush is not called.
                    boolean supported = false;
                    try {
                        supported = (Boolean) Class.forName("com.dormelin.weeye.presenter.receiver.MiPushReceiver")
                                .getMethod("isSupportXiaomiPush", Context.class)
                                .invoke(null, context)
                                && CommonUtils3.isRom("MIUI");
                    } catch (NoClassDefFoundError | Exception e) {
                        FileLogger.logError("PushUtils isSupportXiaomiPush", e.getMessage());
                    }
                    if (supported) {
                        try {
                            Class.forName("com.dormelin.weeye.presenter.receiver.MiPushReceiver")
                                    .getMethod("unregisterPush", Context.class)
                                    .invoke(null, context);
                        } catch (NoClassDefFoundError | Exception e) {
                            FileLogger.logError("FenrofenPushManager xiaomi unregisterPush", e.getMessage());
                        }
                    }
                    break;
                case VIVO:
                    break;
                case OPPO:
                    break;
                case HONOR:
                    // Honor teardown calls a static, no-argument deletePushToken on
                    // MyHonorMsgService.
                    try {
                        Class.forName("com.fenrofen.base.push.MyHonorMsgService").getMethod("deletePushToken").invoke(null);
                    } catch (NoClassDefFoundError | Exception e) {
                        FileLogger.logError("FenrofenPushManager honor deletePushToken", e.getMessage());
                    }
                    break;
                case HUAWEI:
                    // The Huawei and Google teardowns run on the io scheduler, off the calling
                    // thread. These subscriptions are not added to pushHelper, so the clear above
                    // does not cancel them. PushTaskConsumer kind 0 does the Huawei token
                    // deletion.
                    Observable.just(0)
                               .subscribeOn(Schedulers.io())
                               .observeOn(Schedulers.io())
                               .subscribe(new PushTaskConsumer(this, context, 0));
                    break;
                case GOOGLE:
                    Observable.just(0)
                               .subscribeOn(Schedulers.io())
                               .observeOn(Schedulers.io())
                               .subscribe(new CallbackDispatcher(14));
                    break;
            }
        }
    }

    static {
        // Runs once when the class loads. pushType starts as GOOGLE, so an unregisterPush call
        // before init takes the GOOGLE branch.
        final PushManager origin = new PushManager();
        origin.pushQueue = new LinkedList();
        origin.xiaomiRetries = 0;
        origin.oppoRetries = 0;
        origin.initialRetryLimit = 5;
        origin.retryLimit = 5;
        origin.vivoRetries = 0;
        origin.honorRetries = 0;
        origin.retryCount = 0;
        origin.pushHelper = new CompositeDisposable();
        origin.pushType = PushType.GOOGLE;
        INSTANCE = origin;
        TAG = PushManager.class.getSimpleName();
    }
}
