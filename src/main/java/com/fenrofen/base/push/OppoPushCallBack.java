/*
 * Receives results from the OPPO push SDK after FenrofenPushManager registers with it. A
 * successful registration hands its registration ID to the manager singleton, which uploads it as
 * the OPPO token using the application context. The other callbacks only log their result codes,
 * and the static createChannel adds an OPPO notification channel on Android 8.0 and above.
 */
package com.fenrofen.base.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.heytap.msp.push.callback.ICallBackResultService;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.utils.Logger;

public class OppoPushCallBack implements ICallBackResultService {
    /**
     * Takes the manager's class name, so OPPO logs share the manager's tag.
     */
    private static final String TAG = FenrofenPushManager.class.getSimpleName();
    @Override
    public void onRegister(int code, String register) {
        // Code 0 is success; only then is the registration ID uploaded, and a failure starts no
        // retry and no fallback provider.
        if (code == 0) {
            Logger.i(TAG, "push-oppo-注册开始: code: "+code+"--RegisterID: "+register);
            FenrofenPushManager.getInstance().uploadToken(FenrofenApplication.getInstance(), register, FenrofenPushManager.PushType.OPPO);
            Logger.i(TAG, "push-oppo-注册成功: code: "+code+"--RegisterID: "+register);
        } else {
            Logger.i(TAG, "push-oppo-注册失败: code: "+code+"--s: "+register);
        }
    }

    @Override
    public void onUnRegister(int code) {
        if (code == 0) {
            Logger.i(TAG, "push-oppo-注销成功: code="+code);
        } else {
            Logger.i(TAG, "push-oppo-注销失败: code="+code);
        }
    }

    @Override
    public void onGetPushStatus(int code, int status) {
        // Status is reported as normal only when both code and status are 0.
        if (code == 0 && status == 0) {
            Logger.i(TAG, "push-oppo-Push状态正常: code="+code+",status="+status);
        } else {
            Logger.i(TAG, "push-oppo-Push状态错误: code="+code+",status="+status);
        }
    }

    @Override
    public void onGetNotificationStatus(int code, int status) {
        if (code == 0 && status == 0) {
            Logger.i(TAG, "push-oppo-通知状态正常: code="+code+",status="+status);
        } else {
            Logger.i(TAG, "push-oppo-通知状态错误: code="+code+",status="+status);
        }
    }

    @Override
    public void onError(int code, String result) {
        Logger.i(TAG, "push-oppo-onError: code="+code+",result:"+result);
    }

    @Override
    public void onSetPushTime(int code, String result) {
        Logger.i(TAG, "push-oppo-SetPushTime: code="+code+",result:"+result);
    }

    /**
     * On Android 8.0 and above, creates a high-importance channel with the ID "push_oppo_channel";
     * below that it does nothing.
     */
    public static void createChannel(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("push_oppo_channel", "OPPO推送", NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channel);
        }
    }
}
