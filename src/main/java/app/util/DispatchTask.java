/*
 * Runs one small job, chosen by an integer kind, on the two objects given at construction. The
 * jobs are unrelated: playing a file through an AudioTrack in chunks, delivering a typeface,
 * reacting to an APN match reply, redrawing a grid strip, showing messages or a popup, completing
 * tasks, swapping a shown bitmap, and reverting a switch. Both objects are final and untyped, and
 * every branch casts them, so the kind must match the types passed in or run() throws
 * ClassCastException. A kind with no branch does nothing.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.AudioTrack;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.graphics.TypefaceCompat;

import app.device.CameraSearcher;
import logging.AppLogger;

import app.dispatch.ApiCallback;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ApnMatchActivity;
import com.elvifen.module_add_device.view.ApnMatchCallback;
import com.elvifen.module_add_device.view.SmartWiFiActivity;
import com.github.chrisbanes.photoview.PhotoView;
import com.fenrofen.base.view.photoview.PhotoView2;
import com.fenrofen.base.view.sticker.StickyGridHeadersGridView;
import com.fenrofen.device.hunting.view.HuntPowerOnSetActivity;
import com.fenrofen.device.hunting.view.HuntTimeLapseActivity;
import com.dormelin.weeye.view.activity.debug.LoginResultListener;
import com.dormelin.weeye.view.activity.debug.MultiVideoListener;
import com.dormelin.weeye.view.pop.SpeedPopup;

import com.dormelin.weeye.view.activity.debug.TestActivity;

import app.hunting.listener.PowerOnSetCheckListener;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

import app.json.SafeJsonObject;

import org.json.JSONException;

import app.image2.ImageLoadCallback;

import tasks.ContinuationForwarder;
import tasks.ActivityResultListener;
import tasks.ListenerForwarder;
import tasks.Task;
import tasks.TaskRuntimeException;
import tasks.HeartbeatEntry;

/**
 * Runnable that performs one of several small tasks, selected by {@code taskId},
 * on the two objects it was given.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch of run(): each kind picks one small task; the kinds that only copies of a
     * library's internals construct, and the measurement start-up sequence, are in the second copy.
     */
    public final int taskId;
    /**
     * Object the chosen job acts on; its expected type depends on taskId.
     */
    public final Object first;
    /**
     * Payload for the job, such as a file path, bitmap, string, task or anchor view, depending on
     * taskId.
     */
    public final Object second;

    /**
     * Stores the arguments unchecked; a type mismatch surfaces only when run() casts them.
     */
    public DispatchTask(int taskId, Object first, Object second) {
        this.taskId = taskId;
        this.first = first;
        this.second = second;
    }

    /**
     * Sets the new bitmap on the view before recycling the previous one, so the view is never left
     * showing a recycled bitmap, then records the new one as the bitmap the view owns.
     */
    private final void setViewBitmap() {
        ImageLoadCallback loader = (ImageLoadCallback) this.first;
        ((PhotoView2) loader.imageView).setImageBitmap((Bitmap) this.second);
        // Recycle is called only when the old bitmap is not yet recycled, and only before
        // currentBitmap is overwritten with the new one.
        if (((PhotoView2) loader.imageView).currentBitmap != null && !((PhotoView2) loader.imageView).currentBitmap.isRecycled()) {
            ((PhotoView2) loader.imageView).currentBitmap.recycle();
        }
        ((PhotoView2) loader.imageView).currentBitmap = (Bitmap) this.second;
    }

    /**
     * Holds the forwarder's lock so the listener cannot be swapped or cleared while the failure is
     * delivered; with no listener set, nothing happens.
     */
    private final void notifyFailure() {
        ListenerForwarder notifier = (ListenerForwarder) this.first;
        synchronized (notifier.lock) {
            ActivityResultListener listener = (ActivityResultListener) notifier.listener;
            if (listener != null) {
                // The task is expected to have failed; checkNotNull throws NullPointerException if
                // it holds no exception.
                Exception exception = ((Task) this.second).getException();
                com.google.android.gms.common.internal.Preconditions.checkNotNull(exception);
                listener.onFailure(exception);
            }
        }
    }

    /**
     * Completes the entry with the callable's value, or with its failure: an Exception is stored
     * as is, and any other Throwable is wrapped in RuntimeException, so the entry always receives
     * an Exception.
     */
    private final void callAndSetResult() {
        HeartbeatEntry task = (HeartbeatEntry) this.second;
        try {
            task.setResult(((Callable) this.first).call());
        } catch (Exception e) {
            task.setException(e);
        } catch (Throwable e2) {
            task.setException(new RuntimeException(e2));
        }
    }

    /**
     * Same bitmap swap as setViewBitmap, with the image set through the PhotoView type.
     */
    private final void setPhotoViewBitmap() {
        ImageLoadCallback loader = (ImageLoadCallback) this.first;
        ((PhotoView) loader.imageView).setImageBitmap((Bitmap) this.second);
        // As in setViewBitmap, recycle runs only when the old bitmap is not yet recycled.
        if (((PhotoView2) loader.imageView).currentBitmap != null && !((PhotoView2) loader.imageView).currentBitmap.isRecycled()) {
            ((PhotoView2) loader.imageView).currentBitmap.recycle();
        }
        ((PhotoView2) loader.imageView).currentBitmap = (Bitmap) this.second;
    }

    /**
     * Sets the power-on voice switch to the inverse of the callback's flag, then shows second as a
     * message.
     */
    private final void applyPowerOnSetting() {
        ApiCallback callback = (ApiCallback) this.first;
        HuntPowerOnSetActivity huntPowerOnSetActivity = ((PowerOnSetCheckListener) callback.target).activity;
        huntPowerOnSetActivity.setSwitchStateSilentlyCompat(huntPowerOnSetActivity.powerOnVoiceSwitch, !callback.flag);
        ((PowerOnSetCheckListener) callback.target).activity.showMessage((String) this.second);
    }

    /**
     * Sets the time-lapse switch to the inverse of the callback's flag, then shows second as a
     * message.
     */
    private final void applyTimeLapseSetting() {
        ApiCallback callback = (ApiCallback) this.first;
        HuntTimeLapseActivity huntTimeLapseActivity =
                (HuntTimeLapseActivity) ((androidx.preference.OooO00o_2) callback.target).OooO0O0;
        huntTimeLapseActivity.setSwitchStateSilentlyCompat(huntTimeLapseActivity.timeLapseSwitch, !callback.flag);
        ((HuntTimeLapseActivity) ((androidx.preference.OooO00o_2) callback.target).OooO0O0).showMessage((String) this.second);
    }

    @Override
    public final void run() {
        int i = this.taskId;
        if (i == 0) {
            // Kind 0 reads the whole file named by second into deviceKey, then streams it to the
            // AudioTrack held in listener.
            CameraSearcher player = (CameraSearcher) this.first;
            try {
                FileInputStream fileInputStream = new FileInputStream((String) this.second);
                BufferedInputStream bufferedInputStream = new BufferedInputStream(fileInputStream);
                // The array is sized from available(), and one read fills it; an IOException
                // resets started, the offset and the data, and returns before playback.
                byte[] data = new byte[bufferedInputStream.available()];
                player.deviceKey = data;
                bufferedInputStream.read(data);
                bufferedInputStream.close();
            } catch (IOException e) {
                AppLogger.error(DispatchTask.class.getName(), e.getMessage());
                player.started = false;
                player.streamType = 0;
                player.deviceKey = null;
                return;
            }
            ((AudioTrack) player.listener).play();
            int position;
            // streamType serves as the byte offset, and each write sends at most bufferSize bytes.
            // For example, with 10000 bytes and bufferSize 4096, writes go at 0, 4096 and 8192
            // (the last is 1808 bytes), and the offset reaches 12288, ending the loop.
            do {
                try {
                    ((AudioTrack) player.listener).write((byte[]) player.deviceKey, player.streamType, Math.min(player.bufferSize, ((byte[]) player.deviceKey).length - player.streamType));
                    position = player.streamType += player.bufferSize;
                } catch (Exception e2) {
                    AppLogger.error(DispatchTask.class.getName(), e2.getMessage());
                    // A failed write ends playback early but still falls through to the stop and
                    // cleanup below.
                    break;
                }
            } while (position < ((byte[]) player.deviceKey).length);
            AudioTrack audioTrack = (AudioTrack) player.listener;
            // Stops the track, rewinds the offset and reports onFinished if a listener is set;
            // started and deviceKey are cleared in either case.
            if (audioTrack != null) {
                audioTrack.stop();
                player.streamType = 0;
                ActionCallback listener = (ActionCallback) player.player;
                if (listener != null) {
                    listener.onFinished();
                }
            }
            player.started = false;
            player.deviceKey = null;
        } else if (i == 2) {
            ((TypefaceCompat.ResourcesCallbackAdapter) this.second).onTypefaceRetrieved((Typeface) this.first);
        } else if (i == 5) {
            // Kind 5 ignores the reply once the activity is closing, finishing or destroyed.
            ApnMatchCallback resultListener = (ApnMatchCallback) this.first;
            if (!resultListener.activity.isViewClose() && !resultListener.activity.isFinishing() && !resultListener.activity.isDestroyed()) {
                try {
                    SafeJsonObject message = new SafeJsonObject((String) this.second, 0);
                    int optInt = message.optInt("ta", -1);
                    int optInt2 = message.optInt("s", -1);
                    // Only a reply whose "ta" matches the current attempt index counts, so late
                    // replies for earlier attempts are dropped.
                    if (optInt == resultListener.activity.currentIndex) {
                        // Status 200 cancels pending message 1002, marks isapnInfo2 in the
                        // arguments, opens the Wi-Fi page with them and finishes this activity.
                        if (optInt2 == 200) {
                            ApnMatchActivity apnMatchActivity = resultListener.activity;
                            apnMatchActivity.countdownHandler.removeMessages(1002);
                            resultListener.activity.arguments.putBoolean("isapnInfo2", true);
                            ApnMatchActivity apnMatchActivity2 = resultListener.activity;
                            apnMatchActivity2.startPage(SmartWiFiActivity.class, apnMatchActivity2.arguments);
                            resultListener.activity.finish();
                        } else if (optInt2 != 0) {
                            ApnMatchActivity apnMatchActivity3 = resultListener.activity;
                            apnMatchActivity3.countdownHandler.removeMessages(1002);
                            ApnMatchActivity apnMatchActivity4 = resultListener.activity;
                            apnMatchActivity4.currentIndex++;
                            apnMatchActivity4.tryNextApn();
                        }
                    }
                } catch (JSONException e3) {
                    // Malformed JSON is logged and the reply is ignored.
                    AppLogger.error(DispatchTask.class.getName(), e3.getMessage());
                }
            }
        } else if (i == 8) {
            // Kind 8 redraws a full-width band over the child's vertical extent; for example, top
            // 120 and height 40 give rows 120 to 160.
            StickyGridHeadersGridView stickyGridHeadersGridView = (StickyGridHeadersGridView) this.first;
            View view = (View) this.second;
            int top = view.getTop();
            stickyGridHeadersGridView.invalidate(0, top, stickyGridHeadersGridView.getWidth(), view.getHeight() + view.getTop());
        } else if (i == 9) {
            // Kind 9 shows a short toast (duration 0) with a fixed prefix followed by second.
            Toast.makeText(((LoginResultListener) this.first).activity, "设备连接失败EEEEEE " + ((String) this.second), 0).show();
        } else if (i == 10) {
            // Kind 10 shows second as a message and also writes it into the test text view.
            MultiVideoListener testResultCallback = (MultiVideoListener) this.first;
            TestActivity debugActivity = testResultCallback.activity;
            String str = (String) this.second;
            debugActivity.showMessage(str);
            ((TextView) testResultCallback.activity.findViewById(R.id.tv_test3)).setText(str);
        } else if (i == 11) {
            SpeedPopup popupWindow = (SpeedPopup) this.first;
            View contentView = popupWindow.getContentView();
            // Kind 11 measures the content with unspecified (0) specs to get its natural size
            // before placing it.
            contentView.measure(0, 0);
            int measuredWidth = contentView.getMeasuredWidth();
            int measuredHeight = contentView.getMeasuredHeight();
            View anchor = (View) this.second;
            // Centers the popup over the anchor and lifts it above it. With an anchor of 200x50
            // and content of 120x80, the offsets are x = 40 and y = -130 from the anchor's bottom,
            // so the popup's bottom meets the anchor's top.
            popupWindow.showAsDropDown(anchor, (anchor.getWidth() - measuredWidth) / 2, (-measuredHeight) - anchor.getHeight());
        } else if (i == 19) {
            Task task = (Task) this.second;
            // Kind 19 cancels the dependent source without running the continuation when the
            // source task was canceled.
            if (((HeartbeatEntry) task).canceled) {
                ((ContinuationForwarder) this.first).taskCompletionSource.trySetCanceled();
                return;
            }
            Object then;
            try {
                then = ((ContinuationForwarder) this.first).continuation.then(task);
            } catch (TaskRuntimeException e4) {
                // A TaskRuntimeException that wraps an Exception is unwrapped, so the dependent
                // sees the original failure; otherwise the wrapper itself is stored.
                if (e4.getCause() instanceof Exception) {
                    ((ContinuationForwarder) this.first).taskCompletionSource.setException((Exception) e4.getCause());
                } else {
                    ((ContinuationForwarder) this.first).taskCompletionSource.setException(e4);
                }
                return;
            } catch (Exception e5) {
                ((ContinuationForwarder) this.first).taskCompletionSource.setException(e5);
                return;
            }
            ((ContinuationForwarder) this.first).taskCompletionSource.setResult(then);
        } else if (i == 20) {
            // Kinds 20 to 27 delegate to the helper methods above.
            notifyFailure();
        } else if (i == 21) {
            callAndSetResult();
        } else if (i == 24) {
            setPhotoViewBitmap();
        } else if (i == 25) {
            setViewBitmap();
        } else if (i == 26) {
            applyPowerOnSetting();
        } else if (i == 27) {
            applyTimeLapseSetting();
        }
    }
}
