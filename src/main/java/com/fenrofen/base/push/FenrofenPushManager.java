/*
 * Registers the device with one push provider and routes taps on push notifications to app
 * screens. initPush reads the configured provider names into a priority queue, creates the
 * notification channels, and pollPush then tries each provider in turn until one starts
 * registering. Tokens reach the server through uploadToken, either straight from a provider here
 * or from the OPPO and vivo callbacks that call back into the singleton. FCM token fetches and
 * token uploads retry on timers held in one CompositeDisposable, with counters shared by the whole
 * instance until releasePush cancels the timers and resets the counters. onMessageClick parses a
 * tapped notification's JSON and opens the matching screen.
 */
package com.fenrofen.base.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.firebase.iid.FirebaseInstanceId;
import com.heytap.msp.push.HeytapPushManager;
import com.fenrofen.base.R;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.route_name.route_interface.ZaldaVoActivitynterface;
import com.fenrofen.base.util.ARouterUtil;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.DeviceMessageStatus;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.MMKVUtil;
import com.vivo.push.PushClient;
import com.vivo.push.util.VivoPushException;
import com.xiaomi.mipush.sdk.MiPushClient;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public class FenrofenPushManager {
    private static final String TAG = FenrofenPushManager.class.getSimpleName();
    /**
     * Created eagerly, so every caller, including the OPPO and vivo callbacks, shares the queue,
     * retry counters and current provider.
     */
    private static FenrofenPushManager manager = new FenrofenPushManager();
    /**
     * Providers still to try, in the order they appear in the push config; pollPush removes the
     * head on each attempt.
     */
    private Queue<PushType> pushTypeQueue = new LinkedList<>();
    private Context mContext;
    private List<String> pushConfig;
    /**
     * Seconds before the next FCM token attempt, starting at 0 and growing by intervalTime after
     * each attempt, so the waits run 0, 5, 10, 15 and 20.
     */
    private int getTokenRetryTime = 0;
    /**
     * Seconds before the next token upload retry, growing the same way as the FCM delay but
     * counted separately.
     */
    private int uploadTokenRetryTime = 0;
    private int intervalTime = 5;
    /**
     * Limit shared by FCM token retries and upload retries.
     */
    private int maxRetryCount = 5;
    /**
     * Reset only in releasePush, so retries used by one initPush run also count against the next
     * run.
     */
    private int getTokenRetryCount = 0;
    private int uploadTokenRetryCount = 0;
    /**
     * Holds the retry timers and the Huawei token fetch so releasePush can cancel them in one
     * call.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Server error code for which a failed token upload is not retried.
     */
    private static final int CODE_LOGINOUT = 1023;
    /*** 中国 */
    private static final String CODE_CN = "CN";
    /**
     * Holds GOOGLE until initPush runs, and becomes null once pollPush has used up the queue
     * without enabling a provider.
     */
    private PushType currentPushType = PushType.GOOGLE;

    /**
     * Push providers this manager knows, each mapped to the numeric type the server gets with a
     * token.
     */
    public enum PushType {
        GOOGLE, HUAWEI, XIAOMI, OPPO, VIVO,JPUSH;
        /**
         * Maps each provider to the number passed to postPushToken: GOOGLE 1, HUAWEI 2, XIAOMI 3,
         * OPPO 4, VIVO 7 and JPUSH 0.
         */
        int getType() {
            // The starting value 1 is the result for GOOGLE, whose case only breaks.
            int type = 1;
            switch (this) {
                case GOOGLE:
                    break;
                case HUAWEI:
                    type = 2;
                    break;
                case XIAOMI:
                    type = 3;
                    break;
                case OPPO:
                    type = 4;
                    break;
                case VIVO:
                    type = 7;
                    break;
                case JPUSH:
                    type = 0;
                    break;
            }
            return type;
        }
    }
    private FenrofenPushManager() {

    }

    public static FenrofenPushManager getInstance() {
        return manager;
    }

    /**
     * Returns the active provider's enum name, or an empty string when none is active, which
     * includes the case where every configured provider was rejected.
     */
    public String getCurrentPush() {
        String type = "";
        if (currentPushType != null) {
            switch (currentPushType) {
                case GOOGLE:
                    type ="GOOGLE";
                    break;
                case HUAWEI:
                    type ="HUAWEI";
                    break;
                case XIAOMI:
                    type ="XIAOMI";
                    break;
                case OPPO:
                    type ="OPPO";
                    break;
                case VIVO:
                    type ="VIVO";
                    break;
                case JPUSH:
                    type ="JPUSH";
                    break;
            }
        }
        return type;
    }

    /**
     * Entry point to call before any other method here, since createChannel and bindVivoAlias use
     * the context stored here.
     */
    public void initPush(Context context) {
        mContext=context;
        // Emptied first so that calling this again doesn't leave types from an earlier config in
        // the queue.
        pushTypeQueue.clear();
        pushConfig = CustomUiManager.getPushConfig(context);
        // Runs even when the config is null, so the channels exist even if no provider is tried.
        createChannel();
        if (pushConfig != null) {
            for (int i = 0; i < pushConfig.size(); i++) {
                String pushStr = pushConfig.get(i);
                // Names must match exactly; unknown names are skipped, and a name listed twice is
                // queued and tried twice.
                switch (pushStr) {
                    case "Jpush":
                        pushTypeQueue.add(PushType.JPUSH);
                        break;
                    case "Huawei":
                        pushTypeQueue.add(PushType.HUAWEI);
                        break;
                    case "Oppo":
                        pushTypeQueue.add(PushType.OPPO);
                        break;
                    case "Vivo":
                        pushTypeQueue.add(PushType.VIVO);
                        break;
                    case "Xiaomi":
                        pushTypeQueue.add(PushType.XIAOMI);
                        break;
                    case "Google":
                        pushTypeQueue.add(PushType.GOOGLE);
                        break;
                }
            }
            pollPush(context);
        }
    }

    private void createChannel() {
        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("107117", mContext.getString(R.string.user_call_ringtone), NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channel);
            NotificationChannel msgChannel = new NotificationChannel("107118", mContext.getString(R.string.msg_alarm_messages), NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(msgChannel);
            NotificationChannel commonChannel = new NotificationChannel("107119", mContext.getString(R.string.user_information), NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(commonChannel);
        }
    }

    /**
     * Takes the next queued provider and tries to enable it, recursing until one reports true or
     * the queue is empty. When the queue is empty, currentPushType becomes null.
     */
    private void pollPush(Context context) {
        currentPushType = pushTypeQueue.poll();
        Logger.i(TAG, "push-PushType: " + currentPushType);
        if (currentPushType != null) {
            boolean enabled = false;
            // JPUSH has no branch here, so it leaves enabled false and the next provider is tried.
            switch (currentPushType) {
                case GOOGLE:
                    enabled = enableGooglePush(context);
                    break;
                case HUAWEI:
                    enabled = enableHuaweiPush(context);
                    break;
                case XIAOMI:
                    enabled = enableXiaomiPush(context);
                    break;
                case OPPO:
                    enabled = enableOppoiPush(context);
                    break;
                case VIVO:
                    enabled = enableVivoiPush(context);
                    break;
            }
            // A true result only means registration was started; a later token failure moves on to
            // the next provider only for Google, through getFcmRetry.
            if (!enabled) {
                pollPush(context);
            }
        }
    }

    /**
     * Loads the Huawei service class by reflection so this class still runs when that class isn't
     * in the build. Returns null when the class, the method or the call fails.
     */
    public String getHuaweiPushToken(Context context){
        String token=null;
        try {
            Class<?> aClass = Class.forName("com.fenrofen.base.push.HuaweiPushService");
            Method method = aClass.getMethod("getToken", Context.class);
            // The null receiver needs getToken to be a static method taking a Context.
            token = (String) method.invoke(null, context);
        }catch (NoClassDefFoundError | Exception e){
            Logger.e("FenrofenPushManager huawei token",e.getMessage());
        }
        return token;
    };

    /**
     * Same reflective lookup as getHuaweiPushToken, calling a static deleteToken; failures are
     * only logged.
     */
    public void deleteHuaweiPushToken(Context context){
        try {
            Class<?> aClass = Class.forName("com.fenrofen.base.push.HuaweiPushService");
            Method method = aClass.getMethod("deleteToken", Context.class);
            method.invoke(null, context);
        }catch (NoClassDefFoundError | Exception e){
           Logger.e("FenrofenPushManager huawei delete",e.getMessage());
        }
    };

    /**
     * Reports success as soon as the device supports Huawei push, before any token is fetched.
     */
    private boolean enableHuaweiPush(Context context) {
        if (PushUtils.isSuportHuaweiPush(context)) {
            // The token fetch runs on the io scheduler because the reflective call blocks.
            compositeDisposable.add(Observable.just(0)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(integer -> {
                        String token = getHuaweiPushToken(context);
                        Logger.i(TAG,"get huawei token:"+token);
                        // An empty or null token is neither uploaded nor retried, and no other
                        // provider is tried.
                        if (!TextUtils.isEmpty(token)) {
                            uploadToken(context, token, PushType.HUAWEI);
                        }
                    })
            );
            return true;
        }
        return false;
    }

    /**
     * Skipped for China accounts, so the next queued provider is tried.
     */
    private boolean enableGooglePush(Context context) {
        if (FenrofenUser.getInstance().isChinaAccount()) {
            return false;
        }
        if (PushUtils.isSupportGooglePlay(context)) {
            // The token arrives asynchronously; a failure is retried by getFcmRetry, which falls
            // back to pollPush.
            getFCMToken(context);
            return true;
        }
        return false;
    }


    /**
     * Returns true once the registration request is sent; nothing in the shown code uploads a
     * Xiaomi token.
     */
    private boolean enableXiaomiPush(Context context) {
        if (PushUtils.isSupportXiaomiPush(context)) {
            MiPushClient.registerPush(context, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");
            return true;
        }
        return false;
    }

    private boolean enableOppoiPush(Context context) {
        // Initialization runs before the support check, so it runs on every device where OPPO is
        // configured.
        HeytapPushManager.init(context, true);
        if (PushUtils.isSupportOppoPush(context)) {
            Logger.i(TAG, "push-oppo-支持oppo推送");
            try {
                // The key and secret are read from manifest meta-data, and the registration ID is
                // delivered later to OppoPushCallBack.onRegister, which uploads it.
                HeytapPushManager.register(context, CommonUtils.getStringMateData("com.oppo.push.api_key", context), CommonUtils.getStringMateData("com.oppo.push.app_secret", context),
                        new OppoPushCallBack());
                Logger.i(TAG, "push-oppo-初始化中: : ");
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                Logger.i(TAG, "push-oppo-初始化失败: e: " + e.getLocalizedMessage());
                return false;
            }
        } else {
            Logger.i(TAG, "push-oppo-不支持oppo推送");
        }
        return false;
    }

    private boolean enableVivoiPush(Context context) {
        if (PushUtils.isSupportVivoPush(context)) {
            try {
                // A failed initialize is only printed, and enabling continues anyway.
                PushClient.getInstance(context).initialize();
            } catch (VivoPushException e) {
                e.printStackTrace();
            }
            // Posts the vivo type at once with an empty token string. The registration ID arrives
            // in PushMessageReceiverImpl, which binds the user alias instead of uploading the ID.
            uploadToken(context, "", PushType.VIVO);
            // State 0 means push was turned on; any other state is only logged.
            PushClient.getInstance(context).turnOnPush(state -> {
                if (state == 0) {
                    Logger.i(TAG, "push-vivo-turnOnPush-success: " + state);
                } else {
                    Logger.i(TAG, "push-vivo-turnOnPush-failed: " + state);
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Asks Firebase for the instance ID and uploads its token. A failed task, a null result or an
     * empty token goes to getFcmRetry, and exceptions thrown while requesting are ignored.
     */
    private void getFCMToken(final Context context) {
        try {
            FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(
                    task -> {
                        if (task.isSuccessful()) {
                            if (task.getResult() != null) {
                                String token = task.getResult().getToken();
                                if (!TextUtils.isEmpty(token)) {
                                    Logger.i(TAG, "push-get FCM token success:" + token);
                                    uploadToken(context, token, PushType.GOOGLE);
                                } else {
                                    getFcmRetry(context);
                                }
                            } else {
                                getFcmRetry(context);
                            }
                        } else {
                            getFcmRetry(context);
                            Logger.i(TAG, "push-get FCM token failed:" + task.getException());
                        }
                    }
            );
        } catch (Exception e) {

        }
        return;
    }

    /**
     * Retries after getTokenRetryTime seconds while fewer than maxRetryCount attempts have been
     * made. For example, after the fifth failure the count is 5, and the next provider in the
     * queue is tried.
     */
    private void getFcmRetry(Context context) {
        if (getTokenRetryCount < maxRetryCount) {
            compositeDisposable.add(Observable.timer(getTokenRetryTime, TimeUnit.SECONDS, Schedulers.io())
                    .doAfterNext(aLong -> {
                                getTokenRetryTime += intervalTime;
                                ++getTokenRetryCount;
                            }
                    )
                    .subscribe(aLong -> getFCMToken(context))
            );
        } else {
            pollPush(context);
        }
    }

    /**
     * Posts the token with the provider's numeric type. On failure, other than CODE_LOGINOUT, it
     * retries on a growing delay up to maxRetryCount times. There is no fallback to another
     * provider after that.
     */
    public void uploadToken(Context context, String pushToken, PushType type) {
        int pushType = type.getType();
        FenrofenUser.getInstance().postPushToken(pushType, pushToken, new IResultCallback() {
            @Override
            public void onSuccess() {
                Logger.i(TAG, "push-上传Token成功 Token: " + pushToken + "\n type:" + pushType);
            }

            @Override
            public void onError(int code, String error) {
                Logger.i(TAG, "push-上传Token失败 type:" + pushType);
                if (code != CODE_LOGINOUT) {
                    // The counter is shared by every upload, so failures for one token use up
                    // retries for later uploads until releasePush.
                    if (uploadTokenRetryCount < maxRetryCount) {
                        compositeDisposable.add(Observable.timer(uploadTokenRetryTime, TimeUnit.SECONDS, Schedulers.io())
                                .doAfterNext(aLong -> {
                                            uploadTokenRetryTime += intervalTime;
                                            ++uploadTokenRetryCount;
                                        }
                                )
                                .subscribe(aLong -> uploadToken(context, pushToken, type))
                        );
                    }
                }
            }
        });

    }

    /**
     * Uses the context saved by initPush, so it relies on initPush having run; does nothing when
     * no user info is available.
     */
    public void bindVivoAlias() {
        UserInfo userInfo = FenrofenUser.getInstance().getUserInfo();
        if (userInfo == null) {
            return;
        }
        Logger.i("tag", "push-Vivo-bindAlias: ");
        PushClient.getInstance(mContext).bindAlias(userInfo.getJpushAlias(), state -> {
            if (state == 0) {
                Logger.i("tag", "push-Vivo-bindAlias-success: " + state);
            } else {
                Logger.i("tag", "push-Vivo-bindAlias-failed: " + state);
            }
        });
    }


    /**
     * Opens the screen for a tapped notification whose payload is the JSON string content.
     * Unparseable content is dropped, a logged-out user is sent to login, a bell call opens the
     * call screen, and any other message is routed by its msgType.
     */
    public void onMessageClick(Context context, String content) {
        BaseJSONObject json = null;
        try {
            json = new BaseJSONObject(content);
        } catch (JSONException e) {
            Logger.e(getClass().getName(), e.getMessage());
        }
        // json stays null only when parsing failed, and then nothing opens.
        if (json == null) {
            return;
        } else {
            System.out.println("=====json:" + json);
        }
        long deviceID = 0;
        String msgID;
        String deviceUUID = "";
        String deviceIDStr = "";
        String deviceName = "";
        String channelID = "";
        String evt = "-1";
        long msgDate;
        String msgType = "";
        // Each known key is read into a local, so a missing key keeps its initial value; for
        // example, a missing msgType stays an empty string.
        Iterator<String> keyIterator = json.keys();
        while (keyIterator.hasNext()) {
            String key = keyIterator.next();
            switch (key) {
                case "evt":
                    evt = json.optString("evt");
                    break;
                case "deviceName":
                    deviceName = json.optString(key, "");
                    break;
                case "uuid":
                    deviceUUID = json.optString(key, "");
                    break;
                case "msgType":
                    msgType = json.optString(key, "0");
                    break;
                case "t":
                    msgDate = json.optLong(key, 0);
                    break;
                case "msgDate":
                    String msgDateStr = json.optString(key);
                    break;
                case "msgID":
                    msgID = json.optString(key, "0");
                    break;
                case "deviceID":
                    deviceID = json.optLong(key, 0);
                    deviceIDStr = json.optString(key, "");
                    break;
                case "channel":
                    channelID = json.optString(key, "");
                    break;
                default:
                    break;
            }
        }
        // Checked before any other routing, so a logged-out user always lands on the login screen,
        // even for a bell call.
        if (!FenrofenUser.getInstance().isLogin()) { // 未登录
            ARouterUtil.goActivity("/app/login/activity", Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            return;
        }
        // A bell call is detected by substrings in the raw text rather than by parsed keys, so the
        // words appearing inside any value also count.
        final boolean isBell = (content != null) && content.contains("bellVoice") && (content.contains("timeStamp") || content.contains("msgTime"));
        if (isBell) {
            long timeStamp = 0;
            try {
                if (content.contains("timeStamp")) {
                    timeStamp = json.getLong("timeStamp");
                } else {
                    // msgTime is read as a string and converted, so a non-numeric value throws
                    // NumberFormatException, which this catch does not handle.
                    timeStamp = Long.valueOf(json.getString("msgTime"));
                    json.put("timeStamp", timeStamp);
                }
            } catch (JSONException e) {
                // A call whose time can't be read is dropped, as unparseable content is.
                Logger.e(getClass().getName(), e.getMessage());
                return;
            }
            // Calls at least 15 seconds old are refused; for example, a timeStamp 16000 ms behind
            // the current time shows the expired toast.
            if (System.currentTimeMillis() - timeStamp >= 15 * 1000) {
                CommonUtils.showToast(context.getString(R.string.alert_visitor_message_expired));
                return;
            }
            // Finishes any open bell screen through the routed interface before starting the call
            // screen.
            ZaldaVoActivitynterface zaldaVoActivity = (ZaldaVoActivitynterface) ARouter.getInstance().build("/app/bell/activity/finish").navigation();
            zaldaVoActivity.finish();
            FenrofenUser.getInstance().connectMqttServer(FenrofenApplication.getInstance());
            Bundle bundle = new Bundle();
            // The raw content string is passed on, not the parsed json.
            bundle.putString("bellInfo", content);
            ARouterUtil.goActivityWithFalgs("/app/bell/activity", bundle);
            return;
        }
        // Type "0" is a device message; an absent msgType is an empty string and falls to the last
        // branch.
        if (msgType.equals("0")) {
            try {
                DeviceMessageStatus deviceMessageSatut = new DeviceMessageStatus();
                deviceMessageSatut.setDeviceName(deviceName);
                deviceMessageSatut.setDeviceID(deviceID);
                deviceMessageSatut.setDeviceUUID(deviceUUID);
                // A non-numeric evt or channel throws here, and the catch below drops the tap
                // without opening a screen.
                deviceMessageSatut.setEvt(Integer.parseInt(evt));
                Bundle bundle = new Bundle();
                if (!TextUtils.isEmpty(channelID)) {
                    deviceMessageSatut.setChannel(Integer.parseInt(channelID));
                    bundle.putInt("CHANNEL_ID", Integer.parseInt(channelID));
                }
                bundle.putSerializable("msgInfo", deviceMessageSatut);
                ARouterUtil.goActivity("/app/message/device", Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, bundle);
            } catch (Exception e) {

            }
        } else if (msgType.equals("1") || msgType.equals("3")) {
            Bundle bundle = new Bundle();
            bundle.putString("msgType", msgType);
            ARouterUtil.goActivity("/app/splash/activity", Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, bundle);
        } else if (msgType.equals("8")) {
            // Type "8" clears the stack above the splash screen instead of reusing the top one.
            Bundle bundle = new Bundle();
            bundle.putString("msgType", msgType);
            ARouterUtil.goActivity("/app/splash/activity", Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, bundle);
        } else if (msgType.equals("30") || msgType.equals("31")) {
            Bundle bundle = new Bundle();
            // Types "30" and "31" both reach the splash screen as "30", and the device ID string
            // is saved for it in MMKV first.
            bundle.putString("msgType", "30");
            MMKVUtil.setData(MMKVUtil.MMKV_PUSH_ALARM_FREQUENTLY, deviceIDStr);
            ARouterUtil.goActivity("/app/splash/activity", Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, bundle);
        } else if (msgType.equals("28") || msgType.equals("29")) {
            Bundle bundle = new Bundle();
            // Types "28" and "29" open device selection with service package type 0.
            bundle.putInt("servicePackageType", 0);
            ARouterUtil.goActivity("/app/cloud/select/device", Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, bundle);
        } else if (msgType.equals("32") || msgType.equals("33")) {
            Bundle bundle = new Bundle();
            // Types "32" and "33" open the storage selection with service package type 1.
            bundle.putInt("servicePackageType", 1);
            ARouterUtil.goActivity("/app/setting/cloud/storage_select", Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, bundle);
        } else if (msgType.equals("34") || msgType.equals("35")) {
            Bundle bundle = new Bundle();
            // Type "34" opens the order screen with service package type 0, and "35" with 1.
            if (msgType.equals("34")) {
                bundle.putInt("servicePackageType", 0);
            } else {
                bundle.putInt("servicePackageType", 1);
            }
            ARouterUtil.goActivity("/app/setting/cloud/order", Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, bundle);
        } else {
            // Every other msgType, including an empty one, goes to the splash screen with its
            // value.
            Bundle bundle = new Bundle();
            bundle.putString("msgType", msgType);
            ARouterUtil.goActivity("/app/splash/activity", Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, bundle);

        }

    }

    /**
     * Cancels the pending retry timers first so none fires after release. It then resets the retry
     * state and unregisters the current provider.
     */
    public void releasePush(Context context) {
        compositeDisposable.clear();
        // With no current provider it returns before the counters are reset.
        if (currentPushType == null) {
            return;
        }
        getTokenRetryTime = 0;
        uploadTokenRetryTime = 0;
        getTokenRetryCount = 0;
        uploadTokenRetryCount = 0;
        // Only Google, Huawei and Xiaomi are unregistered here; OPPO, vivo and JPUSH fall through
        // with no action.
        switch (currentPushType) {
            case GOOGLE:
                try {
                    FirebaseInstanceId.getInstance().deleteInstanceId();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case HUAWEI:
                // Runs on the io scheduler because the reflective delete blocks; this subscription
                // is not added to compositeDisposable.
                Observable.just(0)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(integer -> deleteHuaweiPushToken(context));
                break;
            case XIAOMI:
                MiPushClient.unregisterPush(context);
                break;
        }
    }


}
