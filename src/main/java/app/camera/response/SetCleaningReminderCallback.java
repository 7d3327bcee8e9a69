/*
 * Confirms a cleaning reminder change to the waiting caller. The device's text reply is only
 * logged. On success the caller receives the parameters given at construction as a success map, so
 * the result mirrors the request rather than the reply. An error is logged and delivered as an
 * error map.
 */
package app.camera.response;

import java.util.Map;

import app.callback.device.TextCallback;

import app.device.FileLogger;

import app.event.ResultCallbackFunction;

import app.devicesetup.adapter.CommonHelper;

public final class SetCleaningReminderCallback implements TextCallback {

    public final ResultCallbackFunction callback;
    /**
     * The request parameters, echoed back on success.
     */
    public final Map params;

    public SetCleaningReminderCallback(ResultCallbackFunction resultCallbackFunction, Map map) {
        this.callback = resultCallbackFunction;
        this.params = map;
    }

    @Override
    public final void onError(final int errorCode, final String errorMsg) {
        FileLogger.logWarn("NativePubDPInstructionImpl",
                CommonHelper.concatKey(NativePubConstants.Companion, "--->NativePubAction--setCleaningReminder--errorCode: ",
                errorCode, "--errorMsg: ", errorMsg));
        CommonHelper.deliverResult(ResultMaps.error(errorCode, errorMsg), callback);
    }

    @Override
    public final void onSuccess(final String result) {
        FileLogger.logWarn("NativePubDPInstructionImpl", "--->NativePubAction--setCleaningReminder: " + result);
        CommonHelper.deliverResult(ResultMaps.success(params), callback);
    }
}
