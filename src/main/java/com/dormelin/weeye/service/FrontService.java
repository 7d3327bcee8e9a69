/*
 * Runs a keep-alive foreground service that holds a silent, ongoing notification which opens
 * SplashActivity when tapped. The static isStart flag is set in onCreate and cleared in
 * stopFrontService, which lets startFrontService skip a start while the service runs. A start
 * intent whose flags equal exactly FLAG_ACTIVITY_NEW_TASK acts as a shutdown command: it stops the
 * service and exits the app.
 */
package com.dormelin.weeye.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.util.KeepUtils;
import com.dormelin.weeye.R;
import com.dormelin.weeye.SplashActivity;

import io.reactivex.disposables.CompositeDisposable;

public class FrontService extends Service {

    /**
     * Fixed notification ID passed to startForeground, which must not be 0.
     */
    private static final int FOREGROUNDID = 0x1010;

    /**
     * Static so stopFrontService can dispose it without an instance; each onCreate replaces it
     * with a fresh one.
     */
    private static CompositeDisposable compositeDisposable;
    private RxBus rxBus;

    private static boolean isStart;

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        isStart = true;
        rxBus= RxBus.getInstance();
        compositeDisposable=new CompositeDisposable();
        Intent notificationIntent = new Intent(this, SplashActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        NotificationCompat.Builder builder = getNotificationBuilder();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setGroup("FrontService").setGroupSummary(false);
        }
        // Below Android 12 no flag is set; from Android 12 a mutability flag is required, so
        // FLAG_IMMUTABLE is used.
        int flag = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag = flag | PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, flag);
        Notification notification = builder.setContentIntent(contentIntent)
                .setSmallIcon(getApplicationInfo().icon)
                .setColor(getResources().getColor(R.color.color_main))
                .setSound(null)
                .setContentText(getString(R.string.com_keep_msg_open))
                .build();
        // Called in onCreate, so it runs soon after startForegroundService, as Android 8 and later
        // require.
        startForeground(FOREGROUNDID,
                notification);
    }
    /**
     * On Android 8 and later this creates a silent, badge-free channel named after the class and
     * builds on it. Older versions use the builder without a channel.
     */
    private NotificationCompat.Builder getNotificationBuilder() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(FrontService.class.getSimpleName(), getText(R.string.keep_alive),
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.setShowBadge(false);
            channel.setSound(null, null);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
            return new NotificationCompat.Builder(this, FrontService.class.getSimpleName());
        } else {
            return new NotificationCompat.Builder(this);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The flags are compared for equality, so an intent with FLAG_ACTIVITY_NEW_TASK plus any
        // other flag is handled as a normal start.
        if(intent != null && intent.getFlags() == Intent.FLAG_ACTIVITY_NEW_TASK){
            FrontService.stopFrontService(getApplicationContext());
            // 关闭service
            if(!KeepUtils.isKeepAlive()){
                ZaldaVoService.clearDisposable();
                stopService(new Intent(FrontService.this, ZaldaVoService.class));
                System.exit(0);
            }
            FenrofenApplication.getInstance().exitApp(0);
            return START_NOT_STICKY;
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public static void startFrontService(Context context) {
        // isStart is static, so this check holds only within the current process.
        if (!isStart) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(new Intent(context, FrontService.class));
            } else {
                context.startService(new Intent(context, FrontService.class));
            }
        }
    }

    public static void stopFrontService(Context context) {
        if (compositeDisposable!=null){
            compositeDisposable.dispose();
        }

        context.stopService(new Intent(context, FrontService.class));
        isStart = false;
    }
}
