/*
 * Shows a non-cancellable progress dialog for a video download and reports the downloaded range
 * when progress reaches 100. start records the range, registers the device controller with
 * DeviceManager and posts a ProgressRunnable on the main thread. updateProgress drives the
 * RoundProgressBar and, at completion, sends "start-end" to the callback and clears pending
 * handler work. parseRange turns such a string back into two ints.
 */
package com.dormelin.weeye.view.pop;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.RoundProgressBar;

import java.util.Arrays;

import app.util.DisplayUtils;

import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;
import app.callback13.StringCallback;
import app.tasks.ProgressRunnable;

public final class DownloadVideoDialog extends Dialog {

    public final RoundProgressBar progressBar;
    public final StringCallback callback;
    public int startValue;
    public int endValue;
    public Handler handler;
    /**
     * Shared by every call and every instance: parseRange overwrites and returns this same array,
     * so a caller must copy the values before parsing again.
     */
    public static final int[] sRange = new int[2];
    public ProgressRunnable updateRunnable;

    public DownloadVideoDialog(Context context, StringCallback callback2) {
        super(context, R.style.custom_dialog2);
        this.callback = callback2;
        View view = this.getLayoutInflater().inflate(R.layout.dialog_download_video, null);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new androidx.appcompat.app.OooO0OO_2(this, 23));
        progressBar = view.findViewById(R.id.progress);
        this.setContentView(view);
        this.setCancelable(false);
        Window win = getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        // Dialog width is 70% of the screen width; for example, 1080 px gives 756 px.
        lp.width = (int) ((double) DisplayUtils.getScreenWidth(context) * 0.7D);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
    }

    /**
     * Null, empty, or anything other than exactly two dash-separated parts yields {0, 0}. For
     * example, "10-20" gives {10, 20} while "1-2-3" gives zeros; non-numeric parts throw
     * NumberFormatException.
     */
    public static int[] parseRange(String range) {
        if (TextUtils.isEmpty(range)) {
            Arrays.fill(sRange, 0);
        } else {
            String[] split = range.split("-");
            if (split.length == 2) {
                sRange[0] = Integer.parseInt(split[0]);
                sRange[1] = Integer.parseInt(split[1]);
            } else {
                Arrays.fill(sRange, 0);
            }
        }
        return sRange;
    }

    public final void start(FenrofenDeviceController deviceController, int startValue2, int endValue2) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        endValue = endValue2;
        startValue = startValue2;
        DeviceManager.getInstance().setDeviceController(deviceController);
        // Clears anything still queued on the handler, so a repeated start leaves only one pending
        // post.
        handler.removeCallbacksAndMessages(null);
        if (updateRunnable == null) {
            updateRunnable = new ProgressRunnable(this,22);
        }
        handler.post(updateRunnable);
    }

    public final void updateProgress(int progress) {
        progressBar.setProgress(progress);
        // At 100 or more the range is reported; for example, start 5 and end 12 send "5-12". The
        // runnable is dropped so the next start builds a fresh one, and the dialog itself stays
        // open.
        if (progress >= 100) {
            String value = startValue + "-" + endValue;
            callback.onSuccess(value);
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            updateRunnable = null;
        }
    }
}
