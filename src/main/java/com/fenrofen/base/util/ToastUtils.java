/*
 * Shows toasts from any thread through one lazily created instance bound to the application. Text
 * toasts are posted as message 0 to a Handler on the main looper. Each new request first removes
 * any pending message, and the handler cancels the previous toast before showing the next, so
 * rapid calls collapse to the latest text. Resource ids and MessageFormat patterns are turned into
 * strings before they are queued. The image toast bypasses the handler and is not tracked.
 */
package com.fenrofen.base.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrofen.base.R;
import com.fenrofen.base.app.FenrofenApplication;

import java.text.MessageFormat;

public class ToastUtils {

    private static ToastUtils sInstance;
    private final Context mContext;
    private final Handler mHandler;
    private Toast mLastToast;

    public static ToastUtils getInstance() {
        if (sInstance == null) {
            synchronized (ToastUtils.class) {
                if (sInstance == null) {
                    sInstance = new ToastUtils(FenrofenApplication.getInstance());
                }
            }
        }
        return sInstance;
    }

    private ToastUtils(Context context) {
        mContext = context;
        // mLastToast is read and written only in this callback, which runs on the main thread.
        mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (mLastToast != null) {
                    mLastToast.cancel();
                    mLastToast = null;
                }
                mLastToast = Toast.makeText(mContext, (String)msg.obj, (int)msg.arg1);
                mLastToast.show();
                return false;
            }
        });
    }

    public void showToast(String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    public void showToast(int messageId) {
        showToast(mContext.getString(messageId));
    }

    public void showToast(int messageId, int time) {
        showToast(mContext.getString(messageId), time);
    }

    public void showToast(String message, int time) {
        // Drops any pending message that has not yet been shown, so only the newest text reaches
        // the handler.
        mHandler.removeMessages(0);
        Message msg = Message.obtain(mHandler, 0, message);
        // Any duration other than LENGTH_LONG or LENGTH_SHORT, such as a millisecond count like
        // 3000, falls back to LENGTH_SHORT.
        msg.arg1 = time == Toast.LENGTH_LONG || time == Toast.LENGTH_SHORT ? time : Toast.LENGTH_SHORT;
        msg.sendToTarget();
    }

    /**
     * The entries of vars fill the {0}, {1} placeholders of the string resource through
     * MessageFormat.
     */
    public void showToast(int messageId, Object[] vars) {
        showToast(MessageFormat.format(mContext.getString(messageId), vars));
    }

    public void showToast(int messageId, Object[] vars, int time) {
        showToast(MessageFormat.format(mContext.getString(messageId), vars), time);
    }

    /**
     * Built and shown directly on the calling thread, so that thread needs a Looper. The toast is
     * centred, and later text toasts do not cancel it because it is never stored in mLastToast.
     */
    public void showCustomImgToast(String message, int imgRsourceId) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.toast_image, null);
        ImageView image = (ImageView) view.findViewById(R.id.toast_image);
        TextView text = (TextView) view.findViewById(R.id.toast_text);
        image.setImageResource(imgRsourceId);
        text.setText(message);
        Toast toast = new Toast(mContext);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /** A long (isShowOnScreen) or short toast of message, as CommonUtils2.showToast. */
    public static void showToast(String message, boolean isShowOnScreen) {
        getInstance().showToast(message, isShowOnScreen ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    public static void showToastRes(int messageId) {
        getInstance().showToast(messageId);
    }

    /** Queues message as a toast of the given length (Toast.LENGTH_SHORT or LENGTH_LONG). */
    public void sendToastMessage(int time, String message) {
        showToast(message, time);
    }

    /** A plain text toast in the default place at the bottom of the screen. */
    public void showBottomTextToast(String message) {
        showToast(message);
    }
}
