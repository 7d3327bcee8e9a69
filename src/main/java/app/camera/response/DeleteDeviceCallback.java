/*
 * Receives the outcome of a device deletion request and turns it into a result for the waiting
 * caller. A failure is logged with its code and message and handed to the shared delivery helper
 * as an error map. A success is logged and answered with a boxed one-entry map of success set to
 * true. Three more steps follow in a fixed order: an event posted on the shared bus, a toast, and
 * a runnable scheduled on the main thread.
 */
package app.camera.response;

import android.os.Handler;
import android.os.Looper;

import androidx.camera.camera2.internal.OooOOO0_2;

import com.velrizo.smarteye.R;

import java.util.Map;

import kotlin.Pair;
import app.event.ResultBox;

import app.EventBus;
import app.BooleanHolderA;

import app.util.ToastLogUploader;

import app.callback.device.CompleteCallback;

import app.device.FileLogger;

import kotlin.collections.MapsKt;

import app.event.ResultCallbackFunction;

import app.devicesetup.adapter.CommonHelper;

public final class DeleteDeviceCallback implements CompleteCallback {

    public final ResultCallbackFunction callback;

    public DeleteDeviceCallback(ResultCallbackFunction resultCallbackFunction) {
        this.callback = resultCallbackFunction;
    }

    @Override
    public final void onFailure(final int errorCode, final String errorMsg) {
        FileLogger.logWarn("NativePubDPInstructionImpl",
                CommonHelper.concatKey(NativePubConstants.Companion, "--->NativePubAction--deleteDevice--errorCode: ",
                errorCode, "--errorMsg: ", errorMsg));
        CommonHelper.deliverResult(ResultMaps.error(errorCode, errorMsg), callback);
    }

    @Override
    public final void onSuccess() {
        final Handler handler;
        FileLogger.logWarn("NativePubDPInstructionImpl", "--->NativePubAction--deleteDevice: onSuccess");
        Boolean success = Boolean.TRUE;
        Map map = MapsKt.mapOf(new Pair<>("success", success));
        Object result = ResultBox.box(map);
        // The caller is answered first, and the bus event, toast and delayed runnable happen only
        // on this success path, never after a failure.
        callback.invoke(result);
        EventBus.getInstance().post(new BooleanHolderA(true));
        final ToastLogUploader instance = ToastLogUploader.getInstance();
        instance.showToastResource(R.string.toast_delete_success);
        handler = new Handler(Looper.getMainLooper());
        // The handler is bound to the main looper, so the runnable built with argument 13 runs on
        // the UI thread about 200 ms after this method returns.
        handler.postDelayed(new OooOOO0_2(13), 200L);
    }
}
