/*
 * Turns each incoming FCM message into a system notification that opens a screen when tapped.
 * onMessageReceived records in preferences that an alarm message arrived, then hands the message
 * to sendNotification. sendNotification reads the data payload and picks a target screen from the
 * login state, the bellVoice key and msgType. It wraps that screen in a PendingIntent and posts
 * the notification on the "fcm_default_channel" channel. The static mSoundFlag sets both the
 * notification sound and the channel importance, and the instance counter requestCode gives each
 * posted notification its own ID. onNewToken passes each refreshed token to the push manager for
 * upload as a Google token.
 */
package com.dormelin.weeye.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.fenrofen.base.push.FenrofenPushManager;
import com.fenrofen.base.util.LocalLog;
import com.fenrofen.base.util.PreferenceUtils;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.DeviceMessageStatus;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.utils.MMKVUtil;
import com.dormelin.utils.FenrofenExecutors;
import com.dormelin.weeye.R;
import com.dormelin.weeye.SplashActivity;
import com.dormelin.weeye.service.MyJobService;
import com.dormelin.weeye.view.activity.cloud.CloudSelectDeviceActivity;
import com.dormelin.weeye.view.activity.device.ZaldaVoActivity;
import com.dormelin.weeye.view.activity.message.MessageDeviceActivity;
import com.dormelin.weeye.view.activity.setting.cloud_storage.SelectPackageServiceActivity;
import com.dormelin.weeye.view.activity.user.LoginActivity;

import java.util.Map;
import java.util.Set;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The flag is set before any payload check, so it is recorded even when no notification
        // ends up being posted.
        PreferenceUtils.getInstance().init(this).setHasAlarmMsg(true);

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

        // Data-only messages also reach this call, and their notifications are built with a null
        // title and body.
        sendNotification(remoteMessage);
    }

    /**
     * "0" means sound on and any other value means silent; a change at runtime affects only later
     * notifications.
     */
    public static String mSoundFlag = "0"; //0:开 1：关
    public static int MESSAGE_TOAST = 0x10000;

    /**
     * Serves as both the PendingIntent request code and the notification ID, and goes up by one
     * after each post. A new notification therefore neither replaces an earlier one nor overwrites
     * its PendingIntent extras. It starts again at 0 whenever the service instance is recreated.
     */
    int requestCode = 0;
    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        // The token upload is run on the main thread, so this call returns at once instead of
        // blocking the service's worker thread in a loop.
        FenrofenExecutors.runOnMainThread(() -> FenrofenPushManager.getInstance().uploadToken(this, s, FenrofenPushManager.PushType.GOOGLE));
    }

    /**
     * Schedule a job using FirebaseJobDispatcher.
     * 调度并使用FirebaseJobDispatcher发送作业。
     */
    private void scheduleJob() {
        // Builds a job that runs MyJobService through the Google Play driver under the fixed tag
        // "my-job-tag" and hands it to the dispatcher.
        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(this));
        Job myJob = dispatcher.newJobBuilder()
                .setService(MyJobService.class)
                .setTag("my-job-tag")
                .build();
        dispatcher.schedule(myJob);
    }

    /**
     * Logs that a short lived task is done.
     */
    private void handleNow() {
        Log.d(TAG, "Short lived task is done.");
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     * 创建并显示一个包含已接收的FCM消息的简单通知。
     *
     * @param remoteMessage FCM message received.
     */
    private void sendNotification(RemoteMessage remoteMessage) {
        LocalLog.writeString("谷歌推送-创建通知中");
        Bundle bundle = new Bundle();
        Map<String, String> data = remoteMessage.getData();
        // Each field defaults to an empty string, deviceID to 0 and evt to "-1", so parsing and
        // bundle filling below go ahead with these values when a key is absent.
        String msgID = "";
        String msgType = "";
        String deviceName = "";
        String uuid = "";
        String channel = "";
        long deviceID = 0L;
        String evt = "-1";
        String msgDate = "";
        if (data.equals("msgID"))
            msgID = data.get("msgID");
        if (data.containsKey("msgType"))
            msgType = data.get("msgType");
        if (data.containsKey("deviceName"))
            deviceName = data.get("deviceName");
        if (data.containsKey("uuid"))
            uuid = data.get("uuid");
        if (data.containsKey("channel"))
            channel = data.get("channel");
        if (data.containsKey("deviceID"))
            deviceID = Long.parseLong(data.get("deviceID"));
        if (data.containsKey("evt"))
            evt = data.get("evt");
        if (data.containsKey("msgDate"))
            msgDate = data.get("msgDate");

        Intent intent = null;
        // Signed-out users always land on LoginActivity, whatever the payload holds.
        if (!FenrofenUser.getInstance().isLogin()) {
            intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY
            );
            intent.setClass(this, LoginActivity.class);
        } else {
            BaseJSONObject bellBase = new BaseJSONObject();
            if (data.containsKey("bellVoice")) {//用户没开启呼叫功能则不走此Flag bellVoice
                bellBase.put("bellVoice", data.get("bellVoice"));
                // Every data entry, bellVoice included, is copied into the JSON, so the call
                // screen receives the whole payload under "bellInfo".
                Set<Map.Entry<String, String>> entrySet = data.entrySet();
                for (Map.Entry<String, String> entry : entrySet) {
                    bellBase.put(entry.getKey(), entry.getValue());
                }
                // A call message with neither timeStamp nor msgTime leaves intent null, and the
                // method returns below without posting anything.
                if (!data.containsKey("timeStamp") && !data.containsKey("msgTime"))
                    intent = null;
                else {
                    // When both keys exist, msgTime wins: its value overwrites timeStamp before
                    // the timestamp goes into the JSON.
                    if (data.containsKey("msgTime"))
                        data.put("timeStamp", data.get("msgTime"));
                    bellBase.put("timeStamp", data.get("timeStamp"));
                    intent = new Intent(this, ZaldaVoActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    bundle = new Bundle();
                    bundle.putString("bellInfo", bellBase.toString());
                    intent.putExtras(bundle);
                }
            } else {
                if (msgType.equals("0")) {// 推送0跳到消息中心
                    // The extras are attached only after the parse calls. If evt or channel is not
                    // an integer, the exception is swallowed and the notification still opens
                    // MessageDeviceActivity, but without these extras.
                    try {
                        DeviceMessageStatus deviceMessage = null;
                        intent = new Intent();
                        intent.setClass(this, MessageDeviceActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        deviceMessage = new DeviceMessageStatus();
                        deviceMessage.setDeviceName(deviceName);
                        deviceMessage.setDeviceID(deviceID);
                        deviceMessage.setDeviceUUID(uuid);
                        deviceMessage.setEvt(Integer.parseInt(evt));
                        // channel is optional, so CHANNEL_ID is put only when the payload carries
                        // one.
                        if (!TextUtils.isEmpty(channel)) {
                            deviceMessage.setChannel(Integer.parseInt(channel));
                            bundle.putInt("CHANNEL_ID", Integer.parseInt(channel));
                        }
                        bundle.putString("DEVICE_NAME", deviceName);
                        bundle.putString("DEVICE_ID", String.valueOf(deviceID));
                        bundle.putString("DEVICE_UUID", uuid);
                        bundle.putString("EVT", evt);
                        bundle.putSerializable("msgInfo", deviceMessage);
                        intent.putExtras(bundle);
                    } catch (Exception e) {
                    }
                } else if (msgType.equals("1")
                        || msgType.equals("3")) {
                    // Types 1 and 3, like type 8 below, open SplashActivity with msgType as an
                    // extra and leave further routing to it.
                    intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("msgType", msgType);
                    intent.setClass(this, SplashActivity.class);
                } else if (msgType.equals("8")) {
                    intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP
                    );
                    intent.putExtra("msgType", msgType);
                    intent.setClass(this, SplashActivity.class);
                } else if (msgType.equals("28") || msgType.equals("29")) {
                    intent = new Intent();
                    // Clears the stored CLOUD_INTO value before opening a cloud screen. Types 28
                    // and 29 pass servicePackageType 0, and types 32 and 33 pass 1.
                    MMKVUtil.setData(MMKVUtil.CLOUD_INTO,"");
                    intent.setClass(this, CloudSelectDeviceActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    bundle.putInt("servicePackageType", 0);
                    intent.putExtras(bundle);
                } else if (msgType.equals("32") || msgType.equals("33")) {
                    intent = new Intent();
                    MMKVUtil.setData(MMKVUtil.CLOUD_INTO,"");
                    intent.setClass(this, SelectPackageServiceActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    bundle.putInt("servicePackageType", 1);
                    intent.putExtras(bundle);
                } else if (msgType.equals("34") || msgType.equals("35")) {
                    if (msgType.equals("34"))
                        bundle.putInt("servicePackageType", 0);
                    else
                        bundle.putInt("servicePackageType", 1);
                    // The ARouter path is resolved to its activity class, so an explicit Intent
                    // can be wrapped in the PendingIntent instead of navigating right away. For
                    // example, msgType "35" opens it with servicePackageType 1.
                    Postcard postcard = ARouter.getInstance().build("/app/setting/cloud/order");
                    LogisticsCenter.completion(postcard);
                    Class<?> destinationClz = postcard.getDestination();
                    intent = new Intent(this, destinationClz);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtras(bundle);
                } else {
                    // Any other type, an empty msgType included, opens SplashActivity with
                    // push_message set to true and the whole RemoteMessage as a Parcelable under
                    // "data".
                    intent = new Intent(this, SplashActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    bundle.putBoolean("push_message", true);
                    bundle.putParcelable("data", remoteMessage);
                    intent.putExtras(bundle);
                }
            }
        }
        if (intent == null) {
            return;
        }
        // FLAG_UPDATE_CURRENT refreshes the extras if a PendingIntent with the same request code
        // still exists. Android 12 and later require a mutability flag, so FLAG_IMMUTABLE is added
        // there.
        int flag = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag = flag | PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(this, requestCode, intent, flag);

        // The default notification sound is attached only when mSoundFlag is "0"; otherwise the
        // sound is set to null.
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, "fcm_default_channel")
                        .setSmallIcon(R.mipmap.ic_small_app)
                        .setContentTitle(remoteMessage.getNotification() != null ? remoteMessage.getNotification().getTitle() : null)
                        .setContentText(remoteMessage.getNotification() != null ? remoteMessage.getNotification().getBody() : null)
                        .setAutoCancel(true)
                        .setColor(ContextCompat.getColor(this, R.color.color_main))
                        .setSound(mSoundFlag.equals("0") ? defaultSoundUri : null)
                        .setContentIntent(pendingIntent);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android 8 the channel must exist before notify, and IMPORTANCE_MIN is used when
        // sound is off. Creating a channel again with an existing ID does not change its
        // importance, so the level from its first creation stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = mSoundFlag.equals("0") ? new NotificationChannel("fcm_default_channel", getText(R.string.android_app_name), NotificationManager.IMPORTANCE_DEFAULT) : new NotificationChannel("fcm_default_channel", getText(R.string.android_app_name), NotificationManager.IMPORTANCE_MIN);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // Posted under the current requestCode, which is bumped right after so the next message
        // gets a fresh ID.
        notificationManager.notify(requestCode, notificationBuilder.build());
        requestCode++;
    }
}
