/*
 * Trims this app's status-bar notifications so that at most ten remain. Active notifications are
 * filtered down to this package, sorted oldest first by post time and logged, and the oldest
 * surplus entries are cancelled, using their tag when they have one.
 */
package com.fenrofen.base.common;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;

public class NotificationUtil {
    public static void clearNotification(Context context) {
        // getActiveNotifications needs API 23, so on older versions this method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            StatusBarNotification[] notifications = manager.getActiveNotifications();
            ArrayList<StatusBarNotification> statusNotificationList = new ArrayList<>();
            if(notifications.length > 0){
                for (StatusBarNotification notification : notifications) {
                    // Other packages' entries are skipped; only this app's notifications count
                    // toward the limit.
                    if (notification.getPackageName().equals(context.getPackageName())) {
                        statusNotificationList.add(notification);
                    }
                }
                if(statusNotificationList.size()>0){
                    // Sorting by post time ascending puts the oldest first, which is what the
                    // cancel loop below relies on.
                    Collections.sort(statusNotificationList, (o1, o2) -> Long.compare(o1.getPostTime(), o2.getPostTime()));
                    for (StatusBarNotification notification:statusNotificationList){
                        Log.i("NotificationUtil", "--->NotificationUtil: size-"+notifications.length + "; id-"
                                +notification.getId()+"; PostTime-"+notification.getPostTime()+"; string-"
                                +notification.toString());
                    }
                }
                // keep only the 10 newest notifications
                if(statusNotificationList.size() > 10){
                    // With 13 entries the loop runs for i from 0 to 2 and cancels the three
                    // oldest, leaving ten.
                    for (int i = 0;i < statusNotificationList.size() - 10; i++){
                        // Tagged notifications must be cancelled with their tag, because
                        // cancel(id) alone only matches untagged ones.
                        if(statusNotificationList.get(i).getTag()!= null){
                            manager.cancel(statusNotificationList.get(i).getTag(),statusNotificationList.get(i).getId());
                        }else{
                            manager.cancel(statusNotificationList.get(i).getId());
                        }

                    }
                }

            }else{
                // Logs the empty case when no notifications are active.
                Log.i("NotificationUtil", "--->NotificationUtil: size-0");
            }

        }
    }
}
