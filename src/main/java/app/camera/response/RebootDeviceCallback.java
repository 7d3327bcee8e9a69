/*
 * Relays the outcome of a device reboot request. A failure is logged and delivered as an error map
 * through the shared helper. A success is logged and answered with a boxed one-entry map of
 * success set to true, and a toast confirming the setting is shown afterwards. Unlike the delete
 * callback, no bus event or delayed task follows.
 */
package app.camera.response;

import com.velrizo.smarteye.R;

import java.util.Map;

import kotlin.Pair;
import app.event.ResultBox;

import app.util.ToastLogUploader;

import app.callback.device.ResultCallback;

import app.device.FileLogger;

import kotlin.collections.MapsKt;

import app.event.ResultCallbackFunction;

import app.devicesetup.adapter.CommonHelper;

public final class RebootDeviceCallback implements ResultCallback {

    public final ResultCallbackFunction callback;

    public RebootDeviceCallback(ResultCallbackFunction resultCallbackFunction) {
        this.callback = resultCallbackFunction;
    }

    @Override
    public final void onError2(final int errorCode, final String errorMsg) {
        FileLogger.logWarn("NativePubDPInstructionImpl",
                CommonHelper.concatKey(NativePubConstants.Companion, "--->NativePubAction--rebootDevice--errorCode: ",
                errorCode, "--errorMsg: ", errorMsg));
        CommonHelper.deliverResult(ResultMaps.error(errorCode, errorMsg), callback);
    }

    @Override
    public final void onSuccess() {
        FileLogger.logWarn("NativePubDPInstructionImpl", "--->NativePubAction--rebootDevice: onSuccess");
        Boolean success = Boolean.TRUE;
        Map map = MapsKt.mapOf(new Pair<>("success", success));
        Object result = ResultBox.box(map);
        callback.invoke(result);
        // The toast comes after the callback, so the caller has its result even if showing the
        // toast throws.
        final ToastLogUploader instance = ToastLogUploader.getInstance();
        instance.showToastResource(R.string.toast_set_success);
    }
}
