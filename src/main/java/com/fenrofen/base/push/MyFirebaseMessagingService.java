/*
 * Turns each incoming FCM push into a system notification, and also holds static helpers for
 * Google sign-in, Crashlytics reporting and fetching or deleting the FCM token. On each message,
 * onMessageReceived sets a stored flag and hands the message to sendNotification. sendNotification
 * reads the data map, picks an ARouter destination from CommonHelper.checkFlag() and the message
 * type, wraps that intent in a PendingIntent and posts a notification, adding a picture when one
 * is given. The static mSoundFlag controls the sound and channel importance, and requestCode is
 * rewritten for every notification. Sign-in runs in two steps: handleGoogleLoginClick starts the
 * sign-in activity, and handleGoogleLoginResult then reads its returned intent; getFCMToken
 * likewise hands its task to handleFcmTokenResult.
 */
package com.fenrofen.base.push;


import notification.LoadCallback;
import notification.NotificationBuilder;

import android.accounts.Account;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.core.graphics.drawable.IconCompat;

import com.dormelin.utils.FenrofenExecutors;
import com.alibaba.android.arouter.facade.Postcard;
import com.bumptech.glide.Glide;
import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.CallbackDispatcher;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.fenrofen.base.entity.app_bean.RegionInfo;
import com.fenrofen.sdk.bean.DeviceMessageStatus;
import com.dormelin.weeye.view.activity.user.LoginActivity;
import com.dormelin.weeye.view.activity.user.ActivityCallbackHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.Executors;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.core.LogisticsCenter;



import com.google.android.gms.common.GoogleApiAvailability;

import com.google.android.gms.common.api.ApiException;


import com.google.android.gms.tasks.Task;


import app.util.CommonUtils2;
import app.util.CommonUtils3;
import app.util.SettingsStore;

import app.database.AlarmQueryParams;

import app.callback11.DeviceManager;

import app.json.SafeJsonObject;

import app.device.FileLogger;
import app.device.PreferenceStore;

import app.cache2.EventReporter;

import app.devicesetup.adapter.CommonHelper;

/**
 * androidx Keep stops code shrinking from removing or renaming this class, which the platform
 * creates by name from the manifest.
 */
@Keep
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";
    public static int MESSAGE_TOAST = 65536;
    /**
     * Shared by every caller because it is static. The value "0" turns on the default notification
     * sound and default channel importance; any other value gives a silent notification on a
     * minimum-importance channel.
     */
    public static String mSoundFlag = "0";
    /**
     * Overwritten for each posted notification, where the same value serves as both the
     * PendingIntent request code and the notification id.
     */
    int requestCode = 0;

    /**
     * Left empty, so messages that FCM reports as dropped before delivery are neither fetched
     * again nor reported.
     */
    @Override
    public void onDeletedMessages() {
    }

    /**
     * Every delivered message, whether data-only or with a notification part, reaches
     * sendNotification. Nothing is filtered here.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        SettingsStore.getCacheInstance();
        // The has_alarm flag is written as true for each incoming message, before any routing is
        // decided, so it is set even when no notification is posted.
        SettingsStore.preferences.edit().putBoolean("has_alarm", true).apply();
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + (String) remoteMessage.getNotification().getBody());
        }

        sendNotification(remoteMessage);
    }

    @Override
    public void onNewToken(String token) {
        // registerPushToken runs on the main thread, whose Looper is already running, so it can
        // post to that Looper and this call returns at once.
        FenrofenExecutors.runOnMainThread(() -> PushManager.INSTANCE.registerPushToken(this, token));

    }

    private void handleNow() {
        Log.d(TAG, "Short lived task is done.");
    }

    /**
     * Builds the same options as handleGoogleLoginClick, so the client that is signed out matches
     * the one used to sign in.
     */
    public static void signOutGoogle(Activity activity) {
        // default sign-in options extended with the e-mail scope and the ID token of the configured client id
        String clientId = CommonUtils2.getMetaData(activity, "GOOGLE_CLIENT_ID");
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail().requestIdToken(clientId).build();
        GoogleSignIn.getClient(activity, options).signOut();
    }

    public static void handleGoogleLoginClick(Activity activity) {
        // default sign-in options extended with the e-mail scope and the ID token of the configured client id
        String clientId = CommonUtils2.getMetaData(activity, "GOOGLE_CLIENT_ID");
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail().requestIdToken(clientId).build();
        // Request code 1000 comes back to this activity's onActivityResult, whose data intent is
        // meant to be passed to handleGoogleLoginResult.
        activity.startActivityForResult(GoogleSignIn.getClient(activity, options).getSignInIntent(), 1000);
    }

    /**
     * pushTokenListener must be an ActivityCallbackHandler whose host is a LoginActivity, because
     * both branches cast it that way. With a null listener only the log line runs.
     */
    public static void handleGoogleLoginResult(Intent data, PushTokenListener pushTokenListener) {
        // A missing intent, or one without an account, gives a failed task whose getResult throws
        // ApiException.
        Task<GoogleSignInAccount> completedTask = GoogleSignIn.getSignedInAccountFromIntent(data);

        try {
            GoogleSignInAccount account = (GoogleSignInAccount) completedTask.getResult(ApiException.class);
            String email = account.getEmail();
            Uri photoUrl = account.getPhotoUrl();
            String idToken = account.getIdToken();
            String displayName = account.getDisplayName();
            FileLogger.logWarn(TAG, "Google signInResult:success email=" + email + " displayName=" + displayName + " photoUrl=" + photoUrl);
            // The photo is sent on as an empty string rather than null when the account has no
            // picture.
            String photo = "";
            if (photoUrl != null) {
                photo = photoUrl.toString();
            }
            String loginEmail = email;
            String loginToken = idToken;
            String loginDisplayName = displayName;
            // On success, the e-mail, ID token and display name go to the login presenter's
            // requestVerifyCode together with the fixed value 5 and the photo string.
            if (pushTokenListener != null) {
                ((LoginActivity) ((ActivityCallbackHandler) pushTokenListener).getHost()).loginPresenter
                        .requestVerifyCode(loginEmail, loginToken, 5, loginDisplayName, photo);
            }
        } catch (ApiException e) {
            FileLogger.logDebug(TAG, "Google signInResult:failed code=" + e.getStatusCode());
            // On failure, the loading state is dismissed, a login-failed toast is shown and the
            // attempt is reported with the fixed value 4. The region is sent as
            // "countryCode-phoneCode", for example "US-1" for country code US and phone code 1.
            if (pushTokenListener != null) {
                LoginActivity loginActivity = (LoginActivity) ((ActivityCallbackHandler) pushTokenListener).getHost();
                loginActivity.dismissLoading();
                loginActivity.showToastMessage(loginActivity.getString(R.string.toast_login_fail));
                EventReporter.reportLoginAccount(4,
                        ((RegionInfo) loginActivity.loginPresenter.holder).getCountryCode() + "-"
                        + ((RegionInfo) loginActivity.loginPresenter.holder).getPhoneCode(), 0, "");
            }
        }
    }

    public static void setUserId() {
        // The check uses CommonHelper.getUserInfo(), while the id is read from DeviceManager's
        // user info. The user's numeric id becomes the Crashlytics user id through string
        // concatenation, and nothing is set when CommonHelper returns null.
        if (null != CommonHelper.getUserInfo()) {
            FirebaseCrashlytics.getInstance().setUserId("" + DeviceManager.getInstance().getUserInfo().getUserID());
        }
    }

    public static void setUserId(String id) {
        FirebaseCrashlytics.getInstance().setUserId(id);
    }

    /**
     * Each call records a non-fatal exception whose message is the given remark, so the events
     * appear among Crashlytics non-fatal reports.
     */
    public static void recordEvent(String remark) {
        FirebaseCrashlytics.getInstance().recordException(new Exception(remark));
    }

    public static void recordLoginFailed() {
        FirebaseCrashlytics.getInstance().recordException(new Exception("record login failed"));
    }

    public static void recordPreview() {
        FirebaseCrashlytics.getInstance().recordException(new Exception("record preview"));
    }



    // completion listener of deleteInstanceId
    public static void logFcmTokenDeleted(Task task) {
        // The task is not inspected, so this line is logged for any outcome.
        FileLogger.logWarn(TAG, "delete fcm token success");
    }

    /**
     * Crashlytics keeps these messages in its log and attaches them to the next crash or non-fatal
     * report, not as separate events.
     */
    public static void log(String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }

    public static boolean isSupportGooglePlay(Context context) {
        // A result of 0 is ConnectionResult.SUCCESS, so any other status, such as missing,
        // disabled or outdated Play services, counts as unsupported.
        boolean isSupport = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0;
        FileLogger.logWarn("tag", "push-isSupportGooglePlay: " + isSupport);
        if (isSupport) {
            return true;
        }
        return false;
    }

    /**
     * Reads the data map, picks a destination intent and posts a notification with it. When intent
     * stays null, as for msgType "55" or a doorbell push without a time, no notification is
     * posted.
     */
    private void sendNotification(RemoteMessage remoteMessage) {
        Log.d(TAG, "FCM remoteMessage: " + remoteMessage.getData());

        Log.i("tag", "push--splash-g-click：" + remoteMessage.getData());
        Intent intent = null;
        final Bundle bundle = new Bundle();
        Map<String, String> map = remoteMessage.getData();
        String msgID = "";
        if (map.equals("msgID")) {
            msgID = map.get("msgID");
        }

        String msgType = "";
        if (map.containsKey("msgType")) {
            msgType = map.get("msgType");
        }

        String deviceName = "";
        if (map.containsKey("deviceName")) {
            deviceName = map.get("deviceName");
        }

        String deviceUUID = "";
        if (map.containsKey("uuid")) {
            deviceUUID = map.get("uuid");
        }

        String deviceChannel = "";
        if (map.containsKey("channel")) {
            deviceChannel = map.get("channel");
        }

        // deviceID must be a decimal long if it is present, because a non-numeric value makes
        // Long.parseLong throw NumberFormatException out of this method before any notification is
        // built.
        long deviceID = 0L;
        if (map.containsKey("deviceID")) {
            deviceID = Long.parseLong(map.get("deviceID"));
        }

        // The default of "-1" still parses as an int in the device-message branch, so a push
        // without evt gives an event value of -1.
        String evt = "-1";
        if (map.containsKey("evt")) {
            evt = map.get("evt");
        }

        String msgDate = "";
        if (map.containsKey("msgDate")) {
            msgDate = map.get("msgDate");
        }

        String actionName = "";
        if (map.containsKey("actionName")) {
            actionName = map.get("actionName");
        }

        String actionIntent = "";
        if (map.containsKey("actionIntent")) {
            actionIntent = map.get("actionIntent");
        }

        String bigIcon = "";
        if (map.containsKey("bigIcon")) {
            bigIcon = map.get("bigIcon");
        }

        String link = "";
        String pushId = "";
        if (map.containsKey("link")) {
            link = map.get("link");
        }

        if (map.containsKey("pushId")) {
            pushId = map.get("pushId");
        }

        // When CommonHelper.checkFlag() returns false, every push opens the login route, whatever
        // its type or fields.
        if (!CommonHelper.checkFlag()) {
            intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
            Postcard postcard = ARouter.getInstance().build("/app/login/activity");
            LogisticsCenter.completion(postcard);
            Class clazz = postcard.getDestination();
            intent.setClass(this, clazz);
        } else {
            final SafeJsonObject data = new SafeJsonObject();
            // Any push that carries bellVoice takes the doorbell branch ahead of every msgType
            // check. All data entries are copied into the JSON passed as the bellInfo extra.
            if (map.containsKey("bellVoice")) {//DOORBELL
                data.put("bellVoice", map.get("bellVoice"));
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    data.put(entry.getKey(), entry.getValue());
                }
                // msgTime takes priority, because it is copied over timeStamp before timeStamp is
                // read. For example, timeStamp "100" with msgTime "200" sends "200". Without
                // either key, intent stays null and nothing is shown.
                if (map.containsKey("timeStamp") || map.containsKey("msgTime")) {
                    if (map.containsKey("msgTime")) {
                        String time = map.get("msgTime");
                        map.put("timeStamp", time);
                    }
                    data.put("timeStamp", map.get("timeStamp"));
                    Postcard postcard = ARouter.getInstance().build("/app/bell/activity");
                    LogisticsCenter.completion(postcard);
                    Class clazz = postcard.getDestination();
                    intent = new Intent(this, clazz);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    final Bundle bundle1 = new Bundle();
                    bundle1.putString("bellInfo", data.toString());
                    FileLogger.logError("wwk", "Firebase sendNotification bellInfo");
                    intent.putExtras(bundle1);
                }
            } else if (msgType.equals("0")) {// show device message
                // Any exception in this block is swallowed. Because the intent is created first, a
                // non-numeric evt or channel still gives a notification that opens the
                // device-message screen, without the extras that would have been added after the
                // parse.
                try {
                    Postcard postcard = ARouter.getInstance().build("/app/message/device");
                    LogisticsCenter.completion(postcard);
                    Class clazz = postcard.getDestination();

                    intent = new Intent();
                    intent.setClass(this, clazz);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    DeviceMessageStatus msgInfo = new DeviceMessageStatus();
                    msgInfo.setDeviceName(deviceName);
                    msgInfo.setDeviceID(deviceID);
                    msgInfo.setDeviceUUID(deviceUUID);
                    msgInfo.setEvt(Integer.parseInt(evt));
                    // The channel is parsed and passed on only when it is present and non-empty,
                    // so CHANNEL_ID is missing from the extras otherwise.
                    if (!TextUtils.isEmpty(deviceChannel)) {
                        msgInfo.setChannel(Integer.parseInt(deviceChannel));
                        bundle.putInt("CHANNEL_ID", Integer.parseInt(deviceChannel));
                    }

                    bundle.putString("DEVICE_NAME", deviceName);
                    bundle.putString("DEVICE_ID", String.valueOf(deviceID));
                    bundle.putString("DEVICE_UUID", deviceUUID);
                    bundle.putString("EVT", evt);
                    bundle.putSerializable("msgInfo", msgInfo);
                    intent.putExtras(bundle);
                } catch (Exception e) {
                }
            } else if (msgType.equals("1") || msgType.equals("3")) {
                // Types "1" and "3", like "8" below, open the splash route with msgType as an
                // extra. SINGLE_TOP reuses an existing splash instance at the top of the task.
                intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("msgType", msgType);
                Postcard postcard = ARouter.getInstance().build("/app/splash/activity");
                LogisticsCenter.completion(postcard);
                Class clazz = postcard.getDestination();
                intent.setClass(this, clazz);
            } else if (msgType.equals("8")) {
                intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("msgType", msgType);
                Postcard postcard = ARouter.getInstance().build("/app/splash/activity");
                LogisticsCenter.completion(postcard);
                Class clazz = postcard.getDestination();
                intent.setClass(this, clazz);
            } else if (msgType.equals("28") || msgType.equals("29")) {
                intent = new Intent();
                // CLOUD_INTO_KEY is cleared before opening the cloud device selection. Types 28
                // and 29 pass servicePackageType 0, and 32 and 33 below pass 1.
                PreferenceStore.putString(PreferenceStore.CLOUD_INTO_KEY, "");
                Postcard postcard = ARouter.getInstance().build("/app/cloud/select/device");
                LogisticsCenter.completion(postcard);
                Class clazz = postcard.getDestination();
                intent.setClass(this, clazz);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                bundle.putInt("servicePackageType", 0);
                intent.putExtras(bundle);
            } else if (msgType.equals("32") || msgType.equals("33")) {
                intent = new Intent();
                PreferenceStore.putString(PreferenceStore.CLOUD_INTO_KEY, "");
                Postcard postcard = ARouter.getInstance().build("/app/cloud/select/device");
                LogisticsCenter.completion(postcard);
                Class clazz = postcard.getDestination();
                intent.setClass(this, clazz);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                bundle.putInt("servicePackageType", 1);
                intent.putExtras(bundle);
            } else if (msgType.equals("34") || msgType.equals("35")) {
                // Order pushes use the same mapping: "34" gives package type 0 and "35" gives 1.
                if (msgType.equals("34")) {
                    bundle.putInt("servicePackageType", 0);
                } else {
                    bundle.putInt("servicePackageType", 1);
                }

                Postcard postcard = ARouter.getInstance().build("/app/setting/cloud/order");
                LogisticsCenter.completion(postcard);
                Class clazz = postcard.getDestination();
                intent = new Intent(this, clazz);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtras(bundle);
            } else if (msgType.equals("52")) {
                Postcard postcard = ARouter.getInstance().build("/app/activity/webview");
                LogisticsCenter.completion(postcard);
                Class clazz = postcard.getDestination();
                intent = new Intent(this, clazz);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // actionIntent is passed as the web view's file name and actionName as its title.
                bundle.putString("WEBVIEW_FILENAME", actionIntent);
                bundle.putString("WEBVIEW_TITLE", actionName);
                bundle.putInt("WEBVIEW_TYPE", 1);
                bundle.putInt("WEBVIEW_SHOW_TYPE", 0);
                intent.putExtras(bundle);
            } else if (msgType.equals("55")) {
                // This branch navigates at once through CommonUtils3.navigateWithBundle with link
                // as webUrl. It leaves intent null, so no notification is posted for msgType "55".
                com.google.android.gms.common.internal.OooOo00.OooOo00(EventReporter.eventName, "pushid", pushId);
                bundle.putString("webUrl", link);
                CommonUtils3.navigateWithBundle(bundle, "/app/activity/discount/webview");
            } else {
                // Any other type opens the splash route with push_message set to true and the
                // whole RemoteMessage, which is Parcelable, under "data".
                Postcard postcard = ARouter.getInstance().build("/app/splash/activity");
                LogisticsCenter.completion(postcard);
                Class clazz = postcard.getDestination();
                intent = new Intent(this, clazz);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                bundle.putBoolean("push_message", true);
                bundle.putParcelable("data", remoteMessage);
                intent.putExtras(bundle);
            }
        }

        // Routing is done. Everything below builds and posts the notification for the chosen
        // intent.
        if (intent != null) {

            int flags = 0;
            // From Android 12 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is
            // added there. Earlier versions get only FLAG_UPDATE_CURRENT.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                flags |= PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
            } else {
                flags |= PendingIntent.FLAG_UPDATE_CURRENT;
            }
            // The request code is this notification's id, generated here before the PendingIntent
            // is created, so FLAG_UPDATE_CURRENT does not replace the extras of an earlier one.
            requestCode = (int) ((System.currentTimeMillis() % 1000000) + (Math.random() * 1000));
            PendingIntent pendingIntent = PendingIntent.getActivity(this, requestCode,
                    intent, flags);

            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            String channelId = "fcm_default_channel";
            NotificationBuilder notificationBuilder = new NotificationBuilder(this, channelId);
            // The small status-bar icon is set directly on the wrapped Notification rather than
            // through a builder setter.
            notificationBuilder.notification.icon = R.mipmap.ic_small_app;
            // Title and body come from the notification part of the message. A data-only message
            // has none, and its notification is shown without them.
            notificationBuilder.contentTitle =
                    NotificationBuilder.limitCharSequenceLength(remoteMessage.getNotification() != null ? remoteMessage.getNotification().getTitle() : null);
            notificationBuilder.contentText =
                    NotificationBuilder.limitCharSequenceLength(remoteMessage.getNotification() != null ? remoteMessage.getNotification().getBody() : null);
            // Auto-cancel removes the notification once the user taps it and its content intent is
            // sent.
            notificationBuilder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
            notificationBuilder.color = getColor(R.color.color_main);
            // A null sound makes the notification silent before Android 8. From Android 8 on, the
            // channel's importance decides.
            notificationBuilder.setSound(mSoundFlag.equals("0") ? defaultSoundUri : null);
            notificationBuilder.contentIntent = pendingIntent;
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel;
                // The channel id is fixed, and the importance depends on mSoundFlag when the
                // channel is created.
                if (mSoundFlag.equals("0")) {
                    channel = new NotificationChannel(channelId,
                            getText(R.string.real_app_name),
                            NotificationManager.IMPORTANCE_DEFAULT);
                } else {
                    channel = new NotificationChannel(channelId,
                            getText(R.string.real_app_name),
                            NotificationManager.IMPORTANCE_MIN);
                }
                notificationManager.createNotificationChannel(channel);
            }
            // The notification id set above is the current millisecond count modulo 1,000,000 (0 to 999,999)
            // plus a random 0 to 999, so it falls between 0 and 1,000,998. For example, a clock
            // ending in 123456 with a random value of 0.5 gives 123456 + 500 = 123956. Distinct
            // ids keep a new push from replacing the one already shown.
            FileLogger.logWarn(TAG, "fcm generate notification id=" + requestCode);
            // The picture is loaded only when bigIcon holds a non-empty URL or path.
            if (!TextUtils.isEmpty(bigIcon)) {
                Bitmap bitmap = null;
                try {
                    // submit(...).get() blocks this thread until Glide finishes. Any load failure
                    // or interruption is caught and leaves bitmap null, so the notification is
                    // posted without a picture.
                    bitmap = (Bitmap) Glide.with(getApplicationContext()).asBitmap().load(bigIcon).submit(1080, 1080).get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (null != bitmap) {
                    // show the pushed image as a big picture
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        LoadCallback bigPictureStyle = new LoadCallback();
                        IconCompat icon = IconCompat.createWithBitmap(bitmap);
                        bigPictureStyle.pictureIcon = icon;
                        bigPictureStyle.showWhenCollapsed = true;
                        notificationBuilder.setStyle(bigPictureStyle);
                    } else {
                        LoadCallback bigPictureStyle = new LoadCallback();
                        IconCompat icon = IconCompat.createWithBitmap(bitmap);
                        bigPictureStyle.pictureIcon = icon;
                        notificationBuilder.setStyle(bigPictureStyle);
                    }
                }
            }
            // The same id is used as the request code above, so each push is posted as a separate
            // notification.
            notificationManager.notify(requestCode, notificationBuilder.build());
        }
    }


    /**
     * fcmTokenCallback must be an AlarmQueryParams, because both the failure path and the
     * completion listener cast it. An exception from getInstance or getToken goes straight to
     * onTokenFailed.
     */
    public static void getFCMToken(FcmTokenCallback fcmTokenCallback) {
        try {
            FirebaseMessaging instance;
            // The lock covers only obtaining the FirebaseMessaging instance. The token request
            // after it runs without the lock.
            synchronized (FirebaseMessaging.class) {
                instance = FirebaseMessaging.getInstance();
            }
            instance.getToken().addOnCompleteListener(task -> handleFcmTokenResult(fcmTokenCallback, task));
        } catch (Exception e) {
            ((AlarmQueryParams) fcmTokenCallback).onTokenFailed();
        }
    }

    // completion listener of getFCMToken
    public static void handleFcmTokenResult(FcmTokenCallback callback, Task task) {
        // Each path ends in exactly one call: registerPushToken for a successful, non-null,
        // non-empty token, and onTokenFailed for a null or empty result or a failed task.
        if (task.isSuccessful()) {
            Object obj = task.getResult();
            if (obj != null) {
                String token = (String) obj;
                if (!TextUtils.isEmpty(token)) {
                    CommonHelper.logWithPrefix("push-get FCM token success:", token, TAG);
                    AlarmQueryParams tokenHandler = (AlarmQueryParams) callback;
                    ((PushManager) tokenHandler.pushManager).registerPushToken((Context) tokenHandler.context, token);
                    return;
                }
                ((AlarmQueryParams) callback).onTokenFailed();
            } else {
                ((AlarmQueryParams) callback).onTokenFailed();
            }
        } else {
            FileLogger.logWarn(TAG, "push-get FCM token failed:" + task.getException());
            ((AlarmQueryParams) callback).onTokenFailed();
        }
    }


    /**
     * The instance is obtained under the same class lock as in getFCMToken. A CallbackDispatcher
     * built with 15 receives the completion of the token deletion.
     */
    public static void deleteInstanceId() {
        FirebaseMessaging instance;
        synchronized (FirebaseMessaging.class) {
            instance = FirebaseMessaging.getInstance();
        }
        // With nothing to delete the task completes at once, so the completion listener still runs.
        instance.deleteToken().addOnCompleteListener(new CallbackDispatcher(15));
    }

}
