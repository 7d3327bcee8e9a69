/*
 * Relays the text result of a device status query to the waiting caller. An error is logged with
 * its code and message and passed on as an error map. A successful reply is logged in full and
 * passed on inside a message map. Both paths go through the shared delivery helper.
 */
package app.camera.response;

import app.callback.device.TextCallback;

import app.device.FileLogger;

import app.event.ResultCallbackFunction;

import app.devicesetup.adapter.CommonHelper;

public final class GetDeviceStatusCallback implements TextCallback {

    public final ResultCallbackFunction callback;

    public GetDeviceStatusCallback(ResultCallbackFunction resultCallbackFunction) {
        this.callback = resultCallbackFunction;
    }

    @Override
    public final void onError(final int errorCode, final String errorMsg) {
        FileLogger.logWarn("NativePubDPInstructionImpl",
                CommonHelper.concatKey(NativePubConstants.Companion, "--->NativePubAction--getDeviceStatus--errorCode: ",
                errorCode, "--errorMsg: ", errorMsg));
        CommonHelper.deliverResult(ResultMaps.error(errorCode, errorMsg), callback);
    }

    @Override
    public final void onSuccess(final String result) {
        FileLogger.logWarn("NativePubDPInstructionImpl", "--->NativePubAction--getDeviceStatus: " + result);
        // The reply string is not parsed here and reaches the caller exactly as received.
        CommonHelper.deliverResult(ResultMaps.message(result), callback);
    }
}
