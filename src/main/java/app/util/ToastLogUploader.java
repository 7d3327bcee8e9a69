package app.util;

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

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.velrizo.smarteye.R;
import com.fenrofen.base.app.FenrofenApplication;

import java.io.File;

import app.encoding.StringFormatter;

import app.device.FileLogger;

import io.reactivex.ObservableEmitter;

import app.dispatch5.MultiModeCallback;

/**
 * Shows Android Toast messages and handles the OSS upload callback of a log file.
 *
 * <p>Provides helpers to show custom image/text toasts. In its upload role it
 * reports the OSS result and, on success, clears the local JNI, Android and
 * custom log directories.</p>
 *
 * <p>Main members:</p>
 * <ul>
 *   <li>{@link #getInstance()} – singleton accessor which lazily constructs the instance.</li>
 *   <li>{@link #showBottomImageToast(int, String)},
 *       {@link #showBottomTextToast(String)},
 *       {@link #showCenterImageToast(int, String)},
 *       {@link #showWhiteImageToast(int, String)} – display customised toasts.</li>
 *   <li>{@link #showToastResource(int)} – show toast using string resource id.</li>
 *   <li>onSuccess / onFailure – the OSS upload callbacks, in the second copy under
 *       src/main/java-extra (nothing constructs the upload role).</li>
 * </ul>
 */
public final class ToastLogUploader {

    /**
     * Set lazily by getInstance(); only the application-context constructor is used to fill it.
     */
    public static ToastLogUploader instance;
    // In the upload-callback role these fields hold the owning callback,
    // the result callback and the uploaded file.
    public Object toast;
    /**
     * Holds the application Context in the toast role and an ObservableEmitter in the upload role;
     * each role casts it to its own type.
     */
    public final Object context;
    /**
     * Holds the main-looper Handler in the toast role and the uploaded File in the upload role.
     */
    public final Object handler;

    /**
     * Toast-role constructor; the Handler runs on the main looper so queued toasts are shown on
     * the UI thread whatever thread calls sendToastMessage.
     */
    public ToastLogUploader(FenrofenApplication fenrofenApplication) {
        handler = new Handler(Looper.getMainLooper(), new ToastMessageHandler(this));
        context = fenrofenApplication;
    }

    /**
     * Double-checked lazy init; instance is not volatile, so another thread may see it before
     * construction is fully published.
     */
    public static ToastLogUploader getInstance() {
        if (instance == null) {
            synchronized (ToastLogUploader.class) {
                if (instance == null) {
                    // FenrofenApplication.instance must already be set, or the Context casts later
                    // fail on null.
                    instance = new ToastLogUploader(FenrofenApplication.instance);
                }
            }
        }
        return instance;
    }

    public void showBottomImageToast(int imageRes, String message) {
        Context ctx = (Context) this.context;
        LayoutInflater inflater = LayoutInflater.from(ctx);
        View layout = inflater.inflate(R.layout.toast_bottom_image, null);

        ImageView iv = (ImageView) layout.findViewById(R.id.toast_image);
        TextView tv = (TextView) layout.findViewById(R.id.toast_text);

        iv.setImageResource(imageRes);
        tv.setText(message);

        // Cancels the previous shared toast so bottom toasts replace each other instead of
        // queueing.
        if (toast != null) ((Toast) toast).cancel();

        // The new toast is stored in the shared field so the next bottom toast or handler message
        // can cancel it.
        toast = new Toast(ctx);
        ((Toast) toast).setDuration(Toast.LENGTH_SHORT);
        ((Toast) toast).setView(layout);
        ((Toast) toast).setGravity(Gravity.BOTTOM, 0, 0);
        ((Toast) toast).show();
    }

    public void showBottomTextToast(String message) {
        Context ctx = (Context) this.context;
        LayoutInflater inflater = LayoutInflater.from(ctx);
        View layout = inflater.inflate(R.layout.toast_bottom_image_2, null);

        TextView tv = (TextView) layout.findViewById(R.id.toast_text);
        tv.setText(message);

        if (toast != null) ((Toast) toast).cancel();

        toast = new Toast(ctx);
        ((Toast) toast).setDuration(Toast.LENGTH_SHORT);
        ((Toast) toast).setView(layout);
        ((Toast) toast).setGravity(Gravity.BOTTOM, 0, 0);
        ((Toast) toast).show();
    }

    public void showCenterImageToast(int imageRes, String message) {
        Context ctx = (Context) this.context;
        LayoutInflater inflater = LayoutInflater.from(ctx);
        View layout = inflater.inflate(R.layout.toast_image, null);

        ImageView iv = (ImageView) layout.findViewById(R.id.toast_image);
        TextView tv = (TextView) layout.findViewById(R.id.toast_text);

        iv.setImageResource(imageRes);
        tv.setText(message);

        // Center toasts use a local variable, so they are never cancelled by later toasts and may
        // stack.
        Toast toast = new Toast(ctx);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void showToastResource(int res) {
        // Goes through the handler queue with duration 0, which is Toast.LENGTH_SHORT.
        sendToastMessage(0, ((Context) context).getString(res));
    }

    public void showWhiteImageToast(int imageRes, String message) {
        Context ctx = (Context) this.context;
        LayoutInflater inflater = LayoutInflater.from(ctx);
        View layout = inflater.inflate(R.layout.toast_image_white, null);

        ImageView iv = (ImageView) layout.findViewById(R.id.toast_image);
        TextView tv = (TextView) layout.findViewById(R.id.toast_text);

        iv.setImageResource(imageRes);
        tv.setText(message);

        Toast toast = new Toast(ctx);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void sendToastMessage(int duration, String message) {
        Handler h = (Handler) handler;
        // Drops any still-pending toast message, so a quick run of calls shows only the last text.
        h.removeMessages(0);
        Message msg = Message.obtain(h, 0, message);
        // Any duration other than LENGTH_LONG (1) or LENGTH_SHORT (0) falls back to short; for
        // example 5 becomes 0.
        msg.arg1 = (duration == Toast.LENGTH_LONG || duration == Toast.LENGTH_SHORT) ? duration : Toast.LENGTH_SHORT;
        msg.sendToTarget();
    }

}
