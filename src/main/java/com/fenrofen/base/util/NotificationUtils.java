/*
 * Builds notifications for three kinds of alert (incoming calls shown full-screen with the
 * ringtone, ordinary messages, and silent low-priority ones) and reports whether the app may post
 * notifications. Each private builder first calls fitAndroidO so the matching channel exists on
 * API level O and above, then creates a NotificationCompat.Builder on the id from getChannelId.
 * The public get*Notification methods finish and build that builder. The CHANNEL_* int constants
 * are the shared keys that choose both the channel set-up branch and the id, and two permission
 * checks use the platform manager on newer releases and reflect into AppOpsManager on older ones.
 */
package com.fenrofen.base.util;

import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.fenrofen.base.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationUtils {
    /**
     * 无提示消息渠道（无提示音、无震动）
     */
    public static final int CHANNEL_NO_TIP = 0;

    /**
     * 通知消息渠道（震动、锁屏可见）
     */
    public static final int CHANNEL_MSG = 1;
    /**
     * 通知来电渠道（提示音、震动、锁屏可见）
     */
    public static final int CHANNEL_CALL = 2;
    private static final String CHANNEL_ID_NO_TIP = "";

    private static final String CHANNEL_NAME_NO_TIP = "";

    private static final String CHANNEL_ID_MSG = "";
    private static final String CHANNEL_NAME_MSG = "";
    /**
     * Used by fitAndroidO and getChannelId for CHANNEL_CALL; because fitAndroidO configures a
     * channel only when getNotificationChannel returns null, editing these settings does not
     * change a channel already created on a device.
     */
    private static final String CHANNEL_ID_CALL = "bell-call";
    private static final String CHANNEL_NAME_CALL = "velrizo-call";

    /**
     * Ensures the call channel exists, then builds a max-priority, call-category notification with
     * all default alerts; its large icon can be replaced by getCallNotificationWithLargeICON.
     */
    private static NotificationCompat.Builder getFullScreenBuilder(Context context, String title, PendingIntent pendingIntent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        //适配安卓8
        fitAndroidO(manager, CHANNEL_CALL);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, getChannelId(CHANNEL_CALL));
        builder.setDefaults(Notification.DEFAULT_ALL).setContentTitle(context.getString(R.string.app_name)).setSmallIcon(R.mipmap.ic_small_app).setContentText(title).setTicker(title).setAutoCancel(true).setPriority(NotificationCompat.PRIORITY_MAX).setCategory(NotificationCompat.CATEGORY_CALL)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_incoming_call));
        // The same intent serves as the tap target and the full-screen intent, so the system can
        // launch it directly instead of only showing a heads-up; when it is null, no intent is
        // attached at all.
        if (pendingIntent != null) {
            builder.setContentIntent(pendingIntent);
            builder.setFullScreenIntent(pendingIntent, true);
        }
        return builder;
    }

    /**
     * Same as getCallNotification except that the large icon from getFullScreenBuilder is
     * overwritten with the bitmap decoded from the given drawable resource id.
     */
    public static Notification getCallNotificationWithLargeICON(Context context, String title, PendingIntent pendingIntent, int resource) {
        NotificationCompat.Builder callBuilder = getFullScreenBuilder(context, title, pendingIntent);
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        // The builder sound only takes effect below API level O; from O on, the ringtone set on
        // the call channel in fitAndroidO is what plays.
        callBuilder.setSound(uri);
        callBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), resource));
        return callBuilder.build();
    }

    public static Notification getCallNotification(Context context, String title, PendingIntent pendingIntent) {
        NotificationCompat.Builder callBuilder = getFullScreenBuilder(context, title, pendingIntent);
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        callBuilder.setSound(uri);
        return callBuilder.build();
    }
    public static Notification getMsgNotification(Context context, String title, PendingIntent pendingIntent) {
        return getBuilder(context, title, pendingIntent).build();
    }
    /**
     * Ensures the message channel exists; DEFAULT_ALL supplies sound, vibration and lights on
     * releases without channels, the content intent is set only when non-null, and auto-cancel
     * removes the notification when tapped.
     */
    private static NotificationCompat.Builder getBuilder(Context context, String title, PendingIntent pendingIntent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        //适配安卓8
        fitAndroidO(manager, CHANNEL_MSG);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, getChannelId(CHANNEL_MSG));
        builder.setDefaults(Notification.DEFAULT_ALL).setContentTitle(context.getString(R.string.app_name)).setSmallIcon(R.mipmap.ic_small_app).setContentText(title).setTicker(title);
        if (pendingIntent != null) {
            builder.setContentIntent(pendingIntent);
        }
        builder.setAutoCancel(true);
        return builder;
    }

    /**
     * Silences every alert path: no defaults, a zero vibration pattern and no sound, and
     * setOnlyAlertOnce stops re-posts under the same id from alerting again. The intent is passed
     * through even when null, and auto-cancel is off so tapping does not dismiss it.
     */
    private static NotificationCompat.Builder getMinBuilder(Context context, String title, PendingIntent pendingIntent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        //适配安卓8
        fitAndroidO(manager, CHANNEL_NO_TIP);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, getChannelId(CHANNEL_NO_TIP));
        builder.setDefaults(0).setOnlyAlertOnce(true).setVibrate(new long[]{0}).setSound(null).setContentTitle(context.getString(R.string.app_name)).setSmallIcon(R.mipmap.ic_small_app).setContentText(title).setContentIntent(pendingIntent).setAutoCancel(false);
        return builder;
    }

    public static Notification getMinNotification(Context context, String title, PendingIntent pendingIntent) {
        return getMinBuilder(context, title, pendingIntent).build();
    }



    /**
     * 适配安卓8，通知渠道
     */
    public static void fitAndroidO(NotificationManager manager, int channel) {
        // Below API level O channels do not exist, so nothing is created and NotificationCompat
        // ignores the channel id given to the builders.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Any value other than CHANNEL_CALL and CHANNEL_MSG, including CHANNEL_NO_TIP, takes
            // the last branch.
            if (channel == CHANNEL_CALL) {
                //安卓8以上版本，创建通知渠道
                NotificationChannel notificationChannel = manager.getNotificationChannel(CHANNEL_ID_CALL);
                // Created only when missing; once it exists, the system keeps its settings, so
                // this block runs once per install for this id.
                if (notificationChannel == null) {
                    notificationChannel = new NotificationChannel(CHANNEL_ID_CALL, CHANNEL_NAME_CALL, NotificationManager.IMPORTANCE_HIGH);
                    notificationChannel.enableLights(true);
                    notificationChannel.setShowBadge(false);
                    notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                    notificationChannel.enableVibration(true);
                    // Ties the default ringtone to the channel with communication-request usage;
                    // on API level O and above, this is the sound a call notification plays.
                    notificationChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE), new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).setUsage(AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_REQUEST).build());
                    manager.createNotificationChannel(notificationChannel);
                }else {
                    Log.i("notification---", "fitAndroidO: not null ");

                }
            } else if (channel == CHANNEL_MSG) {
                //安卓8以上版本，创建通知渠道
                NotificationChannel notificationChannel = manager.getNotificationChannel(CHANNEL_ID_MSG);
                if (notificationChannel == null) {
                    // High importance lets messages appear as heads-up; no sound is set, so the
                    // channel keeps the system's default notification sound.
                    notificationChannel = new NotificationChannel(CHANNEL_ID_MSG, CHANNEL_NAME_MSG, NotificationManager.IMPORTANCE_HIGH);
                    notificationChannel.enableLights(true);
                    notificationChannel.setShowBadge(false);
                    notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                    notificationChannel.enableVibration(true);
                    manager.createNotificationChannel(notificationChannel);
                }else {
                    Log.i("notification---", "fitAndroidO: not null ");

                }
            } else {
                //安卓8以上版本，创建通知渠道
                NotificationChannel notificationChannel = manager.getNotificationChannel(CHANNEL_ID_NO_TIP);
                if (notificationChannel == null) {
                    // Minimum importance keeps these notifications silent and collapsed in the
                    // shade, matching the silent builder settings.
                    notificationChannel = new NotificationChannel(CHANNEL_ID_NO_TIP, CHANNEL_NAME_NO_TIP, NotificationManager.IMPORTANCE_MIN);
                    //关闭呼吸灯
                    notificationChannel.enableLights(false);
                    notificationChannel.setShowBadge(false);
                    manager.createNotificationChannel(notificationChannel);
                }
            }
        }
    }

    /**
     * 判断app是否允许通知
     */
    public static boolean isNotificationEnabled(Context context) {
        // From API level N on, both branches use areNotificationsEnabled. Below that, the hidden
        // checkOpNoThrow method and OP_POST_NOTIFICATION constant of AppOpsManager are read by
        // reflection, and the result is compared against MODE_ALLOWED.
        String CHECK_OP_NO_THROW = "checkOpNoThrow";
        final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return notificationManager.areNotificationsEnabled();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return notificationManager.areNotificationsEnabled();
        } else {
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;

            Class appOpsClass = null;
            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);
                // The field is static, so the argument passed to get is ignored.
                int value = (Integer) opPostNotificationValue.get(Integer.class);
                return ((Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached only when the reflection throws; in that case this check reports
            // notifications as allowed.
            return true;
        }
    }

    /**
     * From KITKAT on, relies on NotificationManagerCompat; below it, uses the same reflective
     * app-ops check. Unlike isNotificationEnabled, a reflection failure leaves the result false.
     */
    public static boolean isNotificationEnabled2(Context context) {
        boolean isOpened = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            NotificationManagerCompat manager = NotificationManagerCompat.from(context);
            isOpened = manager.areNotificationsEnabled();
        } else {
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;

            Class appOpsClass = null;
            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE,
                        String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");

                int value = (Integer) opPostNotificationValue.get(Integer.class);

                isOpened = ((Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isOpened;
    }

    /**
     * Only CHANNEL_CALL has its own id here; every other value, including CHANNEL_MSG and
     * CHANNEL_NO_TIP, returns the one default id.
     */
    public static String getChannelId(int channel) {
        switch (channel) {
            case CHANNEL_CALL:
                return CHANNEL_ID_CALL;
            default:
                return "";
        }
    }

}
