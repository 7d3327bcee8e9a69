/*
 * Reacts to values delivered to the call service, with the branch fixed by the type given at
 * construction. Type 0 takes a Boolean and, when it is true, calls cancel for each id recorded in
 * the service's pendingCalls and then empties that list. Any other type takes a call message as a
 * JSON string and checks it against the service's last message and platform. It then starts the
 * call activity with the raw string, trims the app's older notifications, and posts a call
 * notification whose id is added to pendingCalls. So one branch fills pendingCalls and the other
 * clears it.
 */
package app.dispatch7;

import androidx.core.app.NotificationCompat;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.service.notification.StatusBarNotification;

import androidx.camera.camera2.internal.o000Oo0_2;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.service.ZaldaVoService;
import com.dormelin.weeye.view.activity.device.ZaldaVoActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import app.core.ZaldaVoSettings;

import app.device.FileLogger;

import app.util.function.ValueConsumer;

import org.json.JSONException;
import org.json.JSONObject;

public final class WakeUpConsumer implements ValueConsumer {
    public final int type;
    public final ZaldaVoService service;

    public WakeUpConsumer(ZaldaVoService zaldaVoService, int i) {
        this.type = i;
        this.service = zaldaVoService;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.type;
        ZaldaVoService zaldaVoService = this.service;
        switch (i) {
            case 0:
                boolean zBooleanValue = ((Boolean) obj).booleanValue();
                // pendingCalls must really be an ArrayList, or this cast throws
                // ClassCastException. A false value leaves the list and the notifications as they
                // are.
                ArrayList<Integer> arrayList = (ArrayList) zaldaVoService.pendingCalls;
                if (zBooleanValue) {
                    Iterator<Integer> it = arrayList.iterator();
                    while (it.hasNext()) {
                        zaldaVoService.notificationManager.cancel(it.next().intValue());
                    }
                    arrayList.clear();
                } else {
                    return;
                }
                break;
            default:
                String str = (String) obj;
                ArrayList<Integer> arrayList2 = (ArrayList) zaldaVoService.pendingCalls;
                JSONObject jSONObject = null;
                try {
                    jSONObject = new JSONObject(str);
                } catch (JSONException e) {
                    // If the string is not valid JSON, the error is logged and jSONObject stays
                    // null, so nothing else happens for this message.
                    FileLogger.logError(zaldaVoService.getClass().getName(), e.getMessage());
                }
                if (jSONObject != null) {
                    // A missing msgID or platIot field reads as 0. msgID serves both as the repeat
                    // check key and as the notification id.
                    int iOptInt = jSONObject.optInt("msgID", 0);
                    int iOptInt2 = jSONObject.optInt("platIot", 0);
                    // Skip a repeated wake-up for the same message unless it comes from another platform
                    if (zaldaVoService.currentStatus == iOptInt) {
                        int i2 = zaldaVoService.lastId;
                        // Example: with stored msgID 5 and lastId 1, a new msgID 5 from platIot 2
                        // returns here. One from platIot 1 goes on, and so does any message when
                        // lastId is -1.
                        if (i2 != -1 && i2 != iOptInt2) {
                            return;
                        }
                    }
                    // The message is recorded before any further work, so the next message is
                    // compared against it even if a later step throws.
                    zaldaVoService.currentStatus = iOptInt;
                    zaldaVoService.lastId = iOptInt2;
                    Context applicationContext = zaldaVoService.getApplicationContext();
                    KeyguardManager keyguardManager = (KeyguardManager) applicationContext.getSystemService("keyguard");
                    KeyguardManager.KeyguardLock keyguardLockNewKeyguardLock = keyguardManager.newKeyguardLock("unLock");
                    keyguardLockNewKeyguardLock.disableKeyguard();
                    PowerManager.WakeLock wakeLockNewWakeLock = ((PowerManager) applicationContext.getSystemService("power")).newWakeLock(268435462, "com.velrizo.smarteye:bright");
                    wakeLockNewWakeLock.acquire();
                    wakeLockNewWakeLock.release();
                    // The activity gets the whole message string under bellInfo, and so does the
                    // notification's tap intent below.
                    Intent intent = new Intent(zaldaVoService, (Class<?>) ZaldaVoActivity.class);
                    intent.addFlags(276824064);
                    Bundle bundle = new Bundle();
                    bundle.putString("bellInfo", str);
                    intent.putExtras(bundle);
                    FileLogger.logError("wwk", "ZaldaVoService dealWakeUp bellInfo");
                    zaldaVoService.startActivity(intent);
                    NotificationManager notificationManager = (NotificationManager) zaldaVoService.getSystemService("notification");
                    StatusBarNotification[] activeNotifications = notificationManager.getActiveNotifications();
                    ArrayList arrayList3 = new ArrayList();
                    // With no active notifications at all, only a warning is logged and trimming
                    // is skipped.
                    if (activeNotifications.length > 0) {
                        // Only notifications posted by this package are collected, so other apps'
                        // notifications are never cancelled here.
                        for (StatusBarNotification statusBarNotification : activeNotifications) {
                            String packageName = statusBarNotification.getPackageName();
                            String packageName2 = zaldaVoService.getPackageName();
                            if (packageName.equals(packageName2)) {
                                arrayList3.add(statusBarNotification);
                            }
                        }
                        if (arrayList3.size() > 0) {
                            Collections.sort(arrayList3, new o000Oo0_2(12));
                        }
                        // After sorting, all but the last ten are cancelled. With 13 of the app's
                        // notifications, entries 0 to 2 are removed.
                        if (arrayList3.size() > 10) {
                            for (int i3 = 0; i3 < arrayList3.size() - 10; i3++) {
                                // A tagged notification is cancelled by its tag and id together,
                                // so the tag is passed whenever there is one.
                                if (((StatusBarNotification) arrayList3.get(i3)).getTag() != null) {
                                    notificationManager.cancel(((StatusBarNotification) arrayList3.get(i3)).getTag(), ((StatusBarNotification) arrayList3.get(i3)).getId());
                                } else {
                                    notificationManager.cancel(((StatusBarNotification) arrayList3.get(i3)).getId());
                                }
                            }
                        }
                    } else {
                        FileLogger.logWarn("NotificationUtil", "--->NotificationUtil: size-0");
                    }
                    zaldaVoService.getString(R.string.user_call_ringtone);
                    zaldaVoService.notificationManager = (NotificationManager) zaldaVoService.getSystemService("notification");
                    Intent intent2 = new Intent(zaldaVoService, (Class<?>) ZaldaVoActivity.class);
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("bellInfo", str);
                    intent2.putExtras(bundle2);
                    int i4 = 134217728;
                    if (Build.VERSION.SDK_INT >= 31) {
                        i4 = 201326592;
                    }
                    // delayMs serves as the request code and is incremented below, so each call
                    // gets a distinct PendingIntent. Intents that differ only in their extras
                    // would otherwise match as the same PendingIntent.
                    PendingIntent activity = PendingIntent.getActivity(zaldaVoService, zaldaVoService.delayMs, intent2, i4);
                    String string = zaldaVoService.getString(R.string.com_return_answer_page);
                    if (jSONObject.optInt("msgid", 0) == 201) {
                        string = zaldaVoService.getString(R.string.com_return_someone_call_page);
                    }
                    // On API 26 and up, the notification uses the channel id stored in
                    // ZaldaVoSettings.zaldaVoName, with a sound uri and the call category. Below
                    // that, the same literal id is set directly, and no sound or category is
                    // given.
                    if (Build.VERSION.SDK_INT >= 26) {
                        Uri uri = Uri.parse("android.resource://" + zaldaVoService.getPackageName() + "/2131755037");
                        ZaldaVoSettings.zaldaVoName = "107117";
                        String string2 = zaldaVoService.getString(R.string.real_app_name);
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(zaldaVoService, ZaldaVoSettings.zaldaVoName);
                        builder.setDefaults(-1);
                        builder.setContentTitle(string2);
                        builder.setSmallIcon(R.mipmap.ic_small_app);
                        builder.setContentText(string);
                        builder.setTicker(string);
                        builder.setAutoCancel(true);
                        builder.setPriority(1);
                        builder.setCategory("call");
                        if (activity != null) {
                            builder.setContentIntent(activity);
                        }
                        builder.setSound(uri);
                        builder.setLargeIcon(BitmapFactory.decodeResource(zaldaVoService.getResources(), R.drawable.icon_incoming_call));
                        Notification notification = builder.build();
                        // Posting with msgID as the id means a new message with the same msgID
                        // replaces the earlier notification rather than adding a second one.
                        zaldaVoService.notificationManager.notify(iOptInt, notification);
                        // The id is recorded so a true value on type 0 can cancel it later. A
                        // repeated msgID is added to the list again.
                        arrayList2.add(Integer.valueOf(iOptInt));
                    } else {
                        NotificationCompat.Builder builder2 = new NotificationCompat.Builder(zaldaVoService, "107117");
                        builder2.setChannelId("107117");
                        builder2.setContentTitle(zaldaVoService.getString(R.string.real_app_name));
                        builder2.setContentText(string);
                        builder2.setSmallIcon(R.mipmap.ic_small_app);
                        String string3 = zaldaVoService.getString(R.string.real_app_name);
                        builder2.setTicker(string3);
                        builder2.setDefaults(-1);
                        builder2.setPriority(1);
                        builder2.setAutoCancel(true);
                        builder2.setContentIntent(activity);
                        builder2.setLargeIcon(BitmapFactory.decodeResource(zaldaVoService.getResources(), R.drawable.icon_incoming_call));
                        Notification notification2 = builder2.build();
                        zaldaVoService.notificationManager.notify(iOptInt, notification2);
                        arrayList2.add(Integer.valueOf(iOptInt));
                    }
                    zaldaVoService.delayMs++;
                    // An absent ZaldaVoActivity instance is only logged, and nothing is retried.
                    if (ZaldaVoActivity.getInstance() == null) {
                        FileLogger.logWarn(zaldaVoService.logTag, "ZaldaVo-ZaldaVoActivity为空");
                    }
                }
                break;
        }
    }
}
