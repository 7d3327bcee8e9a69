/*
 * Reports whether a device push request went through. Any call to onCode counts as success: the
 * code is only logged, and the caller receives the parameters this callback was built with,
 * wrapped as a success map. A failure is logged and delivered as an error map.
 */
package app.camera.response;

import java.util.Map;

import app.callback.device.VersionCallback;

import app.device.FileLogger;

import app.event.ResultCallbackFunction;

import app.devicesetup.adapter.CommonHelper;

public final class ReceiveDevicePushCallback implements VersionCallback {

    public final ResultCallbackFunction callback;
    /**
     * The request parameters, returned unchanged to the caller on success.
     */
    public final Map params;

    public ReceiveDevicePushCallback(ResultCallbackFunction resultCallbackFunction, Map map) {
        this.callback = resultCallbackFunction;
        this.params = map;
    }

    @Override
    public final void onCode(final int code) {
        FileLogger.logWarn("NativePubDPInstructionImpl", "--->NativePubAction--receiveDevicePush: " + code);
        CommonHelper.deliverResult(ResultMaps.success(params), callback);
    }

    @Override
    public final void onFailure(final int errorCode, final String errorMsg) {
        FileLogger.logWarn("NativePubDPInstructionImpl",
                CommonHelper.concatKey(NativePubConstants.Companion, "--->NativePubAction--receiveDevicePush--errorCode: ",
                errorCode, "--errorMsg: ", errorMsg));
        CommonHelper.deliverResult(ResultMaps.error(errorCode, errorMsg), callback);
    }
}
